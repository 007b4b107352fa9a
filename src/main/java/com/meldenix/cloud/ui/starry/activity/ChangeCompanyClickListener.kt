/*
 * Debounced click handler that runs the activity's company-change action and passes it the view
 * the listener was built with.
 */
package com.meldenix.cloud.ui.starry.activity

import android.view.View
import android.widget.Checkable
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime

class ChangeCompanyClickListener(private val thisSingleClick: View, private val time: Long, private val activity: StarryContactDetailActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within the interval, except on checkable views
        if (currentTime - thisSingleClick.getLastClickTime() > time || thisSingleClick is Checkable) {
            thisSingleClick.setLastClickTime(currentTime)
            // The stored view is passed rather than the onClick argument v, which is nullable.
            activity.changeCompanyBtn(thisSingleClick)
        }
    }
}
