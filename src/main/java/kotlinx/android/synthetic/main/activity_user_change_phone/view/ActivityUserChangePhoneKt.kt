/*
 * Gives any View typed properties for the change-phone layout's children; each read calls
 * findViewById on that view's subtree again, so nothing is cached, and an id that is not below the
 * receiver yields null.
 */
package kotlinx.android.synthetic.main.activity_user_change_phone.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.ProgressButton

internal val View.change_phone_ll
    get() = findViewById<LinearLayout>(R.id.change_phone_ll)

internal val View.user_change_phone_info_tv
    get() = findViewById<TextView>(R.id.user_change_phone_info_tv)

internal val View.user_change_phone_code_edt
    get() = findViewById<EditText>(R.id.user_change_phone_code_edt)

internal val View.user_change_phone_send_code_tv
    get() = findViewById<TextView>(R.id.user_change_phone_send_code_tv)

internal val View.user_change_phone_btn
    get() = findViewById<ProgressButton>(R.id.user_change_phone_btn)
