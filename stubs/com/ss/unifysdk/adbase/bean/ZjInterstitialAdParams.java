package com.ss.unifysdk.adbase.bean;

import android.content.Context;

/** Stand-in for the ad SDK, which is not rebuilt here: the request that its callers fill in. */
public class ZjInterstitialAdParams {
    public Context context;
    public boolean supDeekLink;
    public int videoPlayOrientation;

    public ZjInterstitialAdParams(String adUnitId) {
    }
}
