/*
 * Gives any View typed access to the same four Wi-Fi screen widgets by looking up their ids in the
 * view and its descendants. Each property read makes a fresh findViewById call, with no caching.
 */
package kotlinx.android.synthetic.main.activity_aura_home_wifi.view

import android.view.View
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.NoHintEditText

val View.et_connect_wifi_title: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.et_connect_wifi_title)

val View.aura_home_connect_wifi_name_edt: NoHintEditText
    get() = findViewById<NoHintEditText>(R.id.aura_home_connect_wifi_name_edt)

val View.aura_home_connect_wifi_password_edt: NoHintEditText
    get() = findViewById<NoHintEditText>(R.id.aura_home_connect_wifi_password_edt)

val View.next_step_btn: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.next_step_btn)
