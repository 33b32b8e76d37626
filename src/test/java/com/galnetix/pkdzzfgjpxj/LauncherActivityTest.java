package com.galnetix.pkdzzfgjpxj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ui.VipManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A start with the consent given: the splash ad shows, and its close opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /** VipManager.prefs outlives the test in this sandbox: later tests start without the consent. */
    @After
    public void dropConsent() {
        VipManager.prefs.edit().remove("have_protocol_accepted").commit();
    }

    @Test
    public void splashThenMainScreen() {
        // The consent has to be stored before the launcher is built. With it cleared, the privacy
        // dialog shows instead of the splash.
        VipManager.prefs.edit().putBoolean("have_protocol_accepted", true).commit();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Runs the posted work so the splash content is in the container. Main must not have
        // started yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, launcher.lazyBinding.getValue().container.getChildCount());
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // Three seconds of looper time lets the splash close. Closing starts main and finishes the
        // launcher.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }
}
