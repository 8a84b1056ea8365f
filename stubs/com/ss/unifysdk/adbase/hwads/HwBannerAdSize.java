package com.ss.unifysdk.adbase.hwads;

/** Stand-in for the ad SDK, which is not rebuilt here: the banner size that MainActivity names. */
public class HwBannerAdSize {
    public static final HwBannerAdSize BANNER_SIZE_360_144 = new HwBannerAdSize();
}
