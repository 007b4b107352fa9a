/*
 * Holds two strings, a creation time and a path, with no parsing; because createTime stays a
 * string, sorting by it compares text rather than time.
 */
package com.meldenix.cloud.model;

public class DeviceConnectModel {

    private String createTime;
    private String waveAutoPath;

    public String getWaveAutoPath() {
        return waveAutoPath;
    }

    public void setWaveAutoPath(String waveAutoPath) {
        this.waveAutoPath = waveAutoPath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
