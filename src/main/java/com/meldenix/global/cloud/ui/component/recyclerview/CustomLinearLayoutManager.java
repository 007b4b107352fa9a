/*
 * Wraps LinearLayoutManager so that g() reports true only while scrollEnabled is set and the
 * superclass g() also reports true.
 */
package com.meldenix.global.cloud.ui.component.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean g() {
        return scrollEnabled && super.g();
    }
}
