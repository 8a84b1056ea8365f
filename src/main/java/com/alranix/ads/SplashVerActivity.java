/*
 * Vertical splash: supplies its layout and orientation 1, which selects the vertical ad slot.
 */
package com.alranix.ads;

import com.unity3d.player.R;

public class SplashVerActivity extends SplashBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad_splash_ver;
    }

    @Override
    protected int getOrientation() {
        return 1;
    }

}
