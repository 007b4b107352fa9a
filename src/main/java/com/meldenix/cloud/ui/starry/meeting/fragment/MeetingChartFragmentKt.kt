/*
 * Adds a back-press handler to MeetingChartFragment that runs callback only when type is false.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import androidx.activity.OnBackPressedCallback

fun MeetingChartFragment.setOnHandleBackPressed(
    type:Boolean = true,
    callback: (()->Unit)? = null
){
    // The callback is enabled and bound to the fragment's lifecycle, so while the fragment is
    // active it takes the back press and default back navigation does not run.
    requireActivity().onBackPressedDispatcher.addCallback(this@setOnHandleBackPressed,object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!type) {
                callback?.invoke()
            }
        }
    })
}
