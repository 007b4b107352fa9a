/*
 * Handles the result of a pin-code connection attempt started from FindDeviceActivity. On success
 * it records the device on the activity and checks the upper-cased pin on a new thread. An
 * accepted pin is saved and the main screen is entered; a rejected pin clears the saved pin, posts
 * message 20 and disconnects. On error a new thread clears the saved pin, hides the progress
 * dialog and posts message 40. Both callbacks re-enable the connect button right after starting
 * their thread, without waiting for it.
 */
package com.meldenix.cloud.ui.belnenex

import android.util.Log
import android.widget.ImageView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.czurutils.log.logE
import com.meldenix.czurutils.log.logI
import com.belnenex.api.bean.Device
import com.belnenex.api.callback.ConnectDeviceCallback
import com.belnenex.api.utils.BelneNexException
import java.util.Locale

class PincodeConnectCallback(private val deviceActivity: FindDeviceActivity, private val pincode: String) : ConnectDeviceCallback {
    override fun onSuccess(device: Device) {
        logI("FindDeviceActivity.connectDeviceWithPin.onSuccess.device=${device}")
        // A null device name is stored as an empty string, which is also the name later passed to
        // disconnectDevice.
        deviceActivity.deviceName = device.name ?: ""
        deviceActivity.currentDevice = device
        Thread {
            try {
                val authPwd =
                    deviceActivity.mDeviceManager.authPassword(pincode.toUpperCase(Locale.ROOT))
                logI("BelneNexActivity.pincode=${pincode.toUpperCase(Locale.ROOT)},authPwd=$authPwd")
                if (authPwd) {
                    deviceActivity.viewModel.savePinCode(pincode.toUpperCase(Locale.ROOT))
                    deviceActivity.enterBelneNexMain()
                } else {
                    deviceActivity.viewModel.savePinCode("")
                    deviceActivity.handler.sendEmptyMessage(20)
                    deviceActivity.mDeviceManager.disconnectDevice(deviceActivity.deviceName)
                }
            } catch (e: Exception) {
                // Any exception is only printed, and the thread then ends without saving,
                // navigating or posting a message.
                e.printStackTrace()
            }
            Log.e("Devon", "pincodeConnectDevice.onSuccess.Thread.currentThread().getId() = " + Thread.currentThread().id)
        }.start()
        Tools.setViewButtonEnable(deviceActivity.findViewById<ImageView>(R.id.belnenex_connect), true)
    }

    override fun onError(e: BelneNexException) {
        logE("FindDeviceActivity.connectDeviceWithPin.onError.e=" + e.message)
        Thread {
            try {
                deviceActivity.viewModel.savePinCode("")
                deviceActivity.hideProgressDialogESheare()
                deviceActivity.handler.sendEmptyMessage(40)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Log.e("Devon", "pincodeConnectDevice.onError.Thread.currentThread().getId() = " + Thread.currentThread().id)
        }.start()
        Tools.setViewButtonEnable(deviceActivity.findViewById<ImageView>(R.id.belnenex_connect), true)
    }
}
