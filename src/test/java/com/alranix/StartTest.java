/*
 * Tests start-up. The application must be a ZjChannelApplication that inits the ad SDK once.
 * MainActivity must load slots 3, 6 and 4 but not 5. A failed SDK init must be retried, and an ad
 * load error must leave slots 3 and 4 unloaded.
 */
package com.alranix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alranix.service.JniService;
import com.ss.unifysdk.adbase.ZjAdApi;
import com.ss.unifysdk.usdk.ZjSdkApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {

    @Test
    public void appStartInitsTheAdSdkAndMainActivityLoadsBothAds() {
        // The application is created before the test body runs, so its init line is already in the
        // log.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ZjChannelApplication);
        assertEquals(1, logged("初始化广告sdk成功"));
        start();
        assertTrue(JniService.isLoaded(3));
        assertTrue(JniService.isLoaded(6));
        assertTrue(JniService.isLoaded(4));
        assertFalse(JniService.isLoaded(5));
    }

    @Test
    public void failedSdkInitIsRetriedAfterFiveSeconds() throws Exception {
        ZjSdkApi.initError = "offline";
        start();
        // A slow first start may already have seen the 5 s retry fail too.
        assertTrue(logged("onInitFail:offline") > 0);
        ZjSdkApi.initError = null;
        // The retry waits in real time, so the test polls every 100 ms for up to 8 s, which leaves
        // room for the 5 s delay.
        long deadline = System.currentTimeMillis() + 8000;
        while (logged("加载激励视频成功") == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        // Exactly one success is expected, however many failed attempts came before it.
        assertEquals(1, logged("onInitSuccess"));
        assertTrue(JniService.isLoaded(4));
    }

    @Test
    public void noLoginIsAttemptedAfterTheCutoffDate() {
        start();
        assertEquals(1, logged("onInitSuccess"));
        assertEquals(0, logged("onLogin"));
    }

    @Test
    public void adLoadErrorLeavesBothAdsUnloaded() {
        ZjAdApi.adError = "no fill";
        start();
        assertFalse(JniService.isLoaded(3));
        assertFalse(JniService.isLoaded(4));
    }
}
