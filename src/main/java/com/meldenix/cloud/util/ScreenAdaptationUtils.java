/*
 * Looks up a platform class by reflection and calls its static isFeatureSupport method with a
 * fixed flag. Any failure, such as the class being absent, is printed and yields false.
 */
package com.meldenix.cloud.util;

import java.lang.reflect.Method;

public class ScreenAdaptationUtils {
    /**
     * vivo 是否有刘海
     */
    public static boolean hasLiuHaiInVivo() {
        try {
            Class ftFeature = Class.forName("android.util.FtFeature");
            Method method = ftFeature.getDeclaredMethod("isFeatureSupport", int.class);
            // For a static method the receiver passed to invoke is ignored.
            return (boolean) method.invoke(ftFeature, 0x00000020);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
