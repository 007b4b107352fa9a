/*
 * Runs a two-way video call with the device named by equipmentId and lets the user grab, view and
 * save high-definition stills from it. onCreate wakes and unlocks the screen and asks the device
 * over the TCP client to start a call. An EventBus room-channel or app-ready event supplies the
 * channel, and an HTTP request fetches the RTC token. The Agora engine then publishes the local
 * camera into the small container and draws the remote stream in the big one once its first frame
 * decodes. Main-thread events drive camera switching, capture progress, the OSS download (on a
 * worker thread) and saving, and every finish path tears down RTC.
 */
package com.meldenix.cloud.ui.auramate;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.OSSInstance;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.GetRoomChannelEvent;
import com.meldenix.cloud.event.HdViewEvent;
import com.meldenix.cloud.event.HdViewSaveEvent;
import com.meldenix.cloud.event.VideoCameraEvent;
import com.meldenix.cloud.event.aurahome.VideoEvent;
import com.meldenix.cloud.model.VideoTokenModel;
import com.meldenix.cloud.netty.CZURMessageConstants;
import com.meldenix.cloud.netty.core.CZURTcpClient;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.auramate.reportfragment.AuraMateHDViewAlbumActivity;
import com.meldenix.cloud.ui.auramate.reportfragment.HdViewData;
import com.meldenix.cloud.ui.auramate.reportfragment.HdViewFileUtils;
import com.meldenix.cloud.ui.component.CustomClickListener;
import com.meldenix.cloud.ui.component.popup.SaveHdViewPopupDialog;
import com.meldenix.cloud.util.validator.Validator;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click listener for most of its own buttons, and onClick dispatches on the view id.
 * Engine callbacks and HD downloads run off the main thread, so the helpers that touch views post
 * their work through runOnUiThread.
 */
public class AuraMateRemoteVideoActivity extends AuramateBaseActivity implements View.OnClickListener {

    private final static String LOG_TAG = AuraMateRemoteVideoActivity.class.getSimpleName();

    /**
     * The two request codes must differ because onRequestPermissionsResult tells the audio grant
     * from the camera grant only by code; deriving camera as audio + 1 gives 22 and 23.
     */
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;
    private static final int PERMISSION_REQ_ID_CAMERA = PERMISSION_REQ_ID_RECORD_AUDIO + 1;

    /**
     * Event handler registered into RTC engine for RTC callbacks.
     * Note that UI operations needs to be in UI thread because RTC
     * engine deals with the events in a separate thread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            // Creating and attaching the renderer view must happen on the UI thread, so the first
            // decoded remote frame hands its uid to setupRemoteVideo there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setupRemoteVideo(uid);
                }
            });
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);

            // state 2: remote video is being decoded
            if (state == 2) {
                // Written on the engine's thread and read by countDown's ticks on the main thread,
                // where it lets the loading overlay close early once the remote picture is really
                // flowing.
                firstView = true;
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Acts only while a camera switch begun in onClick is pending. Decoding state
                    // 2 with reason 2 counts as the switched picture arriving, so the camera and
                    // HD buttons come back and the flag clears. A VIDEO_CAMERA_SWITCH event with
                    // no camera does the same, and whichever arrives first wins.
                    if (isCameraSwitching.get()) {
                        // reason 2: network recovered
                        if (2 == state && 2 == reason) {
                            setCameraEnable();
                            setHDEnable();
                            isCameraSwitching.set(false);
                        }
                    }
                }
            });
        }

        @Override
        public void onUserOffline(int uid, int reason) {

            // While the PC popup is showing, the remote side leaving does not close the screen.
            // Otherwise it ends the call, and the finish override then cancels the call and
            // releases the engine.
            if (hasShowPcPopup) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ActivityUtils.finishActivity(AuraMateRemoteVideoActivity.this);
                }
            });
        }

        @Override
        public void onUserMuteVideo(final int uid, final boolean muted) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onRemoteUserVideoMuted(uid, muted);
                }
            });
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            // Recorded so that leaveChannel only calls the engine's leave after a join has really
            // succeeded.
            isJoinChannel.set(true);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            isInVideo.set(true);
        }

        @Override
        public void onNetworkQuality(final int uid, final int txQuality, final int rxQuality) {
            super.onNetworkQuality(uid, txQuality, rxQuality);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Quality reports come from the engine thread, and showNetToast updates text
                    // views and posts toasts, so it is moved to the UI thread.
                    showNetToast(uid, txQuality, rxQuality);
                }
            });

        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
        }
    };




    public static final int WARN_ADM_PLAYOUT_ABNORMAL_FREQUENCY = 1020;


    /**
     * Passed as both the publish and the subscribe fallback option in setupVideoProfile.
     */
    public static final int STREAM_FALLBACK_OPTION_AUDIO_ONLY = 2;

    private RelativeLayout hdViewLoadingRl;
    private RelativeLayout failedToast;
    private TextView tvNetToast;
    private RelativeLayout saveLoadingRl;
    private RelativeLayout hdViewLoadingBg;
    private RelativeLayout videoLoadingRl;
    private LinearLayout hdViewLl;
    private LinearLayout changeCameraLl;
    private ImageView hdViewLoadingImg;
    private ImageView saveLoadingImg;
    private ImageView loadingImg;
    private TextView hdViewLoadingTv;

    private Animation imgAnim;

    private CountDownTimer timer;

    private RtcEngine mRtcEngine;
    private ImageView dialogOutBtn;
    private ImageView remoteVideoBackBtn;
    private ImageView changeCameraBtn;
    private TextView changeCameraTv;
    private ImageView hdViewBtn;
    private TextView hdViewTv;
    private ImageView saveImg;
    private ImageView saveImgAblum;
    private ImageView saveCloseImg;
    private SubsamplingScaleImageView frescoImageView;
    private TextView loadingTv;

    private WeakHandler handler;
    private SaveHdViewPopupDialog successPopup;

    private FrameLayout bigContainer;
    private FrameLayout smallContainer;

    /* SurfaceView 渲染各端视频 */
    private SurfaceView remoteSv;
    private SurfaceView localSv;


    /**
     * Taken from the launching intent. True means the device placed the call: initComponent
     * answers with videoRequestSecond, and the countdown shows a plain "calling" text instead of
     * seconds.
     */
    private boolean isCallIn;
    private String callId;
    private String userIdTo;
    private String token;
    /**
     * Filled by GET_VIDEO_ROOM_CHANNEL or APP_IS_READY_FOR_VIDEO. closeAgora cancels the call and
     * releases the engine only when it is non-empty, so finishing before either event does nothing
     * to RTC.
     */
    private String channel;

    private AtomicBoolean isInVideo;
    private AtomicBoolean isJoinChannel;
    private AtomicBoolean isVideoZan;
    private AtomicBoolean isVideoMic;
    private AtomicBoolean isVideoSub;
    private AtomicBoolean isVideoAlbum;
    /**
     * Set when the user asks for a camera switch and cleared by whichever confirmation arrives
     * first. Until then the camera and HD buttons stay disabled.
     */
    private AtomicBoolean isCameraSwitching;
    /**
     * True while the video camera is active. The HD capture row is shown only when this is false,
     * meaning the other camera is in use.
     */
    private AtomicBoolean isCamareVideo;

    private TextView tvMeTxQuality;
    private TextView tvMeRxQuality;
    private TextView tvOtherTxQuality;
    private TextView tvOtherRxQuality;

    /**
     * Running counters for poor quality reports from this side, from the remote side, and for
     * unknown or down readings on this side. showNetToast raises and lowers them, and none goes
     * below zero.
     */
    private int meCount;
    private int otherCount;
    private int unKnownCount;

    private ImageView btnVideoZan;
    private ImageView btnVideoMic;
    private ImageView btnVideoSub;
    private ImageView btnVideoAlbum;

    private HdViewData locHdViewData;

    private TextView btn_video_album_count;

    /**
     * Number of saved HD stills shown on the album badge. It is raised after each local save, and
     * openLocalAlbum refuses to open below 1.
     */
    private int albumCount = 0;
    /**
     * Seconds shown by the outgoing-call countdown. It is decremented on every tick and is not
     * reset, so only the first countDown shows the numbers 5 down to 1.
     */
    private int count = 5;
    /**
     * Per-session folder under the app's external files dir where downloaded stills are written.
     * It ends with a separator so a file name can be appended directly, and it is emptied on
     * create and on destroy.
     */
    private String saveHdViewPath;
    private boolean firstView = false;
    private PowerManager.WakeLock wakeLock;
    private KeyguardManager.KeyguardLock kl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The wake lock turns the screen on for an incoming call and times out after 6000 * 1000
        // ms, which is 100 minutes, unless onDestroy releases it first.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
        wakeLock.acquire(6000 * 1000L);
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // The keyguard is disabled so the call shows over the lock screen, and onDestroy
        // re-enables it.
        kl = km.newKeyguardLock("unLock");
        kl.disableKeyguard();
        //解锁
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        //点亮屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //设置透明状态栏
        getWindow().getAttributes().systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        setStatusBarColor(R.color.transparent);
        //隐藏底部导航栏
        BarUtils.setNavBarVisibility(this, false);
        ScreenUtils.setFullScreen(this);
        setContentView(R.layout.activity_remote_video);

        saveHdViewPath = getExternalFilesDir("hdview") + File.separator + "/";
        // initComponent must run before registerEvent, because registerEvent attaches listeners to
        // the views initComponent looks up. initComponent also sends the start-video request to
        // the device.
        initComponent();
        registerEvent();
        initDataImageCount();
        hideHDViewAblum(true);


        // Published in a static field shared with the album code, and cleared in onDestroy so the
        // finished activity is not left referenced there.
        HdViewFileUtils.videoActivity = this;
    }

    /**
     * true hides the five save and album views (the two buttons, their labels and the close image)
     * and false shows them. INVISIBLE keeps their layout space, so the rest of the screen does not
     * shift.
     */
    private void hideHDViewAblum(boolean isClose) {
        findViewById(R.id.save_close_img).setVisibility(isClose ? View.INVISIBLE : View.VISIBLE);
        findViewById(R.id.save_img).setVisibility(isClose ? View.INVISIBLE : View.VISIBLE);
        findViewById(R.id.save_tv).setVisibility(isClose ? View.INVISIBLE : View.VISIBLE);
        findViewById(R.id.save_img_ablum).setVisibility(isClose ? View.INVISIBLE : View.VISIBLE);
        findViewById(R.id.save_tv_ablum).setVisibility(isClose ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Starts each call with an empty album. It deletes the plain files in the save folder, empties
     * the shared list, and then counts the entries that remain, which can only be subfolders, so
     * the count is usually 0.
     */
    private void initDataImageCount() {
        deleteFolderFile(saveHdViewPath);
        HdViewFileUtils.hdViewDataList.clear();

        File saveDir = new File(saveHdViewPath);
        String[] allFileList = saveDir.list();

        albumCount = allFileList.length;
    }

    private void initComponent() {
        isInVideo = new AtomicBoolean(false);
        isJoinChannel = new AtomicBoolean(false);

        isCameraSwitching = new AtomicBoolean(false);
        isCamareVideo = new AtomicBoolean(true);

        handler = new WeakHandler();

        isCallIn = getIntent().getBooleanExtra("isCallIn", false);
        callId = getIntent().getStringExtra("callId");
        userIdTo = getIntent().getStringExtra("userIdTo");
        // An incoming call is answered with the caller's user id and call id, while an outgoing
        // one simply names the device. Either way the device later answers with one of the channel
        // events handled in onEvent.
        if (isCallIn) {
            CZURTcpClient.getInstance().videoRequestSecond(this, equipmentId, 1, userIdTo, callId);
        } else {
            CZURTcpClient.getInstance().videoRequest(this, equipmentId);
        }

        remoteVideoBackBtn = (ImageView) findViewById(R.id.remote_video_back_btn);
        changeCameraBtn = (ImageView) findViewById(R.id.change_camera_btn);
        changeCameraTv = (TextView) findViewById(R.id.change_camera_tv);
        loadingTv = (TextView) findViewById(R.id.loading_tv);
        failedToast = (RelativeLayout) findViewById(R.id.failed_toast);
        tvNetToast = (TextView) findViewById(R.id.tv_net_toast);

        hdViewLoadingBg = (RelativeLayout) findViewById(R.id.hd_view_loading_bg);
        hdViewBtn = (ImageView) findViewById(R.id.hd_imageview_btn);
        hdViewTv = (TextView) findViewById(R.id.hd_imageview_tv);
        dialogOutBtn = (ImageView) findViewById(R.id.dialog_out_btn);
        saveCloseImg = (ImageView) findViewById(R.id.save_close_img);
        saveImg = (ImageView) findViewById(R.id.save_img);
        saveImgAblum = (ImageView) findViewById(R.id.save_img_ablum);
        frescoImageView = (SubsamplingScaleImageView) findViewById(R.id.save_show_img);
        videoLoadingRl = (RelativeLayout) findViewById(R.id.video_loading_rl);
        loadingImg = (ImageView) findViewById(R.id.loading_img);
        saveLoadingRl = (RelativeLayout) findViewById(R.id.save_loading_rl);
        saveLoadingImg = (ImageView) findViewById(R.id.save_loading_img);
        hdViewLl = (LinearLayout) findViewById(R.id.hd_imageview_ll);
        changeCameraLl = (LinearLayout) findViewById(R.id.change_camera_ll);
        hdViewLoadingRl = (RelativeLayout) findViewById(R.id.hd_view_loading_rl);
        hdViewLoadingImg = (ImageView) findViewById(R.id.hd_view_loading_img);
        hdViewLoadingTv = (TextView) findViewById(R.id.hd_view_loading_tv);
        // One animation instance spins all three loading images, so restarting it in
        // initShowLoading affects whichever of them is visible.
        imgAnim = AnimationUtils.loadAnimation(this, R.anim.dialog_anim);
        loadingImg.startAnimation(imgAnim);
        hdViewLoadingImg.startAnimation(imgAnim);
        saveLoadingImg.startAnimation(imgAnim);

        bigContainer = (FrameLayout) findViewById(R.id.remote_video_view_container);
        smallContainer = (FrameLayout) findViewById(R.id.local_video_view_container);

        // Built once and reused for both the save-success and save-failure messages in
        // HD_SAVE_VIEW.
        successPopup = new SaveHdViewPopupDialog.Builder(this).create();

        tvMeTxQuality = (TextView) findViewById(R.id.tv_me_tx_quality);
        tvMeRxQuality = (TextView) findViewById(R.id.tv_me_rx_quality);
        tvOtherTxQuality = (TextView) findViewById(R.id.tv_other_tx_quality);
        tvOtherRxQuality = (TextView) findViewById(R.id.tv_other_rx_quality);


        // Switching cameras stays locked until countDown or the first decoded remote frame shows
        // that the call is live.
        setCameraDisable();


        isVideoZan = new AtomicBoolean(false);
        isVideoMic = new AtomicBoolean(false);
        // True means the local preview is inside the small container, which matches
        // setupLocalVideo adding it there.
        isVideoSub = new AtomicBoolean(true);
        isVideoAlbum = new AtomicBoolean(true);


        btnVideoZan = (ImageView) findViewById(R.id.btn_video_zan);
        btnVideoMic = (ImageView) findViewById(R.id.btn_video_mic);
        btnVideoSub = (ImageView) findViewById(R.id.btn_video_sub);
        btnVideoAlbum = (ImageView) findViewById(R.id.btn_video_album);

        btn_video_album_count = (TextView) findViewById(R.id.btn_video_album_count);
        // The badge stays hidden unless albumCount is already positive. saveHDViewSave shows it
        // once the first still has been saved.
        btn_video_album_count.setVisibility(View.GONE);


        btnVideoAlbum.setImageResource(R.mipmap.btn_video_album);
        if (albumCount > 0) {
            btn_video_album_count.setVisibility(View.VISIBLE);
            btn_video_album_count.setText("" + albumCount);
        }


        // Hidden from view, although registerEvent still attaches the click listener to it.
        btnVideoZan.setVisibility(View.GONE);

        // Mic, preview and album stay dimmed and disabled until the call connects; countDown
        // enables them again.
        setLocalAudioMuteDisable();
    }

    /**
     * Showing reveals both the save pair and the album pair, but hiding touches only the save
     * pair. Callers that need the album pair hidden as well also call hideHDViewAblum.
     */
    private void setSaveGroupUI(boolean isShow) {
        if (isShow) {
            findViewById(R.id.save_tv).setVisibility(View.VISIBLE);
            findViewById(R.id.save_img).setVisibility(View.VISIBLE);
            findViewById(R.id.save_tv_ablum).setVisibility(View.VISIBLE);
            findViewById(R.id.save_img_ablum).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.save_tv).setVisibility(View.INVISIBLE);
            findViewById(R.id.save_img).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Toggles the still-view overlay: the dark background, the zoomable image and its close
     * button.
     */
    private void setShowGroupUI(boolean isShow) {
        if (isShow) {
            findViewById(R.id.save_bg).setVisibility(View.VISIBLE);
            findViewById(R.id.save_show_img).setVisibility(View.VISIBLE);
            findViewById(R.id.save_close_img).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.save_bg).setVisibility(View.INVISIBLE);
            findViewById(R.id.save_show_img).setVisibility(View.INVISIBLE);
            findViewById(R.id.save_close_img).setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Posted through runOnUiThread so it can be called from onClick, from event handlers or from
     * engine callbacks. runOnUiThread runs the change at once when already on the main thread.
     */
    private void setCameraDisable() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                changeCameraBtn.setAlpha(0.5f);
                changeCameraTv.setAlpha(0.5f);
                changeCameraBtn.setEnabled(false);
                changeCameraBtn.setClickable(false);
            }
        });
    }

    /**
     * Nine seconds with one-second ticks, and each tick shows count and then decrements it. Worked
     * through: the ticks show 5, 4, 3, 2, 1, then count 0 shows 1. On the seventh tick count is
     * -1, and if firstView is set the overlay closes early and the controls unlock. onFinish
     * unlocks them regardless. The timer field is shared with showFailed, so any HD_VIEW
     * cancelTimer stops this countdown too.
     */
    private void countDown() {
        timer = new CountDownTimer(9000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isCallIn) {
                    loadingTv.setText(String.format(getString(R.string.calling)));
                } else {
                    if (count > 0) {
                        loadingTv.setText(String.format(getString(R.string.calling_second), "" + count));
                    } else {
                        loadingTv.setText(String.format(getString(R.string.calling_second), "" + 1));
                    }
                }

                // Clearing firstView makes the early reveal happen at most once per countdown.
                if(count < 0 && firstView) {
                    changeCameraLl.setVisibility(View.VISIBLE);
                    videoLoadingRl.setVisibility(View.INVISIBLE);
                    setCameraEnable();
                    setLocalAudioMuteEnable();
                    firstView = false;
                }
                count--;
            }
            @Override
            public void onFinish() {
                changeCameraLl.setVisibility(View.VISIBLE);
                videoLoadingRl.setVisibility(View.INVISIBLE);
                setCameraEnable();
                setLocalAudioMuteEnable();

            }
        }.start();
    }

    /**
     * The label offers the camera to switch to. With the video camera active it offers the scan
     * camera and hides the HD row; otherwise it offers the video camera and shows the HD row. The
     * close and album handlers in onClick read this label back to decide the HD row's visibility.
     */
    private void setCameraEnable() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                changeCameraBtn.setAlpha(1f);
                changeCameraTv.setAlpha(1f);
                changeCameraBtn.setEnabled(true);
                changeCameraBtn.setClickable(true);

                if (isCamareVideo.get()) {
                    changeCameraTv.setText(R.string.scan_camera);
                    hdViewLl.setVisibility(View.INVISIBLE);
                } else {
                    changeCameraTv.setText(R.string.video_camera);
                    hdViewLl.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Dims and disables the HD capture button. The HD_VIEW states keep it this way until the still
     * is shown, the failure timer ends, or a camera switch is confirmed.
     */
    private void setHDDisable() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hdViewBtn.setAlpha(0.5f);
                hdViewTv.setAlpha(0.5f);
                hdViewBtn.setEnabled(false);
                hdViewBtn.setClickable(false);
            }
        });
    }

    private void setHDEnable() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hdViewBtn.setAlpha(1f);
                hdViewTv.setAlpha(1f);
                hdViewBtn.setEnabled(true);
                hdViewBtn.setClickable(true);
            }
        });
    }

    /**
     * Called on a worker thread, because the OSS getObject call blocks until the whole object
     * arrives. The content is read into memory and decoded into a bitmap. The UI overlay is then
     * posted, and the still is saved to the session folder on this same worker thread.
     */
    private void showImage(String bucketName, String objectKey) {
        long getObjectStartTime = System.currentTimeMillis();
        GetObjectRequest get = new GetObjectRequest(bucketName, objectKey);
        get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
            @Override
            public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                OSSLog.logDebug("getobj_progress: " + currentSize + "  total_size: " + totalSize, false);
            }
        });
        try {
            GetObjectResult getResult = OSSInstance.Companion.getInstance().oss().getObject(get);
            Log.d("Content-Length", "" + getResult.getContentLength());
            ByteArrayOutputStream out = ConvertUtils.input2OutputStream(getResult.getObjectContent());
            if (out != null && out.toByteArray() != null) {
                Bitmap bitmap = ConvertUtils.bytes2Bitmap(out.toByteArray());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setHDEnable();
                        hdViewLoadingRl.setVisibility(View.INVISIBLE);
                        hdViewLoadingBg.setVisibility(View.INVISIBLE);
                        dialogOutBtn.setVisibility(View.INVISIBLE);
                        changeCameraLl.setVisibility(View.INVISIBLE);
                        hdViewLl.setVisibility(View.INVISIBLE);
                        setShowGroupUI(true);
                        setSaveGroupUI(true);

                        // Scaled to width 2000 with the aspect ratio kept. For example, a
                        // 4000x3000 still becomes 2000 x (2000*3000/4000) = 2000x1500 before the
                        // zoomable view receives it.
                        frescoImageView.setImage(ImageSource.bitmap(ImageUtils.compressByScale(bitmap, 2000, 2000 * bitmap.getHeight() / bitmap.getWidth())));
                    }
                });
                // Runs after the display is posted and stays on this worker thread, so the disk
                // write does not block the UI.
                saveHDViewSave(bitmap, bucketName,objectKey);
                // 获取metadata信息的案例：
                Log.d("ContentType", getResult.getMetadata().getContentType());
            }
        } catch (ClientException e) {
            // 本地异常，如网络异常等。
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setHDEnable();
                    hdViewLoadingRl.setVisibility(View.INVISIBLE);
                    hdViewLoadingBg.setVisibility(View.INVISIBLE);
                    dialogOutBtn.setVisibility(View.INVISIBLE);
                    changeCameraLl.setVisibility(View.INVISIBLE);
                    hdViewLl.setVisibility(View.INVISIBLE);
                    setShowGroupUI(true);
                    setSaveGroupUI(true);
                }
            });
            e.printStackTrace();
        } catch (ServiceException e) {
            // 服务异常。
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setHDEnable();
                    hdViewLoadingRl.setVisibility(View.INVISIBLE);
                    hdViewLoadingBg.setVisibility(View.INVISIBLE);
                    dialogOutBtn.setVisibility(View.INVISIBLE);
                    changeCameraLl.setVisibility(View.INVISIBLE);
                    hdViewLl.setVisibility(View.INVISIBLE);
                    setShowGroupUI(true);
                    setSaveGroupUI(true);
                }
            });

        }
        long getObjectEndTime = System.currentTimeMillis();
        long getObjectCost = getObjectEndTime - getObjectStartTime;
    }

    private void registerEvent() {
        changeCameraBtn.setOnClickListener(this);
        remoteVideoBackBtn.setOnClickListener(this);
        // The hang-up button becomes active only after 2000 ms, so taps during the first two
        // seconds do nothing. CustomClickListener sends rapid repeat taps to onFastClick, which
        // ignores them.
        dialogOutBtn.postDelayed(new Runnable() {
            @Override
            public void run() {

                dialogOutBtn.setOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        ActivityUtils.finishActivity(AuraMateRemoteVideoActivity.this);
                    }

                    @Override
                    protected void onFastClick() {

                    }
                });
            }
        }, 2000);
        hdViewBtn.setOnClickListener(this);
        saveCloseImg.setOnClickListener(this);
        saveImg.setOnClickListener(this);
        saveImgAblum.setOnClickListener(this);
        // Enabled again by setCameraEnable once the call is live.
        changeCameraBtn.setEnabled(false);
        changeCameraBtn.setClickable(false);

        btnVideoSub.setOnClickListener(this);
        btnVideoZan.setOnClickListener(this);
        btnVideoMic.setOnClickListener(this);
        btnVideoAlbum.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.remote_video_back_btn:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.dialog_out_btn:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.change_camera_btn:
            case R.id.change_camera_tv:
                // The mode is flipped and the switching flag set before the request goes out, so
                // that the confirming callback or event finds the flag already set. Both buttons
                // stay disabled until then.
                isCamareVideo.set(!isCamareVideo.get());

                isCameraSwitching.set(true);
                setCameraDisable();
                setHDDisable();
                CZURTcpClient.getInstance().switchCamera(this, equipmentId);

                // The HD row follows the new mode at once, even though its button is still
                // disabled until the switch is confirmed.
                if (isCamareVideo.get()) {
                    hdViewLl.setVisibility(View.INVISIBLE);
                } else {
                    hdViewLl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.hd_imageview_btn:
                // Camera and HD stay locked while the device captures and uploads; progress
                // returns as HD_VIEW events.
                setCameraDisable();
                setHDDisable();
                CZURTcpClient.getInstance().hdView(this, equipmentId);
                break;
            case R.id.save_close_img:
                // Here setCameraEnable runs synchronously on the main thread, so the label checked
                // just below already reflects the current camera.
                setCameraEnable();
                dialogOutBtn.setVisibility(View.VISIBLE);
                changeCameraLl.setVisibility(View.VISIBLE);


                if (changeCameraTv.getText().equals(getResources().getString(R.string.video_camera))) {
                    hdViewLl.setVisibility(View.VISIBLE);
                } else {
                    hdViewLl.setVisibility(View.INVISIBLE);
                }
                setShowGroupUI(false);
                setSaveGroupUI(false);

                hideHDViewAblum(true);
                break;

            case R.id.save_img_ablum:


                // openLocalAlbum returns early with a toast when there are no stills. The 500 ms
                // delayed restore below runs either way, closing the still overlay behind the
                // album screen.
                openLocalAlbum();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setCameraEnable();
                        dialogOutBtn.setVisibility(View.VISIBLE);
                        changeCameraLl.setVisibility(View.VISIBLE);
                        if (changeCameraTv.getText().equals(getResources().getString(R.string.video_camera))) {
                            hdViewLl.setVisibility(View.VISIBLE);
                        } else {
                            hdViewLl.setVisibility(View.INVISIBLE);
                        }
                        setShowGroupUI(false);
                        setSaveGroupUI(false);

                        hideHDViewAblum(true);
                    }
                }, 500);

                break;

            case R.id.save_img:
                // The saving spinner stays until the device's HD_SAVE_VIEW reply hides it.
                saveLoadingRl.setVisibility(View.VISIBLE);
                CZURTcpClient.getInstance().hdViewSave(this, equipmentId);
                break;

            case R.id.btn_video_sub:
                switchLocalVideoSub();
                break;
            case R.id.btn_video_mic:
                onLocalAudioMuteClicked();
                break;
            case R.id.btn_video_album:
                openLocalAlbum();
                break;
        }
    }

    /**
     * Restarts the shared spin animation and resets the icon, which the failure states then
     * replace with a static failure icon.
     */
    private void initShowLoading() {
        hdViewLoadingRl.setVisibility(View.VISIBLE);
        hdViewLoadingBg.setVisibility(View.VISIBLE);
        hdViewLoadingImg.startAnimation(imgAnim);
        hdViewLoadingImg.setBackgroundResource(R.mipmap.video_loading);
    }

    /**
     * Five seconds with one-second ticks; the failure text is set when the remaining time reads
     * exactly 4000 ms. onFinish hands back the camera and HD buttons and hides the loading
     * background and text.
     */
    private void showFailed(final int messageId) {
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished == 4000) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hdViewLoadingTv.setText(messageId);
                        }
                    });
                }
            }

            @Override
            public void onFinish() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setCameraEnable();
                        setHDEnable();
                        hdViewLoadingBg.setVisibility(View.INVISIBLE);
                        hdViewLoadingTv.setVisibility(View.INVISIBLE);
                    }
                });
            }

        }.start();
    }

    /**
     * EventBus delivers events on the main thread, and each case casts the base event to the
     * subclass its type implies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            case HD_VIEW:
                HdViewEvent hdViewEvent = (HdViewEvent) event;
                String hdViewType = hdViewEvent.getHdViewType();
                // Every capture state first cancels whatever timer is running, so that neither a
                // running countdown nor an earlier failure timer can later override the new
                // screen.
                if (hdViewType.equals(CZURMessageConstants.HdView.UPLOADING.getStatus())) {
                    cancelTimer();
                    initShowLoading();
                    hdViewLoadingTv.setText(R.string.uploading);
                    hdViewLoadingTv.setVisibility(View.VISIBLE);
                    setHDDisable();
                } else if (hdViewType.equals(CZURMessageConstants.HdView.TAKING_PICTURES.getStatus())) {
                    cancelTimer();
                    initShowLoading();
                    hdViewLoadingTv.setText(R.string.taking_photo);
                    hdViewLoadingTv.setVisibility(View.VISIBLE);
                    setHDDisable();
                } else if (hdViewType.equals(CZURMessageConstants.HdView.TAKING_PICTURES_FAILURE.getStatus())) {
                    cancelTimer();
                    initShowLoading();
                    hdViewLoadingRl.setVisibility(View.VISIBLE);
                    hdViewLoadingBg.setVisibility(View.VISIBLE);
                    hdViewLoadingTv.setVisibility(View.VISIBLE);
                    hdViewLoadingTv.setText(R.string.taking_photo_failed);
                    showFailed(R.string.taking_photo_failed);
                    setHDDisable();
                    hdViewLoadingImg.clearAnimation();
                    hdViewLoadingImg.setBackgroundResource(R.mipmap.hd_failed_icon);
                } else if (hdViewType.equals(CZURMessageConstants.HdView.UPLOADING_FAILURE.getStatus())) {
                    cancelTimer();
                    initShowLoading();
                    hdViewLoadingRl.setVisibility(View.VISIBLE);
                    hdViewLoadingBg.setVisibility(View.VISIBLE);
                    hdViewLoadingTv.setVisibility(View.VISIBLE);
                    hdViewLoadingTv.setText(R.string.upload_failed);
                    showFailed(R.string.upload_failed);
                    setHDDisable();
                    hdViewLoadingImg.clearAnimation();
                    hdViewLoadingImg.setBackgroundResource(R.mipmap.hd_failed_icon);
                } else if (hdViewType.equals(CZURMessageConstants.HdView.UPLOAD_COMPLETED.getStatus())) {
                    cancelTimer();
                    initShowLoading();
                    hdViewLoadingTv.setVisibility(View.VISIBLE);
                    hdViewLoadingTv.setText(R.string.getting);
                    setHDDisable();
                    // Cleared before the download, so a save reply arriving before the new local
                    // copy exists cannot mark the previous still as a favourite.
                    locHdViewData = null;
                    // A new thread is used because showImage blocks on the network and must stay
                    // off the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            showImage(hdViewEvent.getOss_bucket(), hdViewEvent.getOss_key());
                        }
                    }).start();
                }
                break;
            case GET_VIDEO_ROOM_CHANNEL:

                // The device supplies the channel. The app confirms to the sender's udid before
                // asking for a token for its own numeric user id in that channel.
                GetRoomChannelEvent getRoomChannelEvent = (GetRoomChannelEvent) event;
                channel = getRoomChannelEvent.getChannel();
                String udid_from = getRoomChannelEvent.getUdid_from();
                CZURTcpClient.getInstance().deviceReadyForVideo(this, udid_from, channel);

                HttpManager.getInstance().request().getVideoToken(UserPreferences.getInstance().getUserId(), channel, VideoTokenModel.class, new MiaoHttpManager.CallbackNetwork<VideoTokenModel>() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onResponse(MiaoHttpEntity<VideoTokenModel> entity) {

                        // The engine is created only if the activity is not already finishing when
                        // the token arrives. The failure callbacks do nothing, leaving the screen
                        // as it is.
                        if(!isFinishing()){

                            VideoTokenModel model = entity.getBody();
                            token = model.getRtc_token();
                            videoLoadingRl.setVisibility(View.VISIBLE);
                            initAgoraEngineAndJoinChannel();

                            if (!isCallIn) {
                                countDown();
                            }
                        }

                    }
                    @Override
                    public void onNoNetwork() {
                    }
                    @Override
                    public void onError(Exception e) {
                    }
                    @Override
                    public void onFailure(MiaoHttpEntity<VideoTokenModel> entity) {
                    }
                });

                break;
            case APP_IS_READY_FOR_VIDEO:
                // The app announces it is ready with the YES value. Both branches below start the
                // countdown, so on this path it runs whether or not the call is incoming.
                VideoEvent video = (VideoEvent) event;
                channel = video.getVideo_chat_room_no();

                CZURTcpClient.getInstance().appReadyForVideo(this, equipmentId, CZURMessageConstants.CallIn.YES.getValue());
                HttpManager.getInstance().request().getVideoToken(UserPreferences.getInstance().getUserId(), channel, VideoTokenModel.class, new MiaoHttpManager.CallbackNetwork<VideoTokenModel>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<VideoTokenModel> entity) {

                        if(!isFinishing()){

                            VideoTokenModel model = entity.getBody();
                            token = model.getRtc_token();
                            videoLoadingRl.setVisibility(View.VISIBLE);
                            initAgoraEngineAndJoinChannel();

                            if (!isCallIn) {
                                countDown();
                            } else if(isCallIn) {
                                countDown();
                            }
                        }


                    }
                    @Override
                    public void onNoNetwork() {
                    }
                    @Override
                    public void onError(Exception e) {
                    }
                    @Override
                    public void onFailure(MiaoHttpEntity<VideoTokenModel> entity) {
                    }
                });
                break;
            case LOG_OUT:
            case DEVICE_CANCEL_VIDEO:
                ActivityUtils.finishActivity(this);
                break;
            case DEVICE_IS_READY_FOR_VIDEO:
                VideoEvent readyForVideoEvent = (VideoEvent) event;
                // A NO from the device means it is busy, and the call ends with a message.
                if (readyForVideoEvent.getIsReadyForCalibrate().equals(CZURMessageConstants.CallIn.NO.getValue())) {
                    showMessage(R.string.msg_busy);
                    ActivityUtils.finishActivity(this);
                }
                break;
            case DEVICE_IS_READY_FOR_VIDEO_TIME_OUT:
            case VIDEO_CANCEL:
                // Ignored while the PC popup is shown. Only an event for this activity's own
                // device closes it, so timeouts or cancels for other devices are ignored.
                if (hasShowPcPopup) return;
                VideoEvent videoEvent = (VideoEvent) event;
                if (videoEvent.getDeviceUdid().equals(equipmentId)) {
                    ActivityUtils.finishActivity(this);
                }
                break;
            case VIDEO_CAMERA_SWITCH:
                final VideoCameraEvent videoCameraEvent = (VideoCameraEvent) event;
                // An event with no camera acts only as confirmation, releasing a pending switch;
                // the return skips the visibility change below. A named camera only sets the HD
                // row and leaves the switching flag as it is.
                if (videoCameraEvent.getCamera() == null) {
                    if (isCameraSwitching.get()) {
                        setCameraEnable();
                        setHDEnable();
                        isCameraSwitching.set(false);
                    }
                    return;
                }
                if (videoCameraEvent.getCamera().equals(CZURMessageConstants.CameraSwitch.CAMERA_ABOVE.getCamera())) {
                    hdViewLl.setVisibility(View.VISIBLE);
                } else {
                    hdViewLl.setVisibility(View.INVISIBLE);
                }
                break;

            case HD_SAVE_VIEW:
                HdViewSaveEvent hdViewSaveEvent = (HdViewSaveEvent) event;
                saveLoadingRl.setVisibility(View.INVISIBLE);
                // Status 0 means failure: the save buttons stay visible for a retry. Either
                // outcome shows the shared popup and dismisses it after 2000 ms.
                if (hdViewSaveEvent.getStatus() == 0) {
                    setSaveGroupUI(true);

                    successPopup.show(getString(R.string.hdview_save_failed1), getString(R.string.hdview_save_failed2), 0);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            successPopup.dismiss();
                        }
                    }, 2000);
                } else {
                    setSaveGroupUI(false);
                    successPopup.show(getString(R.string.hdview_save_success1), getString(R.string.hdview_save_success2), 1);

                    // The local copy is marked as a favourite only while the album screen is
                    // closed, and only if a still has been saved since the last capture began.
                    if(!HdViewFileUtils.isAblumAcitivityOpen && locHdViewData != null){
                        locHdViewData.setFav(true);
                    }


                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            successPopup.dismiss();
                        }
                    }, 2000);
                }
                break;
        }
    }

    /**
     * Stops whichever timer was created last, which may be the countdown or the failure timer.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * The engine must exist before the profile, the local canvas and the join. Each later step
     * checks mRtcEngine, so if creation were skipped they would all do nothing.
     */
    private void initAgoraEngineAndJoinChannel() {
        initializeAgoraEngine();
        setupVideoProfile();
        setupLocalVideo();
        joinChannel();
    }

    /**
     * 网络质量显示
     */
    private void showNetToast(int uid, int txQuality, int rxQuality) {
        // uid 0 is the engine's marker for the local user; any other uid is the remote user.
        if (uid == 0) {
            tvMeTxQuality.setText("本机上行：" + txQuality);
        } else {
            tvOtherRxQuality.setText("对方上行：" + txQuality);
        }
        if (uid == 0) {
            tvMeRxQuality.setText("本机下行：" + rxQuality);
        } else {
            tvOtherTxQuality.setText("对方下行：" + rxQuality);
        }
        // Only transmit quality is counted. Readings from 4 to 6 add one, and any other reading
        // subtracts one, never going below zero. A counter reaching 2 shows the matching toast for
        // 3 s and is reset. For example, two consecutive bad local readings give meCount 2, which
        // shows the local toast and sets meCount back to 0.
        if (uid == 0) {
            if (txQuality >= 4 && txQuality <= 6) {
                meCount++;
            } else {
                meCount--;
                meCount = meCount < 0 ? 0 : meCount;
            }
        } else {
            if (txQuality >= 4 && txQuality <= 6) {
                otherCount++;
            } else {
                otherCount--;
                otherCount = otherCount < 0 ? 0 : otherCount;
            }
        }

        // When both counters reach 2 together, one combined toast replaces the two separate ones
        // and both counters reset.
        if (meCount == 2 && otherCount == 2) {
            meCount = 0;
            otherCount = 0;
            tvNetToast.setText(getResources().getString(R.string.network_bad));
            failedToast.setVisibility(View.VISIBLE);
            failedToast.postDelayed(new Runnable() {
                @Override
                public void run() {
                    failedToast.setVisibility(View.INVISIBLE);
                }
            }, 3000);
        } else if (meCount == 2) {
            meCount = 0;
            tvNetToast.setText(getResources().getString(R.string.me_network_bad));
            failedToast.setVisibility(View.VISIBLE);
            failedToast.postDelayed(new Runnable() {
                @Override
                public void run() {
                    failedToast.setVisibility(View.INVISIBLE);
                }
            }, 3000);
        } else if (otherCount == 2) {
            otherCount = 0;
            tvNetToast.setText(getResources().getString(R.string.other_network_bad));
            failedToast.setVisibility(View.VISIBLE);
            failedToast.postDelayed(new Runnable() {
                @Override
                public void run() {
                    failedToast.setVisibility(View.INVISIBLE);
                }
            }, 3000);
        }

        // Local readings of 0 or 6 add one and others subtract one. A net count of 5 ends the
        // call, for example five such reports in a row, while a good reading in between lowers the
        // count.
        if (uid == 0) {
            if (txQuality == 0 || txQuality == 6) {
                unKnownCount++;
            } else {
                unKnownCount--;
                unKnownCount = unKnownCount < 0 ? 0 : unKnownCount;
            }

            if (unKnownCount == 5) {
                unKnownCount = 0;
                ActivityUtils.finishActivity(this);
            }

        }

    }

    /**
     * Does nothing until a channel is known. Otherwise it tells the device the call is cancelled,
     * leaves the channel if it was joined, and destroys the engine singleton.
     */
    private void closeAgora() {
        if (Validator.isNotEmpty(channel)) {
            CZURTcpClient.getInstance().videoCancel(this, equipmentId, channel);
            leaveChannel();
            if (mRtcEngine != null) {
                RtcEngine.destroy();
            }
        }
    }

    /**
     * Created with the application context so the engine does not hold on to this activity. Any
     * creation failure is logged and rethrown as a RuntimeException, which stops the call set-up.
     */
    private void initializeAgoraEngine() {
        try {
            mRtcEngine = RtcEngine.create(getApplicationContext(), "YOUR_AGORA_APP_ID", mRtcEventHandler);
        } catch (Exception e) {
            Log.e(LOG_TAG, Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void setupVideoProfile() {
        if (mRtcEngine != null) {
            mRtcEngine.enableVideo();
            mRtcEngine.setBeautyEffectOptions(true, new BeautyOptions(
                    1,
                    1,
                    1,
                    1,
                    0.3f));
            // Low resolution (320x240 at 15 fps) with fixed landscape orientation. Dual-stream
            // mode and the audio-only fallbacks let either side drop to voice when the network
            // cannot carry video.
            mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_320x240,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE));
            mRtcEngine.enableDualStreamMode(true);
            mRtcEngine.setLocalPublishFallbackOption(STREAM_FALLBACK_OPTION_AUDIO_ONLY);
            mRtcEngine.setRemoteSubscribeFallbackOption(STREAM_FALLBACK_OPTION_AUDIO_ONLY);
        }
    }

    private void setupLocalVideo() {
        if (mRtcEngine != null) {
            localSv = RtcEngine.CreateRendererView(this);
            // Placing it as a media overlay keeps the small local preview drawn above the
            // full-screen remote surface.
            localSv.setZOrderMediaOverlay(true);
            smallContainer.addView(localSv);
            mRtcEngine.setupLocalVideo(new VideoCanvas(localSv, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        }
    }

    private void joinChannel() {
        if (mRtcEngine != null) {
            // The user id must parse as an int, or Integer.parseInt throws NumberFormatException.
            // The token must belong to this channel and id as fetched in onEvent.
            mRtcEngine.joinChannel(token, channel, "AuraMate", Integer.parseInt(UserPreferences.getInstance().getUserId()));
            mRtcEngine.startPreview();
        }
    }

    private void setupRemoteVideo(int uid) {
        // Keeps exactly one remote view, so onRemoteUserVideoMuted can rely on child 0. The uid
        // tag is what that method matches against.
        if (bigContainer.getChildCount() > 0) {
            bigContainer.removeAllViews();
        }

        remoteSv = RtcEngine.CreateRendererView(this);
        bigContainer.addView(remoteSv);
        if (mRtcEngine != null) {
            mRtcEngine.setupRemoteVideo(new VideoCanvas(remoteSv, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
        remoteSv.setTag(uid);
    }

    private void leaveChannel() {
        if (mRtcEngine != null && isJoinChannel.get()) {
            mRtcEngine.leaveChannel();
        }
    }

    private void onRemoteUserLeft() {
        bigContainer.removeAllViews();
    }

    private void onRemoteUserVideoMuted(int uid, boolean muted) {
        // Only the single remote view is checked. A mute report for any other uid changes nothing.
        SurfaceView surfaceView = (SurfaceView) bigContainer.getChildAt(0);

        if (surfaceView != null) {
            Object tag = surfaceView.getTag();
            if (tag != null && (int) tag == uid) {
                surfaceView.setVisibility(muted ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Log.i(LOG_TAG, "onRequestPermissionsResult " + grantResults[0] + " " + requestCode);

        // Permissions are chained: an audio grant leads to the camera check, and the camera grant
        // starts the engine. A denial of either ends the call with a message.
        switch (requestCode) {
            case PERMISSION_REQ_ID_RECORD_AUDIO: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelfPermission(Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA);
                } else {
                    showMessage("No permission for " + Manifest.permission.RECORD_AUDIO);
                    ActivityUtils.finishActivity(this);
                }
                break;
            }
            case PERMISSION_REQ_ID_CAMERA: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initAgoraEngineAndJoinChannel();
                } else {
                    showMessage("No permission for " + Manifest.permission.CAMERA);
                    ActivityUtils.finishActivity(this);
                }
                break;
            }
        }
    }

    /**
     * Returns true when the permission is already granted. Otherwise it starts the request and
     * returns false, and the answer arrives in onRequestPermissionsResult under the same request
     * code.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        Log.i(LOG_TAG, "checkSelfPermission " + permission + " " + requestCode);
        if (ContextCompat.checkSelfPermission(this, permission) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
            return false;
        }
        return true;
    }

    private void switchLocalVideoSub() {

        // Captured before posting, so the runnable acts on the state at click time. The flag flips
        // only if a local view exists, so a click before setupLocalVideo changes nothing.
        final boolean removeView = isVideoSub.get();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (localSv != null) {
                    if (removeView) {
                        smallContainer.removeView(localSv);
                        btnVideoSub.setImageResource(R.mipmap.btn_video_sub);
                    } else {
                        smallContainer.addView(localSv);
                        btnVideoSub.setImageResource(R.mipmap.btn_video_sub_gray);
                    }
                    isVideoSub.set(!isVideoSub.get());
                }
            }
        });

    }

    public void onLocalAudioMuteClicked() {
        if (mRtcEngine != null) {
            // The icon is chosen from the old state, and the flag is then flipped, with true
            // meaning muted. Traced: the first click shows the normal mic icon, sets the flag true
            // and mutes; the second shows the grey icon and unmutes.
            btnVideoMic.setImageResource(isVideoMic.get() ? R.mipmap.btn_video_mic_gray : R.mipmap.btn_video_mic);
            isVideoMic.set(!isVideoMic.get());
            int mute = isVideoMic.get() ? 1 : 0;
            mRtcEngine.muteLocalAudioStream(mute == 1);
        }
    }

    /**
     * Mic, preview and album are always disabled and enabled together, as one group.
     */
    private void setLocalAudioMuteDisable() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                btnVideoMic.setAlpha(0.5f);
                btnVideoSub.setAlpha(0.5f);
                btnVideoAlbum.setAlpha(0.5f);

                btnVideoMic.setEnabled(false);
                btnVideoMic.setClickable(false);

                btnVideoSub.setEnabled(false);
                btnVideoSub.setClickable(false);

                btnVideoAlbum.setEnabled(false);
                btnVideoAlbum.setClickable(false);
            }
        });
    }

    private void setLocalAudioMuteEnable() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                btnVideoMic.setAlpha(1f);
                btnVideoSub.setAlpha(1f);
                btnVideoAlbum.setAlpha(1f);

                btnVideoMic.setEnabled(true);
                btnVideoMic.setClickable(true);

                btnVideoSub.setEnabled(true);
                btnVideoSub.setClickable(true);

                btnVideoAlbum.setEnabled(true);
                btnVideoAlbum.setClickable(true);
            }
        });
    }

    public void openLocalAlbum() {
        if (albumCount < 1) {
            ToastUtils.showLong(getResources().getString(R.string.hdview_no_picture));
            return;
        }
        // Set before the album starts so that the onPause this causes does not end the call.
        // onResume clears the flag when the user comes back.
        HdViewFileUtils.isAblumAcitivityOpen = true;
        Intent intent = new Intent(this, AuraMateHDViewAlbumActivity.class);
        intent.putExtra("saveHdViewPath", saveHdViewPath);
        intent.putExtra("ownerId", getIntent().getStringExtra("ownerId"));
        intent.putExtra("equipmentId", equipmentId);
        ActivityUtils.startActivity(intent);
        overridePendingTransition(0,0);
    }

    private void saveHDViewSave(Bitmap bitmap, String bucketName, String objectKey){
        long getObjectStartTime = System.currentTimeMillis();
        try {
            // The file name is the current time in milliseconds, so successive saves get distinct
            // names.
            String fileName= System.currentTimeMillis() + ".png";
            ImageUtils.save(bitmap, saveHdViewPath + fileName, Bitmap.CompressFormat.JPEG, false);
            albumCount = albumCount + 1;//文件夹文件个数（相片数量）+1

            String filePath = "file://" + saveHdViewPath + "/" + fileName; // 将要保存图片的路径

            locHdViewData = new HdViewData(fileName, filePath, objectKey, bucketName);
            HdViewFileUtils.hdViewDataList.add(0, locHdViewData);

            // Called from showImage's worker thread, so the count is raised there but the badge is
            // updated on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // 更新图片数量
                    if(albumCount > 0){
                        btn_video_album_count.setVisibility(View.VISIBLE);
                        btn_video_album_count.setText(""+albumCount);
                    }
                }
            });

        } catch (Exception e) {
        }
        long getObjectEndTime = System.currentTimeMillis();
        long getObjectCost = getObjectEndTime - getObjectStartTime;
    }

    // 删除文件夹下的文件（不含子文件夹）
    public void deleteFolderFile(String folderPath) {
        try {
            // When the folder does not exist, listFiles returns null and the loop throws. That
            // exception is caught and logged, so callers continue.
            File[] files = new File(folderPath).listFiles();
            for (File file : files) {
                if (file.isFile()) {
                    new File(file.getPath()).delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean PCNeedFinish() {
        // Returns true whenever a device id is set on this activity.
        return !TextUtils.isEmpty(equipmentId);
    }

    //处理相册返回关闭Activity

    @Override
    protected void onPause() {
        super.onPause();

        // Any pause other than opening the album, such as leaving the app, ends the call.
        if(!HdViewFileUtils.isAblumAcitivityOpen){
            ActivityUtils.finishActivity(AuraMateRemoteVideoActivity.this);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clearing the flag here means that the next pause after returning from the album ends the
        // call.
        HdViewFileUtils.isAblumAcitivityOpen = false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityUtils.finishActivity(AuraMateRemoteVideoActivity.this);
    }

    @Override
    public void finish() {
        // The activity's finish paths pass through here. The engine field is then nulled, so a
        // second finish still sends the cancel but skips leaving the channel and destroying the
        // engine.
        super.finish();
        closeAgora();
        mRtcEngine = null;
    }

    @Override
    protected void onDestroy() {
        // Detaches both render surfaces before the activity goes. It then deletes the session's
        // stills so they do not outlive the call, drops the shared list and static reference,
        // releases the wake lock only if it is still held, and re-enables the keyguard.
        if (remoteSv != null)
            bigContainer.removeView(remoteSv);
        remoteSv = null;
        if (localSv != null)
            smallContainer.removeView(localSv);
        localSv = null;

        deleteFolderFile(saveHdViewPath);
        HdViewFileUtils.hdViewDataList.clear();
        HdViewFileUtils.videoActivity = null;
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (kl != null) {
            kl.reenableKeyguard();
        }
        super.onDestroy();
    }
}
