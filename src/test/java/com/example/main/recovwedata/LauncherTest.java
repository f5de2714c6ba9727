/*
 * Checks that the manifest's launcher entry resolves to RecoverActivity, and that opening it with
 * that intent shows the topic list and a loaded banner.
 */
package com.example.main.recovwedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app the way the launcher does: the manifest's MAIN/LAUNCHER entry, through the package manager. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest extends AppTest {

    @Test
    public void launcherOpensTheHomeScreenWithItsBanner() {
        // The package manager builds this intent from the MAIN/LAUNCHER filter, so a wrong
        // manifest entry fails here.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(RecoverActivity.class.getName(), launch.getComponent().getClassName());

        // Starting from the launcher intent itself covers any extras or flags it carries.
        RecoverActivity home = start(RecoverActivity.class, launch);

        assertEquals(View.VISIBLE, home.findViewById(R.id.tvmemorycard).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.linearads3).getVisibility());
        assertTrue(((FrameLayout) home.findViewById(R.id.fl_adplaceholder1)).getChildAt(0) instanceof AdView);
    }
}
