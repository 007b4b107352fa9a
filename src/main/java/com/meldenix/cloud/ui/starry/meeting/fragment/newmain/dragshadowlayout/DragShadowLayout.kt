package com.meldenix.cloud.ui.starry.meeting.fragment.newmain.dragshadowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.lihang.ShadowLayout
import kotlin.math.abs

/**
 * The shadowed small video window, which the user can drag anywhere inside its parent; a tap
 * still reaches the views inside.
 */
class DragShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ShadowLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startTx = 0f
    private var startTy = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                startTx = translationX
                startTy = translationY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(ev.rawX - downX) > touchSlop || abs(ev.rawY - downY) > touchSlop) dragging = true
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                startTx = translationX
                startTy = translationY
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(event.rawX - downX) > touchSlop || abs(event.rawY - downY) > touchSlop) dragging = true
                val parentView = parent as? View ?: return true
                translationX = (startTx + event.rawX - downX).coerceIn(-left.toFloat(), (parentView.width - right).toFloat())
                translationY = (startTy + event.rawY - downY).coerceIn(-top.toFloat(), (parentView.height - bottom).toFloat())
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dragging && event.actionMasked == MotionEvent.ACTION_UP) performClick()
                dragging = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
