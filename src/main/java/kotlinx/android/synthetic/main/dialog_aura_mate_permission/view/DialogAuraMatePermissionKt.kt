/*
 * Lets any View reach the permission dialog's title, message1 and confirm_btn children. Each read
 * runs a new findViewById search beneath that view.
 */
package kotlinx.android.synthetic.main.dialog_aura_mate_permission.view

import android.view.View
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.lihang.R

public inline val View.title: MediumBoldTextView
  get() = findViewById(R.id.title)

public inline val View.message1: MediumBoldTextView
  get() = findViewById(com.meldenix.cloud.R.id.message1)

public inline val View.confirm_btn: MediumBoldTextView
  get() = findViewById(com.meldenix.cloud.R.id.confirm_btn)
