/*
 * Home screen that sends taps to recovery-topic, support, share and about screens, and keeps a
 * small tap counter and the last chosen topic in SharedPreferences. Each of the six topic rows
 * moves the "key" counter in "MyPref" from 0 to 1 to 2, stores its topic number (1 to 6) under "a"
 * in "flag", and opens MemoryCard_notdetct with that same number as the "value" extra. onCreate
 * reads the stored values, handles an optional "mynoti" launch extra, wires every listener and
 * then starts ads. onStart and onRestart reload cached fields and the static exitno network flag,
 * and the back key opens PrivacyPolicy instead of closing the screen.
 */
package com.example.main.recovwedata;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.main.recovwedata.contactus.Choose_Bussiness_support;
import com.example.main.recovwedata.contactus.Email_order_Details;
import com.example.main.recovwedata.contactus.Support_Enquiry;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;

import java.util.concurrent.atomic.AtomicBoolean;

public class RecoverActivity extends Activity {

    boolean noti;

    SharedPreferences.Editor editor;
    SharedPreferences pref;
    TextView tvmemorycard, tvaccidently, tvformatted, tverasephoto,
            tvvideorecover, tvcurruptmemory, expertText, tvonline, tvcontact, ShareSteps;
    SharedPreferences flagPreferences;
    /**
     * Static, so any class can read RecoverActivity.exitno: 0 while a network is active and 2 when
     * none is. It is recomputed in both onCreate and onStart.
     */
    public static int exitno = 0;
    String appname;
    LinearLayout linearads3;
    /**
     * In-memory copy of "key" in "MyPref", taking the values 0, 1 or 2. No switch below has a case
     * for 2, so once the counter reaches 2 it stays there.
     */
    int rate;
        FrameLayout frameLayout;
    SharedPreferences sharedPreferences;
    String date;

      int selectedOption;
    ImageView imgabout;

    String applink = "https://play.google.com/store/apps/details?id="
            + "memory.card.data.recovery.advisor";
    /**
     * Launch mode taken from the "mynoti" extra. The value 1 opens the external channel page and 2
     * is the fallback when no extras arrive.
     */
    int mynoti=2;

    /**
     * getAndSet lets the second ads setup and the ad display near the end of onCreate run at most
     * once per instance.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    ConsentInformation consentInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recover);

        sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The default "Currentdate" and the later write of "Currentdate1" are marker strings, not
        // real dates.
        date = sharedPreferences.getString("mydate", "Currentdate");
        noti = sharedPreferences.getBoolean("noti", true);

        flagPreferences = getSharedPreferences("flag", MODE_PRIVATE);
        // Last topic chosen on this screen, or 0 if none has been stored yet.
        selectedOption = flagPreferences.getInt("a", 0);

        LinearLayout ll = findViewById(R.id.share);
        ll.setOnClickListener(view -> {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // NEW_DOCUMENT makes the share chooser open as its own entry in the recents list, not
            // inside this task.
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));

            String shareMessage = "Hey! I recommend this app for " + this.getResources().getString(R.string.app_name) +
                    ". Click this link to download" + "\n\n" + applink;
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            try {
                startActivity(Intent.createChooser(sharingIntent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        });

        // getExtras() returns null when the activity starts without extras, so getInt throws and
        // the catch sets 2. If extras exist but lack "mynoti", getInt returns 0, which matches no
        // branch below.
        try {
            Bundle bundle = getIntent().getExtras();
            mynoti = bundle.getInt("mynoti");
        } catch (Exception ignored) {
            mynoti = 2;
        }

        // The "noti" flag is turned off before the view intent starts, so later reads of "noti"
        // return false. Request code 1 goes with the launch.
        if (mynoti == 1) {
            SharedPreferences.Editor editor1 = sharedPreferences.edit();
            editor1.putBoolean("noti", false);
            editor1.apply();

            // Open the YouTube channel
            Uri youtube = Uri.parse("https://www.youtube.com/ExampleChannel");
            startActivityForResult(new Intent(Intent.ACTION_VIEW, youtube), 1);
        }


        // The marker is written only when the stored value differs. The date field keeps the value
        // it had on this launch and changes only on the next create.
        if (! date.equals("Currentdate1")) {
            SharedPreferences.Editor editor1 = sharedPreferences.edit();
            editor1.putString("mydate", "Currentdate1");
            editor1.apply();
     }
        tvmemorycard = findViewById(R.id.tvmemorycard);
        tvaccidently = findViewById(R.id.tvaccidently);
        tvformatted = findViewById(R.id.tvformatted);
        tverasephoto = findViewById(R.id.tverasephoto);
        tvvideorecover = findViewById(R.id.tvvideorecover);
        tvcurruptmemory = findViewById(R.id.tvcurruptmemory);
        expertText = findViewById(R.id.expert);
        tvonline = findViewById(R.id.tvonline);
        tvcontact = findViewById(R.id.tvcontact);
        imgabout=findViewById(R.id.imgabout);
        imgabout.setImageResource(R.drawable.imgabout);
        appname = this.getResources().getString(R.string.app_name);
        // Same file as sharedPreferences, so "key", "noti" and "mydate" all live in "MyPref".
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);
        imgabout.setOnClickListener(view -> {

            Intent intent = new Intent(RecoverActivity.this, Aboutus.class);
            startActivity(intent);

        });


        if (isNetworkConnected()) {
            exitno = 0;
        } else {
            exitno = 2;
        }

        // This initialize call has an empty completion callback. A second initialize runs below,
        // behind the once-only guard.
        MobileAds.initialize(RecoverActivity.this, initializationStatus -> {
        });

        // Topic 1. Counter example: rate 0 becomes 1 and is saved; the next tap turns 1 into 2 and
        // saves it; further taps write nothing. After the switch, editor refers to the activity
        // field, because the local editors are scoped to the switch body. Then 1 is saved under
        // "a" and sent as "value".
        tvmemorycard.setOnClickListener(v -> {

            switch (rate) {
                case 0:
                    // this.rate is set before putInt, so the saved value always equals the new
                    // in-memory value.
                    this.rate = 1;
                    pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                    break;
                case 1:
                    this.rate = 2;
                    pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = pref.edit();
                    editor1.putInt("key", rate);
                    editor1.apply();
                    break;
            }

            Intent intent = new Intent(RecoverActivity.this, MemoryCard_notdetct.class);
            selectedOption = 1;
            editor = flagPreferences.edit();
            editor.putInt("a", selectedOption);
            editor.apply();

            intent.putExtra("value", selectedOption);
            startActivity(intent);
        });

        // Topic 2: same counter step as topic 1, then stores and sends 2.
        tvaccidently.setOnClickListener(view -> {

            switch (rate) {
                case 0:
                    this.rate = 1;
                    pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                    break;
                case 1:
                    this.rate = 2;
                    pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = pref.edit();
                    editor1.putInt("key", rate);
                    editor1.apply();
                    break;
            }

            Intent intent = new Intent(RecoverActivity.this, MemoryCard_notdetct.class);
            selectedOption = 2;
            editor = flagPreferences.edit();
            editor.putInt("a", selectedOption);
            editor.apply();
            intent.putExtra("value", selectedOption);
            startActivity(intent);
        });
        // Topic 3: same counter step, then stores and sends 3.
        tvformatted.setOnClickListener(view -> {

            switch (rate) {
                case 0:
                    this.rate = 1;
                    pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                    break;
                case 1:
                    this.rate = 2;
                    pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = pref.edit();
                    editor1.putInt("key", rate);
                    editor1.apply();
                    break;
            }
            Intent intent = new Intent(RecoverActivity.this, MemoryCard_notdetct.class);

            selectedOption = 3;
            editor = flagPreferences.edit();
            editor.putInt("a", selectedOption);
            editor.apply();
            intent.putExtra("value", selectedOption);
            startActivity(intent);
        });

        // Topic 4: same counter step, then stores and sends 4.
        tverasephoto.setOnClickListener(view -> {

            switch (rate) {
                case 0:
                    this.rate = 1;
                    pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                    break;
                case 1:
                    this.rate = 2;
                    pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = pref.edit();
                    editor1.putInt("key", rate);
                    editor1.apply();
                    break;
            }
            Intent intent = new Intent(RecoverActivity.this, MemoryCard_notdetct.class);
            selectedOption = 4;
            editor = flagPreferences.edit();
            editor.putInt("a", selectedOption);
            editor.apply();
            intent.putExtra("value", selectedOption);

            startActivity(intent);
        });
        // Writes 2 to "Choosekey" in "Choose", the same value the support row of
        // Choose_Bussiness_support writes, so Support_Enquiry sees the support path.
        expertText.setOnClickListener(view -> {
            SharedPreferences getShared = getSharedPreferences("Choose", MODE_PRIVATE);
            SharedPreferences.Editor editor = getShared.edit();
            editor.putInt("Choosekey", 2);
            editor.apply();

            Intent i = new Intent(RecoverActivity.this, Support_Enquiry.class);
            startActivity(i);

        });


        // Topic 5: same counter step, then stores and sends 5.
        tvvideorecover.setOnClickListener(view -> {

            switch (rate) {
                case 0:
                    this.rate = 1;
                    pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                    break;
                case 1:
                    this.rate = 2;
                    pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = pref.edit();
                    editor1.putInt("key", rate);
                    editor1.apply();
                    break;
            }

            Intent intent = new Intent(RecoverActivity.this, MemoryCard_notdetct.class);
            selectedOption = 5;
            editor = flagPreferences.edit();
            editor.putInt("a", selectedOption);
            editor.apply();
            intent.putExtra("value", selectedOption);
            startActivity(intent);
        });

        // Topic 6: same counter step, then stores and sends 6.
        tvcurruptmemory.setOnClickListener(view -> {

            switch (rate) {
                case 0:
                    this.rate = 1;
                    pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key", rate);
                    editor.apply();
                    break;
                case 1:
                    this.rate = 2;
                    pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = pref.edit();
                    editor1.putInt("key", rate);
                    editor1.apply();
                    break;
            }
            Intent intent = new Intent(RecoverActivity.this, MemoryCard_notdetct.class);
            selectedOption = 6;
            editor = flagPreferences.edit();
            editor.putInt("a", selectedOption);
            editor.apply();
            intent.putExtra("value", selectedOption);
            startActivity(intent);
        });
        ShareSteps = findViewById(R.id.ShareSteps);
        // Shares a fixed plain-text guide through a chooser, with a subject line and the message
        // body. startActivity here sits outside any try block.
        ShareSteps.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_EMAIL, "");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "How to Recover Data using Acme Restore Tool?");
                String shareMessage = "Here are the steps to recover lost data using Acme Restore Tool:\n \n" +
                        "1.       Download Acme Restore Tool from: https://www.acme-restore.example\n" +
                        "2.       Connect your storage media to your computer (from which you want to recover your data)\n" +
                        "3.       Follow Recovery Steps as suggested by Acme Restore Tool\n" +
                        "4.       Save recovered Data to your computer.\n" +
                        " \n" +
                        "If you have not purchased the Acme Restore Tool yet, you can also order data recovery software online form following URL of our website:\n" +
                        " \n" +
                        "https://www.acme-restore.example/acme-restore/order-online.html\n" +
                        " \n" +
                        "You can choose any transaction currency on order form. Once your transaction is completed, you'll get FULL version download link instantly. You can find all Payment option on order from.\n" +
                        " \n" +
                        "It is onetime charge. Once installed, our software never expires.\n" +
                        " \n" +
                        "If you require any further assistance, please feel free to contact acme-restore.example Support Team at Email ID: support@acme-restore.example";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(sharingIntent, "send mail"));
            }
        });

        tvonline.setOnClickListener(view -> {

            Intent intent = new Intent(RecoverActivity.this, Email_order_Details.class);
            startActivity(intent);
        });
        // Opens the contact menu, where each choice writes its own "Choosekey" value.
        tvcontact.setOnClickListener(v -> {
            Intent intent = new Intent(RecoverActivity.this, Choose_Bussiness_support.class);
            startActivity(intent);
        });

        // On the first pass getAndSet returns false and stores true, so the rest runs. Any later
        // pass returns early.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this);

        linearads3 = findViewById(R.id.linearads3);
        // The ad row is hidden first, then handed to AdMethod.ShowAds together with the
        // placeholder frame.
        linearads3.setVisibility(View.GONE);
        frameLayout = findViewById(R.id.fl_adplaceholder1);
        AdMethod.ShowAds(RecoverActivity.this,frameLayout, linearads3);


    }

    /**
     * Reloads the counter from "key" when the screen comes back from the stopped state, so rate
     * matches what is stored.
     */
    @Override
    protected void onRestart() {

        super.onRestart();
        rate = pref.getInt("key", 0);

    }


    /**
     * super is not called, so this activity stays on the back stack and PrivacyPolicy opens on top
     * of it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(RecoverActivity.this, PrivacyPolicy.class);

        startActivity(intent);
    }

    /**
     * Runs on every return to the foreground, reloading the last topic and recomputing exitno.
     */
    @Override
    protected void onStart() {
        super.onStart();
        flagPreferences = getSharedPreferences("flag", MODE_PRIVATE);
        selectedOption = flagPreferences.getInt("a", 0);
        if (!isNetworkConnected()) {
            exitno = 2;
        } else {
            exitno = 0;
        }

    }

    /**
     * Returns true whenever a default network exists. getActiveNetworkInfo returns null when none
     * does; whether the network actually reaches the internet is not checked.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }


}
