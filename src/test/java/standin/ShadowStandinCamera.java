/*
 * Stands in for the device camera's picture (Robolectric's camera hands takePicture an empty array): a shadow of
 * android.hardware.Camera, listed in robolectric.properties, that hands the JPEG callback the bytes of the file
 * that -Dstandin.camera names, or a plain white JPEG of the set picture size when none is named. Everything else
 * is Robolectric's camera.
 */
package standin;

import android.graphics.Bitmap;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@Implements(Camera.class)
public class ShadowStandinCamera extends ShadowCamera {
    @RealObject
    private Camera camera;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        if (raw != null) {
            raw.onPictureTaken(null, camera);
        }
        if (jpeg != null) {
            jpeg.onPictureTaken(picture(), camera);
        }
    }

    private byte[] picture() {
        String name = System.getProperty("standin.camera");
        try {
            if (name != null && !name.isEmpty()) {
                return Files.readAllBytes(new File(name).toPath());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Camera.Size size = getParameters().getPictureSize();
        Bitmap plain = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        plain.eraseColor(0xFFFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        plain.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
