/*
 * Requests the draw-over-other-apps permission and reports the outcome. checkPermission returns
 * true at once when the permission is granted. Otherwise it opens the system settings screen for
 * this package with request code 0 and returns false. The host activity must forward its own
 * onActivityResult to the static method here, which checks the permission again instead of
 * trusting resultCode.
 */
package com.meldenix.cloud.ui.belnenex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.blankj.utilcode.util.LogUtils;

public class WindowPermissionCheck {

    public static boolean checkPermission(Activity activity) {
        if (!Settings.canDrawOverlays(activity)) {
            //启动Activity让用户授权
            LogUtils.i("WindowPermissionCheck.checkPermission.当前无权限，请授权");
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, 0);
            return false;
        }
        return true;
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, OnWindowPermissionListener listener) {
        // Only request code 0 is handled, matching checkPermission, so any other result the
        // activity gets with code 0 also triggers this check.
        if (requestCode == 0) {
            if (!Settings.canDrawOverlays(activity)) {
                LogUtils.i("WindowPermissionCheck.onActivityResult.授权失败");
                // A null listener is allowed, and then the result is only logged.
                if (listener != null) {
                    listener.onFailure();
                }
            } else {
                LogUtils.i("WindowPermissionCheck.onActivityResult.授权成功");
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        }
    }

    public interface OnWindowPermissionListener {
        void onSuccess();

        void onFailure();
    }
}
