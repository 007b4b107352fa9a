/*
 * Gives the same sitting-light views as extension properties on any View. Each one calls
 * View.findViewById, and the declared property type fixes the generic type. They work on an
 * inflated layout or one of its parents without an AndroidExtensionsBase owner.
 */
package kotlinx.android.synthetic.main.activity_sitting_light.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.seekbar.BubbleSeekBarSitting
import com.github.iielse.switchbutton.SwitchView

/**
 * No cache is involved here, so every read searches the receiver's view hierarchy again.
 */
public val View.rl_tool_bar_switch: RelativeLayout?
  get() = findViewById(R.id.rl_tool_bar_switch)

public val View.sitting_happy_time_switch_title: MediumBoldTextView?
  get() = findViewById(R.id.sitting_happy_time_switch_title)

public val View.sitting_happy_time_switch: SwitchView?
  get() = findViewById(R.id.sitting_happy_time_switch)

public val View.light_progress_ll: LinearLayout?
  get() = findViewById(R.id.light_progress_ll)

public val View.sitting_home_minus_btn: ImageView?
  get() = findViewById(R.id.sitting_home_minus_btn)

public val View.sitting_home_plus_btn: ImageView?
  get() = findViewById(R.id.sitting_home_plus_btn)

public val View.sitting_home_vol_level_tv: MediumBoldTextView?
  get() = findViewById(R.id.sitting_home_vol_level_tv)

/**
 * findViewById returns null when neither the receiver nor its descendants carries this id, hence
 * the nullable type.
 */
public val View.seekBar: BubbleSeekBarSitting?
  get() = findViewById(R.id.seekBar)
