/*
 * Full-screen activity that plays a mirrored stream on a SurfaceView through the PlayControl
 * singleton and forwards touches through BelneNexAPI. The surface's lifecycle drives the session.
 * surfaceCreated starts PlayControl, registers the surface and sends TVMirrorStart, and
 * surfaceDestroyed stops playback, detaches the surface and sends TVMirrorStop. A
 * TVMirrorListener, registered only between onResume and onPause, resizes the surface on screen
 * info and finishes the activity on failure. onCreate calls findViews before initDevice, which
 * uses surfaceView.
 */
package com.belnenex.lib;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.belnenex.api.BelneNexAPI;
import com.meldenix.cloud.R;
import com.belnenex.api.IDevice;
import com.belnenex.mirror.control.PlayControl;
import com.belnenex.mirror.control.TVMirrorListener;

public class TVMirrorActivityV3 extends Activity implements SurfaceHolder.Callback, TVMirrorListener.TVMirrorExceptionCallback {
    /**
     * Set in onCreate and returned by getInstance. This class never clears it.
     */
    public static TVMirrorActivityV3 instance = null;

    private IDevice device;
    private BelneNexAPI api;
    private SurfaceView surfaceView;
    private int screenWidth, screenHeight;
    /**
     * Degrees. onTVMirrorScreenInfo uses it to choose between landscape and portrait sizing.
     */
    public int rotation = 0;
    private TVMirrorListener listener;

    public static TVMirrorActivityV3 getInstance() {
        return instance;
    }

    private void initDevice() {
        if (!Build.PRODUCT.contains("811"))
            TVMirrorActivity.hideSystemUi(getWindow());

        api = BelneNexAPI.init(this);

        device = BelneNexAPI.init(this).device();

        // Each step below leaves rotation at 0, so the orientation chain takes its last branch and
        // requests landscape.
        rotation = 0;

        if (!device.isProDevice()) {
            rotation = 0;
        }
        if (rotation == 270) {
            rotation = 90;
        }

        // Surface events from here on start and stop mirroring.
        surfaceView.getHolder().addCallback(this);

        listener = new TVMirrorListener(getApplicationContext(), this);


        if (rotation == 90) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (rotation == 270) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
        }else if(rotation == 180){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        Log.d("belnenex", "MirrorNoteActivity Rotation: " + rotation);

        // Touches are sent with the surface's current size. Returning true keeps the rest of each
        // gesture coming to this listener.
        surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                api.event().sendTouchEvent(event, v.getWidth(), v.getHeight());
                return true;
            }
        });

    }

    private void findViews() {
        surfaceView = (SurfaceView) findViewById(R.id.belnenex_sv_preview);
    }

    public void readScreenSize() {
        WindowManager windowManager = getWindow().getWindowManager();
        Point p = new Point();
        windowManager.getDefaultDisplay().getRealSize(p);

        screenWidth = p.x;
        screenHeight = p.y;

    }

    /**
     * Body lines are separated by CRLF: the command, the video mirror port, the RTSP video port,
     * then blank lines. It returns true whatever the send does.
     */
    public boolean startMirror() {
        Log.d("SHY", "sendTvMirrorStart...");
        String body = "TVMirrorStart\r\n" + PlayControl.getInstance().getVideoMirrorPort() + "\r\n" + PlayControl.getInstance().getRtspVideoPort() + "\r\n\r\n\r\n";
        device.sendReceiveMessage(body);
        return true;
    }

    public boolean stopMirror() {
        String body = "TVMirrorStop\r\n1\r\n\r\n";
        device.sendReceiveMessage(body);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        Log.d("SHY", "MirrorNoteActivityV2 onCreate.");
        super.onCreate(savedInstanceState);
        // allow blocking calls such as network access on the main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.activity_mirror_v3);
        findViews();
        initDevice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Listener callbacks therefore arrive only while the activity is resumed.
        listener.unregister();
    }

    @Override
    protected void onResume() {
        super.onResume();
        listener.register();
    }


    @Override
    public void onTVMirrorFailed() {
        finish();
    }

    @Override
    public void onTVMirrorScreenInfo(int width, int height) {
        readScreenSize();
        Log.d("MirrorActivityV2", "mTVRotation:" + rotation);
        int w, h;
        // Landscape case: fill the screen height and scale the width by the stream's ratio. A
        // 1920x1080 screen with a 1280x720 stream gives h 1080 and w 1080*1280/720 = 1920. A zero
        // height throws ArithmeticException.
        if (rotation == 0 || rotation == 180 || rotation % 180 == 0) {
            h = screenHeight;
            w = h * width / height;
        } else {
            // Portrait case: swap so screenWidth is the shorter side, fill it and scale the
            // height. 1080 wide with a 720x1280 stream gives h 1080*1280/720 = 1920.
            if (screenWidth > screenHeight) {
                int temp = screenWidth;
                screenWidth = screenHeight;
                screenHeight = temp;
            }
            w = screenWidth;
            h = w * height / width;
        }

        Log.d("MirrorActivityV2", "heigth--->" + h + "=====width--->" + w);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
        // Centred, so any leftover screen area is split evenly on both sides.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        surfaceView.setLayoutParams(lp);
    }

    @Override
    public void onTVMirrorSuccess() {

    }

    @Override
    public void onTVMirrorTimeout() {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // PlayControl is started and given the surface before the device is asked to start
        // sending.
        PlayControl.getInstance().start();
        PlayControl.getInstance().registerSurface(holder.getSurface());
        startMirror();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Reverses surfaceCreated: playback stops before the surface is detached, and then the
        // device is told to stop.
        PlayControl.getInstance().stop();
        PlayControl.getInstance().registerSurface(null);
        stopMirror();
    }
}
