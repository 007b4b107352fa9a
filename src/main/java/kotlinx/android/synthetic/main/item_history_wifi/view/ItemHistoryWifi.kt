/*
 * Looks up tv_ssid under any View and returns null if it is missing.
 */
package kotlinx.android.synthetic.main.item_history_wifi.view

import android.view.View
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

val View.tv_ssid: MediumBoldTextView?
	get() = findViewById(R.id.tv_ssid)
