/*
 * Stops setValue from notifying observers when the same value object is set again.
 */
package com.meldenix.cloud.ui.starry.meeting.baselib.utils;

import androidx.lifecycle.MutableLiveData;

/**
 * 只通知数据改变的MutableLiveData
 */
public class DifferentLiveData<T> extends MutableLiveData<T> {

    public DifferentLiveData() {
        super();
    }

    public DifferentLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T t) {
        // This is a reference comparison, so an equal but separate object still reaches observers.
        if (t != getValue()) {
            super.setValue(t);
        }
    }
}
