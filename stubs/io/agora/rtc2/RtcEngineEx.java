// Stands in for the Agora RTC 4.x SDK (io.agora.rtc2), which Maven Central does not serve: a plain stand-in, no video service.
// The engine with extra connections: screen capture is reported as capturing and the share connection as
// joined; nothing is captured or sent.
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;

public class RtcEngineEx extends RtcEngine {
    RtcEngineEx(IRtcEngineEventHandler handler) {
        super(handler);
    }

    public int startScreenCapture(ScreenCaptureParameters parameters) {
        new Handler(Looper.getMainLooper()).post(() -> handler.onLocalVideoStateChanged(
                Constants.VideoSourceType.VIDEO_SOURCE_SCREEN_PRIMARY, Constants.LOCAL_VIDEO_STREAM_STATE_CAPTURING, 0));
        return 0;
    }

    public int joinChannelEx(String token, RtcConnection connection, ChannelMediaOptions options, IRtcEngineEventHandler eventHandler) {
        reportJoined(eventHandler, connection.channelId, connection.localUid);
        return 0;
    }

    public int leaveChannelEx(RtcConnection connection) {
        return 0;
    }
}
