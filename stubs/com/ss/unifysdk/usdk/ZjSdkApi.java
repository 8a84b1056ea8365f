package com.ss.unifysdk.usdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.ss.unifysdk.common.cp.callback.ZjExitCallBack;
import com.ss.unifysdk.common.cp.callback.ZjInitCallBack;
import com.ss.unifysdk.common.cp.callback.ZjLoginCallBack;
import com.ss.unifysdk.common.sdk.IHuaweiPlayerExtraInfoListener;

/**
 * Stand-in for the channel SDK, which is not rebuilt here. It answers at once on the caller's
 * thread; the public static fields are the channel it plays, set only by a test's or a try's own
 * call.
 */
public class ZjSdkApi {
    private static final ZjSdkApi INSTANCE = new ZjSdkApi();

    /** The channel id that getChannelId answers, e.g. "oppo" or "huawei". */
    public static String channelId;
    public static boolean oppoLeisureChannel;
    /** True: the channel shows its own exit screen, so exit answers onChannelExit. */
    public static boolean channelExit;
    /** While not null, init answers onInitFail with it. */
    public static String initError;

    public static ZjSdkApi getInstance() {
        return INSTANCE;
    }

    public void initApplication(Application application, String aid) {
    }

    public void init(Activity activity, ZjInitCallBack callBack) {
        if (initError != null) {
            callBack.onInitFail(initError);
        } else {
            callBack.onInitSuccess();
        }
    }

    public void login(Activity activity, ZjLoginCallBack callBack) {
        callBack.onLoginFail(-1, "no sign-in service here");
    }

    public String getChannelId(Context context) {
        return channelId;
    }

    /** Answers as for a guest: neither adult nor minor, no play time. */
    public void registerHuaweiPlayerInfoListener(Activity activity, IHuaweiPlayerExtraInfoListener listener) {
        listener.onGet(false, false, 0);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onDestroy(Activity activity) {
    }

    public void exit(Activity activity, ZjExitCallBack callBack) {
        if (channelExit) {
            callBack.onChannelExit();
        } else {
            callBack.onGameExit();
        }
    }

    public boolean isOppoLeisureChannel() {
        return oppoLeisureChannel;
    }

    public void jumpOppoLeisureSubject() {
        Log.i("ZjSdk", "jumpOppoLeisureSubject");
    }
}
