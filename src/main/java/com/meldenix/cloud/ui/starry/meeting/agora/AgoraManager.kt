/*
 * Connects a meeting to a chat side (ChatManager) and a media side (DisplayManager), both built
 * from the app context when the object is created, and forwards most calls straight to one of
 * them. Video views, volume and network-quality data, screen capture, camera and local audio/video
 * toggles go to the display side, and text messages go to the chat side. joinChannel requests
 * audio focus and then joins both sides, joinChatChannel joins only chat, and leave releases focus
 * and leaves both. On newer platforms the afr field links requestAudioFocus to abandonAudioFocus.
 */
package com.meldenix.cloud.ui.starry.meeting.agora

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
import android.os.Build
import android.util.Log
import android.view.View

import androidx.lifecycle.LiveData

import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.starry.meeting.base.CZURAtyManager
import com.meldenix.cloud.ui.starry.meeting.bean.Token
import com.meldenix.cloud.ui.starry.meeting.common.StreamType
import com.meldenix.cloud.ui.starry.meeting.common.UserHandler
import com.meldenix.cloud.ui.starry.meeting.screensharing.RefusedPermissionListener
import com.meldenix.czurutils.log.logI

import kotlinx.coroutines.flow.Flow

private const val TAG = "AgoraManager"

/**
 * The two callbacks receive a user id string and are handed only to DisplayManager; this class
 * never calls them itself.
 */
class AgoraManager constructor(
    onRemoteUserOnLine: (String) -> Unit,
    onRemoteUserOffLine: (String) -> Unit,

    ) {

    companion object {
        /**
         * Join results: JOIN_CHANNEL_SUCCESS is 0 and JOIN_CHANNEL_FAIL follows as 0 + 1 = 1.
         */
        const val JOIN_CHANNEL_SUCCESS = 0
        const val JOIN_CHANNEL_FAIL = JOIN_CHANNEL_SUCCESS + 1
    }

    /**
     * Set by requestAudioFocus on Android Q and later, or through setAfr; on those versions
     * abandonAudioFocus releases whatever this holds and does nothing while it is null.
     */
    private var afr: AudioFocusRequest? = null

    private val context = CZURAtyManager.appContext

    private val audioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Only logs the focus change by name; this class takes no action when focus is lost or
     * regained.
     */
    private var afChangeListener =
        OnAudioFocusChangeListener { focusChange ->
            logI("$TAG.afChangeListener.音频焦点改变:" + when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> "AUDIOFOCUS_GAIN"
                AudioManager.AUDIOFOCUS_LOSS -> "AUDIOFOCUS_LOSS"
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> "AUDIOFOCUS_LOSS_TRANSIENT"
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK"
                else -> "其他:$focusChange"
            })

        }

    private val chatManager: ChatManager = ChatManager(context)

    /**
     * Initializer blocks run in declaration order, so ChatManager is created and initialised
     * before DisplayManager is even constructed below.
     */
    init {
        chatManager.init()
    }

    private val displayManager: DisplayManager =
        DisplayManager(context, onRemoteUserOnLine, onRemoteUserOffLine)

    init {
        displayManager.init()
    }

    fun startScreenCapture(token: String, channelName: String, shareUid: Int) {
        displayManager.startScreenCapture(token, channelName, shareUid)
    }

    fun stopScreenCaption() {
        displayManager.stopScreenCaption()
    }

    fun setRefusedPermissionListener(_refusedPermissionListener: RefusedPermissionListener) {
        displayManager.setRefusedPermissionListener(_refusedPermissionListener)
    }

    /**
     * The uid defaults to UserHandler.czurId here and in getNewSurface and getTextTrueView.
     */
    fun getSurface(uid: String = UserHandler.czurId): View {
        return displayManager.getSurface(uid)
    }

    fun getNewSurface(uid: String = UserHandler.czurId): View {
        return displayManager.getNewSurface(uid)
    }

    fun getTextTrueView(uid: String = UserHandler.czurId): View {
        return displayManager.getTextTrue(uid)
    }

    fun setupViewForVideo(view: View, uid: String) {
        displayManager.setupViewForVideo(view, uid)
    }

    fun getVolumeLiveData(uid: String): LiveData<Int> {
        return displayManager.getVolumeLiveData(uid)
    }

    fun getNetworkQualityLiveData(uid: String): LiveData<Int> {
        return displayManager.getNetworkQualityLiveData(uid)
    }

    fun getSelfNetworkTxQualityLiveData(uid: String): LiveData<Int> {
        return displayManager.getSelfNetworkTxQualityLiveData(uid)
    }

    fun getSelfNetworkRxQualityLiveData(uid: String): LiveData<Int> {
        return displayManager.getSelfNetworkRxQualityLiveData(uid)
    }

    fun getSelfNetQualityFlow(): Flow<Int> {
        return displayManager.selfNetQualityFlow
    }

    fun notMuteLocalAudioOrVideo(stream: StreamType, flag: Boolean) {
        displayManager.notMuteVideoOrAudio(stream, flag)
    }

    fun changeLocalCarmea() {
        displayManager.changeLocalCarmea()
    }

    fun enableLocalVideo(flag: Boolean = true) {
        displayManager.enableLocalVideo(flag)
    }

    fun enableLocalAudio(flag: Boolean = true) {
        displayManager.enableLocalAudio(flag)
    }

    /**
     * Focus is requested first, then the display join and the chat join are started one after the
     * other; each reports through its own callback, and this method does not combine the two
     * results.
     */
    fun joinChannel(
        token: Token,
        room: String,
        displayJoinResult: (result: Int) -> Unit,
        chatJoinResult: (result: Int) -> Unit
    ) {
        //请求音频焦点
        requestAudioFocus()

        // The same user id goes to DisplayManager as an Int and to ChatManager as a String.
        val userId = UserPreferences.getInstance().getUserId()
        displayManager.joinChannel(
            token.rtcToken,
            room,
            userId.toInt(),
            displayJoinResult
        )

        chatManager.joinChannel(
            token.rtmToken,
            room,
            userId.toString(),
            chatJoinResult
        )
    }

    /**
     * Makes the same focus request as joinChannel, but only the chat side joins with the rtmToken;
     * the display side and the rtcToken are left untouched.
     */
    fun joinChatChannel(
        token: Token,
        room: String,
        chatJoinResult: (result: Int) -> Unit
    ) {
        //请求音频焦点
        requestAudioFocus()

        val userId = UserPreferences.getInstance().getUserId()

        chatManager.joinChannel(
            token.rtmToken,
            room,
            userId.toString(),
            chatJoinResult
        )
    }

    fun sendMsg(text: String) {
        chatManager.sendMessage(text)
    }

    fun getActiveSpeaker(): LiveData<String> {
        return displayManager.getActiveSpeaker()
    }

    /**
     * Focus is released before either channel is left, then chat is left before display.
     */
    fun leave() {
        Log.i(TAG, "断开声网连接")

        abandonAudioFocus()
        chatManager.leaveChanel()
        displayManager.leaveChannel()

    }

    fun getAfr(): AudioFocusRequest? {
        return afr
    }

    /**
     * Replacing afr changes which request abandonAudioFocus later releases on Q and later.
     */
    fun setAfr(afr: AudioFocusRequest?) {
        this.afr = afr
    }

    /**
     * On Q and later, a transient voice-communication request is built and stored in afr before
     * asking; below Q, the older stream-based call is used with the same listener. Either way the
     * outcome is only logged and nothing is returned.
     */
    fun requestAudioFocus() {
        Log.i(TAG, "requestAudioFocus.请求音频焦点")
        audioManager.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val attrs = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
                // Each call builds a fresh request and overwrites afr, so only the latest request
                // is released later.
                afr = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setOnAudioFocusChangeListener(afChangeListener)
                    .setAudioAttributes(attrs)
                    .build()

                //请求音频焦点
                if (it.requestAudioFocus(afr!!) != -999) {
                    try {
                        if (it.requestAudioFocus(afr!!) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                            logI("$TAG.requestAudioFocus.8.0+音频焦点请求成功")
                        } else {
                            logI("$TAG.requestAudioFocus.8.0+音频焦点请求失败")
                        }
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }

            } else {
                //请求音频焦点
                val request = it.requestAudioFocus(
                    afChangeListener,
                    // 请求 stream voice call
                    AudioManager.STREAM_VOICE_CALL,
                    // 仅请求短期的音频焦点
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                )
                if (request == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    Log.i(TAG, "requestAudioFocus.音频焦点请求成功")
                } else {
                    Log.i(TAG, "requestAudioFocus.音频焦点请求失败")
                }
                logI("$TAG.requestAudioFocus.8.0-音频焦点请求:${request}")

            }

        }
    }

    fun abandonAudioFocus() {
        Log.i(TAG, "释放音频焦点")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // With afr still null, the elvis return exits the method, so nothing is abandoned.
            audioManager.abandonAudioFocusRequest(afr ?: return)
        } else {
            // Release below Q is keyed by the listener instance, which must be the same one that
            // was passed when focus was requested.
            audioManager.abandonAudioFocus(afChangeListener)
        }

    }

    /**
     * Forwards the remote uid and the stream type value unchanged to DisplayManager.
     */
    fun setRemoteVideoStreamType(uid: Int, videoStreamHigh: Int) {
        displayManager.setRemoteVideoStreamType(uid, videoStreamHigh)
    }
}
