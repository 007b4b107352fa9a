package kotlinx.android.synthetic.main.dialog_aura_mate_language.view

import android.view.View
import android.widget.ImageView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * message is looked up in com.lihang.R, unlike the other ids here, which come from
 * com.meldenix.cloud.R.
 */
public inline val View.back_btn: ImageView
  get() = findViewById(R.id.back_btn)

public inline val View.message: MediumBoldTextView
  get() = findViewById(com.lihang.R.id.message)

public inline val View.confirm_btn: MediumBoldTextView
  get() = findViewById(R.id.confirm_btn)
