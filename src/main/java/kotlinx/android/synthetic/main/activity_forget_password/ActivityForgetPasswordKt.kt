/*
 * Exposes a form layout's widgets as non-null extension properties on Activity and Fragment, each
 * resolved by resource id through AndroidExtensionsBase.findViewByIdCached. Every widget gets
 * three getters: a private one on AndroidExtensionsBase, and public Activity and Fragment ones.
 * The public getters cast the receiver to that interface and make the same call with the same id,
 * so all three reach one view.
 */
package kotlinx.android.synthetic.main.activity_forget_password

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.NoHintEditText
import com.meldenix.cloud.ui.component.ProgressButton
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver passes itself as both the target and the first argument of findViewByIdCached, the
 * same call the public getters make after casting.
 */
private val AndroidExtensionsBase.`login_top_bar`: View
  /**
   * The private, Activity and Fragment getters share this JVM name. Their receiver types differ as
   * the first parameter, so the compiled signatures do not clash.
   */
  @JvmName(name = "getLogin_top_bar")
  get() = findViewByIdCached(this, R.id.login_top_bar)

// Activities and fragments using these properties implement AndroidExtensionsBase for the view cache.
val Activity.`login_top_bar`: View
  @JvmName(name = "getLogin_top_bar")
  get() {
    // The as-cast throws ClassCastException when the Activity does not implement
    // AndroidExtensionsBase, so the failure shows up on the first access rather than as a null.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.login_top_bar)
  }

val Fragment.`login_top_bar`: View
  @JvmName(name = "getLogin_top_bar")
  get() {
    // This is the same cast for fragments; a Fragment that lacks AndroidExtensionsBase fails here
    // on every access to any of these properties.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.login_top_bar)
  }

private val AndroidExtensionsBase.`login_input_ll`: LinearLayout
  @JvmName(name = "getLogin_input_ll")
  get() = findViewByIdCached(this, R.id.login_input_ll)

val Activity.`login_input_ll`: LinearLayout
  @JvmName(name = "getLogin_input_ll")
  get() {
    // It uses the same id as the private getter above, so the Activity, Fragment and private forms
    // all return the same LinearLayout.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.login_input_ll)
  }

val Fragment.`login_input_ll`: LinearLayout
  @JvmName(name = "getLogin_input_ll")
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.login_input_ll)
  }

private val AndroidExtensionsBase.`forget_password_account_edt`: NoHintEditText
  @JvmName(name = "getForget_password_account_edt")
  get() = findViewByIdCached(this, R.id.forget_password_account_edt)

val Activity.`forget_password_account_edt`: NoHintEditText
  @JvmName(name = "getForget_password_account_edt")
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.forget_password_account_edt)
  }

val Fragment.`forget_password_account_edt`: NoHintEditText
  @JvmName(name = "getForget_password_account_edt")
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.forget_password_account_edt)
  }

private val AndroidExtensionsBase.`forget_password_code_edt`: NoHintEditText
  @JvmName(name = "getForget_password_code_edt")
  get() = findViewByIdCached(this, R.id.forget_password_code_edt)

val Activity.`forget_password_code_edt`: NoHintEditText
  @JvmName(name = "getForget_password_code_edt")
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.forget_password_code_edt)
  }

val Fragment.`forget_password_code_edt`: NoHintEditText
  @JvmName(name = "getForget_password_code_edt")
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.forget_password_code_edt)
  }

/**
 * The declared type is TextView, matching the View-based variant in the view package. Changing the
 * widget class in the layout means changing all three getters and that variant together.
 */
private val AndroidExtensionsBase.`get_code_btn`: TextView
  @JvmName(name = "getGet_code_btn")
  get() = findViewByIdCached(this, R.id.get_code_btn)

val Activity.`get_code_btn`: TextView
  @JvmName(name = "getGet_code_btn")
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.get_code_btn)
  }

val Fragment.`get_code_btn`: TextView
  @JvmName(name = "getGet_code_btn")
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.get_code_btn)
  }

/**
 * Unlike the nullable ProgressButton getter in the view package, this one is declared non-null, so
 * callers use it without null checks.
 */
private val AndroidExtensionsBase.`next_step_btn`: ProgressButton
  @JvmName(name = "getNext_step_btn")
  get() = findViewByIdCached(this, R.id.next_step_btn)

val Activity.`next_step_btn`: ProgressButton
  @JvmName(name = "getNext_step_btn")
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.next_step_btn)
  }

val Fragment.`next_step_btn`: ProgressButton
  @JvmName(name = "getNext_step_btn")
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.next_step_btn)
  }
