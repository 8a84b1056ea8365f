/*
 * Hosts the Unity player and connects it to a unified channel SDK for init, login, ads and exit.
 * Ad handles, the activity and the banner container sit in static fields, so static entry points
 * and SDK callbacks can reach them. onCreate starts SDK init. Its success may log in and then
 * loads ads. On the oppo channel, before the ad SDK reports init, that load first runs an ad-SDK
 * init behind a runtime permission request, and the permission result or the return from Settings
 * replays a saved runnable. Public load and show methods hop onto the UI thread, and each ad type
 * reloads itself after errors or closes. Back presses go into the SDK exit flow, which ends by
 * killing the process.
 */
package com.alranix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.ss.unifysdk.adbase.IAdSdkInitListener;
import com.ss.unifysdk.adbase.ZjAdApi;
import com.ss.unifysdk.adbase.bean.ZjBannerAdParams;
import com.ss.unifysdk.adbase.bean.ZjInterstitialAdParams;
import com.ss.unifysdk.adbase.bean.ZjRewardAdParams;
import com.ss.unifysdk.adbase.hwads.HwBannerAdSize;
import com.ss.unifysdk.adbase.listener.IBannerAdListener;
import com.ss.unifysdk.adbase.listener.IInterstitialListener;
import com.ss.unifysdk.adbase.listener.IRewardVideoAdListener;
import com.ss.unifysdk.adbase.mediation.ZjBannerAd;
import com.ss.unifysdk.adbase.mediation.ZjInterstitialAd;
import com.ss.unifysdk.adbase.mediation.ZjRewardVideoAd;
import com.ss.unifysdk.common.cp.bean.LoginResult;
import com.ss.unifysdk.common.cp.callback.ZjExitCallBack;
import com.ss.unifysdk.common.cp.callback.ZjInitCallBack;
import com.ss.unifysdk.common.cp.callback.ZjLoginCallBack;
import com.ss.unifysdk.common.sdk.IHuaweiPlayerExtraInfoListener;
import com.ss.unifysdk.usdk.ZjSdkApi;
import com.unity3d.player.UnityPlayerActivity;
import com.alranix.ads.AdPermissionHelper;
import com.alranix.ads.AdSlotConstant;
import com.alranix.ads.SplashHorActivity;
import com.alranix.ads.SplashVerActivity;

import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends UnityPlayerActivity {

    /**
     * Request code shared by the permission request and the Settings launch, so
     * onRequestPermissionsResult and onActivityResult both know to replay the saved ad init.
     */
    private static final int CODE_REQ_AD_PERMISSION = 10001;

    /**
     * Banner handle set when a banner loads and cleared on dismissal, when a new container is
     * built, and in onDestroy.
     */
    private static ZjBannerAd zjBannerAd;
    /**
     * Ready interstitial, or null; showInterstitialAd returns at once while it is null.
     */
    private static ZjInterstitialAd zjInterstitialAd;
    /**
     * Ready reward video, or null; showRewardVideoAd returns at once while it is null.
     */
    private static ZjRewardVideoAd zjRewardVideoAd;

    // 默认竖版广告代码
    private static boolean isHorAd = false;

    /**
     * Set true when a reward video loads; cleared on load error, play error and either close path.
     */
    public static boolean isRewardVideoAdLoaded = false;
    /**
     * Set true when an interstitial loads; cleared on load error, play error and close.
     */
    public static boolean isInterstitialAdLoaded = false;


    /**
     * Overlay on the window's decor view that holds the banner; built lazily by
     * initBannerContainer and dropped in onDestroy.
     */
    private static FrameLayout sBannerContainer;
    /**
     * Current activity, set in onCreate; the public entry points return early while it is null.
     */
    private static MainActivity sActivity;
    /**
     * Saved ad-SDK init for the permission path, replayed after the permission result or the
     * Settings return, and cleared in onDestroy.
     */
    private static Runnable mLoadAdAction;

    /**
     * Retry delay in milliseconds for failed or dismissed ads.
     */
    private static int sLoadAdIntervalTime = 20 * 1000; // 广告加载间隔时间

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Stored before initSdk so that SDK callbacks and the static helpers find the activity.
        sActivity = this;

        initSdk(sActivity);
    }

    /**
     * Starts the unified SDK. On failure it retries every 5 s with no upper limit, each retry on a
     * new Timer thread that ends once its retry has started.
     */
    private static void initSdk(Activity activity) {
        ZjSdkApi
            .getInstance()
            .init(
                activity,
                new ZjInitCallBack() {
                    @Override
                    public void onInitSuccess() {
                        LogUtil.i("--->MainActivity onInitSuccess");

                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.d("currentTimeMillis:" + currentTimeMillis);
                        Calendar cal = Calendar.getInstance();
                        // Calendar months are zero based, hence 2 - 1; set does not touch
                        // milliseconds, so those keep the value from getInstance.
                        cal.set(2021, 2 - 1, 11, 0, 0, 0);
                        long timeInMillis = cal.getTimeInMillis();
                        LogUtil.d("2021-2-11 timeInMillis:" + timeInMillis);
                        // Login runs only while the current time is before that instant; after it,
                        // ads still load but no login is made.
                        if (currentTimeMillis < timeInMillis) {
                            loginOneSdk();
                        }
                        
                        // 加载广告
                        loadOneSdkAds();
                    }

                    @Override
                    public void onInitFail(String error) {
                        LogUtil.i("--->MainActivity onInitFail:" + error);

                        // 5秒后重试
                        final Timer timer = new Timer();
                        timer
                            .schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        timer.cancel();
                                        initSdk(activity);
                                    }
                                },
                                5000);
                    }
                });
    }

    /**
     * Logs in through the unified SDK. On the huawei channel a successful login also registers a
     * listener for the player's age info, which only logs: adults are left alone, and minors and
     * guests log their play time.
     */
    private static void loginOneSdk() {
        ZjSdkApi
            .getInstance()
            .login(
                sActivity,
                new ZjLoginCallBack() {

                    @Override
                    public void onLoginSuccess(LoginResult loginResult) {
                        LogUtil.i("--->MainActivity onLoginSuccess:" + loginResult.toString());
                        String channelId = ZjSdkApi.getInstance().getChannelId(sActivity);
                        if ("huawei".equals(channelId)) {
                            ZjSdkApi
                                .getInstance()
                                .registerHuaweiPlayerInfoListener(
                                    sActivity,
                                    new IHuaweiPlayerExtraInfoListener() {
                                        @Override
                                        public void onGet(boolean isAdult, boolean isMinor, long playTime) {
                                            if (isAdult) {
                                                LogUtil.i("--->MainActivity 用户已经成年，不做处理");
                                                return;
                                            }
                                            if (isMinor) {
                                                LogUtil.i(
                                                    "--->MainActivity cp需要开始处理未成年逻辑，玩家时长是： " + playTime);
                                            } else {
                                                LogUtil.i(
                                                    "--->MainActivity cp需要开始处理游客逻辑，玩家时长是： " + playTime);
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onLoginFail(int errorCode, String error) {
                        LogUtil.i("--->MainActivity onLoginFail:code=" + errorCode + ",error=" + error);
                    }

                    @Override
                    public void onLoginCancel(String message) {
                        LogUtil.i("--->MainActivity onLoginCancel:" + message);
                    }
                });
    }


    /**
     * Loads interstitial and reward ads, except on the oppo channel before the ad SDK reports init
     * success. There it saves an ad-SDK init in mLoadAdAction and either runs it at once or
     * requests the needed permissions. The init's success calls this method again, so the channel
     * check runs a second time.
     */
    private static void loadOneSdkAds() {
        // oppo特殊处理
        if (AdPermissionHelper.isOppoChannel(sActivity) && !ZjAdApi.getInstance().isInitSuccess()) {
            List<String> permissions = AdPermissionHelper.getAdNeedRequestPermissions(sActivity);
            mLoadAdAction =
                new Runnable() {
                    @Override
                    public void run() {
                        ZjAdApi
                            .getInstance()
                            .init(
                                sActivity.getApplication(),
                                new IAdSdkInitListener() {
                                    @Override
                                    public void onSuccess() {
                                        // Re-enters this method; once the ad SDK reports init
                                        // success, the else branch loads the ads.
                                        loadOneSdkAds();
                                        LogUtil.i("--->ZjChannelApplication 初始化广告sdk成功");
                                    }

                                    @Override
                                    public void onFailed(int code, String errorMsg) {
                                        LogUtil.e(
                                            "--->ZjChannelApplication 初始化广告sdk失败，错误码code="
                                                    + code
                                                    + ",msg="
                                                    + errorMsg);
                                    }
                                });
                    }
                };
            // With nothing to request, the saved ad SDK init runs at once, and its success path
            // calls back into this method.
            if (permissions.isEmpty()) {
                // init
                mLoadAdAction.run();
            } else {
                // Copies the list into the String array that requestPermissions takes.
                String[] reqPermissions = new String[permissions.size()];
                for (int i = 0; i < permissions.size(); i++) {
                    reqPermissions[i] = permissions.get(i);
                }
                // Runtime permission requests exist from API 23 (M); below that nothing is
                // requested here, and the saved init is not run by this branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    sActivity.requestPermissions(reqPermissions, CODE_REQ_AD_PERMISSION);
                }
            }
        } else {
            // Interstitial first, then reward video; each has its own retry timer, so one failing
            // does not hold up the other.
            loadInterstitialAd();
            loadRewardVideoAd();
        }
    }



    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded to the unified SDK for every request code, so its own permission requests are
        // also handled.
        ZjSdkApi.getInstance()
                .onRequestPermissionsResult(this, requestCode, permissions, grantResults);

        switch (requestCode) {
            case CODE_REQ_AD_PERMISSION:
                // When the user has to grant the permissions in Settings, the app settings page
                // opens and the ad init runs when the user comes back from it. Otherwise the saved
                // init runs whether or not the permissions were granted.
                if (AdPermissionHelper.shouldJumpSetting(this)) {
                    // 提示进入设置界面打开READ_PHONE_STATE和WRITE_EXTERNAL_STORAGE权限
                    ToastUtil.show(
                            this,
                            "请在设置打开READ_PHONE_STATE和WRITE_EXTERNAL_STORAGE权限，否则可能会导致广告功能异常");
                    // Any failure while opening Settings is swallowed; the saved init then does
                    // not run from this branch.
                    try {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri =
                                Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                        intent.setData(uri);
                        // Using the same request code makes onActivityResult replay the saved init
                        // when the user returns.
                        startActivityForResult(intent, CODE_REQ_AD_PERMISSION);
                    } catch (Throwable throwable) {
                        // ignore
                    }
                } else {
                    // Null when the permission path never ran or after onDestroy, and then nothing
                    // happens.
                    if (mLoadAdAction != null) {
                        mLoadAdAction.run();
                    }
                }
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the app settings page: the saved ad init runs, as after a permission result.
        if (requestCode == CODE_REQ_AD_PERMISSION && mLoadAdAction != null) {
            mLoadAdAction.run();
        }
    }

    /**
     * 加载开屏广告
     */
    public static void loadSplashAd() {
        // Returns quietly when called before onCreate has stored the activity.
        if (sActivity == null) {
            return;
        }
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isHorAd picks the horizontal or the vertical splash activity.
                Intent intent = new Intent(sActivity, isHorAd ? SplashHorActivity.class : SplashVerActivity.class);
                sActivity.startActivity(intent);
            }
        });
    }

    
    /**
     * 加载横幅广告
     */
    public static void loadBannerAdOnUIThread(final boolean isTop) {
        if (sActivity == null) {
            return;
        }
        // The banner load and its container touch views, so they run through runOnUiThread
        // whatever thread the caller is on.
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadBannerAd(isTop);
            }
        });
    }

    /**
     * Must run on the UI thread. The SDK refreshes the banner every 30 s. An error or dismissal
     * schedules a fresh load after sLoadAdIntervalTime.
     */
    private static  void loadBannerAd(final boolean isTop) {
        ZjBannerAdParams params = new ZjBannerAdParams(AdSlotConstant.BANNER_CODE);
        // The container is created once per activity and reused, so isTop takes effect only on its
        // first call.
        params.bannerContainer = initBannerContainer(isTop);
        params.context = sActivity;
        params.supDeekLink = true;
        // Fixed size and a 30 s refresh for every banner load; supDeekLink is set the same way for
        // every ad type here.
        params.hwBannerAdSize = HwBannerAdSize.BANNER_SIZE_360_144;
        params.refreshIntervalSeconds = 30;

        ZjAdApi
                .getInstance()
                .loadBanner(
                        params,
                        new IBannerAdListener() {
                            @Override
                            public void onAdShow() {
                                LogUtil.d("banner广告展示");
                            }

                            @Override
                            public void onError(int code, String msg) {
                                LogUtil.d("banner广告加载失败,code=" + code + "，msg=" + msg);

                                // 20秒后重试
                                final Timer timer = new Timer();
                                timer
                                        .schedule(
                                                new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        timer.cancel();
                                                        // TimerTask runs on the Timer's own thread, so the
                                                        // retry goes through the UI-thread wrapper rather
                                                        // than calling loadBannerAd directly.
                                                        loadBannerAdOnUIThread(isTop);
                                                    }
                                                },
                                                sLoadAdIntervalTime);
                            }

                            @Override
                            public void onAdClick() {
                                LogUtil.d("banner广告点击");
                            }

                            @Override
                            public void onAdLoad(ZjBannerAd bannerAd) {
                                // Kept so initBannerContainer and onDestroy can destroy it later.
                                zjBannerAd = bannerAd;
                                LogUtil.d("banner广告加载成功");
                            }

                            @Override
                            public void onAdDismissed() {
                                zjBannerAd = null;
                                LogUtil.d("banner广告消失");

                                // 20秒后重试
                                final Timer timer = new Timer();
                                timer
                                        .schedule(
                                                new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        timer.cancel();
                                                        loadBannerAdOnUIThread(isTop);
                                                    }
                                                },
                                                sLoadAdIntervalTime);
                            }
                        });
    }

    /**
     * Builds the container at most once per activity and returns the same instance afterwards.
     */
    private synchronized static FrameLayout initBannerContainer(final boolean isTop) {
        if (sBannerContainer == null) {
            // Any banner still held when a new container is built is destroyed and dropped first.
            if (zjBannerAd != null) {
                zjBannerAd.destroy();
                zjBannerAd = null;
            }
            // Adding to the decor view layers the banner over the Unity content.
            ViewGroup viewGroup = (ViewGroup) sActivity.getWindow().getDecorView();
            sBannerContainer = new FrameLayout(sActivity);
            FrameLayout.LayoutParams bannerParams =
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // For example, isTop true gives TOP | CENTER_HORIZONTAL, and false gives BOTTOM |
            // CENTER_HORIZONTAL, across the full width.
            bannerParams.gravity = isTop ? Gravity.TOP : Gravity.BOTTOM;
            bannerParams.gravity |= Gravity.CENTER_HORIZONTAL;
            viewGroup.addView(sBannerContainer, bannerParams);
        }
        return sBannerContainer;
    }

    /**
     * 加载插屏广告
     */
    private static void loadInterstitialAd() {
        if (sActivity == null) {
            return;
        }
        // Slot code and play orientation both follow isHorAd: horizontal uses the _H slot and
        // orientation 0, vertical the _V slot and orientation 1.
        ZjInterstitialAdParams params = new ZjInterstitialAdParams(
                isHorAd ? AdSlotConstant.INTERSTITIAL_CODE_H : AdSlotConstant.INTERSTITIAL_CODE_V);
        params.context = sActivity;
        params.supDeekLink = true;
        if (isHorAd) {
            params.videoPlayOrientation = 0;
        } else {
            params.videoPlayOrientation = 1;
        }

        ZjAdApi.getInstance().loadInterstitial(params, new IInterstitialListener() {
            @Override
            public void onError(int code, String msg) {
                isInterstitialAdLoaded = false;
                LogUtil.d("加载插屏广告失败：code=" + code + "，msg=" + msg);

                // The retry calls loadInterstitialAd directly on the Timer thread, not through
                // runOnUiThread.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        loadInterstitialAd();
                    }
                }, sLoadAdIntervalTime);
            }

            @Override
            public void onInterstitialAdLoad(ZjInterstitialAd zjInterstitialAd) {
                // The parameter has the same name as the static field, hence the class-qualified
                // assignment.
                MainActivity.zjInterstitialAd = zjInterstitialAd;
                isInterstitialAdLoaded = true;
                LogUtil.d("加载插屏广告成功");
            }
        });
    }
    
    /**
     * Runs the show on the UI thread; returns before onCreate has stored the activity.
     */
    public static void showInterstitialAdOnUIThread(final String placeId) {
        if (sActivity == null) {
            return;
        }
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showInterstitialAd(placeId);
            }
        });
    }

    /**
     * Returns when no interstitial is ready. Otherwise it attaches the callback and then shows, so
     * the callback is in place before any event.
     */
    private static void showInterstitialAd(final String placeId) {
        if (zjInterstitialAd == null) {
            return;
        }
        zjInterstitialAd.setInteractionCallback(new ZjInterstitialAd.InteractionCallback() {
            @Override
            public void onAdShow() {
                LogUtil.d("插屏广告展示");
            }

            @Override
            public void onAdClick() {
                LogUtil.d("插屏广告点击");
            }

            @Override
            public void onVideoPlayComplete() {
                LogUtil.d("插屏广告播放完成");
                zjInterstitialAd = null;
            }

            @Override
            public void onVideoPlayError(int code, String msg) {
                LogUtil.d("插屏广告播放错误,code=" + code + ",msg=" + msg);
                isInterstitialAdLoaded = false;
                zjInterstitialAd = null;
                loadInterstitialAd();
            }

            @Override
            public void onVideoPlaySkip() {
                LogUtil.d("插屏广告播放跳过");
                zjInterstitialAd = null;
            }

            @Override
            public void onAdClose() {
                LogUtil.d("插屏广告关闭");
                isInterstitialAdLoaded = false;
                zjInterstitialAd = null;
                loadInterstitialAd();
            }
        });
        zjInterstitialAd.show(sActivity);
    }

    /**
     * 加载激励视频广告
     */
    private static void loadRewardVideoAd() {
        if (sActivity == null) {
            return;
        }
        // Same orientation mapping as the interstitial; the reward is fixed at an amount of 1
        // named "rewarded".
        ZjRewardAdParams params = new ZjRewardAdParams(
                isHorAd ? AdSlotConstant.REWARD_CODE_H : AdSlotConstant.REWARD_CODE_V);
        params.context = sActivity;
        params.supDeekLink = true;
        params.videoPlayOrientation = isHorAd ? 0 : 1;
        params.rewardAmount = 1;
        params.rewardName = "rewarded";

        ZjAdApi.getInstance().loadRewardVideo(params, new IRewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                isRewardVideoAdLoaded = false;
                LogUtil.d("加载激励视频失败 code=" + code + ",msg=" + msg);

                // As with interstitials, the retry calls loadRewardVideoAd directly on the Timer
                // thread.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        loadRewardVideoAd();
                    }
                }, sLoadAdIntervalTime);
            }

            @Override
            public void onRewardVideoAdLoad(ZjRewardVideoAd zjRewardVideoAd) {
                MainActivity.zjRewardVideoAd = zjRewardVideoAd;
                isRewardVideoAdLoaded = true;
                LogUtil.d("加载激励视频成功");
            }
        });
    }

    /**
     * 展示激励视频广告
     */
    public static void showRewardVideoAdOnUIThread(final String placeId) {
        if (sActivity == null) {
            return;
        }
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showRewardVideoAd(placeId);
            }
        });
    }

    /**
     * Returns when no reward video is ready. Otherwise it shows the oppo scene hint, attaches a
     * callback tied to this placeId and then shows the ad.
     */
    private static void showRewardVideoAd(final String placeId) {
        if (zjRewardVideoAd == null) {
            return;
        }

        // The hint toast comes from the scene the ad reports, shown just before the ad opens.
        oppoTips(zjRewardVideoAd);
        
        zjRewardVideoAd.setInteractionCallback(new ZjRewardVideoAd.InteractionCallback() {
            // The first close, of the video or of its landing page, ends this show: what comes
            // after it reports nothing and leaves the next ad alone.
            private boolean closed;

            @Override
            public void onReward() {
                LogUtil.d("通知cp发放激励视频激励");
            }

            @Override
            public void onAdShow() {
                LogUtil.d("通知cp激励视频展示了");
            }

            @Override
            public void onAdClick(long oppoRewardScene) {
                LogUtil.d("通知cp激励视频点击了");
            }

            @Override
            public void onVideoPlayStart() {
                LogUtil.d("通知cp激励视频播放开始");
            }

            @Override
            public void onVideoPlayComplete() {
                LogUtil.d("通知cp激励视频播放结束");
                if (closed) {
                    return;
                }
                // Drops the handle only; the ready flag, the Unity messages and the reload wait
                // for a close callback.
                zjRewardVideoAd = null;
            }

            @Override
            public void onVideoPlayError(int code, String msg) {
                LogUtil.d("通知cp激励视频播放错误");
                if (closed) {
                    return;
                }
                zjRewardVideoAd = null;
                // Reports the failure to Unity with the SDK code as a string and its message;
                // closed stays false and no reload starts here.
                isRewardVideoAdLoaded = false;
                
                UnitySendMessage.OnVideoAdReward(4, 2, placeId, "", 
                String.valueOf(code), msg);
            }

            @Override
            public void onVideoPlaySkip() {
                LogUtil.d("通知cp激励视频播放跳过");
                if (closed) {
                    return;
                }
                zjRewardVideoAd = null;
            }

            @Override
            public void onVideoPlayClose(long oppoRewardScene) {
                LogUtil.d("通知cp激励视频播放关闭");
                if (closed) {
                    return;
                }
                // Set before anything else so that a later landing-page close, or late play
                // callbacks, are ignored.
                closed = true;
                zjRewardVideoAd = null;
                isRewardVideoAdLoaded = false;
                
                // Unity gets these two messages in this order, with the same placeId, and then the
                // next ad loads at once, without the retry delay.
                UnitySendMessage.OnVideoAdReward(4, 1, placeId, "", "", "");
                UnitySendMessage.OnVideoAdReward(4, 15, placeId, "", "", "");
                
                loadRewardVideoAd();
            }

            @Override
            public void onLandingPageOpen() {
                LogUtil.d("通知cp落地页打开");
            }

            @Override
            public void onLandingPageClose() {
                LogUtil.d("通知cp落地页关闭");
                if (closed) {
                    return;
                }
                closed = true;
                isRewardVideoAdLoaded = false;
                
                // Same two messages and immediate reload as a video close, so Unity hears of the
                // end once, from whichever close comes first.
                UnitySendMessage.OnVideoAdReward(4, 1, placeId, "", "", "");
                UnitySendMessage.OnVideoAdReward(4, 15, placeId, "", "", "");

                loadRewardVideoAd();
            }
        });
        zjRewardVideoAd.show(sActivity);
    }

    /**
     * Maps the scene the ad reports to a hint toast: 1 asks to finish playback, 2 to install, 3 to
     * launch the app; any other value shows nothing.
     */
    private static void oppoTips(ZjRewardVideoAd zjRewardVideoAd) {
        int oppoRewardScene = zjRewardVideoAd.getOppoRewardScene();
        if (oppoRewardScene == 2) {
            ToastUtil.show(sActivity, "安装成功就可以获得奖励了");
        } else if (oppoRewardScene == 3) {
            ToastUtil.show(sActivity, "启动app就可以获得奖励了");
        } else if (oppoRewardScene == 1) {
            ToastUtil.show(sActivity, "播放完成就可以获得奖励了");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that a later permission or Settings result no longer replays the ad init.
        mLoadAdAction = null;
        // Each ad handle is destroyed and nulled, so the show methods find nothing after this.
        if (zjBannerAd != null) {
            zjBannerAd.destroy();
            zjBannerAd = null;
        }
        // The container belongs to this window; the next banner builds one on the new activity's.
        sBannerContainer = null;
        if (zjInterstitialAd != null) {
            zjInterstitialAd.destroy();
            zjInterstitialAd = null;
        }
        if (zjRewardVideoAd != null) {
            zjRewardVideoAd.destroy();
            zjRewardVideoAd = null;
        }

        // SDK teardown comes last, after every ad handle is released.
        ZjSdkApi.getInstance().onDestroy(this);
    }

    @Override
    public void onBackPressed() {
        // No super call: the exit flow alone decides whether the game ends.
        exitGame();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and sent to the exit flow instead of the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Catching Back at ACTION_DOWN during dispatch runs exit before views or the Unity player
        // see the key. Returning true keeps that same event from reaching onKeyDown, so one press
        // starts exit once here.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction()
                == KeyEvent.ACTION_DOWN)) {
            onBackPressed();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Asks the SDK whether the channel or the game handles exit; the two callbacks below cover
     * each case.
     */
    private static void exitGame() {
        if (sActivity == null) {
            return;
        }
        ZjSdkApi.getInstance().exit(sActivity, new ZjExitCallBack() {
            @Override
            public void onChannelExit() {
                LogUtil.i("--->MainActivity onChannelExit");

                // The activity is finished first. 100 ms later, on the main looper, the home
                // intent goes out and the process is killed.
                sActivity.finish();
                LogUtil.i("--->MainActivity finish");

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 回到桌面并结束进程
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        sActivity.startActivity(intent);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }, 100);
            }

            @Override
            public void onGameExit() {
                LogUtil.i("--->MainActivity onGameExit");

                Toast
                    .makeText(sActivity, "回调给cp:游戏自己处理退出", Toast.LENGTH_SHORT)
                    .show();

                // Game-handled exit: a confirm dialog where cancel only dismisses, and confirm
                // goes home and kills the process at once, without calling finish.
                new AlertDialog
                    .Builder(sActivity)
                    .setMessage("确认退出游戏吗？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(sActivity, "取消退出", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确认退出", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 回到桌面并结束进程
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_HOME);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            sActivity.startActivity(intent);
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    })
                    .show();
            }
        });
    }

}
