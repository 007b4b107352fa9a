/*
 * Debounces taps on the given view and, for each accepted tap, asks the contact detail activity to
 * switch its UI to the add-to-address-book state.
 */
package com.meldenix.cloud.ui.starry.activity

import android.view.View
import android.widget.Checkable
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime

class AddToClickListener(private val thisSingleClick: View, private val time: Long, private val activity: StarryContactDetailActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within the interval, except on checkable views
        if (currentTime - thisSingleClick.getLastClickTime() > time || thisSingleClick is Checkable) {
            // Storing the accepted time is what makes a repeat tap within time milliseconds fail
            // the check above.
            thisSingleClick.setLastClickTime(currentTime)
           activity.addToAddressBookChangeUI()
        }
    }
}
