/*
 * Drives the contact-us screens under Robolectric the way a user would. Each flow starts a screen,
 * types into fields, taps Next and follows the intent the app sent to the next screen. It ends on
 * the summary, whose Send button opens a chooser around a mailto e-mail. Other tests start one
 * form directly to check three things: a blank field keeps the form and raises the "Fill your
 * Details" dialog, back on a second page returns to the first before finishing, and the summary
 * builds its rows from shared preferences written earlier. Preferences persist within a test, so
 * the order of writes before each start matters.
 */
package com.example.main.recovwedata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.example.main.recovwedata.contactus.Business_Enquiry;
import com.example.main.recovwedata.contactus.Choose_Bussiness_support;
import com.example.main.recovwedata.contactus.Data_Recovery;
import com.example.main.recovwedata.contactus.Details;
import com.example.main.recovwedata.contactus.Email_order_Details;
import com.example.main.recovwedata.contactus.Enquiry_message;
import com.example.main.recovwedata.contactus.FeedBack;
import com.example.main.recovwedata.contactus.SendAllDetails;
import com.example.main.recovwedata.contactus.Support_Enquiry;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Inherits the start, next, click and type helpers from AppTest. Every click idles the main
 * looper, so work the app posts is done before the next assertion runs.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactTest extends AppTest {

    /** Send on the summary: the e-mail to support, its body returned. */
    static String send(SendAllDetails summary) {
        click(summary, R.id.SendLayout);
        // chosen() asserts that the started intent is a chooser and unwraps the intent inside it,
        // so a Send that skipped the chooser fails here.
        Intent mail = chosen();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mailto URI carries no address; the recipient travels in EXTRA_EMAIL as an array, and
        // the check compares the whole array with a single entry.
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"support@helpdesk.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject is the same for every flow, so only the returned body tells the flows apart.
        assertEquals("User Enquiry From App:Memory Card Data Recovery", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        return mail.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void businessEnquiryEndsInAnEmail() {
        // The Business radio leads to Business_Enquiry, whose Affiliated tile opens FeedBack
        // showing a fixed request sentence in place of the feedback prompt.
        click(start(Choose_Bussiness_support.class), R.id.BusinessRadioButton);
        click(next(Business_Enquiry.class), R.id.AffiliatedLayout);
        FeedBack message = next(FeedBack.class);
        assertEquals("I want to sell your products and want to earn commission", text(message, R.id.TextView));
        type(message, R.id.ExtraTextEdit, "I run a phone shop");
        click(message, R.id.FeedBackNextLayout);
        SendAllDetails summary = next(SendAllDetails.class);
        // The expected name keeps its leading space, exactly as the summary view shows it.
        assertEquals(" Affiliated sign up Request", text(summary, R.id.SWName));
        assertEquals("I run a phone shop", text(summary, R.id.SWIssue));
        // The check uses endsWith because the body opens with text this test does not pin down.
        assertTrue(send(summary).endsWith("Support Request for: Affiliated sign up Request\n\nEnquiry details:\nI run a phone shop"));
    }

    @Test
    public void dataRecoverySupportEndsInAnEmail() {
        // The Support radio opens Data_Recovery, a two-page form. category3 selects Memory Card,
        // the first Next turns to the brand and capacity page, and the second Next leaves the
        // screen.
        click(start(Choose_Bussiness_support.class), R.id.SupportRadioButton);
        Data_Recovery storage = next(Data_Recovery.class);
        click(storage, R.id.category3);
        click(storage, R.id.IssuesNextLayout);
        type(storage, R.id.ExtraTextEdit2, "SanDisk Ultra");
        type(storage, R.id.ExtraTextEdit3, "64 GB");
        click(storage, R.id.IssuesNextLayout2);
        // Details collects the data-loss story and the error message before handing on to the
        // enquiry screen.
        Details details = next(Details.class);
        type(details, R.id.ExtraTextEdit1, "Formatted by the camera");
        type(details, R.id.ExtraTextEdit2, "Card not formatted");
        click(details, R.id.IssuesNextLayout);
        Enquiry_message order = next(Enquiry_message.class);
        // Coming from Details, Enquiry_message opens already on its order page, so the order id is
        // typed without passing the issue page.
        assertEquals(View.VISIBLE, order.findViewById(R.id.OrderLayout).getVisibility());
        type(order, R.id.OrderExtraTextEdit, "ORD-1");
        click(order, R.id.OrderNextLayout);
        SendAllDetails summary = next(SendAllDetails.class);
        // Each answer gets its own summary view. The body repeats them in the order the forms
        // asked, each under its own heading.
        assertEquals("Data Recovery", text(summary, R.id.SWName));
        assertEquals("Memory Card", text(summary, R.id.SWIssue));
        assertEquals("Card not formatted", text(summary, R.id.SWIssue10));
        assertEquals("ORD-1", text(summary, R.id.SWOrder));
        assertTrue(send(summary).endsWith("Support Request for:\nData Recovery\n\n Type of storage:\nMemory Card\n\n Brand/Model: SanDisk Ultra"
                + "\n\nStorage capacity: 64 GB\n\nData loss details:\nFormatted by the camera\n\nError message:\nCard not formatted\n\nOrder Id: ORD-1"));
    }

    @Test
    public void softwareSupportEndsInAnEmail() {
        // The home screen's expert button opens Support_Enquiry. Its Password tile leads to
        // Enquiry_message, where the issue page and then the order page live in the same activity.
        click(start(RecoverActivity.class), R.id.expert);
        click(next(Support_Enquiry.class), R.id.PasswordLayout);
        Enquiry_message enquiry = next(Enquiry_message.class);
        type(enquiry, R.id.ExtraTextEdit, "Forgot my PDF password");
        click(enquiry, R.id.IssuesNextLayout);
        type(enquiry, R.id.OrderExtraTextEdit, "ORD-2");
        click(enquiry, R.id.OrderNextLayout);
        SendAllDetails summary = next(SendAllDetails.class);
        // SWName1 holds the label and SWName holds the chosen software.
        assertEquals("Software Name:", text(summary, R.id.SWName1));
        assertEquals(" Password Recovery", text(summary, R.id.SWName));
        assertTrue(send(summary).endsWith("Support Request for: Password Recovery\n\n Issue Details:\nForgot my PDF password\n\nOrder Id:ORD-2"));
    }

    @Test
    public void feedbackEndsInAnEmail() {
        // Reached through the Feedback radio, FeedBack shows its generic header rather than the
        // affiliate sentence seen in the business flow.
        click(start(Choose_Bussiness_support.class), R.id.FeedBackRadioButton);
        FeedBack feedback = next(FeedBack.class);
        assertEquals("Feedback or suggestion", text(feedback, R.id.HeaderText));
        type(feedback, R.id.ExtraTextEdit, "Add more guides");
        click(feedback, R.id.FeedBackNextLayout);
        SendAllDetails summary = next(SendAllDetails.class);
        assertEquals("Feedback or Suggestion: ", text(summary, R.id.SWIssue1));
        assertTrue(send(summary).endsWith("Feedback or suggestion:\nAdd more guides"));
    }

    @Test
    public void queryRelatedToPurchaseEndsInAnEmail() {
        // QueryRelated goes straight to Enquiry_message, with no second choice screen.
        click(start(Choose_Bussiness_support.class), R.id.QueryRelated);
        Enquiry_message enquiry = next(Enquiry_message.class);
        type(enquiry, R.id.ExtraTextEdit, "Which version should I buy?");
        click(enquiry, R.id.IssuesNextLayout);
        // NoRB answers that nothing was bought, so no order id is typed. A fixed sentence takes
        // its place in both the summary and the body.
        click(enquiry, R.id.NoRB);
        click(enquiry, R.id.OrderNextLayout);
        SendAllDetails summary = next(SendAllDetails.class);
        assertEquals("Query related to Purchase", text(summary, R.id.SWName));
        assertEquals("No, I have not purchased yet.", text(summary, R.id.SWOrder));
        assertTrue(send(summary).endsWith("Enquiry for:Query related to Purchase\n\n Issue Details:\nWhich version should I buy?"
                + "\n\nOrder Id:No, I have not purchased yet."));
    }

    @Test
    public void orderDetailsWithThePickedDateEndInAnEmail() {
        // Email_order_Details asks for the order first and the issue second, the reverse of
        // Enquiry_message.
        Email_order_Details form = start(Email_order_Details.class);
        type(form, R.id.OrderExtraTextEdit, "ORD-3");
        click(form, R.id.DateImg);
        // DateImg opens a DatePickerDialog. The test sets the date and presses the positive button
        // as a user would, then idles so the app's listener fills the field.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month index 10 is written as November. The field
        // shows a two-digit day and the full month name.
        picker.updateDate(2026, 10, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("03-November-2026", text(form, R.id.DateExtraTextEdit));
        click(form, R.id.OrderNextLayout);
        type(form, R.id.ExtraTextEdit, "No download link");
        click(form, R.id.IssuesNextLayout);
        SendAllDetails summary = next(SendAllDetails.class);
        // The summary reads back the date the form saved, in the same text format.
        assertEquals("03-November-2026", text(summary, R.id.SWDate));
        assertTrue(send(summary).endsWith("Issue Details:\nNo download link\n\nOrder Id:ORD-3\n\nDate of Purchase:03-November-2026"));
    }

    @Test
    public void nextWithAnEmptyFieldAsksForIt() {
        // Started bare, FeedBack has no earlier choice and its message field is empty.
        Activity feedback = start(FeedBack.class);
        click(feedback, R.id.FeedBackNextLayout);
        // Besides the dialog's title and message, assertAsked checks that no activity was started.
        assertAsked("Please type your message");
    }

    @Test
    public void storageFormAsksForTheOtherTypeThenForModelAndCapacity() {
        Data_Recovery storage = start(Data_Recovery.class);
        // The storage form writes a type into the "storageType" preferences file as it opens; the
        // test keeps that value to compare.
        String otherByDefault = prefs("storageType").getString("storageType", null);
        click(storage, R.id.category5);
        // Tapping category5 leaves the stored type as it was on open, so the form starts with that
        // category already selected.
        assertEquals(otherByDefault, prefs("storageType").getString("storageType", null));
        // With that category chosen and its text field blank, Next refuses to turn the page.
        click(storage, R.id.IssuesNextLayout);
        assertAsked("Please select any type of storage");
        type(storage, R.id.ExtraTextEdit, "Camera card");
        click(storage, R.id.IssuesNextLayout);
        // Only the brand is typed and the capacity is left blank, so the second page asks.
        type(storage, R.id.ExtraTextEdit2, "SanDisk");
        click(storage, R.id.IssuesNextLayout2);
        assertAsked("Please enter your details");
    }

    @Test
    public void detailsFormAsksForTheErrorMessageOnlyWhenThereWasOne() {
        Details details = start(Details.class);
        // With both fields blank, Next asks.
        click(details, R.id.IssuesNextLayout);
        assertAsked("Please enter details");
        type(details, R.id.ExtraTextEdit1, "Dropped the phone");
        // With only the story typed, Next still asks, because the error-message field is showing
        // and empty.
        click(details, R.id.IssuesNextLayout);
        assertAsked("Please enter details");
        // category2 hides the error-message field, after which Next passes with the story alone.
        click(details, R.id.category2);
        assertEquals(View.GONE, details.findViewById(R.id.IssuesEditTextLayout2).getVisibility());
        click(details, R.id.IssuesNextLayout);
        // The enquiry screen receives extra "in" set to 1 and, as the next assertion checks, no
        // error text is saved.
        assertEquals(1, next(Enquiry_message.class).getIntent().getIntExtra("in", 0));
        assertEquals(null, prefs("storageType").getString("error", null));
    }

    @Test
    public void enquiryFormAsksForTheIssueThenForTheOrderIdOfAPurchase() {
        Enquiry_message enquiry = start(Enquiry_message.class);
        click(enquiry, R.id.IssuesNextLayout);
        assertAsked("Please enter your message");
        type(enquiry, R.id.ExtraTextEdit, "Crashes on start");
        click(enquiry, R.id.IssuesNextLayout);
        // Past the issue page, Next on the order page with neither an id nor the not-purchased
        // answer asks for the id.
        click(enquiry, R.id.OrderNextLayout);
        assertAsked("Please enter your Order ID");
    }

    @Test
    public void orderFormAsksForWhatTheUserRemembers() {
        Email_order_Details form = start(Email_order_Details.class);
        // With both the order id and the date blank, the form asks for both in one message.
        click(form, R.id.OrderNextLayout);
        assertAsked("Please enter your Order ID and date of purchase");
        type(form, R.id.OrderExtraTextEdit, "ORD-4");
        click(form, R.id.OrderNextLayout);
        assertAsked("Please enter the Date of Purchase");
        // DateNoRB answers that the date is not remembered, which lets Next pass without a date.
        click(form, R.id.DateNoRB);
        click(form, R.id.OrderNextLayout);
        // On this form the issue page passes with its text left blank.
        click(form, R.id.IssuesNextLayout);
        SendAllDetails summary = next(SendAllDetails.class);
        // With no issue typed, the summary hides the issue row.
        assertEquals(View.GONE, summary.findViewById(R.id.SWIssue).getVisibility());
        // The summary shows the fixed not-remembered sentence, trailing space included, in place
        // of a date.
        assertEquals("No, I do not remember the date of purchase. ", text(summary, R.id.SWDate));
    }

    @Test
    public void backOnTheSecondPageReturnsToTheFirst() {
        Data_Recovery storage = start(Data_Recovery.class);
        // A chosen category lets the first Next turn the page without any text.
        click(storage, R.id.category1);
        click(storage, R.id.IssuesNextLayout);
        assertBackTurnsPage(storage, R.id.line2, R.id.line3);

        Enquiry_message enquiry = start(Enquiry_message.class);
        type(enquiry, R.id.ExtraTextEdit, "Slow scan");
        click(enquiry, R.id.IssuesNextLayout);
        assertBackTurnsPage(enquiry, R.id.IssueLayout, R.id.OrderLayout);

        Email_order_Details form = start(Email_order_Details.class);
        // NoRB and DateNoRB together let the order page pass with both fields blank.
        click(form, R.id.NoRB);
        click(form, R.id.DateNoRB);
        click(form, R.id.OrderNextLayout);
        assertBackTurnsPage(form, R.id.OrderLayout, R.id.IssueLayout);

        // A fresh storage form with nothing chosen stays on page one when Next is tapped, so a
        // single back finishes it.
        storage = start(Data_Recovery.class);
        click(storage, R.id.IssuesNextLayout);
        storage.onBackPressed();
        assertTrue(storage.isFinishing());
    }

    /**
     * On a second page, the first back restores the first page without finishing and the second
     * back finishes the activity.
     */
    private static void assertBackTurnsPage(Activity form, int first, int second) {
        assertEquals(View.GONE, form.findViewById(first).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(second).getVisibility());
        form.onBackPressed();
        assertEquals(View.VISIBLE, form.findViewById(first).getVisibility());
        assertEquals(View.GONE, form.findViewById(second).getVisibility());
        assertFalse(form.isFinishing());
        form.onBackPressed();
        assertTrue(form.isFinishing());
    }

    @Test
    public void summaryShowsWhatEachChoiceEntered() {
        // The summary picks its branch from Choosekey and its item from Businesskey, and shows
        // TextKEY as the typed text. All are committed before start so onCreate can read them.
        prefs("Choose").edit().putInt("Choosekey", 1).commit();
        prefs("Business").edit().putInt("Businesskey", 3).commit();
        prefs("SHARED_PREFS").edit().putString("TextKEY", "Bulk licences?").commit();
        SendAllDetails summary = start(SendAllDetails.class);
        // In this branch the name and order rows are hidden.
        assertEquals(View.GONE, summary.findViewById(R.id.SWName).getVisibility());
        assertEquals(View.GONE, summary.findViewById(R.id.SWOrder).getVisibility());
        assertTrue(send(summary).endsWith("query:\n\n Enquiry details:\nBulk licences?"));

        prefs("Choose").edit().putInt("Choosekey", 2).commit();
        // A stored type of "Other:" makes the summary show the separate other-type text as well.
        prefs("storageType").edit().putString("storageType", "Other:").putString("storageTypeOther", "Drone card").commit();
        // Extra "in" set to 1 is what Details sends, and with it the order row shows the
        // not-purchased sentence.
        summary = start(SendAllDetails.class, new Intent(app(), SendAllDetails.class).putExtra("in", 1));
        assertEquals(View.VISIBLE, summary.findViewById(R.id.SWIssue2).getVisibility());
        assertEquals("Drone card", text(summary, R.id.SWIssue2));
        assertEquals("No, I have not purchased yet.", text(summary, R.id.SWOrder));
        // The body writes the "Other:" label and the user's text on separate lines.
        assertTrue(send(summary).contains(" Type of storage:\nOther:\nDrone card\n\n"));

        prefs("Choose").edit().putInt("Choosekey", 2).commit();
        // The storage preferences still hold "Other:" from above. Without the "in" extra, though,
        // the storage row stays hidden and the software name comes from Supportkey 4.
        prefs("Support").edit().putInt("Supportkey", 4).commit();
        summary = start(SendAllDetails.class);
        assertEquals("File or Database Conversion", text(summary, R.id.SWName));
        assertEquals(View.GONE, summary.findViewById(R.id.SWIssue2).getVisibility());
    }

    @Test
    public void sendWithoutAMailAppSaysSo() {
        prefs("Choose").edit().putInt("Choosekey", 3).commit();
        SendAllDetails summary = start(SendAllDetails.class);
        // checkActivities(true) makes startActivity throw when nothing can handle the intent, as
        // on a device without a mail app. The summary then shows a toast instead.
        shadowOf(app()).checkActivities(true);
        click(summary, R.id.SendLayout);
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyContactScreenShowsItsLoadedBanner() {
        // These eight screens all carry the same banner container and ad placeholder ids.
        Class<?>[] screens = {Choose_Bussiness_support.class, Business_Enquiry.class, Support_Enquiry.class, Data_Recovery.class,
                Details.class, FeedBack.class, Enquiry_message.class, SendAllDetails.class};
        for (Class<?> screen : screens) {
            Activity activity = start(screen.asSubclass(Activity.class));
            // The screen's class name is the assertion message, so a failure names the screen.
            assertEquals(screen.getName(), View.VISIBLE, activity.findViewById(R.id.linearads3).getVisibility());
            // After the ad loads, it is placed as the first child of the placeholder frame.
            assertTrue(((FrameLayout) activity.findViewById(R.id.fl_adplaceholder1)).getChildAt(0) instanceof AdView);
        }
    }
}
