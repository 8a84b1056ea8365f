/*
 * Tests the portrait splash activity. loadSplashAd on MainActivity is expected to start it, and it
 * must show the ad view in its root layout. It must finish when the ad is dismissed or skipped or
 * fails to load, but not on back. A dismiss that arrives while the activity is stopped must wait
 * for the restart.
 */
package com.alranix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.ViewGroup;

import com.alranix.ads.SplashVerActivity;
import com.ss.unifysdk.adbase.ZjAdApi;
import com.unity3d.player.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;


public class SplashTest extends AppTestBase {

    private static ActivityController<SplashVerActivity> splash() {
        // setup creates, starts and resumes the activity, so the splash is already requested when
        // the caller gets it.
        return Robolectric.buildActivity(SplashVerActivity.class).setup();
    }

    @Test
    public void loadSplashAdOpensThePortraitSplash() {
        MainActivity activity = start();
        MainActivity.loadSplashAd();
        assertEquals(SplashVerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashShowsTheAdInRootAndClosesWhenDismissed() {
        SplashVerActivity activity = splash().get();
        // The single child is the ad view that loadSplash added to R.id.root.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.root)).getChildCount());
        assertFalse(activity.isFinishing());
        // Advancing 3000 ms runs the dismiss that loadSplash posted after params.timeout, so the
        // test passes only if the activity sets a timeout of no more than 3000 ms.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipOrLoadErrorClosesTheSplash() {
        SplashVerActivity skipped = splash().get();
        skipped.onAdSkip();
        assertTrue(skipped.isFinishing());
        // With adError set, the new splash's load reports the error during setup, so the activity
        // is already finishing when it is returned.
        ZjAdApi.adError = "no fill";
        assertTrue(splash().get().isFinishing());
    }

    @Test
    public void backIsConsumed() {
        SplashVerActivity activity = splash().get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Neither key event may finish the splash.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void inTheBackgroundItClosesOnlyOnRestart() {
        ActivityController<SplashVerActivity> controller = splash();
        controller.pause().stop();
        // Dismissed while stopped: the activity must stay open, and it must finish only after
        // controller.restart.
        controller.get().onAdDismissed();
        assertFalse(controller.get().isFinishing());
        controller.restart();
        assertTrue(controller.get().isFinishing());
    }
}
