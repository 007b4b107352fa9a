/*
 * Debounced click handler that logs the tap and opens StarryMessageActivity through ActivityUtils,
 * unless the view model's clickNoNetwork returns true.
 */
package com.meldenix.cloud.ui.starry.frgment

import android.content.Intent
import android.view.View
import android.widget.Checkable
import com.blankj.utilcode.util.ActivityUtils
import com.meldenix.cloud.ui.starry.activity.StarryMessageActivity
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import com.meldenix.czurutils.log.logI

/**
 * 讯息
 */
class MessageClickListener(
    private val clickedView: View, private val intervalMillis: Long, private val fragment: MeetFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // With an intervalMillis of 1000, a second tap 999 ms later is dropped and one 1001 ms
        // later passes.
        if (currentTimeMillis - clickedView.getLastClickTime()
                .toLong() > intervalMillis || clickedView is Checkable
        ) {
            // The time is stored before the network check, so a tap blocked by clickNoNetwork
            // still starts a new interval.
            clickedView.setLastClickTime(currentTimeMillis)
            logI("MeetFragment.starry_home_message_btn")
            if (!fragment.viewModel.clickNoNetwork()) {
                ActivityUtils.startActivity(Intent(fragment.activity, StarryMessageActivity::class.java))
            }
        }
    }

}
