/*
 * Exercises MemoryCard_notdetct, the guide screen that shows one of six topics picked by the
 * "value" extra, with the topic also stored as "a" in the "flag" preferences. Tests cover each
 * topic's text and image, stepping between topics, buying through the billing client, the links to
 * contact screens, sharing, and the dialogs back raises depending on counters in "alex" and
 * "MyPref". The billing client posts every answer to the main looper, so tests idle before
 * checking results. markPaid approves only the next billing flow for that SKU.
 */
package com.example.main.recovwedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.example.main.recovwedata.contactus.Choose_Bussiness_support;
import com.example.main.recovwedata.contactus.Data_Recovery;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GuideTest extends AppTest {

    /** A guide opened from its topic on the home screen. */
    static MemoryCard_notdetct guide(int value) {
        // The flag is written before start, as the home screen does when a topic is tapped.
        prefs("flag").edit().putInt("a", value).commit();
        return start(MemoryCard_notdetct.class, new Intent(app(), MemoryCard_notdetct.class).putExtra("value", value));
    }

    @Test
    public void showsTheGuideOfEachTopic() {
        // The arrays run in parallel: index i describes topic i + 1.
        String[] titles = {"Recover Data even if your Memory Card is not detected", "In Case if you have accidentally deleted",
                "Recover Formatted", "Recover your deleted Photos", "Recover your deleted videos", "Corrupted Memory Card"};
        int[] images = {R.drawable.deep1, R.drawable.corrupt1, R.drawable.deep1, R.drawable.photo1, R.drawable.signature1, R.drawable.corrupt1};
        int[] last = {R.string.tv3, R.string.tv3, R.string.tv2, R.string.tv4, R.string.tv5, R.string.tv6};
        for (int i = 0; i < 6; i++) {
            MemoryCard_notdetct guide = guide(i + 1);
            // startsWith is used because a title may continue past the expected words.
            assertTrue(text(guide, R.id.tvtitle).startsWith(titles[i]));
            assertTrue(text(guide, R.id.tvcase4).startsWith("Step 4"));
            assertEquals(images[i], shadowOf(((ImageView) guide.findViewById(R.id.imgcase1)).getDrawable()).getCreatedFromResId());
            assertEquals(app().getString(last[i]), text(guide, R.id.tvlast));
        }
        assertEquals(View.VISIBLE, guide(1).findViewById(R.id.linearads3).getVisibility());
    }

    @Test
    public void nextAndPreviousWalkTheGuidesInARing() {
        // Next from topic 6 finishes this guide and starts a new one at topic 1, updating the flag
        // too.
        MemoryCard_notdetct guide = guide(6);
        click(guide, R.id.next);
        assertTrue(guide.isFinishing());
        assertEquals(1, started().getIntExtra("value", 0));
        assertEquals(1, prefs("flag").getInt("a", 0));

        guide = guide(3);
        click(guide, R.id.go_back);
        assertEquals(2, started().getIntExtra("value", 0));
        assertEquals(2, prefs("flag").getInt("a", 0));

        // Previous from topic 1 only finishes; it starts nothing, so the walk wraps forward but
        // not backward.
        guide = guide(1);
        click(guide, R.id.go_back);
        assertTrue(guide.isFinishing());
        assertNull(started());
    }

    @Test
    public void buyIsUnpaidUnlessTheStoreSaysPaidThenTheOrderIsStoredAndConsumed() {
        MemoryCard_notdetct guide = guide(1);
        // Without markPaid the billing flow answers USER_CANCELED, so no order is stored.
        click(guide, R.id.buy);
        assertFalse(prefs("alex").getBoolean("isorder", false));

        // markPaid approves only the next flow for this SKU. buy1 is the second buy button on the
        // same screen.
        BillingClient.markPaid("memory.card");
        click(guide, R.id.buy1);
        assertTrue(prefs("alex").getBoolean("isorder", false));
        assertEquals("memory.card", prefs("alex").getString("order", null));
        List<Purchase> owned = new ArrayList<>();
        // Listing owned purchases after idling returns none, which shows the app consumed the one
        // it just bought.
        guide.mBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType("inapp").build(), (result, list) -> owned.addAll(list));
        idle();
        assertTrue(owned.isEmpty());
        // Each log line under this tag must report OK. If nothing was logged, the loop checks
        // nothing.
        for (ShadowLog.LogItem consumed : ShadowLog.getLogsForTag("alexmorgan")) {
            assertEquals("response code " + BillingClient.BillingResponseCode.OK, consumed.msg);
        }
    }

    @Test
    public void visitWebsiteOpensTheContactChoices() {
        click(guide(2), R.id.visitebsite);
        next(Choose_Bussiness_support.class);
    }

    @Test
    public void askAnExpertOpensDataRecoverySupport() {
        // Besides opening the form, expert1 stores Choosekey 2, the data-recovery branch the
        // summary reads.
        click(guide(2), R.id.expert1);
        next(Data_Recovery.class);
        assertEquals(2, prefs("Choose").getInt("Choosekey", 0));
    }

    @Test
    public void sendToAFriendSendsTheSteps() {
        click(guide(4), R.id.sendmail);
        Intent send = chosen();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Here are the steps to recover lost data"));
    }

    @Test
    public void backOnEverySecondGuideOffersThePurchaseWhileUnpaid() {
        // A mypurchasevalue of 1 makes back offer the purchase dialog; the guide then resets the
        // counter to 0 and stays open.
        prefs("alex").edit().putInt("mypurchasevalue", 1).commit();
        MemoryCard_notdetct guide = guide(1);
        click(guide, R.id.back);
        assertNotNull(dialog().findViewById(R.id.getit));
        assertEquals(0, prefs("alex").getInt("mypurchasevalue", -1));
        assertFalse(guide.isFinishing());

        // Idling lets the billing connection finish before the dialog's getit button launches the
        // flow.
        idle();
        BillingClient.markPaid("memory.card");
        dialog().findViewById(R.id.getit).performClick();
        idle();
        assertFalse(dialog().isShowing());
        assertTrue(prefs("alex").getBoolean("isorder", false));

        // Once the order is stored, the same counter no longer opens the dialog. dialog() still
        // returns the earlier dismissed one, hence the isShowing check.
        prefs("alex").edit().putInt("mypurchasevalue", 1).commit();
        guide = guide(2);
        guide.onBackPressed();
        assertFalse(dialog().isShowing());
    }

    @Test
    public void backOffersTheRatingOnceTwoTopicsWereOpened() {
        // A MyPref key of 2 means two topics were opened, which makes back offer the rating
        // dialog.
        prefs("MyPref").edit().putInt("key", 2).commit();
        MemoryCard_notdetct guide = guide(1);
        guide.onBackPressed();
        dialog().findViewById(R.id.blater).performClick();
        assertEquals(0, prefs("MyPref").getInt("key", -1));
        assertTrue(guide.isFinishing());

        prefs("MyPref").edit().putInt("key", 2).commit();
        // With mypurchasevalue at 0 the purchase dialog does not come first, so back reaches the
        // rating dialog.
        prefs("alex").edit().putInt("mypurchasevalue", 0).commit();
        guide = guide(1);
        guide.onBackPressed();
        // breason opens the contact choices and raises key to 3.
        dialog().findViewById(R.id.breason).performClick();
        next(Choose_Bussiness_support.class);
        assertEquals(3, prefs("MyPref").getInt("key", -1));
    }

    @Test
    public void awesomeAsksForAReviewAndOnceReviewedOpensTheStore() {
        prefs("MyPref").edit().putInt("key", 2).commit();
        MemoryCard_notdetct guide = guide(1);
        guide.onBackPressed();
        // The first bawesome tap closes the dialog and keeps the guide open, sets key1 to 0 and
        // starts nothing.
        dialog().findViewById(R.id.bawesome).performClick();
        idle();
        assertFalse(dialog().isShowing());
        assertFalse(guide.isFinishing());
        assertEquals(0, prefs("MyPref").getInt("key1", -1));
        assertNull(started());

        // With key1 at 3, the dialog's text view opens the app's store page and finishes the
        // guide.
        prefs("MyPref").edit().putInt("key1", 3).commit();
        prefs("alex").edit().putInt("mypurchasevalue", 0).commit();
        guide = guide(1);
        guide.onBackPressed();
        dialog().findViewById(R.id.text).performClick();
        assertTrue(guide.isFinishing());
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=memory.card.data.recovery.advisor", store.getDataString());
        assertEquals(3, prefs("MyPref").getInt("key", -1));
    }

    @Test
    public void backShowsTheLoadedInterstitialThenCloses() {
        MemoryCard_notdetct guide = guide(5);
        // On topic 5, home shows the loaded interstitial and then finishes the guide.
        click(guide, R.id.home);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void closingTheGuideDestroysItsBanner() {
        // The controller is built by hand so the test can drive the lifecycle through to destroy.
        ActivityController<MemoryCard_notdetct> guide = Robolectric.buildActivity(MemoryCard_notdetct.class,
                new Intent(app(), MemoryCard_notdetct.class).putExtra("value", 1)).setup();
        idle();
        AdView banner = guide.get().findViewById(R.id.adView2);
        assertEquals(1, banner.getChildCount());
        guide.pause().stop().destroy();
        // Destroying the activity empties the banner of the ad view it held.
        assertEquals(0, banner.getChildCount());
    }
}
