package com.ss.unifysdk.adbase.listener;

import com.ss.unifysdk.adbase.mediation.ZjInterstitialAd;

/** Stand-in for the ad SDK, which is not rebuilt here: the listener that its callers implement. */
public interface IInterstitialListener {
    void onError(int code, String msg);

    void onInterstitialAdLoad(ZjInterstitialAd zjInterstitialAd);
}
