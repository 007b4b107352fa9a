/*
 * Exposes four views of the Wi-Fi connect screen as typed properties on Activity and Fragment: a
 * title, name and password inputs, and a next-step button. Each public getter casts its receiver
 * to AndroidExtensionsBase and defers to a private twin of the same name. That twin calls
 * findViewByIdCached with the receiver and the view id. A receiver that does not implement
 * AndroidExtensionsBase fails the cast with ClassCastException on first access.
 */
package kotlinx.android.synthetic.main.activity_aura_home_wifi

import android.app.Activity
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.NoHintEditText
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver here is AndroidExtensionsBase, so after the cast in the public getters this private
 * property is the one that resolves, and those getters do not call themselves.
 */
private val AndroidExtensionsBase.et_connect_wifi_title: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_connect_wifi_title)

val Activity.et_connect_wifi_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_connect_wifi_title

/**
 * The Fragment needs the same cast as the Activity, so the fragment itself must implement
 * AndroidExtensionsBase.
 */
val Fragment.et_connect_wifi_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_connect_wifi_title

private val AndroidExtensionsBase.aura_home_connect_wifi_name_edt: NoHintEditText
    get() = findViewByIdCached<NoHintEditText>(this, R.id.aura_home_connect_wifi_name_edt)

val Activity.aura_home_connect_wifi_name_edt: NoHintEditText
    get() = (this as AndroidExtensionsBase).aura_home_connect_wifi_name_edt

val Fragment.aura_home_connect_wifi_name_edt: NoHintEditText
    get() = (this as AndroidExtensionsBase).aura_home_connect_wifi_name_edt

private val AndroidExtensionsBase.aura_home_connect_wifi_password_edt: NoHintEditText
    get() = findViewByIdCached<NoHintEditText>(this, R.id.aura_home_connect_wifi_password_edt)

val Activity.aura_home_connect_wifi_password_edt: NoHintEditText
    get() = (this as AndroidExtensionsBase).aura_home_connect_wifi_password_edt

val Fragment.aura_home_connect_wifi_password_edt: NoHintEditText
    get() = (this as AndroidExtensionsBase).aura_home_connect_wifi_password_edt

private val AndroidExtensionsBase.next_step_btn: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.next_step_btn)

val Activity.next_step_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).next_step_btn

val Fragment.next_step_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).next_step_btn
