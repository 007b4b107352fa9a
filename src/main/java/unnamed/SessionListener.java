/*
 * Declares session lifecycle callbacks for start, connect, receive, send, idle, error, disconnect
 * and close, each given the CallbackSink involved.
 */
package unnamed;

public interface SessionListener extends EventHandler {
    void onReceive(CallbackSink sink, Object message);

    void onSend(CallbackSink sink, Object data);

    void onConnect(CallbackSink sink);

    void onDisconnect(CallbackSink sink);

    /**
     * Deprecated, so implementations still must provide it.
     */
    @Deprecated
    void onError(CallbackSink sink);

    void onClose(CallbackSink sink);

    void onStart(CallbackSink sink);

    void onIdle(CallbackSink sink);
}
