package com.meldenix.czurwma.widget.popup

import android.app.Activity
import android.view.ViewGroup

/**
 * Settings of a [BasePopup]: its layout, the activity that hosts it, whether it is modal, how much the
 * activity behind is dimmed (0 = not at all), whether a touch outside closes it, its size and whether it
 * opens with the [WPopupAnim.ANIM_ALPHA] animation.
 */
class WPopParams(
    val layoutResId: Int,
    val context: Activity,
    val modal: Boolean = false,
    val dimValue: Float = 0f,
    val cancelable: Boolean = true,
    val width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    val needShowAnim: Boolean = true
)
