// Stands in for the Agora RTC 4.x SDK (io.agora.rtc2), which Maven Central does not serve: a plain stand-in, no video service.
// The engine takes every setting and returns 0 (success). Joining a channel reports success to the handler;
// no video or audio ever arrives, and the renderer views stay empty. When the other side of a call
// switches its camera (remoteVideoRestarted), its video is reported as decoding again. The other members of a
// channel that the push stand-in's meeting room names (member) are reported as joined, offline and speaking.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RtcEngine {
    private static RtcEngine instance;
    /** The members of each channel other than the app, and whether each speaks (see member). */
    private static final Map<String, Map<Integer, Boolean>> members = new HashMap<>();
    private String channel;
    private int self;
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
        synchronized (RtcEngine.class) {
            channel = channelId;
            self = uid;
            Map<Integer, Boolean> in = members.getOrDefault(channelId, new LinkedHashMap<>());
            for (int other : in.keySet()) {
                post(() -> handler.onUserJoined(other, 0));
            }
            reportSpeakers();
        }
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
        synchronized (RtcEngine.class) {
            channel = null;
        }
        return 0;
    }

    /**
     * Another member of a channel (the push stand-in's meeting room): in it or gone, its mic open or not. The engine
     * that joined that channel reports it joined or offline, and reports the members with an open mic as speaking
     * (volume indication, the first of them as the active speaker).
     */
    public static synchronized void member(String channelId, int uid, boolean in, boolean speaking) {
        Map<Integer, Boolean> room = members.computeIfAbsent(channelId, k -> new LinkedHashMap<>());
        boolean was = room.containsKey(uid);
        if (in) {
            room.put(uid, speaking);
        } else {
            room.remove(uid);
        }
        RtcEngine e = instance;
        if (e != null && channelId.equals(e.channel) && uid != e.self) {
            if (in && !was) {
                e.post(() -> e.handler.onUserJoined(uid, 0));
            } else if (!in && was) {
                e.post(() -> e.handler.onUserOffline(uid, 0));
            }
            e.reportSpeakers();
        }
    }

    /** Forgets every channel's members (a new run of the stand-ins). */
    public static synchronized void forgetMembers() {
        members.clear();
    }

    private void reportSpeakers() {
        List<IRtcEngineEventHandler.AudioVolumeInfo> speakers = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> m : members.getOrDefault(channel, new LinkedHashMap<>()).entrySet()) {
            if (m.getValue() && m.getKey() != self) {
                IRtcEngineEventHandler.AudioVolumeInfo info = new IRtcEngineEventHandler.AudioVolumeInfo();
                info.uid = m.getKey();
                info.volume = 255;
                speakers.add(info);
            }
        }
        IRtcEngineEventHandler.AudioVolumeInfo[] all = speakers.toArray(new IRtcEngineEventHandler.AudioVolumeInfo[0]);
        post(() -> handler.onAudioVolumeIndication(all, all.length == 0 ? 0 : 255));
        if (all.length > 0) {
            post(() -> handler.onActiveSpeaker(all[0].uid));
        }
    }

    private void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
