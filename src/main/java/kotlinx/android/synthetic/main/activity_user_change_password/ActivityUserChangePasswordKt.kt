/*
 * Gives Activity and Fragment receivers typed access to five views of the change-password layout.
 * Each public getter casts its receiver to AndroidExtensionsBase and hands the id to
 * findViewByIdCached, passing the base as both the receiver and the owner argument. Lookups
 * therefore go through that base rather than through findViewById. The private
 * AndroidExtensionsBase variants make the same call directly on a base the caller already holds.
 */
package kotlinx.android.synthetic.main.activity_user_change_password

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.ProgressButton
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private counterpart for code that is already typed as AndroidExtensionsBase, so no cast is
 * needed before the lookup.
 */
private val AndroidExtensionsBase.change_password_top_bar: View
    get() = this.findViewByIdCached<View>(this, R.id.change_password_top_bar)

public val Activity.change_password_top_bar: View
    get() {
        // The receiver must implement AndroidExtensionsBase. An Activity that does not makes this
        // cast throw ClassCastException on the first read of the property.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<View>(base, R.id.change_password_top_bar)
    }

public val Fragment.change_password_top_bar: View
    get() {
        // The same rule holds for fragments: the Fragment subclass itself must implement
        // AndroidExtensionsBase, otherwise this cast throws ClassCastException.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<View>(base, R.id.change_password_top_bar)
    }

private val AndroidExtensionsBase.user_old_password_ll: LinearLayout
    get() = this.findViewByIdCached<LinearLayout>(this, R.id.user_old_password_ll)

/**
 * Both receiver forms of one name resolve the same R.id. An Activity and a Fragment hosting this
 * layout therefore reach the same view id, and only the host passed as owner differs.
 */
public val Activity.user_old_password_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.user_old_password_ll)
    }

public val Fragment.user_old_password_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.user_old_password_ll)
    }

private val AndroidExtensionsBase.user_old_password_edt: EditText
    get() = this.findViewByIdCached<EditText>(this, R.id.user_old_password_edt)

public val Activity.user_old_password_edt: EditText
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<EditText>(base, R.id.user_old_password_edt)
    }

public val Fragment.user_old_password_edt: EditText
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<EditText>(base, R.id.user_old_password_edt)
    }

private val AndroidExtensionsBase.user_first_password_edt: EditText
    get() = this.findViewByIdCached<EditText>(this, R.id.user_first_password_edt)

public val Activity.user_first_password_edt: EditText
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<EditText>(base, R.id.user_first_password_edt)
    }

public val Fragment.user_first_password_edt: EditText
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<EditText>(base, R.id.user_first_password_edt)
    }

private val AndroidExtensionsBase.user_change_password_btn: ProgressButton
    get() = this.findViewByIdCached<ProgressButton>(this, R.id.user_change_password_btn)

public val Activity.user_change_password_btn: ProgressButton
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ProgressButton>(base, R.id.user_change_password_btn)
    }

public val Fragment.user_change_password_btn: ProgressButton
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ProgressButton>(base, R.id.user_change_password_btn)
    }
