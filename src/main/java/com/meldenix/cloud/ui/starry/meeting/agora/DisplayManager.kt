/*
 * Wraps one Agora RTC engine for a meeting: init creates and configures it, joinChannel enters the
 * room with a one-shot result callback, and leaveChannel ends any screen share, leaves and
 * releases every cached video view. The eventHandler passes the engine's reports on, mostly
 * through scope onto the main thread, to per-user live data models, LiveDataBus keys, EventBus and
 * the permission listener. Screen sharing runs on a second connection under its own uid, beside
 * the main channel. Video views are cached per uid in displayModel and displayMainModel and bound
 * to the engine by setupViewForVideo.
 */
package com.meldenix.cloud.ui.starry.meeting.agora

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.TextureView
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryCommonEvent
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.meeting.MeetingMainActivity
import com.meldenix.cloud.ui.starry.meeting.common.StreamType
import com.meldenix.cloud.ui.starry.meeting.common.UserHandler
import com.meldenix.cloud.ui.starry.meeting.screensharing.RefusedPermissionListener
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcConnection
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineEx
import io.agora.rtc2.ScreenCaptureParameters
import io.agora.rtc2.video.VideoCanvas
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Ref

/**
 * Compared in onWarning; only this warning is passed on, as a STARRY_PLAYOUT_WARN event.
 */
const val WARN_ADM_PLAYOUT_ABNORMAL_FREQUENCY = 1020

/**
 * Used for both publishing and subscribing in init, so weak links drop to audio only.
 */
const val STREAM_FALLBACK_OPTION_AUDIO_ONLY = 2

/**
 * Private to this file, so code in other files cannot read it.
 */
private const val TAG = "DisplayManager"

/**
 * Frame rate of the shared screen, set in startScreenCapture.
 */
private const val DEFAULT_SHARE_FRAME_RATE = 15

// the engine's connection, local stream and error codes this class reacts to
private const val CONNECTION_STATE_FAILED = 5
/**
 * Either token reason raises MEETING_AGORA_CONNECT_INVALID_TOKEN, whatever the state.
 */
private const val CONNECTION_CHANGED_INVALID_TOKEN = 8
private const val CONNECTION_CHANGED_TOKEN_EXPIRED = 9
private const val LOCAL_AUDIO_STREAM_STATE_FAILED = 3
private const val LOCAL_AUDIO_STREAM_REASON_DEVICE_NO_PERMISSION = 2
private const val LOCAL_VIDEO_STREAM_STATE_CAPTURING = 1
private const val LOCAL_VIDEO_STREAM_STATE_FAILED = 3
private const val LOCAL_VIDEO_STREAM_REASON_DEVICE_NO_PERMISSION = 2
/**
 * Matched against the name of the engine's video source type, to tell the shared screen apart from
 * the camera.
 */
private const val VIDEO_SOURCE_SCREEN_PRIMARY = "VIDEO_SOURCE_SCREEN_PRIMARY"

/**
 * The meeting's video engine (Agora RTC): joins the room's media channel, gives out the video
 * view of each user, mutes and unmutes the own camera and microphone, shares the screen on a
 * second connection, and hands the engine's reports on to the meeting (user joined/left, volume,
 * network quality, active speaker, failures).
 */
class DisplayManager(
    private val context: Context,
    internal val onRemoteUserOnLine: ((String) -> Unit)?,
    private val onRemoteUserOffLine: ((String) -> Unit)?
) {
    /**
     * Callbacks are moved onto the main thread through this scope, where a LiveData value may be
     * set; the SupervisorJob keeps one failing launch from cancelling the rest.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var rtcEngine: RtcEngine? = null
    /**
     * Zero until joinChannel; the engine reports the own user as uid 0, which the handler maps to
     * this value.
     */
    private var selfUid = 0
    /**
     * Pending join outcome; it is cleared after its first call, so only the first success or error
     * is reported.
     */
    private var joinResult: ((Int) -> Unit)? = null
    /**
     * Non-null only while a screen share runs; stopScreenCaption uses it to leave that connection.
     */
    private var shareConnection: RtcConnection? = null
    private var refusedPermissionListener: RefusedPermissionListener? = null

    internal val displayModel = DisplayModel()
    internal val displayMainModel = DisplayMainModel()
    private val volumeModel = VolumeModel()
    internal val networkQualityModel = NetworkQualityModel()
    /**
     * Own send and receive quality are kept apart here, while networkQualityModel holds the larger
     * of the two for each user.
     */
    internal val selfNetworkTxQualityModel = NetworkQualityModel()
    internal val selfNetworkRxQualityModel = NetworkQualityModel()
    internal val activeSpeaker = MutableLiveData<String>()
    internal val snapFlow = MutableSharedFlow<Long>()

    val selfNetQualityFlow: Flow<Int> = networkQualityModel.getSelfQualityFlow()

    private val eventHandler = object : IRtcEngineEventHandler() {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            Log.i(TAG, "onJoinChannelSuccess $channel $uid")
            scope.launch {
                joinResult?.invoke(AgoraManager.JOIN_CHANNEL_SUCCESS)
                joinResult = null
            }
        }

        override fun onError(err: Int) {
            Log.i(TAG, "onError $err")
            scope.launch {
                // Any engine error fails a pending join; once joined, joinResult is null and
                // errors are only logged.
                joinResult?.invoke(AgoraManager.JOIN_CHANNEL_FAIL)
                joinResult = null
            }
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            Log.i(TAG, "onConnectionStateChanged $state $reason")
            scope.launch {
                // Token reasons are checked before the state, so a failure caused by a bad or
                // expired token raises only the token key.
                if (reason == CONNECTION_CHANGED_INVALID_TOKEN || reason == CONNECTION_CHANGED_TOKEN_EXPIRED) {
                    LiveDataBus.get().with("MEETING_AGORA_CONNECT_INVALID_TOKEN", Boolean::class.java).value = true
                } else if (state == CONNECTION_STATE_FAILED) {
                    LiveDataBus.get().with("MEETING_AGORA_CONNECT_FAILED", Boolean::class.java).value = true
                }
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            scope.launch { this@DisplayManager.onUserJoined(uid) }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            scope.launch {
                this@DisplayManager.onUserOffline(uid)
                onRemoteUserOffLine?.invoke(uid.toString())
            }
        }

        override fun onActiveSpeaker(uid: Int) {
            // The engine's uid 0 stands for the own user, as in the volume and quality reports
            // below.
            scope.launch { this@DisplayManager.onActiveSpeaker(if (uid == 0) selfUid else uid) }
        }

        override fun onAudioVolumeIndication(speakers: Array<out AudioVolumeInfo>?, totalVolume: Int) {
            speakers?.forEach {
                val uid = if (it.uid == 0) selfUid else it.uid
                // postValue instead of a launch, since it may be called from any thread.
                volumeModel.get(uid.toString()).postValue(it.volume)
            }
        }

        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            val userId = Ref.IntRef().apply { element = if (uid == 0) selfUid else uid }
            // A user's quality is the larger of send and receive, e.g. tx 1 and rx 3 give 3; for
            // the own user the two are also stored separately.
            val quality = Ref.IntRef().apply { element = maxOf(txQuality, rxQuality) }
            this@DisplayManager.onNetworkQuality(userId, quality)
            if (uid == 0) updateSelfNetworkQuality(userId, txQuality, rxQuality)
        }

        override fun onNetworkTypeChanged(type: Int) {
            scope.launch { this@DisplayManager.onNetworkTypeChanged(type) }
        }

        override fun onFirstLocalVideoFramePublished(source: Int, elapsed: Int) {
            scope.launch { this@DisplayManager.onFirstLocalVideoFramePublished() }
        }

        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
            scope.launch { this@DisplayManager.onFirstRemoteVideoDecoded() }
        }

        override fun onWarning(warn: Int) {
            if (warn == WARN_ADM_PLAYOUT_ABNORMAL_FREQUENCY) {
                EventBus.getDefault().post(StarryCommonEvent(EventType.STARRY_PLAYOUT_WARN, ""))
            }
        }

        override fun onLocalAudioStateChanged(state: Int, error: Int) {
            // Only failures matter: a missing permission goes to onDenied, any other failure to
            // the STARRY_LOCAL_AUDIO_STREAM_STATE_FAILED key.
            if (state != LOCAL_AUDIO_STREAM_STATE_FAILED) return
            scope.launch {
                if (error == LOCAL_AUDIO_STREAM_REASON_DEVICE_NO_PERMISSION) {
                    onDenied(StreamType.AUDIO)
                } else {
                    LiveDataBus.get().with("STARRY_LOCAL_AUDIO_STREAM_STATE_FAILED", Boolean::class.java).value = true
                }
            }
        }

        override fun onLocalVideoStateChanged(source: Constants.VideoSourceType?, state: Int, error: Int) {
            scope.launch {
                // For the shared screen, capturing means permission was given and failure means it
                // was refused, and other states are ignored. For the camera, only failures are
                // handled, as for audio.
                if (source?.name == VIDEO_SOURCE_SCREEN_PRIMARY) {
                    when {
                        state == LOCAL_VIDEO_STREAM_STATE_CAPTURING -> refusedPermissionListener?.onAllowPermission()
                        state == LOCAL_VIDEO_STREAM_STATE_FAILED -> refusedPermissionListener?.onRefusedPermission()
                    }
                } else if (state == LOCAL_VIDEO_STREAM_STATE_FAILED) {
                    if (error == LOCAL_VIDEO_STREAM_REASON_DEVICE_NO_PERMISSION) {
                        onDenied(StreamType.VIDEO)
                    } else {
                        LiveDataBus.get().with("STARRY_LOCAL_VIDEO_STREAM_STATE_FAILED", Boolean::class.java).value = true
                    }
                }
            }
        }
    }

    fun init() {
        try {
            rtcEngine = RtcEngine.create(context, "YOUR_AGORA_APP_ID", eventHandler)
        } catch (e: Exception) {
            // If creation throws, rtcEngine stays null: every later call through it does nothing,
            // and joinChannel reports failure.
            Log.e(TAG, Log.getStackTraceString(e))
            return
        }
        rtcEngine?.apply {
            // Volume reports feed onAudioVolumeIndication; dual stream mode lets
            // setRemoteVideoStreamType choose a remote stream.
            enableVideo()
            enableAudioVolumeIndication(500, 3, true)
            enableDualStreamMode(true)
            setLocalPublishFallbackOption(STREAM_FALLBACK_OPTION_AUDIO_ONLY)
            setRemoteSubscribeFallbackOption(STREAM_FALLBACK_OPTION_AUDIO_ONLY)
        }
    }

    fun joinChannel(rtcToken: String, room: String, uid: Int, result: (Int) -> Unit) {
        // Set before the join, so callbacks that arrive during it already map uid 0 to this user;
        // the own uid gets an empty view entry that getSurface fills.
        selfUid = uid
        joinResult = result
        displayModel.put(uid.toString(), null)
        // A missing engine counts as -1. Any negative return fails at once on the caller's thread
        // and clears joinResult, so no later onError reports it twice.
        val ret = rtcEngine?.joinChannel(rtcToken, room, "", uid) ?: -1
        if (ret < 0) {
            joinResult = null
            result(AgoraManager.JOIN_CHANNEL_FAIL)
        }
    }

    fun leaveChannel() {
        // The share connection is left before the main channel.
        stopScreenCaption()
        rtcEngine?.leaveChannel()
        // The keys are copied first, so release can change the models while the loop runs.
        displayModel.keys.toList().forEach { displayModel.release(it) }
        displayMainModel.keys.toList().forEach { displayMainModel.release(it) }
    }

    fun startScreenCapture(token: String, channelName: String, shareUid: Int) {
        // Without an extended engine, e.g. when init failed, sharing does not start and nothing is
        // reported.
        val engine = rtcEngine as? RtcEngineEx ?: return
        val params = ScreenCaptureParameters().apply {
            captureVideo = true
            videoCaptureParameters.framerate = DEFAULT_SHARE_FRAME_RATE
        }
        engine.startScreenCapture(params)
        // The second connection only sends the screen and receives nothing, so the camera, the
        // microphone and remote streams are not doubled.
        val options = ChannelMediaOptions().apply {
            publishScreenCaptureVideo = true
            publishCameraTrack = false
            publishMicrophoneTrack = false
            autoSubscribeAudio = false
            autoSubscribeVideo = false
        }
        val connection = RtcConnection(channelName, shareUid)
        shareConnection = connection
        // This connection's own reports are ignored; the permission outcome of the capture is
        // handled in eventHandler.onLocalVideoStateChanged.
        engine.joinChannelEx(token, connection, options, object : IRtcEngineEventHandler() {})
    }

    fun stopScreenCaption() {
        val connection = shareConnection ?: return
        // Cleared first, so a repeated call, or a call with no share running, returns at once.
        shareConnection = null
        rtcEngine?.stopScreenCapture()
        (rtcEngine as? RtcEngineEx)?.leaveChannelEx(connection)
    }

    fun setRefusedPermissionListener(listener: RefusedPermissionListener) {
        refusedPermissionListener = listener
    }

    /**
     * The user's view in the small/grid places, made once per user.
     */
    fun getSurface(uid: String): View =
        displayModel.getOrPut(uid) { createVideoView(uid) }
            ?: createVideoView(uid).also { displayModel[uid] = it }

    /**
     * The user's view in the main place, apart from the small one.
     */
    fun getNewSurface(uid: String): View =
        displayMainModel.getOrPut(uid) { createVideoView(uid) } ?: createVideoView(uid)

    /**
     * A texture view of the user, for places that are moved or scaled.
     */
    fun getTextTrue(uid: String): View = TextureView(context).also { setupViewForVideo(it, uid) }

    fun setupViewForVideo(view: View, uid: String) {
        // A uid that is not a number binds nothing; the own user is bound as local video with uid
        // 0, others as remote video with their number.
        val id = uid.toIntOrNull() ?: return
        val canvas = VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, if (isSelf(uid)) 0 else id)
        if (isSelf(uid)) rtcEngine?.setupLocalVideo(canvas) else rtcEngine?.setupRemoteVideo(canvas)
    }

    fun getVolumeLiveData(uid: String): LiveData<Int> = volumeModel.get(uid)

    fun getNetworkQualityLiveData(uid: String): LiveData<Int> = networkQualityModel.get(uid)

    fun getSelfNetworkTxQualityLiveData(uid: String): LiveData<Int> = selfNetworkTxQualityModel.get(uid)

    fun getSelfNetworkRxQualityLiveData(uid: String): LiveData<Int> = selfNetworkRxQualityModel.get(uid)

    fun getActiveSpeaker(): LiveData<String> = activeSpeaker

    /**
     * flag true: the own camera or microphone is sent to the others; false: it is muted.
     */
    fun notMuteVideoOrAudio(stream: StreamType, flag: Boolean) {
        when (stream) {
            // Other stream types fall through to the empty branch and change nothing.
            StreamType.VIDEO -> rtcEngine?.muteLocalVideoStream(!flag)
            StreamType.AUDIO -> rtcEngine?.muteLocalAudioStream(!flag)
            else -> {}
        }
    }

    fun changeLocalCarmea() {
        rtcEngine?.switchCamera()
    }

    fun enableLocalVideo(flag: Boolean) {
        rtcEngine?.enableLocalVideo(flag)
    }

    fun enableLocalAudio(flag: Boolean) {
        rtcEngine?.enableLocalAudio(flag)
    }

    fun setRemoteVideoStreamType(uid: Int, streamType: Int) {
        rtcEngine?.setRemoteVideoStreamType(uid, streamType)
    }

    /**
     * The meeting screen when it is open, else the screen on top.
     */
    fun getMeetingActivity(): Activity? =
        ActivityUtils.getActivityList().firstOrNull { it is MeetingMainActivity } ?: ActivityUtils.getTopActivity()

    /**
     * Matches either the numeric uid given to joinChannel or the signed-in user's czurId.
     */
    private fun isSelf(uid: String) = uid == selfUid.toString() || uid == UserHandler.czurId

    /**
     * Each call makes a new renderer view already bound by setupViewForVideo; getSurface and
     * getNewSurface cache it per uid.
     */
    private fun createVideoView(uid: String): View =
        RtcEngine.CreateRendererView(context).also { setupViewForVideo(it, uid) }
}
