/*
 * Draws a two-state toggle switch: a rounded track with a round thumb that sits at the right end
 * when on and the left end when off. The state lives in isOpen and in the thumb centre xPrev.
 * onMeasure derives xPrev from the state, and onDraw paints four shapes from back to front. A
 * click or setDefaultSwitchState moves the thumb, recolours the paints and redraws; only a click
 * notifies the listener set with setOnSwitchChange.
 */
package com.meldenix.cloud.ui.belnenex.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class SwitchView : View  , View.OnClickListener{
    /**
     * In Kotlin the property initializers run before a constructor body, so the paints and colours
     * already exist when init runs.
     */
    constructor(context: Context) : super(context) {init(context)}
    constructor(context: Context,attributeSet: AttributeSet) : super(context,attributeSet){init(context)}
    constructor(context: Context,attributeSet: AttributeSet,defStyle:Int) : super(context,attributeSet,defStyle){init(context)}

    private val paintInside = Paint()
    private val paintOutside = Paint()
    private val paintBack = Paint()
    private val paintCommon = Paint()
    private var yPrev = 0
    private var xPrev = 0
    private var radiusPrev = 0

    private var switchListener: ((Boolean, Boolean)->Unit)? = null
    /**
     * Defaults to on, which matches the blue colours init assigns, so a switch that is never
     * configured draws as on.
     */
    private var isOpen = true
    private val colorWhite = Color.parseColor("#FFFFFFFF")
    private val colorBlue = Color.parseColor("#FF5983EC")
    private val colorGray = Color.parseColor("#FFbbbbbb")

    fun init(context: Context){
        paintInside.isAntiAlias = true
        paintOutside.isAntiAlias = true
        paintBack.isAntiAlias = true
        paintCommon.isAntiAlias = true

        paintInside.color = colorWhite
        paintOutside.color = colorBlue
        paintBack.color = colorBlue
        paintCommon.color = colorBlue

        // The view handles its own clicks; giving it another OnClickListener would replace this
        // one and stop the toggling.
        setOnClickListener(this)
    }

    /**
     * 画中间小圆圈函数
     */
    private fun insideCir(canvas: Canvas) {
        // The radius is 5 px smaller than the outer circle's; with a height of 60 it is 25 against
        // 30, leaving a 5 px ring in paintOutside's colour.
        paintInside.style = Paint.Style.FILL
        canvas.drawCircle(
                xPrev.toFloat(),
                yPrev.toFloat(),
                (measuredHeight / 2 - 5).toFloat(), paintInside)
    }

    /**
     * 画外部圆圈函数
     */
    private fun outsideCir(canvas: Canvas) {
        paintOutside.style = Paint.Style.FILL
        canvas.drawCircle(
                xPrev.toFloat(),
                yPrev.toFloat(),
                measuredHeight / 2f, paintOutside)
    }

    private fun insideRect(canvas: Canvas) {
        val height = measuredHeight
        // The track is inset 15 px and its corner radius is half the inset height; with a height
        // of 60 the rect spans 15..45 and the radius is 15, so the ends are fully round.
        val rect = RectF(15f, 15f, (measuredWidth - 15).toFloat(), (height - 15).toFloat())
        canvas.drawRoundRect(rect, (height / 2 - 15).toFloat(), (height / 2 - 15).toFloat(), paintBack)
    }

    private fun outsideRect(canvas: Canvas){
        val height = measuredHeight
        val rect = RectF(10f, 10f, (measuredWidth - 10).toFloat(), (height - 10).toFloat())
        // This pill is inset only 10 px, so a 5 px band of paintCommon shows around the inner
        // track; in the off state that draws a gray border around a white track.
        canvas.drawRoundRect(rect, (height / 2 - 10).toFloat(), (height / 2 - 10).toFloat(), paintCommon)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // measuredWidth is 0 before layout, so a position set earlier by setDefaultSwitchState
        // would be wrong; the thumb is placed again here from isOpen.
        if(isOpen)
            // The centre is inset by one radius so the circle touches the edge; with width 120 and
            // height 60, on gives x = 90 and off gives x = 30.
            xPrev = (measuredWidth - measuredHeight / 2)
        else
            xPrev = (measuredHeight / 2)
        yPrev = measuredHeight / 2
        radiusPrev = measuredHeight / 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Order matters: each later shape covers the earlier ones, with the thumb drawn last.
        outsideRect(canvas)
        insideRect(canvas)
        outsideCir(canvas)
        insideCir(canvas)
    }

    /**
     * 设置按钮默认状态的函数
     * @param isOpen
     * false代表当前为关，true表示当前为开
     */
    fun setDefaultSwitchState(isOpen: Boolean) {
        // Unlike onClick, this does not call switchListener.
        this.isOpen = isOpen
        if (isOpen) {
            xPrev = (measuredWidth - measuredHeight / 2)
            paintBack.color = colorBlue
            paintCommon.color = colorBlue
            paintInside.color = colorWhite
            paintOutside.color = colorBlue
        } else {
            xPrev = (measuredHeight / 2)
            paintBack.color = colorWhite
            paintCommon.color = colorGray
            paintInside.color = colorWhite
            paintOutside.color = colorGray
        }
        invalidate()
    }

    fun setOnSwitchChange(l : (Boolean, Boolean) -> Unit){
        this.switchListener = l
    }

    override fun onClick(v: View?) {
        // The branch tests the old state and sets the look for the opposite state; isOpen is
        // flipped only afterwards.
        if (!isOpen) {
            xPrev = (measuredWidth - measuredHeight / 2)
            paintBack.color = colorBlue
            paintCommon.color = colorBlue
            paintInside.color = colorWhite
            paintOutside.color = colorBlue
        } else {
            xPrev = (measuredHeight / 2)
            paintBack.color = colorWhite
            paintCommon.color = colorGray
            paintInside.color = colorWhite
            paintOutside.color = colorGray
        }
        isOpen = !isOpen
        // The listener gets the new state, and from this path its second argument is always true.
        switchListener?.invoke(isOpen, true)
        invalidate()
    }

}
