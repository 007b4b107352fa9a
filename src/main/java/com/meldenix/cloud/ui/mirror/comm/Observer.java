/*
 * Single-method listener: disConnected receives the affected BleDevice.
 */
package com.meldenix.cloud.ui.mirror.comm;

import com.clj.fastble.data.BleDevice;

/**
 * 观察者接口
 */
public interface Observer {
    void disConnected(BleDevice result);
}
