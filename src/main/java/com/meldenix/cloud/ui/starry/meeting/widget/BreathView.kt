/*
 * Provides a plain View that pulses without end by animating its own alpha between fully opaque
 * and 0.1. The animation starts once, during construction.
 */
package com.meldenix.cloud.ui.starry.meeting.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation

/**
 *  Description: 呼吸灯效果
 */
class BreathView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The animator starts in init, so the pulse begins as soon as the view is created, before it
     * is attached or laid out.
     */
    init {
        val anim: ObjectAnimator =
            ObjectAnimator.ofFloat(this, "alpha", ALPHA_SHOW, HIDE_ALPHA)
        anim.duration = BREATH_INTERVAL_TIME
        // INFINITE with REVERSE makes one 1000 ms pass fade from 1.0 to 0.1 and the next pass fade
        // back, so one full breath takes 2 s.
        anim.repeatCount = Animation.INFINITE
        anim.repeatMode = Animation.REVERSE
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.start()
    }

    companion object {
        private const val ALPHA_SHOW = 1.0f
        private const val HIDE_ALPHA = 0.1f
        private const val BREATH_INTERVAL_TIME = 1000L
    }
}
