/*
 * Wraps the android.hardware.Camera API for QR scanning. openDriver opens the camera, binds it to
 * a surface and fixes the preview size. startPreview and stopPreview toggle the stream, and
 * requestPreviewFrame sends one frame at a time to a Handler. The receiver passes that frame to
 * buildLuminanceSource, which crops it to the on-screen framing square mapped into frame
 * coordinates. Calls go openDriver, startPreview, repeated requestPreviewFrame, then stopPreview
 * or closeDriver; every method that touches the shared fields directly is synchronized.
 */
package com.meldenix.cloud.ui.et.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * Opens the back camera for the QR scanner, runs its preview and hands single preview frames
 * to the decoder. The framing rectangle is the centred square the viewfinder draws.
 */
public final class CameraManager {

    private final Context context;
    private Camera camera;
    private boolean previewing;
    /**
     * Frame size in the camera's landscape orientation, read back after the parameters are
     * applied; null until openDriver has run, and closeDriver does not clear it.
     */
    private Point previewSize;
    private Rect framingRect;
    private Rect framingRectInPreview;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * An already open camera is reused, so a second call only rebinds the surface and reapplies
     * the settings. Throws IOException when no camera object comes back.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        if (theCamera == null) {
            theCamera = Camera.open();
            if (theCamera == null) {
                throw new IOException("Camera.open() failed to return object from driver");
            }
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);
        // Rotates only the on-screen preview for portrait; delivered frames stay landscape, which
        // getFramingRectInPreview accounts for.
        theCamera.setDisplayOrientation(90);
        Camera.Parameters parameters = theCamera.getParameters();
        Camera.Size size = bestPreviewSize(parameters.getSupportedPreviewSizes());
        // With no supported sizes reported, neither the preview size nor the focus mode is
        // changed.
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            theCamera.setParameters(parameters);
        }
        // The size is read back from the camera because that is the size the delivered frames will
        // have.
        Camera.Size actual = theCamera.getParameters().getPreviewSize();
        if (actual != null) {
            previewSize = new Point(actual.width, actual.height);
        }
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            // Stopping first also clears any pending one-shot callback before the camera is
            // released.
            stopPreview();
            camera.release();
            camera = null;
            framingRect = null;
            framingRectInPreview = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // Drops a pending frame request so no frame is delivered after the preview stops.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * Asks for one preview frame; it arrives as message {@code message} on {@code handler} with
     * the frame's width and height as arg1/arg2 and the YUV bytes as obj.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int message) {
        if (camera != null && previewing) {
            // A one-shot callback fires once, so the receiver must call this again for each
            // further frame.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    // Without a handler or a known size the frame is dropped silently.
                    Point size = previewSize;
                    if (handler != null && size != null) {
                        handler.obtainMessage(message, size.x, size.y, data).sendToTarget();
                    }
                }
            });
        }
    }

    /** The centred square on screen, 5/8 of the screen width, in which a code is looked for. */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            // Example on a 1080x1920 screen: side 675, left (1080-675)/2 = 202, top (1920-675)/2 =
            // 622, giving (202, 622, 877, 1297); integer division rounds down.
            int side = width * 5 / 8;
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    /** The framing rectangle in the preview frame's coordinates (the frame is landscape). */
    public synchronized Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect rect = getFramingRect();
            Point size = previewSize;
            // Not cached while the preview size is unknown, so a call after openDriver can still
            // compute it.
            if (rect == null || size == null) {
                return null;
            }
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // The preview is shown rotated by 90 degrees: screen x runs along the frame's y.
            int screenW = metrics.widthPixels;
            int screenH = metrics.heightPixels;
            // With a 1920x1080 frame on a 1080x1920 screen, (202, 622, 877, 1297) maps to (622,
            // 202, 1297, 877).
            framingRectInPreview = new Rect(
                    rect.top * size.x / screenH,
                    rect.left * size.y / screenW,
                    rect.bottom * size.x / screenH,
                    rect.right * size.y / screenW);
        }
        return framingRectInPreview;
    }

    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        if (rect == null) {
            return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        }
        // The crop is clamped to the frame: left 622 in a 1920-wide frame keeps the width at
        // min(675, 1298) = 675. The final false leaves the image unmirrored.
        int left = Math.max(0, rect.left);
        int top = Math.max(0, rect.top);
        int w = Math.min(rect.width(), width - left);
        int h = Math.min(rect.height(), height - top);
        return new PlanarYUVLuminanceSource(data, width, height, left, top, w, h, false);
    }

    /**
     * Of 1280x720, 1920x1080 and 3840x2160 this picks 1920x1080, the largest area not above the
     * limit; it returns null for a null or empty list.
     */
    private static Camera.Size bestPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            // The largest size up to 1920x1080 keeps decoding fast enough.
            if (size.width * size.height <= 1920 * 1080 && (best == null || size.width * size.height > best.width * best.height)) {
                best = size;
            }
        }
        // If every size exceeds the limit, the first listed size is used.
        return best == null ? sizes.get(0) : best;
    }
}
