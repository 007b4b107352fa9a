/*
 * Provides typed, nullable View extension properties that each look up one child by an R.id
 * resource id. Every getter calls findViewById on the receiver each time it is read, so nothing is
 * cached and each read repeats the search through the receiver and its descendants. A property
 * yields null when no view with that id exists in the receiver's hierarchy, for example when it is
 * read on a view inflated from a different layout. Results are only non-null once the matching
 * layout has been inflated into the receiver's tree.
 */
package kotlinx.android.synthetic.main.activity_aura_home_setting_oversea.view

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
 * The type argument of findViewById is inferred from the declared property type. If the id
 * resolves to a view of another class, the cast fails with a ClassCastException where the property
 * is read, rather than returning null.
 */
public val View.normal_back_btn: ImageView?
    get() = findViewById(R.id.normal_back_btn)

public val View.normal_title: MediumBoldTextView?
    get() = findViewById(R.id.normal_title)

public val View.et_add_user_edt: EditText?
    get() = findViewById(R.id.et_add_user_edt)

public val View.edit_aura_home_name_finish: MediumBoldTextView?
    get() = findViewById(R.id.edit_aura_home_name_finish)

public val View.offline_text_ll: LinearLayout?
    get() = findViewById(R.id.offline_text_ll)

public val View.device_status_text: TextView?
    get() = findViewById(R.id.device_status_text)

public val View.device_status_img: ImageView?
    get() = findViewById(R.id.device_status_img)

public val View.status_info: MediumBoldTextView?
    get() = findViewById(R.id.status_info)

public val View.aura_home_reconnect_rl: RelativeLayout?
    get() = findViewById(R.id.aura_home_reconnect_rl)

public val View.aura_home_invite_rl: LinearLayout?
    get() = findViewById(R.id.aura_home_invite_rl)

public val View.aura_home_trans_rl: RelativeLayout?
    get() = findViewById(R.id.aura_home_trans_rl)

public val View.manage_device_title: MediumBoldTextView?
    get() = findViewById(R.id.manage_device_title)

public val View.setting_recyclerView_rl: RelativeLayout?
    get() = findViewById(R.id.setting_recyclerView_rl)

/**
 * The lookup only returns the RecyclerView itself. Its adapter and layout manager are not set here
 * and must be configured by whoever reads this property.
 */
public val View.setting_recyclerView: RecyclerView?
    get() = findViewById(R.id.setting_recyclerView)

public val View.aura_home_language_rl: LinearLayout?
    get() = findViewById(R.id.aura_home_language_rl)

public val View.aura_home_errorsit_rl: LinearLayout?
    get() = findViewById(R.id.aura_home_errorsit_rl)

/**
 * The same id lookup applies to the SwitchView widgets. The property returns the widget without
 * reading or changing its on/off state.
 */
public val View.switch_errorsit: SwitchView?
    get() = findViewById(R.id.switch_errorsit)

public val View.aura_home_notify_rl: LinearLayout?
    get() = findViewById(R.id.aura_home_notify_rl)

public val View.switch_notify: SwitchView?
    get() = findViewById(R.id.switch_notify)

public val View.aura_mate_notify_oversea_ll: LinearLayout?
    get() = findViewById(R.id.aura_mate_notify_oversea_ll)

public val View.switch_notify_use: SwitchView?
    get() = findViewById(R.id.switch_notify_use)

public val View.switch_notify_file: SwitchView?
    get() = findViewById(R.id.switch_notify_file)

public val View.switch_notify_offline: SwitchView?
    get() = findViewById(R.id.switch_notify_offline)

public val View.rl_light_detail: RelativeLayout?
    get() = findViewById(R.id.rl_light_detail)

public val View.aura_home_update_rl: LinearLayout?
    get() = findViewById(R.id.aura_home_update_rl)

public val View.current_version_tv: TextView?
    get() = findViewById(R.id.current_version_tv)

public val View.need_update_img: ImageView?
    get() = findViewById(R.id.need_update_img)

public val View.need_update_tv: MediumBoldTextView?
    get() = findViewById(R.id.need_update_tv)

public val View.device_latest_tv: MediumBoldTextView?
    get() = findViewById(R.id.device_latest_tv)

public val View.offline_update_tv: LinearLayout?
    get() = findViewById(R.id.offline_update_tv)

public val View.update_arrow: ImageView?
    get() = findViewById(R.id.update_arrow)

/**
 * As with every property above, the caller must handle a null result, for example with a safe
 * call, before attaching listeners.
 */
public val View.aura_home_unbind_rl: RelativeLayout?
    get() = findViewById(R.id.aura_home_unbind_rl)
