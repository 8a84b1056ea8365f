package com.ss.unifysdk.adbase.bean;

import android.content.Context;

/** Stand-in for the ad SDK, which is not rebuilt here: the request that its callers fill in. */
public class ZjInterstitialAdParams {
    public final String adUnitId;
    public Context context;
    public boolean supDeekLink;
    public int videoPlayOrientation;

    public ZjInterstitialAdParams(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
