package com.belnenex.api.callback;

import com.belnenex.api.bean.Device;

import java.util.List;

/**
 * Called after each discovery round with the receivers that answered in it (empty when none did);
 * called on the discovery thread.
 */
public interface FindDeviceCallback {
    void onResult(List<Device> devices);
}
