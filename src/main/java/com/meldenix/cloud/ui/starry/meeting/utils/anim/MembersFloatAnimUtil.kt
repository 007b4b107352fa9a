/*
 * Animates an AnimParam view between its hide and show poses. The extension functions on AnimParam
 * forward to four top-level functions. showAnim sets the starting visibility and calls
 * moveToStarAnim, which jumps the view to the hide pose and animates it to the show pose. hideAnim
 * calls moveToEndAnim, which animates from the view's current values to the hide pose, and then
 * sets the final visibility in the end callback. Every run records its animator through AnimParam,
 * which cancels the previous one. All durations default to 250 ms.
 */
package com.meldenix.cloud.ui.starry.meeting.utils.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.meldenix.czurutils.log.logD

private const val TAG = "AnimParam"

fun AnimParam.show(
    duration: Long = 250L,
    onAnimationEnd: (() -> Unit)? = null
) = showAnim(this, duration, onAnimationEnd)

fun AnimParam.hide(
    duration: Long = 250L,
    gone: Boolean = true,
    onAnimationEnd: (() -> Unit)? = null
) = hideAnim(this, duration, gone, onAnimationEnd)

fun AnimParam.moveToStart(
    duration: Long = 250L,
    onAnimationEnd: (() -> Unit)? = null
) = moveToStarAnim(this, duration, onAnimationEnd)

fun AnimParam.moveToEnd(
    duration: Long = 250L,
    onAnimationEnd: (() -> Unit)? = null
) = moveToEndAnim(this, duration, onAnimationEnd)


/**
 * 出现成员窗口
 */
fun showAnim(
    animParam: AnimParam,
    duration: Long = 250L,
    onAnimationEnd: (() -> Unit)? = null
){
    // Already visible with no recorded animator: nothing to animate, so the callback runs at once.
    if(animParam.view.visibility == View.VISIBLE && !animParam.hasAnimTag()){
        onAnimationEnd?.invoke()
        return
    }
    // 根据起始的透明值, 决定首次是否可见
    if(animParam.showAlpha == 0f && animParam.hideAlpha == 0f){
        animParam.view.visibility = View.GONE
    }else{
        animParam.view.visibility = View.VISIBLE
    }
    moveToStarAnim(animParam, duration){
        if(animParam.showAlpha == 0f && animParam.hideAlpha == 0f){
            onAnimationEnd?.invoke()
        }else{
            // If the visibility was changed elsewhere while the animation ran, the whole show is
            // run again from the hide pose.
            if(animParam.view.visibility == View.VISIBLE){
                // 动画结束后, 并且真实显示, 才算动画完成
                onAnimationEnd?.invoke()
            }else{
                logD("${animParam.viewLogTag}没能成功显示, 重新执行一遍")
                showAnim(animParam, duration, onAnimationEnd)
            }
        }
    }
}

/**
 * 从隐藏状态移动至起点
 */
fun moveToStarAnim(
    animParam: AnimParam,
    duration: Long = 250L,
    onAnimationEnd: (() -> Unit)? = null
){
    // Already at the show pose with no recorded animator: finish immediately.
    if(animParam.isStartStatus && !animParam.hasAnimTag()){
        onAnimationEnd?.invoke()
        return
    }
    animParam.removeTag()
    // Alpha is only reset when the two poses differ, so a view whose alphas are equal keeps its
    // current alpha.
    if(animParam.showAlpha != animParam.hideAlpha){
        animParam.view.alpha = animParam.hideAlpha
    }
    // Jumping to the hide pose first makes every show start from the same place, even if a hide
    // was half done.
    animParam.view.translationX = animParam.hideX
    animParam.view.translationY = animParam.hideY
    animParam.view.translationZ = animParam.hideZ
    /**
     * 记录最新的动画
     */
    val animator = animParam.view.animate()
    animParam.addAnimTag(animator)
    (
            if(animParam.showAlpha != animParam.hideAlpha){
                animator.alpha(animParam.showAlpha)
            } else {
                animator
            }
            ).translationX(animParam.showX)
        .translationY(animParam.showY)
        .translationZ(animParam.showZ)
        .setDuration(duration)
        .setInterpolator(LinearOutSlowInInterpolator())
        .let {
            // view.animate() returns the same animator for a view, so the listener is always set
            // or cleared; otherwise a listener from an earlier run would fire.
            if(onAnimationEnd != null){
                it.setListener(object: AnimatorListenerAdapter(){
                    override fun onAnimationEnd(animation: Animator) {
                        onAnimationEnd.invoke()
                    }
                })
            }else{
                it.setListener(null)
            }
        }
}

/**
 * 隐藏成员窗口
 */
fun hideAnim(
    animParam: AnimParam,
    duration: Long = 250L,
    gone: Boolean = true,
    onAnimationEnd: (() -> Unit)? = null
){
    // gone picks GONE, which frees the layout space; otherwise INVISIBLE, which keeps it.
    val hideType = if(gone){
        View.GONE
    }else{
        View.INVISIBLE
    }
    // Already in the target state with no recorded animator: just run the callback.
    if(animParam.view.visibility == hideType && !animParam.hasAnimTag()){
        onAnimationEnd?.invoke()
        return
    }
    moveToEndAnim(animParam, duration){
        // 动画结束后, 根据透明值决定最终的可见状态
        if(animParam.showAlpha == 1f && animParam.hideAlpha == 1f){
            animParam.view.visibility = View.VISIBLE
        }else if(animParam.showAlpha == 0f && animParam.hideAlpha == 0f){
            animParam.view.visibility = View.GONE
        }else{
            animParam.view.visibility = hideType
        }
        onAnimationEnd?.invoke()
    }
}

/**
 * 移动至终点
 */
fun moveToEndAnim(
    animParam: AnimParam,
    duration: Long = 250L,
    onAnimationEnd: (() -> Unit)? = null
){
    // No jump and no early return here: the animation starts from the view's current values, so a
    // hide that cuts into a show continues from the mid position.
    animParam.removeTag()
    /**
     * 记录最新的动画
     */
    val animator = animParam.view.animate()
    animParam.addAnimTag(animator)
    (
            if(animParam.showAlpha != animParam.hideAlpha){
                animator.alpha(animParam.hideAlpha)
            } else {
                animator
            }
            ).translationX(animParam.hideX)
        .translationY(animParam.hideY)
        .translationZ(animParam.hideZ)
        .setDuration(duration)
        .setInterpolator(AccelerateInterpolator())
        .setListener(object: AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd?.invoke()
            }
        })
}
