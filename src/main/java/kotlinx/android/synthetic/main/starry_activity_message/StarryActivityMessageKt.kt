/*
 * Exposes views of the message layout by id to Activity and Fragment code: two top bar views, a
 * SmartRefreshLayout, the messageList RecyclerView, the delete bar widgets and the
 * starry_msg_nodata view. Every id gets a private AndroidExtensionsBase getter and two public
 * inline getters. The public getters cast the receiver to AndroidExtensionsBase and pass it to
 * findViewByIdCached together with the id. Callers must therefore be Activities or Fragments that
 * implement AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.starry_activity_message

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Typed as plain View, so callers get only View members here and need a cast for any
 * layout-specific methods.
 */
private val AndroidExtensionsBase.starry_layout_top_bar_rl: View
    get() = findViewByIdCached(this, R.id.starry_layout_top_bar_rl)

/**
 * The cast is not checked at compile time, so an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException on first access.
 */
val Activity.starry_layout_top_bar_rl: View
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.starry_layout_top_bar_rl)

val Fragment.starry_layout_top_bar_rl: View
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.starry_layout_top_bar_rl)

private val AndroidExtensionsBase.starry_layout_top_bar_sel_rl: View
    get() = findViewByIdCached(this, R.id.starry_layout_top_bar_sel_rl)

val Activity.starry_layout_top_bar_sel_rl: View
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.starry_layout_top_bar_sel_rl)

val Fragment.starry_layout_top_bar_sel_rl: View
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.starry_layout_top_bar_sel_rl)

/**
 * The declared type drives the generic lookup, so the layout must hold a SmartRefreshLayout or a
 * subclass under refreshLayout; otherwise the use site fails with ClassCastException.
 */
private val AndroidExtensionsBase.refreshLayout: SmartRefreshLayout
    get() = findViewByIdCached(this, R.id.refreshLayout)

val Activity.refreshLayout: SmartRefreshLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.refreshLayout)

val Fragment.refreshLayout: SmartRefreshLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.refreshLayout)

private val AndroidExtensionsBase.messageList: RecyclerView
    get() = findViewByIdCached(this, R.id.messageList)

val Activity.messageList: RecyclerView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.messageList)

val Fragment.messageList: RecyclerView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.messageList)

/**
 * The outer and inner delete bars use separate ids, each with its own lookup, so fetching one does
 * not fetch the other.
 */
private val AndroidExtensionsBase.msg_bottom_bar_del_outer_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.msg_bottom_bar_del_outer_rl)

val Activity.msg_bottom_bar_del_outer_rl: RelativeLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.msg_bottom_bar_del_outer_rl)

val Fragment.msg_bottom_bar_del_outer_rl: RelativeLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.msg_bottom_bar_del_outer_rl)

private val AndroidExtensionsBase.msg_bottom_bar_del_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.msg_bottom_bar_del_rl)

val Activity.msg_bottom_bar_del_rl: RelativeLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.msg_bottom_bar_del_rl)

val Fragment.msg_bottom_bar_del_rl: RelativeLayout
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.msg_bottom_bar_del_rl)

private val AndroidExtensionsBase.msg_btn_del: ImageView
    get() = findViewByIdCached(this, R.id.msg_btn_del)

val Activity.msg_btn_del: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.msg_btn_del)

val Fragment.msg_btn_del: ImageView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.msg_btn_del)

private val AndroidExtensionsBase.msg_btn_del_tv: TextView
    get() = findViewByIdCached(this, R.id.msg_btn_del_tv)

val Activity.msg_btn_del_tv: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.msg_btn_del_tv)

val Fragment.msg_btn_del_tv: TextView
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.msg_btn_del_tv)

/**
 * Typed as View like the top bars, so visibility changes work directly, but any widget-specific
 * API needs a cast.
 */
private val AndroidExtensionsBase.starry_msg_nodata: View
    get() = findViewByIdCached(this, R.id.starry_msg_nodata)

val Activity.starry_msg_nodata: View
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.starry_msg_nodata)

val Fragment.starry_msg_nodata: View
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.starry_msg_nodata)
