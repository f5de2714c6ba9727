/*
 * Runs a two-step contact form on a single screen, switching between an issue panel and an order
 * panel by changing their visibility rather than by starting new activities. The issue text is
 * stored under "IssueTextKEY" and the order id under "OrderTextKEY" in the "SHARED_PREFS1"
 * preferences. The Yes/No purchase answer is stored under "yesNokey" in the "yesNo" preferences.
 * The "in" and "intent" extras received at launch are passed on unchanged to SendAllDetails. The
 * backNo field decides whether Back returns from the order panel to the issue panel or closes the
 * screen.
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.example.main.recovwedata.AdMethod;
import com.example.main.recovwedata.R;

public class Enquiry_message extends Activity {
    RelativeLayout orderNextLayout;
    RelativeLayout issuesNextLayout;
    RelativeLayout issueLayout;
    RelativeLayout orderLayout;
    EditText issueET;
    EditText orderET;
    RelativeLayout orderEditLayout;
    RelativeLayout issuesEditTextLayout;
    RadioButton yesRB;
    RadioButton noRB;
    /**
     * Stores 1 when Yes (an order id was given) and 2 when No. onCreate and onStart overwrite it
     * from preferences, defaulting to 0, so the initializer here is never what gets saved.
     */
    int yesNo=1;
    String getIssueString;
    String getOrderIdString;
    RelativeLayout back;
    RelativeLayout back1;
    SharedPreferences getIssueStringPref;
    SharedPreferences yesPref;
    /**
     * A value of 2 means the order panel was reached from the issue panel, so Back should return
     * there. onBackPressed drops it to 1 after switching, and 0 or 1 closes the screen.
     */
    int backNo = 0;
    /**
     * Holds the "in" launch extra, and query holds the "intent" extra; both default to 0 when
     * absent and are forwarded as they are.
     */
    int in;
    int query;
    FrameLayout frameLayout;
    LinearLayout linearads3;
    /**
     * This fixed sentence is saved as the order text whenever No is chosen, in place of whatever
     * is typed in the order field.
     */
    String noOrderId = "No, I have not purchased yet.";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_message);

        issueLayout = findViewById(R.id.IssueLayout);
        orderLayout = findViewById(R.id.OrderLayout);
        issuesNextLayout = findViewById(R.id.IssuesNextLayout);
        orderNextLayout = findViewById(R.id.OrderNextLayout);
        issueET = findViewById(R.id.ExtraTextEdit);
        orderET = findViewById(R.id.OrderExtraTextEdit);
        orderEditLayout = findViewById(R.id.OrderEditTextLayout);
        issuesEditTextLayout = findViewById(R.id.IssuesEditTextLayout);
        yesRB = findViewById(R.id.YesRB);
        noRB = findViewById(R.id.NoRB);
        back = findViewById(R.id.BackLayout);
        back1 = findViewById(R.id.BackLayout1);

        in = getIntent().getIntExtra("in", 0);
        query = getIntent().getIntExtra("intent", 0);

        // When in is 1 the screen opens directly on the order panel. backNo stays 0 because there
        // is no issue step to go back to, so Back closes the screen.
        if (in == 1) {
            issueLayout.setVisibility(View.GONE);
            orderLayout.setVisibility(View.VISIBLE);
        }

        // These stored values are only copied into fields here and are not written into the edit
        // texts; onStart re-reads the same keys.
        getIssueStringPref = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
        getIssueString = getIssueStringPref.getString("IssueTextKEY", "");
        getOrderIdString = getIssueStringPref.getString("OrderTextKEY", "");
        yesPref = getSharedPreferences("yesNo", MODE_PRIVATE);
        yesNo = yesPref.getInt("yesNokey", 0);

        NestedScrollView nestedScrollView = findViewById(R.id.nested);

        // Touching anywhere in the scroll area focuses the issue field and asks for the soft
        // keyboard. Returning false lets the scroll view still handle the touch, so scrolling
        // keeps working.
        nestedScrollView.setOnTouchListener((v, event) -> {
            Log.d("YourActivity", "onTouch called on NestedScrollView");
            // Request focus on the EditText
            issueET.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(issueET, InputMethodManager.SHOW_IMPLICIT);
            return false;
        });

        NestedScrollView nestedScrollView1 = findViewById(R.id.nested1);

        nestedScrollView1.setOnTouchListener((v, event) -> {
            Log.d("YourActivity", "onTouch called on NestedScrollView");
            // Request focus on the EditText
            orderET.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(orderET, InputMethodManager.SHOW_IMPLICIT);
            return false;
        });

        ImageView imageView = findViewById(R.id.back);
        imageView.setOnClickListener(v ->{
            onBackPressed();
        });

        back.setOnClickListener(v -> {
            onBackPressed();
        });

        // Clears the typed order id and hides the keyboard before going back, so the order field
        // starts empty on the next visit to that panel.
        back1.setOnClickListener(v -> {
            orderET.setText("");
            orderET.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(orderET.getWindowToken(), 0);
            onBackPressed();
        });

        // The focus and hide-keyboard steps run before validation, so the keyboard closes even
        // when the empty-message dialog is shown.
        issuesNextLayout.setOnClickListener(v -> {
            issueET.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(issueET.getWindowToken(), 0);

            // The check compares against an exact empty string, so a message made only of spaces
            // is accepted and saved.
            if(issueET.getText().toString().equals("")){
                textDialog();
            }else{
                // Marks that the order panel was entered from the issue panel, so the next Back
                // shows the issue panel again instead of finishing.
                backNo = 2;
                getIssueString = issueET.getText().toString();
                getIssueStringPref = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
               SharedPreferences.Editor editor = getIssueStringPref.edit();
                editor.putString("IssueTextKEY",getIssueString);
                editor.apply();
                issueLayout.setVisibility(View.GONE);
                orderLayout.setVisibility(View.VISIBLE);
            }

        });

        orderNextLayout.setOnClickListener(v -> {

            // An order id is required only when Yes is checked. With No, the order field is
            // ignored and noOrderId is stored instead.
            if(yesRB.isChecked() && orderET.getText().toString().equals("")){
                textDialog1();
            }else{

                if (yesRB.isChecked()) {
                    yesNo = 1;
                    getOrderIdString = orderET.getText().toString();
                } else {
                    yesNo = 2;
                    getOrderIdString =noOrderId;
                }
                yesPref = getSharedPreferences("yesNo", MODE_PRIVATE);
                SharedPreferences.Editor editor1 = yesPref.edit();
                editor1.putInt("yesNokey", yesNo);
                editor1.apply();

                // For a launch with in equal to 1, backNo is left alone so Back still closes the
                // screen rather than revealing the skipped issue panel.
                if (in != 1) {
                    backNo = 2;
                }
                getIssueStringPref = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
                SharedPreferences.Editor editor = getIssueStringPref.edit();
                editor.putString("OrderTextKEY", getOrderIdString);
                editor.apply();


                // SendAllDetails is started on top of this activity without finishing it, so
                // pressing Back there returns here with the order panel still showing.
                Intent intent = new Intent(Enquiry_message.this,SendAllDetails.class);
                intent.putExtra("in",in);
                intent.putExtra("intent",query);
                startActivity(intent);

            }
        });

        // Sets the starting visibility of the order id field from the Yes button's checked state
        // as inflated from the layout.
        if (yesRB.isChecked()) {
            orderEditLayout.setVisibility(View.VISIBLE);
            issuesNextLayout.setVisibility(View.VISIBLE);
        } else {
            orderEditLayout.setVisibility(View.GONE);
        }

        // The Yes and No listeners mark the clicked button as checked and show or hide the order
        // id field to match.
        yesRB.setOnClickListener(v -> {
            yesRB.setChecked(true);
            orderEditLayout.setVisibility(View.VISIBLE);
        });

        noRB.setOnClickListener(v -> {
            noRB.setChecked(true);
            orderEditLayout.setVisibility(View.GONE);
        });

        // The ad container is hidden first, and both it and the placeholder frame are handed to
        // AdMethod.ShowAds.
        linearads3 = findViewById(R.id.linearads3);
        linearads3.setVisibility(View.GONE);
        frameLayout = findViewById(R.id.fl_adplaceholder1);
        AdMethod.ShowAds(Enquiry_message.this, frameLayout, linearads3);
    }


    /**
     * Shows a prompt when the issue message is empty; pressing OK only closes the dialog and
     * leaves the screen on the same panel.
     */
    private void textDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Enquiry_message.this);
        builder.setTitle("Fill your Details");
        builder.setMessage("Please enter your message");
        builder.setPositiveButton("OK", (dialog, which) -> {
            issueET.getText();
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void textDialog1(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Enquiry_message.this);
        builder.setTitle("Fill your Details");
        builder.setMessage("Please enter your Order ID");
        builder.setPositiveButton("OK", (dialog, which) -> {
            issueET.getText();
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Example: issue entered, then Back gives backNo 2 → 1 and shows the issue panel; a second
        // Back finishes the activity.
        if (backNo == 2) {
            backNo = 1;
            issueLayout.setVisibility(View.VISIBLE);
            orderLayout.setVisibility(View.GONE);
        } else
            finish();
    }

    @Override
    protected void onStart() {
        // Refreshes the stored values each time the activity becomes visible, for example when
        // returning from SendAllDetails, before the super call.
        getIssueStringPref = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
        getIssueString = getIssueStringPref.getString("IssueTextKEY", "");
        getOrderIdString = getIssueStringPref.getString("OrderTextKEY", "");
        yesPref = getSharedPreferences("yesNo", MODE_PRIVATE);
        yesNo = yesPref.getInt("yesNokey", 0);
        super.onStart();
    }
}
