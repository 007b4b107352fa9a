/*
 * Lays a CropImageView out at 200x200 and checks that getCropPoints reports the default crop in
 * the bitmap's own pixels rather than view pixels, and that setRotatedDegrees changes both the
 * corner order and the size of the cropped bitmap.
 */
package com.meldenix.cloud.ui.component.cropper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The crop the ET and Aura crop screens send: corners in original pixels, rotated image. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CropImageViewTest {

    /**
     * Exactly 200x200, so the view has a size to fit the image into before crop points are read.
     */
    private CropImageView laidOut(Bitmap bitmap) {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(bitmap);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        return view;
    }

    @Test
    public void wholeImageIsCroppedAndRotationMovesTheOriginCorner() {
        CropImageView view = laidOut(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        // Eight values are four x,y corners clockwise from top-left; a fully selected 400x200
        // image gives its own bounds, within half a pixel.
        assertArrayEquals(new float[]{0, 0, 400, 0, 400, 200, 0, 200}, view.getCropPoints(), 0.5f);
        assertEquals(400, view.getCroppedImage().getWidth());

        view.setRotatedDegrees(90);
        float[] points = view.getCropPoints();
        // shown top-right corner is the original top-left (EtCropImageActivity reads corner 1)
        assertEquals(0, points[2], 0.5f);
        assertEquals(0, points[3], 0.5f);
        Bitmap cropped = view.getCroppedImage();
        // After 90 degrees the 400x200 crop comes back 200 wide and 400 high.
        assertEquals(200, cropped.getWidth());
        assertEquals(400, cropped.getHeight());
    }
}
