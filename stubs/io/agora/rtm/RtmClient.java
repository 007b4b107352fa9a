// Stands in for the Agora RTM SDK (io.agora.rtm), which Maven Central does not serve: a plain stand-in, no chat service.
// Login succeeds (on the main thread); channels and messages are the stand-ins above. Each channel made keeps its
// listener: a message sent to a channel, or one that another member sends there (send), reaches the other listeners
// of that channel id.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtmClient {
    private static final List<RtmChannel> channels = new CopyOnWriteArrayList<>();
    private final RtmClientListener listener;
    private String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        return new RtmClient(listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        this.userId = userId;
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(null));
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener channelListener) {
        RtmChannel c = new RtmChannel(channelId, userId, channelListener);
        channels.add(c);
        return c;
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    /** A member's text message to a channel: every joined channel of that id but the sender's gets it. */
    public static void send(String channelId, String fromUserId, String text, RtmChannel except) {
        for (RtmChannel c : channels) {
            if (c != except && c.joined && c.id.equals(channelId)) {
                RtmMessage m = new RtmMessage();
                m.setText(text);
                new Handler(Looper.getMainLooper()).post(() -> c.listener.onMessageReceived(m, new RtmChannelMember(fromUserId)));
            }
        }
    }

    static void released(RtmChannel c) {
        channels.remove(c);
    }
}
