/*
 * Shows a read-only preview of a contact request, then opens an email app with a message built
 * from the same values. Other screens save those values in several SharedPreferences files: a
 * category (Choosekey), support and business sub-choices, free text, issue, order and date fields,
 * yes/no flags and storage-device details. Two int extras from the launching Intent are also read.
 * onCreate uses the numbers to pick the label, value and visibility of each preview row. The Send
 * listener builds the body from the fields at click time, and onStart reloads most of them each
 * time the screen is shown.
 */
package com.example.main.recovwedata.contactus;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.main.recovwedata.AdMethod;
import com.example.main.recovwedata.R;

public class SendAllDetails extends Activity {

        /**
         * Strings loaded from preferences: the storage-device values default to null when absent,
         * except error, which defaults to "No"; the free text, issue, order ID and date default to
         * "".
         */
        String gettextString,getIssueString,getOrderIdString,getDateString,cause,storageModel,error,getstorageType,storageTypeOther,storageCapacity;
        SharedPreferences chooseCategories,supportEnquiry,businessEnquiry,getTextPref,getIssueStringPref,yesPref,storageType;
        /**
         * Selectors that drive both preview and email: chooseNo is the category, intentNo and
         * businessIntentNo the sub-choice, and a 1 in yesNo or DyesNo makes the stored order ID or
         * purchase date appear. query and intentNo1 come from Intent extras. Every preference read
         * defaults to 0 when nothing was saved.
         */
        int chooseNo,intentNo,businessIntentNo,yesNo,DyesNo,query,intentNo1;
        RelativeLayout back,send;
        /**
         * Preview rows come in pairs: views whose names end in 1 (swname1, swOrder1, swDate1,
         * swIssue1) carry the label and their unsuffixed partners the value; swIssue2 to swIssue10
         * hold the storage-device details.
         */
        TextView text,swname,swIssue,swOrder,swname1,swIssue1,swOrder1,swDate,swDate1,swIssue2,swIssue3,swIssue4,swIssue5,swIssue6;
        TextView swIssue7,swIssue8,swIssue9,swIssue10;
    LinearLayout CauseLayout,ErrorLayout,linearads3;
    FrameLayout frameLayout;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_send_all_details);
            back=findViewById(R.id.BackLayout);
            text=findViewById(R.id.text);
            swname=findViewById(R.id.SWName);
            swOrder=findViewById(R.id.SWOrder);
            swIssue=findViewById(R.id.SWIssue);
            swname1=findViewById(R.id.SWName1);
            swOrder1=findViewById(R.id.SWOrder1);
            swDate=findViewById(R.id.SWDate);
            swDate1=findViewById(R.id.SWDate1);
            swIssue1=findViewById(R.id.SWIssue1);
            swIssue2=findViewById(R.id.SWIssue2);
            swIssue3=findViewById(R.id.SWIssue3);
            swIssue4=findViewById(R.id.SWIssue4);
            swIssue5=findViewById(R.id.SWIssue5);
            swIssue6=findViewById(R.id.SWIssue6);
            swIssue7=findViewById(R.id.SWIssue7);
            swIssue8=findViewById(R.id.SWIssue8);
            swIssue9=findViewById(R.id.SWIssue9);
            swIssue10=findViewById(R.id.SWIssue10);
            CauseLayout=findViewById(R.id.CauseLayout);
            ErrorLayout=findViewById(R.id.ErrorLayout);
            send=findViewById(R.id.SendLayout);

            // Category saved by an earlier screen; 0 when nothing was stored, which matches none
            // of the chooseNo branches below.
            chooseCategories=getSharedPreferences("Choose",MODE_PRIVATE);
            chooseNo=chooseCategories.getInt("Choosekey",0);

            supportEnquiry=getSharedPreferences("Support",MODE_PRIVATE);
            intentNo=supportEnquiry.getInt("Supportkey",0);
            // Extra "in"; a value of 1 makes the chooseNo 2 branch label the request Data Recovery
            // and show the storage-device rows instead of the plain issue text, whatever
            // Supportkey holds.
            intentNo1=getIntent().getIntExtra("in",0);
            businessEnquiry=getSharedPreferences("Business",MODE_PRIVATE);
            businessIntentNo=businessEnquiry.getInt("Businesskey",0);

            getTextPref=getSharedPreferences("SHARED_PREFS",MODE_PRIVATE);
            gettextString=getTextPref.getString("TextKEY", "");

            storageType=getSharedPreferences("storageType",MODE_PRIVATE);
            // The null defaults let later checks tell a missing custom storage type from an
            // entered one.
            getstorageType=storageType.getString("storageType" , null);
            storageTypeOther=storageType.getString("storageTypeOther", null );
            storageModel=storageType.getString("storageModel", null );
            storageCapacity=storageType.getString("storageCapacity", null);
            cause=storageType.getString("cause" , null);
            error=storageType.getString("error" , "No");
            // Extra "intent"; only its value 2 is tested, and only when chooseNo is neither 1 nor
            // 2, because that test sits in the same else-if chain.
            query=getIntent().getIntExtra("intent",0);

            getIssueStringPref=getSharedPreferences("SHARED_PREFS1",MODE_PRIVATE);
            getIssueString=getIssueStringPref.getString("IssueTextKEY","");
            getOrderIdString=getIssueStringPref.getString("OrderTextKEY", "");
            getDateString=getIssueStringPref.getString("DateTextKEY", "");

            yesPref=getSharedPreferences("yesNo",MODE_PRIVATE);
            yesNo=yesPref.getInt("yesNokey",0);

            DyesNo=yesPref.getInt("DyesNokey",0);

            ImageView backImg = findViewById(R.id.back);

            backImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    onBackPressed();
                }
            });

            // preview_text is parsed as HTML, so markup inside the string resource renders styled
            // rather than as literal tags.
            text.setText(Html.fromHtml(getResources().getString(R.string.preview_text)));

            if (chooseNo==1){
                if (businessIntentNo==1){
                    swname1.setText("Enquiry  For :");
                    swname.setText(" Affiliated sign up Request");
                }
                else if (businessIntentNo==2){
                    swname1.setText("Enquiry  For :");
                    swname.setText(" Reseller Partner Request");
                }
                else if (businessIntentNo==3){
                    // Other enquiries hide the Enquiry For row; the texts set next do not appear
                    // while both views stay GONE.
                    swname1.setVisibility(View.GONE);
                    swname.setVisibility(View.GONE);
                    swname1.setText("Other enquiry :");
                    swname.setText(" Other enquiry");
                }
                swIssue1.setText("Enquiry details: ");
                swIssue.setText(gettextString);
                // Business enquiries carry no order ID, so that row is removed from the layout.
                swOrder1.setVisibility(View.GONE);
                swOrder.setVisibility(View.GONE);
            }
            else if (chooseNo==2) {
                if (intentNo==1 || intentNo1 ==1) {
                    swname1.setText("Software Name:");
                    swname.setText("Data Recovery");
                } else if (intentNo == 2) {
                    swname1.setText("Software Name:");
                    swname.setText(" Business Management Software");
                } else if (intentNo == 3) {
                    swname1.setText("Software Name:");
                    swname.setText(" Password Recovery");
                } else if (intentNo == 4) {
                    swname1.setText("Software Name:");
                    swname.setText("File or Database Conversion");
                }

                // Without in=1 the single issue-text row is used; with in=1 the storage-device
                // rows are made visible and filled instead.
                if (intentNo1 != 1) {
                    swIssue1.setText("Issue Details: ");
                    swIssue.setText(getIssueString);
                } else {
                    // The row for a custom storage type is shown only when a value was saved under
                    // storageTypeOther.
                    if (storageTypeOther != null){
                        swIssue2.setVisibility(View.VISIBLE);
                    }else {
                        swIssue2.setVisibility(View.GONE);
                    }

                    swIssue3.setVisibility(View.VISIBLE);
                    swIssue4.setVisibility(View.VISIBLE);
                    CauseLayout.setVisibility(View.VISIBLE);
                    ErrorLayout.setVisibility(View.VISIBLE);
                    swIssue5.setVisibility(View.VISIBLE);
                    swIssue6.setVisibility(View.VISIBLE);
                    swIssue1.setText("Type of storage:");
                    swIssue.setText(getstorageType);
                    swIssue2.setText(storageTypeOther);
                    swIssue3.setText("Type/Model:");
                    swIssue4.setText(storageModel);
                    swIssue5.setText("Storage Capacity:");
                    swIssue6.setText(storageCapacity);
                    swIssue7.setText("Data loss details:");
                    swIssue8.setText(cause);
                    swIssue9.setText("Error Message:");
                    // Falls back to the text "No" when no error string is available, matching the
                    // preference default.
                    if (error != null){
                        swIssue10.setText(error);
                    }
                    else {
                        swIssue10.setText("No");
                    }

                }
                // Only 1 shows the stored order ID; any other value, including the default 0,
                // shows the not-purchased wording.
                if (yesNo == 1) {
                    swOrder1.setText("Order ID: ");
                    swOrder.setText(getOrderIdString);
                } else {
                    swOrder1.setText("Order ID: ");
                    swOrder.setText("No, I have not purchased yet.");
                }
            }
            else if (query==2) {
                    swname1.setText("Enquiry For:");
                    swname.setText("Query related to Purchase");
                    swIssue1.setText("Issue Details: ");
                    swIssue.setText(getIssueString);

                if (yesNo==1) {
                    swOrder1.setText("Order ID: ");
                    swOrder.setText(getOrderIdString);
                } else {
                    swOrder1.setText("Order ID: ");
                    swOrder.setText("No, I have not purchased yet.");
                }

            }
            else if (chooseNo==3){
                swname1.setVisibility(View.GONE);
                swname.setVisibility(View.GONE);
                swIssue1.setText("Feedback or Suggestion: ");
                swIssue.setText(gettextString);
            }

            // A separate if rather than part of the chain above. If chooseNo is 5 and query is
            // also 2, both blocks run, and this later one overwrites the name and order texts.
            if (chooseNo==5){
                swname1.setText("Enquiry For:");
                swname.setText("Query related to Purchase");
                // An empty stored issue text hides the issue row; the default "" keeps equals()
                // from being called on null.
                if (getIssueString.equals("")) {
                    swIssue1.setVisibility(View.GONE);
                    swIssue.setVisibility(View.GONE);
                }
                else{
                    swIssue1.setText("Issue Details: ");
                    swIssue.setText(getIssueString);
                }
                if (yesNo==1) {
                    swOrder1.setText("Order ID: ");
                    swOrder.setText(getOrderIdString);
                } else {
                    swOrder1.setText("Order ID: ");
                    swOrder.setText("No, I do not remember my Order ID.");
                }
                // Only 1 shows the stored purchase date; otherwise a fixed "do not remember"
                // sentence fills the row.
                if (DyesNo==1) {
                    swDate1.setText("Date of Purchase: ");
                    swDate.setText(getDateString);
                } else {
                    swDate1.setText("Date of purchase: ");
                    swDate.setText("No, I do not remember the date of purchase. ");
                }

            }

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    onBackPressed();
                }
            });

            // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps; the recipient
            // and subject are fixed, and the body depends on the same selectors as the preview.
            send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ "support@helpdesk.example" });
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App:"+getString(R.string.app_name));

                    // Business sub-choices 1 and 2 produce the same body, with the request name
                    // taken from swname's current text so it matches the preview. If no branch
                    // matches, for example chooseNo 0 or chooseNo 1 with businessIntentNo 0, no
                    // EXTRA_TEXT is added and the body starts empty.
                    if (chooseNo == 1 && businessIntentNo==1) {
                        emailIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                "Dear Helpdesk.example Support Team, I downloaded your App "+ getString(R.string.app_name)+ " and I have following query:\n\n" +
                                        "Support Request for:"+swname.getText().toString()+"\n\n"+"Enquiry details:\n"+gettextString);
                    }
                    else if (chooseNo == 1 && businessIntentNo==2) {
                        emailIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                "Dear Helpdesk.example Support Team, I downloaded your App "+ getString(R.string.app_name)+ " and I have following query:\n\n" +
                                        "Support Request for:"+swname.getText().toString()+"\n\n"+"Enquiry details:\n"+gettextString);
                    }
                    else if (chooseNo == 2) {
                        // Follows the preview split: without in=1 the body has the request name,
                        // issue text and order ID; with in=1 it lists the storage-device details.
                        if (intentNo1 !=1){
                            emailIntent.putExtra(
                                    Intent.EXTRA_TEXT,
                                    "Dear Helpdesk.example Support Team, I downloaded your App "+ getString(R.string.app_name)+ " and I have following query:\n\n" +
                                            "Support Request for:"+swname.getText().toString()+"\n\n"+ " Issue Details:\n" + getIssueString +"\n\nOrder Id:"+ getOrderIdString);
                        }
                        else {
                            // The two storage bodies differ only in the extra line holding
                            // storageTypeOther after the storage type.
                            if (storageTypeOther ==null) {
                                emailIntent.putExtra(
                                        Intent.EXTRA_TEXT,
                                        "Dear Helpdesk.example Support Team, I downloaded your App "+ getString(R.string.app_name)+ " and I have following query:\n\n" +
                                                "Support Request for:\n" + swname.getText().toString() + "\n\n" +
                                                " Type of storage:\n" + getstorageType + "\n\n Brand/Model: " + storageModel +
                                                "\n\nStorage capacity: " + storageCapacity +"\n\nData loss details:\n"+ cause +
                                                "\n\nError message:\n" + error + "\n\nOrder Id: " +  getOrderIdString);
                            }
                            else {
                                emailIntent.putExtra(
                                        Intent.EXTRA_TEXT,
                                        "Dear Helpdesk.example Support Team, I downloaded your App "+ getString(R.string.app_name)+ " and I have following query:\n\n" +
                                                "Support Request for:\n" + swname.getText().toString() + "\n\n" +
                                                " Type of storage:\n" + getstorageType + "\n" +storageTypeOther+"\n\n Brand/Model: " + storageModel +
                                                "\n\nStorage capacity: " + storageCapacity +"\n\nData loss details:\n"+ cause +
                                                "\n\nError message:\n" + error + "\n\nOrder Id: " +  getOrderIdString);
                            }
                        }

                    }
                    else if (chooseNo == 3) {
                        emailIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                "Dear Helpdesk.example Support Team, I downloaded your App "+ getString(R.string.app_name)+ " and I have following query:\n\n" +
                                        "Feedback or suggestion:"+"\n"+gettextString);

                    }
                    else if (chooseNo==4){
                        // chooseNo 4 has a body here but no matching preview branch in onCreate.
                        emailIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                "Dear Helpdesk.example Support Team, I downloaded your App "+ getString(R.string.app_name)+ " and I have following query:\n\n" +
                                        "Enquiry for:"+swname.getText().toString()+"\n\n"+ " Issue Details:\n" + getIssueString +"\n\nOrder Id:"+ getOrderIdString);

                    }
                    else if (chooseNo == 1 && businessIntentNo==3){
                        emailIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                "Dear Helpdesk.example Support Team, I downloaded your App "+ getString(R.string.app_name)+ " and I have following query:\n\n" +
                                        " Enquiry details:\n"+gettextString);
                    }
                    else if (chooseNo==5){
                        // The purchase category uses its own opening sentence and is the only body
                        // that includes the purchase date.
                        emailIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                "Dear Helpdesk.example Support Team, Customer Paid for "+ getString(R.string.app_name) +" Software with following order Details:\n\n" +
                                        "Enquiry for:"+swname.getText().toString()+"\n\n"+ " Issue Details:\n" + getIssueString +"\n\nOrder Id:"+ getOrderIdString +"\n\nDate of Purchase:"+ getDateString);
                    }

                    // The chooser lets the user pick the mail app; if no app can handle the
                    // intent, a toast is shown and the activity stays open.
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(SendAllDetails.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                    }
                    // Logs the current selectors at error level under tag "Abc" on every send.
                    Log.e("Abc", "Choose" + chooseNo + "Yes No:-" + yesNo+"intentNo"+intentNo+"businessIntentNo"+businessIntentNo);
                }
            });
            // The ad container starts hidden and is handed, with the placeholder frame, to
            // AdMethod.ShowAds.
            linearads3 = findViewById(R.id.linearads3);
            linearads3.setVisibility(View.GONE);
            frameLayout=findViewById(R.id.fl_adplaceholder1);
            AdMethod.ShowAds(SendAllDetails.this,frameLayout,linearads3);
        }

        /**
         * Rereads the category, sub-choices, texts and yes/no flags each time the screen becomes
         * visible, so Send uses the latest saved values. It does not reread the storage-device
         * values or the Intent extras, and the preview texts set in onCreate are not rebuilt here.
         */
        @Override
        protected void onStart() {
            super.onStart();
            chooseCategories=getSharedPreferences("Choose",MODE_PRIVATE);
            chooseNo=chooseCategories.getInt("Choosekey",0);

            supportEnquiry=getSharedPreferences("Support",MODE_PRIVATE);
            intentNo=supportEnquiry.getInt("Supportkey",0);

            businessEnquiry=getSharedPreferences("Business",MODE_PRIVATE);
            businessIntentNo=businessEnquiry.getInt("Businesskey",0);

            getTextPref=getSharedPreferences("SHARED_PREFS",MODE_PRIVATE);
            gettextString=getTextPref.getString("TextKEY", "");

            getIssueStringPref=getSharedPreferences("SHARED_PREFS1",MODE_PRIVATE);
            getIssueString=getIssueStringPref.getString("IssueTextKEY","");
            getOrderIdString=getIssueStringPref.getString("OrderTextKEY", "");
            getDateString=getIssueStringPref.getString("DateTextKEY", "");

            yesPref=getSharedPreferences("yesNo",MODE_PRIVATE);
            yesNo=yesPref.getInt("yesNokey",0);

            DyesNo=yesPref.getInt("DyesNokey",0);

            Log.e("Abc", "Choose" + chooseNo + "yes no:-" + yesNo+"intentNo"+intentNo+"businessIntentNo"+businessIntentNo);
        }
    }
