/*
 * Turns off every layout change animation by clearing all five animator slots. Changes also no
 * longer animate parent containers, so views appear and vanish at once.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment.newmain

import android.animation.LayoutTransition

/**
 * 屏蔽动画
 */
class CustomLayoutTransition : LayoutTransition() {
    init {
        setAnimator(DISAPPEARING, null)
        setAnimator(APPEARING, null)
        setAnimator(CHANGE_APPEARING, null)
        setAnimator(CHANGE_DISAPPEARING, null)
        setAnimator(CHANGING, null)
        setAnimator(APPEARING, null)

        setAnimateParentHierarchy(false)
    }
}
