/*
 * Works out which runtime permissions the ad SDK still needs, only when the SDK reports the
 * channel "oppo". getAdNeedRequestPermissions checks the two listed permissions and returns those
 * not yet granted, and on any other channel returns an empty list. shouldJumpSetting builds on
 * both: on that channel, with at least one permission denied and no rationale to show for either,
 * it tells the caller to send the user to app settings.
 */
package com.alranix.ads;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.ss.unifysdk.usdk.ZjSdkApi;

import java.util.ArrayList;
import java.util.List;

public class AdPermissionHelper {

    private static final String[] OPPO_AD_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static boolean checkPermission(Context context, String permissionName) {
        boolean permissionGranted = true;
        // From API 23 checkSelfPermission reflects runtime grants; earlier versions grant at
        // install, so checkCallingOrSelfPermission is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(permissionName) != PackageManager.PERMISSION_GRANTED) {
                permissionGranted = false;
            }
        } else {
            if (context.checkCallingOrSelfPermission(permissionName) != PackageManager.PERMISSION_GRANTED) {
                permissionGranted = false;
            }
        }
        return permissionGranted;
    }

    /**
     * 获取广告依赖的所有未申请的权限列表
     */
    public static List<String> getAdNeedRequestPermissions(Context context) {
        List<String> result = new ArrayList<>();
        if (isOppoChannel(context)) {
            for (String permission : OPPO_AD_PERMISSIONS) {
                if (!checkPermission(context, permission)) {
                    result.add(permission);
                }
            }
        }
        return result;
    }

    public static boolean isOppoChannel(Context context) {
        String channelId = ZjSdkApi.getInstance().getChannelId(context);
        // TextUtils.equals accepts a null channel id and then yields false.
        return TextUtils.equals("oppo", channelId);
    }

    /**
     * Oppo渠道下，如果两项权限都不再弹出申请说明，需要跳转到应用管理开启权限
     * (only while one of them is still denied: a granted permission shows no rationale either)
     */
    public static boolean shouldJumpSetting(Activity activity) {
        if (!isOppoChannel(activity) || getAdNeedRequestPermissions(activity).isEmpty()) {
            return false;
        }
        // shouldShowRequestPermissionRationale is also false before a permission was ever
        // requested, so true here can mean either never asked or asked not to be asked again.
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE)
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }
}
