/*
 * Menu screen where the user picks which software a support request concerns. On creation it
 * resets any saved business sub-choice to 0. Three options store 2, 3 or 4 under Supportkey in the
 * "Support" preferences before opening Enquiry_message, while the data-recovery option opens
 * Data_Recovery without writing Supportkey. Later screens read these stored numbers to label the
 * request. onStart reloads the three selector values from preferences.
 */
package com.example.main.recovwedata.contactus;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.main.recovwedata.AdMethod;
import com.example.main.recovwedata.R;

public class Support_Enquiry extends Activity {

    LinearLayout data,business,password,file,linearads3;
    FrameLayout frameLayout;
    int chooseNo,intentNo,businessIntentNo;
    SharedPreferences chooseCategories,supportEnquiry,businessEnquiry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_enquiry);

        data=findViewById(R.id.DataLayout);
        business=findViewById(R.id.BusinessLayout);
        password=findViewById(R.id.PasswordLayout);
        file=findViewById(R.id.FileLayout);

        chooseCategories=getSharedPreferences("Choose",MODE_PRIVATE);
        chooseNo=chooseCategories.getInt("Choosekey",0);
        supportEnquiry=getSharedPreferences("Support",MODE_PRIVATE);
        intentNo=supportEnquiry.getInt("Supportkey",0);
        businessEnquiry=getSharedPreferences("Business",MODE_PRIVATE);
        businessIntentNo=businessEnquiry.getInt("Businesskey",0);

        ImageView backImg = findViewById(R.id.back);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });

        // Clear any earlier business enquiry selection
        if (businessIntentNo!=0) {
            // Writes only when a nonzero value is stored, so screens that read Businesskey
            // afterwards see 0. apply() updates the in-memory preferences at once and saves to
            // disk in the background.
            businessIntentNo=0;
            businessEnquiry=getSharedPreferences("Business",MODE_PRIVATE);
            SharedPreferences.Editor editor=businessEnquiry.edit();
            editor.putInt("Businesskey",businessIntentNo);
            editor.apply();
        }

        // Unlike the other three options, this one writes no Supportkey value, so any number
        // stored earlier stays in place.
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Support_Enquiry.this,Data_Recovery.class);
                startActivity(i);
            }
        });

        business.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply() updates the shared in-memory preferences before startActivity, so the
                // next screen reading Supportkey sees 2.
                intentNo=2;
                supportEnquiry=getSharedPreferences("Support",MODE_PRIVATE);
                SharedPreferences.Editor editor=supportEnquiry.edit();
                editor.putInt("Supportkey",intentNo);
                editor.apply();
                Intent i=new Intent(Support_Enquiry.this,Enquiry_message.class);
                startActivity(i);
            }
        });

        password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the business option, storing 3 under Supportkey.
                intentNo=3;
                supportEnquiry=getSharedPreferences("Support",MODE_PRIVATE);
                SharedPreferences.Editor editor=supportEnquiry.edit();
                editor.putInt("Supportkey",intentNo);
                editor.apply();
                Intent i=new Intent(Support_Enquiry.this,Enquiry_message.class);
                startActivity(i);
            }
        });
        file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern, storing 4 under Supportkey.
                intentNo=4;
                supportEnquiry=getSharedPreferences("Support",MODE_PRIVATE);
                SharedPreferences.Editor editor=supportEnquiry.edit();
                editor.putInt("Supportkey",intentNo);
                editor.apply();
                Intent i=new Intent(Support_Enquiry.this,Enquiry_message.class);
                startActivity(i);
            }
        });
        // The ad container starts hidden and is passed, with the placeholder frame, to
        // AdMethod.ShowAds.
        linearads3 = findViewById(R.id.linearads3);
        linearads3.setVisibility(View.GONE);
        frameLayout=findViewById(R.id.fl_adplaceholder1);
        AdMethod.ShowAds(Support_Enquiry.this,frameLayout,linearads3);
    }

    /**
     * Reloads the three selectors from preferences each time the screen becomes visible, including
     * after returning from a screen that changed them; super.onStart() is called after the reads.
     */
    @Override
    protected void onStart() {
        chooseCategories=getSharedPreferences("Choose",MODE_PRIVATE);
        chooseNo=chooseCategories.getInt("Choosekey",0);
        supportEnquiry=getSharedPreferences("Support",MODE_PRIVATE);
        intentNo=supportEnquiry.getInt("Supportkey",0);
        businessEnquiry=getSharedPreferences("Business",MODE_PRIVATE);
        businessIntentNo=businessEnquiry.getInt("Businesskey",0);
        super.onStart();
    }
}
