package com.meldenix.cloud.ui.starry.adapter.viewpager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 创建一个PageTransformer为了让所有的page都有一个Animation
 */

class ScaleInTransformer : ViewPager2.PageTransformer{
    private val DEFAULT_MIN_SCALE = 0.85f
    private val DEFAULT_CENTER = 0.5f
    private val mMinScale = DEFAULT_MIN_SCALE

    /**
     * @param view     Apply the transformation to this page 需要实现动画效果的View
     * @param position Position of page relative to the current front-and-center
     * position of the pager. 0 is front and center. 1 is one full
     * page position to the right, and -1 is one page position to the
     * left. 页面当前位置指示
     */
    override fun transformPage(view: View, position: Float) {
        // Elevation is minus the distance from centre, so the centred page (0) draws above its
        // neighbours.
        view.elevation = (-abs(position))
        val pageWidth = view.width.toFloat()
        val pageHeight = view.height.toFloat()

        view.pivotY = pageHeight / 2
        view.pivotX = pageWidth / 2

        // Pages beyond one step left sit at minimum scale, pivoted on their right edge.
        if (position < -1) {
            view.scaleX = mMinScale
            view.scaleY = mMinScale
            view.pivotX = pageWidth
        } else if (position <= 1) {
            if (position < 0) {
                // Scale grows linearly from 0.85 at -1 to 1 at 0. For example, -0.5 gives
                // 0.5*0.15+0.85 = 0.925.
                val scaleFactor = ((1 + position) * (1 - mMinScale) + mMinScale)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                // The pivot moves from the centre toward the right edge. At -0.5 it sits at 0.75
                // of the width.
                view.pivotX = pageWidth * (DEFAULT_CENTER + DEFAULT_CENTER * -position)
            } else {
                val scaleFactor = ((1 - position) * (1 - mMinScale) + mMinScale)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                // This mirrors the left side. At 0.5 the scale is 0.925 and the pivot sits at 0.25
                // of the width.
                view.pivotX = pageWidth * ((1 - position) * DEFAULT_CENTER)
            }
        } else {
            // Pages beyond one step right shrink toward their left edge.
            view.pivotX = 0f
            view.scaleX = mMinScale
            view.scaleY = mMinScale
        }
    }
}
