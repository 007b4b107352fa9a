package com.meldenix.cloud.ui.belnenex

import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.czurutils.log.logE
import com.meldenix.czurutils.log.logI
import com.belnenex.api.bean.Device
import com.belnenex.api.callback.ConnectDeviceCallback
import com.belnenex.api.utils.BelneNexException

/**
 * Result of connecting to a device tapped in the list (or reached by address): on success the
 * device becomes current and the password check decides between the pin dialog and the main page.
 */
open class ConnectDeviceListener(
    private val activity: FindDeviceActivity,
    private val device: Device?
) : ConnectDeviceCallback {
    override fun onSuccess(device: Device) {
        logI("FindDeviceActivity.connectDevice.onSuccess.device=$device")
        activity.deviceName = device.name ?: ""
        activity.currentDevice = device
        activity.checkPinCode(device)
    }

    override fun onError(e: BelneNexException) {
        logE("FindDeviceActivity.connectDevice.onError.e=" + e.message)
        activity.runOnUiThread {
            activity.hideProgressDialogESheare()
            ToastUtils.showLong(R.string.belnenex_connect_fail)
        }
    }
}
