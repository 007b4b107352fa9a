/*
 * Debounced click handler for a mirror button that only logs the click once it passes the time
 * check.
 */
package com.meldenix.cloud.ui.belnenex

import android.view.View
import android.widget.Button
import android.widget.Checkable
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import com.meldenix.czurutils.log.logD

class MirrorButtonClickListener(private val clickedView: View, private val thresholdMillis: Long) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Checkable views skip the interval check.
        if (currentTime - clickedView.getLastClickTime() > thresholdMillis || clickedView is Checkable) {
            clickedView.setLastClickTime(currentTime)
            // Throws ClassCastException if clickedView is not a Button.
            val button = clickedView as Button
            logD("btn_mirror.singleClick")
        }
    }
}
