package com.ss.unifysdk.common.cp.callback;

import com.ss.unifysdk.common.cp.bean.LoginResult;

/** Stand-in for the channel SDK, which is not rebuilt here: the callback that its callers implement. */
public interface ZjLoginCallBack {
    void onLoginSuccess(LoginResult loginResult);

    void onLoginFail(int errorCode, String error);

    void onLoginCancel(String message);
}
