/*
 * Contact menu with four rows. Each row saves a category number under "Choosekey" in "Choose",
 * then opens the next screen: 1 opens Business_Enquiry, 2 opens Data_Recovery, 3 opens FeedBack,
 * and 4 opens Enquiry_message with the extra "intent" set to 2. The screens that follow can read
 * the stored number to tell which path the user took. onStart reloads the cached "Choose",
 * "Support" and "Business" values each time the screen becomes visible.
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

public class Choose_Bussiness_support extends Activity {

    LinearLayout businessRB,supportRB,feedbackRB,QueryRelated;
    SharedPreferences chooseCategories;
    SharedPreferences supportEnquiry;
    SharedPreferences businessEnquiry;
    /**
     * Cached "Supportkey", "Choosekey" and "Businesskey" values, loaded in onCreate and reloaded
     * in onStart.
     */
    int intentNo,chooseNo,businessIntentNo;
    LinearLayout linearads3;
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bussiness_support);

        businessRB =  findViewById(R.id.BusinessRadioButton);
        supportRB = findViewById(R.id.SupportRadioButton);
        feedbackRB = findViewById(R.id.FeedBackRadioButton);
        QueryRelated=findViewById(R.id.QueryRelated);

        chooseCategories = getSharedPreferences("Choose", MODE_PRIVATE);
        chooseNo = chooseCategories.getInt("Choosekey",0);

        supportEnquiry = getSharedPreferences("Support",MODE_PRIVATE);
        intentNo = supportEnquiry.getInt("Supportkey",0);

        businessEnquiry = getSharedPreferences("Business",MODE_PRIVATE);
        businessIntentNo = businessEnquiry.getInt("Businesskey",0);


        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());

        // Support writes 2 through a fresh local SharedPreferences, so the chooseNo field keeps
        // its old value until onStart reloads it.
        supportRB.setOnClickListener(view -> {

            SharedPreferences sharedPreferences = getSharedPreferences("Choose", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("Choosekey", 2);
            editor.apply();

            Intent intent = new Intent(Choose_Bussiness_support.this, Data_Recovery.class);
            startActivity(intent);
        });
        // Business is saved as 1 before Business_Enquiry opens.
        businessRB.setOnClickListener(view -> {


            chooseNo = 1;
            chooseCategories = getSharedPreferences("Choose",MODE_PRIVATE);
            SharedPreferences.Editor editor = chooseCategories.edit();
            editor.putInt("Choosekey",chooseNo);
            editor.apply();

            Intent intent = new Intent(Choose_Bussiness_support.this,Business_Enquiry.class);
            startActivity(intent);

        });

        // Feedback is saved as 3 before FeedBack opens.
        feedbackRB.setOnClickListener(view -> {

            chooseNo = 3;
            chooseCategories = getSharedPreferences("Choose",MODE_PRIVATE);
            SharedPreferences.Editor editor = chooseCategories.edit();
            editor.putInt("Choosekey",chooseNo);
            editor.apply();

            Intent intent = new Intent(Choose_Bussiness_support.this,FeedBack.class);
            startActivity(intent);
        });

        linearads3 = findViewById(R.id.linearads3);
        linearads3.setVisibility(View.GONE);
        frameLayout = findViewById(R.id.fl_adplaceholder1);
        AdMethod.ShowAds(Choose_Bussiness_support.this,frameLayout, linearads3);

        // Query-related is saved as 4, and Enquiry_message also receives the extra "intent" = 2.
        QueryRelated.setOnClickListener(view -> {

            chooseNo = 4;
            chooseCategories = getSharedPreferences("Choose",MODE_PRIVATE);
            SharedPreferences.Editor editor = chooseCategories.edit();
            editor.putInt("Choosekey",chooseNo);
            editor.apply();

            Intent intent = new Intent(Choose_Bussiness_support.this, Enquiry_message.class);
            intent.putExtra("intent", 2);
            startActivity(intent);
        });
    }

    /**
     * Reads happen before super.onStart, so the fields are current when the screen returns from
     * any sub-screen.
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
