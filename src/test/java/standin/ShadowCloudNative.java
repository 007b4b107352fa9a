/*
 * Stands in for the native image library "czur_cloud_native" behind com.meldenix.cloud.jni.CloudNative (not
 * shipped): a Robolectric shadow of its native methods, listed in robolectric.properties. The page is found as the
 * whole preview frame (each corner at the frame's corner, stable), each shot being the next page; the picture is
 * cut as given and the colour modes leave it as it is.
 */
package standin;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.meldenix.cloud.entity.JniEntity;
import com.meldenix.cloud.jni.CloudNative;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(CloudNative.class)
public class ShadowCloudNative {
    /** Pictures cut so far: the page in front of the camera is the next one. */
    private int cut;

    @Implementation
    protected long initNativeAndReadXml(AssetManager assetManager) {
        return 1L;
    }

    /** TL, TR, BL, BR, each as centre, one and two x/y pairs, in preview pixels. */
    @Implementation
    protected JniEntity getBorderPoints(long nConfig, byte[] imgData, int width, int height) {
        float[] points = new float[24];
        float[][] corners = {{0, 0}, {width, 0}, {0, height}, {width, height}};
        for (int i = 0; i < 24; i++) {
            points[i] = corners[i / 6][i % 2];
        }
        return ReflectionHelpers.callConstructor(JniEntity.class,
                ClassParameter.from(float[].class, points), ClassParameter.from(boolean.class, true),
                ClassParameter.from(boolean.class, false), ClassParameter.from(int.class, cut + 1),
                ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0),
                ClassParameter.from(int.class, width), ClassParameter.from(int.class, height));
    }

    @Implementation
    protected Bitmap getPointsAndCut(long nConfig, byte[] points, int width, int height, Bitmap orgImgBitmap) {
        cut++;
        return orgImgBitmap;
    }

    @Implementation
    protected void doColorMode(long nConfig, Bitmap bitmap, String colorMode, String brightnessValue) {
    }
}
