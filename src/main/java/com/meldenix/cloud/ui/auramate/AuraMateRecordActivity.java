/*
 * Shows a live video feed from a device and drives its sitting-posture calibration photo. A video
 * event fetches an RTC token over HTTP, then the Agora engine is created, configured and joined to
 * the channel with local audio muted, and the first decoded remote video is drawn in the
 * container. Tapping record sends a photo request to the device through the TCP client and starts
 * a 30-second watchdog; a calibrate event then switches the buttons to the success or failure
 * state, and a background thread downloads the result image from OSS and shows it. Network-quality
 * callbacks feed counters that raise warnings or close the screen. On destroy the activity cancels
 * the video with the device, leaves the channel, destroys the engine and, when opened with
 * isFirst, posts the calibration result on EventBus.
 */
package com.meldenix.cloud.ui.auramate;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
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
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.OSSInstance;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.FirstCalibrateEvent;
import com.meldenix.cloud.event.aurahome.CalibrateEvent;
import com.meldenix.cloud.event.aurahome.VideoEvent;
import com.meldenix.cloud.model.VideoTokenModel;
import com.meldenix.cloud.netty.CZURMessageConstants;
import com.meldenix.cloud.netty.core.CZURTcpClient;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.util.validator.Validator;
import com.facebook.drawee.view.SimpleDraweeView;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuraMateRecordActivity extends AuramateBaseActivity implements View.OnClickListener {
    private final static String LOG_TAG = AuraMateRecordActivity.class.getSimpleName();

    /**
     * Permission request codes. Camera is audio plus one, so the two are 22 and 23, and
     * onRequestPermissionsResult tells them apart by this value.
     */
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;
    private static final int PERMISSION_REQ_ID_CAMERA = PERMISSION_REQ_ID_RECORD_AUDIO + 1;

    /**
     * 纯音频, 没有视频, 只能接收音频
     */
    public static final int STREAM_FALLBACK_OPTION_AUDIO_ONLY = 2;

    /**
     * Stays null until a token response starts the engine, and is set back to null in onDestroy;
     * most uses check for null first.
     */
    private RtcEngine mRtcEngine;
    private String channel;
    private String token;
    private FrameLayout container;
    private RelativeLayout failedToast, successToast;
    private SimpleDraweeView recordImg;
    private ImageView positionRecordBackBtn, loadingImg;
    private RelativeLayout videoLoadingRl;
    private TextView recordTv, recordAgain1Btn, recordBtn, finishBtn, tvLoading, tvNetToast;
    /**
     * Counters for showNetToast. meCount and otherCount track poor quality reports for the local
     * user and the remote user; unKnownCount tracks local reports of quality 0 or 6.
     */
    private int meCount, otherCount, unKnownCount;
    /**
     * Atomic because the engine sets them from its callback thread. isInChannel is set on join
     * success and decides whether leaveChannel calls the engine; isInVideo is set when the remote
     * user joins.
     */
    private AtomicBoolean isInVideo, isInChannel;
    private UserPreferences userPreferences;
    private OSS ossClient;
    private CountDownTimer timer;
    /**
     * isRun is set by a calibrate event and polled by the watchdog thread; isSuccess is reported
     * in onDestroy; isFirst comes from the intent.
     */
    private boolean isRun = false, isSuccess, isFirst;
    /**
     * Seconds the watchdog thread has waited for a calibrate result, reset to 0 each time
     * checkVideoTimeOut starts.
     */
    private int calibrateWaitSeconds;
    private RelativeLayout rlVideo;
    private LinearLayout recordAgainBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black_22);
        BarUtils.setNavBarColor(this, getColor(R.color.black_22));
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_sitting_position_record);
        // Views must be found before registerEvent attaches the click listeners to them.
        initComponent();
        registerEvent();
    }

    @Override
    public boolean PCNeedFinish() {
        // True only when the intent supplied a non-empty equipmentId.
        return TextUtils.isEmpty(equipmentId) ? false : true;
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so each branch can change views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            case SITTING_POSITION_VIDEO:
                String isReadyForCalibrate = ((VideoEvent) event).getIsReadyForCalibrate();
                // Starts the six-second "calling" countdown; the video layout only becomes visible
                // when it finishes.
                countDown();
                // "NO" means the device is busy. The message is shown and the screen is closed
                // after 2000 ms, while the token request below still goes out.
                if (isReadyForCalibrate.equals("NO")) {
                    //对方占线
                    showMessage(R.string.msg_busy);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ActivityUtils.finishActivity(AuraMateRecordActivity.class);
                        }
                    }, 2000);
                }
                // Asks for an RTC token for this user and channel. Only onResponse acts on the
                // result; the other callbacks are empty, so a failed request leaves the loading
                // overlay in place.
                HttpManager.getInstance().request().getVideoToken(userPreferences.getUserId(), channel, VideoTokenModel.class, new MiaoHttpManager.CallbackNetwork<VideoTokenModel>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onNoNetwork() {

                    }

                    @Override
                    public void onError(Exception ex) {

                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<VideoTokenModel> response) {
                        token = response.getBody().getRtc_token();
                        // The token must be set before the engine joins, because joinChannel
                        // passes it to the engine.
                        initAgoraEngineAndJoinChannel();
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<VideoTokenModel> response) {

                    }
                });
                break;
            case SITTING_POSITION_VIDEO_TIME_OUT:
            case VIDEO_CANCEL:
                // While the PC popup is showing, timeout and cancel events are ignored.
                if (hasShowPcPopup) return;
                // Only events for the device this screen was opened with close it; events from
                // other devices are dropped.
                if (((VideoEvent) event).getDeviceUdid().equals(equipmentId)) {
                    ActivityUtils.finishActivity(this);
                }
                break;
            case SITTING_POSITION_CALIBRATE:
                // Marks that a result arrived, which stops the watchdog thread from closing the
                // screen.
                isRun = true;
                CalibrateEvent calibrateEvent = (CalibrateEvent) event;
                final String osskey = calibrateEvent.getOsskey();
                // On failure only the second retry button is shown; on success the first retry
                // button and the finish button appear and isSuccess is recorded for onDestroy.
                // Either toast hides itself after 1000 ms.
                if (calibrateEvent.getResult().equals(CZURMessageConstants.CalibrateResult.FAILD.getValue())) {
                    recordTv.setText(R.string.sit_correct);
                    recordAgainBtn.setVisibility(View.GONE);
                    recordAgain1Btn.setVisibility(View.VISIBLE);
                    recordBtn.setVisibility(View.GONE);
                    finishBtn.setVisibility(View.GONE);
                    failedToast.setVisibility(View.VISIBLE);
                    successToast.setVisibility(View.GONE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            failedToast.setVisibility(View.GONE);
                        }
                    }, 1000);
                } else {
                    recordTv.setText(R.string.record_prompt);
                    recordAgainBtn.setVisibility(View.VISIBLE);
                    finishBtn.setVisibility(View.VISIBLE);
                    recordBtn.setVisibility(View.GONE);
                    recordAgain1Btn.setVisibility(View.GONE);
                    isSuccess = true;
                    successToast.setVisibility(View.VISIBLE);
                    failedToast.setVisibility(View.GONE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            successToast.setVisibility(View.GONE);
                        }
                    }, 1000);
                }
                // The download blocks on the network, so it runs on its own thread and
                // showCalibrateImage sends each view change back through runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        showCalibrateImage(osskey);
                    }
                }).start();
                break;
            case SITTING_POSITION_CALIBRATE_TIME_OUT:
                // A calibrate timeout only shows a message; the screen stays open.
                showMessage(R.string.scan_text);
                break;
            default:
                break;
        }
    }

    /**
     * Watchdog for the record request. It polls isRun once a second and closes the activity if no
     * calibrate result has arrived after about 30 seconds.
     */
    private void checkVideoTimeOut() {
        calibrateWaitSeconds = 0;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The counter starts at 0 and goes up once per one-second sleep, so the loop ends
                // when it reaches 30, roughly 30 seconds later. A result ends it early through the
                // break.
                while (calibrateWaitSeconds <= 29) {
                    try {
                        if (!isRun) {
                            calibrateWaitSeconds++;
                            Thread.sleep(1000);
                        } else {
                            calibrateWaitSeconds = 0;
                            break;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // isRun is checked again on the UI thread, so a result that arrives after
                        // the loop ends but before this runs still keeps the screen open.
                        if (!isRun) {
                            ActivityUtils.finishActivity(AuraMateRecordActivity.this);
                        }
                    }
                });
            }
        }).start();
    }

    private void countDown() {
        // Six seconds in one-second ticks. The timer is kept in a field so onDestroy can cancel it
        // before the activity goes away.
        timer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 5999 ms shows "5". Values at or under 1000 ms
                // are forced to "1", which means "0" is never shown.
                if (millisUntilFinished <= 1000) {
                    tvLoading.setText(String.format(getString(R.string.calling_second), "1"));
                } else {
                    tvLoading.setText(String.format(getString(R.string.calling_second), millisUntilFinished / 1000 + ""));
                }
            }

            @Override
            public void onFinish() {
                // Hides the loading overlay and reveals the video layout.
                videoLoadingRl.setVisibility(View.GONE);
                rlVideo.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * Blocking download of the calibration image named by osskey, through the shared OSS client.
     * It must run off the main thread, and each progress callback shows the "getting" overlay
     * again.
     */
    private void showCalibrateImage(String osskey) {
        GetObjectRequest get = new GetObjectRequest("czur-aura-f", osskey);
        get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
            @Override
            public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvLoading.setText(getString(R.string.getting));
                        videoLoadingRl.setVisibility(View.VISIBLE);
                    }
                });
                OSSLog.logDebug("getobj_progress: " + currentSize + "  total_size: " + totalSize, false);
            }
        });
        try {
            GetObjectResult getResult = OSSInstance.Companion.getInstance().oss().getObject(get);
            Log.d("Content-Length", "" + getResult.getContentLength());
            // 获取Object的输入流
            InputStream inputStream = getResult.getObjectContent();
            // 处理Object
            ByteArrayOutputStream baos = ConvertUtils.input2OutputStream(inputStream);
            if (baos.toByteArray() != null) {
                // Decodes the downloaded bytes into a bitmap. The UI runnable captures this local,
                // which is why it is assigned once.
                Bitmap bitmap = ConvertUtils.bytes2Bitmap(baos.toByteArray());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        videoLoadingRl.setVisibility(View.GONE);
                        recordImg.setVisibility(View.VISIBLE);
                        // Scales the bitmap to 2000 px wide and keeps the aspect ratio. For
                        // example, 1000x750 becomes 2000 by 750*2000/1000 = 1500. The
                        // multiplication comes before the integer division so little precision is
                        // lost.
                        recordImg.setImageBitmap(ImageUtils.compressByScale(bitmap, 2000, bitmap.getHeight() * 2000 / bitmap.getWidth()));
                    }
                });

                Log.d("ContentType", getResult.getMetadata().getContentType());
            }
        } catch (ClientException e) {
            // 本地异常如网络异常等
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    videoLoadingRl.setVisibility(View.GONE);
                }
            });
            e.printStackTrace();
        } catch (ServiceException e) {
            // 服务异常
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    videoLoadingRl.setVisibility(View.GONE);
                }
            });
            Log.e("RequestId", e.getRequestId());
            Log.e("ErrorCode", e.getErrorCode());
            Log.e("HostId", e.getHostId());
            Log.e("RawMessage", e.getRawMessage());
        }
    }

    /**
     * Reads the intent extras (isFirst, channel, equipmentId), looks up the views, starts the
     * loading animation and keeps the loading overlay visible until the countdown ends.
     */
    private void initComponent() {
        isInVideo = new AtomicBoolean(false);
        isInChannel = new AtomicBoolean(false);
        userPreferences = UserPreferences.getInstance(this);
        isFirst = getIntent().getBooleanExtra("isFirst", false);
        channel = getIntent().getStringExtra("channel");
        equipmentId = getIntent().getStringExtra("equipmentId");
        ossClient = OSSInstance.Companion.getInstance().oss();
        container = findViewById(R.id.remote_video_view_container);
        recordImg = findViewById(R.id.record_img);
        positionRecordBackBtn = findViewById(R.id.position_record_back_btn);
        videoLoadingRl = findViewById(R.id.video_loading_rl);
        loadingImg = findViewById(R.id.loading_img);
        tvLoading = findViewById(R.id.tv_loading);
        tvLoading.setText(getResources().getString(R.string.calling));
        tvNetToast = findViewById(R.id.tv_net_toast);
        recordTv = findViewById(R.id.record_tv);
        recordAgainBtn = findViewById(R.id.record_again_btn);
        recordAgain1Btn = findViewById(R.id.record_again_btn1);
        recordBtn = findViewById(R.id.record_btn);
        finishBtn = findViewById(R.id.finish_btn);
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this, R.anim.dialog_anim);
        loadingImg.startAnimation(hyperspaceJumpAnimation);
        failedToast = findViewById(R.id.failed_toast);
        successToast = findViewById(R.id.success_toast);
        videoLoadingRl.setVisibility(View.VISIBLE);
        rlVideo = findViewById(R.id.rl_video);
        // Sizes the video container to the full screen width with a 3:4 height; a 1080 px wide
        // screen gives 810 px.
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = (int) (lp.width * 0.75);
        container.setLayoutParams(lp);
        ViewGroup.LayoutParams photo_lp = recordImg.getLayoutParams();
        photo_lp.width = ScreenUtils.getScreenWidth();
        photo_lp.height = (int) (photo_lp.width * 0.75);
        recordImg.setLayoutParams(lp);
    }

    private void registerEvent() {
        // All five buttons share this activity as listener and are told apart by view id in
        // onClick.
        finishBtn.setOnClickListener(this);
        positionRecordBackBtn.setOnClickListener(this);
        recordBtn.setOnClickListener(this);
        recordAgainBtn.setOnClickListener(this);
        recordAgain1Btn.setOnClickListener(this);
    }

    /**
     * The order matters. The engine has to exist before it is configured, and it is configured
     * before joining. Local audio is muted last, so the user watches and sends no sound. This runs
     * after a token response or after the camera permission is granted.
     */
    private void initAgoraEngineAndJoinChannel() {
        initializeAgoraEngine();
        setupVideoProfile();
        joinChannel();
        if (mRtcEngine != null) {
            mRtcEngine.muteLocalAudioStream(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finish_btn:
            case R.id.position_record_back_btn:
                ActivityUtils.finishActivity(this);
                break;
            // Shows the "recording" overlay, asks the device to take the posture photo over TCP,
            // hides the record button so it cannot be tapped twice, and starts the watchdog.
            case R.id.record_btn:
                tvLoading.setText(getResources().getString(R.string.recording));
                videoLoadingRl.setVisibility(View.VISIBLE);
                CZURTcpClient.getInstance().sittingPositionPhoto(this, equipmentId);
                recordBtn.setVisibility(View.GONE);
                checkVideoTimeOut();
                break;
            case R.id.record_again_btn:
            // Both retry buttons reset the screen to its pre-record state: image hidden, only the
            // record button shown.
            case R.id.record_again_btn1:
                recordImg.setVisibility(View.GONE);
                recordTv.setText(R.string.sit_correct);
                recordAgainBtn.setVisibility(View.GONE);
                recordAgain1Btn.setVisibility(View.GONE);
                recordBtn.setVisibility(View.VISIBLE);
                finishBtn.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * Quality values 4 to 6 count as poor. Each poor report adds one and each other report
     * subtracts one, never going below 0. When a counter reaches 2, a warning is shown for 3000 ms
     * and that counter is reset. For example, local reports 5 then 4 give meCount 2 and the "my
     * network is bad" text. If both counters hit 2 together, the combined message is shown
     * instead.
     */
    private void showNetToast(int uid, int quality) {
        if (uid == 0) {
            if (quality >= 4 && quality <= 6) {
                meCount++;
            } else {
                meCount--;
                if (meCount < 0) {
                    meCount = 0;
                }
            }
        } else {
            if (quality >= 4 && quality <= 6) {
                otherCount++;
            } else {
                otherCount--;
                if (otherCount < 0) {
                    otherCount = 0;
                }
            }
        }
        if (meCount == 2 && otherCount == 2) {
            meCount = 0;
            otherCount = 0;
            tvNetToast.setText(getResources().getString(R.string.network_bad));
            tvNetToast.setVisibility(View.VISIBLE);
            tvNetToast.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvNetToast.setVisibility(View.GONE);
                }
            }, 3000);
        } else if (meCount == 2) {
            meCount = 0;
            tvNetToast.setText(getResources().getString(R.string.me_network_bad));
            tvNetToast.setVisibility(View.VISIBLE);
            tvNetToast.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvNetToast.setVisibility(View.GONE);
                }
            }, 3000);
        } else if (otherCount == 2) {
            otherCount = 0;
            tvNetToast.setText(getResources().getString(R.string.other_network_bad));
            tvNetToast.setVisibility(View.VISIBLE);
            tvNetToast.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvNetToast.setVisibility(View.GONE);
                }
            }, 3000);
        }
        // Only local reports (uid 0) count here. Quality 0 or 6 increments unKnownCount, anything
        // else decrements it with a floor of 0. Five net such reports close the activity.
        if (uid == 0) {
            if (quality == 0 || quality == 6) {
                unKnownCount++;
            } else {
                unKnownCount--;
                if (unKnownCount < 0) {
                    unKnownCount = 0;
                }
            }
            if (unKnownCount == 5) {
                unKnownCount = 0;
                ActivityUtils.finishActivity(this);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen ends the session, and the cleanup runs in onDestroy.
        ActivityUtils.finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        // When opened for the first calibration, the outcome is sent back through EventBus,
        // whether or not a photo ever succeeded.
        if (isFirst) {
            EventBus.getDefault().post(new FirstCalibrateEvent(EventType.SITTING_POSITION_FIRST_CALIBRATE, isSuccess));
        }
        // With a channel, the device is told the video is cancelled, the channel is left, and then
        // the engine is destroyed. Leaving has to happen before destroy, because leaveChannel
        // still needs the engine.
        if (Validator.isNotEmpty(channel)) {
            CZURTcpClient.getInstance().videoCancel(this, equipmentId, channel);
            leaveChannel();
            if (mRtcEngine != null) {
                RtcEngine.destroy();
            }
        }
        mRtcEngine = null;
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Toggles the image view's selected state and passes it to the engine, so selected means the
     * local audio is muted.
     */
    public void onLocalAudioMuteClicked(View view) {
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();
        } else {
            iv.setSelected(true);
        }

        mRtcEngine.muteLocalAudioStream(iv.isSelected());
    }

    private void initializeAgoraEngine() {
        try {
            // Any failure to create the engine is rethrown as a RuntimeException, so the activity
            // crashes instead of running without an engine.
            mRtcEngine = RtcEngine.create(this, "YOUR_AGORA_APP_ID", mRtcEventHandler);
        } catch (Exception e) {
            Log.e(LOG_TAG, Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Sets up live broadcasting with this side as broadcaster: speakerphone on, video on, beauty
     * effects, and 320x240 at 15 fps in fixed landscape. Dual stream mode is off, and both
     * publishing and subscribing fall back to audio only on poor networks.
     */
    private void setupVideoProfile() {
        if (mRtcEngine != null) {
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            //start with video call
            mRtcEngine.enableVideo();
            BeautyOptions options = new BeautyOptions(1, 1f, 1f, 1f, 0.3f);
            mRtcEngine.setBeautyEffectOptions(true, options);
            mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_320x240,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE));
            mRtcEngine.enableDualStreamMode(false);
            mRtcEngine.setLocalPublishFallbackOption(STREAM_FALLBACK_OPTION_AUDIO_ONLY);
            mRtcEngine.setRemoteSubscribeFallbackOption(STREAM_FALLBACK_OPTION_AUDIO_ONLY);
        }
    }

    private void joinChannel() {

        if (mRtcEngine != null) {
            ChannelMediaOptions options = new ChannelMediaOptions();
            options.autoSubscribeAudio = true;
            options.autoSubscribeVideo = true;
            options.publishCameraTrack = true;
            options.publishMicrophoneTrack = true;
            options.publishScreenCaptureVideo = false;
            // The user id string is parsed as the numeric RTC uid; Integer.parseInt throws if it
            // is not a decimal int.
            mRtcEngine.joinChannel(token, channel, Integer.parseInt(UserPreferences.getInstance().getUserId()), options);
        }

    }


    /**
     * Keeps at most one remote view. Old views are removed, a new SurfaceView is bound to this uid
     * and the high-quality stream is requested. The uid is stored in the tag so
     * onRemoteUserVideoMuted can match it.
     */
    private void setupRemoteVideo(int uid) {
        int count = container.getChildCount();
        if (count > 0) {
            container.removeAllViews();
        }

        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        container.addView(surface);
        if (mRtcEngine != null) {
            mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, 3, uid));
            // High-quality stream
            mRtcEngine.setRemoteVideoStreamType(uid, Constants.VIDEO_STREAM_HIGH);
        }

        surface.setTag(uid);
    }


    private void leaveChannel() {
        // Leaves only after onJoinChannelSuccess has set isInChannel.
        if (mRtcEngine != null && isInChannel.get()) {
            // Leaves the current call.
            mRtcEngine.leaveChannel();
        }

    }


    private void onRemoteUserLeft() {
        container.removeAllViews();
    }

    /**
     * Checks only the first child of the container, and hides or shows it when its tag matches the
     * uid whose video was muted or unmuted.
     */
    private void onRemoteUserVideoMuted(int uid, boolean muted) {
        SurfaceView surfaceView = (SurfaceView) container.getChildAt(0);
        if (surfaceView != null) {
            Object tag = surfaceView.getTag();
            if (tag != null && (Integer) tag == uid) {
                surfaceView.setVisibility(muted ? View.GONE : View.VISIBLE);
            }
        }

    }

    /**
     * Engine callbacks arrive on an engine thread, so any view work is posted with runOnUiThread.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            //在子线程调用的
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setupRemoteVideo(uid);
                }
            });
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            // The remote side going offline closes the screen, unless the PC popup is showing.
            if (hasShowPcPopup) return;
            ActivityUtils.finishActivity(AuraMateRecordActivity.this);
        }

        @Override
        public void onLocalVideoStateChanged(Constants.VideoSourceType source, int state, int error) {
            super.onLocalVideoStateChanged(source, state, error);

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
            isInChannel.set(true);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            Log.d("xxxx", "设备进入坐姿校准状态");
            // Records that the device has entered the channel.
            isInVideo.set(true);
        }

        @Override
        public void onNetworkQuality(final int uid, final int txQuality, final int rxQuality) {
            super.onNetworkQuality(uid, txQuality, rxQuality);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the uplink quality is passed on to the warning counters.
                    showNetToast(uid, txQuality);
                }
            });
        }
    };

    /**
     * Returns true if the permission is already granted. Otherwise it starts a request and returns
     * false, and the answer arrives in onRequestPermissionsResult under the same request code.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        Log.i(LOG_TAG, "checkSelfPermission " + permission + " " + requestCode);
        if (ContextCompat.checkSelfPermission(this,
                permission)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i(LOG_TAG, "onRequestPermissionsResult " + grantResults[0] + " " + requestCode);

        // Permissions are chained. Audio granted leads to the camera check, and camera granted
        // starts the engine. Denying either one shows a message and closes the activity.
        switch (requestCode) {
            case PERMISSION_REQ_ID_RECORD_AUDIO: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelfPermission(Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA);
                } else {
                    showMessage("No permission for " + Manifest.permission.RECORD_AUDIO);
                    finish();
                }
                break;
            }
            case PERMISSION_REQ_ID_CAMERA: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initAgoraEngineAndJoinChannel();
                } else {
                    showMessage("No permission for " + Manifest.permission.CAMERA);
                    finish();
                }
                break;
            }
        }
    }

}
