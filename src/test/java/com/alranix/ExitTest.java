/*
 * Tests MainActivity's back-key exit. A back press is expected to open a confirm dialog, unless
 * ZjSdkApi reports a channel exit. Cancelling must leave the game running, while confirming must
 * start the home screen and kill the process. On a channel exit, the activity must finish first,
 * and going home and killing the process must follow after a delay.
 */
package com.alranix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import com.ss.unifysdk.usdk.ZjSdkApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.util.concurrent.TimeUnit;

public class ExitTest extends AppTestBase {

    private static AlertDialog pressBack(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Returns the most recently shown dialog, which the callers treat as the exit dialog.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs whatever the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backOnTheGameExitPathAsksAndCancelKeepsTheGame() {
        MainActivity activity = start();
        AlertDialog dialog = pressBack(activity);
        assertEquals("确认退出游戏吗？", shadowOf(dialog).getMessage().toString());
        assertFalse(activity.isFinishing());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // ShadowProcess records kill calls, so this checks that cancelling did not end the
        // process.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void confirmingTheExitGoesHomeAndEndsTheProcess() {
        MainActivity activity = start();
        click(pressBack(activity), DialogInterface.BUTTON_POSITIVE);
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void channelExitFinishesThenGoesHomeAndEndsTheProcess() {
        // With channelExit set, no dialog is used: the back press must finish the activity at
        // once.
        ZjSdkApi.channelExit = true;
        MainActivity activity = start();
        pressBack(activity);
        assertTrue(activity.isFinishing());
        // Advances the main looper by 100 ms so that the delayed home-and-kill step runs.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
