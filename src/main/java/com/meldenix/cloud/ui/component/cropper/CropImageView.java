/*
 * applyImageMatrix builds one matrix that maps bitmap pixels to view pixels: it centres the
 * bitmap, rotates it, fits it to the view and hands the shown rectangle to the overlay as its
 * bounds. The matrix is rebuilt whenever the bitmap, the rotation or the view size changes.
 * getCropPoints runs the overlay's window back through the inverse of that matrix, and
 * getCroppedImage cuts the bounding box of those points out of the bitmap. Until the view has been
 * laid out with a nonzero size, the matrix is still the identity, so the crop points are view
 * coordinates.
 */
package com.meldenix.cloud.ui.component.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Shows a bitmap, optionally rotated by a multiple of 90 degrees, fitted into the view, with a
 * movable crop window over it. getCropPoints() gives the window's four corners (top-left,
 * top-right, bottom-right, bottom-left as seen on screen) in the original bitmap's pixels;
 * getCroppedImage() gives that part of the bitmap, turned the way it is shown.
 */
public class CropImageView extends FrameLayout {

    private final ImageView imageView;
    private final CropOverlayView cropOverlayView;
    private final Matrix imageMatrix = new Matrix();
    private Bitmap bitmap;
    private int degreesRotated;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cropOverlayView = new CropOverlayView(context);
        addView(cropOverlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        applyImageMatrix();
    }

    public void clearImage() {
        bitmap = null;
        imageView.setImageBitmap(null);
        // The overlay gets an empty rectangle as its bounds, so no area of the image is left for
        // the crop window.
        cropOverlayView.setBounds(new RectF());
    }

    /** The crop window has no fixed aspect ratio; it is reset to cover the whole image. */
    public void clearAspectRatio() {
        cropOverlayView.resetCropWindow();
    }

    /** After one more region has been taken from the image, the crop window starts over. */
    public void wrongCountAdded() {
        cropOverlayView.resetCropWindow();
    }

    public void setRotatedDegrees(int degrees) {
        // This keeps the angle in 0..359 even for negative or large input: -90 becomes 270, and
        // 450 becomes 90.
        degreesRotated = ((degrees % 360) + 360) % 360;
        applyImageMatrix();
    }

    public float[] getCropPoints() {
        RectF w = cropOverlayView.getCropWindowRect();
        // The points are x,y pairs in view coordinates, ordered top-left, top-right, bottom-right,
        // bottom-left.
        float[] points = {w.left, w.top, w.right, w.top, w.right, w.bottom, w.left, w.bottom};
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        inverse.mapPoints(points);
        if (bitmap != null) {
            for (int i = 0; i < points.length; i += 2) {
                // A window that reaches past the image ends up on the bitmap's edge instead of
                // outside it.
                points[i] = Math.max(0, Math.min(bitmap.getWidth(), points[i]));
                points[i + 1] = Math.max(0, Math.min(bitmap.getHeight(), points[i + 1]));
            }
        }
        return points;
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        float[] p = getCropPoints();
        // After rotation, any corner can be the leftmost. At 90°, for example, the screen's
        // top-left maps to the bitmap's bottom-left, so the box is taken over all four points.
        float left = Math.min(Math.min(p[0], p[2]), Math.min(p[4], p[6]));
        float right = Math.max(Math.max(p[0], p[2]), Math.max(p[4], p[6]));
        float top = Math.min(Math.min(p[1], p[3]), Math.min(p[5], p[7]));
        float bottom = Math.max(Math.max(p[1], p[3]), Math.max(p[5], p[7]));
        Rect rect = new Rect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Bitmap.createBitmap throws when the width or height is not positive, so an empty region
        // returns null instead.
        if (rect.width() <= 0 || rect.height() <= 0) {
            return null;
        }
        Matrix rotation = new Matrix();
        // Rotating during extraction gives the cut-out the same orientation as on screen. The true
        // flag filters the result when it is rotated.
        rotation.setRotate(degreesRotated);
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height(), rotation, true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The matrix depends on the view's size, so it only needs rebuilding when the layout has
        // changed.
        if (changed) {
            applyImageMatrix();
        }
    }

    private void applyImageMatrix() {
        int viewW = getWidth();
        int viewH = getHeight();
        // Before layout the size is 0, and the scale would divide by zero. The matrix is left as
        // it is, and onLayout builds it later.
        if (bitmap == null || viewW == 0 || viewH == 0) {
            return;
        }
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        boolean sideways = degreesRotated == 90 || degreesRotated == 270;
        float shownW = sideways ? bh : bw;
        float shownH = sideways ? bw : bh;
        // The scale fits the image to the view without cropping. A 4000x3000 bitmap at 90° in a
        // 1080x1920 view is shown as 3000x4000, which gives scale = min(0.36, 0.48) = 0.36.
        float scale = Math.min(viewW / shownW, viewH / shownH);
        imageMatrix.reset();
        // Each post step follows the one before: the bitmap's centre is moved to the origin,
        // rotated around it, scaled, then moved to the view's centre.
        imageMatrix.postTranslate(-bw / 2f, -bh / 2f);
        imageMatrix.postRotate(degreesRotated);
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate(viewW / 2f, viewH / 2f);
        imageView.setImageMatrix(imageMatrix);
        RectF shown = new RectF(0, 0, bw, bh);
        // mapRect gives the axis-aligned rectangle the rotated and scaled image covers in the
        // view.
        imageMatrix.mapRect(shown);
        cropOverlayView.setBounds(shown);
    }
}
