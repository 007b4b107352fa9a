/*
 * Click listener that debounces taps: a click counts as single only if more than timeInterval ms
 * have passed since the last accepted click, and any other click goes to onFastClick.
 */
package com.meldenix.cloud.ui.component;

import android.view.View;

public abstract class CustomClickListener implements View.OnClickListener {

    // 两次点击按钮之间的点击间隔时间
    private long timeInterval = 1000;
    // 上一次点击的时间
    private long mLastClickTime;

    public CustomClickListener() {
    }

    public CustomClickListener(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - mLastClickTime;
        // The test is strictly greater than, so with 1000 ms, clicks at 0 and 1000 make the second
        // one fast. The time is stored only for accepted clicks, so fast taps do not extend the
        // wait.
        if (timeD > timeInterval) {
            onSingleClick();
            mLastClickTime = currentTime;
        } else {
            onFastClick();
        }
    }

    protected abstract void onFastClick();

    protected abstract void onSingleClick();

}
