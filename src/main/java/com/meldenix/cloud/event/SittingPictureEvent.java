/*
 * Carries a Bitmap plus an optional name, and the two constructors differ only in whether the name
 * is supplied. Both keep the bitmap by reference, and match returns true for any object.
 */
package com.meldenix.cloud.event;

import android.graphics.Bitmap;

public class SittingPictureEvent extends BaseEvent {

    private Bitmap bmp;
    private String bmp_name;

    /**
     * Without a name argument, bmp_name becomes an empty string rather than null, so getBmpName
     * gives "" for events built here.
     */
    public SittingPictureEvent(EventType eventType, Bitmap bmp) {
        super(eventType);
        this.bmp = bmp;
        this.bmp_name = "";
    }

    public SittingPictureEvent(EventType eventType, Bitmap bmp, String bmp_name) {
        super(eventType);
        this.bmp = bmp;
        this.bmp_name = bmp_name;
    }

    public Bitmap getBmp() {
        return bmp;
    }

    public String getBmpName() {
        return bmp_name;
    }

    @Override
    public boolean match(Object event) {
        return true;
    }
}
