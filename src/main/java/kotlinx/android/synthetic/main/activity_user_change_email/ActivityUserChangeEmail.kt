/*
 * Exposes the change_email_ll container and the user_change_email info TextView, code EditText,
 * send-code TextView and ProgressButton as typed properties on Activity and Fragment. Each view
 * gets a private AndroidExtensionsBase getter that calls findViewByIdCached with its R.id. The
 * public Activity and Fragment getters cast the receiver and delegate to that getter.
 */
package kotlinx.android.synthetic.main.activity_user_change_email

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.ProgressButton
import com.kanyun.kace.AndroidExtensionsBase

// Activity and Fragment receivers are expected to implement AndroidExtensionsBase, which caches looked-up views.
private inline val AndroidExtensionsBase.change_email_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.change_email_ll)
/**
 * Throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 */
val Activity.change_email_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).change_email_ll
val Fragment.change_email_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).change_email_ll
/**
 * Typed TextView, like the send-code view, so callers set its text through the TextView API.
 */
private inline val AndroidExtensionsBase.user_change_email_info_tv: TextView
    get() = findViewByIdCached(this, R.id.user_change_email_info_tv)
val Activity.user_change_email_info_tv: TextView
    get() = (this as AndroidExtensionsBase).user_change_email_info_tv
val Fragment.user_change_email_info_tv: TextView
    get() = (this as AndroidExtensionsBase).user_change_email_info_tv
/**
 * The only EditText in this set, so it is the one field to read the entered code from.
 */
private inline val AndroidExtensionsBase.user_change_email_code_edt: EditText
    get() = findViewByIdCached(this, R.id.user_change_email_code_edt)
val Activity.user_change_email_code_edt: EditText
    get() = (this as AndroidExtensionsBase).user_change_email_code_edt
val Fragment.user_change_email_code_edt: EditText
    get() = (this as AndroidExtensionsBase).user_change_email_code_edt
private inline val AndroidExtensionsBase.user_change_email_send_code_tv: TextView
    get() = findViewByIdCached(this, R.id.user_change_email_send_code_tv)
val Activity.user_change_email_send_code_tv: TextView
    get() = (this as AndroidExtensionsBase).user_change_email_send_code_tv
val Fragment.user_change_email_send_code_tv: TextView
    get() = (this as AndroidExtensionsBase).user_change_email_send_code_tv
/**
 * Returned as the app's ProgressButton rather than a plain View, so callers need no cast.
 */
private inline val AndroidExtensionsBase.user_change_email_btn: ProgressButton
    get() = findViewByIdCached(this, R.id.user_change_email_btn)
val Activity.user_change_email_btn: ProgressButton
    get() = (this as AndroidExtensionsBase).user_change_email_btn
val Fragment.user_change_email_btn: ProgressButton
    get() = (this as AndroidExtensionsBase).user_change_email_btn
