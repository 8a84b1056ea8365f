package com.ss.unifysdk.adbase.mediation;

import android.os.Handler;

/** Stand-in for the ad SDK, which is not rebuilt here: a splash whose dismissal is pending. */
public class ZjSplashAd {
    private final Handler handler;
    private final Runnable dismiss;

    public ZjSplashAd(Handler handler, Runnable dismiss) {
        this.handler = handler;
        this.dismiss = dismiss;
    }

    public void destroy() {
        handler.removeCallbacks(dismiss);
    }
}
