/*
 * Shows a splash ad in the layout's root view and finishes the activity once the ad is dismissed,
 * fails, is skipped, or the user comes back from background. initView picks the slot from
 * getOrientation, fills the request and starts loading, after which the SDK reports through the
 * ISplashAdListener methods. hasPaused, set in onStop and cleared in onRestart, keeps jumpNext
 * from finishing while in background. The ad handle is destroyed in onDestroy.
 */
package com.alranix.ads;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.ss.unifysdk.adbase.ZjAdApi;
import com.ss.unifysdk.adbase.bean.ZjSplashAdParams;
import com.ss.unifysdk.adbase.listener.ISplashAdListener;
import com.ss.unifysdk.adbase.mediation.ZjSplashAd;
import com.unity3d.player.R;
import com.alranix.LogUtil;

/**
 * 开屏广告实现父类
 */
public abstract class SplashBaseActivity extends BaseActivity implements ISplashAdListener {

    // 等待开屏广告的时间，单位毫秒
    private static final int WAIT_AD_DURATION = 3000;

    /**
     * Returned by loadSplash; kept so onDestroy can release it, then nulled so a second destroy is
     * skipped.
     */
    private ZjSplashAd zjSplashAd;
    // 是否处于后台 false-在前台，true-已经进入后台
    private boolean hasPaused = false;

    @Override
    protected void initView() {

        ViewGroup splashContainer = findViewById(R.id.root);

        String adCode;
        // 0 selects "splash_h"; any other value, including 1, selects the vertical slot.
        if (getOrientation() == 0) {
            adCode = AdSlotConstant.SPLASH_CODE_H;
        } else {
            adCode = AdSlotConstant.SPLASH_CODE_V;
        }

        // 请求参数
        ZjSplashAdParams params = new ZjSplashAdParams(adCode);
        // 页面上下文
        params.context = this;
        // 广告容器
        params.splashContainer = splashContainer;
        // 设置华为平台app描述
        params.appDesc = "广告功能";
        // 设置华为平台app标题
        params.appTitle = "游戏";
        // 设置华为联盟app的logo资源id
        params.hwLogoDrawableId = R.mipmap.ic_launcher;
        // 华为联盟sdk开屏广告下方slogan
        params.hwSloganResId = R.drawable.default_slogan;
        // 设置广告等待超时时间
        params.timeout = WAIT_AD_DURATION;
        // 设置开屏广告视频播放方向
        params.videoPlayOrientation = getOrientation();
        // 支持deeplink
        params.supDeekLink = true;
        // 设置小米sdk开屏广告下方slogan的字体颜色
        params.xiaoMiSloganColor = Color.parseColor("#1976D2");

        zjSplashAd = ZjAdApi.getInstance().loadSplash(params, this);

    }

    @Override
    public void onAdDismissed() {
        // 广告播放完成，关闭页面
        LogUtil.d("闪屏广告播放完成，关闭");
        jumpNext();
    }

    @Override
    public void onAdShow() {
        // 广告开始播放
        LogUtil.d("闪屏广告播放开始");
    }

    @Override
    public void onError(int code, String msg) {
        // 错误回调，关闭页面
        LogUtil.d("闪屏广告播放错误,code=" + code + ",msg=" + msg);
        jumpNext();
    }

    @Override
    public void onAdClick() {
        // 广告点击
        LogUtil.d("闪屏广告点击");
    }

    @Override
    public void onAdSkip() {
        // 广告点击跳过
        LogUtil.d("闪屏广告播放跳过");
        jumpNext();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Cleared before jumpNext, or the check there would still see the background flag and skip
        // finishing.
        hasPaused = false;
        // 从后台返回后关闭页面
        jumpNext();
    }

    @Override
    protected void onStop() {
        super.onStop();
        hasPaused = true;
    }

    protected void jumpNext() {
        // A dismiss, error or skip arriving while stopped is ignored; onRestart finishes the
        // activity when the user returns.
        if (hasPaused) {
            LogUtil.d("app处于后台，不跳转");
            return;
        }
        finish();
    }

    /**
     * 横屏或者竖屏
     *
     * @return 0(横屏) 和 1(竖屏)
     */
    protected abstract int getOrientation();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 开屏期间屏蔽返回键和Home键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true consumes the key, so back cannot leave the splash.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁广告
        if (zjSplashAd != null) {
            zjSplashAd.destroy();
            zjSplashAd = null;
        }
    }
}
