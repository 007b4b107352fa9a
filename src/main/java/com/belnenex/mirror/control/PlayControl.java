/*
 * Keeps one shared instance that starts two network servers on chosen ports and routes video setup
 * and frames to a hardware context. init must run first: it stores the Context, picks the ports
 * and starts AirPlayServer and AirTunesServer. start replaces any existing MirrorHWContext with a
 * new one. registerSurface, setupSpsPps and playFrame forward to that context and do nothing when
 * none exists. stop discards the context, and uninit stops both servers.
 */
package com.belnenex.mirror.control;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import unnamed.AirPlayServer;
import unnamed.AirTunesServer;
import unnamed.EncodedFrame;
import unnamed.MirrorHWContext;
import unnamed.PortUtils;

public class PlayControl {
    private final String TAG = "belnenex";
    public static PlayControl mPlayControl;
    private Context mContext;
    private MirrorHWContext mMirrorHWContext;
    private AirPlayServer mAirPlayServer;
    private AirTunesServer mAirTunesServer;
    private int rtspVideoPort;
    private int mirrorVideoPort;
    private Handler mHandler;

    /**
     * Creates the instance lazily, checking for null again inside the class lock so two threads
     * that pass the first check build only one object.
     */
    public static PlayControl getInstance() {
        if (mPlayControl == null) {
            synchronized (PlayControl.class) {
                if (mPlayControl == null) {
                    mPlayControl = new PlayControl();
                }
            }
        }
        return mPlayControl;
    }

    public int getRtspVideoPort() {
        return rtspVideoPort;
    }

    public int getVideoMirrorPort() {
        return mirrorVideoPort;
    }

    public void init(Context context) {
        Log.d("SHY", "PlayControl init.....");
        mContext = context;
        // The handler is bound to the main thread's looper whichever thread calls init.
        mHandler = new Handler(Looper.getMainLooper());
        // Prefer the default port, fall back to any free one
        mirrorVideoPort = 51030;
        if (!PortUtils.isPortAvailable(mirrorVideoPort)) {
            mirrorVideoPort = PortUtils.findAvailablePort();
        }
        Log.d("SHY", " mirrorVideoPort:" + mirrorVideoPort);
        // getVideoMirrorPort later reports this same port.
        mAirPlayServer = new AirPlayServer("airserver", mirrorVideoPort);
        mAirPlayServer.start();

        // The same check is used for the RTSP port: if 51040 is busy, PortUtils picks another port
        // and getRtspVideoPort returns that one.
        rtspVideoPort = 51040;
        if (!PortUtils.isPortAvailable(rtspVideoPort)) {
            rtspVideoPort = PortUtils.findAvailablePort();
        }
        Log.d("SHY", "rtspVideoPort:" + rtspVideoPort);
        mAirTunesServer = new AirTunesServer("airtune", mContext, rtspVideoPort);
        mAirTunesServer.start();
    }

    /**
     * Forwards only after start has created a context; before start or after stop the surface is
     * dropped, so register it after start.
     */
    public void registerSurface(Surface surface) {
        if (mMirrorHWContext != null) {
            mMirrorHWContext.setSurface(surface);
        }
    }

    public void setupSpsPps(byte[] sps, byte[] pps) {
        if (mMirrorHWContext != null) {
            mMirrorHWContext.setupSpsPps(sps, pps);
        }
    }

    /**
     * Frames that arrive while no context exists are discarded, not buffered.
     */
    public void playFrame(EncodedFrame frame) {
        if (mMirrorHWContext != null) {
            mMirrorHWContext.queueFrame(frame);
        }
    }

    /**
     * Needs init first, since mContext is set there; the intent carries only the action and no
     * extras.
     */
    public void sendBroadcast(String action) {
        Log.d(TAG, "sendBroadCast action: " + action);
        mContext.sendBroadcast(new Intent(action));
    }

    public void start() {
        Log.d(TAG, "start begin");
        // Calling stop first means a repeated start tears down the previous context, so at most
        // one is held.
        stop();
        mMirrorHWContext = new MirrorHWContext(mContext);
        Log.d(TAG, "mMirrorHWContext start begin");
        mMirrorHWContext.start();
        Log.d(TAG, "start over");

    }

    public void stop() {
        Log.d(TAG, "stop begin");
        if (mMirrorHWContext != null) {
            mMirrorHWContext.stop();
            mMirrorHWContext = null;
        }

        Log.d(TAG, "stop over");
    }

    /**
     * Stops only the servers; a running MirrorHWContext stays until stop is called.
     */
    public void uninit() {
        if (mAirPlayServer != null) {
            mAirPlayServer.stopServer();
        }
        if (mAirTunesServer != null) {
            mAirTunesServer.stopServer();
        }
    }
}
