/*
 * Shows one of six step-by-step memory card recovery guides, picked by the "value" extra, and lets
 * the user page through them. The back and next buttons work by finishing this instance and
 * relaunching it with a new extra, while the current position is kept in the "flag" preferences
 * under "a". The screen also shows a banner ad and a native ad placeholder, and preloads an
 * interstitial that is shown on exit. It connects to Play Billing so the buy buttons and a
 * purchase dialog can start a flow for one in-app product, with results arriving in
 * onPurchasesUpdated. Preferences shared across visits drive a purchase-prompt counter, an order
 * flag and the rate-us state, and onBackPressed checks them in order before the screen exits.
 */
package com.example.main.recovwedata;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.main.recovwedata.contactus.Choose_Bussiness_support;
import com.example.main.recovwedata.contactus.Data_Recovery;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PurchasesUpdatedListener because every BillingClient built here passes this activity
 * to setListener, so each purchase result from any of them arrives in onPurchasesUpdated.
 */
public class MemoryCard_notdetct extends Activity implements PurchasesUpdatedListener {
    /**
     * Replaced by setupBillingClient and setupBillingClient2, which end the current connection
     * before building a new client; onDestroy ends whichever client is current at that point.
     */
    public BillingClient mBillingClient;
    TextView tvtitle, tvcase1, tvcase2, tvcase3, tvcase4,tvnote1,tvnote2,tvlast,tvnoter;
    ImageView imgcase1, imgcase2, imgcase3, imgcase4, imgabout,imgtitle;
    LinearLayout goBack, next, home;
    Intent intent;
    /**
     * value is the guide number from the launching intent, used by the switch below. rate and
     * rate1 mirror "key" and "key1" in MyPref: a rate of 2 makes onBackPressed show the rate
     * dialog, and the dialog writes 3 or 0 to stop that; rate1 of 0 means the in-app review flow
     * has not completed.
     */
    int value, rate, rate1;
    private AdView mAdView;
    private AdView mAdView2;
    InterstitialAd mInterstitialAd;
    Button buy, buy1, visitwebsite, visitwebsite1, expert, expert1, sendmail, sendmail1;

    LinearLayout linearads3;
    /**
     * Loaded from the purchase preferences file in onCreate; onPurchasesUpdated writes true to
     * that file but does not change this field, so the in-memory value only changes on the next
     * onCreate.
     */
    boolean isorder;
    SharedPreferences sp;
    /**
     * Purchase-prompt counter kept in the purchase preferences file; onCreate moves it up from 0
     * to 2, and onBackPressed puts it back to 0 when it shows the purchase dialog.
     */
    int mypurchasevalue;
    /**
     * Set from the product id of each owned purchase that queryPurchasesAsync returns, and
     * reloaded from the "order" preference in onPurchasesUpdated.
     */
    String orderId;
    SharedPreferences pref;
    AlertDialog dialog;
    Activity activity;
    /**
     * Store page opened from the rate dialog when the in-app review flow has already completed
     * (rate1 not 0).
     */
    String applink = "https://play.google.com/store/apps/details?id=memory.card.data.recovery.advisor";
    String appname;
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;
    /**
     * Guide position mirrored from "a" in the "flag" preferences; back and next only act on values
     * 1 to 6, so the default 0 leaves both buttons doing nothing.
     */
    int stepIndex;
    FrameLayout frameLayout;
    String TAG = "alexmorgan";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_card_datalose);

        activity = this;
        // Purchase state persists across visits, so it is read before the counter update below.
        sp = getSharedPreferences("alex", MODE_PRIVATE);
        isorder = sp.getBoolean("isorder", false);
        mypurchasevalue = sp.getInt("mypurchasevalue", 0);

        // Read here and again in onStart, so the value written by the instance that launched this
        // one is picked up.
        sharedPreferences = getSharedPreferences("flag",MODE_PRIVATE);
        stepIndex = sharedPreferences.getInt("a",0);


        // Advances the prompt counter once per creation: 0 becomes 1 and 1 becomes 2, and 2 stays
        // at 2 until onBackPressed resets it. On a fresh install, the first visit stores 1 and the
        // second stores 2, so the back press on the second visit shows the purchase dialog.
        if (mypurchasevalue == 0) {
            mypurchasevalue = 1;
            SharedPreferences.Editor edit = sp.edit();
            edit.putInt("mypurchasevalue", 1);
            edit.apply();
        }
        else if(mypurchasevalue == 1)
        {
            mypurchasevalue = 2;
            SharedPreferences.Editor edit = sp.edit();
            edit.putInt("mypurchasevalue", 2);
            edit.apply();
        }

        ImageView back = findViewById(R.id.back);
        // The header back icon goes through onBackPressed so it passes the same purchase, rating
        // and interstitial checks as the system back button.
        back.setOnClickListener(v -> {
            onBackPressed();
        });

        tvtitle = findViewById(R.id.tvtitle);
        tvcase1 = findViewById(R.id.tvcase1);
        tvcase2 = findViewById(R.id.tvcase2);
        tvcase3 = findViewById(R.id.tvcase3);
        tvcase4 = findViewById(R.id.tvcase4);
        tvnote1 = findViewById(R.id.tvnote1);
        tvnote2 = findViewById(R.id.tvnote2);
        tvlast = findViewById(R.id.tvlast);
        imgcase1 = findViewById(R.id.imgcase1);
        imgcase2 = findViewById(R.id.imgcase2);
        imgcase3 = findViewById(R.id.imgcase3);
        imgcase4 = findViewById(R.id.imgcase4);
        imgtitle = findViewById(R.id.imgtitle);
        tvnoter = findViewById(R.id.tvnoter);
        goBack = findViewById(R.id.go_back);
        home = findViewById(R.id.home);
        next = findViewById(R.id.next);
        imgabout = findViewById(R.id.imgabout);
        // The about icon starts hidden; its image and click handler are still set, so making it
        // visible again is enough to enable it.
        imgabout.setVisibility(View.GONE);
        imgabout.setImageResource(R.drawable.imgabout);

        imgabout.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), Aboutus.class);
            startActivity(intent);
        });

        //Admobs
        mAdView2 = findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest2);

        // The banner is only made visible once an ad has actually loaded, so the slot stays as the
        // layout defines it until then.
        mAdView2.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView2.setVisibility(View.VISIBLE);
            }
        });

        linearads3 = findViewById(R.id.linearads3);
        // The native ad container starts hidden; the container and its frame placeholder are both
        // handed to AdMethod.ShowAds below.
        linearads3.setVisibility(View.GONE);
        frameLayout = findViewById(R.id.fl_adplaceholder1);
        // The interstitial is preloaded now so that showInterstitial has an ad ready when the user
        // leaves the screen.
        loadAd();
        AdMethod.ShowAds(MemoryCard_notdetct.this, frameLayout, linearads3);

        appname = getResources().getString(R.string.app_name);
        tvnoter.setText("Note:");

        // Selects which of the six guides the switch below fills in; a value outside 1 to 6
        // matches no case and leaves the texts and images as the layout defines them.
        value = getIntent().getExtras().getInt("value");
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        rate = pref.getInt("key", 0);
        rate1 = pref.getInt("key1", 0);

        //Back Button
        goBack.setOnClickListener(v -> {
            // Back moves one guide down: for stepIndex 2 to 6 it decrements, persists the new
            // step, finishes and relaunches with that step as "value". For example, stepIndex 4
            // writes 3 and opens guide 3. At step 1 it only finishes, and any other value does
            // nothing.
            if (stepIndex==1)
            {
                finish();
            }
            else if (stepIndex==2)
            {
                stepIndex = stepIndex-1;
                editor = sharedPreferences.edit();
                editor.putInt("a",stepIndex);
                // apply updates the in-memory preferences at once, so the relaunched instance
                // reads the new step in its onStart even before the write reaches disk.
                editor.apply();
                // Finishing first replaces this screen with the new instance instead of stacking
                // guides, so system back does not walk through earlier guides.
                finish();

                intent = new Intent(MemoryCard_notdetct.this,MemoryCard_notdetct.class);
                intent.putExtra("value",1);
                startActivity(intent);
            }

            else if (stepIndex==3)
            {
                stepIndex = stepIndex-1;
                editor = sharedPreferences.edit();
                editor.putInt("a",stepIndex);
                editor.apply();
                finish();

                intent = new Intent(MemoryCard_notdetct.this,MemoryCard_notdetct.class);
                intent.putExtra("value",2);
                startActivity(intent);
            }
            else if (stepIndex==4)
            {
                stepIndex = stepIndex-1;
                editor = sharedPreferences.edit();
                editor.putInt("a",stepIndex);
                editor.apply();
                finish();

                intent = new Intent(MemoryCard_notdetct.this,MemoryCard_notdetct.class);
                intent.putExtra("value",3);
                startActivity(intent);
            }
            else if (stepIndex==5)
            {
                stepIndex = stepIndex-1;
                editor = sharedPreferences.edit();
                editor.putInt("a",stepIndex);
                editor.apply();
                finish();

                intent = new Intent(MemoryCard_notdetct.this,MemoryCard_notdetct.class);
                intent.putExtra("value",4);
                startActivity(intent);
            }
            else if (stepIndex==6)
            {
                stepIndex = stepIndex-1;
                editor = sharedPreferences.edit();
                editor.putInt("a",stepIndex);
                editor.apply();
                finish();

                intent = new Intent(MemoryCard_notdetct.this,MemoryCard_notdetct.class);
                intent.putExtra("value",5);
                startActivity(intent);
            }
        });

        //Home Button
        home.setOnClickListener(v -> {
            // Home shares the back-press logic, so it can also show the purchase or rate dialog
            // instead of leaving right away.
            onBackPressed();
        });

        //Forword Button
        next.setOnClickListener(v -> {
            // Next moves one guide up and wraps around: stepIndex 5 writes 6 and opens guide 6,
            // while 6 writes 1 and opens guide 1. As with back, a stored 0 makes this do nothing.
            if (stepIndex==1)
            {
                stepIndex = stepIndex+1;
                editor = sharedPreferences.edit();
                editor.putInt("a",stepIndex);
                editor.apply();
                finish();

                intent = new Intent(MemoryCard_notdetct.this,MemoryCard_notdetct.class);
                intent.putExtra("value",2);
                startActivity(intent);
            }
            else if (stepIndex==2)
            {
                stepIndex = stepIndex+1;
                editor = sharedPreferences.edit();
                editor.putInt("a",stepIndex);
                editor.apply();
                finish();

                intent = new Intent(MemoryCard_notdetct.this,MemoryCard_notdetct.class);
                intent.putExtra("value",3);
                startActivity(intent);
            }
            else if (stepIndex==3)
            {
                stepIndex = stepIndex+1;
                editor = sharedPreferences.edit();
                editor.putInt("a",stepIndex);
                editor.apply();
                finish();

                intent = new Intent(MemoryCard_notdetct.this,MemoryCard_notdetct.class);
                intent.putExtra("value",4);
                startActivity(intent);
            }
            else if (stepIndex==4)
            {
                stepIndex = stepIndex+1;
                editor = sharedPreferences.edit();
                editor.putInt("a",stepIndex);
                editor.apply();
                finish();

                intent = new Intent(MemoryCard_notdetct.this,MemoryCard_notdetct.class);
                intent.putExtra("value",5);
                startActivity(intent);
            }
            else if (stepIndex==5)
            {
                stepIndex = stepIndex+1;
                editor = sharedPreferences.edit();
                editor.putInt("a",stepIndex);
                editor.apply();
                finish();

                intent = new Intent(MemoryCard_notdetct.this,MemoryCard_notdetct.class);
                intent.putExtra("value",6);
                startActivity(intent);
            }
            else if (stepIndex==6)
            {
                // Wraps to the first guide instead of going past the sixth, keeping the stored
                // step within 1 to 6.
                stepIndex = 1;
                editor = sharedPreferences.edit();
                editor.putInt("a",stepIndex);
                editor.apply();
                finish();

                intent = new Intent(MemoryCard_notdetct.this,MemoryCard_notdetct.class);
                intent.putExtra("value",1);
                startActivity(intent);
            }
        });

        imgtitle.setImageResource(R.drawable.pic);
        // Each case sets the title, two notes, four step captions with their screenshots and the
        // closing text. Guides 1 and 3 use the same screenshot set, as do guides 2 and 6; the
        // cases differ in title and closing string.
        switch (value) {

            case 1:
                tvtitle.setText("Recover Data even if your Memory Card is not detected:");
                tvnote1.setText("Use SD Adapter or Memory card reader for connecting your Device.");
                tvnote2.setText("If your data is not recovered in Deep search, then try specialized Signature Search Mode.");
                tvcase1.setText("Step 1: Run DDR Memory Card Data Recovery Software and Select Deep Search:");
                tvcase2.setText("Step 2: Select your Memory Card from Physical Drives list and continue:");
                tvcase3.setText("Step 3: Data Recovery is under Process:");
                tvcase4.setText("Step 4: Data recovered successfully as shown below.");
                tvlast.setText(R.string.tv3);
                imgcase1.setImageResource(R.drawable.deep1);
                imgcase2.setImageResource(R.drawable.deep2);
                imgcase3.setImageResource(R.drawable.deep3);
                imgcase4.setImageResource(R.drawable.deep4);
                // The "Note:" label is kept only in guides 1 and 3, which are also the only ones
                // with a second note set.
                tvnoter.setText("Note:");
                break;

            case 2:
                tvtitle.setText("In Case if you have accidentally deleted Memory Card Data:");
                tvnote1.setText("Use SD Adapter or Memory card reader for connecting your Device.");
                tvnote2.setText("");
                tvcase1.setText("Step1: Run DDR Memory Card Data Recovery Software and Select Basic search:");
                tvcase2.setText("Step 2: Select your Memory Card from Physical Drives list and continue:");
                tvcase3.setText("Step 3: DDR Data Recovery Software scanning your Memory Card for Data Recovery:");
                tvcase4.setText("Step 4: Your Data has been recovered successfully:");
                tvlast.setText(R.string.tv3);
                imgcase1.setImageResource(R.drawable.corrupt1);
                imgcase2.setImageResource(R.drawable.corrupt2);
                imgcase3.setImageResource(R.drawable.corrupt3);
                imgcase4.setImageResource(R.drawable.corrupt4);
                // Cleared together with tvnote2 so the label does not appear without note text.
                tvnoter.setText("");
                break;

            case 3:
                tvtitle.setText("Recover Formatted Memory Card Data Recovery:");
                tvnote1.setText("Use SD Adapter or Memory card reader for connecting your Device.");
                tvcase1.setText("Step 1: Run DDR Memory Card Data Recovery Software and Select Deep Search:");
                tvnote2.setText("If your data is not recovered in Deep search, then try specialized Signature Search Mode.");
                tvcase2.setText("Step 2: Select your Memory Card from Physical Drives list and continue:");
                tvcase3.setText("Step 3: Scanning is under Process:");
                tvcase4.setText("Step 4: Data recovered successfully by DDR Memory Card Recovery Software.");
                tvlast.setText(R.string.tv2);
                imgcase1.setImageResource(R.drawable.deep1);
                imgcase2.setImageResource(R.drawable.deep2);
                imgcase3.setImageResource(R.drawable.deep3);
                imgcase4.setImageResource(R.drawable.deep4);
                tvnoter.setText("Note:");
                break;

            case 4:
                tvtitle.setText("Recover your deleted Photos from Memory Card Storage Media:");
                tvnote1.setText("Use SD Adapter or Memory card reader for connecting your Device.");
                tvnote2.setText("");
                tvcase1.setText("Step 1: Run DDR Memory Card Data Recovery Software and Select Specialized Photo Search Mode:");
                tvcase2.setText("Step 2: Select your Memory Card from Physical Drives list and continue:");
                tvcase3.setText("Step 3: Browse the destination path where you want to save recovered Photos:");
                tvcase4.setText("Step 4: Software scanning your Memory Card for Photos recovery:");
                tvlast.setText(R.string.tv4);
                imgcase1.setImageResource(R.drawable.photo1);
                imgcase2.setImageResource(R.drawable.photo2);
                imgcase3.setImageResource(R.drawable.photo3);
                imgcase4.setImageResource(R.drawable.photo4);
                tvnoter.setText("");
                break;

            case 5:
                tvtitle.setText("Recover your deleted videos from Memory Card of your device:");
                tvnote1.setText("Use SD Adapter or Memory card reader for connecting your Device.");
                tvnote2.setText("");
                tvcase1.setText("Step 1: Run DDR Memory Card Data Recovery Software and Select Specialized Signature Search Mode:");
                tvcase2.setText("Step 2: Select your Memory Card from Physical Drives list and continue:");
                tvcase3.setText("Step 3: Select your video files format and Browse the path where you want to save recovered videos:");
                tvcase4.setText("Step 4: Software scanning your Memory Card for videos recovery:");
                tvlast.setText(R.string.tv5);
                imgcase1.setImageResource(R.drawable.signature1);
                imgcase2.setImageResource(R.drawable.signature2);
                imgcase3.setImageResource(R.drawable.signature3);
                imgcase4.setImageResource(R.drawable.signature4);
                tvnoter.setText("");
                break;

            case 6:
                tvtitle.setText("Corrupted Memory Card Data Recovery:");
                tvnote1.setText("Use SD Adapter or Memory card reader for connecting your Device.");
                tvnote2.setText("");
                tvcase1.setText("Step1: Run DDR Memory Card Data Recovery Software and Select Basic search:");
                tvcase2.setText("Step 2: Select your Memory Card from Physical Drives list and continue:");
                tvcase3.setText("Step 3: DDR Data Recovery Software scanning your Memory Card for Data Recovery:");
                tvcase4.setText("Step 4: Your Data has been recovered successfully:");
                tvlast.setText(R.string.tv6);
                imgcase1.setImageResource(R.drawable.corrupt1);
                imgcase2.setImageResource(R.drawable.corrupt2);
                imgcase3.setImageResource(R.drawable.corrupt3);
                imgcase4.setImageResource(R.drawable.corrupt4);
                tvnoter.setText("");
                break;

        }

        // Must run during onCreate: it creates mBillingClient, which onDestroy ends, and it later
        // replaces the placeholder buy handlers with ones that start the purchase flow.
        setupBillingClient1();

        buy = findViewById(R.id.buy);
        buy1 = findViewById(R.id.buy1);
        visitwebsite = findViewById(R.id.visitebsite);
        visitwebsite1 = findViewById(R.id.visitebsite1);
        expert = findViewById(R.id.expert);
        expert1 = findViewById(R.id.expert1);
        sendmail = findViewById(R.id.sendmail);
        sendmail1 = findViewById(R.id.sendmail1);

        // Both expert buttons store 2 under "Choosekey" in the "Choose" preferences and then open
        // Data_Recovery, so that screen starts with the value already written.
        expert.setOnClickListener(v -> {
            SharedPreferences getShared = getSharedPreferences("Choose", MODE_PRIVATE);
            SharedPreferences.Editor editor = getShared.edit();
            editor.putInt("Choosekey", 2);
            editor.apply();
            startActivity(new Intent(MemoryCard_notdetct.this, Data_Recovery.class));
        });

        expert1.setOnClickListener(v -> {
            SharedPreferences getShared = getSharedPreferences("Choose", MODE_PRIVATE);
            SharedPreferences.Editor editor = getShared.edit();
            editor.putInt("Choosekey", 2);
            editor.apply();
            startActivity(new Intent(MemoryCard_notdetct.this, Data_Recovery.class));
        });


        // Both buy buttons do nothing until the product details load in setupBillingClient1, which
        // then swaps in the real handlers; until then, taps are ignored.
        buy.setOnClickListener(v -> {
        });

        //Buy2
        buy1.setOnClickListener(v -> {
        });
        //Visitwebsite button
        visitwebsite.setOnClickListener(v -> {
            // Both website buttons open the same support-choice screen.
            Intent intent = new Intent(MemoryCard_notdetct.this, Choose_Bussiness_support.class);
            startActivity(intent);
        });

        //Visitwebsite2 button
        visitwebsite1.setOnClickListener(v -> {
            Intent intent = new Intent(MemoryCard_notdetct.this, Choose_Bussiness_support.class);
            startActivity(intent);
        });


        //Send Mail button
        sendmail.setOnClickListener(v -> {

            // Both mail buttons, and the share option in the purchase dialog, use sendmailtofrnd.
            sendmailtofrnd();
        });

        //Send Mail button2
        sendmail1.setOnClickListener(v -> {

            sendmailtofrnd();
        });


    }

    /**
     * Builds a plain-text share intent with a fixed subject and a body of recovery and ordering
     * instructions, and lets the user pick the sending app. EXTRA_EMAIL is given as an empty
     * string, so no recipient is filled in.
     */
    public void sendmailtofrnd() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_EMAIL, "");
        intent.putExtra(Intent.EXTRA_SUBJECT, "\tHow to Recover Data using Acme Data Recovery Software?");
        intent.putExtra(Intent.EXTRA_TEXT,
                "Here are the steps to recover lost data using Acme Data Recovery Software:\n" +
                        " \n" +
                        "1.       Download DDR Data Recovery Software from: https://www.acme.example\n" +
                        "2.       Connect your storage media to your computer (from which you want to recover your data)\n" +
                        "3.       Follow Recovery Steps as suggested by DDR Data Recovery Software\n" +
                        "4.       Save recovered Data to your computer.\n" +
                        " \n" +
                        "If you have not purchased the DDR Recovery Software yet, you can also order data recovery software online form following URL of our website:\n" +
                        " \n" +
                        "https://www.acme.example/shop/order-online.html\n" +
                        " \n" +
                        "You can choose any transaction currency on order form. Once your transaction is completed, you'll get FULL version download link instantly. You can find all Payment option on order from.\n" +
                        " \n" +
                        "It is onetime charge. Once installed, our software never expires.\n" +
                        " \n" +
                        "If you require any further assistance, please feel free to contact Acme Support Team at Email ID: support@acme.example");
        // createChooser forces the app picker to appear even when the user has a default handler
        // for sending text.
        startActivity(Intent.createChooser(intent, "send mail"));
    }

    /**
     * Shown from onBackPressed when rate is 2. setContentView is called after show so the custom
     * layout replaces the dialog's content once its window exists. The dialog cannot be cancelled,
     * so the user must press one of its buttons.
     */
    private void showRateUsDialog() {
        dialog = new AlertDialog.Builder(MemoryCard_notdetct.this).create();
        dialog.show();
        dialog.setContentView(R.layout.rateus);
        dialog.setCancelable(false);
        dialog.setTitle("");

        Button awesome = dialog.findViewById(R.id.bawesome);
        Button solve = dialog.findViewById(R.id.breason);
        Button leter = dialog.findViewById(R.id.blater);
        TextView text = dialog.findViewById(R.id.text);
        // The text and the "awesome" button behave the same. If the in-app review has not
        // completed (rate1 is 0), they start it. Otherwise they store rate 3, close the screen and
        // open the store page.
        text.setOnClickListener(v -> {
            if (rate1 == 0) {
                showRateApp();
                dialog.dismiss();
            } else {
                dialog.dismiss();
                // Storing 3 makes the rate == 2 check in onBackPressed fail on later visits.
                rate = 3;
                //Edit rate to 3 to not show dialog again
                pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("key", rate);
                editor.apply();
                // finish runs before the store intent, so the store page opens and this screen is
                // gone when the user comes back.
                finish();
                Uri uri = Uri.parse(applink);
                Intent Urlintent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(Urlintent);
            }
        });
        awesome.setOnClickListener(v -> {
            if (rate1 == 0) {
                showRateApp();
                dialog.dismiss();
            } else {
                dialog.dismiss();
                rate = 3;
                //Edit rate to 3 to not show dialog again
                pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("key", rate);
                editor.apply();
                finish();
                Uri uri = Uri.parse(applink);
                Intent Urlintent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(Urlintent);
            }
        });

        leter.setOnClickListener(v -> {
            // Storing 0 also stops the rate == 2 check from matching on later visits, unless "key"
            // is set to 2 again; the screen closes right away.
            rate = 0;
            pref = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("key", rate);
            editor.apply();
            finish();
            dialog.dismiss();
        });

        solve.setOnClickListener(v -> {
            dialog.dismiss();
            // "Solve" stores 3 and opens the support-choice screen, but unlike the other options
            // it leaves this activity open behind it.
            rate = 3;
            //Edit rate to 3 to not show dialog again
            pref = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("key", rate);
            editor.apply();
            Intent reason = new Intent(MemoryCard_notdetct.this, Choose_Bussiness_support.class);
            startActivity(reason);
        });
    }


    /**
     * Requests review info from the Play review manager and, if that works, launches the review
     * flow. When the flow task completes, key1 is stored as 3 on success or 0 otherwise, and the
     * screen finishes. If the request itself fails, key1 is stored as 0 and the screen stays open.
     */
    public void showRateApp() {


        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(requestTask -> {
            if (requestTask.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = requestTask.getResult();
                // A successful flow task only shows that the flow ran to its end, so the stored 3
                // does not tell whether the user actually left a review.
                Task<Void> flow = manager.launchReviewFlow(MemoryCard_notdetct.this, reviewInfo);
                flow.addOnCompleteListener(flowTask -> {
                    if (flowTask.isSuccessful()) {
                        rate1 = 3;
                    } else {
                        rate1 = 0;
                    }
                    pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("key1", rate1);
                    editor.apply();
                    finish();
                });

            } // There was some problem, log or handle the error code.

            else {
                rate1 = 0;
                pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("key1", rate1);
                editor.apply();
            }

        });


    }

    @Override
    public void onPause() {
        // The banner is paused, resumed and destroyed along with the activity so it stops loading
        // and refreshing while the screen is not active.
        if (mAdView2 != null) {
            mAdView2.pause();
        }
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView2 != null) {
            mAdView2.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView2 != null) {
            mAdView2.destroy();
        }
        // This expects setupBillingClient1 to have run in onCreate; only the current client is
        // ended, because the setup methods end each earlier one when they replace it.
        mBillingClient.endConnection();
        super.onDestroy();
    }

    /**
     * Builds a client that allows pending purchases and reports to this activity, then connects.
     * Only after a successful setup does it query details for the single in-app product. Once the
     * details arrive, it gives both buy buttons handlers that start the purchase flow. A lost
     * connection is ignored and not retried.
     */
    private void setupBillingClient1() {
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    loadAllSKUs();

                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }

            public void loadAllSKUs() {

                List<String> skuList = new ArrayList<>();
                skuList.add("memory.card");

                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                mBillingClient.querySkuDetailsAsync(params.build(), (billingResult, list) -> {

                    // Both checks must pass before the buttons are bound; otherwise they keep
                    // their do-nothing handlers.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {

                        buy.setOnClickListener(v -> {

                            try {
                                // The query names one product, so the first details entry is the
                                // one the purchase flow uses.
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(list.get(0))
                                        .build();

                                BillingResult responseCode = mBillingClient.launchBillingFlow(MemoryCard_notdetct.this, flowParams);
                                int x = responseCode.getResponseCode();
                            } catch (IllegalStateException e) {
                                Log.d("a", "a");
                                Toast.makeText(MemoryCard_notdetct.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }


                        });

                        buy1.setOnClickListener(v -> {

                            try {
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(list.get(0))
                                        .build();

                                BillingResult responseCode = mBillingClient.launchBillingFlow(MemoryCard_notdetct.this, flowParams);
                                int x = responseCode.getResponseCode();
                            } catch (IllegalStateException e) {
                                Log.d("a", "a");
                                Toast.makeText(MemoryCard_notdetct.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }


                        });
                    }
                });
            }
        });
    }


    /**
     * Ends the current connection and builds a fresh client. When setup finishes, it queries
     * details for the given product id and starts the purchase flow for the first result as soon
     * as they arrive, with no button press in between.
     */
    public void setupBillingClient(String SKU) {
        mBillingClient.endConnection();
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                List<String> skuList = new ArrayList<>();
                skuList.add(SKU);

                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                mBillingClient.querySkuDetailsAsync(params.build(), (billingResult1, list) -> {

                    if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {

                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(list.get(0))
                                .build();

                        BillingResult responseCode = mBillingClient.launchBillingFlow(MemoryCard_notdetct.this, flowParams);
                    }
                });
            }

        @Override
        public void onBillingServiceDisconnected() {

        }
    });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

        // On success, this does three things. It starts an async query of owned in-app purchases,
        // and that query stores each one's first product id under "order", so the last purchase
        // listed is the one kept. It writes the order flag and info text at once. Then it consumes
        // every purchase in the update.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                    .setProductType("inapp")
                    .build(), (billingResult1, list1) -> {
                if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK && list1 != null) {

                    for (Purchase purchase : list1) {
                        String sku = purchase.getProducts().get(0);
                        orderId = sku;
                        sp.edit().putString("order", orderId).apply();
                    }
                }
            });

            // These writes do not wait for the query above, so the "order" value read just after
            // can still be the one stored before this purchase, or the blank default.
            SharedPreferences.Editor pref = sp.edit();
            pref.putBoolean("isorder", true);
            pref.putString("info" , "you need to email this order number to our support team.Please press following Button to send us your order number :-");
            pref.apply();
            orderId = sp.getString("order", " ");

            // Each purchase delivered with the update goes to handlePurchase; a null list skips
            // consumption.
            if (list != null) {
                for (Purchase purchase : list) {
                    handlePurchase(purchase);
                }
            }

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d("a", "a");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Log.d("a", "a");
        }
    }


    /**
     * Consumes only purchases in the PURCHASED state, so pending ones are left alone. Consuming
     * makes the same in-app product purchasable again, and the result is only logged.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = (billingResult, purchaseToken) -> {

                Log.i(TAG, billingResult.getDebugMessage());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.d("a", "a");
                }
            };

            mBillingClient.consumeAsync(consumeParams, listener);
        }
    }


    /**
     * Shows the purchase prompt with a transparent window background and rebuilds the billing
     * client through setupBillingClient2. "Get it" is stored in clicktext so the async
     * product-details callback can rebind it. Until the details arrive, tapping it only dismisses
     * the dialog.
     */
    public void showPurchase() {
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setContentView(R.layout.purchase_optins);
        dialog.setCancelable(false);
        dialog.setTitle("");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView cancle = dialog.findViewById(R.id.cancel);
        TextView getit = dialog.findViewById(R.id.getit);
        TextView notnow = dialog.findViewById(R.id.notnow);
        TextView sendfriend = dialog.findViewById(R.id.sendfriend);
        TextView visitwebsite = dialog.findViewById(R.id.visit);


        setupBillingClient2();
        visitwebsite.setOnClickListener(v -> {
            Intent intent = new Intent(MemoryCard_notdetct.this, Choose_Bussiness_support.class);
            startActivity(intent);
            dialog.dismiss();
        });


        clicktext = getit;

        getit.setOnClickListener(v -> {
            // clicktext is the same view as getit, so this handler replaces itself with one that
            // only dismisses the dialog.
            clicktext.setOnClickListener(v1 -> dialog.dismiss());
            dialog.dismiss();
        });


        sendfriend.setOnClickListener(v -> {
            sendmailtofrnd();
            dialog.dismiss();
        });

        notnow.setOnClickListener(v -> dialog.dismiss());

        cancle.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Holds the "get it" view from the latest purchase dialog; the details callback in
     * setupBillingClient2 attaches the purchase-flow handler to it.
     */
    TextView clicktext;
    /**
     * Like setupBillingClient1, but it ends the current connection first. When the product details
     * load, it binds clicktext to dismiss the dialog and start the purchase flow. It must be
     * called after clicktext is assigned, or the callback cannot bind the handler.
     */
    public void setupBillingClient2() {
        mBillingClient.endConnection();
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    loadAllSKUs();

                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }

            public void loadAllSKUs() {

                List<String> skuList = new ArrayList<>();
                skuList.add("memory.card");

                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                mBillingClient.querySkuDetailsAsync(params.build(), (billingResult, list) -> {

                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {

                        clicktext.setOnClickListener(v -> {

                            dialog.dismiss();
                            try {
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(list.get(0))
                                        .build();

                                BillingResult responseCode = mBillingClient.launchBillingFlow(MemoryCard_notdetct.this, flowParams);
                                int x = responseCode.getResponseCode();
                            } catch (IllegalStateException e) {
                                Log.d("a", "a");
                                Toast.makeText(MemoryCard_notdetct.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        });
    }


    @Override
    protected void onStart() {

        super.onStart();
        // Reloading on every start keeps stepIndex in step with the value written by the instance
        // that launched this one.
        sharedPreferences = getSharedPreferences("flag",MODE_PRIVATE);
        stepIndex = sharedPreferences.getInt("a",0);
    }

    /**
     * Checks three cases in order. If no order is recorded and the counter is at 2, it resets the
     * counter to 0 and shows the purchase dialog. Otherwise, if rate is 2, it shows the rate
     * dialog. Otherwise it shows the interstitial or finishes. The two dialog paths do not finish
     * the screen themselves; only some of their buttons do.
     */
    @Override
    public void onBackPressed() {

        if (isorder == false && mypurchasevalue == 2) {
            // The reset comes before the dialog so it appears once per counter cycle; the next two
            // visits move the counter back through 1 to 2.
            mypurchasevalue = 0;
            SharedPreferences.Editor edit = sp.edit();
            edit.putInt("mypurchasevalue", 0);
            edit.apply();
            showPurchase();
        }

        else if (rate == 2) {
            showRateUsDialog();
        } else
            {
            showInterstitial();
        }
    }


    /**
     * Shows the preloaded interstitial, whose dismiss and failure callbacks finish the screen; if
     * no ad is loaded, it finishes right away.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            finish();

        }
    }
    /**
     * Loads an interstitial with the ad unit id from resources. On load, it keeps the ad and
     * attaches callbacks that clear the reference and finish the screen when the ad is dismissed
     * or fails to show. On a load failure, the reference stays null, so exiting just finishes.
     */
    public void loadAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // Registered before any show call so dismissal always ends the screen,
                        // which keeps exit working whichever way the ad closes.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                                finish();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("MainActivity", loadAdError.getMessage());
                        // Leaving the reference null makes showInterstitial fall back to finishing
                        // directly.
                        mInterstitialAd = null;
                    }
                });
    }


}
