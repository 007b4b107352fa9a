/*
 * Resolves five views of the change-phone layout for Activity and Fragment receivers. Every public
 * getter casts the receiver to AndroidExtensionsBase and asks findViewByIdCached for the id,
 * passing the base as both the receiver and the owner. The private AndroidExtensionsBase getters
 * make that call on a base directly. No field here holds a result, so each read repeats the call.
 */
package kotlinx.android.synthetic.main.activity_user_change_phone

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.ProgressButton
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.change_phone_ll: LinearLayout
    get() = this.findViewByIdCached<LinearLayout>(this, R.id.change_phone_ll)

public val Activity.change_phone_ll: LinearLayout
    get() {
        // Cast precondition: the Activity must implement AndroidExtensionsBase, otherwise reading
        // the property throws ClassCastException.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.change_phone_ll)
    }

public val Fragment.change_phone_ll: LinearLayout
    get() {
        // The Fragment subclass, not its host Activity, must implement AndroidExtensionsBase for
        // this cast to succeed.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<LinearLayout>(base, R.id.change_phone_ll)
    }

private val AndroidExtensionsBase.user_change_phone_info_tv: TextView
    get() = this.findViewByIdCached<TextView>(this, R.id.user_change_phone_info_tv)

public val Activity.user_change_phone_info_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.user_change_phone_info_tv)
    }

public val Fragment.user_change_phone_info_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.user_change_phone_info_tv)
    }

/**
 * Private form for callers already typed as AndroidExtensionsBase. It skips the cast but uses the
 * same id as the public getters.
 */
private val AndroidExtensionsBase.user_change_phone_code_edt: EditText
    get() = this.findViewByIdCached<EditText>(this, R.id.user_change_phone_code_edt)

public val Activity.user_change_phone_code_edt: EditText
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<EditText>(base, R.id.user_change_phone_code_edt)
    }

public val Fragment.user_change_phone_code_edt: EditText
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<EditText>(base, R.id.user_change_phone_code_edt)
    }

private val AndroidExtensionsBase.user_change_phone_send_code_tv: TextView
    get() = this.findViewByIdCached<TextView>(this, R.id.user_change_phone_send_code_tv)

/**
 * Each property has only a getter, so these accessors only obtain a view and never replace one.
 */
public val Activity.user_change_phone_send_code_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.user_change_phone_send_code_tv)
    }

public val Fragment.user_change_phone_send_code_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.user_change_phone_send_code_tv)
    }

private val AndroidExtensionsBase.user_change_phone_btn: ProgressButton
    get() = this.findViewByIdCached<ProgressButton>(this, R.id.user_change_phone_btn)

/**
 * The Activity and Fragment getters for one name share a single id, so both hosts reach the same
 * view of this layout.
 */
public val Activity.user_change_phone_btn: ProgressButton
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ProgressButton>(base, R.id.user_change_phone_btn)
    }

public val Fragment.user_change_phone_btn: ProgressButton
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ProgressButton>(base, R.id.user_change_phone_btn)
    }
