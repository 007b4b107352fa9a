/*
 * Gives an Activity or Fragment the tv_ssid MediumBoldTextView, routed through the private
 * AndroidExtensionsBase getter. A receiver that does not implement AndroidExtensionsBase fails the
 * cast with ClassCastException.
 */
package kotlinx.android.synthetic.main.item_history_wifi

import android.app.Activity
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.tv_ssid: MediumBoldTextView?
	get() = findViewByIdCached(this, R.id.tv_ssid)

val Activity.tv_ssid: MediumBoldTextView?
	get() = (this as AndroidExtensionsBase).tv_ssid

val Fragment.tv_ssid: MediumBoldTextView?
	get() = (this as AndroidExtensionsBase).tv_ssid
