/*
 * Forwards ad, login and payment results to Unity through UnityPlayer.UnitySendMessage, each call
 * naming a target object and method. Both ad callbacks join their six fields with '#', so code 0,
 * msg 1, data "x", cpPlaceId "p", bizType "b", bizId "i" arrive as "0#1#x#p#b#i".
 */
package com.alranix;

import com.unity3d.player.UnityPlayer;

public class UnitySendMessage {

	/**
	 * 激励视频广告回调unity端，各参数之间用#隔开
	 */
	public static void OnVideoAdReward(int code, int msg, String data, String cpPlaceId, String bizType, String bizId) {
		UnityPlayer.UnitySendMessage("Platform", "OnVideoAdReward",
				code + "#" + msg + "#" + data + "#" + cpPlaceId
						+ "#" + bizType + "#" + bizId);

	}

	/**
	 * 广告状态变化回调unity端，各参数之间用#隔开
	 */
	public static void AdStatusListen(int code, int msg, String data, String cpPlaceId, String bizType, String bizId) {
		UnityPlayer.UnitySendMessage("Platform", "AdStatusListen",
				code + "#" + msg + "#" + data + "#" + cpPlaceId
						+ "#" + bizType + "#" + bizId);
	}

	/**
	 * 登录数据回调unity端
	 */
	public static void LoginData(String userModel) {
		UnityPlayer.UnitySendMessage("Platform", "LoginData", userModel);
	}

	/**
	 * 用户登录数据回调unity端
	 */
	public static void UserLoginData(String UserLoginData) {
		// Concatenating with "" turns a null argument into the text "null", where LoginData passes
		// its string as is; this one targets the SDK object rather than Platform.
		UnityPlayer.UnitySendMessage("SDK", "UserLoginData", UserLoginData + "");
	}

	/**
	 * 内购结果回调unity端
	 */
	public static void PaymentReturnData(String returnData) {
		UnityPlayer.UnitySendMessage("Platform", "PaymentReturnData", returnData);
	}
}
