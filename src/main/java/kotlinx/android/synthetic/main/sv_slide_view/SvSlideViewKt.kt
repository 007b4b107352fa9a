/*
 * Provides a Slider and its TextView to Activity and Fragment receivers by id. Both lookups go
 * through findViewByIdCached after the receiver is cast to AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.sv_slide_view

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.slider.Slider
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The generic argument fixes the returned type as Slider, so the id must refer to a Slider.
 */
private inline val AndroidExtensionsBase.sv_slider: Slider
  get() = findViewByIdCached<Slider>(this, R.id.sv_slider)

public val Activity.sv_slider: Slider
  get() = (this as AndroidExtensionsBase).sv_slider

public val Fragment.sv_slider: Slider
  get() = (this as AndroidExtensionsBase).sv_slider

private inline val AndroidExtensionsBase.sv_text: TextView
  get() = findViewByIdCached<TextView>(this, R.id.sv_text)

public val Activity.sv_text: TextView
  get() = (this as AndroidExtensionsBase).sv_text

public val Fragment.sv_text: TextView
  get() = (this as AndroidExtensionsBase).sv_text
