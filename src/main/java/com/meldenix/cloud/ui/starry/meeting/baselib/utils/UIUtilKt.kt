/*
 * Provides view helpers for RecyclerView clicks, visibility, image switching and colour alpha. The
 * boolean and LiveData image helpers both end in the lambda overload, which picks one of two
 * resources. The Float alpha overload scales to 0–255 and hands off to the Int overload, which
 * builds the colour bits.
 */
package com.meldenix.cloud.ui.starry.meeting.baselib.utils

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.ui.starry.meeting.baselib.widget.OnRecyclerItemClickListener

/**
 * 颜色的RGB部分掩码
 */
private const val MOCK_COLOR = 0x00FFFFFF

/**
 * 封装recyclerView的item点击事件
 */
fun RecyclerView.doOnItemClick(listener: (RecyclerView.ViewHolder, View) -> Boolean) {
    this.addOnItemTouchListener(OnRecyclerItemClickListener().setOnClickListener(listener))
}

/**
 * 关闭item的定点刷新动画
 */
fun RecyclerView.closeDefChangeAnimations() {
    (this.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
}

fun View.show(){
    visibility = View.VISIBLE
}

fun View.invisible(){
    visibility = View.INVISIBLE
}

fun View.gone(){
    visibility = View.GONE
}

/**
 * 根据condition的值改变ImageView的显示图片
 */
fun ImageView.setImgResCondition(
    trueRes: Int,
    falseRes: Int,
    condition: Boolean
) = setImgResCondition(
    trueRes,
    falseRes
) { condition }


fun ImageView.setImgResCondition(
    trueRes: Int,
    falseRes: Int,
    condition: () -> Boolean
) {
    // The condition is evaluated once per call, so the image only changes when this is called
    // again.
    if (condition()) setImageResource(trueRes)
    else setImageResource(falseRes)
}

fun ImageView.setImgResWithLiveData(
    trueRes: Int,
    falseRes: Int,
    conditionLiveData: LiveData<Boolean>,
    owner: LifecycleOwner
) {
    // The observer is tied to owner's lifecycle, so the image follows each new value only while
    // the owner is active.
    conditionLiveData.observe(owner, Observer {
        setImgResCondition(trueRes, falseRes, it)
    })
}

/**
 * 改变颜色的透明度
 */
fun changeColorAlpha(alpha: Float, srcColor: Int) =
    changeColorAlpha((0xFF * alpha).toInt(),
        srcColor
    )

/**
 * The view's context is used only when no owner is attached to the view tree. That context must
 * then be an AppCompatActivity, or the cast throws.
 */
fun View.requireLifecycleOwner():LifecycleOwner = ViewTreeLifecycleOwner.get(this)
    ?: (context as AppCompatActivity)

fun changeColorAlpha(alpha: Int, srcColor: Int): Int {
    // Keeps only the RGB bits of srcColor and drops its old alpha.
    val targetColor = MOCK_COLOR and srcColor
    // Alpha goes into the top byte. For example, 0.5f from the Float overload becomes 127 (0x7F),
    // so the result is 0x7F shl 24 combined with the RGB part.
    return (alpha shl 0x18) or targetColor
}
