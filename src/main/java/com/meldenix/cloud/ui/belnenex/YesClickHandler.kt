/*
 * Shows the progress dialog and checks belneNexNeedAuthPwd. On true it saves the upper-cased pin
 * under the device's IP, or under an empty key when there is no device, and enters the main
 * screen.
 */
package com.meldenix.cloud.ui.belnenex

import com.meldenix.czurutils.log.logI
import java.util.Locale

internal suspend fun FindDeviceActivity.yesClick() {
    try {
        showProgressDialogBelneNex(true)
        val authPwd = belneNexNeedAuthPwd()
        logI("BelneNexActivity.authPwd=$authPwd")
        if (authPwd) {
            viewModel.savePinCode(currentDevice?.ipAddress ?: "", currentPinCode.toUpperCase(Locale.ROOT))
            dismissInputDialog()
            enterBelneNexMain()
        } else {
            // Returns early when disconnected; the finally block still hides the progress dialog.
            if (!mDeviceManager.isDeviceConnect) {
                dismissInputDialog()
                return
            }
            viewModel.savePinCode(currentDevice?.ipAddress ?: "", "")
            handler.sendEmptyMessage(41)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        hideProgressDialogESheare(true)
    }
}
