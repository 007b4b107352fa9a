package com.meldenix.cloud.ui.starry.meeting.fragment.swipview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs

/**
 * Lets its content be swiped away from one edge: model 1 drags to the left, 2 to the right,
 * 3 up and 4 down. Dragged past a third of its size the content is dismissed, otherwise it
 * springs back.
 */
class SwipeBackLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : FrameLayout(context!!, attrs) {

    interface OnSwipeFinishListener {
        fun swipeFinish()
        fun swipeStart()
    }

    private var listener: OnSwipeFinishListener? = null
    private var model = MODEL_BOTTOM
    private var computeScrollFinish = true
    private var finishing = false

    private val dragHelper: ViewDragHelper by lazy { ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) = false

        override fun onEdgeDragStarted(edgeFlags: Int, pointerId: Int) {
            getChildAt(0)?.let { dragHelper.captureChildView(it, pointerId) }
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) = when (model) {
            MODEL_LEFT -> left.coerceIn(-width, 0)
            MODEL_RIGHT -> left.coerceIn(0, width)
            else -> 0
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int) = when (model) {
            MODEL_TOP -> top.coerceIn(-height, 0)
            MODEL_BOTTOM -> top.coerceIn(0, height)
            else -> 0
        }

        override fun getViewHorizontalDragRange(child: View) = if (model <= MODEL_RIGHT) width else 0

        override fun getViewVerticalDragRange(child: View) = if (model >= MODEL_TOP) height else 0

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val dismiss = if (model <= MODEL_RIGHT) abs(releasedChild.left) > width / 3
            else abs(releasedChild.top) > height / 3
            if (dismiss) {
                finishing = true
                listener?.swipeStart()
                val (x, y) = when (model) {
                    MODEL_LEFT -> -width to 0
                    MODEL_RIGHT -> width to 0
                    MODEL_TOP -> 0 to -height
                    else -> 0 to height
                }
                dragHelper.settleCapturedViewAt(x, y)
                if (!computeScrollFinish) finish()
            } else {
                dragHelper.settleCapturedViewAt(0, 0)
            }
            invalidate()
        }
    }) }

    init {
        updateEdge()
    }

    fun setOnSwipeFinishListener(listener: OnSwipeFinishListener) {
        this.listener = listener
    }

    fun setModel(model: Int) {
        this.model = model
        updateEdge()
    }

    /**
     * true: the listener hears swipeFinish once the content has slid out; false: at release.
     */
    fun setComputeScrollFinish(computeScrollFinish: Boolean) {
        this.computeScrollFinish = computeScrollFinish
    }

    private fun updateEdge() {
        dragHelper.setEdgeTrackingEnabled(
            when (model) {
                MODEL_LEFT -> ViewDragHelper.EDGE_RIGHT
                MODEL_RIGHT -> ViewDragHelper.EDGE_LEFT
                MODEL_TOP -> ViewDragHelper.EDGE_BOTTOM
                else -> ViewDragHelper.EDGE_TOP
            }
        )
    }

    private fun finish() {
        if (finishing) {
            finishing = false
            listener?.swipeFinish()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        } else if (computeScrollFinish) {
            finish()
        }
    }

    companion object {
        const val MODEL_LEFT = 1
        const val MODEL_RIGHT = 2
        const val MODEL_TOP = 3
        const val MODEL_BOTTOM = 4
    }
}
