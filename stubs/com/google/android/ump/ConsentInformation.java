// Stand-in for Google's User Messaging Platform: a type only (no member is called).
package com.google.android.ump;

public interface ConsentInformation {
}
