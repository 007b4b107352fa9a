/*
 * Debounces taps on an ImageView and reads the belnenex_pincode text field in FindDeviceActivity
 * to start a connection. Input that is not empty first hides the keyboard and is then sorted by
 * length. Fewer than eight characters shows an error, and exactly eight starts a pin-code
 * connection. A longer value with a dot after its first character starts an address connection.
 * Either connection path disables the connect button and shows the progress dialog before handing
 * off to the activity.
 */
package com.meldenix.cloud.ui.belnenex

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Checkable
import android.widget.EditText
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import com.meldenix.czurutils.log.logI

open class ConnectClickListener(
    private val targetView: View,
    private val clickDelay: Long,
    private val activity: FindDeviceActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentClickTime = System.currentTimeMillis()
        // A tap passes when more than clickDelay has elapsed since the time stored on the view,
        // and Checkable views always pass; with clickDelay 800, taps at 1000 and 1500 let only the
        // first through.
        if (currentClickTime - targetView.getLastClickTime() > clickDelay || targetView is Checkable) {
            targetView.setLastClickTime(currentClickTime)
            (targetView as ImageView).let {
                logI("belnenex_connect.singleClick")
                val editText =
                    activity.findViewById<EditText>(R.id.belnenex_pincode)
                val address = editText?.text.toString()
                if (!TextUtils.isEmpty(address)) {
                    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(activity.findViewById<ImageView>(R.id.belnenex_connect)?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    if (address.isEmpty() || address.isBlank()) {
                        ToastUtils.showLong(R.string.belnenex_input_address)
                    } else if (address.length < 8) {
                        ToastUtils.showLong(R.string.belnenex_input_error)
                    } else if (address.length > 8
                        && address.indexOf(".") > 0
                    ) {
                        // Longer input containing a dot is treated as an IP address
                        Tools.setViewButtonEnable(activity.findViewById<ImageView>(R.id.belnenex_connect), false)
                        activity.showProgressDialogBelneNex()
                        activity.connectDeviceByAddress(address)
                    } else if (address.length == 8) {
                        // Exactly eight characters is treated as a pin code
                        Tools.setViewButtonEnable(activity.findViewById<ImageView>(R.id.belnenex_connect), false)
                        activity.showProgressDialogBelneNex()
                        activity.pincodeConnectDevice(address)
                    } else {
                        ToastUtils.showLong(R.string.belnenex_input_error)
                    }
                }
            }
        }
    }
}
