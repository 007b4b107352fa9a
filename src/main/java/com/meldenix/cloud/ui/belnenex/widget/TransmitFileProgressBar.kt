/*
 * Draws a horizontal pill-shaped progress bar: a full-size rounded background with a white rounded
 * bar on top. onMeasure fixes the width, the height and the corner radius, which is half the
 * height. onDraw paints the background first and the progress on top of it. setProgress stores a
 * percentage and invalidates the view, so the bar redraws with a new right edge.
 */
package com.meldenix.cloud.ui.belnenex.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.meldenix.cloud.R

class TransmitFileProgressBar : View {
    private var mPaintRoundRect: Paint? = null
    private var mProgressPaint: Paint? = null
    private var mWidth = 0
    private var mHeight = 0
    private var padding = 5
    private var round = 0
    /**
     * A percentage, where 0 to 100 is the intended range. setProgress rejects values above 100 but
     * lets negative values through.
     */
    private var process = 0f

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun setProgress(process: Float) {
        // Values over 100 are ignored and the previous progress is kept. Exactly 100 is accepted.
        if (process > 100) return
            this.process = process
        invalidate()
    }

    private fun init() {
        // 实例化画笔
        mPaintRoundRect = Paint()
        mPaintRoundRect!!.color = resources.getColor(R.color.belnenex_5983EC)
        mPaintRoundRect!!.isAntiAlias = true
        mPaintRoundRect!!.style = Paint.Style.FILL
        // 实例一个画笔
        mProgressPaint = Paint()
        mProgressPaint!!.color = resources.getColor(R.color.white)
        mProgressPaint!!.style = Paint.Style.FILL
        mProgressPaint!!.isAntiAlias = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 获取宽高模式和大小
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Under UNSPECIFIED the width becomes 0, so nothing is drawn.
        if (widthMode == MeasureSpec.AT_MOST
                || widthMode == MeasureSpec.EXACTLY
        ) {
            mWidth = widthSize
        } else {
            mWidth = 0
        }
        // 高度测量模式非精确值时使用默认高度
        if (heightMode == MeasureSpec.AT_MOST
                || heightMode == MeasureSpec.UNSPECIFIED
        ) {
            mHeight = defaultHeight()
        } else {
            mHeight = heightSize
        }
        // Half the height makes both ends semicircles. For example, a height of 40 gives a radius
        // of 20.
        round = mHeight / 2
        setMeasuredDimension(mWidth, mHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The order matters, because the progress bar must be painted over the background.
        drawBackground(canvas)
        drawProgress(canvas)
    }

    // 画进度条背景
    private fun drawBackground(canvas: Canvas) {
        val rect = RectF(
                0f, 0f, mWidth.toFloat(), mHeight.toFloat()
        )
        canvas.drawRoundRect(rect, round.toFloat(), round.toFloat(), mPaintRoundRect!!)
    }

    /**
     * 画进度
     */
    private fun drawProgress(canvas: Canvas) {
        // 获取每一份进度值大小
        // 绘制进度
        val rect = RectF(
                0f, 0f,
                (mWidth.toFloat() - mHeight) / 100 * process + mHeight, mHeight.toFloat()
        )
        // The right edge is height + (width − height) × process / 100, so even 0% shows a full
        // circle at the left end and 100% fills the whole width. For example, width 300, height 40
        // and process 50 give 40 + 130 = 170.
        canvas.drawRoundRect(rect, round.toFloat(), round.toFloat(), mProgressPaint!!)
    }

    private fun defaultHeight(): Int {
        // Converts 20 dp to pixels and rounds to the nearest pixel. For example, a density of 2.0
        // gives 40.5, which truncates to 40.
        return (20 * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
