package com.ss.unifysdk.adbase;

/** Stand-in for the ad SDK, which is not rebuilt here: the listener that its callers implement. */
public interface IAdSdkInitListener {
    void onSuccess();

    void onFailed(int code, String errorMsg);
}
