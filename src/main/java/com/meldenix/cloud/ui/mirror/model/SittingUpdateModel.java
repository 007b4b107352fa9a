package com.meldenix.cloud.ui.mirror.model;

/**
 * Firmware update info of the sitting device: the server's version, package and notes, and how
 * much of the package has been sent to the device.
 */
public class SittingUpdateModel {

    private String version;
    private String packageUrl;
    private long fileSize;
    /** 1 when a newer package exists. */
    private int update;
    /** Release notes as a JSON list text. */
    private String note;
    private long toDeviceSize;

    /** Empty state: nothing known, nothing sent. */
    public void initSittingUpdateModel() {
        version = "";
        packageUrl = "";
        fileSize = 0;
        update = 0;
        note = null;
        toDeviceSize = 0;
    }

    /** State used when the server check fails: no update offered. */
    public void testSittingUpdateModel() {
        initSittingUpdateModel();
    }

    public String getVersion() {
        return version;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getUpdate() {
        return update;
    }

    public String getNote() {
        return note;
    }

    public long getToDeviceSize() {
        return toDeviceSize;
    }

    public void setToDeviceSize(long toDeviceSize) {
        this.toDeviceSize = toDeviceSize;
    }
}
