/*
 * Provides typed properties for the views of the about screen, so Activity and Fragment code can
 * read each view by name. Each view has three getters: a private one on AndroidExtensionsBase and
 * public inline ones on Activity and Fragment. The public getters cast the receiver to
 * AndroidExtensionsBase and call findViewByIdCached with the receiver as owner and the view's id.
 * The cast throws ClassCastException if the activity or fragment does not implement that
 * interface. The declared property type fixes the generic T, so the view in the layout must be of
 * that type.
 */
package kotlinx.android.synthetic.main.activity_about

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Performs the same lookup as the public getters, but its receiver is already typed as
 * AndroidExtensionsBase, so no cast is needed.
 */
private val AndroidExtensionsBase.about_back_btn: ImageView
    get() = findViewByIdCached(this, R.id.about_back_btn)

/**
 * Because the getter is inline, the cast and the lookup are copied into every place that reads the
 * property.
 */
val Activity.about_back_btn: ImageView 
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.about_back_btn)

/**
 * Follows the same pattern, passing the Fragment itself as owner rather than its hosting activity.
 */
val Fragment.about_back_btn: ImageView 
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.about_back_btn)

private val AndroidExtensionsBase.about_title: TextView
    get() = findViewByIdCached(this, R.id.about_title)

val Activity.about_title: TextView 
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.about_title)

val Fragment.about_title: TextView 
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.about_title)

private val AndroidExtensionsBase.czur_icon: ImageView
    get() = findViewByIdCached(this, R.id.czur_icon)

val Activity.czur_icon: ImageView 
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.czur_icon)

val Fragment.czur_icon: ImageView 
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.czur_icon)

private val AndroidExtensionsBase.app_version: TextView
    get() = findViewByIdCached(this, R.id.app_version)

val Activity.app_version: TextView 
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.app_version)

val Fragment.app_version: TextView 
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.app_version)

/**
 * The layout accessors follow the same pattern. If the view in the layout is of a different type,
 * reading the property throws ClassCastException.
 */
private val AndroidExtensionsBase.user_about_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.user_about_ll)

val Activity.user_about_ll: LinearLayout 
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.user_about_ll)

val Fragment.user_about_ll: LinearLayout 
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.user_about_ll)

private val AndroidExtensionsBase.user_about_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.user_about_rl)

val Activity.user_about_rl: RelativeLayout 
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.user_about_rl)

val Fragment.user_about_rl: RelativeLayout 
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.user_about_rl)

/**
 * Typed as TextView, so any TextView subclass in the layout, such as a Button, passes the cast.
 */
private val AndroidExtensionsBase.about_update_btn: TextView
    get() = findViewByIdCached(this, R.id.about_update_btn)

val Activity.about_update_btn: TextView 
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.about_update_btn)

val Fragment.about_update_btn: TextView 
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.about_update_btn)

private val AndroidExtensionsBase.about_new_version_tv: TextView
    get() = findViewByIdCached(this, R.id.about_new_version_tv)

val Activity.about_new_version_tv: TextView 
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.about_new_version_tv)

val Fragment.about_new_version_tv: TextView 
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.about_new_version_tv)

private val AndroidExtensionsBase.user_about_right_arrow: ImageView
    get() = findViewByIdCached(this, R.id.user_about_right_arrow)

val Activity.user_about_right_arrow: ImageView 
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.user_about_right_arrow)

val Fragment.user_about_right_arrow: ImageView 
    /**
     * Reading this from a Fragment that does not implement AndroidExtensionsBase fails at the
     * cast, before any lookup runs.
     */
    inline get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.user_about_right_arrow)
