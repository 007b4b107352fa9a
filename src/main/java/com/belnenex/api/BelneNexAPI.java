/*
 * Builds one process-wide instance lazily through init(Context), which is the only way to obtain
 * it. The constructor creates the shared implementation and the sensor object bound to it, then
 * initializes the PlayControl singleton with the same context.
 */
package com.belnenex.api;

import android.content.Context;

import com.belnenex.mirror.control.PlayControl;

/**
 * Single facade over one BelneNexImpl, which serves the device, media, screen, server and event
 * views; only sensor() returns a separate object.
 */
public final class BelneNexAPI {
    /**
     * Set by the first init that finds it null; later init calls return it and ignore their
     * context.
     */
    private static BelneNexAPI mInstance = null;

    private final BelneNexImpl mBelneNex;
    private final SensorImpl mSensor;

    /**
     * Checks for null outside the lock so calls after creation skip locking, and again inside so
     * two threads racing here build only one instance.
     */
    public static BelneNexAPI init(Context context) {
        if (mInstance == null) {
            synchronized (BelneNexAPI.class) {
                if (mInstance == null) {
                    mInstance = new BelneNexAPI(context);
                }
            }
        }

        return mInstance;
    }

    private BelneNexAPI(Context context) {
        mBelneNex = new BelneNexImpl(context);
        // SensorImpl is given mBelneNex, so mBelneNex must be built first.
        mSensor = new SensorImpl(context, mBelneNex);

        PlayControl.getInstance().init(context);
    }

    /**
     * Returns null while getCurrentDevice() is null, otherwise that device's address.
     */
    public String getIpAddress() {
        if (mBelneNex.getCurrentDevice() != null) {
            return mBelneNex.getCurrentDevice().getIpAddress();
        }

        return null;
    }

    public int getScreenHeigth() {
        return mBelneNex.getScreenHeight();
    }

    public int getScreenWidth() {
        return mBelneNex.getScreenWidth();
    }

    public IDevice device() {
        return mBelneNex;
    }

    public IMedia media() {
        return mBelneNex;
    }

    public IScreen screen() {
        return mBelneNex;
    }

    public ISensor sensor() {
        return mSensor;
    }

    public IEShare server() {
        return mBelneNex;
    }

    public IEvent event() {
        return mBelneNex;
    }

}
