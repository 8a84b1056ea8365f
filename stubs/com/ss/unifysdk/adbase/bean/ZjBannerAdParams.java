package com.ss.unifysdk.adbase.bean;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.unifysdk.adbase.hwads.HwBannerAdSize;

/** Stand-in for the ad SDK, which is not rebuilt here: the request that its callers fill in. */
public class ZjBannerAdParams {
    public ViewGroup bannerContainer;
    public Context context;
    public boolean supDeekLink;
    public HwBannerAdSize hwBannerAdSize;
    public int refreshIntervalSeconds;

    public ZjBannerAdParams(String adUnitId) {
    }
}
