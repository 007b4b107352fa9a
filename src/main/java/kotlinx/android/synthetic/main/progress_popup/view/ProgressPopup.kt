package kotlinx.android.synthetic.main.progress_popup.view

import android.view.View
import android.widget.TextView

import com.meldenix.cloud.ui.component.progressbar.RoundedRectProgressBar
import com.lihang.R

public val View.title
  get() = findViewById<TextView>(R.id.title)

/**
 * The id comes from com.meldenix.cloud.R, unlike title, which uses com.lihang.R.
 */
public val View.progress
  get() = findViewById<RoundedRectProgressBar>(com.meldenix.cloud.R.id.progress)
