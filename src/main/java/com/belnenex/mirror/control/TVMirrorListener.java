/*
 * Turns four app-private broadcast actions into calls on a callback interface. register builds a
 * filter for the four actions and registers a single receiver. unregister releases it so that a
 * later register can add a fresh one. Each received action maps to one callback method, and the
 * screen-info action also reads width and height extras.
 */
package com.belnenex.mirror.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public final class TVMirrorListener {
    /**
     * Senders must use these exact strings, because both the filter and onReceive compare against
     * them.
     */
    public static final String ACTION_MIRROR_TIMEOUT = "com.belnenex.tvmirror.ACTION_TIMEOUT";
    public static final String ACTION_MIRROR_SUCCESS = "com.belnenex.tvmirror.ACTION_SUCCESS";
    public static final String ACTION_MIRROR_FAILED = "com.belnenex.tvmirror.ACTION_FAILED";
    public static final String ACTION_MIRROR_SCREEN_INFO = "com.belnenex.tvmirror.ACTION_SCREEN_INFO";
    private Context mContext;
    private TVMirrorExceptionCallback mTVMirrorExceptionCallback;
    private TVMirrorBroadcastReceiver mTVMirrorBroadcastReceiver;

    /**
     * The receiver is registered without a handler, so these methods run on the main thread.
     */
    public static interface TVMirrorExceptionCallback {
        void onTVMirrorTimeout();

        void onTVMirrorSuccess();

        void onTVMirrorFailed();

        void onTVMirrorScreenInfo(int width, int height);
    }

    public TVMirrorListener(Context context, TVMirrorExceptionCallback callback) {
        mTVMirrorExceptionCallback = callback;
        mContext = context;
    }

    public void register() {
        // The null check keeps a single registration, so a second register without unregister does
        // nothing.
        if (mTVMirrorBroadcastReceiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_MIRROR_TIMEOUT);
            filter.addAction(ACTION_MIRROR_SUCCESS);
            filter.addAction(ACTION_MIRROR_FAILED);
            filter.addAction(ACTION_MIRROR_SCREEN_INFO);
            mTVMirrorBroadcastReceiver = new TVMirrorBroadcastReceiver();

            // RECEIVER_NOT_EXPORTED stops other apps from delivering these actions.
            mContext.registerReceiver(mTVMirrorBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
    }

    public void unregister() {
        if (mTVMirrorBroadcastReceiver != null) {
            mContext.unregisterReceiver(mTVMirrorBroadcastReceiver);
            // Clearing the field lets register create a new receiver later and makes a second
            // unregister do nothing.
            mTVMirrorBroadcastReceiver = null;
        }
    }

    private class TVMirrorBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only the four actions, so getAction is non-null here; a null
            // callback makes each event a no-op.
            if (intent.getAction().equals(ACTION_MIRROR_TIMEOUT)) {
                if (mTVMirrorExceptionCallback != null) {
                    mTVMirrorExceptionCallback.onTVMirrorTimeout();
                }
            } else if (intent.getAction().equals(ACTION_MIRROR_SUCCESS)) {
                if (mTVMirrorExceptionCallback != null) {
                    mTVMirrorExceptionCallback.onTVMirrorSuccess();
                }
            } else if (intent.getAction().equals(ACTION_MIRROR_FAILED)) {
                if (mTVMirrorExceptionCallback != null) {
                    mTVMirrorExceptionCallback.onTVMirrorFailed();
                }
            } else if (intent.getAction().equals(ACTION_MIRROR_SCREEN_INFO)) {
                // Missing extras fall back to 1920 by 1080. For example, an intent with only
                // screen_width 1280 yields 1280 by 1080. The "screen_heigth" key must match the
                // sender's spelling exactly.
                int screen_width = intent.getIntExtra("screen_width", 1920);
                int screen_heigth = intent.getIntExtra("screen_heigth", 1080);
                Log.d("belnenex", "screen_width--->" + screen_width + "====screen_heigth--->" + screen_heigth);
                if (mTVMirrorExceptionCallback != null) {
                    mTVMirrorExceptionCallback.onTVMirrorScreenInfo(screen_width, screen_heigth);
                }
            }
        }
    }
}
