// Stands in for badoo's android-weak-handler (com.badoo.mobile.util.WeakHandler), which Maven Central does not
// serve: posts runnables and messages through the android.os.Handler it holds.
package com.badoo.mobile.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class WeakHandler {
    private final Handler handler;

    public WeakHandler() {
        handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    public WeakHandler(Looper looper, Handler.Callback callback) {
        handler = new Handler(looper, callback);
    }

    public final boolean post(Runnable r) {
        return handler.post(r);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(r, delayMillis);
    }

    public final boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }
}
