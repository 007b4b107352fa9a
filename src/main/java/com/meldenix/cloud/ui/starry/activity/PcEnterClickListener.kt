/*
 * Debounced handler that checks network connectivity first. With no connection it shows a long
 * toast with the network error message; otherwise it calls the activity's onCheckPCEnter.
 */
package com.meldenix.cloud.ui.starry.activity

import android.view.View
import android.widget.Checkable
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime

class PcEnterClickListener(private val thisSingleClick: View, private val time: Long, private val activity: StarryContactDetailActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within the interval, except on checkable views
        if (currentTime - thisSingleClick.getLastClickTime() > time || thisSingleClick is Checkable) {
            // The tap is stamped before the network check, so a tap that only produced the error
            // toast still blocks repeats within the interval.
            thisSingleClick.setLastClickTime(currentTime)
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showLong(R.string.starry_network_error_msg)
            } else {
                activity.onCheckPCEnter()
            }

        }
    }

}
