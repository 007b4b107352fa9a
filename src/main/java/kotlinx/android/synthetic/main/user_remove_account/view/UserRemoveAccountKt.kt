/*
 * Lets code holding any View read the next-step row and its MediumBoldTextView by resource id.
 * Each read calls findViewById on the receiver's subtree again, and the element type comes from
 * the property's declared type.
 */
package kotlinx.android.synthetic.main.user_remove_account.view

import android.view.View
import android.widget.LinearLayout
import com.meldenix.cloud.ui.component.MediumBoldTextView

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
public inline val View.next_setp_btn: MediumBoldTextView
  get() {
    return findViewById(com.meldenix.cloud.R.id.next_setp_btn)
  }
