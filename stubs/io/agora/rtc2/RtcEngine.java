// Stands in for the Agora RTC 4.x SDK (io.agora.rtc2), which Maven Central does not serve: a plain stand-in, no video service.
// The engine takes every setting and returns 0 (success). Joining a channel reports success to the handler;
// no other user, video or audio ever arrives, and the renderer views stay empty. When the other side of a call
// switches its camera (remoteVideoRestarted), its video is reported as decoding again.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

public class RtcEngine {
    private static RtcEngine instance;
    protected final IRtcEngineEventHandler handler;

    RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** The engine made is an RtcEngineEx, which also takes the screen-sharing calls. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        instance = new RtcEngineEx(handler);
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int enableDualStreamMode(boolean enabled) {
        return 0;
    }

    public int setLocalPublishFallbackOption(int option) {
        return 0;
    }

    public int setRemoteSubscribeFallbackOption(int option) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int setRemoteVideoStreamType(int uid, int streamType) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    public int stopScreenCapture() {
        return 0;
    }

    public int joinChannel(String token, String channelId, String optionalInfo, int uid) {
        reportJoined(handler, channelId, uid);
        return 0;
    }

    /** The remote user's video restarted (it switched its camera): decoding again after a recovery (state 2, reason 2). */
    public static synchronized void remoteVideoRestarted(int uid) {
        RtcEngine e = instance;
        if (e != null) {
            new Handler(Looper.getMainLooper()).post(() -> e.handler.onRemoteVideoStateChanged(uid, 2, 2, 0));
        }
    }

    static void reportJoined(IRtcEngineEventHandler to, String channelId, int uid) {
        new Handler(Looper.getMainLooper()).post(() -> to.onJoinChannelSuccess(channelId, uid, 0));
    }

    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        return joinChannel(token, channelId, (String) null, uid);
    }

    public int leaveChannel() {
        return 0;
    }
}
