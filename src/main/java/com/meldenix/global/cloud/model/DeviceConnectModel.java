/*
 * Plain holder for a path and a creation time, both kept as unparsed strings that stay null until
 * their setters run.
 */
package com.meldenix.global.cloud.model;

public class DeviceConnectModel {


    private String waveAutoPath;
	private String createTime;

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
