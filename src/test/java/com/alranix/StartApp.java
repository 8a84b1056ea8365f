/*
 * Starts the app as the host and Unity scripts would, and prints each result instead of asserting
 * it. It finds the launcher through the package's launch intent and sets it up. It then hands it
 * to JniService.init, shows a banner, an interstitial and a rewarded video, and opens the splash.
 * Last, it presses back and prints every message logged under the Unity tag. It extends no base
 * class, so static state is not reset before it runs.
 */
package com.alranix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alranix.service.JniService;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric, the host, creates the Application and the launcher activity from the
 * manifest; this then does what Unity's scripts do and prints what came back. Run it with
 * mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity, and the
        // cast for init below also needs it to be a UnityPlayerActivity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the launch intent gives the activity the same intent a launch from the home
        // screen would.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("app: " + app.getClass().getName() + ", launcher: " + launcher.getName());

        JniService.init((UnityPlayerActivity) activity);
        System.out.println("getChannel: " + JniService.getChannel());
        System.out.println("isLoaded(3): " + JniService.isLoaded(3) + ", isLoaded(4): " + JniService.isLoaded(4));

        JniService.showAd(1, "start-banner", 0, 0);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout banner = (FrameLayout) decor.getChildAt(decor.getChildCount() - 1);
        // Gravity is printed in hex: for example, TOP|CENTER_HORIZONTAL prints 0x31 and
        // BOTTOM|CENTER_HORIZONTAL prints 0x51.
        System.out.println("banner container gravity: 0x" + Integer.toHexString(((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity)
                + " (TOP 0x30, BOTTOM 0x50, CENTER_HORIZONTAL 0x1), children: " + banner.getChildCount());

        JniService.showAd(3, "start-interstitial", 0, 0);
        // Printed after the show, so it reflects any reload that happened during the showAd call.
        System.out.println("after showAd(3): isLoaded(3): " + JniService.isLoaded(3));
        JniService.showAd(4, "start-reward", 0, 0);
        System.out.println("after showAd(4): isLoaded(4): " + JniService.isLoaded(4));

        MainActivity.loadSplashAd();
        System.out.println("splash started: " + shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Only ACTION_DOWN is sent, unlike ExitTest, so the printed dialog reflects what a down
        // event alone produces.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        System.out.println("exit dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // Reads the messages logged under the Unity tag, in the order they were sent.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("to Unity: " + item.msg);
        }
    }
}
