package com.example.main.recovwedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts screens the way the app starts them and taps them the way a user does. */
abstract class AppTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        // Runs what is waiting on the main looper, such as the billing stub's posted answers;
        // checks made before this would not see them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(app(), screen));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume, and idle() then runs whatever
        // those steps posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen that the last tap started, opened from the intent the app sent. */
    static <T extends Activity> T next(Class<T> screen) {
        Intent intent = started();
        // If nothing was started, the intent is null and this line throws; a wrong screen fails on
        // the class name before it is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    static Intent started() {
        // Takes the intent off the queue, so a second call gives the one after it, or null.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The intent inside the chooser that the last tap opened. */
    static Intent chosen() {
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The form stayed where it was and asked for the missing field. */
    static void assertAsked(String message) {
        assertTrue(dialog().isShowing());
        assertEquals("Fill your Details", shadowOf(dialog()).getTitle().toString());
        assertEquals(message, shadowOf(dialog()).getMessage().toString());
        // Holds only if nothing was started since the last started() call, because started()
        // removes what it returns.
        assertNull(started());
    }
}
