/*
 * Extension properties on View look up the children of the activity_et_user layout by resource id,
 * and each getter calls findViewById on the receiver at every read. Nothing is cached, so each
 * access searches the receiver's subtree again, and a lookup only succeeds when the receiver
 * contains a view with that id.
 */
package kotlinx.android.synthetic.main.activity_et_user.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.suke.widget.SwitchButton

// Types are left inferred (platform types) so a missing view yields null instead of throwing.
val View.et_user_back_btn
    get() = findViewById<ImageView>(R.id.et_user_back_btn)

val View.et_user_title
    get() = findViewById<MediumBoldTextView>(R.id.et_user_title)

val View.et_share_user_recyclerView
    get() = findViewById<RecyclerView>(R.id.et_share_user_recyclerView)

/**
 * The line_1 to line_4 properties are typed as plain View, so only View members are reachable on
 * them without a cast.
 */
val View.line_1
    get() = findViewById<View>(R.id.line_1)

val View.et_change_name_rl
    get() = findViewById<RelativeLayout>(R.id.et_change_name_rl)

val View.line_4
    get() = findViewById<View>(R.id.line_4)

val View.et_connect_wifi_rl
    get() = findViewById<RelativeLayout>(R.id.et_connect_wifi_rl)

val View.et_transfer_equipment_rl
    get() = findViewById<RelativeLayout>(R.id.et_transfer_equipment_rl)

val View.line_2
    get() = findViewById<View>(R.id.line_2)

val View.et_user_share_rl
    get() = findViewById<RelativeLayout>(R.id.et_user_share_rl)

/**
 * The getter returns the SwitchButton type, so callers can use that widget's own API directly.
 */
val View.et_user_share_switch_btn
    get() = findViewById<SwitchButton>(R.id.et_user_share_switch_btn)

val View.line_3
    get() = findViewById<View>(R.id.line_3)

val View.user_manage_warn_tv
    get() = findViewById<MediumBoldTextView>(R.id.user_manage_warn_tv)

val View.remove_et_btn
    get() = findViewById<MediumBoldTextView>(R.id.remove_et_btn)
