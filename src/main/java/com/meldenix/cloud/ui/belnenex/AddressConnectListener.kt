package com.meldenix.cloud.ui.belnenex

import android.widget.ImageView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.czurutils.log.logE
import com.belnenex.api.utils.BelneNexException

/**
 * Result of connecting to a typed or scanned address: like a list tap, but a failure reports the
 * input as wrong (message 40) and gives the connect button back.
 */
class AddressConnectListener(private val activity: FindDeviceActivity, private val address: String) :
    ConnectDeviceListener(activity, null) {
    override fun onError(e: BelneNexException) {
        logE("FindDeviceActivity.connectDeviceByAddress.onError.address=$address,e=" + e.message)
        activity.runOnUiThread {
            activity.hideProgressDialogESheare()
            activity.handler.sendEmptyMessage(40)
            Tools.setViewButtonEnable(activity.findViewById<ImageView>(R.id.belnenex_connect), true)
        }
    }
}
