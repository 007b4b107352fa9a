/*
 * Runtime-permission and settings helpers for an Activity. Each request method lists the
 * permissions it needs, drops those already granted, and if any remain asks the system for them
 * under a request code and returns false; true means nothing was missing. A false return only
 * means a dialog or settings screen was launched, so the caller must handle the answer in its own
 * onRequestPermissionsResult or onActivityResult, matching the request codes defined here. The GPS
 * and overlay helpers open system settings screens instead of a permission dialog.
 */
package com.meldenix.cloud.ui.belnenex;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 将申请权限独立封装到,方法里,不用放在onCreate里面了
 */
public final class ESPermissionUtils {
    /**
     * Request codes shared with the calling Activity's result callbacks. Each helper uses a fixed
     * code unless it takes requestCode as a parameter.
     */
    public static final int REQUEST_CAMERA_PERMISSIONS = 1001;
    public static final int REQUEST_MEDIA_PERMISSIONS = 1002;
    public static final int REQUEST_PHOTO_PERMISSIONS = 1003;
    public static final int REQUEST_DOCUMENT_PERMISSIONS = 1004;
    public static final int REQUEST_PACKAGE_PERMISSIONS = 1005;
    public static final int REQUEST_PROGRAM_PERMISSIONS = 1006;
    public static final int REQUEST_LOCATION_PERMISSIONS = 1007;
    public static final int REQUEST_LOCATION_SETTINGS = 1008;
    public static final int REQUEST_SHARE_PERMISSIONS = 1009;
    public static final int REQUEST_SPEAKER_PERMISSIONS = 1010;
    public static final int REQUEST_CAMERA_LOCATION_PERMISSIONS = 1011;
    public static final int REQUEST_GPS_PERMISSIONS = 1012;
    public static final int REQUEST_NFC_PERMISSIONS = 1013;
    public static final int REQUEST_COARSE_LOCATION_PERMISSIONS = 1014;
    public static final int REQUEST_STARRY_PERMISSIONS = 1015;

    //请求麦克风权限
    public static boolean requestSpeakerPermissions(Activity activity) {
        // CopyOnWriteArrayList lets the loop below remove granted entries while iterating, because
        // its iterator walks a snapshot; an ArrayList would throw ConcurrentModificationException.
        List<String> requestedPermissions = new CopyOnWriteArrayList<>();
        requestedPermissions.add(Manifest.permission.RECORD_AUDIO);

        for (String permission : requestedPermissions) {
            if (ActivityCompat.checkSelfPermission(activity.getApplicationContext(), permission)
                    == PackageManager.PERMISSION_GRANTED) {
                requestedPermissions.remove(permission);
            }
        }

        // Only the permissions still missing are requested, and the result comes back
        // asynchronously under REQUEST_SPEAKER_PERMISSIONS.
        if (!requestedPermissions.isEmpty()) {
            String[] toRequest = new String[requestedPermissions.size()];
            requestedPermissions.toArray(toRequest);
            ActivityCompat.requestPermissions(activity,
                    toRequest,
                    REQUEST_SPEAKER_PERMISSIONS);
            return false;
        }
        return true;
    }
    //请求相机权限
    public static boolean requestCameraPermissions(Activity activity) {
        // Same filtering as the microphone request, with the result arriving under
        // REQUEST_CAMERA_PERMISSIONS.
        List<String> requestedPermissions = new CopyOnWriteArrayList<>();
        requestedPermissions.add(Manifest.permission.CAMERA);

        for (String permission : requestedPermissions) {
            if (ActivityCompat.checkSelfPermission(activity.getApplicationContext(), permission)
                    == PackageManager.PERMISSION_GRANTED) {
                requestedPermissions.remove(permission);
            }
        }

        if (!requestedPermissions.isEmpty()) {
            String[] toRequest = new String[requestedPermissions.size()];
            requestedPermissions.toArray(toRequest);
            ActivityCompat.requestPermissions(activity,
                    toRequest,
                    REQUEST_CAMERA_PERMISSIONS);
            return false;
        }
        return true;
    }
    //请求读写存储卡权限
    public static boolean requestStoragePermissions(Activity activity, int requestCode) {
        // Read and write storage are checked separately. Example: if read is granted and write is
        // not, only write is requested, under the caller's requestCode.
        List<String> requestedPermissions = new CopyOnWriteArrayList<>();
        requestedPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        requestedPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        for (String permission : requestedPermissions) {
            if (ActivityCompat.checkSelfPermission(activity.getApplicationContext(), permission)
                    == PackageManager.PERMISSION_GRANTED) {
                requestedPermissions.remove(permission);
            }
        }

        if (!requestedPermissions.isEmpty()) {
            String[] toRequest = new String[requestedPermissions.size()];
            requestedPermissions.toArray(toRequest);
            ActivityCompat.requestPermissions(activity,
                    toRequest,
                    requestCode);
            return false;
        }
        return true;
    }
    //请求位置权限
    public static boolean requestLocationPermissions(Activity activity, int requestCode) {
        List<String> requestedPermissions = new CopyOnWriteArrayList<>();
        // Asks for coarse location only, under a request code chosen by the caller.
        requestedPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        for (String permission : requestedPermissions) {
            if (ActivityCompat.checkSelfPermission(activity.getApplicationContext(), permission)
                    == PackageManager.PERMISSION_GRANTED) {
                requestedPermissions.remove(permission);
            }
        }

        if (!requestedPermissions.isEmpty()) {
            String[] toRequest = new String[requestedPermissions.size()];
            requestedPermissions.toArray(toRequest);
            ActivityCompat.requestPermissions(activity,
                    toRequest,
                    requestCode);
            return false;
        }
        return true;
    }
    // 打开位置设置
    public static void openLocationSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The outcome arrives in onActivityResult under REQUEST_LOCATION_SETTINGS, so the caller
        // has to check the location state again there.
        activity.startActivityForResult(intent, REQUEST_LOCATION_SETTINGS);
    }
    //判断是否授权悬浮窗口
    public static boolean checkDrawOverlays(Activity activity) {
        // When the app may not draw overlays, opens this app's overlay permission screen and
        // returns false. If that screen fails to launch, the error is only printed and false is
        // still returned.
        if (!Settings.canDrawOverlays(activity)) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        return true;
    }

    //请求打开gps开关
    public static boolean RequestGpsGranted(Activity activity) {
        // Opens location settings only when the GPS provider is off. The outcome arrives in
        // onActivityResult under REQUEST_GPS_PERMISSIONS.
        if (!checkGpsGranted(activity)) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivityForResult(intent, REQUEST_GPS_PERMISSIONS);
            return false;
        }
        return true;
    }

    //gps是否已开启
    public static Boolean checkGpsGranted(Activity activity) {
        // Checks only the GPS provider, so a device with network location on but GPS off reports
        // false.
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
    //申请摄像头录音权限
    public static boolean requestStarryPermissions(Activity activity) {
        // Requests microphone and camera together. Example: with camera already granted, only
        // RECORD_AUDIO is requested, under REQUEST_STARRY_PERMISSIONS.
        List<String> requestedPermissions = new CopyOnWriteArrayList<>();
        requestedPermissions.add(Manifest.permission.RECORD_AUDIO);
        requestedPermissions.add(Manifest.permission.CAMERA);
        for (String permission : requestedPermissions) {
            if (ActivityCompat.checkSelfPermission(activity.getApplicationContext(), permission)
                    == PackageManager.PERMISSION_GRANTED) {
                requestedPermissions.remove(permission);
            }
        }

        if (!requestedPermissions.isEmpty()) {
            String[] toRequest = new String[requestedPermissions.size()];
            requestedPermissions.toArray(toRequest);
            ActivityCompat.requestPermissions(activity,
                    toRequest,
                    REQUEST_STARRY_PERMISSIONS);
            return false;
        }
        return true;
    }
    //检查录音和摄像头权限
    public static boolean checkVideoAndAudioPermission() {
        // Checks through the utility library without an Activity and shows no dialog; returns true
        // only when both checks pass.
        boolean micPermission = PermissionUtils.isGranted("MICROPHONE");
        boolean cameraPermission = PermissionUtils.isGranted("CAMERA");
        return micPermission&&cameraPermission;
    }
}
