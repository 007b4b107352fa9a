/*
 * A freehand drawing view. Touches build a smoothed Path that onDraw paints live over an offscreen
 * bitmap, and each finished stroke is burned into that bitmap through mCanvas. init sets up the
 * stroke paint and a 1x1 bitmap. onSizeChanged then calls reset to allocate a bitmap that matches
 * the view and to clear the path. Touches must arrive in order as down, moves, then up:
 * touch_start begins the path, touch_move extends it with quadratic segments, and touch_up commits
 * it.
 */
package com.meldenix.cloud.ui.belnenex.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class AndroidMirrorPaintView : View {
    private var mBitmap: Bitmap? = null
    private var mCanvas: Canvas? = null
    private var mBitmapPaint: Paint? = null
    private var mPath: Path? = null

    //位图过滤、防抖动
    private val DEFAULT_PAINT_FLAGS: Int = Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG

    /**
     * Starts at 1 so that init can create a valid 1x1 bitmap before layout. onSizeChanged updates
     * it.
     */
    private var Pwidth: Int = 1
    private var Pheight: Int = 1

    //画笔--核心
    private var mPaint: Paint? = null

    //前一次的触摸点坐标
    private var mX = 0f
    private var mY = 0f

    /**
     * The minimum movement in pixels on either axis before a segment is added. Smaller jitter is
     * ignored, and mX/mY stay put.
     */
    private val TOUCH_TOLERANCE: Float = 4f

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context?) {
        //1.1创建画笔对象
        mPaint = Paint(DEFAULT_PAINT_FLAGS)
        mPaint!!.setAntiAlias(true) //抗锯齿
        mPaint!!.setDither(true) //防抖动、去除毛边
        mPaint!!.setStyle(Paint.Style.STROKE) //画笔风格--
        mPaint!!.setStrokeJoin(Paint.Join.ROUND) //拐角处理
        mPaint!!.setStrokeCap(Paint.Cap.ROUND) //线帽处理
        mPaint!!.setStrokeWidth(10f) //设置画笔线的粗细程度 --设置前检查下画笔的当前样式。
        mBitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
        //1.2初始化位图
        mBitmap = Bitmap.createBitmap(Pwidth, Pheight, Bitmap.Config.ARGB_8888)
        //1.3画布
        mCanvas = Canvas(mBitmap!!)
        //1.4路径
        mPath = Path()
        //1.5位图画笔
        mBitmapPaint = Paint(DEFAULT_PAINT_FLAGS)
    }

    /**
     * Affects the stroke in progress and later commits. Strokes already drawn into the bitmap keep
     * their color.
     */
    fun setColor(color: Int) {
        mPaint!!.setColor(color)
    }


    /**
     * Discards all committed strokes by swapping in a blank bitmap the size of the view. Before
     * layout, width or height is 0, and createBitmap rejects zero dimensions, so it falls back to
     * 1x1.
     */
    fun reset() {
        mBitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }

        if (width > 0 && height > 0) {
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            mCanvas = Canvas(mBitmap!!)
        } else {
            //防止空指针
            mBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            mCanvas = Canvas(mBitmap!!)
        }


        mPath!!.reset()
        invalidate()
    }

    private fun touch_start(x: Float, y: Float) {
        mPath!!.reset()
        mPath!!.moveTo(x, y)
        mX = x
        mY = y
    }

    fun touch_move(x: Float, y: Float) {
        val dx = Math.abs(x - mX)
        val dy = Math.abs(y - mY)
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // Curves to the midpoint, using the previous touch as the control point. For example,
            // a previous touch of (0,0) and a new touch of (10,6) give control (0,0) and end
            // (5,3). The next segment then starts from (10,6).
            mPath!!.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2)
            mX = x
            mY = y
        }
    }

    fun touch_up() {
        // Segments end at midpoints, so this closes the gap to the last accepted touch. The path
        // is then drawn into the bitmap so the stroke survives the reset that follows.
        mPath!!.lineTo(mX, mY)
        mCanvas!!.drawPath(mPath!!, mPaint!!)
        mPath!!.reset()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Pwidth = w
        Pheight = h
        reset()
    }

    override fun onDraw(canvas: Canvas) {
        //2.1绘制背景
        canvas.drawBitmap(mBitmap!!, 0f, 0f, mBitmapPaint)
        //2.2绘制路径
        canvas.drawPath(mPath!!, mPaint!!)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val x = event!!.x
        val y = event.y
        // Other actions, such as cancel, are ignored. Returning true keeps the view receiving the
        // move and up events of the gesture.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touch_start(x, y)
            }

            MotionEvent.ACTION_MOVE -> {
                touch_move(x, y)
                invalidate() // 实时更新
            }

            MotionEvent.ACTION_UP -> {
                touch_up()
                invalidate() // 实时更新
            }
        }
        return true
    }
}
