package com.ss.unifysdk.common.sdk;

/** Stand-in for the channel SDK, which is not rebuilt here: the callback that its callers implement. */
public interface IHuaweiPlayerExtraInfoListener {
    void onGet(boolean isAdult, boolean isMinor, long playTime);
}
