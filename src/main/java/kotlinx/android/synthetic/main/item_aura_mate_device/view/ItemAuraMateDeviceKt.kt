/*
 * Extension properties that let code holding an inflated View reach child views by resource id
 * without declaring fields for them. Each getter calls findViewById on its receiver at every read,
 * so nothing is cached and the result follows the current view tree. A getter returns null when no
 * view with that id lies in the receiver's subtree. The JvmName annotation fixes the Java facade
 * class name, so Java callers reach these as static getters on ItemAuraMateDeviceKt that take the
 * View as their argument.
 */
@file:JvmName("ItemAuraMateDeviceKt")

package kotlinx.android.synthetic.main.item_aura_mate_device.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.seekbar.BubbleSeekBar
import com.github.iielse.switchbutton.SwitchView

/**
 * The receiver can be any View, not only one inflated from this layout. On an unrelated tree this
 * returns null, and if the id is reused there with another class, the cast to NestedScrollView
 * fails with ClassCastException.
 */
val View.scroll: NestedScrollView?
        get() = findViewById<NestedScrollView>(R.id.scroll)

val View.aura_home_device_rl: RelativeLayout?
        get() = findViewById<RelativeLayout>(R.id.aura_home_device_rl)

val View.aura_home_online_ll: LinearLayout?
        get() = findViewById<LinearLayout>(R.id.aura_home_online_ll)

val View.light_img: ImageView?
        get() = findViewById<ImageView>(R.id.light_img)

val View.control_light_rl: RelativeLayout?
        get() = findViewById<RelativeLayout>(R.id.control_light_rl)

val View.aura_home_minus_btn: ImageView?
        get() = findViewById<ImageView>(R.id.aura_home_minus_btn)

val View.aura_home_plus_btn: ImageView?
        get() = findViewById<ImageView>(R.id.aura_home_plus_btn)

/**
 * The declared type is MediumBoldTextView, so the view under this id must be that class or a
 * subclass for the getter to succeed.
 */
val View.aura_home_light_level_tv: MediumBoldTextView?
        get() = findViewById<MediumBoldTextView>(R.id.aura_home_light_level_tv)

val View.aura_home_off_btn: RelativeLayout?
        get() = findViewById<RelativeLayout>(R.id.aura_home_off_btn)

/**
 * Each read repeats the tree search. Inside a callback that runs often, store the result in a
 * local variable instead of reading the property again.
 */
val View.seekBar: BubbleSeekBar?
        get() = findViewById<BubbleSeekBar>(R.id.seekBar)

val View.aura_home_eye_rl: RelativeLayout?
        get() = findViewById<RelativeLayout>(R.id.aura_home_eye_rl)

val View.aura_home_eye_img: ImageView?
        get() = findViewById<ImageView>(R.id.aura_home_eye_img)

val View.aura_home_eye_tv: TextView?
        get() = findViewById<TextView>(R.id.aura_home_eye_tv)

val View.aura_home_light_rl: RelativeLayout?
        get() = findViewById<RelativeLayout>(R.id.aura_home_light_rl)

val View.aura_home_light_img: ImageView?
        get() = findViewById<ImageView>(R.id.aura_home_light_img)

val View.aura_home_light_tv: TextView?
        get() = findViewById<TextView>(R.id.aura_home_light_tv)

val View.aura_home_read_rl: RelativeLayout?
        get() = findViewById<RelativeLayout>(R.id.aura_home_read_rl)

val View.aura_home_read_img: ImageView?
        get() = findViewById<ImageView>(R.id.aura_home_read_img)

val View.aura_home_read_tv: TextView?
        get() = findViewById<TextView>(R.id.aura_home_read_tv)

val View.aura_home_computer_rl: RelativeLayout?
        get() = findViewById<RelativeLayout>(R.id.aura_home_computer_rl)

val View.aura_home_computer_img: ImageView?
        get() = findViewById<ImageView>(R.id.aura_home_computer_img)

val View.aura_home_computer_tv: TextView?
        get() = findViewById<TextView>(R.id.aura_home_computer_tv)

val View.aura_home_off_ll: LinearLayout?
        get() = findViewById<LinearLayout>(R.id.aura_home_off_ll)

/**
 * Ids with the aura_home prefix map to several different view classes. The type in each getter
 * must match the layout element that carries that id, or reads fail at the cast.
 */
val View.aura_home_on_btn: MediumBoldTextView?
        get() = findViewById<MediumBoldTextView>(R.id.aura_home_on_btn)

val View.aura_home_sitting_position_rl: RelativeLayout?
        get() = findViewById<RelativeLayout>(R.id.aura_home_sitting_position_rl)

val View.sitting_position_img: ImageView?
        get() = findViewById<ImageView>(R.id.sitting_position_img)

val View.sitting_switch_tv: MediumBoldTextView?
        get() = findViewById<MediumBoldTextView>(R.id.sitting_switch_tv)

val View.position_tv: MediumBoldTextView?
        get() = findViewById<MediumBoldTextView>(R.id.position_tv)

val View.aura_home_long_sitting_rl: RelativeLayout?
        get() = findViewById<RelativeLayout>(R.id.aura_home_long_sitting_rl)

val View.sitting_long_img: ImageView?
        get() = findViewById<ImageView>(R.id.sitting_long_img)

val View.sitting_long_switch_tv: MediumBoldTextView?
        get() = findViewById<MediumBoldTextView>(R.id.sitting_long_switch_tv)

val View.sitting_long_tv: MediumBoldTextView?
        get() = findViewById<MediumBoldTextView>(R.id.sitting_long_tv)

val View.aura_home_smart_rl: RelativeLayout?
        get() = findViewById<RelativeLayout>(R.id.aura_home_smart_rl)

val View.smart_power_tv: MediumBoldTextView?
        get() = findViewById<MediumBoldTextView>(R.id.smart_power_tv)

val View.smart_power_detail_tv: TextView?
        get() = findViewById<TextView>(R.id.smart_power_detail_tv)

/**
 * SwitchView comes from the iielse switchbutton library. If the layout element changes to another
 * class, this type must change with it.
 */
val View.smart_power_switch: SwitchView?
        get() = findViewById<SwitchView>(R.id.smart_power_switch)

val View.aura_home_offline_ll: LinearLayout?
        get() = findViewById<LinearLayout>(R.id.aura_home_offline_ll)

val View.aura_home_pc_ll: LinearLayout?
        get() = findViewById<LinearLayout>(R.id.aura_home_pc_ll)

val View.aura_home_title_ll: RelativeLayout?
        get() = findViewById<RelativeLayout>(R.id.aura_home_title_ll)

val View.aura_home_state_img: ImageView?
        get() = findViewById<ImageView>(R.id.aura_home_state_img)

val View.aura_home_setting_ll: LinearLayout?
        get() = findViewById<LinearLayout>(R.id.aura_home_setting_ll)

val View.aura_home_device_name: MediumBoldTextView?
        get() = findViewById<MediumBoldTextView>(R.id.aura_home_device_name)

val View.aura_home_state_tv: MediumBoldTextView?
        get() = findViewById<MediumBoldTextView>(R.id.aura_home_state_tv)

/**
 * Because every getter returns a nullable value, callers need safe calls. A null here means the id
 * is absent below the receiver, for example when the receiver is a child view rather than the item
 * root.
 */
val View.loading_rl: RelativeLayout?
        get() = findViewById<RelativeLayout>(R.id.loading_rl)

val View.loading_img: ImageView?
        get() = findViewById<ImageView>(R.id.loading_img)

val View.aura_home_remote_video_rl: RelativeLayout?
        get() = findViewById<RelativeLayout>(R.id.aura_home_remote_video_rl)

val View.aura_home_item_shadow_img: ImageView?
        get() = findViewById<ImageView>(R.id.aura_home_item_shadow_img)

val View.remote_img: ImageView?
        get() = findViewById<ImageView>(R.id.remote_img)

val View.aura_home_report_rl: RelativeLayout?
        get() = findViewById<RelativeLayout>(R.id.aura_home_report_rl)

val View.report_img: ImageView?
        get() = findViewById<ImageView>(R.id.report_img)

/**
 * findViewById also checks the receiver itself, so calling this on a view whose own id is
 * report_count returns that same view.
 */
val View.report_count: TextView?
        get() = findViewById<TextView>(R.id.report_count)
