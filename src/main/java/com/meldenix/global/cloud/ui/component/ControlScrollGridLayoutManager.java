/*
 * Grid layout manager with a switch that forces the overridden g() to return false; while the
 * switch is on, g() returns whatever the superclass returns.
 */
package com.meldenix.global.cloud.ui.component;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public  class ControlScrollGridLayoutManager extends GridLayoutManager {
    /**
     * Starts true, so g() matches the superclass until setScrollEnabled(false) is called.
     */
    private boolean scrollEnabled = true;

    public ControlScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public ControlScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public ControlScrollGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollEnabled(boolean flag){
        this.scrollEnabled = flag;
    }

    // Scrolling is only allowed while enabled
    @Override
    public boolean g() {
        return scrollEnabled&&super.g();
    }
}
