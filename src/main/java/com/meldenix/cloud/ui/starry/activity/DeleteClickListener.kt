/*
 * Debounced delete handler: an accepted tap opens the activity's delete confirmation dialog rather
 * than deleting directly.
 */
package com.meldenix.cloud.ui.starry.activity

import android.view.View
import android.widget.Checkable
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime

class DeleteClickListener(private val thisSingleClick: View, private val time: Long, private val activity: StarryContactDetailActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // Worked case: with time = 500 and a last accepted tap at 10,000 ms, a tap at 10,400 is
        // dropped and one at 10,501 runs.
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within the interval, except on checkable views
        if (currentTime - thisSingleClick.getLastClickTime() > time || thisSingleClick is Checkable) {
            thisSingleClick.setLastClickTime(currentTime)
            activity.showConfirmDeleteDialog()
        }
    }
}
