/*
 * Provides typed accessors for five views of the widget layout: a search container, two images and
 * two text views. For each id, a private AndroidExtensionsBase property does the lookup through
 * findViewByIdCached. The Activity and Fragment properties cast their receiver and reuse that
 * private property, so all three paths share one lookup.
 */
package kotlinx.android.synthetic.main.belnenex_widget_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Declared private and inline, so the lookup body is copied into the public Activity and Fragment
 * getters below and cannot be called from outside this file.
 */
private inline val AndroidExtensionsBase.belnenex_search_ll: RelativeLayout?
    get() = findViewByIdCached<RelativeLayout>(this, R.id.belnenex_search_ll)
/**
 * The cast is not checked at compile time: an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException on first read.
 */
val Activity.belnenex_search_ll: RelativeLayout?
    get() = (this as AndroidExtensionsBase).belnenex_search_ll
val Fragment.belnenex_search_ll: RelativeLayout?
    get() = (this as AndroidExtensionsBase).belnenex_search_ll
private inline val AndroidExtensionsBase.belnenex_scan: ImageView?
    get() = findViewByIdCached<ImageView>(this, R.id.belnenex_scan)
val Activity.belnenex_scan: ImageView?
    get() = (this as AndroidExtensionsBase).belnenex_scan
val Fragment.belnenex_scan: ImageView?
    get() = (this as AndroidExtensionsBase).belnenex_scan
private inline val AndroidExtensionsBase.belnenex_scan_czur_logo: ImageView?
    get() = findViewByIdCached<ImageView>(this, R.id.belnenex_scan_czur_logo)
val Activity.belnenex_scan_czur_logo: ImageView?
    get() = (this as AndroidExtensionsBase).belnenex_scan_czur_logo
val Fragment.belnenex_scan_czur_logo: ImageView?
    get() = (this as AndroidExtensionsBase).belnenex_scan_czur_logo
private inline val AndroidExtensionsBase.belnenex_scan_blank: TextView?
    get() = findViewByIdCached<TextView>(this, R.id.belnenex_scan_blank)
val Activity.belnenex_scan_blank: TextView?
    get() = (this as AndroidExtensionsBase).belnenex_scan_blank
val Fragment.belnenex_scan_blank: TextView?
    get() = (this as AndroidExtensionsBase).belnenex_scan_blank
private inline val AndroidExtensionsBase.belnenex_scan_title: TextView?
    get() = findViewByIdCached<TextView>(this, R.id.belnenex_scan_title)
val Activity.belnenex_scan_title: TextView?
    get() = (this as AndroidExtensionsBase).belnenex_scan_title
/**
 * Fragment reads follow the same rule as Activity reads: the fragment itself must implement
 * AndroidExtensionsBase.
 */
val Fragment.belnenex_scan_title: TextView?
    get() = (this as AndroidExtensionsBase).belnenex_scan_title
