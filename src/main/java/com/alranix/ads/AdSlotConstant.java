package com.alranix.ads;

/**
 * 广告位id常量类
 */
public class AdSlotConstant {
    /**
     * 开屏广告广告位，横屏类型
     */
    public static final String SPLASH_CODE_H = "splash_h";
    /**
     * 开屏广告广告位，竖屏类型
     */
    public static final String SPLASH_CODE_V = "ad-unit-id-splash";

    /**
     * 激励广告广告位，横屏类型
     */
    public static final String REWARD_CODE_H = "reward_h";
    /**
     * 激励广告广告位，竖屏类型
     */
    public static final String REWARD_CODE_V = "ad-unit-id-reward";

    /**
     * 插屏广告广告位，横屏类型
     */
    public static final String INTERSTITIAL_CODE_H = "interstitial_h";
    /**
     * 插屏广告广告位，竖屏类型
     */
    public static final String INTERSTITIAL_CODE_V = "ad-unit-id-interstitial";

    /**
     * banner广告广告位
     */
    public static final String BANNER_CODE = "banner";

}
