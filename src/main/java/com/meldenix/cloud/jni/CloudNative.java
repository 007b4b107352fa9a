/*
 * Exposes the methods of a bundled native library to Java. The static block loads the library when
 * the class is first initialized, and getInstance hands out one shared object on which the native
 * methods are called. Every method except set_focus_sensitivity takes a long nConfig, the type
 * that initNativeAndReadXml returns.
 */
package com.meldenix.cloud.jni;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.meldenix.cloud.entity.JniEntity;

public class CloudNative {
    private static CloudNative instance = null;

    static {
        // If the library cannot be found, System.loadLibrary throws UnsatisfiedLinkError and the
        // class fails to initialize.
        System.loadLibrary("czur_cloud_native");
    }

    public static CloudNative getInstance() {
        // Creates the object on the first call and returns the same one afterwards.
        if (null == instance) {
            instance = new CloudNative();
        }
        return instance;
    }

    /**
     * 初始化内存，获取ndk文件内的xml
     */
    public native long initNativeAndReadXml(AssetManager assetManager);

    public native JniEntity getBorderPoints(long nConfig, byte[] imgData, int width, int height);

    public native Bitmap getPointsAndCut(long nConfig, byte[] points, int width, int height, Bitmap orgImgBitmap);

    public native Bitmap getPrintScreenImg(long nConfig, byte[] img, int width, int height, Bitmap.Config config);

    public native Bitmap cut_notebook_content(long nConfig, byte[] imgData, int mode);

    public native void doColorMode(long nConfig, Bitmap bitmap, String color_mode, String brightness_value);

    public native void set_focus_sensitivity(float focus_sensitivity);

    public native void notebook_color_mode(long nConfig, String color_mode, String brightness_value);

}
