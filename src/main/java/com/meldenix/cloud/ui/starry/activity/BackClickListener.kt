/*
 * Debounced back handler. An accepted tap finishes the contact detail activity through
 * ActivityUtils. It then detaches the observers that the activity, as lifecycle owner, registered
 * on the view model's contact detail data.
 */
package com.meldenix.cloud.ui.starry.activity

import android.view.View
import android.widget.Checkable
import com.blankj.utilcode.util.ActivityUtils
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime

class BackClickListener(private val thisSingleClick: View, private val time: Long, private val activity: StarryContactDetailActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within the interval, except on checkable views
        if (currentTime - thisSingleClick.getLastClickTime() > time || thisSingleClick is Checkable) {
            thisSingleClick.setLastClickTime(currentTime)
            ActivityUtils.finishActivity(activity)
            // Removing by owner clears every observer tied to the activity, so the closing screen
            // gets no further contact detail updates.
            activity.viewModel.contactDetail.removeObservers(activity)
        }
    }
}
