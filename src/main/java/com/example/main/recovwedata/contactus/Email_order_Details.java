/*
 * Collects the order details and a problem description for an email enquiry, using two panels in
 * one screen. OrderLayout asks whether the order ID and the purchase date are known, and
 * IssueLayout takes the issue text. Next on the first panel validates the answers, swaps panels,
 * fixes the order and date strings (using a stock sentence for a No answer) and saves the yes/no
 * choices in the "yesNo" preferences file. Next on the second panel writes Choosekey 5 to "Choose"
 * and saves the three strings to "SHARED_PREFS1", then opens SendAllDetails. nextNo tracks the
 * panel, so back can return to the first one.
 */
package com.example.main.recovwedata.contactus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.main.recovwedata.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Email_order_Details extends Activity{
    RadioButton orderYRB, orderNRB, dateYRB,dateNRB;
    EditText orderEdit, ExtraTextEdit;
    TextView dateEdit;
    RelativeLayout back, next, OrderEditTextLayout, DateEditTextLayout, IssuesNextLayout, IssuesBackLayout, OrderLayout, IssueLayout;
   ImageView datePickerImg;
    /**
     * These sentences are saved in place of an order ID or a date when the user answers No, so the
     * saved text is never left unset for that answer.
     */
    String noOrderId = "No, I do not remember my Order ID.";
    String nodate = "No, I do not remember the date of purchase.";
    SharedPreferences chooseCategories;
    SharedPreferences yesPref;
    /**
     * yesNo and DyesNo are 1 for Yes and 2 for No, saved for the order answer and the date answer
     * respectively. nextNo is 2 while the issue panel is shown and 0 otherwise.
     */
    int chooseNo,yesNo,DyesNo;
    int nextNo=0;
    DatePickerDialog.OnDateSetListener date;
    Calendar myCalendar;
    SharedPreferences getIssueStringPref;
    String getOrderIdString,getDateString,getIssueString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_order_details);
        // The values read here only seed the fields. getOrderIdString and getIssueString are
        // overwritten before they are saved again, and chooseNo becomes 5 on the final Next.
        chooseCategories = getSharedPreferences("Choose", Context.MODE_PRIVATE);
        chooseNo = chooseCategories.getInt("Choosekey", 0);
        getIssueStringPref = getSharedPreferences("SHARED_PREFS1", Context.MODE_PRIVATE);
        getIssueString = getIssueStringPref.getString("IssueTextKEY", "");
        getOrderIdString = getIssueStringPref.getString("OrderTextKEY", "");

        orderYRB = findViewById(R.id.YesRB);
        orderNRB = findViewById(R.id.NoRB);
        dateYRB = findViewById(R.id.DateYesRB);
        dateNRB = findViewById(R.id.DateNoRB);
        orderEdit = findViewById(R.id.OrderExtraTextEdit);
        dateEdit = findViewById(R.id.DateExtraTextEdit);
        ExtraTextEdit = findViewById(R.id.ExtraTextEdit);
        OrderEditTextLayout = findViewById(R.id.OrderEditTextLayout);
        DateEditTextLayout = findViewById(R.id.DateEditTextLayout);
        datePickerImg = findViewById(R.id.DateImg);
        back = findViewById(R.id.BackLayout);
        next = findViewById(R.id.OrderNextLayout);
        IssuesBackLayout = findViewById(R.id.IssueBackLayout);
        IssuesNextLayout = findViewById(R.id.IssuesNextLayout);
        IssueLayout = findViewById(R.id.IssueLayout);
        OrderLayout = findViewById(R.id.OrderLayout);
        // Only the order panel is visible at start; the issue panel appears only after a Next that
        // passes validation.
        IssueLayout.setVisibility(View.GONE);
        View back1 = findViewById(R.id.back);
        back1.setOnClickListener(view -> onBackPressed());
        orderYRB.setOnClickListener(view -> {
            orderYRB.setChecked(true);
            OrderEditTextLayout.setVisibility(View.VISIBLE);
        });

        orderNRB.setOnClickListener(view -> {
            orderNRB.setChecked(true);
            OrderEditTextLayout.setVisibility(View.GONE);
        });

        dateYRB.setOnClickListener(view -> {
            dateYRB.setChecked(true);
            DateEditTextLayout.setVisibility(View.VISIBLE);
        });

        dateNRB.setOnClickListener(view -> {
            dateNRB.setChecked(true);
            DateEditTextLayout.setVisibility(View.GONE);
        });

        // Blocks only when a Yes answer has an empty field, because a No answer needs no text. For
        // example, Yes for the order with an empty ID and No for the date shows textDialog1 with
        // the Order ID message.
        next.setOnClickListener(v -> {
            if ((orderYRB.isChecked() && orderEdit.getText().toString().equals(""))||(dateYRB.isChecked() && dateEdit.getText().toString().equals("")))
                textDialog1();
            else {
                nextNo=2;
                OrderLayout.setVisibility(View.GONE);
                IssueLayout.setVisibility(View.VISIBLE);
                if (orderYRB.isChecked()) {
                    yesNo = 1;
                    getOrderIdString = orderEdit.getText().toString();
                } else {
                    yesNo = 2;
                    getOrderIdString = noOrderId;
                }
                if (dateYRB.isChecked()) {
                    DyesNo = 1;
                    getDateString = dateEdit.getText().toString();
                } else {
                    DyesNo = 2;
                    getDateString = nodate;
                }
                // yesNo and DyesNo go to their own file here, while the strings are saved only on
                // the issue panel's Next.
                yesPref = getSharedPreferences("yesNo", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = yesPref.edit();
                editor.putInt("yesNokey", yesNo);
                editor.putInt("DyesNokey", DyesNo);
                editor.apply();
            }
        });

        back.setOnClickListener(view -> {
            finish();
        });

        IssuesNextLayout.setOnClickListener(view -> {

            // Final step: the issue text is read at this point, and all three strings are saved
            // together before SendAllDetails starts. The issue text is not checked, so it may be
            // empty.
            chooseNo=5;
            chooseCategories = getSharedPreferences("Choose",MODE_PRIVATE);
            SharedPreferences.Editor editor=chooseCategories.edit();
            editor.putInt("Choosekey",chooseNo);
            editor.apply();
            getIssueString = ExtraTextEdit.getText().toString();
            getIssueStringPref = getSharedPreferences("SHARED_PREFS1", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = getIssueStringPref.edit();
            editor2.putString("OrderTextKEY", getOrderIdString);
            editor2.putString("DateTextKEY", getDateString);
            editor2.putString("IssueTextKEY", getIssueString);
            editor2.apply();
            startActivity(new Intent(Email_order_Details.this, SendAllDetails.class));

        });

        IssuesBackLayout.setOnClickListener(view -> {
            nextNo=0;
            OrderLayout.setVisibility(View.VISIBLE);
            IssueLayout.setVisibility(View.GONE);
        });

        // myCalendar starts at the current moment and keeps the last picked date, so the picker
        // reopens on that date.
        myCalendar = Calendar.getInstance();
        datePickerImg.setOnClickListener(view -> {
            setDateTimeField();
        });
        dateEdit.setOnClickListener(view -> {
            setDateTimeField();
        });

        // The hint shows today's date in the same pattern updateLabel writes (two-digit day, full
        // month name, four-digit year). The hint uses the default locale, while updateLabel fixes
        // US English month names.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateVal = new SimpleDateFormat("dd-MMMM-yyyy");
        dateEdit.setHint(dateVal.format(new Date()));

        // The picker's monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged
        // before the label is refreshed.
        date = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        };
    }

    private void setDateTimeField() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    private void updateLabel() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd-MMMM-yyyy", Locale.US);
        dateEdit.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Called only when at least one Yes answer lacks its text. The first test needs both fields
     * missing for the combined message; otherwise either the date message or the order message is
     * chosen.
     */
    private void textDialog1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Fill your Details");

        if ((orderYRB.isChecked() && orderEdit.getText().toString().equals(""))&&(dateYRB.isChecked() && dateEdit.getText().toString().equals("")))
            builder.setMessage("Please enter your Order ID and date of purchase");
        else if (dateYRB.isChecked() && dateEdit.getText().toString().equals(""))
            builder.setMessage("Please enter the Date of Purchase");
        else if(orderYRB.isChecked() && orderEdit.getText().toString().equals(""))
            builder.setMessage("Please enter your Order ID");

        builder.setPositiveButton("OK", (dialog, id) -> {
            orderEdit.getText();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The first test uses "or", so a single missing field is enough to get the combined
     * order-and-date message.
     */
    private void textDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Fill your Details");
        if ((orderYRB.isChecked() && orderEdit.getText().toString().equals(""))||(dateYRB.isChecked() && dateEdit.getText().toString().equals("")))
            builder.setMessage("Please enter your Order ID and date of purchase");
        else if (dateYRB.isChecked() && dateEdit.getText().toString().equals(""))
            builder.setMessage("Please enter Purchase Date");
        else if(orderYRB.isChecked() && orderEdit.getText().toString().equals(""))
            builder.setMessage("Please enter your Order ID");

        builder.setPositiveButton("OK", (dialog, id) -> {
            dateEdit.getText();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * From the issue panel (nextNo 2), back returns to the order panel; otherwise the screen
     * closes.
     */
    @Override
    public void onBackPressed() {
        // Check if you are on the second page
        if (nextNo==2) {
            // Handle the back press on the second page (go back to the first page)
            nextNo=0;
            OrderLayout.setVisibility(View.VISIBLE);
            IssueLayout.setVisibility(View.GONE);
        } else {
            // Exit the activity
            finish();
        }
    }
}
