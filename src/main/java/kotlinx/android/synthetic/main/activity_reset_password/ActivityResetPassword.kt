/*
 * Exposes three views of the reset-password layout as properties on Activity and Fragment
 * receivers. Each public property casts its receiver to AndroidExtensionsBase, then reads a
 * private inline property that passes the receiver and the view id to findViewByIdCached. Every
 * Activity or Fragment that reads these properties must therefore implement AndroidExtensionsBase,
 * or the cast throws ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_reset_password

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.NoHintEditText
import com.meldenix.cloud.ui.component.ProgressButton
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The Activity and Fragment forms below both route through this one getter, so they look up the id
 * in the same way.
 */
private inline val AndroidExtensionsBase.login_top_bar: View
    get() = findViewByIdCached(this, R.id.login_top_bar)

public val Activity.login_top_bar: View
    get() = (this as AndroidExtensionsBase).login_top_bar

public val Fragment.login_top_bar: View
    get() = (this as AndroidExtensionsBase).login_top_bar

private inline val AndroidExtensionsBase.first_set_password_edt: NoHintEditText
    get() = findViewByIdCached(this, R.id.first_set_password_edt)

public val Activity.first_set_password_edt: NoHintEditText
    get() = (this as AndroidExtensionsBase).first_set_password_edt

public val Fragment.first_set_password_edt: NoHintEditText
    get() = (this as AndroidExtensionsBase).first_set_password_edt

private inline val AndroidExtensionsBase.confirm_btn: ProgressButton
    get() = findViewByIdCached(this, R.id.confirm_btn)

public val Activity.confirm_btn: ProgressButton
    get() = (this as AndroidExtensionsBase).confirm_btn

public val Fragment.confirm_btn: ProgressButton
    get() = (this as AndroidExtensionsBase).confirm_btn
