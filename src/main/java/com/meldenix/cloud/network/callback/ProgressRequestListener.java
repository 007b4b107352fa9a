/*
 * Callback receiving bytes written so far, total length and a completion flag.
 */
package com.meldenix.cloud.network.callback;

public interface ProgressRequestListener {
    void onRequestProgress(long bytesWritten, long contentLength, boolean done);
}
