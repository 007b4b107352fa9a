/*
 * Maps the widgets of a settings layout to nullable extension properties on View. Each property
 * resolves one R.id through findViewById on every read and casts the result to the declared class.
 * The declared types include platform widgets, RecyclerView, the project's MediumBoldTextView and
 * SwitchView from the iielse switchbutton library. The properties keep no state of their own, so
 * callers can read them in any order from the layout's root or from any ancestor of the target
 * widget. If two descendants share an id, findViewById returns the first match it finds, so none
 * of these properties can reach a second view with the same id, such as one inside a RecyclerView
 * row.
 */
@file:JvmName("ActivityAuraHomeSettingKt")

package kotlinx.android.synthetic.main.activity_aura_home_setting.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.github.iielse.switchbutton.SwitchView

/**
 * A null from findViewById stays null, and a found view of the wrong class throws
 * ClassCastException at the cast. The declared type, not the name, decides what callers receive.
 * For example, offline_update_tv is typed LinearLayout, so callers get layout methods rather than
 * TextView text methods. Likewise, aura_home_invite_rl is typed LinearLayout while
 * aura_home_trans_rl is typed RelativeLayout. Changing a widget's class in the layout XML
 * therefore requires changing the matching property type here, or the cast fails at run time on
 * the first read. The SwitchView properties are nullable like the rest, so reading a switch's
 * state needs a null check or a safe call.
 */
public inline val View.normal_back_btn: ImageView?
    get() = findViewById(R.id.normal_back_btn) as ImageView?

public inline val View.normal_title: MediumBoldTextView?
    get() = findViewById(R.id.normal_title) as MediumBoldTextView?

public inline val View.et_add_user_edt: EditText?
    get() = findViewById(R.id.et_add_user_edt) as EditText?

public inline val View.edit_aura_home_name_finish: MediumBoldTextView?
    get() = findViewById(R.id.edit_aura_home_name_finish) as MediumBoldTextView?

public inline val View.offline_text_ll: LinearLayout?
    get() = findViewById(R.id.offline_text_ll) as LinearLayout?

public inline val View.device_status_text: TextView?
    get() = findViewById(R.id.device_status_text) as TextView?

public inline val View.device_status_img: ImageView?
    get() = findViewById(R.id.device_status_img) as ImageView?

public inline val View.status_info: MediumBoldTextView?
    get() = findViewById(R.id.status_info) as MediumBoldTextView?

public inline val View.aura_home_reconnect_rl: RelativeLayout?
    get() = findViewById(R.id.aura_home_reconnect_rl) as RelativeLayout?

public inline val View.aura_home_invite_rl: LinearLayout?
    get() = findViewById(R.id.aura_home_invite_rl) as LinearLayout?

public inline val View.aura_home_trans_rl: RelativeLayout?
    get() = findViewById(R.id.aura_home_trans_rl) as RelativeLayout?

public inline val View.manage_device_title: MediumBoldTextView?
    get() = findViewById(R.id.manage_device_title) as MediumBoldTextView?

public inline val View.setting_recyclerView_rl: RelativeLayout?
    get() = findViewById(R.id.setting_recyclerView_rl) as RelativeLayout?

public inline val View.setting_recyclerView: RecyclerView?
    get() = findViewById(R.id.setting_recyclerView) as RecyclerView?

public inline val View.aura_home_language_rl: LinearLayout?
    get() = findViewById(R.id.aura_home_language_rl) as LinearLayout?

public inline val View.aura_home_errorsit_rl: LinearLayout?
    get() = findViewById(R.id.aura_home_errorsit_rl) as LinearLayout?

public inline val View.switch_errorsit: SwitchView?
    get() = findViewById(R.id.switch_errorsit) as SwitchView?

public inline val View.aura_home_notify_rl: LinearLayout?
    get() = findViewById(R.id.aura_home_notify_rl) as LinearLayout?

public inline val View.switch_notify: SwitchView?
    get() = findViewById(R.id.switch_notify) as SwitchView?

public inline val View.aura_mate_notify_oversea_ll: LinearLayout?
    get() = findViewById(R.id.aura_mate_notify_oversea_ll) as LinearLayout?

public inline val View.switch_notify_use: SwitchView?
    get() = findViewById(R.id.switch_notify_use) as SwitchView?

public inline val View.switch_notify_file: SwitchView?
    get() = findViewById(R.id.switch_notify_file) as SwitchView?

public inline val View.switch_notify_offline: SwitchView?
    get() = findViewById(R.id.switch_notify_offline) as SwitchView?

public inline val View.rl_light_detail: RelativeLayout?
    get() = findViewById(R.id.rl_light_detail) as RelativeLayout?

public inline val View.aura_home_update_rl: LinearLayout?
    get() = findViewById(R.id.aura_home_update_rl) as LinearLayout?

public inline val View.current_version_tv: TextView?
    get() = findViewById(R.id.current_version_tv) as TextView?

public inline val View.need_update_img: ImageView?
    get() = findViewById(R.id.need_update_img) as ImageView?

public inline val View.need_update_tv: MediumBoldTextView?
    get() = findViewById(R.id.need_update_tv) as MediumBoldTextView?

public inline val View.device_latest_tv: MediumBoldTextView?
    get() = findViewById(R.id.device_latest_tv) as MediumBoldTextView?

public inline val View.offline_update_tv: LinearLayout?
    get() = findViewById(R.id.offline_update_tv) as LinearLayout?

public inline val View.update_arrow: ImageView?
    get() = findViewById(R.id.update_arrow) as ImageView?

public inline val View.aura_home_unbind_rl: RelativeLayout?
    get() = findViewById(R.id.aura_home_unbind_rl) as RelativeLayout?
