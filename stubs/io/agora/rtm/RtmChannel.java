// Stands in for the Agora RTM SDK (io.agora.rtm), which Maven Central does not serve: a plain stand-in, no chat service.
// Joining, leaving and sending succeed (on the main thread); a message sent reaches the channel's other members
// (RtmClient.send).
package io.agora.rtm;

import android.os.Handler;
import android.os.Looper;

public class RtmChannel {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    final String id;
    final String userId;
    final RtmChannelListener listener;
    volatile boolean joined;

    RtmChannel(String id, String userId, RtmChannelListener listener) {
        this.id = id;
        this.userId = userId;
        this.listener = listener;
    }

    private void succeed(ResultCallback<Void> callback) {
        if (callback != null) mainHandler.post(() -> callback.onSuccess(null));
    }

    public void join(ResultCallback<Void> callback) {
        joined = true;
        succeed(callback);
    }

    public void leave(ResultCallback<Void> callback) {
        joined = false;
        succeed(callback);
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        RtmClient.send(id, userId, message.getText(), this);
        succeed(callback);
    }

    public void release() {
        joined = false;
        RtmClient.released(this);
    }
}
