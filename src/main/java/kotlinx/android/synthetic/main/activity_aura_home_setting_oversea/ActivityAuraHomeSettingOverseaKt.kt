/*
 * Exposes the widgets of one layout as extension properties on Activity and Fragment, so screen
 * code can read a widget by name, such as normal_back_btn, instead of looking it up by hand. Every
 * widget gets the same three declarations. A private inline getter on AndroidExtensionsBase passes
 * the receiver and an R.id constant to findViewByIdCached. The public Activity getter and the
 * public Fragment getter cast their receiver to AndroidExtensionsBase and call that private
 * getter. Nothing here holds state, so each read goes through the helper.
 */
package kotlinx.android.synthetic.main.activity_aura_home_setting_oversea

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.github.iielse.switchbutton.SwitchView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The getter is private and inline, so its body is copied into the two public getters below. Each
 * widget's id and type appear only in this private getter.
 */
private inline val AndroidExtensionsBase.normal_back_btn: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.normal_back_btn)

/**
 * The `as` cast is checked only at run time. An Activity that does not implement
 * AndroidExtensionsBase therefore compiles, then throws ClassCastException on the first read of
 * this property.
 */
public val Activity.normal_back_btn: ImageView
  get() = (this as AndroidExtensionsBase).normal_back_btn

/**
 * This follows the same path as the Activity getter, with the Fragment itself passed to the
 * lookup. The Fragment's AndroidExtensionsBase side decides which views are searched, not this
 * file.
 */
public val Fragment.normal_back_btn: ImageView
  get() = (this as AndroidExtensionsBase).normal_back_btn

/**
 * MediumBoldTextView comes from the app's own component package. If the widget type for this id
 * changes, update this type argument and the property type in all three declarations together.
 */
private inline val AndroidExtensionsBase.normal_title: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.normal_title)

public val Activity.normal_title: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).normal_title

public val Fragment.normal_title: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).normal_title

/**
 * Because the property is typed as EditText, callers get text and selection access directly,
 * without casting.
 */
private inline val AndroidExtensionsBase.et_add_user_edt: EditText
  get() = findViewByIdCached<EditText>(this, R.id.et_add_user_edt)

public val Activity.et_add_user_edt: EditText
  get() = (this as AndroidExtensionsBase).et_add_user_edt

public val Fragment.et_add_user_edt: EditText
  get() = (this as AndroidExtensionsBase).et_add_user_edt

/**
 * This entry returns a MediumBoldTextView, the same type as normal_title. Keep the type in step
 * with the widget that the layout declares for this id.
 */
private inline val AndroidExtensionsBase.edit_aura_home_name_finish: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.edit_aura_home_name_finish)

public val Activity.edit_aura_home_name_finish: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).edit_aura_home_name_finish

public val Fragment.edit_aura_home_name_finish: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).edit_aura_home_name_finish

/**
 * The property returns the container LinearLayout, not its children. A child inside it needs its
 * own property or a separate lookup.
 */
private inline val AndroidExtensionsBase.offline_text_ll: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.offline_text_ll)

public val Activity.offline_text_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).offline_text_ll

public val Fragment.offline_text_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).offline_text_ll

/**
 * device_status_text and device_status_img below each perform their own lookup. Reading both calls
 * the helper twice, once for each id.
 */
private inline val AndroidExtensionsBase.device_status_text: TextView
  get() = findViewByIdCached<TextView>(this, R.id.device_status_text)

public val Activity.device_status_text: TextView
  get() = (this as AndroidExtensionsBase).device_status_text

public val Fragment.device_status_text: TextView
  get() = (this as AndroidExtensionsBase).device_status_text

private inline val AndroidExtensionsBase.device_status_img: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.device_status_img)

public val Activity.device_status_img: ImageView
  get() = (this as AndroidExtensionsBase).device_status_img

public val Fragment.device_status_img: ImageView
  get() = (this as AndroidExtensionsBase).device_status_img

private inline val AndroidExtensionsBase.status_info: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.status_info)

public val Activity.status_info: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).status_info

public val Fragment.status_info: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).status_info

/**
 * The _rl suffix does not fix the widget type. This one is a RelativeLayout, while
 * aura_home_invite_rl just below is a LinearLayout. Go by the declared type.
 */
private inline val AndroidExtensionsBase.aura_home_reconnect_rl: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_home_reconnect_rl)

public val Activity.aura_home_reconnect_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).aura_home_reconnect_rl

public val Fragment.aura_home_reconnect_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).aura_home_reconnect_rl

private inline val AndroidExtensionsBase.aura_home_invite_rl: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.aura_home_invite_rl)

public val Activity.aura_home_invite_rl: LinearLayout
  get() = (this as AndroidExtensionsBase).aura_home_invite_rl

public val Fragment.aura_home_invite_rl: LinearLayout
  get() = (this as AndroidExtensionsBase).aura_home_invite_rl

private inline val AndroidExtensionsBase.aura_home_trans_rl: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_home_trans_rl)

public val Activity.aura_home_trans_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).aura_home_trans_rl

public val Fragment.aura_home_trans_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).aura_home_trans_rl

private inline val AndroidExtensionsBase.manage_device_title: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.manage_device_title)

public val Activity.manage_device_title: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).manage_device_title

public val Fragment.manage_device_title: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).manage_device_title

/**
 * This entry returns the RelativeLayout that wraps the list, and the next entry returns the
 * RecyclerView inside it. The two are separate ids, read independently.
 */
private inline val AndroidExtensionsBase.setting_recyclerView_rl: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this, R.id.setting_recyclerView_rl)

public val Activity.setting_recyclerView_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).setting_recyclerView_rl

public val Fragment.setting_recyclerView_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).setting_recyclerView_rl

/**
 * Nothing here attaches an adapter or layout manager. The property only hands back the
 * RecyclerView found under this id.
 */
private inline val AndroidExtensionsBase.setting_recyclerView: RecyclerView
  get() = findViewByIdCached<RecyclerView>(this, R.id.setting_recyclerView)

public val Activity.setting_recyclerView: RecyclerView
  get() = (this as AndroidExtensionsBase).setting_recyclerView

public val Fragment.setting_recyclerView: RecyclerView
  get() = (this as AndroidExtensionsBase).setting_recyclerView

private inline val AndroidExtensionsBase.aura_home_language_rl: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.aura_home_language_rl)

public val Activity.aura_home_language_rl: LinearLayout
  get() = (this as AndroidExtensionsBase).aura_home_language_rl

public val Fragment.aura_home_language_rl: LinearLayout
  get() = (this as AndroidExtensionsBase).aura_home_language_rl

private inline val AndroidExtensionsBase.aura_home_errorsit_rl: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.aura_home_errorsit_rl)

public val Activity.aura_home_errorsit_rl: LinearLayout
  get() = (this as AndroidExtensionsBase).aura_home_errorsit_rl

public val Fragment.aura_home_errorsit_rl: LinearLayout
  get() = (this as AndroidExtensionsBase).aura_home_errorsit_rl

/**
 * SwitchView comes from the switchbutton library. This property only locates the switch; nothing
 * in this file reads or changes its checked state.
 */
private inline val AndroidExtensionsBase.switch_errorsit: SwitchView
  get() = findViewByIdCached<SwitchView>(this, R.id.switch_errorsit)

public val Activity.switch_errorsit: SwitchView
  get() = (this as AndroidExtensionsBase).switch_errorsit

public val Fragment.switch_errorsit: SwitchView
  get() = (this as AndroidExtensionsBase).switch_errorsit

/**
 * This LinearLayout row and switch_notify below are looked up separately. Changing one does not go
 * through the other's property.
 */
private inline val AndroidExtensionsBase.aura_home_notify_rl: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.aura_home_notify_rl)

public val Activity.aura_home_notify_rl: LinearLayout
  get() = (this as AndroidExtensionsBase).aura_home_notify_rl

public val Fragment.aura_home_notify_rl: LinearLayout
  get() = (this as AndroidExtensionsBase).aura_home_notify_rl

private inline val AndroidExtensionsBase.switch_notify: SwitchView
  get() = findViewByIdCached<SwitchView>(this, R.id.switch_notify)

public val Activity.switch_notify: SwitchView
  get() = (this as AndroidExtensionsBase).switch_notify

public val Fragment.switch_notify: SwitchView
  get() = (this as AndroidExtensionsBase).switch_notify

private inline val AndroidExtensionsBase.aura_mate_notify_oversea_ll: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.aura_mate_notify_oversea_ll)

public val Activity.aura_mate_notify_oversea_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).aura_mate_notify_oversea_ll

public val Fragment.aura_mate_notify_oversea_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).aura_mate_notify_oversea_ll

/**
 * This is the first of three neighbouring switches with near-identical names. Each public getter
 * must call the private getter with exactly the same name, or it will return a different switch
 * without any error.
 */
private inline val AndroidExtensionsBase.switch_notify_use: SwitchView
  get() = findViewByIdCached<SwitchView>(this, R.id.switch_notify_use)

public val Activity.switch_notify_use: SwitchView
  get() = (this as AndroidExtensionsBase).switch_notify_use

public val Fragment.switch_notify_use: SwitchView
  get() = (this as AndroidExtensionsBase).switch_notify_use

private inline val AndroidExtensionsBase.switch_notify_file: SwitchView
  get() = findViewByIdCached<SwitchView>(this, R.id.switch_notify_file)

public val Activity.switch_notify_file: SwitchView
  get() = (this as AndroidExtensionsBase).switch_notify_file

public val Fragment.switch_notify_file: SwitchView
  get() = (this as AndroidExtensionsBase).switch_notify_file

/**
 * This is the third switch in the group. Its id, R.id.switch_notify_offline, must stay distinct
 * from the use and file switches above.
 */
private inline val AndroidExtensionsBase.switch_notify_offline: SwitchView
  get() = findViewByIdCached<SwitchView>(this, R.id.switch_notify_offline)

public val Activity.switch_notify_offline: SwitchView
  get() = (this as AndroidExtensionsBase).switch_notify_offline

public val Fragment.switch_notify_offline: SwitchView
  get() = (this as AndroidExtensionsBase).switch_notify_offline

/**
 * This is a RelativeLayout entry. Callers get the layout's API, and any views inside it need their
 * own lookup.
 */
private inline val AndroidExtensionsBase.rl_light_detail: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this, R.id.rl_light_detail)

public val Activity.rl_light_detail: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_light_detail

public val Fragment.rl_light_detail: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_light_detail

private inline val AndroidExtensionsBase.aura_home_update_rl: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.aura_home_update_rl)

public val Activity.aura_home_update_rl: LinearLayout
  get() = (this as AndroidExtensionsBase).aura_home_update_rl

public val Fragment.aura_home_update_rl: LinearLayout
  get() = (this as AndroidExtensionsBase).aura_home_update_rl

/**
 * current_version_tv is a plain TextView, while need_update_tv and device_latest_tv below are
 * MediumBoldTextView. Code that handles these views together must respect the different types.
 */
private inline val AndroidExtensionsBase.current_version_tv: TextView
  get() = findViewByIdCached<TextView>(this, R.id.current_version_tv)

public val Activity.current_version_tv: TextView
  get() = (this as AndroidExtensionsBase).current_version_tv

public val Fragment.current_version_tv: TextView
  get() = (this as AndroidExtensionsBase).current_version_tv

/**
 * need_update_img is an ImageView under its own id, separate from the need_update_tv text entry
 * that follows.
 */
private inline val AndroidExtensionsBase.need_update_img: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.need_update_img)

public val Activity.need_update_img: ImageView
  get() = (this as AndroidExtensionsBase).need_update_img

public val Fragment.need_update_img: ImageView
  get() = (this as AndroidExtensionsBase).need_update_img

private inline val AndroidExtensionsBase.need_update_tv: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.need_update_tv)

public val Activity.need_update_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).need_update_tv

public val Fragment.need_update_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).need_update_tv

private inline val AndroidExtensionsBase.device_latest_tv: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.device_latest_tv)

public val Activity.device_latest_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).device_latest_tv

public val Fragment.device_latest_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).device_latest_tv

/**
 * Despite the _tv suffix, this property is typed as LinearLayout. TextView methods such as setText
 * are therefore not available on it without a further lookup of a child.
 */
private inline val AndroidExtensionsBase.offline_update_tv: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.offline_update_tv)

public val Activity.offline_update_tv: LinearLayout
  get() = (this as AndroidExtensionsBase).offline_update_tv

public val Fragment.offline_update_tv: LinearLayout
  get() = (this as AndroidExtensionsBase).offline_update_tv

/**
 * update_arrow is an ImageView. Like every property here, it is resolved on each read through the
 * private getter rather than stored in a field of this file.
 */
private inline val AndroidExtensionsBase.update_arrow: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.update_arrow)

public val Activity.update_arrow: ImageView
  get() = (this as AndroidExtensionsBase).update_arrow

public val Fragment.update_arrow: ImageView
  get() = (this as AndroidExtensionsBase).update_arrow

/**
 * To add another widget, copy this pattern: a private inline AndroidExtensionsBase getter with a
 * matching R.id and type argument, then Activity and Fragment getters that cast and call it.
 */
private inline val AndroidExtensionsBase.aura_home_unbind_rl: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_home_unbind_rl)

public val Activity.aura_home_unbind_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).aura_home_unbind_rl

public val Fragment.aura_home_unbind_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).aura_home_unbind_rl
