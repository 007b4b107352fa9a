/*
 * Shows two floating overlay windows added through WindowManager with TYPE_APPLICATION_OVERLAY: a
 * drawing canvas that hosts AndroidMirrorPaintView, and a draggable pen menu with colour buttons.
 * On construction the "brush" preference "isShow" decides whether the overlay starts shown, and a
 * coroutine then follows the shared isOpenPaint flow to show or hide it. The windows are built
 * lazily on the first show, in the order canvas, menu, rotation poller. Tapping the pen opens the
 * palette, picking a colour makes the canvas full screen and visible, and tapping the pen again
 * resets it. close() cancels both coroutines and removes both windows.
 */
package com.meldenix.cloud.ui.belnenex.view

import android.content.Context
import android.content.SharedPreferences
import android.graphics.PixelFormat
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioGroup
import com.blankj.utilcode.util.ColorUtils
import com.meldenix.cloud.R
import com.belnenex.api.utils.DisplayUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * One instance handles both touches and clicks on the pen button; onTouch returns false for a
 * plain tap, which lets onClick run.
 */
class PaintController(private val mContext: Context) : View.OnClickListener, View.OnTouchListener {
    private var mWM: WindowManager? = null
    private var mCanvasWMParams: WindowManager.LayoutParams? = null
    private var paintView: AndroidMirrorPaintView? = null
    private var paintCanvas: View? = null
    /**
     * True while the colour RadioGroup is visible; onClick reads it to decide whether a pen tap
     * resets the canvas or opens the palette.
     */
    var isShowColorPen: Boolean = false
    private var clickPenDownTime: Long = 0

    private var penMenu: View? = null
    private var mPenBtn: View? = null
    private val mPixel: View? = null
    private var mPenIcon: ImageView? = null

    private var penCurrentX: Float = 0f
    private var penCurrentY: Float = 0f
    /**
     * Offset of the finger inside the pen button at ACTION_DOWN; null until the first ACTION_DOWN,
     * and MOVE and UP dereference it with !!, so a gesture must start with DOWN.
     */
    private var penStartX: Float? = null
    private var penStartY: Float? = null
    /**
     * Set once a move passes tapThreshold; ACTION_UP returns false when it is unset, so the click
     * still fires.
     */
    private var isPenDragged = false
    private var mPenMenuWMParams: WindowManager.LayoutParams? = null
    private var sp: SharedPreferences? = null
    private var radioGroup: RadioGroup? = null
    private var mSelectColor: View? = null

    var isPenShow: Boolean = false

    // Set once a colour is picked; cleared again by resetPainting()
    private var isdrawing = false
    /**
     * Width from the last refrushScreeen call; the menu's x is set to it to park the menu at the
     * right edge.
     */
    private var screenWidth: Int? = 0
    private var screenHeight = 0

    private var penColor: Int? = 0

    /**
     * View id of the colour button currently enlarged; 0 means no colour has been picked yet.
     */
    var lastFlag = 0

    private var clickTimeout: Long = 0

    /**
     * 触控tap最大的阈值
     */
    private var tapThreshold: Int = 0

    /**
     * Collector of isOpenPaint; cancelled in close().
     */
    private var job: Job? = null
    private var orientationJob: Job? = null

    init {
        // init() runs before the collector is launched, so the stored preference sets the first
        // state and later flow values override it.
        init()

        // MainScope runs on the main thread, so showPaint and hidePaint touch views from the UI
        // thread; since isOpenPaint lives in the companion, every live instance reacts to each
        // emission.
        job = MainScope().launch {
            isOpenPaint.collect {
                if (it) showPaint()
                else hidePaint()
            }
        }
    }

    private fun init() {
        mWM = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager?

        if (sp == null) {
            sp = mContext.getSharedPreferences("brush", Context.MODE_PRIVATE)
        }
        // With no stored value the default is true, so a fresh install shows the overlay on
        // construction.
        if (sp?.getBoolean("isShow", true) == true) {
            showPaint()
        } else {
            hidePaint()
        }
    }

    fun showPaint() {
        Log.i("PaintController", "PaintController.showPaint")
        isPenShow = true
        // Both views are null only before the first show, so the windows are added once;
        // initCanvas must precede initPaint, which reads the screen size through refrushScreeen
        // before placing the menu.
        if (paintCanvas == null && penMenu == null) {
            initCanvas()
            initPaint()
            initSensor()
        }
        // Visibility changes are posted to the view's message queue rather than applied inline.
        paintCanvas?.post(Runnable { paintCanvas?.setVisibility(View.VISIBLE) })
        penMenu?.post(Runnable { penMenu?.setVisibility(View.VISIBLE) })
        // Unlike show(), this clears strokes and closes the palette, so showPaint always starts
        // from an empty canvas.
        resetPainting()
    }

    fun hidePaint() {
        isPenShow = false
        Log.i("PaintController", "PaintController.hidePaint")
        // Windows stay attached and strokes are kept; only visibility changes, so the next show is
        // cheap.
        paintCanvas?.post(Runnable { paintCanvas?.setVisibility(View.GONE) })
        penMenu?.post(Runnable { penMenu?.setVisibility(View.GONE) })
    }

    private fun initCanvas() {
        val inflater = LayoutInflater.from(mContext)
        paintCanvas = inflater.inflate(R.layout.pen_for_android_mirror, null)
        paintView = paintCanvas?.findViewById(R.id.paint_view)
        // The canvas starts WRAP_CONTENT and not focusable; updateColorUI widens it to
        // MATCH_PARENT only once a colour is picked.
        mCanvasWMParams = WindowManager.LayoutParams().apply { this.format = PixelFormat.RGBA_8888 }
        mCanvasWMParams?.width = WindowManager.LayoutParams.WRAP_CONTENT
        mCanvasWMParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        mCanvasWMParams?.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        mCanvasWMParams?.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        mWM?.addView(paintCanvas, mCanvasWMParams)
        // Both the window root and the paint view start GONE until a colour is picked.
        paintCanvas?.post(Runnable { paintCanvas?.setVisibility(View.GONE) })
        paintView?.post(Runnable { paintView?.setVisibility(View.GONE) })
    }

    private fun initPaint() {
        refrushScreeen()
        val inflater = LayoutInflater.from(mContext)
        penMenu = inflater.inflate(R.layout.pen_menu_for_mirror_layout, null)
        mPenBtn = penMenu?.findViewById(R.id.pen_layout)
        mPenIcon = penMenu?.findViewById(R.id.pen_iv)
        mSelectColor = penMenu?.findViewById(R.id.select_layout)
        radioGroup = penMenu?.findViewById(R.id.color_layout)
        // Not focusable so key input goes to the app beneath; FLAG_KEEP_SCREEN_ON keeps the
        // display awake while the menu is attached.
        mPenMenuWMParams = WindowManager.LayoutParams().apply { this.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON }
        mPenMenuWMParams?.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        mPenMenuWMParams?.format = PixelFormat.RGBA_8888
        mPenMenuWMParams?.gravity = Gravity.LEFT or Gravity.TOP
        // With a 1080x2400 display this gives x = 1080 and y = 2400 * 3 / 5 = 1440.
        mPenMenuWMParams?.x = screenWidth!!
        mPenMenuWMParams?.y = screenHeight * 3 / 5
        mPenMenuWMParams?.width = WindowManager.LayoutParams.WRAP_CONTENT
        mPenMenuWMParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        mWM?.addView(penMenu, mPenMenuWMParams)
        // Touch and click share the button: onTouch moves the window on drags and passes plain
        // taps through to onClick.
        mPenBtn?.setOnTouchListener(this)
        mPenBtn?.setOnClickListener(this)
        mSelectColor?.setOnClickListener(this)


        penMenu?.findViewById<View>(R.id.red)?.setOnClickListener(this)
        penMenu?.findViewById<View>(R.id.white)?.setOnClickListener(this)
        penMenu?.findViewById<View>(R.id.black)?.setOnClickListener(this)
        penMenu?.findViewById<View>(R.id.green)?.setOnClickListener(this)
        penMenu?.findViewById<View>(R.id.yello)?.setOnClickListener(this)
        penMenu?.findViewById<View>(R.id.cblue)?.setOnClickListener(this)
        penMenu?.findViewById<View>(R.id.blue)?.setOnClickListener(this)

        val configuration = ViewConfiguration.get(mContext)
        // scaledTouchSlop is the distance in pixels a finger may move before the gesture counts as
        // a drag.
        tapThreshold = configuration.scaledTouchSlop
        clickTimeout = ViewConfiguration.getTapTimeout().toLong()
    }

    /**
     * isLand is captured by the coroutine and starts false, so the first poll in landscape
     * repositions the menu; after a rotation the menu moves within about 500 ms.
     */
    fun initSensor() {
        var isLand = false
        val lastFlag = false
        val firstFlag = true
        // Polls the display rotation and moves the pen menu when the orientation changes
        orientationJob = MainScope().launch {
            while (isActive) {
                delay(500)

                val orientation = mWM?.defaultDisplay?.rotation
                when {
                    orientation == Surface.ROTATION_90 || orientation == Surface.ROTATION_270 -> { //横屏
                        if (!isLand) {
                            // The metrics already report the rotated sides, e.g. a 2400x1080
                            // reading stores screenWidth 2400 and screenHeight 1080.
                            refrushScreeen(true)
                            updatePenMenu()
                            isLand = true
                        }
                    }
                    orientation == Surface.ROTATION_0 || orientation == Surface.ROTATION_180 -> { //竖屏
                        if (isLand) {
                            if (firstFlag != lastFlag) {
                                refrushScreeen()
                                updatePenMenu()
                                isLand = false
                            }

                        }
                    }
                }
            }
        }
    }

    //横屏时度量值已是旋转后的宽高
    fun refrushScreeen(isLand: Boolean = false) {
        // getMetrics fills dm with the size of the current orientation.
        val dm = DisplayMetrics()
        mWM?.defaultDisplay?.getMetrics(dm)
        if (isLand) {
            screenWidth = dm.widthPixels
            screenHeight = dm.heightPixels
        } else {
            screenWidth = dm.widthPixels
            screenHeight = dm.heightPixels
        }
    }

    /**
     * Discards any dragged position and re-anchors the menu; for a 2400x1080 landscape reading, x
     * = 2400 and y = 1080 * 3 / 5 = 648.
     */
    fun updatePenMenu() {
        mPenMenuWMParams?.x = screenWidth!!
        mPenMenuWMParams?.y = screenHeight * 3 / 5
        mWM?.updateViewLayout(penMenu, mPenMenuWMParams)
    }

    /**
     * Shares sp with init(): it is created from ctx only if init() has not already set it, and the
     * "brush" file is used either way.
     */
    fun getBoolean(
        ctx: Context,
        key: String,
        defaultValue: Boolean
    ): Boolean {
        if (sp == null) {
            sp = ctx.getSharedPreferences("brush", Context.MODE_PRIVATE)
        }
        return sp!!.getBoolean(key, defaultValue)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v?.id == R.id.pen_layout) {
            // rawX and rawY are absolute screen coordinates, unlike event.x and event.y, which are
            // relative to the button.
            penCurrentX = abs(event!!.rawX)
            penCurrentY = abs(event.rawY)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    penStartX = event.x
                    penStartY = event.y
                    isPenDragged = false
                    clickPenDownTime = System.currentTimeMillis()
                }
                // Until the finger passes tapThreshold the gesture still counts as a tap and the
                // window does not move.
                MotionEvent.ACTION_MOVE -> if ((abs(event.x - penStartX!!) >= tapThreshold) || abs(event.y - penStartY!!) >= tapThreshold) {
                    isPenDragged = true
                    // Subtracting the in-button offset keeps the grab point under the finger, e.g.
                    // raw x 500 with offset 30 places the window at x 470.
                    mPenMenuWMParams?.x = abs(penCurrentX - penStartX!!).toInt()
                    mPenMenuWMParams?.y = abs(penCurrentY - penStartY!!).toInt()
                    mWM?.updateViewLayout(penMenu, mPenMenuWMParams)
                }
                MotionEvent.ACTION_UP -> {
                    // Returning false on a plain tap leaves the event unconsumed so the click
                    // listener calls onClick.
                    if (!isPenDragged) {
                        return false
                    }
                    // Snaps to the nearer side: on a 1080-wide screen, x 600 goes to 1080 and x
                    // 300 goes to 20.
                    if (mPenMenuWMParams!!.x >= screenWidth!! / 2) {
                        mPenMenuWMParams!!.x = screenWidth!!
                    } else {
                        mPenMenuWMParams!!.x = 20
                    }
                    mPenMenuWMParams?.y = abs(penCurrentY - penStartY!!).toInt()
                    mWM?.updateViewLayout(penMenu, mPenMenuWMParams)
                    // Consuming the UP after a drag keeps the drag from also counting as a click.
                    return true
                }
                else -> {}
            }
        }
        return false
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.pen_layout -> {
                // A pen tap while drawing or while the palette is open resets everything;
                // otherwise it opens the palette.
                if (isdrawing) {
                    this.resetPainting()
                } else if (isShowColorPen) {
                    this.resetPainting()
                } else {
                    mPenIcon?.setBackgroundResource(R.mipmap.white_back_icon)
                    showColorPens()
                }
            }

            // The select button toggles the palette without changing the current colour or
            // clearing strokes.
            R.id.select_layout ->
                if (isShowColorPen) {
                    hideColorPens()
                } else {
                    showColorPens()
                }

            // Each colour case enlarges its button and shows the canvas via updateColorUI, passes
            // the resolved colour to the paint view, then closes the palette.
            R.id.red -> {
                updateColorUI(R.id.red)
                penColor = ColorUtils.getColor(R.color.red_d54146)
                paintView?.setColor(penColor!!)
                hideColorPens()
            }

            R.id.white -> {
                updateColorUI(R.id.white)
                penColor = ColorUtils.getColor(R.color.white)
                paintView?.setColor(penColor!!)
                hideColorPens()
            }

            R.id.black -> {
                updateColorUI(R.id.black)
                penColor = ColorUtils.getColor(R.color.black)
                paintView?.setColor(penColor!!)
                hideColorPens()
            }

            R.id.green -> {
                updateColorUI(R.id.green)
                penColor = ColorUtils.getColor(R.color.green_8ae5b1)
                paintView?.setColor(penColor!!)
                hideColorPens()
            }

            R.id.yello -> {
                updateColorUI(R.id.yello)
                penColor = ColorUtils.getColor(R.color.yellow_faec94)
                paintView?.setColor(penColor!!)
                hideColorPens()
            }

            R.id.cblue -> {
                updateColorUI(R.id.cblue)
                penColor = ColorUtils.getColor(R.color.blue_c)
                paintView?.setColor(penColor!!)
                hideColorPens()
            }

            R.id.blue -> {
                updateColorUI(R.id.blue)
                penColor = ColorUtils.getColor(R.color.blue_a)
                paintView?.setColor(penColor!!)
                hideColorPens()
            }
            else -> {}
        }
    }

    private fun showColorPens() {
        isShowColorPen = true
        radioGroup?.visibility = View.VISIBLE
        mPenIcon?.setBackgroundResource(R.mipmap.icon_draw_cancel)
        // The select button is hidden while the palette is open and shown again by updateColorUI.
        hideSelectButton()
    }

    private fun hideColorPens() {
        isShowColorPen = false
        radioGroup?.visibility = View.GONE
    }

    private fun showSelectButton() {
        // findViewById also checks the view it is called on, so this finds mSelectColor itself,
        // whose id is select_layout.
        val selectColor = mSelectColor?.findViewById<View>(R.id.select_layout)
        selectColor?.visibility = View.VISIBLE
    }

    private fun hideSelectButton() {
        val selectColor = mSelectColor?.findViewById<View>(R.id.select_layout)
        selectColor?.visibility = View.GONE
    }

    /**
     * Picking red then green leaves red at 20dp, green at 25dp and lastFlag set to green's id;
     * picking the same colour twice keeps it at 25dp.
     */
    private fun updateColorUI(flag: Int) {
        isdrawing = true
        penMenu?.findViewById<View>(flag)?.layoutParams?.width =
            DisplayUtils.dip2px(mContext, 25f)
        penMenu?.findViewById<View>(flag)?.layoutParams?.height =
            DisplayUtils.dip2px(mContext, 25f)
        if (lastFlag != 0) {
            if (lastFlag != flag) {
                penMenu?.findViewById<View>(lastFlag)?.layoutParams?.width =
                    DisplayUtils.dip2px(mContext, 20f)
                penMenu?.findViewById<View>(lastFlag)?.layoutParams?.height =
                    DisplayUtils.dip2px(mContext, 20f)
            }
        }
        lastFlag = flag
        // The canvas window covers the whole screen only from this point on; before that it is
        // WRAP_CONTENT and GONE.
        mCanvasWMParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        mCanvasWMParams?.height = WindowManager.LayoutParams.MATCH_PARENT
        mWM?.updateViewLayout(paintCanvas, mCanvasWMParams)
        paintCanvas?.post(Runnable { paintCanvas?.setVisibility(View.VISIBLE) })
        paintView?.post(Runnable { paintView?.setVisibility(View.VISIBLE) })
        showSelectButton()
    }

    private fun resetPainting() {
        Log.i("PaintController", "PaintController.resetPainting")
        paintView?.reset()
        // The canvas window keeps its MATCH_PARENT size; only its visibility goes back to GONE.
        paintCanvas?.post(Runnable { paintCanvas?.setVisibility(View.GONE) })
        paintView?.post(Runnable { paintView?.setVisibility(View.GONE) })
        hideColorPens()
        mPenIcon?.setBackgroundResource(R.mipmap.icon_pen_def)
        isdrawing = false
        hideSelectButton()
        // lastFlag is kept after shrinking, so the next pick of a different colour shrinks this
        // button again, which leaves its size unchanged.
        if (lastFlag != 0) {
            radioGroup?.clearCheck()
            penMenu?.findViewById<View>(lastFlag)?.layoutParams?.width =
                DisplayUtils.dip2px(mContext, 20f)
            penMenu?.findViewById<View>(lastFlag)?.layoutParams?.height =
                DisplayUtils.dip2px(mContext, 20f)
        }
    }

    /**
     * Both coroutines are cancelled before the windows are removed, so no pending poll or flow
     * value reaches a removed view.
     */
    fun close() {
        Log.i("PaintController", "PaintController.close")
        try {
            job?.cancel()
            orientationJob?.cancel()
            mWM?.removeViewImmediate(penMenu)
            mWM?.removeViewImmediate(paintCanvas)
        } catch (e: Exception) {
            // Failures while removing views, e.g. when show never ran and the views are null, are
            // printed rather than thrown.
            e.printStackTrace()
        }
    }

    /**
     * Opens the brush with its colour palette.
     */
    fun showBrushChooseDialog() {
        // Opens the overlay without clearing strokes, then shows the palette directly, skipping
        // the pen-tap branch in onClick.
        show()
        showColorPens()
    }

    /**
     * Wipes every stroke drawn over the cast.
     */
    fun removeAllDrawAreas() {
        resetPainting()
    }

    /**
     * Same as showPaint except that resetPainting is not called, so strokes and the picked colour
     * stay.
     */
    fun show() {
        Log.i("PaintController", "PaintController.show")
        isPenShow = true
        if (paintCanvas == null && penMenu == null) {
            initCanvas()
            initPaint()
            initSensor()
        }
        paintCanvas?.post(Runnable { paintCanvas?.setVisibility(View.VISIBLE) })
        penMenu?.post(Runnable { penMenu?.setVisibility(View.VISIBLE) })
    }

    companion object {
        /**
         * Created with no replay or buffer, so values emitted while no instance is collecting are
         * dropped.
         */
        val isOpenPaint = MutableSharedFlow<Boolean>()
    }
}
