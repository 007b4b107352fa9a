/*
 * Exposes the password-join popup's widgets as typed properties on both Activity and Fragment
 * receivers. Each widget has a private inline getter on AndroidExtensionsBase that passes the
 * receiver and an id to findViewByIdCached. Each widget also has public Activity and Fragment
 * getters that cast the receiver to AndroidExtensionsBase and call that private getter, so the
 * lookup code sits in one place per widget. Reads can happen in any order, but each one needs the
 * receiver to implement AndroidExtensionsBase and its view tree to already hold the id.
 */
package kotlinx.android.synthetic.main.starry_meet_join_pwd_popup

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this getter is private and inline, it is not visible outside the file, and its body is
 * copied into the two public getters below at compile time.
 */
private inline val AndroidExtensionsBase.starry_meet_title_rl: RelativeLayout
  get() = findViewByIdCached(this, R.id.starry_meet_title_rl)

/**
 * The cast is unchecked, so it throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase.
 */
val Activity.starry_meet_title_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).starry_meet_title_rl

/**
 * This uses the same cast as the Activity variant, so a Fragment that is not an
 * AndroidExtensionsBase fails on every read.
 */
val Fragment.starry_meet_title_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).starry_meet_title_rl

/**
 * The id comes from com.lihang.R rather than the imported com.meldenix.cloud.R, unlike most fields
 * here.
 */
private inline val AndroidExtensionsBase.title: MediumBoldTextView
  get() = findViewByIdCached(this, com.lihang.R.id.title)

val Activity.title: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).title

val Fragment.title: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).title

private inline val AndroidExtensionsBase.meet_red_point: ImageView
  get() = findViewByIdCached(this, R.id.meet_red_point)

val Activity.meet_red_point: ImageView
  get() = (this as AndroidExtensionsBase).meet_red_point

val Fragment.meet_red_point: ImageView
  get() = (this as AndroidExtensionsBase).meet_red_point

private inline val AndroidExtensionsBase.meet_red_point123: ImageView
  get() = findViewByIdCached(this, R.id.meet_red_point123)

val Activity.meet_red_point123: ImageView
  get() = (this as AndroidExtensionsBase).meet_red_point123

val Fragment.meet_red_point123: ImageView
  get() = (this as AndroidExtensionsBase).meet_red_point123

/**
 * Like title, message takes its id from com.lihang.R instead of the imported R.
 */
private inline val AndroidExtensionsBase.message: TextView
  get() = findViewByIdCached(this, com.lihang.R.id.message)

val Activity.message: TextView
  get() = (this as AndroidExtensionsBase).message

val Fragment.message: TextView
  get() = (this as AndroidExtensionsBase).message

private inline val AndroidExtensionsBase.starry_meet_input_rl: RelativeLayout
  get() = findViewByIdCached(this, R.id.starry_meet_input_rl)

val Activity.starry_meet_input_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).starry_meet_input_rl

val Fragment.starry_meet_input_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).starry_meet_input_rl

private inline val AndroidExtensionsBase.starry_meet_input_rl11: RelativeLayout
  get() = findViewByIdCached(this, R.id.starry_meet_input_rl11)

val Activity.starry_meet_input_rl11: RelativeLayout
  get() = (this as AndroidExtensionsBase).starry_meet_input_rl11

val Fragment.starry_meet_input_rl11: RelativeLayout
  get() = (this as AndroidExtensionsBase).starry_meet_input_rl11

/**
 * The field is typed as EditText, so callers can read or set the typed text directly without a
 * cast of their own.
 */
private inline val AndroidExtensionsBase.starry_meet_edit_et: EditText
  get() = findViewByIdCached(this, R.id.starry_meet_edit_et)

val Activity.starry_meet_edit_et: EditText
  get() = (this as AndroidExtensionsBase).starry_meet_edit_et

val Fragment.starry_meet_edit_et: EditText
  get() = (this as AndroidExtensionsBase).starry_meet_edit_et

private inline val AndroidExtensionsBase.starry_meet_del_iv: ImageView
  get() = findViewByIdCached(this, R.id.starry_meet_del_iv)

val Activity.starry_meet_del_iv: ImageView
  get() = (this as AndroidExtensionsBase).starry_meet_del_iv

val Fragment.starry_meet_del_iv: ImageView
  get() = (this as AndroidExtensionsBase).starry_meet_del_iv

private inline val AndroidExtensionsBase.starry_pwd_show: ImageView
  get() = findViewByIdCached(this, R.id.starry_pwd_show)

val Activity.starry_pwd_show: ImageView
  get() = (this as AndroidExtensionsBase).starry_pwd_show

val Fragment.starry_pwd_show: ImageView
  get() = (this as AndroidExtensionsBase).starry_pwd_show

/**
 * Unlike View.btn_ll in the join-code popup package, this property resolves on an Activity or
 * Fragment, though its id comes from com.meldenix.cloud.R as it does there.
 */
private inline val AndroidExtensionsBase.btn_ll: LinearLayout
  get() = findViewByIdCached(this, R.id.btn_ll)

val Activity.btn_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).btn_ll

val Fragment.btn_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).btn_ll

private inline val AndroidExtensionsBase.negative_button: MediumBoldTextView
  get() = findViewByIdCached(this, R.id.negative_button)

val Activity.negative_button: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).negative_button

val Fragment.negative_button: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).negative_button

/**
 * Every widget in this file follows the same three-getter shape. Adding a widget therefore means
 * adding one private AndroidExtensionsBase getter plus matching Activity and Fragment getters that
 * cast and delegate to it.
 */
private inline val AndroidExtensionsBase.positive_button: MediumBoldTextView
  get() = findViewByIdCached(this, R.id.positive_button)

val Activity.positive_button: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).positive_button

val Fragment.positive_button: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).positive_button
