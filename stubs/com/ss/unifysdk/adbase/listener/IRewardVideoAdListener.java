package com.ss.unifysdk.adbase.listener;

import com.ss.unifysdk.adbase.mediation.ZjRewardVideoAd;

/** Stand-in for the ad SDK, which is not rebuilt here: the listener that its callers implement. */
public interface IRewardVideoAdListener {
    void onError(int code, String msg);

    void onRewardVideoAdLoad(ZjRewardVideoAd zjRewardVideoAd);
}
