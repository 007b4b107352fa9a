/*
 * Starts the menu activity from the target view's context when more than clickDelay milliseconds
 * have passed since the last accepted click stored on that view, or on every tap when the view is
 * Checkable.
 */
package com.meldenix.cloud.ui.belnenex

import android.content.Intent
import android.view.View
import android.widget.Checkable
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime

/**
 * Debounced "more" button: opens the device menu.
 */
open class SingleClickMoreListener(
    private val targetView: View,
    private val clickDelay: Long
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentClickTime = System.currentTimeMillis()
        // With clickDelay 500, two taps 300 ms apart open the menu only once.
        if (currentClickTime - targetView.getLastClickTime() > clickDelay || targetView is Checkable) {
            targetView.setLastClickTime(currentClickTime)
            targetView.context.startActivity(Intent(targetView.context, BelneNexMenuActivity::class.java))
        }
    }
}
