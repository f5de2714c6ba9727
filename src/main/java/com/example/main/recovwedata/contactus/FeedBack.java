/*
 * Shows a single-message screen used for both feedback and business enquiries, with its wording
 * picked from stored preferences. When "Choosekey" in "Choose" is 1 and "Businesskey" in
 * "Business" is 1, 2 or 3, the header and prompt use business-enquiry text; any other combination
 * uses feedback text. Sending requires non-empty text, which is stored under "TextKEY" in
 * "SHARED_PREFS" before SendAllDetails is started. It also reads the issue and order strings from
 * "SHARED_PREFS1" and reloads every stored value in onStart.
 */
package com.example.main.recovwedata.contactus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.example.main.recovwedata.AdMethod;
import com.example.main.recovwedata.R;

public class FeedBack extends Activity {
    EditText feedbackedit;
    RelativeLayout sendFeedBack;
    RelativeLayout back;
    RelativeLayout feedBackEditTextLayout;
    SharedPreferences getTextPref;
    SharedPreferences getIssueStringPref;
    String gettextString;
    String getIssueString;
    String getOrderIdString;
    SharedPreferences chooseCategories;
    SharedPreferences supportEnquiry;
    SharedPreferences businessEnquiry;
    TextView textView;
    TextView headerText;
    /**
     * Read from "Choosekey" with default 0. Only the value 1 allows the business wording.
     */
    int chooseNo;
    int intentNo;
    /**
     * Read from "Businesskey" with default 0. Together with chooseNo equal to 1, the values 1, 2
     * and 3 each select a different business prompt.
     */
    int businessIntentNo;
    LinearLayout linearads3;
    FrameLayout frameLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);

       sendFeedBack=findViewById(R.id.FeedBackNextLayout);
       feedbackedit=findViewById(R.id.ExtraTextEdit);
       textView=findViewById(R.id.TextView);
       headerText=findViewById(R.id.HeaderText);
        back = findViewById(R.id.BackLayout);
        feedBackEditTextLayout =  findViewById(R.id.FeedBackEditTextLayout);

        chooseCategories = getSharedPreferences("Choose", MODE_PRIVATE);
        chooseNo = chooseCategories.getInt("Choosekey", 0);

        supportEnquiry = getSharedPreferences("Support", MODE_PRIVATE);
        intentNo = supportEnquiry.getInt("Supportkey", 0);

        businessEnquiry = getSharedPreferences("Business", MODE_PRIVATE);
        businessIntentNo = businessEnquiry.getInt("Businesskey", 0);

        getTextPref = getSharedPreferences("SHARED_PREFS", MODE_PRIVATE);
        gettextString = getTextPref.getString("TextKEY", "");

        getIssueStringPref = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
        getIssueString = getIssueStringPref.getString("IssueTextKEY", "");
        getOrderIdString = getIssueStringPref.getString("OrderTextKEY", "");



        ImageView imageView = findViewById(R.id.back);
        imageView.setOnClickListener(v ->{
            onBackPressed();
        });

        // Example: chooseNo 1 with businessIntentNo 2 shows the reseller prompt. chooseNo 0, or
        // businessIntentNo 0 or 4, falls through to the feedback wording.
        if(businessIntentNo==1 && chooseNo==1)
        {
            headerText.setText("Business Enquiry ");
            textView.setText("I want to sell your products and want to earn commission");
        }
        else if(businessIntentNo==2 && chooseNo==1)
        {
            headerText.setText("Business Enquiry ");
            textView.setText("I am interested in Reseller partnership opportunities");
        }
        else if(businessIntentNo==3 && chooseNo==1)
        {
            headerText.setText("Business Enquiry ");
            textView.setText("Enquiry details");
        }
        else
        {
            headerText.setText("Feedback or suggestion");
            textView.setText("Feedback or suggestion");
        }

        // An empty field shows the dialog and nothing is saved. Otherwise the text is written with
        // apply, which updates the in-memory preferences at once, before the next screen starts.
        sendFeedBack.setOnClickListener(v -> {

            if (feedbackedit.getText().toString().equals("")) {
                textDialog();
            } else {
                gettextString = feedbackedit.getText().toString();
                getTextPref = getSharedPreferences("SHARED_PREFS", MODE_PRIVATE);
                SharedPreferences.Editor editor = getTextPref.edit();
                editor.putString("TextKEY", gettextString);
                editor.apply();

                // No extras are attached here, so the message reaches the next screen only through
                // the saved "TextKEY" preference.
                Intent intent = new Intent(FeedBack.this, SendAllDetails.class);
                startActivity(intent);
            }


        });

        back.setOnClickListener(v -> {
            onBackPressed();
        });

        // Hides the ad container before AdMethod.ShowAds receives both it and the placeholder
        // frame.
        linearads3 = findViewById(R.id.linearads3);
        linearads3.setVisibility(View.GONE);
        frameLayout = findViewById(R.id.fl_adplaceholder1);
        AdMethod.ShowAds(FeedBack.this, frameLayout, linearads3);


        NestedScrollView nestedScrollView = findViewById(R.id.nested);

        // Touching the scroll area focuses the message field and asks for the soft keyboard.
        // Returning false lets the scroll view still process the touch.
        nestedScrollView.setOnTouchListener((v, event) -> {
            Log.d("YourActivity", "onTouch called on NestedScrollView");
            // Request focus on the EditText
            feedbackedit.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(feedbackedit, InputMethodManager.SHOW_IMPLICIT);
            return false;

        });

    }

    /**
     * Builds a prompt for the empty-message case; OK only closes the dialog, and the typed text
     * stays as it is.
     */
    private void textDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(FeedBack.this);
        builder.setTitle("Fill your Details");

        if(businessIntentNo==1 && chooseNo==1)
        {
            builder.setMessage("Please type your message");
        }
        else if(businessIntentNo==2 && chooseNo==1)
        {
            builder.setMessage("Please type your message");
        }
        else if(businessIntentNo==3 && chooseNo==1)
        {
            builder.setMessage("Please type your message");
        }
        else
        {
            builder.setMessage("Please type your message");
        }


        builder.setPositiveButton("OK", (dialog, which) -> {
            feedbackedit.getText();
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onStart() {
        // Re-reads every preference each time the screen becomes visible. The header and prompt
        // text are set only in onCreate and are not recomputed here.
        chooseCategories = getSharedPreferences("Choose", MODE_PRIVATE);
        chooseNo = chooseCategories.getInt("Choosekey", 0);

        supportEnquiry = getSharedPreferences("Support", MODE_PRIVATE);
        intentNo = supportEnquiry.getInt("Supportkey", 0);

        businessEnquiry = getSharedPreferences("Business", MODE_PRIVATE);
        businessIntentNo = businessEnquiry.getInt("Businesskey", 0);

        getTextPref = getSharedPreferences("SHARED_PREFS", MODE_PRIVATE);
        gettextString = getTextPref.getString("TextKEY", "");

        getIssueStringPref = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
        getIssueString = getIssueStringPref.getString("IssueTextKEY", "");
        getOrderIdString = getIssueStringPref.getString("OrderTextKEY", "");

        super.onStart();
    }


}
