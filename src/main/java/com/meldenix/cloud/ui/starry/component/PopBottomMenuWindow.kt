/*
 * Wraps a PopupWindow that shows a bottom menu inflated from a layout. The constructor inflates
 * the view and looks up the delete, cancel and container views so callers can attach listeners. It
 * then builds a focusable window that closes on outside touches. show() places the window at the
 * bottom of the hosting Activity's decor view, and dismiss() closes it.
 */
package com.meldenix.cloud.ui.starry.component

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R

class PopBottomMenuWindow(layoutInflater: LayoutInflater,weight:Int,height:Int) {

    var bottom_menu_del:TextView? = null
    var bottom_menu_cancel:TextView? = null
    var popup_window_dialog_rl:RelativeLayout? = null
    var mView: View? = null

    // PopupWindow  弹窗
    private var mPopWindow:PopupWindow? = null

    init {

        // 1.加载布局 2.设置宽高 3.设置是否可以获取焦点 4.设置是否可以触摸
        initView(layoutInflater,weight,height)
    }

    /**
     * 实例化菜单View
     */
    fun initView(layoutInflater: LayoutInflater,w:Int,h:Int) {

        // Inflated with no parent, so the popup window is its only container; its context is what
        // show() later walks back to an Activity.
        mView = layoutInflater.inflate(R.layout.popue_bottom_menu_window,null)

        bottom_menu_cancel = mView?.findViewById<View>(R.id.bottom_menu_cancel) as TextView
        bottom_menu_del = mView?.findViewById<View>(R.id.bottom_menu_del) as TextView
        popup_window_dialog_rl = mView?.findViewById<View>(R.id.popup_window_dialog_rl) as RelativeLayout

        mPopWindow = PopupWindow(mView,w,h)

        mPopWindow?.isFocusable = true
        // 点击外部菜单消失
        mPopWindow?.isOutsideTouchable = true

        mPopWindow?.animationStyle = R.style.anim_style
    }

    /**
     * 显示底部菜单
     */
    fun show() {
        // Does nothing when the inflater's context does not unwrap to an Activity.
        val parent = findActivity(mView?.context)?.window?.decorView ?: return
        mPopWindow?.showAtLocation(parent, Gravity.BOTTOM, 0,0)
    }

    private fun findActivity(context: Context?): Activity? {
        var c = context
        // Peels ContextWrapper layers, such as a ContextThemeWrapper around an Activity, until an
        // Activity appears; a context that is not a wrapper ends the loop with null.
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /**
     * 消失菜单
     */
    fun dismiss() {
        mPopWindow?.dismiss()
    }
}
