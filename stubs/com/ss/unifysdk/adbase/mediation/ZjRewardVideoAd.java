package com.ss.unifysdk.adbase.mediation;

import android.app.Activity;

import com.ss.unifysdk.adbase.ZjAdApi;

/** Stand-in for the ad SDK, which is not rebuilt here: show plays the video through at once. */
public class ZjRewardVideoAd {
    /** The oppo reward scene that getOppoRewardScene answers, set only by a test's own call. */
    public static int oppoRewardScene;
    /** When set, only by a test's own call, the player opens and closes the landing page mid-video. */
    public static boolean landingPage;

    private InteractionCallback callback;

    public interface InteractionCallback {
        void onReward();

        void onAdShow();

        void onAdClick(long oppoRewardScene);

        void onVideoPlayStart();

        void onVideoPlayComplete();

        void onVideoPlayError(int code, String msg);

        void onVideoPlaySkip();

        void onVideoPlayClose(long oppoRewardScene);

        void onLandingPageOpen();

        void onLandingPageClose();
    }

    public int getOppoRewardScene() {
        return oppoRewardScene;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (ZjAdApi.adError != null) {
            callback.onVideoPlayError(-1, ZjAdApi.adError);
            return;
        }
        callback.onAdShow();
        callback.onVideoPlayStart();
        if (landingPage) {
            callback.onAdClick(oppoRewardScene);
            callback.onLandingPageOpen();
            callback.onLandingPageClose();
        }
        callback.onReward();
        callback.onVideoPlayComplete();
        callback.onVideoPlayClose(0);
    }

    public void destroy() {
        callback = null;
    }
}
