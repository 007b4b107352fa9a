/*
 * Exposes each view of the activity_aura_home_setting layout as a read-only extension property on
 * Activity and Fragment, so screen code can write normal_title instead of calling findViewById
 * with an id. For every id, a private inline getter on AndroidExtensionsBase passes the owner and
 * the R.id value to findViewByIdCached. Two public getters then cast their Activity or Fragment
 * receiver to AndroidExtensionsBase and delegate to it. No state is held here, since any caching
 * belongs to the owner object behind that interface, and each read repeats the lookup call.
 */
package kotlinx.android.synthetic.main.activity_aura_home_setting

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

// Views of activity_aura_home_setting, looked up through the owner's view cache.
private inline val AndroidExtensionsBase.normal_back_btn get() = findViewByIdCached<ImageView>(this, R.id.normal_back_btn)

/**
 * The compiler does not check this cast, so an Activity that does not implement
 * AndroidExtensionsBase still compiles but throws ClassCastException on the first read of this
 * property.
 */
val Activity.normal_back_btn get() = (this as AndroidExtensionsBase).normal_back_btn

/**
 * The same rule holds for fragments: the Fragment subclass itself must implement
 * AndroidExtensionsBase, and its host activity implementing it does not satisfy this cast.
 */
val Fragment.normal_back_btn get() = (this as AndroidExtensionsBase).normal_back_btn

/**
 * The type argument fixes the static type callers see, here MediumBoldTextView rather than plain
 * TextView, so members of that class are reachable without a cast. Because the getter is inline,
 * its body is copied into the two public getters below and adds no extra call.
 */
private inline val AndroidExtensionsBase.normal_title get() = findViewByIdCached<MediumBoldTextView>(this, R.id.normal_title)

val Activity.normal_title get() = (this as AndroidExtensionsBase).normal_title

val Fragment.normal_title get() = (this as AndroidExtensionsBase).normal_title

/**
 * Callers get the EditText view itself, not a snapshot of its content, so code that needs the
 * typed text should read it from the view at the moment it is needed.
 */
private inline val AndroidExtensionsBase.et_add_user_edt get() = findViewByIdCached<EditText>(this, R.id.et_add_user_edt)

val Activity.et_add_user_edt get() = (this as AndroidExtensionsBase).et_add_user_edt

val Fragment.et_add_user_edt get() = (this as AndroidExtensionsBase).et_add_user_edt

/**
 * Like every private getter here, this one is visible only inside this file, so outside code
 * reaches the view only through the Activity and Fragment properties that follow.
 */
private inline val AndroidExtensionsBase.edit_aura_home_name_finish get() = findViewByIdCached<MediumBoldTextView>(this, R.id.edit_aura_home_name_finish)

val Activity.edit_aura_home_name_finish get() = (this as AndroidExtensionsBase).edit_aura_home_name_finish

val Fragment.edit_aura_home_name_finish get() = (this as AndroidExtensionsBase).edit_aura_home_name_finish

/**
 * The R.id reference is resolved at compile time, so renaming or removing this id in the layout
 * breaks compilation of all three declarations for it until they are updated together.
 */
private inline val AndroidExtensionsBase.offline_text_ll get() = findViewByIdCached<LinearLayout>(this, R.id.offline_text_ll)

val Activity.offline_text_ll get() = (this as AndroidExtensionsBase).offline_text_ll

val Fragment.offline_text_ll get() = (this as AndroidExtensionsBase).offline_text_ll

private inline val AndroidExtensionsBase.device_status_text get() = findViewByIdCached<TextView>(this, R.id.device_status_text)

val Activity.device_status_text get() = (this as AndroidExtensionsBase).device_status_text

val Fragment.device_status_text get() = (this as AndroidExtensionsBase).device_status_text

/**
 * Typed as ImageView, so image resources and drawables can be set directly on the result.
 */
private inline val AndroidExtensionsBase.device_status_img get() = findViewByIdCached<ImageView>(this, R.id.device_status_img)

val Activity.device_status_img get() = (this as AndroidExtensionsBase).device_status_img

val Fragment.device_status_img get() = (this as AndroidExtensionsBase).device_status_img

private inline val AndroidExtensionsBase.status_info get() = findViewByIdCached<MediumBoldTextView>(this, R.id.status_info)

val Activity.status_info get() = (this as AndroidExtensionsBase).status_info

val Fragment.status_info get() = (this as AndroidExtensionsBase).status_info

/**
 * Declared as RelativeLayout. If the element type in the layout changes, this type argument must
 * change with it, because callers are compiled against the type given here.
 */
private inline val AndroidExtensionsBase.aura_home_reconnect_rl get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_home_reconnect_rl)

val Activity.aura_home_reconnect_rl get() = (this as AndroidExtensionsBase).aura_home_reconnect_rl

val Fragment.aura_home_reconnect_rl get() = (this as AndroidExtensionsBase).aura_home_reconnect_rl

/**
 * This id is typed LinearLayout while neighbouring entries use RelativeLayout, so the type
 * argument, not the property name, decides what callers receive.
 */
private inline val AndroidExtensionsBase.aura_home_invite_rl get() = findViewByIdCached<LinearLayout>(this, R.id.aura_home_invite_rl)

val Activity.aura_home_invite_rl get() = (this as AndroidExtensionsBase).aura_home_invite_rl

val Fragment.aura_home_invite_rl get() = (this as AndroidExtensionsBase).aura_home_invite_rl

private inline val AndroidExtensionsBase.aura_home_trans_rl get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_home_trans_rl)

val Activity.aura_home_trans_rl get() = (this as AndroidExtensionsBase).aura_home_trans_rl

val Fragment.aura_home_trans_rl get() = (this as AndroidExtensionsBase).aura_home_trans_rl

private inline val AndroidExtensionsBase.manage_device_title get() = findViewByIdCached<MediumBoldTextView>(this, R.id.manage_device_title)

val Activity.manage_device_title get() = (this as AndroidExtensionsBase).manage_device_title

val Fragment.manage_device_title get() = (this as AndroidExtensionsBase).manage_device_title

private inline val AndroidExtensionsBase.setting_recyclerView_rl get() = findViewByIdCached<RelativeLayout>(this, R.id.setting_recyclerView_rl)

val Activity.setting_recyclerView_rl get() = (this as AndroidExtensionsBase).setting_recyclerView_rl

val Fragment.setting_recyclerView_rl get() = (this as AndroidExtensionsBase).setting_recyclerView_rl

/**
 * Typed as RecyclerView, so callers can attach an adapter and layout manager to it without
 * casting.
 */
private inline val AndroidExtensionsBase.setting_recyclerView get() = findViewByIdCached<RecyclerView>(this, R.id.setting_recyclerView)

val Activity.setting_recyclerView get() = (this as AndroidExtensionsBase).setting_recyclerView

val Fragment.setting_recyclerView get() = (this as AndroidExtensionsBase).setting_recyclerView

private inline val AndroidExtensionsBase.aura_home_language_rl get() = findViewByIdCached<LinearLayout>(this, R.id.aura_home_language_rl)

val Activity.aura_home_language_rl get() = (this as AndroidExtensionsBase).aura_home_language_rl

val Fragment.aura_home_language_rl get() = (this as AndroidExtensionsBase).aura_home_language_rl

private inline val AndroidExtensionsBase.aura_home_errorsit_rl get() = findViewByIdCached<LinearLayout>(this, R.id.aura_home_errorsit_rl)

val Activity.aura_home_errorsit_rl get() = (this as AndroidExtensionsBase).aura_home_errorsit_rl

val Fragment.aura_home_errorsit_rl get() = (this as AndroidExtensionsBase).aura_home_errorsit_rl

/**
 * The switch getters return the SwitchView class from the switchbutton library. Any on or off
 * state is read and changed through that class, and this file stores none of it.
 */
private inline val AndroidExtensionsBase.switch_errorsit get() = findViewByIdCached<SwitchView>(this, R.id.switch_errorsit)

val Activity.switch_errorsit get() = (this as AndroidExtensionsBase).switch_errorsit

val Fragment.switch_errorsit get() = (this as AndroidExtensionsBase).switch_errorsit

private inline val AndroidExtensionsBase.aura_home_notify_rl get() = findViewByIdCached<LinearLayout>(this, R.id.aura_home_notify_rl)

val Activity.aura_home_notify_rl get() = (this as AndroidExtensionsBase).aura_home_notify_rl

val Fragment.aura_home_notify_rl get() = (this as AndroidExtensionsBase).aura_home_notify_rl

private inline val AndroidExtensionsBase.switch_notify get() = findViewByIdCached<SwitchView>(this, R.id.switch_notify)

val Activity.switch_notify get() = (this as AndroidExtensionsBase).switch_notify

val Fragment.switch_notify get() = (this as AndroidExtensionsBase).switch_notify

private inline val AndroidExtensionsBase.aura_mate_notify_oversea_ll get() = findViewByIdCached<LinearLayout>(this, R.id.aura_mate_notify_oversea_ll)

val Activity.aura_mate_notify_oversea_ll get() = (this as AndroidExtensionsBase).aura_mate_notify_oversea_ll

val Fragment.aura_mate_notify_oversea_ll get() = (this as AndroidExtensionsBase).aura_mate_notify_oversea_ll

/**
 * Each of these neighbouring switches has its own id and property, and a read resolves only that
 * one id, so every switch must be fetched separately.
 */
private inline val AndroidExtensionsBase.switch_notify_use get() = findViewByIdCached<SwitchView>(this, R.id.switch_notify_use)

val Activity.switch_notify_use get() = (this as AndroidExtensionsBase).switch_notify_use

val Fragment.switch_notify_use get() = (this as AndroidExtensionsBase).switch_notify_use

private inline val AndroidExtensionsBase.switch_notify_file get() = findViewByIdCached<SwitchView>(this, R.id.switch_notify_file)

val Activity.switch_notify_file get() = (this as AndroidExtensionsBase).switch_notify_file

val Fragment.switch_notify_file get() = (this as AndroidExtensionsBase).switch_notify_file

private inline val AndroidExtensionsBase.switch_notify_offline get() = findViewByIdCached<SwitchView>(this, R.id.switch_notify_offline)

val Activity.switch_notify_offline get() = (this as AndroidExtensionsBase).switch_notify_offline

val Fragment.switch_notify_offline get() = (this as AndroidExtensionsBase).switch_notify_offline

private inline val AndroidExtensionsBase.rl_light_detail get() = findViewByIdCached<RelativeLayout>(this, R.id.rl_light_detail)

val Activity.rl_light_detail get() = (this as AndroidExtensionsBase).rl_light_detail

val Fragment.rl_light_detail get() = (this as AndroidExtensionsBase).rl_light_detail

private inline val AndroidExtensionsBase.aura_home_update_rl get() = findViewByIdCached<LinearLayout>(this, R.id.aura_home_update_rl)

val Activity.aura_home_update_rl get() = (this as AndroidExtensionsBase).aura_home_update_rl

val Fragment.aura_home_update_rl get() = (this as AndroidExtensionsBase).aura_home_update_rl

/**
 * Typed as plain TextView rather than MediumBoldTextView, so only standard TextView members are
 * available to callers.
 */
private inline val AndroidExtensionsBase.current_version_tv get() = findViewByIdCached<TextView>(this, R.id.current_version_tv)

val Activity.current_version_tv get() = (this as AndroidExtensionsBase).current_version_tv

val Fragment.current_version_tv get() = (this as AndroidExtensionsBase).current_version_tv

private inline val AndroidExtensionsBase.need_update_img get() = findViewByIdCached<ImageView>(this, R.id.need_update_img)

val Activity.need_update_img get() = (this as AndroidExtensionsBase).need_update_img

val Fragment.need_update_img get() = (this as AndroidExtensionsBase).need_update_img

/**
 * need_update_tv and device_latest_tv are separate views with separate ids. Nothing here decides
 * which of them is visible, so that choice stays with the calling screen.
 */
private inline val AndroidExtensionsBase.need_update_tv get() = findViewByIdCached<MediumBoldTextView>(this, R.id.need_update_tv)

val Activity.need_update_tv get() = (this as AndroidExtensionsBase).need_update_tv

val Fragment.need_update_tv get() = (this as AndroidExtensionsBase).need_update_tv

private inline val AndroidExtensionsBase.device_latest_tv get() = findViewByIdCached<MediumBoldTextView>(this, R.id.device_latest_tv)

val Activity.device_latest_tv get() = (this as AndroidExtensionsBase).device_latest_tv

val Fragment.device_latest_tv get() = (this as AndroidExtensionsBase).device_latest_tv

/**
 * Typed as LinearLayout, so TextView members such as setText are not available on it without a
 * further cast.
 */
private inline val AndroidExtensionsBase.offline_update_tv get() = findViewByIdCached<LinearLayout>(this, R.id.offline_update_tv)

val Activity.offline_update_tv get() = (this as AndroidExtensionsBase).offline_update_tv

val Fragment.offline_update_tv get() = (this as AndroidExtensionsBase).offline_update_tv

private inline val AndroidExtensionsBase.update_arrow get() = findViewByIdCached<ImageView>(this, R.id.update_arrow)

val Activity.update_arrow get() = (this as AndroidExtensionsBase).update_arrow

val Fragment.update_arrow get() = (this as AndroidExtensionsBase).update_arrow

private inline val AndroidExtensionsBase.aura_home_unbind_rl get() = findViewByIdCached<RelativeLayout>(this, R.id.aura_home_unbind_rl)

val Activity.aura_home_unbind_rl get() = (this as AndroidExtensionsBase).aura_home_unbind_rl

/**
 * This is the last property pair for this layout. A new view in activity_aura_home_setting needs
 * its own private getter plus matching Activity and Fragment getters in the same pattern before it
 * can be reached this way.
 */
val Fragment.aura_home_unbind_rl get() = (this as AndroidExtensionsBase).aura_home_unbind_rl
