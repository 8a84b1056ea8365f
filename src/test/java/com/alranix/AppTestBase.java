package com.alranix;

import com.ss.unifysdk.adbase.ZjAdApi;
import com.ss.unifysdk.adbase.mediation.ZjRewardVideoAd;
import com.ss.unifysdk.usdk.ZjSdkApi;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The app keeps its ads, flags and activity in static fields, and the stand-ins their settings:
 * they outlive a test, so each test starts from the defaults.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void reset() throws Exception {
        ZjSdkApi.channelId = null;
        ZjSdkApi.oppoLeisureChannel = false;
        ZjSdkApi.channelExit = false;
        ZjSdkApi.initError = null;
        ZjAdApi.adError = null;
        ZjRewardVideoAd.oppoRewardScene = 0;
        ZjRewardVideoAd.landingPage = false;
        MainActivity.isInterstitialAdLoaded = false;
        MainActivity.isRewardVideoAdLoaded = false;
        for (String name : new String[] {"zjBannerAd", "zjInterstitialAd", "zjRewardVideoAd", "sBannerContainer", "sActivity", "mLoadAdAction"}) {
            setStatic(name, null);
        }
    }

    static void setStatic(String name, Object value) throws Exception {
        Field field = MainActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Creates, starts and resumes MainActivity as the host does. */
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** How many log lines contain the text. */
    static int logged(String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                count++;
            }
        }
        return count;
    }

    /** What Unity was sent, in order, as the UnityPlayer stand-in logs it. */
    static List<String> unity() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
