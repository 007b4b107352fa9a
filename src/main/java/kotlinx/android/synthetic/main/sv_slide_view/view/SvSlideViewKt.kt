/*
 * Reads the slider and its label from a View by id on every access, casting each result.
 */
package kotlinx.android.synthetic.main.sv_slide_view.view

import android.view.View
import android.widget.TextView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.slider.Slider

public val View.sv_slider: Slider
  get() = findViewById(R.id.sv_slider) as Slider

public val View.sv_text: TextView
  get() = findViewById(R.id.sv_text) as TextView
