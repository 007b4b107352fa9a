/*
 * Gives Activity and Fragment receivers typed, nullable properties for the landscape top-bar
 * layout's child views. Every view id follows the same three-property pattern. A private inline
 * getter on AndroidExtensionsBase does the lookup through findViewByIdCached, and public Activity
 * and Fragment getters cast their receiver to AndroidExtensionsBase and read that private getter.
 * Any Activity or Fragment that uses these properties must therefore also implement
 * AndroidExtensionsBase. The result type comes only from the type argument given at each lookup.
 */
package kotlinx.android.synthetic.main.starry_layout_top_bar_land

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this getter is private and inline, its body is copied into the two public getters below,
 * so it adds no call at runtime and callers cannot reach the AndroidExtensionsBase form directly.
 * The receiver is passed explicitly to findViewByIdCached together with the id.
 */
private inline val AndroidExtensionsBase.`user_top_bar`: RelativeLayout?
  get() = findViewByIdCached<RelativeLayout>(this, R.id.user_top_bar)

/**
 * The as cast is not checked at compile time. An Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException here instead of returning null, so null can come
 * back only from the lookup itself.
 */
val Activity.`user_top_bar`: RelativeLayout?
  get() = (this as AndroidExtensionsBase).`user_top_bar`

/**
 * The same cast rule applies as in the Activity form: reading this from a Fragment that does not
 * implement AndroidExtensionsBase fails with ClassCastException.
 */
val Fragment.`user_top_bar`: RelativeLayout?
  get() = (this as AndroidExtensionsBase).`user_top_bar`

private inline val AndroidExtensionsBase.`user_back_btn`: ImageView?
  get() = findViewByIdCached<ImageView>(this, R.id.user_back_btn)

val Activity.`user_back_btn`: ImageView?
  get() = (this as AndroidExtensionsBase).`user_back_btn`

val Fragment.`user_back_btn`: ImageView?
  get() = (this as AndroidExtensionsBase).`user_back_btn`

private inline val AndroidExtensionsBase.`user_back_btn_bg`: ImageView?
  get() = findViewByIdCached<ImageView>(this, R.id.user_back_btn_bg)

val Activity.`user_back_btn_bg`: ImageView?
  get() = (this as AndroidExtensionsBase).`user_back_btn_bg`

val Fragment.`user_back_btn_bg`: ImageView?
  get() = (this as AndroidExtensionsBase).`user_back_btn_bg`

private inline val AndroidExtensionsBase.`user_title_icon`: ImageView?
  get() = findViewByIdCached<ImageView>(this, R.id.user_title_icon)

val Activity.`user_title_icon`: ImageView?
  get() = (this as AndroidExtensionsBase).`user_title_icon`

val Fragment.`user_title_icon`: ImageView?
  get() = (this as AndroidExtensionsBase).`user_title_icon`

/**
 * The type argument here is the app's MediumBoldTextView, so callers receive that subclass without
 * casting it themselves.
 */
private inline val AndroidExtensionsBase.`user_title`: MediumBoldTextView?
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.user_title)

val Activity.`user_title`: MediumBoldTextView?
  get() = (this as AndroidExtensionsBase).`user_title`

val Fragment.`user_title`: MediumBoldTextView?
  get() = (this as AndroidExtensionsBase).`user_title`

private inline val AndroidExtensionsBase.`user_add_btn`: ImageView?
  get() = findViewByIdCached<ImageView>(this, R.id.user_add_btn)

val Activity.`user_add_btn`: ImageView?
  get() = (this as AndroidExtensionsBase).`user_add_btn`

val Fragment.`user_add_btn`: ImageView?
  get() = (this as AndroidExtensionsBase).`user_add_btn`

private inline val AndroidExtensionsBase.`user_more_btn`: ImageView?
  get() = findViewByIdCached<ImageView>(this, R.id.user_more_btn)

val Activity.`user_more_btn`: ImageView?
  get() = (this as AndroidExtensionsBase).`user_more_btn`

val Fragment.`user_more_btn`: ImageView?
  get() = (this as AndroidExtensionsBase).`user_more_btn`

private inline val AndroidExtensionsBase.`user_detail_btn`: TextView?
  get() = findViewByIdCached<TextView>(this, R.id.user_detail_btn)

val Activity.`user_detail_btn`: TextView?
  get() = (this as AndroidExtensionsBase).`user_detail_btn`

val Fragment.`user_detail_btn`: TextView?
  get() = (this as AndroidExtensionsBase).`user_detail_btn`

private inline val AndroidExtensionsBase.`user_done_btn`: TextView?
  get() = findViewByIdCached<TextView>(this, R.id.user_done_btn)

val Activity.`user_done_btn`: TextView?
  get() = (this as AndroidExtensionsBase).`user_done_btn`

val Fragment.`user_done_btn`: TextView?
  get() = (this as AndroidExtensionsBase).`user_done_btn`

private inline val AndroidExtensionsBase.`user_delete_btn`: TextView?
  get() = findViewByIdCached<TextView>(this, R.id.user_delete_btn)

val Activity.`user_delete_btn`: TextView?
  get() = (this as AndroidExtensionsBase).`user_delete_btn`

val Fragment.`user_delete_btn`: TextView?
  get() = (this as AndroidExtensionsBase).`user_delete_btn`

private inline val AndroidExtensionsBase.`user_top_btn_detail`: ImageView?
  get() = findViewByIdCached<ImageView>(this, R.id.user_top_btn_detail)

val Activity.`user_top_btn_detail`: ImageView?
  get() = (this as AndroidExtensionsBase).`user_top_btn_detail`

/**
 * Like every public property in this file, this one is nullable, so callers must handle a view
 * that is not found, for instance with a safe call such as
 * user_top_btn_detail?.setOnClickListener.
 */
val Fragment.`user_top_btn_detail`: ImageView?
  get() = (this as AndroidExtensionsBase).`user_top_btn_detail`
