/*
 * Collects the storage-device part of a data-recovery enquiry across two pages shown inside one
 * screen: line2 chooses the storage type, with free text for "Other", and line3 takes the model
 * and capacity. Each choice and field is written to the private preferences file "storageType"
 * under the keys storageType, storageTypeOther, storageModel and storageCapacity. Details later
 * adds its own keys to that same file. The field backNo records the visible page so that back
 * steps from line3 to line2 before closing the screen. Finishing the second page starts Details.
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
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.example.main.recovwedata.AdMethod;
import com.example.main.recovwedata.R;

public class Data_Recovery extends Activity {
    RadioButton Category1,Category2,Category3,Category4,Category5;
    TextView text,text1;
    LinearLayout line2,line3;
    EditText other_txt,other_txt2,other_txt3;
    RelativeLayout BackLayout,IssuesNextLayout,IssuesNextLayout2,IssuesEditTextLayout,BackLayout2;
    SharedPreferences storageType;
    SharedPreferences.Editor storageEditor;
    /**
     * Page marker: set to 2 when line3 is shown and to 1 when returning to line2. It starts at 0,
     * which onBackPressed treats the same as page one.
     */
    int backNo;

    FrameLayout frameLayout;
    LinearLayout linearads3;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_recovery);

        Category1= findViewById(R.id.category1);
        Category2 = findViewById(R.id.category2);
        Category3= findViewById(R.id.category3);
        Category4= findViewById(R.id.category4);
        Category5 = findViewById(R.id.category5);
        text1=findViewById(R.id.txt1);
        line2=findViewById(R.id.line2);
        line3=findViewById(R.id.line3);
        BackLayout=findViewById(R.id.BackLayout);
        BackLayout2=findViewById(R.id.BackLayout2);
        IssuesNextLayout=findViewById(R.id.IssuesNextLayout);
        IssuesNextLayout2=findViewById(R.id.IssuesNextLayout2);
        other_txt=findViewById(R.id.ExtraTextEdit);
        other_txt2=findViewById(R.id.ExtraTextEdit2);
        other_txt3=findViewById(R.id.ExtraTextEdit3);
        IssuesEditTextLayout=findViewById(R.id.IssuesEditTextLayout);
        text=findViewById(R.id.txt8);

        linearads3 = findViewById(R.id.linearads3);
        // The ad container starts hidden and is handed to AdMethod.ShowAds together with the
        // placeholder frame.
        linearads3.setVisibility(View.GONE);
        frameLayout = findViewById(R.id.fl_adplaceholder1);
        AdMethod.ShowAds(this,frameLayout,linearads3);

        NestedScrollView nestedScrollView = findViewById(R.id.nested);

        // Touching anywhere in this scroll area moves focus to other_txt and asks for the soft
        // keyboard. Returning false leaves the touch unconsumed, so the scroll view still scrolls
        // normally. The two listeners below do the same for the model and capacity boxes.
        nestedScrollView.setOnTouchListener((v, event) -> {
            Log.d("YourActivity", "onTouch called on NestedScrollView");
            other_txt.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(other_txt, InputMethodManager.SHOW_IMPLICIT);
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

        NestedScrollView nestedScrollView3 = findViewById(R.id.nested3);

        nestedScrollView3.setOnTouchListener((v, event) -> {
            Log.d("YourActivity", "onTouch called on NestedScrollView");
            other_txt3.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(other_txt3, InputMethodManager.SHOW_IMPLICIT);
            return false;
        });

        // Other is the preselected type, so its text box and label are shown and "Other:" is saved
        // at once. The check right after setChecked(true) always passes, so the preference holds a
        // value even if the user never taps a type.
        Category5.setChecked(true);
        if(Category5.isChecked()) {
            IssuesEditTextLayout.setVisibility(View.VISIBLE);
            text.setVisibility(View.VISIBLE);
            storageType=getSharedPreferences("storageType", MODE_PRIVATE);
            storageEditor=storageType.edit();
            storageEditor.putString("storageType","Other:");
            storageEditor.apply();
        }
        // Each of the four fixed types hides the Other text box and label and stores its own label
        // as storageType. None of these handlers unchecks the other buttons itself.
        Category1.setOnClickListener(view -> {
            Category1.setChecked(true);
            IssuesEditTextLayout.setVisibility(View.GONE);
            text.setVisibility(View.GONE);
            storageType=getSharedPreferences("storageType", MODE_PRIVATE);
            storageEditor=storageType.edit();
            storageEditor.putString("storageType","Hard Disk");
            storageEditor.apply();
        });
        Category2.setOnClickListener(view -> {
            Category2.setChecked(true);
            IssuesEditTextLayout.setVisibility(View.GONE);
            text.setVisibility(View.GONE);
            storageType=getSharedPreferences("storageType", MODE_PRIVATE);
            storageEditor=storageType.edit();
            storageEditor.putString("storageType","USB Drive");
            storageEditor.apply();
        });
        Category3.setOnClickListener(view -> {
            Category3.setChecked(true);
            IssuesEditTextLayout.setVisibility(View.GONE);
            text.setVisibility(View.GONE);
            storageType=getSharedPreferences("storageType", MODE_PRIVATE);
            storageEditor=storageType.edit();
            storageEditor.putString("storageType","Memory Card");
            storageEditor.apply();
        });
        Category4.setOnClickListener(view -> {
            Category4.setChecked(true);
            IssuesEditTextLayout.setVisibility(View.GONE);
            text.setVisibility(View.GONE);

            storageType=getSharedPreferences("storageType", MODE_PRIVATE);
            storageEditor=storageType.edit();
            storageEditor.putString("storageType","Mobile Phone Storage");
            storageEditor.apply();
        });
        // Choosing Other shows the text box again and stores "Other:". The typed text is saved
        // separately, as storageTypeOther, when Next is pressed.
        Category5.setOnClickListener(view -> {
            Category5.setChecked(true);
            IssuesEditTextLayout.setVisibility(View.VISIBLE);
            text.setVisibility(View.VISIBLE);
            storageType=getSharedPreferences("storageType", MODE_PRIVATE);
            storageEditor=storageType.edit();
            storageEditor.putString("storageType","Other:");
            storageEditor.apply();
        });

        IssuesEditTextLayout.setOnClickListener(view -> {

        });

        // Next on page one empties the model and capacity boxes first. As a result storageModel
        // and storageCapacity are saved as empty strings here, and page two always starts blank.
        IssuesNextLayout.setOnClickListener(view -> {
            text1.setVisibility(View.GONE);
            other_txt2.getText().clear();
            other_txt3.getText().clear();
            storageType=getSharedPreferences("storageType", MODE_PRIVATE);
            storageEditor=storageType.edit();
            // Putting null removes storageTypeOther from the file, so choosing a fixed type leaves
            // no earlier Other text behind.
            if (Category5.isChecked())
                storageEditor.putString("storageTypeOther", other_txt.getText().toString());
            else
                storageEditor.putString("storageTypeOther", null);
            storageEditor.putString("storageModel",other_txt2.getText().toString());
            storageEditor.putString("storageCapacity",other_txt3.getText().toString());
            storageEditor.apply();
            // Any fixed type advances at once. Other advances only when its text is non-empty;
            // otherwise textDialog is shown and the page stays.
            if (Category1.isChecked()||Category2.isChecked()||Category3.isChecked()||Category4.isChecked()) {
                backNo=2;
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.VISIBLE);
            }
            else if (Category5.isChecked()) {
                if(other_txt.getText().toString().isEmpty())
                    textDialog();
                else {
                    backNo=2;
                    line2.setVisibility(View.GONE);
                    line3.setVisibility(View.VISIBLE);
                }
            }
        });
        // The values are saved before the check, so an empty model or capacity is still written
        // when textDialog1 blocks moving on. Both boxes must be non-empty to open Details.
        IssuesNextLayout2.setOnClickListener(view -> {
            storageType=getSharedPreferences("storageType", MODE_PRIVATE);
            storageEditor=storageType.edit();
            storageEditor.putString("storageModel",other_txt2.getText().toString());
            storageEditor.putString("storageCapacity",other_txt3.getText().toString());
            storageEditor.apply();
            if(other_txt2.getText().toString().isEmpty()||other_txt3.getText().toString().isEmpty())
                textDialog1();
            else
                startActivity(new Intent(Data_Recovery.this, Details.class));

        });
        ImageView back = findViewById(R.id.back);
        // The arrow goes through the page-aware onBackPressed. BackLayout on page one closes the
        // screen directly, and BackLayout2 on page two returns to page one.
        back.setOnClickListener(view -> onBackPressed());
        BackLayout.setOnClickListener(view -> finish());
        BackLayout2.setOnClickListener(view -> {
            backNo=1;
            line3.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        });

    }

    /**
     * From page two (backNo 2), back returns to the type page and resets backNo to 1. From page
     * one, or before any Next has been pressed (backNo 0), it closes the activity.
     */
    @Override
    public void onBackPressed() {
        // Check if you are on the second page
        if (backNo==2) {
            // Handle the back press on the second page (go back to the first page)
            line3.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
            backNo=1;
        } else {
            backNo=1;
            // Exit the activity
            finish();
        }
    }

    /**
     * Shown when Other is selected but its text is empty. The OK button adds no action beyond the
     * dialog's own dismissal.
     */
    private void textDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Fill your Details");

        builder.setMessage("Please select any type of storage");

        builder.setPositiveButton("OK", (dialog, id) -> {

        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * Shown when either the model or the capacity is empty on page two.
     */
    private void textDialog1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Fill your Details");

        builder.setMessage("Please enter your details");

        builder.setPositiveButton("OK", (dialog, id) -> {

        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
