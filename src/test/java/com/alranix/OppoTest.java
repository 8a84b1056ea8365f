/*
 * Tests the ad permission path on the oppo channel. There, ZjAdApi.init succeeds only once both
 * READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE are granted. MainActivity is expected to request any
 * permission that is missing, to rerun the ad init and load ads once both are granted, and to open
 * the app settings when one is still denied. After the activity is destroyed, a permission result
 * must do nothing.
 */
package com.alranix;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;

import com.alranix.service.JniService;
import com.ss.unifysdk.usdk.ZjSdkApi;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class OppoTest extends AppTestBase {
    /**
     * The order matters: assertArrayEquals compares the requested permissions element by element.
     */
    private static final String[] BOTH = {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE};
    /**
     * The request code these tests pass back to onRequestPermissionsResult.
     */
    private static final int CODE_REQ_AD_PERMISSION = 10001;

    private Application app;

    /** The app starts on the oppo channel without the permissions, so its ad SDK init fails. */
    @Before
    public void startOnOppo() {
        ZjSdkApi.channelId = "oppo";
        app = RuntimeEnvironment.getApplication();
        // The application was already created before channelId was set, so onCreate runs again to
        // repeat the ad init on oppo.
        app.onCreate();
        // Drops the earlier lines from start-up, including the init success logged before the
        // channel was set, so each count covers only this test.
        ShadowLog.clear();
    }

    @Test
    public void permissionsGrantedBeforeStartRunTheAdInitOnceAndLoadAds() {
        shadowOf(app).grantPermissions(BOTH);
        MainActivity activity = start();
        // With both permissions granted before start, no request is expected and the init success
        // line must appear exactly once.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(1, logged("初始化广告sdk成功"));
        assertTrue(JniService.isLoaded(3));
        assertTrue(JniService.isLoaded(4));
    }

    @Test
    public void missingPermissionsAreRequestedAndGrantingThemLoadsAds() {
        MainActivity activity = start();
        assertArrayEquals(BOTH, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertFalse(JniService.isLoaded(3));
        shadowOf(app).grantPermissions(BOTH);
        // Both results are 0, which is PERMISSION_GRANTED, so no toast is expected and both ads
        // must load.
        activity.onRequestPermissionsResult(CODE_REQ_AD_PERMISSION, BOTH, new int[] {0, 0});
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(JniService.isLoaded(3));
        assertTrue(JniService.isLoaded(4));
    }

    @Test
    public void permissionStillDeniedWithoutRationaleOpensTheSettings() {
        MainActivity activity = start();
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
        // The second result, -1, is PERMISSION_DENIED, and no rationale is set up, so the test
        // expects the settings toast and the app-details settings screen.
        activity.onRequestPermissionsResult(CODE_REQ_AD_PERMISSION, BOTH, new int[] {0, -1});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请在设置打开"));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(JniService.isLoaded(3));
    }

    @Test
    public void permissionResultAfterDestroyRunsNoAdInit() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Destroying the activity before the result arrives: the init must not run, even with both
        // permissions granted.
        controller.destroy();
        shadowOf(app).grantPermissions(BOTH);
        controller.get().onRequestPermissionsResult(CODE_REQ_AD_PERMISSION, BOTH, new int[] {0, 0});
        assertEquals(0, logged("初始化广告sdk成功"));
        assertFalse(JniService.isLoaded(3));
    }
}
