package com.ss.unifysdk.adbase.listener;

import com.ss.unifysdk.adbase.mediation.ZjBannerAd;

/** Stand-in for the ad SDK, which is not rebuilt here: the listener that its callers implement. */
public interface IBannerAdListener {
    void onAdShow();

    void onError(int code, String msg);

    void onAdClick();

    void onAdLoad(ZjBannerAd bannerAd);

    void onAdDismissed();
}
