/*
 * Horizontal splash: supplies its layout and orientation 0, which selects the horizontal ad slot.
 */
package com.alranix.ads;

import com.unity3d.player.R;

public class SplashHorActivity extends SplashBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad_splash_hor;
    }

    @Override
    protected int getOrientation() {
        return 0;
    }

}
