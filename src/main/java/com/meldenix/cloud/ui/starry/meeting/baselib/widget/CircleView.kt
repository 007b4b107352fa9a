/*
 * Draws a filled, anti-aliased circle in a square view, colored from the first attribute of the
 * CircleView styleable or else white, and repaints when circleColor changes.
 */
package com.meldenix.cloud.ui.starry.meeting.baselib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.meldenix.cloud.R

class CircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    View(context, attrs, defStyleAttr) {
    private var paintColor: Int = Color.WHITE
    private val paint: Paint = Paint()

    var circleColor:Int
        get() = paintColor
        set(value) {
            paintColor = value
            paint.color = paintColor
            // Requests a redraw so onDraw paints with the new color.
            invalidate()
        }

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.CircleView)
        paintColor = arr.getColor(0, Color.WHITE)
        arr.recycle()
        paint.isAntiAlias = true
        paint.color = paintColor
        paint.style = Paint.Style.FILL
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Shrinks to the smaller measured side, e.g. 120 by 80 becomes 80 by 80, so onDraw can use
        // half the width as the radius.
        val size = Math.min(measuredWidth, measuredHeight)
        setMeasuredDimension(size, size)

    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(width/2f, height/2f, width/2f, paint)
    }
}
