/*
 * Starts RecoverActivity, the home screen, and checks where each tap leads: the six topic rows
 * open the guide with their topic number, and the share buttons wrap text intents in a chooser.
 * The remaining buttons open the about, order-details and contact screens. Some taps also write
 * preferences that other screens read, such as the flag topic, the MyPref rating counter and the
 * Choose branch. Back on home and a notification extra at start open other screens.
 */
package com.example.main.recovwedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.main.recovwedata.contactus.Choose_Bussiness_support;
import com.example.main.recovwedata.contactus.Email_order_Details;
import com.example.main.recovwedata.contactus.Support_Enquiry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    @Test
    public void eachTopicOpensItsGuideAndTheFirstTwoTapsRaiseTheRatingKey() {
        RecoverActivity home = start(RecoverActivity.class);
        int[] topics = {R.id.tvmemorycard, R.id.tvaccidently, R.id.tvformatted,
                R.id.tverasephoto, R.id.tvvideorecover, R.id.tvcurruptmemory};
        // The rating key rises to 1 on the first topic tap and to 2 on the second, then stays at 2
        // however many more topics are opened.
        int[] keys = {1, 2, 2, 2, 2, 2};
        for (int i = 0; i < topics.length; i++) {
            click(home, topics[i]);
            Intent guide = started();
            assertEquals(MemoryCard_notdetct.class.getName(), guide.getComponent().getClassName());
            // Topic i + 1 is both sent as the "value" extra and stored as "a" in "flag".
            assertEquals(i + 1, guide.getIntExtra("value", 0));
            assertEquals(i + 1, prefs("flag").getInt("a", 0));
            assertEquals(keys[i], prefs("MyPref").getInt("key", 0));
        }
    }

    @Test
    public void shareSendsThePlayLink() {
        click(start(RecoverActivity.class), R.id.share);
        Intent send = chosen();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the ending is fixed: the text closes with the app's store link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=memory.card.data.recovery.advisor"));
    }

    @Test
    public void shareStepsSendsTheRecoverySteps() {
        click(start(RecoverActivity.class), R.id.ShareSteps);
        Intent send = chosen();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Here are the steps to recover lost data"));
    }

    @Test
    public void aboutShowsTheAboutTextAndBackClosesIt() {
        click(start(RecoverActivity.class), R.id.imgabout);
        Aboutus about = next(Aboutus.class);
        assertShows(about, R.string.about_text);
        about.onBackPressed();
        assertTrue(about.isFinishing());
    }

    @Test
    public void consultAnExpertOpensSoftwareSupportAsAnExpertRequest() {
        // Choosekey starts at 4 so the test can see the expert button overwrite it with 2.
        prefs("Choose").edit().putInt("Choosekey", 4).commit();
        click(start(RecoverActivity.class), R.id.expert);
        next(Support_Enquiry.class);
        assertEquals(2, prefs("Choose").getInt("Choosekey", 0));
    }

    @Test
    public void orderDetailsOpensTheOrderForm() {
        click(start(RecoverActivity.class), R.id.tvonline);
        next(Email_order_Details.class);
    }

    @Test
    public void contactUsOpensTheContactChoices() {
        click(start(RecoverActivity.class), R.id.tvcontact);
        next(Choose_Bussiness_support.class);
    }

    @Test
    public void backOpensThePrivacyPolicyWhoseExitLeavesTheApp() {
        // Back on home opens PrivacyPolicy rather than closing the app. Back on the policy, or its
        // exit button, finishes it.
        start(RecoverActivity.class).onBackPressed();
        PrivacyPolicy policy = next(PrivacyPolicy.class);
        assertShows(policy, R.string.privacy_text);
        policy.onBackPressed();
        assertTrue(policy.isFinishing());

        policy = start(PrivacyPolicy.class);
        assertFalse(policy.isFinishing());
        click(policy, R.id.exit);
        assertTrue(policy.isFinishing());
    }

    @Test
    public void startFromTheNotificationOpensYouTube() {
        // Extra "mynoti" makes home open the channel page at once and store false under "noti" in
        // MyPref.
        start(RecoverActivity.class, new Intent(app(), RecoverActivity.class).putExtra("mynoti", 1));
        Intent youtube = started();
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        assertEquals("https://www.youtube.com/ExampleChannel", youtube.getDataString());
        assertFalse(prefs("MyPref").getBoolean("noti", true));
    }

    /**
     * Counts the views in the window whose text contains the string; exactly one must match.
     */
    private static void assertShows(Activity activity, int text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, app().getString(text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }
}
