/*
 * Provides activities and fragments with typed properties for the third-party binding screen: a
 * bar view, account and code input fields of type NoHintEditText, a get-code TextView and a
 * ProgressButton for the next step. Every public getter casts its receiver to
 * AndroidExtensionsBase and asks findViewByIdCached for one id, so all lookups go through whatever
 * that base keeps for its host. The getters hold no state of their own and can be read in any
 * order. The private AndroidExtensionsBase variants repeat the same call and use the receiver
 * directly.
 */
package kotlinx.android.synthetic.main.activity_bind_third_party

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.NoHintEditText
import com.meldenix.cloud.ui.component.ProgressButton
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Typed only as View, so callers get no widget-specific methods unless they cast it themselves.
 */
private val AndroidExtensionsBase.bind_third_party_bar: View
    get() = this.findViewByIdCached<View>(this, R.id.bind_third_party_bar)

// Activities and fragments are expected to implement AndroidExtensionsBase for the view cache
public val Activity.bind_third_party_bar: View
    inline get() {
        // This cast throws ClassCastException when the host does not implement
        // AndroidExtensionsBase, and it never yields null.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<View>(base, R.id.bind_third_party_bar)
    }

public val Fragment.bind_third_party_bar: View
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<View>(base, R.id.bind_third_party_bar)
    }

private val AndroidExtensionsBase.bind_third_party_account_edt: NoHintEditText
    get() = this.findViewByIdCached<NoHintEditText>(this, R.id.bind_third_party_account_edt)

public val Activity.bind_third_party_account_edt: NoHintEditText
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<NoHintEditText>(base, R.id.bind_third_party_account_edt)
    }

public val Fragment.bind_third_party_account_edt: NoHintEditText
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<NoHintEditText>(base, R.id.bind_third_party_account_edt)
    }

private val AndroidExtensionsBase.bind_third_party_code_edt: NoHintEditText
    get() = this.findViewByIdCached<NoHintEditText>(this, R.id.bind_third_party_code_edt)

public val Activity.bind_third_party_code_edt: NoHintEditText
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<NoHintEditText>(base, R.id.bind_third_party_code_edt)
    }

public val Fragment.bind_third_party_code_edt: NoHintEditText
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<NoHintEditText>(base, R.id.bind_third_party_code_edt)
    }

private val AndroidExtensionsBase.get_code_btn: TextView
    get() = this.findViewByIdCached<TextView>(this, R.id.get_code_btn)

public val Activity.get_code_btn: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.get_code_btn)
    }

public val Fragment.get_code_btn: TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.get_code_btn)
    }

private val AndroidExtensionsBase.next_step_btn: ProgressButton
    get() = this.findViewByIdCached<ProgressButton>(this, R.id.next_step_btn)

/**
 * Because the getter is inline, a change to the id or type here reaches callers in other modules
 * only after they are recompiled.
 */
public val Activity.next_step_btn: ProgressButton
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ProgressButton>(base, R.id.next_step_btn)
    }

/**
 * The Fragment form uses the same cast and lookup as the Activity form, so both hosts resolve
 * next_step_btn the same way.
 */
public val Fragment.next_step_btn: ProgressButton
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ProgressButton>(base, R.id.next_step_btn)
    }
