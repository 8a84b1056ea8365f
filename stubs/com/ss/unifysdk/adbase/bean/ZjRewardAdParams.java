package com.ss.unifysdk.adbase.bean;

import android.content.Context;

/** Stand-in for the ad SDK, which is not rebuilt here: the request that its callers fill in. */
public class ZjRewardAdParams {
    public Context context;
    public boolean supDeekLink;
    public int videoPlayOrientation;
    public int rewardAmount;
    public String rewardName;

    public ZjRewardAdParams(String adUnitId) {
    }
}
