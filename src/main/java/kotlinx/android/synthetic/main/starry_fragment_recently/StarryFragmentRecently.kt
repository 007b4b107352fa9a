/*
 * Property accessors that reach widgets of the recently layout from an Activity or a Fragment. For
 * each id, a private inline getter on AndroidExtensionsBase calls findViewByIdCached with the
 * receiver and the id. Two public getters then cast their Activity or Fragment receiver to
 * AndroidExtensionsBase and delegate to it, so the lookup is inlined into them.
 */
package kotlinx.android.synthetic.main.starry_fragment_recently

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Private, so outside code reaches this id only through the Activity and Fragment properties
 * below.
 */
private inline val AndroidExtensionsBase.starry_tab_recently: RelativeLayout
    get() = findViewByIdCached(this, R.id.starry_tab_recently)

/**
 * An Activity that does not implement AndroidExtensionsBase makes this cast throw
 * ClassCastException on read.
 */
val Activity.starry_tab_recently: RelativeLayout
    get() = (this as AndroidExtensionsBase).starry_tab_recently

/**
 * The same rule holds for Fragments: the receiver must implement AndroidExtensionsBase or the cast
 * throws.
 */
val Fragment.starry_tab_recently: RelativeLayout
    get() = (this as AndroidExtensionsBase).starry_tab_recently

private inline val AndroidExtensionsBase.refresh_layout: SmartRefreshLayout
    get() = findViewByIdCached(this, R.id.refresh_layout)

val Activity.refresh_layout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refresh_layout

val Fragment.refresh_layout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refresh_layout

private inline val AndroidExtensionsBase.recycler_view_recently: RecyclerView
    get() = findViewByIdCached(this, R.id.recycler_view_recently)

val Activity.recycler_view_recently: RecyclerView
    get() = (this as AndroidExtensionsBase).recycler_view_recently

val Fragment.recycler_view_recently: RecyclerView
    get() = (this as AndroidExtensionsBase).recycler_view_recently

private inline val AndroidExtensionsBase.recently_bottom_msg_coount: TextView
    get() = findViewByIdCached(this, R.id.recently_bottom_msg_coount)

val Activity.recently_bottom_msg_coount: TextView
    get() = (this as AndroidExtensionsBase).recently_bottom_msg_coount

val Fragment.recently_bottom_msg_coount: TextView
    get() = (this as AndroidExtensionsBase).recently_bottom_msg_coount

/**
 * Typed as plain View, so callers get only View members, such as visibility, unless they cast
 * further.
 */
private inline val AndroidExtensionsBase.starry_msg_nodata: View
    get() = findViewByIdCached(this, R.id.starry_msg_nodata)

val Activity.starry_msg_nodata: View
    get() = (this as AndroidExtensionsBase).starry_msg_nodata

val Fragment.starry_msg_nodata: View
    get() = (this as AndroidExtensionsBase).starry_msg_nodata
