package com.ss.unifysdk.adbase;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ss.unifysdk.adbase.bean.ZjBannerAdParams;
import com.ss.unifysdk.adbase.bean.ZjInterstitialAdParams;
import com.ss.unifysdk.adbase.bean.ZjRewardAdParams;
import com.ss.unifysdk.adbase.bean.ZjSplashAdParams;
import com.ss.unifysdk.adbase.listener.IBannerAdListener;
import com.ss.unifysdk.adbase.listener.IInterstitialListener;
import com.ss.unifysdk.adbase.listener.IRewardVideoAdListener;
import com.ss.unifysdk.adbase.listener.ISplashAdListener;
import com.ss.unifysdk.adbase.mediation.ZjBannerAd;
import com.ss.unifysdk.adbase.mediation.ZjInterstitialAd;
import com.ss.unifysdk.adbase.mediation.ZjRewardVideoAd;
import com.ss.unifysdk.adbase.mediation.ZjSplashAd;
import com.ss.unifysdk.usdk.ZjSdkApi;

/**
 * Stand-in for the ad SDK, which is not rebuilt here. Every ad loads at once, on the caller's
 * thread; banner and splash show a plain coloured placeholder view.
 */
public class ZjAdApi {
    private static final ZjAdApi INSTANCE = new ZjAdApi();

    /** While not null, set only by a test's own call: loads answer onError and shows onVideoPlayError with it. */
    public static String adError;

    private boolean initSuccess;

    public static ZjAdApi getInstance() {
        return INSTANCE;
    }

    /** On the oppo channel the ads need READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE. */
    public void init(Application application, IAdSdkInitListener listener) {
        initSuccess = !"oppo".equals(ZjSdkApi.getInstance().getChannelId(application))
                || (application.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                        && application.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        if (initSuccess) {
            listener.onSuccess();
        } else {
            listener.onFailed(-1, "permission missing");
        }
    }

    public boolean isInitSuccess() {
        return initSuccess;
    }

    public void loadBanner(ZjBannerAdParams params, IBannerAdListener listener) {
        if (adError != null) {
            listener.onError(-1, adError);
            return;
        }
        View banner = new View(params.context);
        banner.setBackgroundColor(Color.rgb(0xFF, 0x98, 0x00));
        params.bannerContainer.removeAllViews();
        params.bannerContainer.addView(banner, ViewGroup.LayoutParams.MATCH_PARENT, 144);
        listener.onAdLoad(new ZjBannerAd(banner));
        listener.onAdShow();
    }

    public void loadInterstitial(ZjInterstitialAdParams params, IInterstitialListener listener) {
        if (adError != null) {
            listener.onError(-1, adError);
        } else {
            listener.onInterstitialAdLoad(new ZjInterstitialAd());
        }
    }

    public void loadRewardVideo(ZjRewardAdParams params, IRewardVideoAdListener listener) {
        if (adError != null) {
            listener.onError(-1, adError);
        } else {
            listener.onRewardVideoAdLoad(new ZjRewardVideoAd());
        }
    }

    /** Shows the placeholder, then dismisses it on the main thread after params.timeout ms. */
    public ZjSplashAd loadSplash(ZjSplashAdParams params, final ISplashAdListener listener) {
        if (adError != null) {
            listener.onError(-1, adError);
            return null;
        }
        View splash = new View(params.context);
        splash.setBackgroundColor(Color.rgb(0x6A, 0x1B, 0x9A));
        params.splashContainer.addView(splash, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShow();
        Runnable dismiss = new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
            }
        };
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(dismiss, params.timeout);
        return new ZjSplashAd(handler, dismiss);
    }
}
