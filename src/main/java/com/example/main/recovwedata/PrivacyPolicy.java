/*
 * Shows the privacy policy layout; tapping exit calls finishAffinity, closing this activity and
 * those below it that share its affinity.
 */
package com.example.main.recovwedata;

import android.app.Activity;
import android.os.Bundle;

public class PrivacyPolicy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        findViewById(R.id.exit).setOnClickListener(view -> finishAffinity());
    }
}
