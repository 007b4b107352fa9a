package com.meldenix.cloud.ui.mirror.model;

/**
 * Reply of the firmware version check: code 1000 is success, body the update info.
 */
public class BaseUpdateModel {
    private int code;
    private SittingUpdateModel body;

    public int getCode() {
        return code;
    }

    public SittingUpdateModel getBody() {
        return body;
    }
}
