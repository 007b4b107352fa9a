/*
 * Gives Activity and Fragment receivers nullable properties for the password-setting screen's bar,
 * password field and confirm button. Each public getter casts its receiver to
 * AndroidExtensionsBase and passes the id to findViewByIdCached, with the receiver as owner. The
 * property's declared type sets the type of the result.
 */
@file:JvmName("ActivityBindThirdPartySetPasswordKt")

package kotlinx.android.synthetic.main.activity_bind_third_party_set_password

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.NoHintEditText
import com.meldenix.cloud.ui.component.ProgressButton
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Does the same lookup for a receiver that is already typed as AndroidExtensionsBase, so no cast
 * is needed here. It is visible only inside this file.
 */
private val AndroidExtensionsBase.bind_third_party_set_password_bar: View?
    get() = findViewByIdCached(this, R.id.bind_third_party_set_password_bar)

/**
 * If the Activity does not implement AndroidExtensionsBase, this cast throws ClassCastException
 * rather than returning null.
 */
public val Activity.bind_third_party_set_password_bar: View?
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.bind_third_party_set_password_bar)

public val Fragment.bind_third_party_set_password_bar: View?
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.bind_third_party_set_password_bar)

private val AndroidExtensionsBase.first_set_password_edt: NoHintEditText?
    get() = findViewByIdCached(this, R.id.first_set_password_edt)

public val Activity.first_set_password_edt: NoHintEditText?
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.first_set_password_edt)

public val Fragment.first_set_password_edt: NoHintEditText?
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.first_set_password_edt)

private val AndroidExtensionsBase.confirm_btn: ProgressButton?
    get() = findViewByIdCached(this, R.id.confirm_btn)

public val Activity.confirm_btn: ProgressButton?
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.confirm_btn)

/**
 * As with the Activity form, the Fragment must implement AndroidExtensionsBase, or the cast fails.
 */
public val Fragment.confirm_btn: ProgressButton?
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.confirm_btn)
