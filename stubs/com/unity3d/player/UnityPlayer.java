package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine, which is not rebuilt here: a message for a Unity script is written
 * to the log under tag "Unity" as "gameObject/method: message".
 */
public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "/" + method + ": " + message);
    }
}
