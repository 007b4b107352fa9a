/*
 * Exposes every view of the item_aura_mate_device layout as a typed Kotlin property on Activity
 * and on Fragment, so calling code reads a field-like name instead of calling findViewById itself.
 * Each id follows the same three-step pattern: a private inline getter on AndroidExtensionsBase
 * passes the receiver and the R.id constant to findViewByIdCached, and two public getters, one per
 * receiver type, cast their receiver to AndroidExtensionsBase and delegate to that private getter.
 * No state is kept in this file; any reuse of earlier lookups rests with findViewByIdCached and
 * the receiver. A property can only return a view once the receiver actually holds this layout,
 * and the receiver must implement AndroidExtensionsBase or the cast fails.
 */
package kotlinx.android.synthetic.main.item_aura_mate_device

import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private so that outside code cannot reach the lookup without going through the Activity or
 * Fragment getters, which do the cast first; being inline, its body is copied into both of those
 * getters instead of being called.
 */
private inline val AndroidExtensionsBase.scroll: androidx.core.widget.NestedScrollView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.scroll)
/**
 * The as cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase; there is no as? fallback. For example, a plain Activity subclass calling
 * scroll fails at the cast, before any lookup happens.
 */
public val android.app.Activity.scroll: androidx.core.widget.NestedScrollView
    get() = (this as AndroidExtensionsBase).scroll
/**
 * The cast is applied to the Fragment object itself, not to its host Activity, so the Fragment
 * class has to implement AndroidExtensionsBase even when its Activity already does.
 */
public val androidx.fragment.app.Fragment.scroll: androidx.core.widget.NestedScrollView
    get() = (this as AndroidExtensionsBase).scroll

/**
 * Every property name is spelled exactly like its id in com.meldenix.cloud.R.id. Renaming the id in
 * the layout means renaming all three declarations and every caller.
 */
private inline val AndroidExtensionsBase.aura_home_device_rl: android.widget.RelativeLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_device_rl)
/**
 * The declared RelativeLayout is the type callers receive without a further cast, so it has to
 * agree with the element carrying this id in the layout; swapping that element for another
 * ViewGroup means changing the type in all three declarations.
 */
public val android.app.Activity.aura_home_device_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_device_rl
public val androidx.fragment.app.Fragment.aura_home_device_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_device_rl

/**
 * The lookup is keyed only by the integer id, so the property finds whichever view with that id
 * the receiver holds, whether or not that receiver inflated this particular layout.
 */
private inline val AndroidExtensionsBase.aura_home_online_ll: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_online_ll)
/**
 * Being top-level and public, this getter is visible to any Activity that imports the package, so
 * the import alone gives no guarantee that the view is present on that screen.
 */
public val android.app.Activity.aura_home_online_ll: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).aura_home_online_ll
public val androidx.fragment.app.Fragment.aura_home_online_ll: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).aura_home_online_ll

/**
 * light_img and aura_home_light_img below are two separate ids with separate properties; the
 * shorter name is not an alias of the longer one.
 */
private inline val AndroidExtensionsBase.light_img: android.widget.ImageView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.light_img)
public val android.app.Activity.light_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).light_img
public val androidx.fragment.app.Fragment.light_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).light_img

/**
 * control_light_rl is the only container in this group without the aura_home_ prefix; callers must
 * use the name exactly as declared, since property and id names match one to one.
 */
private inline val AndroidExtensionsBase.control_light_rl: android.widget.RelativeLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.control_light_rl)
public val android.app.Activity.control_light_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).control_light_rl
public val androidx.fragment.app.Fragment.control_light_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).control_light_rl

/**
 * The minus and plus controls are declared as ImageView, not Button; click listeners still attach
 * because they are set on View, but only ImageView members are reachable without a cast.
 */
private inline val AndroidExtensionsBase.aura_home_minus_btn: android.widget.ImageView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_minus_btn)
public val android.app.Activity.aura_home_minus_btn: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).aura_home_minus_btn
public val androidx.fragment.app.Fragment.aura_home_minus_btn: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).aura_home_minus_btn

/**
 * Pairs with aura_home_minus_btn above; both go through separate lookups, so code touching both
 * makes two calls into findViewByIdCached.
 */
private inline val AndroidExtensionsBase.aura_home_plus_btn: android.widget.ImageView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_plus_btn)
public val android.app.Activity.aura_home_plus_btn: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).aura_home_plus_btn
public val androidx.fragment.app.Fragment.aura_home_plus_btn: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).aura_home_plus_btn

/**
 * Callers get MediumBoldTextView from the app's own component package rather than a plain
 * TextView, so that class's own members are reachable without a cast, and the layout element must
 * be that class.
 */
private inline val AndroidExtensionsBase.aura_home_light_level_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_light_level_tv)
public val android.app.Activity.aura_home_light_level_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_light_level_tv
public val androidx.fragment.app.Fragment.aura_home_light_level_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_light_level_tv

/**
 * Despite the btn suffix, the declared type is RelativeLayout, so text setters belonging to text
 * views are not available through this property; the declared type, not the suffix, decides what
 * callers get.
 */
private inline val AndroidExtensionsBase.aura_home_off_btn: android.widget.RelativeLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_off_btn)
public val android.app.Activity.aura_home_off_btn: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_off_btn
public val androidx.fragment.app.Fragment.aura_home_off_btn: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_off_btn

/**
 * seekBar is unprefixed and camelCase, matching its id; if another imported synthetic package also
 * declares seekBar on Activity or Fragment, Kotlin reports the call as ambiguous and one import
 * has to be aliased.
 */
private inline val AndroidExtensionsBase.seekBar: com.meldenix.cloud.ui.component.seekbar.BubbleSeekBar
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.seekBar)
/**
 * Returns BubbleSeekBar from the app's component package, so its own listener and progress members
 * are reachable directly; the layout element for this id must be that class.
 */
public val android.app.Activity.seekBar: com.meldenix.cloud.ui.component.seekbar.BubbleSeekBar
    get() = (this as AndroidExtensionsBase).seekBar
public val androidx.fragment.app.Fragment.seekBar: com.meldenix.cloud.ui.component.seekbar.BubbleSeekBar
    get() = (this as AndroidExtensionsBase).seekBar

/**
 * aura_home_eye_rl, aura_home_eye_img and aura_home_eye_tv form a trio of container, image and
 * text, each with its own id and property, so updating the trio means three separate lookups.
 */
private inline val AndroidExtensionsBase.aura_home_eye_rl: android.widget.RelativeLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_eye_rl)
public val android.app.Activity.aura_home_eye_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_eye_rl
public val androidx.fragment.app.Fragment.aura_home_eye_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_eye_rl

/**
 * The image in the eye trio is a plain ImageView; the choice of drawable and any tint are left
 * entirely to the caller.
 */
private inline val AndroidExtensionsBase.aura_home_eye_img: android.widget.ImageView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_eye_img)
public val android.app.Activity.aura_home_eye_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).aura_home_eye_img
public val androidx.fragment.app.Fragment.aura_home_eye_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).aura_home_eye_img

/**
 * Declared as android.widget.TextView, unlike several other labels here that use
 * MediumBoldTextView; a caller moving code between the two kinds must respect the declared type.
 */
private inline val AndroidExtensionsBase.aura_home_eye_tv: android.widget.TextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_eye_tv)
public val android.app.Activity.aura_home_eye_tv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).aura_home_eye_tv
public val androidx.fragment.app.Fragment.aura_home_eye_tv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).aura_home_eye_tv

/**
 * Same container, image and text shape as the eye trio, with aura_home_light_img and
 * aura_home_light_tv completing it.
 */
private inline val AndroidExtensionsBase.aura_home_light_rl: android.widget.RelativeLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_light_rl)
public val android.app.Activity.aura_home_light_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_light_rl
public val androidx.fragment.app.Fragment.aura_home_light_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_light_rl

private inline val AndroidExtensionsBase.aura_home_light_img: android.widget.ImageView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_light_img)
public val android.app.Activity.aura_home_light_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).aura_home_light_img
public val androidx.fragment.app.Fragment.aura_home_light_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).aura_home_light_img

/**
 * Passing an Int to setText on this TextView resolves to the resource-id overload, so a numeric
 * value must be turned into a String first; setText(3) looks up resource 3 instead of showing the
 * digit.
 */
private inline val AndroidExtensionsBase.aura_home_light_tv: android.widget.TextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_light_tv)
public val android.app.Activity.aura_home_light_tv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).aura_home_light_tv
public val androidx.fragment.app.Fragment.aura_home_light_tv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).aura_home_light_tv

/**
 * The read trio repeats the container, image and text shape; nothing in this file links the three,
 * so keeping them consistent is up to the caller.
 */
private inline val AndroidExtensionsBase.aura_home_read_rl: android.widget.RelativeLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_read_rl)
public val android.app.Activity.aura_home_read_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_read_rl
public val androidx.fragment.app.Fragment.aura_home_read_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_read_rl

private inline val AndroidExtensionsBase.aura_home_read_img: android.widget.ImageView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_read_img)
public val android.app.Activity.aura_home_read_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).aura_home_read_img
public val androidx.fragment.app.Fragment.aura_home_read_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).aura_home_read_img

private inline val AndroidExtensionsBase.aura_home_read_tv: android.widget.TextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_read_tv)
public val android.app.Activity.aura_home_read_tv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).aura_home_read_tv
public val androidx.fragment.app.Fragment.aura_home_read_tv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).aura_home_read_tv

/**
 * The computer trio is the last of the four container, image and text groups; aura_home_pc_ll
 * further down is a different id and a LinearLayout, not part of this trio.
 */
private inline val AndroidExtensionsBase.aura_home_computer_rl: android.widget.RelativeLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_computer_rl)
public val android.app.Activity.aura_home_computer_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_computer_rl
public val androidx.fragment.app.Fragment.aura_home_computer_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_computer_rl

private inline val AndroidExtensionsBase.aura_home_computer_img: android.widget.ImageView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_computer_img)
public val android.app.Activity.aura_home_computer_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).aura_home_computer_img
public val androidx.fragment.app.Fragment.aura_home_computer_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).aura_home_computer_img

private inline val AndroidExtensionsBase.aura_home_computer_tv: android.widget.TextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_computer_tv)
public val android.app.Activity.aura_home_computer_tv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).aura_home_computer_tv
public val androidx.fragment.app.Fragment.aura_home_computer_tv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).aura_home_computer_tv

/**
 * aura_home_off_ll is a LinearLayout while aura_home_off_btn above is a RelativeLayout; they are
 * distinct ids, and setting visibility on one does not affect the other.
 */
private inline val AndroidExtensionsBase.aura_home_off_ll: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_off_ll)
public val android.app.Activity.aura_home_off_ll: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).aura_home_off_ll
public val androidx.fragment.app.Fragment.aura_home_off_ll: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).aura_home_off_ll

/**
 * aura_home_on_btn is a MediumBoldTextView rather than an ImageView or container, so the caller
 * can set its text directly.
 */
private inline val AndroidExtensionsBase.aura_home_on_btn: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_on_btn)
public val android.app.Activity.aura_home_on_btn: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_on_btn
public val androidx.fragment.app.Fragment.aura_home_on_btn: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_on_btn

/**
 * The sitting-position group has one container, one ImageView and two MediumBoldTextView labels,
 * sitting_switch_tv and position_tv, each looked up separately.
 */
private inline val AndroidExtensionsBase.aura_home_sitting_position_rl: android.widget.RelativeLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_sitting_position_rl)
public val android.app.Activity.aura_home_sitting_position_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_sitting_position_rl
public val androidx.fragment.app.Fragment.aura_home_sitting_position_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_sitting_position_rl

private inline val AndroidExtensionsBase.sitting_position_img: android.widget.ImageView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.sitting_position_img)
public val android.app.Activity.sitting_position_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).sitting_position_img
public val androidx.fragment.app.Fragment.sitting_position_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).sitting_position_img

/**
 * sitting_switch_tv and sitting_long_switch_tv below are both MediumBoldTextView; their names
 * differ only by long, so a typo silently reaches the wrong view rather than failing to compile.
 */
private inline val AndroidExtensionsBase.sitting_switch_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.sitting_switch_tv)
public val android.app.Activity.sitting_switch_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).sitting_switch_tv
public val androidx.fragment.app.Fragment.sitting_switch_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).sitting_switch_tv

private inline val AndroidExtensionsBase.position_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.position_tv)
public val android.app.Activity.position_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).position_tv
public val androidx.fragment.app.Fragment.position_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).position_tv

/**
 * The long-sitting group mirrors the sitting-position shape: a RelativeLayout container, an
 * ImageView and two MediumBoldTextView labels.
 */
private inline val AndroidExtensionsBase.aura_home_long_sitting_rl: android.widget.RelativeLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_long_sitting_rl)
public val android.app.Activity.aura_home_long_sitting_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_long_sitting_rl
public val androidx.fragment.app.Fragment.aura_home_long_sitting_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_long_sitting_rl

private inline val AndroidExtensionsBase.sitting_long_img: android.widget.ImageView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.sitting_long_img)
public val android.app.Activity.sitting_long_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).sitting_long_img
public val androidx.fragment.app.Fragment.sitting_long_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).sitting_long_img

private inline val AndroidExtensionsBase.sitting_long_switch_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.sitting_long_switch_tv)
public val android.app.Activity.sitting_long_switch_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).sitting_long_switch_tv
public val androidx.fragment.app.Fragment.sitting_long_switch_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).sitting_long_switch_tv

private inline val AndroidExtensionsBase.sitting_long_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.sitting_long_tv)
public val android.app.Activity.sitting_long_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).sitting_long_tv
public val androidx.fragment.app.Fragment.sitting_long_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).sitting_long_tv

/**
 * The smart group pairs two labels of different classes, smart_power_tv as MediumBoldTextView and
 * smart_power_detail_tv as TextView, with a SwitchView.
 */
private inline val AndroidExtensionsBase.aura_home_smart_rl: android.widget.RelativeLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_smart_rl)
public val android.app.Activity.aura_home_smart_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_smart_rl
public val androidx.fragment.app.Fragment.aura_home_smart_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_smart_rl

private inline val AndroidExtensionsBase.smart_power_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.smart_power_tv)
public val android.app.Activity.smart_power_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).smart_power_tv
public val androidx.fragment.app.Fragment.smart_power_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).smart_power_tv

private inline val AndroidExtensionsBase.smart_power_detail_tv: android.widget.TextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.smart_power_detail_tv)
public val android.app.Activity.smart_power_detail_tv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).smart_power_detail_tv
public val androidx.fragment.app.Fragment.smart_power_detail_tv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).smart_power_detail_tv

/**
 * SwitchView comes from the com.github.iielse.switchbutton library, so the layout element for
 * smart_power_switch must be that class and its state is read and set through that library's API.
 */
private inline val AndroidExtensionsBase.smart_power_switch: com.github.iielse.switchbutton.SwitchView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.smart_power_switch)
public val android.app.Activity.smart_power_switch: com.github.iielse.switchbutton.SwitchView
    get() = (this as AndroidExtensionsBase).smart_power_switch
public val androidx.fragment.app.Fragment.smart_power_switch: com.github.iielse.switchbutton.SwitchView
    get() = (this as AndroidExtensionsBase).smart_power_switch

/**
 * aura_home_online_ll and aura_home_offline_ll are separate LinearLayouts; nothing here ties their
 * visibility together, so switching between them is the caller's job.
 */
private inline val AndroidExtensionsBase.aura_home_offline_ll: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_offline_ll)
public val android.app.Activity.aura_home_offline_ll: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).aura_home_offline_ll
public val androidx.fragment.app.Fragment.aura_home_offline_ll: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).aura_home_offline_ll

private inline val AndroidExtensionsBase.aura_home_pc_ll: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_pc_ll)
public val android.app.Activity.aura_home_pc_ll: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).aura_home_pc_ll
public val androidx.fragment.app.Fragment.aura_home_pc_ll: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).aura_home_pc_ll

/**
 * aura_home_title_ll is declared RelativeLayout even though its suffix matches LinearLayout ones
 * such as aura_home_setting_ll; changing it to LinearLayout would break callers that rely on
 * RelativeLayout.
 */
private inline val AndroidExtensionsBase.aura_home_title_ll: android.widget.RelativeLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_title_ll)
public val android.app.Activity.aura_home_title_ll: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_title_ll
public val androidx.fragment.app.Fragment.aura_home_title_ll: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_title_ll

private inline val AndroidExtensionsBase.aura_home_state_img: android.widget.ImageView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_state_img)
public val android.app.Activity.aura_home_state_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).aura_home_state_img
public val androidx.fragment.app.Fragment.aura_home_state_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).aura_home_state_img

private inline val AndroidExtensionsBase.aura_home_setting_ll: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_setting_ll)
public val android.app.Activity.aura_home_setting_ll: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).aura_home_setting_ll
public val androidx.fragment.app.Fragment.aura_home_setting_ll: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).aura_home_setting_ll

/**
 * Device name and state label are both MediumBoldTextView, while aura_home_state_img is a plain
 * ImageView looked up by its own id.
 */
private inline val AndroidExtensionsBase.aura_home_device_name: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_device_name)
public val android.app.Activity.aura_home_device_name: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_device_name
public val androidx.fragment.app.Fragment.aura_home_device_name: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_device_name

private inline val AndroidExtensionsBase.aura_home_state_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_state_tv)
public val android.app.Activity.aura_home_state_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_state_tv
public val androidx.fragment.app.Fragment.aura_home_state_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_state_tv

/**
 * loading_rl and loading_img carry no aura_home_ prefix, so they share short names likely to recur
 * in other synthetic packages, where a double import makes calls ambiguous.
 */
private inline val AndroidExtensionsBase.loading_rl: android.widget.RelativeLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.loading_rl)
public val android.app.Activity.loading_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).loading_rl
public val androidx.fragment.app.Fragment.loading_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).loading_rl

private inline val AndroidExtensionsBase.loading_img: android.widget.ImageView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.loading_img)
public val android.app.Activity.loading_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).loading_img
public val androidx.fragment.app.Fragment.loading_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).loading_img

/**
 * The remote-video container keeps the aura_home_ prefix, but the image inside its group,
 * remote_img, does not; each name must be used exactly as declared.
 */
private inline val AndroidExtensionsBase.aura_home_remote_video_rl: android.widget.RelativeLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_remote_video_rl)
public val android.app.Activity.aura_home_remote_video_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_remote_video_rl
public val androidx.fragment.app.Fragment.aura_home_remote_video_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_remote_video_rl

/**
 * aura_home_item_shadow_img is an ImageView with its own id, looked up independently of the
 * containers around it.
 */
private inline val AndroidExtensionsBase.aura_home_item_shadow_img: android.widget.ImageView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_item_shadow_img)
public val android.app.Activity.aura_home_item_shadow_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).aura_home_item_shadow_img
public val androidx.fragment.app.Fragment.aura_home_item_shadow_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).aura_home_item_shadow_img

private inline val AndroidExtensionsBase.remote_img: android.widget.ImageView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.remote_img)
public val android.app.Activity.remote_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).remote_img
public val androidx.fragment.app.Fragment.remote_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).remote_img

/**
 * The report group has a RelativeLayout container, an ImageView and the report_count TextView,
 * each reached by its own lookup.
 */
private inline val AndroidExtensionsBase.aura_home_report_rl: android.widget.RelativeLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.aura_home_report_rl)
public val android.app.Activity.aura_home_report_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_report_rl
public val androidx.fragment.app.Fragment.aura_home_report_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).aura_home_report_rl

private inline val AndroidExtensionsBase.report_img: android.widget.ImageView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.report_img)
public val android.app.Activity.report_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).report_img
public val androidx.fragment.app.Fragment.report_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).report_img

/**
 * report_count is a TextView, so a count held as an Int must be converted to a String before
 * setText; passing the Int selects the resource-id overload instead.
 */
private inline val AndroidExtensionsBase.report_count: android.widget.TextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.report_count)
public val android.app.Activity.report_count: android.widget.TextView
    get() = (this as AndroidExtensionsBase).report_count
/**
 * Last accessor in the file; adding a view to the layout means adding one private getter and two
 * public getters following the same pattern.
 */
public val androidx.fragment.app.Fragment.report_count: android.widget.TextView
    get() = (this as AndroidExtensionsBase).report_count
