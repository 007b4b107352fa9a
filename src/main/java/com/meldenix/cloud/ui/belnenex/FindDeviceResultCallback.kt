package com.meldenix.cloud.ui.belnenex

import com.belnenex.api.bean.Device
import com.belnenex.api.callback.FindDeviceCallback

/**
 * Puts each discovery round on the list. An empty round shows "nothing found" only while the list
 * holds no device; listed devices expire through DeviceAdapter.clearTimeOutDevices.
 */
class FindDeviceResultCallback(private val activity: FindDeviceActivity) : FindDeviceCallback {
    override fun onResult(devices: List<Device>) {
        activity.runOnUiThread {
            if (devices.isNotEmpty()) {
                activity.deviceAdapter.setDevices(devices)
            }
            activity.changeUI(if (activity.deviceAdapter.count > 0) 1 else 2)
        }
    }
}
