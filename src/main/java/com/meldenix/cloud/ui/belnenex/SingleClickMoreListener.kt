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
        if (currentClickTime - getLastClickTime(targetView) > clickDelay || targetView is Checkable) {
            setLastClickTime(targetView, currentClickTime)
            targetView.context.startActivity(Intent(targetView.context, BelneNexMenuActivity::class.java))
        }
    }
}
