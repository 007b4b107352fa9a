/*
 * Reads the same three ids from any View with plain findViewById, uncached, so each access
 * searches the view's subtree; a missing id or a different widget type makes the cast throw.
 */
package kotlinx.android.synthetic.main.activity_sitting_longsit_value.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.sitting_device_name_edt: EditText
  get() = findViewById(R.id.sitting_device_name_edt) as EditText

public val View.iv_del: ImageView
  get() = findViewById(R.id.iv_del) as ImageView

public val View.et_note_title_tv: MediumBoldTextView
  get() = findViewById(R.id.et_note_title_tv) as MediumBoldTextView
