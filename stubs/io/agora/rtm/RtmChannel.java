// Stands in for the Agora RTM SDK (io.agora.rtm), which Maven Central does not serve: a plain stand-in, no chat service.
// Joining, leaving and sending succeed (on the main thread); nobody else is in the channel, so nothing arrives.
package io.agora.rtm;

import android.os.Handler;
import android.os.Looper;

public class RtmChannel {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    RtmChannel() {
    }

    private void succeed(ResultCallback<Void> callback) {
        if (callback != null) mainHandler.post(() -> callback.onSuccess(null));
    }

    public void join(ResultCallback<Void> callback) {
        succeed(callback);
    }

    public void leave(ResultCallback<Void> callback) {
        succeed(callback);
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        succeed(callback);
    }

    public void release() {
    }
}
