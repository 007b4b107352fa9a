/*
 * Offers the same user_bind_phone lookups as extensions on any View, for code that holds an
 * inflated root rather than an Activity or Fragment. Each read calls View.findViewById on the
 * receiver's subtree again, with no AndroidExtensionsBase cast and no cache.
 */
package kotlinx.android.synthetic.main.activity_user_bind_phone.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.ProgressButton

val View.user_bind_phone_top_bar: View
    get() = findViewById(R.id.user_bind_phone_top_bar)
val View.user_bind_phone_ll: LinearLayout
    get() = findViewById(R.id.user_bind_phone_ll)
val View.user_bind_phone_edt: EditText
    get() = findViewById(R.id.user_bind_phone_edt)
val View.user_bind_phone_code_edt: EditText
    get() = findViewById(R.id.user_bind_phone_code_edt)
val View.user_bind_phone_send_code_tv: TextView
    get() = findViewById(R.id.user_bind_phone_send_code_tv)
val View.user_bind_phone_btn: ProgressButton
    get() = findViewById(R.id.user_bind_phone_btn)
