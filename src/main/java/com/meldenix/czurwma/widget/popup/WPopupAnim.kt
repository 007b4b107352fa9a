/*
 * Gives two popup animation style resource ids short names for callers.
 */
package com.meldenix.czurwma.widget.popup

import com.meldenix.cloud.R

/**
 * 动画风格
 */
object WPopupAnim {

    val ANIM_ALPHA = R.style.animAlpha
    val ANIM_SCALE_Y = R.style.animScaleY
}
