/*
 * Declares native image routines whose bodies live in the library the static block loads, and
 * shares one instance through getInstance.
 */
package com.meldenix.global.cloud.jni;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.meldenix.global.cloud.entity.JniEntity;

public class CloudNative {

    public native void doColorMode(long nativeHandle, Bitmap originalBitmap, String path, String darkPath);

    /**
     * Returns a long, the same type that each of the other four native methods takes as
     * nativeHandle.
     */
    public native long initNativeAndReadXml(AssetManager mgr);

    public native JniEntity getBorderPoints(long nativeHandle, byte[] data, int width, int height);

    public native Bitmap getPointsAndCut(long nativeHandle, byte[] data, int width, int height, Bitmap bitmap);

    public native Bitmap getPrintScreenImg(long nativeHandle, byte[] data, int width, int height, Bitmap.Config type);

    // Used to load the 'czur_global_cloud_native' library on application startup.
    static {
        System.loadLibrary("czur_global_cloud_native");
    }

    private static CloudNative instance;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static CloudNative getInstance() {
        if (instance == null) {
            instance = new CloudNative();
        }
        return instance;
    }
}
