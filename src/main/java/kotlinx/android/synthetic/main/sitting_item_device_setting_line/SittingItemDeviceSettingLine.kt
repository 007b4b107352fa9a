/*
 * Exposes the views of one settings layout as typed properties on both Activity and Fragment, so
 * callers can read a view by property instead of looking it up by id. Each view id has one private
 * helper on AndroidExtensionsBase that passes the receiver and the R.id constant to
 * findViewByIdCached. Two public getters per id then cast their Activity or Fragment receiver to
 * AndroidExtensionsBase and delegate to that helper. None of the properties has a backing field,
 * so every read repeats the cast and the helper call, and a receiver that does not implement
 * AndroidExtensionsBase throws ClassCastException on first access. The ids come in groups sharing
 * a prefix, mostly a RelativeLayout, a label, a MediumBoldTextView value and an ImageView, plus
 * two standalone images.
 */
package kotlinx.android.synthetic.main.sitting_item_device_setting_line

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The helper is private, so the two public getters below are the only way to reach it. Its
 * declared return type is repeated by both getters, so if the view's class changes, all three
 * declarations have to change together or the getters stop compiling.
 */
private fun AndroidExtensionsBase.getJing_main_sitting_model_rl(): RelativeLayout {
    // The receiver itself is passed as the first argument together with the id, so the lookup is
    // tied to this particular Activity or Fragment instance rather than to any state held in this
    // file.
    return findViewByIdCached(this, R.id.jing_main_sitting_model_rl)
}

/**
 * The cast is not checked at compile time. An Activity that does not implement
 * AndroidExtensionsBase compiles against this property but fails with ClassCastException when it
 * is read.
 */
val Activity.jing_main_sitting_model_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).getJing_main_sitting_model_rl()

/**
 * A Fragment receiver goes through the same private helper as an Activity, so both kinds of host
 * resolve the identical id and get the same declared type.
 */
val Fragment.jing_main_sitting_model_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).getJing_main_sitting_model_rl()

/**
 * The model group's label is a plain TextView while its value view is a MediumBoldTextView.
 * Assigning this property to a MediumBoldTextView variable therefore does not compile without a
 * cast.
 */
private fun AndroidExtensionsBase.getJing_main_setting_model_tv(): TextView {
    return findViewByIdCached(this, R.id.jing_main_setting_model_tv)
}

/**
 * Like every getter here, this one has no backing field. Each access evaluates the cast and calls
 * the helper again rather than returning a stored reference.
 */
val Activity.jing_main_setting_model_tv: TextView
    get() = (this as AndroidExtensionsBase).getJing_main_setting_model_tv()

val Fragment.jing_main_setting_model_tv: TextView
    get() = (this as AndroidExtensionsBase).getJing_main_setting_model_tv()

/**
 * The value view of the model group is typed as the project's MediumBoldTextView, and the value
 * views of every other group share that type.
 */
private fun AndroidExtensionsBase.getJing_main_setting_model_value_tv(): MediumBoldTextView {
    return findViewByIdCached(this, R.id.jing_main_setting_model_value_tv)
}

val Activity.jing_main_setting_model_value_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getJing_main_setting_model_value_tv()

val Fragment.jing_main_setting_model_value_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getJing_main_setting_model_value_tv()

/**
 * This is the icon of the model group. It is a separate id from need_new_img below, so the two
 * resolve independently even though both are ImageViews.
 */
private fun AndroidExtensionsBase.getJing_main_setting_model_img(): ImageView {
    return findViewByIdCached(this, R.id.jing_main_setting_model_img)
}

val Activity.jing_main_setting_model_img: ImageView
    get() = (this as AndroidExtensionsBase).getJing_main_setting_model_img()

val Fragment.jing_main_setting_model_img: ImageView
    get() = (this as AndroidExtensionsBase).getJing_main_setting_model_img()

/**
 * need_new_img carries no group prefix and has no container, label or value companion in this
 * file. It sits between the model group and the sitting group but is looked up on its own id like
 * everything else.
 */
private fun AndroidExtensionsBase.getNeed_new_img(): ImageView {
    return findViewByIdCached(this, R.id.need_new_img)
}

val Activity.need_new_img: ImageView
    get() = (this as AndroidExtensionsBase).getNeed_new_img()

val Fragment.need_new_img: ImageView
    get() = (this as AndroidExtensionsBase).getNeed_new_img()

/**
 * This starts the jing_main_sitting group. It is the only group here with three ImageView ids:
 * statue, small and plain.
 */
private fun AndroidExtensionsBase.getJing_main_sitting_rl(): RelativeLayout {
    return findViewByIdCached(this, R.id.jing_main_sitting_rl)
}

val Activity.jing_main_sitting_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).getJing_main_sitting_rl()

val Fragment.jing_main_sitting_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).getJing_main_sitting_rl()

/**
 * Unlike most groups, this label is typed MediumBoldTextView rather than TextView. The happytime
 * group's label is the only other such case, so code treating all labels as plain TextView still
 * compiles, while code expecting MediumBoldTextView works only for these two.
 */
private fun AndroidExtensionsBase.getJing_main_setting_tv(): MediumBoldTextView {
    return findViewByIdCached(this, R.id.jing_main_setting_tv)
}

val Activity.jing_main_setting_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getJing_main_setting_tv()

val Fragment.jing_main_setting_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getJing_main_setting_tv()

/**
 * The value text has the same MediumBoldTextView type as its label, so both can be passed wherever
 * a MediumBoldTextView is expected.
 */
private fun AndroidExtensionsBase.getJing_main_setting_value_tv(): MediumBoldTextView {
    return findViewByIdCached(this, R.id.jing_main_setting_value_tv)
}

val Activity.jing_main_setting_value_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getJing_main_setting_value_tv()

val Fragment.jing_main_setting_value_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getJing_main_setting_value_tv()

/**
 * This is the first of the three images in the sitting group. Each has its own R.id constant, so
 * showing or hiding one has no effect on the other two through these properties.
 */
private fun AndroidExtensionsBase.getJing_main_setting_statue_img(): ImageView {
    return findViewByIdCached(this, R.id.jing_main_setting_statue_img)
}

val Activity.jing_main_setting_statue_img: ImageView
    get() = (this as AndroidExtensionsBase).getJing_main_setting_statue_img()

val Fragment.jing_main_setting_statue_img: ImageView
    get() = (this as AndroidExtensionsBase).getJing_main_setting_statue_img()

/**
 * The small image of the sitting group resolves jing_main_setting_small_img and not
 * jing_main_setting_img, even though the two names differ only by the small segment.
 */
private fun AndroidExtensionsBase.getJing_main_setting_small_img(): ImageView {
    return findViewByIdCached(this, R.id.jing_main_setting_small_img)
}

val Activity.jing_main_setting_small_img: ImageView
    get() = (this as AndroidExtensionsBase).getJing_main_setting_small_img()

val Fragment.jing_main_setting_small_img: ImageView
    get() = (this as AndroidExtensionsBase).getJing_main_setting_small_img()

/**
 * The plain image of the sitting group is last in its set. Declaration order here has no effect on
 * lookup, because every property resolves its own id when it is read.
 */
private fun AndroidExtensionsBase.getJing_main_setting_img(): ImageView {
    return findViewByIdCached(this, R.id.jing_main_setting_img)
}

val Activity.jing_main_setting_img: ImageView
    get() = (this as AndroidExtensionsBase).getJing_main_setting_img()

val Fragment.jing_main_setting_img: ImageView
    get() = (this as AndroidExtensionsBase).getJing_main_setting_img()

/**
 * The sensitivity group follows the common pattern of a RelativeLayout container, a TextView
 * label, a MediumBoldTextView value and an ImageView.
 */
private fun AndroidExtensionsBase.getJing_main_sensitivity_rl(): RelativeLayout {
    return findViewByIdCached(this, R.id.jing_main_sensitivity_rl)
}

val Activity.jing_main_sensitivity_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).getJing_main_sensitivity_rl()

val Fragment.jing_main_sensitivity_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).getJing_main_sensitivity_rl()

private fun AndroidExtensionsBase.getJing_main_sensitivity_tv(): TextView {
    return findViewByIdCached(this, R.id.jing_main_sensitivity_tv)
}

val Activity.jing_main_sensitivity_tv: TextView
    get() = (this as AndroidExtensionsBase).getJing_main_sensitivity_tv()

val Fragment.jing_main_sensitivity_tv: TextView
    get() = (this as AndroidExtensionsBase).getJing_main_sensitivity_tv()

/**
 * This value view is reached through the sensitivity helper only. Renaming the id in the layout
 * requires updating the R.id reference here, while both getters pick up the change automatically.
 */
private fun AndroidExtensionsBase.getJing_main_sensitivity_value_tv(): MediumBoldTextView {
    return findViewByIdCached(this, R.id.jing_main_sensitivity_value_tv)
}

val Activity.jing_main_sensitivity_value_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getJing_main_sensitivity_value_tv()

val Fragment.jing_main_sensitivity_value_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getJing_main_sensitivity_value_tv()

private fun AndroidExtensionsBase.getJing_main_sensitivity_img(): ImageView {
    return findViewByIdCached(this, R.id.jing_main_sensitivity_img)
}

val Activity.jing_main_sensitivity_img: ImageView
    get() = (this as AndroidExtensionsBase).getJing_main_sensitivity_img()

val Fragment.jing_main_sensitivity_img: ImageView
    get() = (this as AndroidExtensionsBase).getJing_main_sensitivity_img()

/**
 * The container id ends in a trailing 1, unlike its sibling ids. Properties mirror ids one to one,
 * so code must use that exact name.
 */
private fun AndroidExtensionsBase.getJing_main_long_sit_rl1(): RelativeLayout {
    return findViewByIdCached(this, R.id.jing_main_long_sit_rl1)
}

val Activity.jing_main_long_sit_rl1: RelativeLayout
    get() = (this as AndroidExtensionsBase).getJing_main_long_sit_rl1()

val Fragment.jing_main_long_sit_rl1: RelativeLayout
    get() = (this as AndroidExtensionsBase).getJing_main_long_sit_rl1()

/**
 * This is the long-sit label, a plain TextView like most labels in this file.
 */
private fun AndroidExtensionsBase.getJing_main_long_sit_tv(): TextView {
    return findViewByIdCached(this, R.id.jing_main_long_sit_tv)
}

val Activity.jing_main_long_sit_tv: TextView
    get() = (this as AndroidExtensionsBase).getJing_main_long_sit_tv()

val Fragment.jing_main_long_sit_tv: TextView
    get() = (this as AndroidExtensionsBase).getJing_main_long_sit_tv()

private fun AndroidExtensionsBase.getJing_main_long_sit_value_tv(): MediumBoldTextView {
    return findViewByIdCached(this, R.id.jing_main_long_sit_value_tv)
}

val Activity.jing_main_long_sit_value_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getJing_main_long_sit_value_tv()

val Fragment.jing_main_long_sit_value_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getJing_main_long_sit_value_tv()

/**
 * The long-sit icon closes the group. The group has no standalone badge image, unlike the model
 * and update groups.
 */
private fun AndroidExtensionsBase.getJing_main_long_sit_img(): ImageView {
    return findViewByIdCached(this, R.id.jing_main_long_sit_img)
}

val Activity.jing_main_long_sit_img: ImageView
    get() = (this as AndroidExtensionsBase).getJing_main_long_sit_img()

val Fragment.jing_main_long_sit_img: ImageView
    get() = (this as AndroidExtensionsBase).getJing_main_long_sit_img()

/**
 * The device-name group has the same four view types as the sensitivity group, in the same
 * declaration order.
 */
private fun AndroidExtensionsBase.getJing_main_device_name_rl(): RelativeLayout {
    return findViewByIdCached(this, R.id.jing_main_device_name_rl)
}

val Activity.jing_main_device_name_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).getJing_main_device_name_rl()

val Fragment.jing_main_device_name_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).getJing_main_device_name_rl()

private fun AndroidExtensionsBase.getJing_main_device_name_tv(): TextView {
    return findViewByIdCached(this, R.id.jing_main_device_name_tv)
}

val Activity.jing_main_device_name_tv: TextView
    get() = (this as AndroidExtensionsBase).getJing_main_device_name_tv()

val Fragment.jing_main_device_name_tv: TextView
    get() = (this as AndroidExtensionsBase).getJing_main_device_name_tv()

/**
 * This is the device-name value view. Its Activity and Fragment getters both return
 * MediumBoldTextView, so callers get the same type from either host.
 */
private fun AndroidExtensionsBase.getJing_main_device_name_value_tv(): MediumBoldTextView {
    return findViewByIdCached(this, R.id.jing_main_device_name_value_tv)
}

val Activity.jing_main_device_name_value_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getJing_main_device_name_value_tv()

val Fragment.jing_main_device_name_value_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getJing_main_device_name_value_tv()

private fun AndroidExtensionsBase.getJing_main_device_name_img(): ImageView {
    return findViewByIdCached(this, R.id.jing_main_device_name_img)
}

val Activity.jing_main_device_name_img: ImageView
    get() = (this as AndroidExtensionsBase).getJing_main_device_name_img()

val Fragment.jing_main_device_name_img: ImageView
    get() = (this as AndroidExtensionsBase).getJing_main_device_name_img()

/**
 * The happytime container begins the second group whose label is a MediumBoldTextView.
 */
private fun AndroidExtensionsBase.getJing_main_happytime_rl(): RelativeLayout {
    return findViewByIdCached(this, R.id.jing_main_happytime_rl)
}

val Activity.jing_main_happytime_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).getJing_main_happytime_rl()

val Fragment.jing_main_happytime_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).getJing_main_happytime_rl()

/**
 * This label returns MediumBoldTextView. Changing it to TextView here would break callers that use
 * MediumBoldTextView-specific members through this property.
 */
private fun AndroidExtensionsBase.getJing_main_happytime_tv(): MediumBoldTextView {
    return findViewByIdCached(this, R.id.jing_main_happytime_tv)
}

val Activity.jing_main_happytime_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getJing_main_happytime_tv()

val Fragment.jing_main_happytime_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getJing_main_happytime_tv()

/**
 * The happytime value view resolves its own id and is independent of the label above, despite both
 * sharing the same class.
 */
private fun AndroidExtensionsBase.getJing_main_happytime_value_tv(): MediumBoldTextView {
    return findViewByIdCached(this, R.id.jing_main_happytime_value_tv)
}

val Activity.jing_main_happytime_value_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getJing_main_happytime_value_tv()

val Fragment.jing_main_happytime_value_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getJing_main_happytime_value_tv()

private fun AndroidExtensionsBase.getJing_main_happytime_img(): ImageView {
    return findViewByIdCached(this, R.id.jing_main_happytime_img)
}

val Activity.jing_main_happytime_img: ImageView
    get() = (this as AndroidExtensionsBase).getJing_main_happytime_img()

val Fragment.jing_main_happytime_img: ImageView
    get() = (this as AndroidExtensionsBase).getJing_main_happytime_img()

/**
 * The volume group returns to the usual TextView label and MediumBoldTextView value.
 */
private fun AndroidExtensionsBase.getJing_main_device_vol_rl(): RelativeLayout {
    return findViewByIdCached(this, R.id.jing_main_device_vol_rl)
}

val Activity.jing_main_device_vol_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).getJing_main_device_vol_rl()

val Fragment.jing_main_device_vol_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).getJing_main_device_vol_rl()

private fun AndroidExtensionsBase.getJing_main_device_vol_tv(): TextView {
    return findViewByIdCached(this, R.id.jing_main_device_vol_tv)
}

val Activity.jing_main_device_vol_tv: TextView
    get() = (this as AndroidExtensionsBase).getJing_main_device_vol_tv()

val Fragment.jing_main_device_vol_tv: TextView
    get() = (this as AndroidExtensionsBase).getJing_main_device_vol_tv()

/**
 * The volume value view follows the same delegation as every other property: the getter casts, and
 * the helper looks up jing_main_device_vol_value_tv.
 */
private fun AndroidExtensionsBase.getJing_main_device_vol_value_tv(): MediumBoldTextView {
    return findViewByIdCached(this, R.id.jing_main_device_vol_value_tv)
}

val Activity.jing_main_device_vol_value_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getJing_main_device_vol_value_tv()

val Fragment.jing_main_device_vol_value_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getJing_main_device_vol_value_tv()

private fun AndroidExtensionsBase.getJing_main_device_vol_img(): ImageView {
    return findViewByIdCached(this, R.id.jing_main_device_vol_img)
}

val Activity.jing_main_device_vol_img: ImageView
    get() = (this as AndroidExtensionsBase).getJing_main_device_vol_img()

val Fragment.jing_main_device_vol_img: ImageView
    get() = (this as AndroidExtensionsBase).getJing_main_device_vol_img()

/**
 * The light group has the same four view types and declaration order as the volume group.
 */
private fun AndroidExtensionsBase.getJing_main_device_light_rl(): RelativeLayout {
    return findViewByIdCached(this, R.id.jing_main_device_light_rl)
}

val Activity.jing_main_device_light_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).getJing_main_device_light_rl()

val Fragment.jing_main_device_light_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).getJing_main_device_light_rl()

private fun AndroidExtensionsBase.getJing_main_device_light_tv(): TextView {
    return findViewByIdCached(this, R.id.jing_main_device_light_tv)
}

val Activity.jing_main_device_light_tv: TextView
    get() = (this as AndroidExtensionsBase).getJing_main_device_light_tv()

val Fragment.jing_main_device_light_tv: TextView
    get() = (this as AndroidExtensionsBase).getJing_main_device_light_tv()

/**
 * The light value view is typed MediumBoldTextView, matching the value views of every other group
 * here.
 */
private fun AndroidExtensionsBase.getJing_main_device_light_value_tv(): MediumBoldTextView {
    return findViewByIdCached(this, R.id.jing_main_device_light_value_tv)
}

val Activity.jing_main_device_light_value_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getJing_main_device_light_value_tv()

val Fragment.jing_main_device_light_value_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getJing_main_device_light_value_tv()

private fun AndroidExtensionsBase.getJing_main_device_light_img(): ImageView {
    return findViewByIdCached(this, R.id.jing_main_device_light_img)
}

val Activity.jing_main_device_light_img: ImageView
    get() = (this as AndroidExtensionsBase).getJing_main_device_light_img()

val Fragment.jing_main_device_light_img: ImageView
    get() = (this as AndroidExtensionsBase).getJing_main_device_light_img()

/**
 * The update group declares its image before its value text, unlike the other groups. The order
 * has no effect at runtime, because each property looks up its own id independently.
 */
private fun AndroidExtensionsBase.getJing_main_update_rl(): RelativeLayout {
    return findViewByIdCached(this, R.id.jing_main_update_rl)
}

val Activity.jing_main_update_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).getJing_main_update_rl()

val Fragment.jing_main_update_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).getJing_main_update_rl()

private fun AndroidExtensionsBase.getJing_main_update_tv(): TextView {
    return findViewByIdCached(this, R.id.jing_main_update_tv)
}

val Activity.jing_main_update_tv: TextView
    get() = (this as AndroidExtensionsBase).getJing_main_update_tv()

val Fragment.jing_main_update_tv: TextView
    get() = (this as AndroidExtensionsBase).getJing_main_update_tv()

/**
 * This is the update icon. It is distinct from need_update_img further down, which uses a separate
 * id.
 */
private fun AndroidExtensionsBase.getJing_main_update_img(): ImageView {
    return findViewByIdCached(this, R.id.jing_main_update_img)
}

val Activity.jing_main_update_img: ImageView
    get() = (this as AndroidExtensionsBase).getJing_main_update_img()

val Fragment.jing_main_update_img: ImageView
    get() = (this as AndroidExtensionsBase).getJing_main_update_img()

/**
 * The update value view is a MediumBoldTextView like the other value views, even though it is
 * declared after the group's image.
 */
private fun AndroidExtensionsBase.getJing_main_update_value_tv(): MediumBoldTextView {
    return findViewByIdCached(this, R.id.jing_main_update_value_tv)
}

val Activity.jing_main_update_value_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getJing_main_update_value_tv()

val Fragment.jing_main_update_value_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).getJing_main_update_value_tv()

/**
 * Like need_new_img, this standalone ImageView has no group prefix. It follows the update group
 * but shares nothing with it beyond the ImageView type.
 */
private fun AndroidExtensionsBase.getNeed_update_img(): ImageView {
    return findViewByIdCached(this, R.id.need_update_img)
}

/**
 * Reading this property from an Activity that does not implement AndroidExtensionsBase fails at
 * the cast, just as every other getter in this file does.
 */
val Activity.need_update_img: ImageView
    get() = (this as AndroidExtensionsBase).getNeed_update_img()

/**
 * The Fragment getter shares the helper with the Activity getter above, so both hosts resolve the
 * same need_update_img id.
 */
val Fragment.need_update_img: ImageView
    get() = (this as AndroidExtensionsBase).getNeed_update_img()
