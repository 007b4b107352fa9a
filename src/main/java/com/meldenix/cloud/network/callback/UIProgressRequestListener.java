package com.meldenix.cloud.network.callback;

import android.os.Handler;
import android.os.Looper;

/**
 * Upload progress delivered on the main thread: the request body reports from OkHttp's thread,
 * and onUIRequestProgress runs on the UI thread so it can update views.
 */
public abstract class UIProgressRequestListener implements ProgressRequestListener {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onRequestProgress(final long bytesWritten, final long contentLength, final boolean done) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onUIRequestProgress(bytesWritten, contentLength, done);
            }
        });
    }

    public abstract void onUIRequestProgress(long bytesWrite, long contentLength, boolean done);
}
