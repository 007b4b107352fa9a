/*
 * Drives barcode decoding for CaptureActivity from camera preview frames. The handler runs on the
 * main looper: the constructor starts a DecodeThread and the preview, then asks the camera for one
 * frame aimed at the decode thread's handler. Each frame is decoded there and answered with
 * DECODE_SUCCEEDED or DECODE_FAILED. A failure requests the next frame while running is true, so
 * one frame is in flight at a time, and a success stops the loop and hands the result and
 * thumbnail to the activity. quitSynchronously shuts the chain down.
 */
package com.meldenix.cloud.ui.et.zxing.android;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meldenix.cloud.ui.et.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Runs the scan for CaptureActivity: starts the preview, decodes preview frames one at a time on
 * a background thread and hands the first code found (with its picture) to handleDecode.
 */
public final class CaptureActivityHandler extends Handler {

    /**
     * DECODE goes to the decode thread with a frame, DECODE_SUCCEEDED and DECODE_FAILED come back
     * to this handler, and QUIT stops the decode looper.
     */
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;
    private static final int QUIT = 4;

    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    private final DecodeThread decodeThread;
    /**
     * Main-thread flag that becomes false after a success or quitSynchronously, which stops
     * further frame requests.
     */
    private boolean running;

    public CaptureActivityHandler(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints, String characterSet,
                                  CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        // Copies baseHints into a new EnumMap so the caller's map is not changed; null or empty
        // formats fall back to QR codes only.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = EnumSet.of(BarcodeFormat.QR_CODE);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        decodeThread = new DecodeThread(hints);
        decodeThread.start();
        running = true;
        cameraManager.startPreview();
        // Must come after decodeThread.start(), because restartPreviewAndDecode waits in
        // getHandler for the decode thread's handler.
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case DECODE_SUCCEEDED:
                running = false;
                // lastBitmap was written before the decode thread sent this message, so it holds
                // the picture for this result.
                activity.handleDecode((Result) message.obj, decodeThread.lastBitmap, 1f);
                break;
            case DECODE_FAILED:
                if (running) {
                    cameraManager.requestPreviewFrame(decodeThread.getHandler(), DECODE);
                }
                break;
            default:
                break;
        }
    }

    public void quitSynchronously() {
        running = false;
        cameraManager.stopPreview();
        Handler decodeHandler = decodeThread.getHandler();
        if (decodeHandler != null) {
            // getHandler returns null only if the wait for the decode thread was interrupted, and
            // in that case no QUIT is sent.
            Message.obtain(decodeHandler, QUIT).sendToTarget();
        }
        try {
            // Waits at most 500 ms for the decode looper to end, and carries on if it has not
            // ended or if the wait is interrupted.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        // Drops results still queued, so neither handleDecode nor a new frame request runs after
        // quitting.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    private void restartPreviewAndDecode() {
        if (running) {
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), DECODE);
            activity.drawViewfinder();
        }
    }

    /** The decoder's own thread with a Looper; it receives frames and answers success or failure. */
    private final class DecodeThread extends Thread {
        private final MultiFormatReader reader = new MultiFormatReader();
        /**
         * Released once the handler exists; getHandler waits on it, so callers on other threads
         * receive a ready handler.
         */
        private final java.util.concurrent.CountDownLatch ready = new java.util.concurrent.CountDownLatch(1);
        private Handler handler;
        private volatile Bitmap lastBitmap;

        DecodeThread(Map<DecodeHintType, Object> hints) {
            reader.setHints(hints);
        }

        Handler getHandler() {
            try {
                ready.await();
            } catch (InterruptedException e) {
                // continue
            }
            return handler;
        }

        @Override
        public void run() {
            Looper.prepare();
            handler = new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(Message message) {
                    if (message.what == DECODE) {
                        // A DECODE message carries the frame bytes in obj, the width in arg1 and
                        // the height in arg2.
                        decode((byte[]) message.obj, message.arg1, message.arg2);
                    } else if (message.what == QUIT) {
                        Looper.myLooper().quit();
                    }
                }
            };
            ready.countDown();
            Looper.loop();
        }

        private void decode(byte[] data, int width, int height) {
            Result rawResult = null;
            PlanarYUVLuminanceSource source = cameraManager.buildLuminanceSource(data, width, height);
            if (source != null) {
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                try {
                    rawResult = reader.decodeWithState(bitmap);
                } catch (ReaderException re) {
                    // no code in this frame
                } finally {
                    // Reset after every attempt, success or failure, so state from one frame does
                    // not carry into the next.
                    reader.reset();
                }
            }
            if (rawResult != null) {
                // The thumbnail is built only on success and stored before the message is posted;
                // volatile makes it visible to the main thread.
                int[] pixels = source.renderThumbnail();
                lastBitmap = Bitmap.createBitmap(pixels, source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
                Message.obtain(CaptureActivityHandler.this, DECODE_SUCCEEDED, rawResult).sendToTarget();
            } else {
                Message.obtain(CaptureActivityHandler.this, DECODE_FAILED).sendToTarget();
            }
        }
    }
}
