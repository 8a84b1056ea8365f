package com.ss.unifysdk.adbase.listener;

/** Stand-in for the ad SDK, which is not rebuilt here: the listener that its callers implement. */
public interface ISplashAdListener {
    void onAdDismissed();

    void onAdShow();

    void onError(int code, String msg);

    void onAdClick();

    void onAdSkip();
}
