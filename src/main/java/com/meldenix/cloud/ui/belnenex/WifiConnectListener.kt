package com.meldenix.cloud.ui.belnenex

import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R

/**
 * After joining the receiver's Wi-Fi, connects to the receiver at address.
 */
class WifiConnectListener(private val activity: FindDeviceActivity, private val address: String) : (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean) {
        if (isConnected) {
            activity.connectDeviceByAddress(address)
        } else {
            activity.runOnUiThread { ToastUtils.showLong(R.string.belnenex_connect_fail) }
        }
    }
}
