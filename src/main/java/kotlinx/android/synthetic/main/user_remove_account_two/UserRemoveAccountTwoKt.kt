/*
 * Gives Activities and Fragments typed access to the views of the second account-removal layout: a
 * top bar, an input row, two EditText fields, a code button, the next-step row and the
 * remove-account button. Each public Activity or Fragment property casts its receiver to
 * AndroidExtensionsBase. It then calls findViewByIdCached with that base as both receiver and
 * first argument, plus the app's R.id value. The type argument sets the class the caller gets
 * back. The private AndroidExtensionsBase properties do the same lookup on a receiver that already
 * has that type. Any reuse of views found earlier is left to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.user_remove_account_two

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
/**
 * The receiver already implements AndroidExtensionsBase, so no cast is needed. It passes itself
 * both as the receiver of findViewByIdCached and as its first argument, the same pair the public
 * variants build after casting.
 */
private inline val AndroidExtensionsBase.login_top_bar: View
  get() {
    return findViewByIdCached<View>(this, com.meldenix.cloud.R.id.login_top_bar)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
public inline val Activity.login_top_bar: View
  get() {
    // The compiler does not check this cast. An Activity that does not implement
    // AndroidExtensionsBase still compiles, then throws ClassCastException here the first time the
    // property is read.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<View>(base, com.meldenix.cloud.R.id.login_top_bar)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
public inline val Fragment.login_top_bar: View
  get() {
    // A Fragment receiver follows the same rule as an Activity one. The cast runs before any
    // lookup, so a Fragment class without AndroidExtensionsBase fails whether or not its view
    // exists yet.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<View>(base, com.meldenix.cloud.R.id.login_top_bar)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
private inline val AndroidExtensionsBase.login_input_ll: LinearLayout
  get() {
    return findViewByIdCached<LinearLayout>(this, com.meldenix.cloud.R.id.login_input_ll)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
public inline val Activity.login_input_ll: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    // The type argument sets the class that is returned. It must match the element that carries
    // this id in the layout, because the caller receives the result as a LinearLayout.
    return base.findViewByIdCached<LinearLayout>(base, com.meldenix.cloud.R.id.login_input_ll)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
public inline val Fragment.login_input_ll: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<LinearLayout>(base, com.meldenix.cloud.R.id.login_input_ll)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
private inline val AndroidExtensionsBase.forget_password_account_edt: EditText
  get() {
    return findViewByIdCached<EditText>(this, com.meldenix.cloud.R.id.forget_password_account_edt)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
public inline val Activity.forget_password_account_edt: EditText
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<EditText>(base, com.meldenix.cloud.R.id.forget_password_account_edt)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
public inline val Fragment.forget_password_account_edt: EditText
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<EditText>(base, com.meldenix.cloud.R.id.forget_password_account_edt)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
private inline val AndroidExtensionsBase.forget_password_code_edt: EditText
  get() {
    return findViewByIdCached<EditText>(this, com.meldenix.cloud.R.id.forget_password_code_edt)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
public inline val Activity.forget_password_code_edt: EditText
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<EditText>(base, com.meldenix.cloud.R.id.forget_password_code_edt)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
public inline val Fragment.forget_password_code_edt: EditText
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<EditText>(base, com.meldenix.cloud.R.id.forget_password_code_edt)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
private inline val AndroidExtensionsBase.get_code_btn: TextView
  get() {
    return findViewByIdCached<TextView>(this, com.meldenix.cloud.R.id.get_code_btn)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
/**
 * Typed as a plain TextView, unlike the remove-account button, which is read as
 * MediumBoldTextView. If the view class in the layout changes, this type argument must change to
 * match.
 */
public inline val Activity.get_code_btn: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, com.meldenix.cloud.R.id.get_code_btn)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
public inline val Fragment.get_code_btn: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, com.meldenix.cloud.R.id.get_code_btn)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
private inline val AndroidExtensionsBase.next_setp_btn_ll: LinearLayout
  get() {
    return findViewByIdCached<LinearLayout>(this, com.meldenix.cloud.R.id.next_setp_btn_ll)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
public inline val Activity.next_setp_btn_ll: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    // Uses the same R.id.next_setp_btn_ll as the View extension for the first account-removal
    // layout. Both resolve to whichever view carries that id in the tree being searched.
    return base.findViewByIdCached<LinearLayout>(base, com.meldenix.cloud.R.id.next_setp_btn_ll)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
public inline val Fragment.next_setp_btn_ll: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<LinearLayout>(base, com.meldenix.cloud.R.id.next_setp_btn_ll)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
private inline val AndroidExtensionsBase.remove_account_btn: MediumBoldTextView
  get() {
    return findViewByIdCached<MediumBoldTextView>(this, com.meldenix.cloud.R.id.remove_account_btn)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
public inline val Activity.remove_account_btn: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    // Same cast-then-lookup pattern, with MediumBoldTextView as the type argument. Callers get the
    // app's custom text view class without writing a cast of their own.
    return base.findViewByIdCached<MediumBoldTextView>(base, com.meldenix.cloud.R.id.remove_account_btn)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
public inline val Fragment.remove_account_btn: MediumBoldTextView
  get() {
    val base = this as AndroidExtensionsBase
    // Fragment version of the remove-account lookup. It runs the same cast first, so the
    // AndroidExtensionsBase requirement applies here too.
    return base.findViewByIdCached<MediumBoldTextView>(base, com.meldenix.cloud.R.id.remove_account_btn)
  }
