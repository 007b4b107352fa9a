/*
 * Adds typed child-view properties for the change-user-name screen to Activity and Fragment
 * receivers. Each public getter casts its receiver to AndroidExtensionsBase. It then hands that
 * same object to findViewByIdCached as both the target and the lookup source, along with the R.id
 * constant and the expected widget class. The private AndroidExtensionsBase getters do the same
 * lookup without the cast.
 */
package kotlinx.android.synthetic.main.activity_user_change_user_name

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.ProgressButton
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.change_password_top_bar
    get() = findViewByIdCached<View>(this, R.id.change_password_top_bar)

/**
 * The cast is not checked at compile time, so an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException on the first read, before any lookup happens.
 */
internal val Activity.change_password_top_bar
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<View>(base, R.id.change_password_top_bar) }

/**
 * For a Fragment the same rule holds: the Fragment object itself, not its host, must implement
 * AndroidExtensionsBase.
 */
internal val Fragment.change_password_top_bar
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<View>(base, R.id.change_password_top_bar) }

private val AndroidExtensionsBase.username_edt_ll
    get() = findViewByIdCached<LinearLayout>(this, R.id.username_edt_ll)

internal val Activity.username_edt_ll
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<LinearLayout>(base, R.id.username_edt_ll) }

internal val Fragment.username_edt_ll
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<LinearLayout>(base, R.id.username_edt_ll) }

private val AndroidExtensionsBase.user_change_user_name_edt
    get() = findViewByIdCached<EditText>(this, R.id.user_change_user_name_edt)

internal val Activity.user_change_user_name_edt
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<EditText>(base, R.id.user_change_user_name_edt) }

internal val Fragment.user_change_user_name_edt
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<EditText>(base, R.id.user_change_user_name_edt) }

private val AndroidExtensionsBase.user_change_user_name_btn
    get() = findViewByIdCached<ProgressButton>(this, R.id.user_change_user_name_btn)

internal val Activity.user_change_user_name_btn
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<ProgressButton>(base, R.id.user_change_user_name_btn) }

internal val Fragment.user_change_user_name_btn
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached<ProgressButton>(base, R.id.user_change_user_name_btn) }
