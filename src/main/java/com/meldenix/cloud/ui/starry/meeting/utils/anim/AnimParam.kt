/*
 * Holds one view's two animation poses, "show" and "hide", each made of translation X/Y/Z plus
 * alpha. The show pose defaults to the view's values when the object is built, so it should be
 * built while the view is in its shown position. The companion factories derive common hide
 * offsets from the view's size. The object also keeps the running ViewPropertyAnimator in the
 * view's tag R.id.tag_anim, so starting a new animation cancels the last one.
 */
package com.meldenix.cloud.ui.starry.meeting.utils.anim

import android.view.View
import android.view.ViewPropertyAnimator
import com.meldenix.cloud.R
import kotlin.math.max

data class AnimParam(
    val view: View,
    val showX: Float = view.translationX,
    val showY: Float = view.translationY,
    val showZ: Float = view.translationZ,
    val showAlpha: Float = view.alpha,
    var hideX: Float = view.translationX,
    var hideY: Float = view.translationY,
    var hideZ: Float = view.translationZ,
    var hideAlpha: Float = 0.4f,
    val viewLogTag: String = ""
){
    companion object {
        fun fade(view: View): AnimParam {
            return AnimParam(
                view, showAlpha = 1f,
                hideZ = -view.elevation,
                hideAlpha = 0f
            )
        }
        fun flyFromLeft(view: View): AnimParam {
            // The larger of the layout width and the measured width is used because before layout
            // width is 0, and layoutParams.width can be MATCH_PARENT (-1) or WRAP_CONTENT (-2);
            // e.g. layoutParams 300 with width 0 gives hideX -300.
            val hideX = max(view.layoutParams.width, view.width).toFloat()
            return AnimParam(
                view,
                hideX = -hideX,
                hideZ = -view.elevation
            )
        }
        fun flyFromBottom(view: View): AnimParam {
            // Positive offset, so the hide pose lies below the view by its own height.
            val hideY = max(view.layoutParams.height, view.height).toFloat()
            return AnimParam(
                view,
                hideY = hideY,
                hideZ = -view.elevation
            )
        }
        fun flyFromTop(view: View): AnimParam {
            val hideY = max(view.layoutParams.height, view.height).toFloat()
            return AnimParam(
                view,
                hideY = -hideY,
                hideZ = -view.elevation
            )
        }

        /**
         * The show pose is zero translation, and both alphas are equal (1 when vis is VISIBLE,
         * else 0), so alpha is never animated. hideY is computed as height minus top; e.g. top 50
         * and height 200 give hideY 150.
         */
        fun flyFromTopRecoed(view: View, vis: Int): AnimParam {
            val hideY = max(view.layoutParams.height, view.height).toFloat()
            return AnimParam(
                view,
                showX = 0f,
                showY = 0f,
                showZ = 0f,
                showAlpha = if (vis == View.VISIBLE) 1f else 0f,
                hideY = -(view.top - hideY),
                hideZ = -view.elevation,
                hideAlpha = if (vis == View.VISIBLE) 1f else 0f
            )
        }
    }

    val isStartStatus: Boolean
        get() {
            // Exact float equality against the values captured at construction; any other
            // translation or alpha counts as not at start.
            return view.alpha == showAlpha &&
                    view.translationX == showX &&
                    view.translationY == showY &&
                    view.translationZ == showZ
        }
    /**
     * 记录当前的动画
     */
    fun addAnimTag(anim: ViewPropertyAnimator){
        // removeTag cancels any earlier animator first, so the tag holds at most one animator.
        removeTag()
        view.setTag(R.id.tag_anim, anim)
    }
    fun removeTag(){
        cancelLastAnim()
        view.setTag(R.id.tag_anim, null)
    }
    fun hasAnimTag(): Boolean {
        // The tag is not cleared when an animation ends, so this stays true after any show or hide
        // until removeTag runs.
        return view.getTag(R.id.tag_anim) != null
    }
    /**
     * 动画未结束, 取消上一个动画
     */
    private fun cancelLastAnim(){
        val lastAnim = view.getTag(R.id.tag_anim) as? ViewPropertyAnimator
        lastAnim?.run {
            // The listener is cleared before cancel because cancelling still fires onAnimationEnd,
            // which would otherwise run the old callback.
            setListener(null)
            cancel()
        }
    }
}
