/*
 * Robolectric tests of ads shown through JniService.showAd, each called with a type number and a
 * tag. Each test starts MainActivity and then checks three things: the banner container in the
 * decor view, the captured log lines, and the messages logged under the Unity tag. Static fields
 * on ZjAdApi and ZjRewardVideoAd switch on an ad error, landing-page mode or an oppo reward scene,
 * and the base class resets them before each test.
 */
package com.alranix;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alranix.service.JniService;
import com.ss.unifysdk.adbase.ZjAdApi;
import com.ss.unifysdk.adbase.mediation.ZjRewardVideoAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AdsTest extends AppTestBase {

    /** The container that the first banner added over the window, last child of the decor view. */
    private static FrameLayout bannerContainer(MainActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Takes the decor view's last child, so it finds the banner container only while nothing
        // else has been added to the window after it.
        return (FrameLayout) decor.getChildAt(decor.getChildCount() - 1);
    }

    private static int gravity(FrameLayout container) {
        // The cast assumes the container was added with FrameLayout.LayoutParams; any other params
        // type throws ClassCastException here.
        return ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity;
    }

    @Test
    public void firstBannerSetsTopOrBottomAndLaterBannersReuseItsContainer() throws Exception {
        MainActivity activity = start();
        // Type 1 as the first banner: the container is expected at the top, centred horizontally,
        // holding one banner view.
        JniService.showAd(1, "banner", 0, 0);
        FrameLayout container = bannerContainer(activity);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, gravity(container));
        assertEquals(1, container.getChildCount());
        JniService.showAd(2, "banner", 0, 0);
        // A later banner, even of type 2, must land in the same container and leave its gravity at
        // the top.
        assertSame(container, bannerContainer(activity));
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, gravity(container));

        // reset nulls the static sBannerContainer, so after a fresh start a type 2 banner is the
        // first one and is expected at the bottom.
        reset();
        activity = start();
        JniService.showAd(2, "banner", 0, 0);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, gravity(bannerContainer(activity)));
        assertEquals(1, bannerContainer(activity).getChildCount());
    }

    @Test
    public void interstitialShowsAndAfterCloseTheNextIsLoaded() {
        start();
        JniService.showAd(3, "i", 0, 0);
        assertEquals(1, logged("插屏广告展示"));
        assertEquals(1, logged("插屏广告关闭"));
        // Two load-success lines: the one from start-up and the one after the close.
        assertEquals(2, logged("加载插屏广告成功"));
        assertTrue(JniService.isLoaded(6));
    }

    @Test
    public void interstitialWithNoneLoadedDoesNothing() throws Exception {
        start();
        setStatic("zjInterstitialAd", null);
        JniService.showAd(3, "i", 0, 0);
        assertEquals(0, logged("插屏广告展示"));
    }

    @Test
    public void rewardedVideoReportsToUnityAndTheNextIsLoaded() {
        start();
        JniService.showAd(4, "p", 0, 0);
        // Each message joins six fields with '#'. Here that is type 4, a status of 1 and then 15,
        // tag p, and three empty fields.
        assertEquals(asList("Platform/OnVideoAdReward: 4#1#p###", "Platform/OnVideoAdReward: 4#15#p###"), unity());
        assertEquals(2, logged("加载激励视频成功"));
        assertTrue(JniService.isLoaded(4));
    }

    @Test
    public void rewardedVideoWithItsLandingPageReportsAndReloadsOnce() {
        start();
        // Landing-page mode adds a click and a landing page opening and closing before the reward;
        // the Unity messages and the reload count must not change.
        ZjRewardVideoAd.landingPage = true;
        JniService.showAd(4, "p", 0, 0);
        assertEquals(asList("Platform/OnVideoAdReward: 4#1#p###", "Platform/OnVideoAdReward: 4#15#p###"), unity());
        assertEquals(2, logged("加载激励视频成功"));
        assertTrue(JniService.isLoaded(4));
    }

    @Test
    public void rewardedVideoPlayErrorIsReportedToUnity() {
        start();
        ZjAdApi.adError = "decoder";
        JniService.showAd(4, "p", 0, 0);
        // The status is 2, and the fourth and fifth fields carry the code -1 and the error text
        // that onVideoPlayError received; type 4 is then expected to read as unloaded.
        assertEquals(singletonList("Platform/OnVideoAdReward: 4#2#p##-1#decoder"), unity());
        assertFalse(JniService.isLoaded(4));
    }

    @Test
    public void oppoRewardSceneShowsItsHint() {
        start();
        // getOppoRewardScene now answers 2, and the test expects the install hint as the latest
        // toast.
        ZjRewardVideoAd.oppoRewardScene = 2;
        JniService.showAd(4, "p", 0, 0);
        assertEquals("安装成功就可以获得奖励了", ShadowToast.getTextOfLatestToast());
    }
}
