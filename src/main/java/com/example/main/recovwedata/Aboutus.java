/*
 * Displays the activity_aboutus layout and adds no behaviour of its own beyond setting it on
 * creation.
 */
package com.example.main.recovwedata;

import android.app.Activity;
import android.os.Bundle;

public class Aboutus extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
    }
}
