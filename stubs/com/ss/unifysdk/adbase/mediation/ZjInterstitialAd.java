package com.ss.unifysdk.adbase.mediation;

import android.app.Activity;

import com.ss.unifysdk.adbase.ZjAdApi;

/** Stand-in for the ad SDK, which is not rebuilt here: show plays the ad through at once. */
public class ZjInterstitialAd {
    private InteractionCallback callback;

    public interface InteractionCallback {
        void onAdShow();

        void onAdClick();

        void onVideoPlayComplete();

        void onVideoPlayError(int code, String msg);

        void onVideoPlaySkip();

        void onAdClose();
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
        callback.onAdClose();
    }

    public void destroy() {
        callback = null;
    }
}
