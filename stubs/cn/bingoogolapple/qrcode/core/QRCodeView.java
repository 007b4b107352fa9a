// Stands in for BGAQRCode-Android (cn.bingoogolapple.qrcode), which Maven Central does not serve; decodes with zxing core.
// A camera preview (android.hardware.Camera) with a scan box; while spotting, preview frames are decoded with
// zxing and the first QR code found goes to the delegate. Camera failures and dark surroundings go there too.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public abstract class QRCodeView extends RelativeLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private static final int DARK_LUMINANCE = 60;
    private static final long BRIGHTNESS_INTERVAL_MS = 1000;

    private final SurfaceView surfaceView;
    private final ScanBox scanBox;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private Camera camera;
    private boolean surfaceReady;
    private volatile boolean spotting;
    private volatile boolean decoding;
    private long lastBrightnessCheck;
    private Boolean lastDark;
    protected Delegate mDelegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scanBox = new ScanBox(context);
        scanBox.setVisibility(GONE);
        addView(scanBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        reader.setHints(hints);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        if (camera != null) return;
        try {
            camera = Camera.open();
            if (camera == null) throw new IllegalStateException("no camera");
        } catch (Exception e) {
            camera = null;
            if (mDelegate != null) mDelegate.onScanQRCodeOpenCameraError();
            return;
        }
        if (decodeThread == null) {
            decodeThread = new HandlerThread("QRCodeView");
            decodeThread.start();
            decodeHandler = new Handler(decodeThread.getLooper());
        }
        if (surfaceReady) startPreview();
    }

    public void stopCamera() {
        spotting = false;
        scanBox.setVisibility(GONE);
        if (camera == null) return;
        try {
            camera.setPreviewCallback(null);
            camera.stopPreview();
        } catch (Exception ignored) {
        }
        camera.release();
        camera = null;
    }

    /** Shows the scan box and decodes frames until a code is found. */
    public void startSpotAndShowRect() {
        spotting = true;
        scanBox.setVisibility(VISIBLE);
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
    }

    private void startPreview() {
        try {
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceView.getHolder());
            Camera.Parameters p = camera.getParameters();
            if (p.getSupportedFocusModes() != null
                    && p.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(p);
            }
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            stopCamera();
            if (mDelegate != null) mDelegate.onScanQRCodeOpenCameraError();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (decoding || decodeHandler == null || cam == null) return;
        Camera.Size size;
        try {
            size = cam.getParameters().getPreviewSize();
        } catch (Exception e) {
            return;
        }
        int width = size.width, height = size.height;
        long now = System.currentTimeMillis();
        if (now - lastBrightnessCheck > BRIGHTNESS_INTERVAL_MS) {
            lastBrightnessCheck = now;
            checkBrightness(data, width, height);
        }
        if (!spotting) return;
        decoding = true;
        decodeHandler.post(() -> {
            String text = decode(data, width, height);
            mainHandler.post(() -> {
                decoding = false;
                if (text != null && spotting) {
                    spotting = false;
                    if (mDelegate != null) mDelegate.onScanQRCodeSuccess(text);
                }
            });
        });
    }

    private String decode(byte[] data, int width, int height) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void checkBrightness(byte[] data, int width, int height) {
        long sum = 0;
        int count = 0;
        int pixels = width * height;
        for (int i = 0; i < pixels && i < data.length; i += 10) {
            sum += data[i] & 0xFF;
            count++;
        }
        boolean dark = count > 0 && sum / count < DARK_LUMINANCE;
        if (lastDark == null || lastDark != dark) {
            lastDark = dark;
            if (mDelegate != null) mDelegate.onCameraAmbientBrightnessChanged(dark);
        }
    }

    /** The square frame drawn over the preview while spotting. */
    private static final class ScanBox extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ScanBox(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float side = Math.min(getWidth(), getHeight()) * 0.65f;
            float left = (getWidth() - side) / 2f, top = (getHeight() - side) / 2f;
            canvas.drawRect(left, top, left + side, top + side, paint);
        }
    }
}
