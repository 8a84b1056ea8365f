package com.ss.unifysdk.adbase.mediation;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the ad SDK, which is not rebuilt here: a banner shown as a placeholder view. */
public class ZjBannerAd {
    private final View view;

    public ZjBannerAd(View view) {
        this.view = view;
    }

    public void destroy() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
