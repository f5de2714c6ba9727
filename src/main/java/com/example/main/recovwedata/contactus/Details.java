/*
 * Second step of the enquiry: asks for a cause and, when the first option is selected, an error
 * text. Both are saved into the same private "storageType" preferences file that Data_Recovery
 * writes, and then Enquiry_message is opened with the extra "in" set to 1. Category1 is
 * preselected and keeps the error box visible; Category2 hides the box and clears the saved error.
 */
package com.example.main.recovwedata.contactus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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

public class Details extends Activity {
    RadioButton Category1,Category2;
    RelativeLayout IssuesNextLayout,IssuesEditTextLayout2,BackLayout;
    EditText other_txt1,other_txt2;
    SharedPreferences storageType;
    SharedPreferences.Editor storageEditor;

    FrameLayout frameLayout;
    LinearLayout linearads3;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        Category1 = findViewById(R.id.category1);
        Category2 = findViewById(R.id.category2);
        IssuesEditTextLayout2 = findViewById(R.id.IssuesEditTextLayout2);
        BackLayout = findViewById(R.id.BackLayout);
        IssuesNextLayout = findViewById(R.id.IssuesNextLayout);
        other_txt1 = findViewById(R.id.ExtraTextEdit1);
        other_txt2 = findViewById(R.id.ExtraTextEdit2);
        // The first option starts selected, so by default the error box is shown and its text is
        // required.
        Category1.setChecked(true);

        linearads3 = findViewById(R.id.linearads3);
        linearads3.setVisibility(View.GONE);
        frameLayout = findViewById(R.id.fl_adplaceholder1);
        AdMethod.ShowAds(this,frameLayout,linearads3);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(view -> onBackPressed());

        NestedScrollView nestedScrollView = findViewById(R.id.nested1);

        // Touching the scroll area focuses the cause box and asks for the keyboard. Returning
        // false keeps normal scrolling. The second area does the same for the error box.
        nestedScrollView.setOnTouchListener((v, event) -> {
            Log.d("YourActivity", "onTouch called on NestedScrollView");
            other_txt1.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(other_txt1, InputMethodManager.SHOW_IMPLICIT);
            return false;
        });

        NestedScrollView nestedScrollView2 = findViewById(R.id.nested2);

        nestedScrollView2.setOnTouchListener((v, event) -> {
            Log.d("YourActivity", "onTouch called on NestedScrollView");
            other_txt2.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(other_txt2, InputMethodManager.SHOW_IMPLICIT);
            return false;
        });

        Category1.setOnClickListener(view -> {
            IssuesEditTextLayout2.setVisibility(View.VISIBLE);
            Category1.setChecked(true);
        });

        Category2.setOnClickListener(view -> {
            Category2.setChecked(true);
            IssuesEditTextLayout2.setVisibility(View.GONE);

        });

        // Both the arrow and this layout call onBackPressed, which this class does not override,
        // so either one closes this screen.
        BackLayout.setOnClickListener(view -> onBackPressed());

        IssuesNextLayout.setOnClickListener(view -> {

            // Values are written before validation, so a partly filled form is still saved. A null
            // error removes that key from the file when the second option is chosen.
            storageType=getSharedPreferences("storageType", MODE_PRIVATE);
            storageEditor=storageType.edit();
            storageEditor.putString("cause",other_txt1.getText().toString());
            if(Category1.isChecked())
                storageEditor.putString("error",other_txt2.getText().toString());
            else
                storageEditor.putString("error", null);
            storageEditor.apply();
            // The cause is always required, while the error text is required only under the first
            // option. Passing both checks opens Enquiry_message; any missing value shows
            // textDialog and the screen stays. With neither option checked, nothing is opened.
            if(other_txt1.getText().toString().isEmpty())
                textDialog();
            else {
                if (Category1.isChecked()) {
                    if(other_txt2.getText().toString().isEmpty())
                        textDialog();
                    else {
                        Intent intent = new Intent(Details.this, Enquiry_message.class);
                        intent.putExtra("in",1);
                        startActivity(intent);
                    }
                }
                else if (Category2.isChecked()) {
                    Intent intent = new Intent(Details.this, Enquiry_message.class);
                    intent.putExtra("in",1);
                    startActivity(intent);
                }
                else {
                    if(other_txt1.getText().toString().isEmpty())
                        textDialog();
                }
            }
        });

    }

    /**
     * The single warning used for every missing field on this screen.
     */
    private void textDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Fill your Details");

        builder.setMessage("Please enter details");

        builder.setPositiveButton("OK", (dialog, id) -> {

        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
