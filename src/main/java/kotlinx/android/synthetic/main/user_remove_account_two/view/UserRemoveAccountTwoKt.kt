/*
 * Offers the same second account-removal lookups on any View instead of an Activity or Fragment.
 * Each read calls View.findViewById, which searches the receiver and its descendants, and takes
 * the element type from the property's declared type. Nothing is cached, so every read searches
 * again. These apply wherever only an inflated view, not its host Activity or Fragment, is at
 * hand.
 */
package kotlinx.android.synthetic.main.user_remove_account_two.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.meldenix.cloud.ui.component.MediumBoldTextView

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
/**
 * Declared as a plain View, so the caller gets no narrower type and no cast is applied to the
 * element found.
 */
public inline val View.login_top_bar: View
  get() {
    return findViewById(com.meldenix.cloud.R.id.login_top_bar)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
public inline val View.login_input_ll: LinearLayout
  get() {
    return findViewById(com.meldenix.cloud.R.id.login_input_ll)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
public inline val View.forget_password_account_edt: EditText
  get() {
    return findViewById(com.meldenix.cloud.R.id.forget_password_account_edt)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
public inline val View.forget_password_code_edt: EditText
  get() {
    return findViewById(com.meldenix.cloud.R.id.forget_password_code_edt)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
public inline val View.get_code_btn: TextView
  get() {
    return findViewById(com.meldenix.cloud.R.id.get_code_btn)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
public inline val View.next_setp_btn_ll: LinearLayout
  get() {
    return findViewById(com.meldenix.cloud.R.id.next_setp_btn_ll)
  }

@Suppress(
  "NOTHING_TO_INLINE",
  "UNCHECKED_CAST",
  "UNUSED_CHANGED_VALUE",
  "UNUSED_PARAMETER"
)
/**
 * Reads the same remove_account_btn id as the Activity and Fragment versions, but searches only
 * within this receiver's subtree.
 */
public inline val View.remove_account_btn: MediumBoldTextView
  get() {
    return findViewById(com.meldenix.cloud.R.id.remove_account_btn)
  }
