/*
 * Static entry points the Unity side calls, bridging to MainActivity's ad state and the unified
 * SDK. init must come first with the Unity activity, since getChannel, exitGame(int) and onLogin
 * use the stored sUnityPlayerActivity. Ads are routed by a numeric type: 1 and 2 call
 * loadBannerAdOnUIThread with true and false, 3 and 6 show an interstitial, 4 a rewarded video;
 * isLoaded reports MainActivity's loaded flags for those same types.
 */
package com.alranix.service;

import android.app.Activity;

import com.ss.unifysdk.usdk.ZjSdkApi;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.alranix.LogUtil;
import com.alranix.MainActivity;

public class JniService {
	/**
	 * Null until init runs; onLogin calls runOnUiThread on it, so init must precede that call.
	 */
	private static UnityPlayerActivity sUnityPlayerActivity;
	public static String sCurrentShowAdId = null;
	public static boolean isDebug;

	public static void init(UnityPlayerActivity unityActivity) {
		sUnityPlayerActivity = unityActivity;
	}

	// 广告类型：4-激励视频，3/6-插屏
	public static boolean isLoaded(int adType) {
		// Example: adType 4 returns MainActivity.isRewardVideoAdLoaded, 3 or 6 the interstitial
		// flag, and 5 logs and returns false.
		if (adType == 4) {
			LogUtil.d("JniService isLoaded adType:" + adType + ",isLoaded:" + MainActivity.isRewardVideoAdLoaded);
			return MainActivity.isRewardVideoAdLoaded;
		}
		if (adType == 3
				|| adType == 6) {
			LogUtil.d("JniService isLoaded adType:" + adType + ",isLoaded:" + MainActivity.isInterstitialAdLoaded);
			return MainActivity.isInterstitialAdLoaded;
		}
		LogUtil.d("JniService isLoaded adType:" + adType + ",isLoaded:" + false);
		return false;
	}

	// 以传递广告类型为区分显示不同种类型广告
	public static void showAd(int adType, String adId, int score, int allCount) {
		LogUtil.d("JniService showAd adType:" + adType + ",cpPlaceId:" + adId);
		// adId reaches only the interstitial and rewarded calls; a type such as 5 falls to default
		// and does nothing.
		switch (adType) {
			case 1:
				MainActivity.loadBannerAdOnUIThread(true);
				break;
			case 2:
				MainActivity.loadBannerAdOnUIThread(false);
				break;
			case 3:
			case 6:
				MainActivity.showInterstitialAdOnUIThread(adId);
				break;
			case 4:
				MainActivity.showRewardVideoAdOnUIThread(adId);
				break;
			default:
				break;
		}
	}

	public static String getChannel() {
		return ZjSdkApi.getInstance().getChannelId(sUnityPlayerActivity);
	}



	public static void hideLogo() {

	}

	public static void exitGame(int num) {
		exitGame(sUnityPlayerActivity);
	}

	public static void exitGame(Activity activity) {
		LogUtil.d("JniService exitGame.");
	}

	public static void OnEnterForground() {
		UnityPlayer.UnitySendMessage("Platform", "EnterForeground", "");
	}

	public static void share(String title, String content, String imgurl) {

	}

	public static void setUserLevelAndroid(int level) {
	}

	public static void setPlayerLevel(int level) {
	}

	public static void openGPLeaderboards() {

	}

	public static void submitScoreToGP(int score, int leaderboard) {

	}

	public static boolean joinQQGroup(String key) {

		return false;
	}

	public static void vibrate(int millisecond) {
	}

	private static void setShareCallBack() {

	}

	public static void onEvent(int id) {
	}

	public static void onEvent(int id, String label) {
	}

	public static void onEvent(String id) {
	}

	public static void onEvent(String event, String eventID, String mode, String step, String map) {
	}

	public static void crossEvent(int event, int score) {

	}

	public static void toPay(int price, int id) {
	}

	public static void buy(String iap, float value) {
	}

	public static void bonus(int amount, int coins) {
	}

	public static boolean isVisitor() {

		return true;
	}

	public static String GetDeviceIdAS() {
		return "";
	}

	public static String getABTestKeyValueAndroid(String key,String defaultVal) {
		return "";
	}

	public static void onLogin(int loginType) {

		// Posts loginSample onto the activity's UI thread instead of running it on the calling
		// thread.
		sUnityPlayerActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loginSample();
			}
		});
	}

	private static void loginSample() {

	}

	public static void closeAd(int btnId) {
	}

	@Deprecated
	public static boolean getADStatus(int type) {
		return false;
	}

	public static void copyTextToClipboard(String text) {

	}

	public static void sentTeaEvent(String eventName, String eventValue) {

	}

	public static void sentTeaEventUtilsAndroid(String eventName, String eventValue) {
	}

	public static boolean isIphoneX() {
		return false;
	}

	public static void initSdk(int unityType) {

	}

	public static void PaymentReturnData(String returnData) {
	}

	public static boolean isOppoLeisureChannel() {
		// Queries the SDK twice, once for the log and once for the returned result.
		LogUtil.d("JniService isOppoLeisureChannel:" + ZjSdkApi.getInstance().isOppoLeisureChannel());
		return ZjSdkApi.getInstance().isOppoLeisureChannel();
	}

	public static void oppoLeisureJumpSample() {
		LogUtil.d("JniService oppoLeisureJumpSample");
		// Off that channel no jump is made.
		if (!ZjSdkApi.getInstance().isOppoLeisureChannel()) {
			return;
		}
		ZjSdkApi.getInstance().jumpOppoLeisureSubject();
	}
}
