package kotlinx.android.synthetic.main.dialog_aura_mate_update.view

import android.view.View
import android.widget.ImageView
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.lihang.R

/**
 * Each read calls findViewById anew. title and message use com.lihang.R, and the two buttons use
 * com.meldenix.cloud.R.
 */
public inline val View.title: MediumBoldTextView
  get() = findViewById(R.id.title)

public inline val View.back_btn: ImageView
  get() = findViewById(com.meldenix.cloud.R.id.back_btn)

public inline val View.message: MediumBoldTextView
  get() = findViewById(R.id.message)

public inline val View.update_btn: MediumBoldTextView
  get() = findViewById(com.meldenix.cloud.R.id.update_btn)
