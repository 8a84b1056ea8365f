package com.ss.unifysdk.adbase.bean;

import android.content.Context;
import android.view.ViewGroup;

/** Stand-in for the ad SDK, which is not rebuilt here: the request that its callers fill in. */
public class ZjSplashAdParams {
    public Context context;
    public ViewGroup splashContainer;
    public String appDesc;
    public String appTitle;
    public int hwLogoDrawableId;
    public int hwSloganResId;
    public int timeout;
    public int videoPlayOrientation;
    public boolean supDeekLink;
    public int xiaoMiSloganColor;

    public ZjSplashAdParams(String adUnitId) {
    }
}
