/*
 * Application subclass that, at process start, initialises the unified SDK with the app id string
 * and then the ad SDK, logging whether ad initialisation succeeded or failed with its code and
 * message. attachBaseContext installs MultiDex before onCreate runs.
 */
package com.alranix;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.ss.unifysdk.adbase.IAdSdkInitListener;
import com.ss.unifysdk.adbase.ZjAdApi;
import com.ss.unifysdk.usdk.ZjSdkApi;

public class ZjChannelApplication extends Application {

    /**
     * Passed unchanged to initApplication in onCreate.
     */
    String aid = "27wGTd6bDQSKrQMDmaQHUZWlTBbbpQAQn7EWC9/nGxHzpwR5774LNprbdGfN+lQgmbMdmKZWBA==";

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化sdk
        ZjSdkApi.getInstance().initApplication( this, aid);
        // 初始化广告sdk
        ZjAdApi.getInstance().init(this, new IAdSdkInitListener() {
            @Override
            public void onSuccess() {
                LogUtil.i("--->ZjChannelApplication 初始化广告sdk成功");
            }

            @Override
            public void onFailed(int code, String msg) {
                LogUtil.e("--->ZjChannelApplication 初始化广告sdk失败，错误码code=" + code + ",msg=" + msg);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so classes kept in secondary dex files can load when the
        // SDKs initialise.
        MultiDex.install(base);

    }
}
