/*
 * Exposes views from the sitting-position menu layout as typed properties on any Activity or
 * Fragment. Each view has three properties: a private inline getter on AndroidExtensionsBase that
 * calls findViewByIdCached with the view's R.id, and public Activity and Fragment getters that
 * cast the receiver to AndroidExtensionsBase and delegate to it. Every public getter therefore
 * needs its receiver to implement AndroidExtensionsBase. The views are a remind switch, three
 * sensitivity rows with their ImageViews, a record row and volume controls.
 */
@file:JvmName("ActivityRecordSittingPositionMenuKt")

package kotlinx.android.synthetic.main.activity_record_sitting_position_menu

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.progressbar.AuraMateProgressBar
import com.github.iielse.switchbutton.SwitchView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because the getter is inline, its body is copied into both public getters, so the id passed to
 * findViewByIdCached is stated only here. The type argument must match the view the layout holds
 * at that id.
 */
private inline val AndroidExtensionsBase.sitting_position_menu_remind_switch_btn: SwitchView
    get() = findViewByIdCached<SwitchView>(this, R.id.sitting_position_menu_remind_switch_btn)

/**
 * The as cast is checked at runtime, so an Activity that does not implement AndroidExtensionsBase
 * throws ClassCastException here instead of returning a view.
 */
public val Activity.sitting_position_menu_remind_switch_btn: SwitchView
    get() = (this as AndroidExtensionsBase).sitting_position_menu_remind_switch_btn

/**
 * Same rule as the Activity form: the Fragment itself must implement AndroidExtensionsBase, or the
 * cast throws ClassCastException.
 */
public val Fragment.sitting_position_menu_remind_switch_btn: SwitchView
    get() = (this as AndroidExtensionsBase).sitting_position_menu_remind_switch_btn

/**
 * This container is typed as LinearLayout, while the sensitivity rows below are RelativeLayout.
 * Changing the element in the layout means changing this type and both public getters together.
 */
private inline val AndroidExtensionsBase.sitting_position_menu_sensitivity_rl: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.sitting_position_menu_sensitivity_rl)

public val Activity.sitting_position_menu_sensitivity_rl: LinearLayout
    get() = (this as AndroidExtensionsBase).sitting_position_menu_sensitivity_rl

public val Fragment.sitting_position_menu_sensitivity_rl: LinearLayout
    get() = (this as AndroidExtensionsBase).sitting_position_menu_sensitivity_rl

/**
 * The high, sensitivity_middel and low rows each pair a RelativeLayout with an ImageView, so each
 * level is reached through two ids.
 */
private inline val AndroidExtensionsBase.sensitivity_high_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.sensitivity_high_rl)

public val Activity.sensitivity_high_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).sensitivity_high_rl

public val Fragment.sensitivity_high_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).sensitivity_high_rl

/**
 * This ImageView is looked up apart from sensitivity_high_rl, so callers that change it do not go
 * through the row.
 */
private inline val AndroidExtensionsBase.sensitivity_high_right: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.sensitivity_high_right)

public val Activity.sensitivity_high_right: ImageView
    get() = (this as AndroidExtensionsBase).sensitivity_high_right

public val Fragment.sensitivity_high_right: ImageView
    get() = (this as AndroidExtensionsBase).sensitivity_high_right

/**
 * The property name must keep the same spelling as R.id.sensitivity_middel_rl, because the getter
 * names the id directly.
 */
private inline val AndroidExtensionsBase.sensitivity_middel_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.sensitivity_middel_rl)

public val Activity.sensitivity_middel_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).sensitivity_middel_rl

public val Fragment.sensitivity_middel_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).sensitivity_middel_rl

private inline val AndroidExtensionsBase.sensitivity_middle_right: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.sensitivity_middle_right)

public val Activity.sensitivity_middle_right: ImageView
    get() = (this as AndroidExtensionsBase).sensitivity_middle_right

public val Fragment.sensitivity_middle_right: ImageView
    get() = (this as AndroidExtensionsBase).sensitivity_middle_right

private inline val AndroidExtensionsBase.sensitivity_low_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.sensitivity_low_rl)

public val Activity.sensitivity_low_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).sensitivity_low_rl

public val Fragment.sensitivity_low_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).sensitivity_low_rl

private inline val AndroidExtensionsBase.sensitivity_low_right: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.sensitivity_low_right)

public val Activity.sensitivity_low_right: ImageView
    get() = (this as AndroidExtensionsBase).sensitivity_low_right

public val Fragment.sensitivity_low_right: ImageView
    get() = (this as AndroidExtensionsBase).sensitivity_low_right

/**
 * The record row is a RelativeLayout with its own id, separate from the sensitivity and volume
 * groups.
 */
private inline val AndroidExtensionsBase.sitting_position_menu_record_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.sitting_position_menu_record_rl)

public val Activity.sitting_position_menu_record_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).sitting_position_menu_record_rl

public val Fragment.sitting_position_menu_record_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).sitting_position_menu_record_rl

/**
 * The volume group is volume_rl, vol_minus, vol_tv, vol_plus, vol_ll and vol_progress, each found
 * by its own id.
 */
private inline val AndroidExtensionsBase.volume_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.volume_rl)

public val Activity.volume_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).volume_rl

public val Fragment.volume_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).volume_rl

private inline val AndroidExtensionsBase.vol_minus: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.vol_minus)

public val Activity.vol_minus: ImageView
    get() = (this as AndroidExtensionsBase).vol_minus

public val Fragment.vol_minus: ImageView
    get() = (this as AndroidExtensionsBase).vol_minus

/**
 * vol_tv is a plain TextView, so any number it shows is set by callers and not by this getter.
 */
private inline val AndroidExtensionsBase.vol_tv: TextView
    get() = findViewByIdCached<TextView>(this, R.id.vol_tv)

public val Activity.vol_tv: TextView
    get() = (this as AndroidExtensionsBase).vol_tv

public val Fragment.vol_tv: TextView
    get() = (this as AndroidExtensionsBase).vol_tv

private inline val AndroidExtensionsBase.vol_plus: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.vol_plus)

public val Activity.vol_plus: ImageView
    get() = (this as AndroidExtensionsBase).vol_plus

public val Fragment.vol_plus: ImageView
    get() = (this as AndroidExtensionsBase).vol_plus

private inline val AndroidExtensionsBase.vol_ll: LinearLayout
    get() = findViewByIdCached<LinearLayout>(this, R.id.vol_ll)

public val Activity.vol_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).vol_ll

public val Fragment.vol_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).vol_ll

/**
 * The type argument is the app's own AuraMateProgressBar, so the view at vol_progress must be that
 * class.
 */
private inline val AndroidExtensionsBase.vol_progress: AuraMateProgressBar
    get() = findViewByIdCached<AuraMateProgressBar>(this, R.id.vol_progress)

public val Activity.vol_progress: AuraMateProgressBar
    get() = (this as AndroidExtensionsBase).vol_progress

/**
 * Like the other Fragment getters, this one casts the Fragment, not a host Activity, to
 * AndroidExtensionsBase.
 */
public val Fragment.vol_progress: AuraMateProgressBar
    get() = (this as AndroidExtensionsBase).vol_progress
