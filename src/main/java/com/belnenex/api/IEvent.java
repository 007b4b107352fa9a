package com.belnenex.api;

import android.view.MotionEvent;

/**
 * Input forwarded to the receiver, reached through BelneNexAPI.event().
 */
public interface IEvent {
    /**
     * The touch is sent relative to the view size (width, height), so the receiver can scale it.
     */
    void sendTouchEvent(MotionEvent event, int width, int height);

    void sendKeyEvent(int keyCode);
}
