/*
 * Exposes views as typed read-only properties on Activity and Fragment, each keyed by one R.id
 * constant. Every view has a trio of declarations: a private inline getter on
 * AndroidExtensionsBase that calls findViewByIdCached with that receiver and the id, plus public
 * Activity and Fragment getters that cast their receiver to AndroidExtensionsBase and reuse it.
 * Nothing here holds state, so any retention of found views rests on findViewByIdCached. A call
 * such as activity.scroll resolves to findViewByIdCached<NestedScrollView>(activity, R.id.scroll).
 */
package kotlinx.android.synthetic.main.activity_sitting_device_item

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.mirror.component.RoundProgress
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * Private, so only the two public wrappers below reach it, and inline, so its body is expanded
 * into each of them. The type argument must match the declared property type, because the getter
 * returns the call's result directly. A mismatch here fails to compile.
 */
private inline val AndroidExtensionsBase.refresh_layout: SmartRefreshLayout
  get() = findViewByIdCached<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, R.id.refresh_layout)

/**
 * The as-cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, so this getter only works on activities built on that base.
 */
public val Activity.refresh_layout: SmartRefreshLayout
  get() = (this as AndroidExtensionsBase).refresh_layout

/**
 * Same cast rule as the Activity version. A Fragment that does not implement AndroidExtensionsBase
 * throws ClassCastException on first access.
 */
public val Fragment.refresh_layout: SmartRefreshLayout
  get() = (this as AndroidExtensionsBase).refresh_layout

/**
 * Typed as ClassicsHeader rather than a generic view, so callers get that class's own API without
 * a cast.
 */
private inline val AndroidExtensionsBase.refresh_header: ClassicsHeader
  get() = findViewByIdCached<com.scwang.smartrefresh.layout.header.ClassicsHeader>(this, R.id.refresh_header)

public val Activity.refresh_header: ClassicsHeader
  get() = (this as AndroidExtensionsBase).refresh_header

public val Fragment.refresh_header: ClassicsHeader
  get() = (this as AndroidExtensionsBase).refresh_header

/**
 * Returns MediumBoldTextView, the type most text views in this file use, so text can be set
 * without a cast.
 */
private inline val AndroidExtensionsBase.refresh_header_status: MediumBoldTextView
  get() = findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.refresh_header_status)

public val Activity.refresh_header_status: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).refresh_header_status

public val Fragment.refresh_header_status: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).refresh_header_status

/**
 * Callers scrolling or restoring scroll position use this NestedScrollView directly.
 */
private inline val AndroidExtensionsBase.scroll: NestedScrollView
  get() = findViewByIdCached<androidx.core.widget.NestedScrollView>(this, R.id.scroll)

public val Activity.scroll: NestedScrollView
  get() = (this as AndroidExtensionsBase).scroll

public val Fragment.scroll: NestedScrollView
  get() = (this as AndroidExtensionsBase).scroll

/**
 * Separate from show_message_im2 further down. The two use distinct ids, so renaming either id
 * affects only its own trio.
 */
private inline val AndroidExtensionsBase.show_message_im: ImageView
  get() = findViewByIdCached<android.widget.ImageView>(this, R.id.show_message_im)

public val Activity.show_message_im: ImageView
  get() = (this as AndroidExtensionsBase).show_message_im

public val Fragment.show_message_im: ImageView
  get() = (this as AndroidExtensionsBase).show_message_im

/**
 * The layout getters here return the concrete container type, RelativeLayout, so layout-specific
 * parameters are reachable through it.
 */
private inline val AndroidExtensionsBase.sitting_home_device_rl: RelativeLayout
  get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.sitting_home_device_rl)

public val Activity.sitting_home_device_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).sitting_home_device_rl

public val Fragment.sitting_home_device_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).sitting_home_device_rl

private inline val AndroidExtensionsBase.sitting_home_circle_rl: RelativeLayout
  get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.sitting_home_circle_rl)

public val Activity.sitting_home_circle_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).sitting_home_circle_rl

public val Fragment.sitting_home_circle_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).sitting_home_circle_rl

/**
 * Returns RoundProgress, so callers can use that class's own members without a cast.
 */
private inline val AndroidExtensionsBase.socProgress: RoundProgress
  get() = findViewByIdCached<com.meldenix.cloud.ui.mirror.component.RoundProgress>(this, R.id.socProgress)

public val Activity.socProgress: RoundProgress
  get() = (this as AndroidExtensionsBase).socProgress

public val Fragment.socProgress: RoundProgress
  get() = (this as AndroidExtensionsBase).socProgress

/**
 * Both Activity and Fragment receivers route through this single inline getter, so changing the id
 * or type here updates both.
 */
private inline val AndroidExtensionsBase.socProgress_name: MediumBoldTextView
  get() = findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.socProgress_name)

public val Activity.socProgress_name: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).socProgress_name

public val Fragment.socProgress_name: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).socProgress_name

private inline val AndroidExtensionsBase.sitting_home_time: MediumBoldTextView
  get() = findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.sitting_home_time)

public val Activity.sitting_home_time: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).sitting_home_time

public val Fragment.sitting_home_time: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).sitting_home_time

/**
 * Declared as plain View, so callers only get the View API. Anything more specific needs an
 * explicit cast at the call site.
 */
private inline val AndroidExtensionsBase.jing_circle_small_left: View
  get() = findViewByIdCached<android.view.View>(this, R.id.jing_circle_small_left)

public val Activity.jing_circle_small_left: View
  get() = (this as AndroidExtensionsBase).jing_circle_small_left

public val Fragment.jing_circle_small_left: View
  get() = (this as AndroidExtensionsBase).jing_circle_small_left

/**
 * Pairs with jing_circle_small_left and has the same plain View typing.
 */
private inline val AndroidExtensionsBase.jing_circle_small_right: View
  get() = findViewByIdCached<android.view.View>(this, R.id.jing_circle_small_right)

public val Activity.jing_circle_small_right: View
  get() = (this as AndroidExtensionsBase).jing_circle_small_right

public val Fragment.jing_circle_small_right: View
  get() = (this as AndroidExtensionsBase).jing_circle_small_right

/**
 * The name ends in ll, but the declared type is RelativeLayout. Callers must treat it as a
 * RelativeLayout, as the code states.
 */
private inline val AndroidExtensionsBase.sitting_home_title_ll: RelativeLayout
  get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.sitting_home_title_ll)

public val Activity.sitting_home_title_ll: RelativeLayout
  get() = (this as AndroidExtensionsBase).sitting_home_title_ll

public val Fragment.sitting_home_title_ll: RelativeLayout
  get() = (this as AndroidExtensionsBase).sitting_home_title_ll

private inline val AndroidExtensionsBase.sitting_home_state_img: ImageView
  get() = findViewByIdCached<android.widget.ImageView>(this, R.id.sitting_home_state_img)

public val Activity.sitting_home_state_img: ImageView
  get() = (this as AndroidExtensionsBase).sitting_home_state_img

public val Fragment.sitting_home_state_img: ImageView
  get() = (this as AndroidExtensionsBase).sitting_home_state_img

/**
 * This text view and sitting_home_state_img above are independent lookups. Updating one does not
 * touch the other.
 */
private inline val AndroidExtensionsBase.sitting_home_state_tv: MediumBoldTextView
  get() = findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.sitting_home_state_tv)

public val Activity.sitting_home_state_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).sitting_home_state_tv

public val Fragment.sitting_home_state_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).sitting_home_state_tv

private inline val AndroidExtensionsBase.sitting_home_device_name: MediumBoldTextView
  get() = findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.sitting_home_device_name)

public val Activity.sitting_home_device_name: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).sitting_home_device_name

public val Fragment.sitting_home_device_name: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).sitting_home_device_name

/**
 * Typed LinearLayout, the only LinearLayout property in this file.
 */
private inline val AndroidExtensionsBase.sitting_home_share_ll: LinearLayout
  get() = findViewByIdCached<android.widget.LinearLayout>(this, R.id.sitting_home_share_ll)

public val Activity.sitting_home_share_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).sitting_home_share_ll

public val Fragment.sitting_home_share_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).sitting_home_share_ll

/**
 * Returns the container as RelativeLayout. Showing or hiding it goes through the standard View
 * visibility API on this result.
 */
private inline val AndroidExtensionsBase.loading_rl: RelativeLayout
  get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.loading_rl)

public val Activity.loading_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).loading_rl

public val Fragment.loading_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).loading_rl

private inline val AndroidExtensionsBase.loading_img: ImageView
  get() = findViewByIdCached<android.widget.ImageView>(this, R.id.loading_img)

public val Activity.loading_img: ImageView
  get() = (this as AndroidExtensionsBase).loading_img

public val Fragment.loading_img: ImageView
  get() = (this as AndroidExtensionsBase).loading_img

/**
 * A distinct id from show_message_im, with the same ImageView typing.
 */
private inline val AndroidExtensionsBase.show_message_im2: ImageView
  get() = findViewByIdCached<android.widget.ImageView>(this, R.id.show_message_im2)

public val Activity.show_message_im2: ImageView
  get() = (this as AndroidExtensionsBase).show_message_im2

public val Fragment.show_message_im2: ImageView
  get() = (this as AndroidExtensionsBase).show_message_im2

/**
 * Another plain View property, so no widget-specific methods are reachable without casting.
 */
private inline val AndroidExtensionsBase.sitting_home_device_sensitivity: View
  get() = findViewByIdCached<android.view.View>(this, R.id.sitting_home_device_sensitivity)

public val Activity.sitting_home_device_sensitivity: View
  get() = (this as AndroidExtensionsBase).sitting_home_device_sensitivity

public val Fragment.sitting_home_device_sensitivity: View
  get() = (this as AndroidExtensionsBase).sitting_home_device_sensitivity

/**
 * Same plain View typing as sitting_home_device_sensitivity. Click handling through the View API
 * needs no cast.
 */
private inline val AndroidExtensionsBase.sitting_home_device_setting: View
  get() = findViewByIdCached<android.view.View>(this, R.id.sitting_home_device_setting)

public val Activity.sitting_home_device_setting: View
  get() = (this as AndroidExtensionsBase).sitting_home_device_setting

public val Fragment.sitting_home_device_setting: View
  get() = (this as AndroidExtensionsBase).sitting_home_device_setting

/**
 * Like loading_rl, this is a RelativeLayout container looked up by its own id.
 */
private inline val AndroidExtensionsBase.sitting_home_unbind_rl: RelativeLayout
  get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.sitting_home_unbind_rl)

public val Activity.sitting_home_unbind_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).sitting_home_unbind_rl

public val Fragment.sitting_home_unbind_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).sitting_home_unbind_rl

/**
 * Typed as TextView rather than MediumBoldTextView. Any code expecting the bold subclass must cast
 * it, or change this type argument and the declared type together.
 */
private inline val AndroidExtensionsBase.setting_home_unbind_tv: TextView
  get() = findViewByIdCached<android.widget.TextView>(this, R.id.setting_home_unbind_tv)

public val Activity.setting_home_unbind_tv: TextView
  get() = (this as AndroidExtensionsBase).setting_home_unbind_tv

/**
 * Last of the Fragment wrappers. Like every Fragment getter here, it depends on the Fragment
 * implementing AndroidExtensionsBase.
 */
public val Fragment.setting_home_unbind_tv: TextView
  get() = (this as AndroidExtensionsBase).setting_home_unbind_tv
