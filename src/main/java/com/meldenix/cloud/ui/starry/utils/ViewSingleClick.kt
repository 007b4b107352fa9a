/*
 * Debounces clicks by keeping the last accepted click time in the view's tag under a fixed key.
 * singleClick replaces the click listener and runs the action only when more than time
 * milliseconds have passed, storing the new time first. Checkable views bypass the check so every
 * toggle is delivered.
 */
package com.meldenix.cloud.ui.starry.utils

import android.view.View
import android.widget.Checkable

/*
 * 控件单击扩展
 */

fun <T : View> T.singleClick(time: Long = 800, block: (T) -> Unit) {
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - getLastClickTime() > time || this is Checkable) {
            setLastClickTime(currentTimeMillis)
            block(this)
        }
    }
}

fun <T : View> T.singleClick(onClickListener: View.OnClickListener, time: Long = 800) {
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - getLastClickTime() > time || this is Checkable) {
            setLastClickTime(currentTimeMillis)
            onClickListener.onClick(this)
        }
    }
}

fun <T : View> T.setLastClickTime(value: Long) {
    this.setTag(1766613352, value)
}

fun <T : View> T.getLastClickTime(): Long {
    val t = this.getTag(1766613352)
    // With no tag stored the time reads as 0, so the first click always passes.
    return if (t is Long) t else 0
}

/**
 * The same stored time in property form.
 */
var View.lastClickTime: Long
    @JvmName("lastClickTimeGet") get() = getLastClickTime()
    @JvmName("lastClickTimeSet") set(value) = setLastClickTime(value)
