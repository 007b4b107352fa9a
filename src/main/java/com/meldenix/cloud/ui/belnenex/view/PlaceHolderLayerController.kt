/*
 * Manages a 1x1 overlay window holding a placeholder text view, which is shown or hidden from a
 * saved preference and from values emitted on the shared isOpenPaint flow. Construction reads the
 * "isShow" flag, which defaults to true, and applies it at once. It then starts a main-thread
 * coroutine that calls showPaint or hidePaint for each emitted value. showPaint creates and adds
 * the overlay through initCanvas on first use. Later calls only toggle visibility, posted to the
 * view's thread.
 */
package com.meldenix.cloud.ui.belnenex.view

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.meldenix.cloud.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class PlaceHolderLayerController(private val mContext: Context) {
    private var mCanvasWMParams: WindowManager.LayoutParams? = null
    private var mWM: WindowManager? = null
    private var paintCanvas: View? = null
    private var placeHolderTv: TextView? = null
    private var sp: SharedPreferences? = null
    private var penMenu: View? = null
    /**
     * Mirrors the most recent showPaint or hidePaint call.
     */
    var isPenShow: Boolean = false
    private var job: Job? = null

    init {
        init()
        // Collecting a SharedFlow never completes on its own, so this coroutine lives until job is
        // cancelled.
        job = MainScope().launch {
            isOpenPaint.collect {
                if (it) {
                    showPaint()
                } else {
                    hidePaint()
                }
            }
        }
    }

    private fun init() {
        mWM = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        if (sp == null) {
            sp = mContext.getSharedPreferences("brush", Context.MODE_PRIVATE)
        }
        if (sp?.getBoolean("isShow", true) == true) {
            showPaint()
        } else {
            hidePaint()
        }
    }

    fun showPaint() {
        Log.i("PaintController", "PaintController.showPaint")
        isPenShow = true

        // The window is created on the first show. A hidePaint before that does nothing, because
        // the views are still null.
        if (paintCanvas == null && penMenu == null) {
            initCanvas()
        }
        paintCanvas?.post { paintCanvas?.visibility = View.VISIBLE }
        penMenu?.post { penMenu?.visibility = View.VISIBLE }
    }

    fun hidePaint() {
        isPenShow = false
        Log.i("PaintController", "PaintController.hidePaint")
        paintCanvas?.post { paintCanvas?.visibility = View.GONE }
        penMenu?.post { penMenu?.visibility = View.GONE }
    }

    fun initCanvas() {
        if (paintCanvas != null || penMenu != null) {
            return
        }
        paintCanvas = LayoutInflater.from(mContext)
            .inflate(R.layout.place_holder_float_window, null)
        placeHolderTv = paintCanvas?.findViewById(R.id.place_holder_tv)

        mCanvasWMParams = WindowManager.LayoutParams()
        //设置大小
        mCanvasWMParams?.width = 1
        mCanvasWMParams?.height = 1
        //定位
        mCanvasWMParams?.x = 0
        mCanvasWMParams?.y = 0

        mCanvasWMParams?.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        //设置悬浮窗属性
        mCanvasWMParams?.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY


        //准备悬浮窗
        mWM?.addView(paintCanvas, mCanvasWMParams)
        placeHolderTv?.post { placeHolderTv?.visibility = View.VISIBLE }
    }

    companion object {
        /**
         * Created with no replay or buffer, so a value emitted while no controller is collecting
         * is dropped. All controllers share this one flow.
         */
        val isOpenPaint = MutableSharedFlow<Boolean>()
    }
}
