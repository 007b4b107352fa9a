/*
 * Declares screen mirroring: handing capture data to a session, then starting, pausing, resuming
 * and stopping it. It also covers a TV mirror drawn onto a SurfaceHolder and a custom mirror fed
 * through ScreenshotCallback. Most calls report success as a boolean.
 */
package com.belnenex.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.SurfaceHolder;

import com.belnenex.api.callback.ScreenshotCallback;

/**
 * Provide methods to build screen mirror function
 */
public interface IScreen {

    /**
     * set screen mirror data for your server to send data
     */
    public boolean setScreenMirrorData(Activity act, int nWidth, int nHeight,
                                       Intent data);

    /**
     * Also takes a separate Intent for bitmap data alongside the capture result.
     */
    public boolean setScreenMirrorData(Activity act, int width, int height,
                                       Intent data, Intent bitmapData);

    /**
     * Takes preferred and mirror sizes as separate pairs plus two angles, and returns nothing,
     * unlike the boolean calls around it.
     */
    public void startTVMirror(Context ctx, int prefWidth, int prefHeight,
                              int mirrorWidth, int mirrorHeight, int degree, int rotatedDegree);

    public void stopTVMirror();

    public boolean startScreenMirror(Activity act, boolean recodeAudio);

    public boolean pauseScreenMirror(Context ctx);

    public boolean continueScreenMirror(Context ctx);

    public boolean stopScreenMirror(Context ctx);

    public boolean sendTvMirrorStart(SurfaceHolder surfaceHolder);

    public boolean sendTvMirrorStop();

    public int[] getScreenSize();

    public boolean startCustomTvMirror(ScreenshotCallback callback);

    public boolean stopCustomTvMirror();

    public boolean isScreenMirroring();

}
