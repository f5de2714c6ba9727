/*
 * Business-enquiry menu with three rows. Each row saves 1 (affiliated), 2 (reseller) or 3 (other)
 * under "Businesskey" in "Business", then opens FeedBack, which can read that stored choice. On
 * creation it resets a nonzero "Supportkey" in "Support" to 0, so a support choice made on an
 * earlier screen does not carry into this path. onStart reloads all three stored numbers before
 * calling super.onStart.
 */
package com.example.main.recovwedata.contactus;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.main.recovwedata.AdMethod;
import com.example.main.recovwedata.R;

public class Business_Enquiry extends Activity {

    LinearLayout affiliatedLayout,resellerLayout,otherLayout;
    /**
     * Cached copies of "Supportkey", "Choosekey" and "Businesskey". They are loaded in onCreate
     * and reloaded in onStart.
     */
    int intentNo,chooseNo,businessIntentNo;
    SharedPreferences supportEnquiry,chooseCategories,businessEnquiry;
    LinearLayout linearads3;
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_enquiry);

        affiliatedLayout = findViewById(R.id.AffiliatedLayout);
        resellerLayout = findViewById(R.id.ResellerLayout);
        otherLayout = findViewById(R.id.OtherLayout);

        chooseCategories = getSharedPreferences("Choose",MODE_PRIVATE);
        chooseNo= chooseCategories.getInt("Choosekey",0);

        supportEnquiry = getSharedPreferences("Support",MODE_PRIVATE);
        intentNo = supportEnquiry.getInt("Supportkey",0);

        businessEnquiry = getSharedPreferences("Business",MODE_PRIVATE);
        businessIntentNo = businessEnquiry.getInt("Businesskey",0);

        // The on-screen back arrow acts the same as the system back key.
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());

            // Example: a stored Supportkey of 2 is rewritten as 0; when it is already 0, nothing
            // is written.
            if(intentNo != 0) {
                intentNo = 0;

                supportEnquiry = getSharedPreferences("Support", MODE_PRIVATE);
                SharedPreferences.Editor editor = supportEnquiry.edit();
                editor.putInt("Supportkey",intentNo);
                editor.apply();
        }

        // Affiliated enquiry is saved as 1 before FeedBack opens, so the value is stored by the
        // time that screen starts.
        affiliatedLayout.setOnClickListener(view -> {

            businessIntentNo = 1;
            businessEnquiry = getSharedPreferences("Business",MODE_PRIVATE);
            SharedPreferences.Editor editor = businessEnquiry.edit();
            editor.putInt("Businesskey",businessIntentNo);
            editor.apply();

            Intent intent = new Intent(Business_Enquiry.this,FeedBack.class);
            startActivity(intent);
        });
        // Reseller enquiry is saved as 2.
        resellerLayout.setOnClickListener(view -> {
                businessIntentNo = 2;
                businessEnquiry = getSharedPreferences("Business",MODE_PRIVATE);
                SharedPreferences.Editor editor = businessEnquiry.edit();
                editor.putInt("Businesskey",businessIntentNo);
                editor.apply();

                Intent intent = new Intent(Business_Enquiry.this,FeedBack.class);
                startActivity(intent);
        });
        // Other enquiry is saved as 3.
        otherLayout.setOnClickListener(view -> {
                businessIntentNo = 3;
                businessEnquiry = getSharedPreferences("Business",MODE_PRIVATE);
                SharedPreferences.Editor editor = businessEnquiry.edit();
                editor.putInt("Businesskey",businessIntentNo);
                editor.apply();

                Intent intent = new Intent(Business_Enquiry.this,FeedBack.class);
                startActivity(intent);
        });

        linearads3 = findViewById(R.id.linearads3);
        linearads3.setVisibility(View.GONE);
        frameLayout = findViewById(R.id.fl_adplaceholder1);
        // The ad row is hidden, then passed with its placeholder frame to the shared ad helper.
        AdMethod.ShowAds(Business_Enquiry.this,frameLayout, linearads3);

    }

    /**
     * Reloads the cached preference values each time the screen becomes visible, for example after
     * returning from FeedBack.
     */
    @Override
    protected void onStart() {
        chooseCategories = getSharedPreferences("Choose",MODE_PRIVATE);
        chooseNo = chooseCategories.getInt("Choosekey",0);

        supportEnquiry = getSharedPreferences("Support",MODE_PRIVATE);
        intentNo = supportEnquiry.getInt("Supportkey",0);

        businessEnquiry = getSharedPreferences("Business",MODE_PRIVATE);
        businessIntentNo = businessEnquiry.getInt("Businesskey",0);
        super.onStart();
    }
}
