package com.ss.unifysdk.common.cp.callback;

/** Stand-in for the channel SDK, which is not rebuilt here: the callback that its callers implement. */
public interface ZjInitCallBack {
    void onInitSuccess();

    void onInitFail(String error);
}
