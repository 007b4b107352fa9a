/*
 * Exposes each view of the sitting-light layout as an extension property on Activity and Fragment,
 * resolved by its R.id. Each view has a private inline getter on AndroidExtensionsBase that calls
 * findViewByIdCached with the expected type, plus an Activity getter and a Fragment getter that
 * cast the receiver and delegate to it. The owner must implement that interface, and callers must
 * handle a null view.
 */
package kotlinx.android.synthetic.main.activity_sitting_light

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.seekbar.BubbleSeekBarSitting
import com.github.iielse.switchbutton.SwitchView
import com.kanyun.kace.AndroidExtensionsBase

// Views are looked up through the owner's view cache; Activity and Fragment owners must implement AndroidExtensionsBase.
private inline val AndroidExtensionsBase.rl_tool_bar_switch: RelativeLayout?
  get() = findViewByIdCached<RelativeLayout>(this, R.id.rl_tool_bar_switch)

/**
 * This is a hard cast: an Activity that does not implement AndroidExtensionsBase makes this getter
 * throw ClassCastException instead of returning null.
 */
public val Activity.rl_tool_bar_switch: RelativeLayout?
  get() = (this as AndroidExtensionsBase).rl_tool_bar_switch

/**
 * Fragments follow the same rule, since the cast throws unless the Fragment implements
 * AndroidExtensionsBase; a null result still has to be handled by the caller.
 */
public val Fragment.rl_tool_bar_switch: RelativeLayout?
  get() = (this as AndroidExtensionsBase).rl_tool_bar_switch

private inline val AndroidExtensionsBase.sitting_happy_time_switch_title: MediumBoldTextView?
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.sitting_happy_time_switch_title)

public val Activity.sitting_happy_time_switch_title: MediumBoldTextView?
  get() = (this as AndroidExtensionsBase).sitting_happy_time_switch_title

public val Fragment.sitting_happy_time_switch_title: MediumBoldTextView?
  get() = (this as AndroidExtensionsBase).sitting_happy_time_switch_title

/**
 * The type argument must match the class the layout declares for this id, and the compiler cannot
 * check that pairing.
 */
private inline val AndroidExtensionsBase.sitting_happy_time_switch: SwitchView?
  get() = findViewByIdCached<SwitchView>(this, R.id.sitting_happy_time_switch)

public val Activity.sitting_happy_time_switch: SwitchView?
  get() = (this as AndroidExtensionsBase).sitting_happy_time_switch

public val Fragment.sitting_happy_time_switch: SwitchView?
  get() = (this as AndroidExtensionsBase).sitting_happy_time_switch

private inline val AndroidExtensionsBase.light_progress_ll: LinearLayout?
  get() = findViewByIdCached<LinearLayout>(this, R.id.light_progress_ll)

public val Activity.light_progress_ll: LinearLayout?
  get() = (this as AndroidExtensionsBase).light_progress_ll

public val Fragment.light_progress_ll: LinearLayout?
  get() = (this as AndroidExtensionsBase).light_progress_ll

private inline val AndroidExtensionsBase.sitting_home_minus_btn: ImageView?
  get() = findViewByIdCached<ImageView>(this, R.id.sitting_home_minus_btn)

public val Activity.sitting_home_minus_btn: ImageView?
  get() = (this as AndroidExtensionsBase).sitting_home_minus_btn

public val Fragment.sitting_home_minus_btn: ImageView?
  get() = (this as AndroidExtensionsBase).sitting_home_minus_btn

private inline val AndroidExtensionsBase.sitting_home_plus_btn: ImageView?
  get() = findViewByIdCached<ImageView>(this, R.id.sitting_home_plus_btn)

public val Activity.sitting_home_plus_btn: ImageView?
  get() = (this as AndroidExtensionsBase).sitting_home_plus_btn

public val Fragment.sitting_home_plus_btn: ImageView?
  get() = (this as AndroidExtensionsBase).sitting_home_plus_btn

private inline val AndroidExtensionsBase.sitting_home_vol_level_tv: MediumBoldTextView?
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.sitting_home_vol_level_tv)

public val Activity.sitting_home_vol_level_tv: MediumBoldTextView?
  get() = (this as AndroidExtensionsBase).sitting_home_vol_level_tv

public val Fragment.sitting_home_vol_level_tv: MediumBoldTextView?
  get() = (this as AndroidExtensionsBase).sitting_home_vol_level_tv

/**
 * The last accessor pair follows the same cast-then-cached-lookup path as every pair above it.
 */
private inline val AndroidExtensionsBase.seekBar: BubbleSeekBarSitting?
  get() = findViewByIdCached<BubbleSeekBarSitting>(this, R.id.seekBar)

public val Activity.seekBar: BubbleSeekBarSitting?
  get() = (this as AndroidExtensionsBase).seekBar

public val Fragment.seekBar: BubbleSeekBarSitting?
  get() = (this as AndroidExtensionsBase).seekBar
