/*
 * Exposes the views with ids user_bind_phone_top_bar, user_bind_phone_ll, the two user_bind_phone
 * EditTexts, the send-code TextView and the ProgressButton as typed properties on Activity and
 * Fragment. Each view has one private getter on AndroidExtensionsBase that calls
 * findViewByIdCached with its R.id. Public Activity and Fragment getters cast the receiver and
 * delegate to it, so both host kinds share one lookup path.
 */
package kotlinx.android.synthetic.main.activity_user_bind_phone

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.ProgressButton
import com.kanyun.kace.AndroidExtensionsBase

// Activity and Fragment receivers are expected to implement AndroidExtensionsBase, which caches looked-up views.
private inline val AndroidExtensionsBase.user_bind_phone_top_bar: View
    get() = findViewByIdCached(this, R.id.user_bind_phone_top_bar)
/**
 * The cast throws ClassCastException for an Activity that does not implement
 * AndroidExtensionsBase, and there is no fallback to a plain findViewById.
 */
val Activity.user_bind_phone_top_bar: View
    get() = (this as AndroidExtensionsBase).user_bind_phone_top_bar
/**
 * Same delegation for a Fragment, giving the same typed view as the Activity getter.
 */
val Fragment.user_bind_phone_top_bar: View
    get() = (this as AndroidExtensionsBase).user_bind_phone_top_bar
private inline val AndroidExtensionsBase.user_bind_phone_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.user_bind_phone_ll)
val Activity.user_bind_phone_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).user_bind_phone_ll
val Fragment.user_bind_phone_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).user_bind_phone_ll
/**
 * The phone input and the code input below are both EditText and differ only by id, so a mixed-up
 * id would read the wrong field.
 */
private inline val AndroidExtensionsBase.user_bind_phone_edt: EditText
    get() = findViewByIdCached(this, R.id.user_bind_phone_edt)
val Activity.user_bind_phone_edt: EditText
    get() = (this as AndroidExtensionsBase).user_bind_phone_edt
val Fragment.user_bind_phone_edt: EditText
    get() = (this as AndroidExtensionsBase).user_bind_phone_edt
private inline val AndroidExtensionsBase.user_bind_phone_code_edt: EditText
    get() = findViewByIdCached(this, R.id.user_bind_phone_code_edt)
val Activity.user_bind_phone_code_edt: EditText
    get() = (this as AndroidExtensionsBase).user_bind_phone_code_edt
val Fragment.user_bind_phone_code_edt: EditText
    get() = (this as AndroidExtensionsBase).user_bind_phone_code_edt
private inline val AndroidExtensionsBase.user_bind_phone_send_code_tv: TextView
    get() = findViewByIdCached(this, R.id.user_bind_phone_send_code_tv)
val Activity.user_bind_phone_send_code_tv: TextView
    get() = (this as AndroidExtensionsBase).user_bind_phone_send_code_tv
val Fragment.user_bind_phone_send_code_tv: TextView
    get() = (this as AndroidExtensionsBase).user_bind_phone_send_code_tv
/**
 * Typed as the app's ProgressButton, so callers reach its members without a cast.
 */
private inline val AndroidExtensionsBase.user_bind_phone_btn: ProgressButton
    get() = findViewByIdCached(this, R.id.user_bind_phone_btn)
val Activity.user_bind_phone_btn: ProgressButton
    get() = (this as AndroidExtensionsBase).user_bind_phone_btn
val Fragment.user_bind_phone_btn: ProgressButton
    get() = (this as AndroidExtensionsBase).user_bind_phone_btn
