/*
 * Gives any View findViewById getters for the save-failed dialog's image and two texts. Nothing is
 * cached, and tv1 is typed as MediumBoldTextView.
 */
package kotlinx.android.synthetic.main.save_failed_dialog.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.img
  get() = findViewById<ImageView>(R.id.img)

public val View.tv1
  get() = findViewById<MediumBoldTextView>(R.id.tv1)

public val View.tv2
  get() = findViewById<TextView>(R.id.tv2)
