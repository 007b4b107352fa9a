/*
 * Gives Activity and Fragment code typed properties for the widgets of the starry_activity_callin
 * layout: a plain View call_bg, a HeadImageView icon, four TextView fields, two setting rows each
 * built from a LinearLayout, an ImageView and a TextView, two MediumBoldTextView views and two
 * ImageView buttons. Each getter casts its receiver to AndroidExtensionsBase and calls
 * findViewByIdCached with the widget's R.id, so a receiver that does not implement
 * AndroidExtensionsBase throws ClassCastException on access. The private
 * AndroidExtensionsBase-receiver form of each property performs the same lookup and is visible
 * only within this file.
 */
package kotlinx.android.synthetic.main.starry_activity_callin

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Typed as plain View, so callers get only the View API from call_bg without a further cast.
 */
private val AndroidExtensionsBase.`call_bg`: View
  get() = this.findViewByIdCached(this, R.id.`call_bg`)

/**
 * Each read repeats the findViewByIdCached call, so code that sets several attributes in a row can
 * hold the result in a local instead of reading the property again.
 */
val Activity.`call_bg`: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`call_bg`)
  }

/**
 * The cast targets the Fragment object itself, not its host Activity, so the Fragment subclass
 * must implement AndroidExtensionsBase.
 */
val Fragment.`call_bg`: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`call_bg`)
  }

/**
 * HeadImageView comes from the meeting widget package, so its own methods are available on the
 * result directly; the layout must use that class under callin_icon.
 */
private val AndroidExtensionsBase.`callin_icon`: HeadImageView
  get() = this.findViewByIdCached(this, R.id.`callin_icon`)

val Activity.`callin_icon`: HeadImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_icon`)
  }

val Fragment.`callin_icon`: HeadImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_icon`)
  }

/**
 * callin_username, callin_mobile, callin_welcome and callin_title are four separate ids of plain
 * TextView; each getter names its R.id field explicitly, so renaming an id in the layout stops
 * this file from compiling until the reference matches.
 */
private val AndroidExtensionsBase.`callin_username`: TextView
  get() = this.findViewByIdCached(this, R.id.`callin_username`)

val Activity.`callin_username`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_username`)
  }

val Fragment.`callin_username`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_username`)
  }

private val AndroidExtensionsBase.`callin_mobile`: TextView
  get() = this.findViewByIdCached(this, R.id.`callin_mobile`)

val Activity.`callin_mobile`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_mobile`)
  }

val Fragment.`callin_mobile`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_mobile`)
  }

private val AndroidExtensionsBase.`callin_welcome`: TextView
  get() = this.findViewByIdCached(this, R.id.`callin_welcome`)

val Activity.`callin_welcome`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_welcome`)
  }

val Fragment.`callin_welcome`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_welcome`)
  }

private val AndroidExtensionsBase.`callin_title`: TextView
  get() = this.findViewByIdCached(this, R.id.`callin_title`)

val Activity.`callin_title`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_title`)
  }

val Fragment.`callin_title`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_title`)
  }

/**
 * callin_setting_cam, its _check ImageView and its _tv TextView are three independent lookups;
 * nothing here ties them together, so callers that change one row must fetch each part separately.
 */
private val AndroidExtensionsBase.`callin_setting_cam`: LinearLayout
  get() = this.findViewByIdCached(this, R.id.`callin_setting_cam`)

val Activity.`callin_setting_cam`: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_setting_cam`)
  }

val Fragment.`callin_setting_cam`: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_setting_cam`)
  }

private val AndroidExtensionsBase.`callin_setting_cam_check`: ImageView
  get() = this.findViewByIdCached(this, R.id.`callin_setting_cam_check`)

val Activity.`callin_setting_cam_check`: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_setting_cam_check`)
  }

val Fragment.`callin_setting_cam_check`: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_setting_cam_check`)
  }

private val AndroidExtensionsBase.`callin_setting_cam_tv`: TextView
  get() = this.findViewByIdCached(this, R.id.`callin_setting_cam_tv`)

val Activity.`callin_setting_cam_tv`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_setting_cam_tv`)
  }

val Fragment.`callin_setting_cam_tv`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_setting_cam_tv`)
  }

/**
 * The mic row mirrors the cam row with the same three types; changing a widget class in one row of
 * the layout does not change the other row's properties.
 */
private val AndroidExtensionsBase.`callin_setting_mic`: LinearLayout
  get() = this.findViewByIdCached(this, R.id.`callin_setting_mic`)

val Activity.`callin_setting_mic`: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_setting_mic`)
  }

val Fragment.`callin_setting_mic`: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_setting_mic`)
  }

private val AndroidExtensionsBase.`callin_setting_mic_check`: ImageView
  get() = this.findViewByIdCached(this, R.id.`callin_setting_mic_check`)

val Activity.`callin_setting_mic_check`: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_setting_mic_check`)
  }

val Fragment.`callin_setting_mic_check`: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_setting_mic_check`)
  }

private val AndroidExtensionsBase.`callin_setting_mic_tv`: TextView
  get() = this.findViewByIdCached(this, R.id.`callin_setting_mic_tv`)

val Activity.`callin_setting_mic_tv`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_setting_mic_tv`)
  }

val Fragment.`callin_setting_mic_tv`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_setting_mic_tv`)
  }

/**
 * call_out_btn and call_in_btn are both ImageView, so the property type does not distinguish them;
 * only the id does.
 */
private val AndroidExtensionsBase.`call_out_btn`: ImageView
  get() = this.findViewByIdCached(this, R.id.`call_out_btn`)

val Activity.`call_out_btn`: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`call_out_btn`)
  }

val Fragment.`call_out_btn`: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`call_out_btn`)
  }

/**
 * callin_later and callin_join use MediumBoldTextView, the same type the circle item layout uses
 * for its value and title.
 */
private val AndroidExtensionsBase.`callin_later`: MediumBoldTextView
  get() = this.findViewByIdCached(this, R.id.`callin_later`)

val Activity.`callin_later`: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_later`)
  }

val Fragment.`callin_later`: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_later`)
  }

private val AndroidExtensionsBase.`callin_join`: MediumBoldTextView
  get() = this.findViewByIdCached(this, R.id.`callin_join`)

val Activity.`callin_join`: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_join`)
  }

val Fragment.`callin_join`: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`callin_join`)
  }

/**
 * This lookup and call_out_btn's differ only in the id passed, so swapping the two ids in the
 * layout would swap what callers receive without any type error.
 */
private val AndroidExtensionsBase.`call_in_btn`: ImageView
  get() = this.findViewByIdCached(this, R.id.`call_in_btn`)

val Activity.`call_in_btn`: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`call_in_btn`)
  }

val Fragment.`call_in_btn`: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`call_in_btn`)
  }
