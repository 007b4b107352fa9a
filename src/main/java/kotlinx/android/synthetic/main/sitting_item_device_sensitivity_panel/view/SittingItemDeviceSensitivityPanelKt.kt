/*
 * Exposes the widgets of a sensitivity panel layout as read-only extension properties on View,
 * each finding its widget by resource ID through findViewById on the receiver. The panel is a
 * title row (container, bold text, image) followed by a level container holding four parallel
 * rows, each a LinearLayout with an ImageView and a MediumBoldTextView. Nothing is cached: every
 * property read searches the receiver's subtree again, so code that touches a widget repeatedly
 * should keep it in a local.
 */
package kotlinx.android.synthetic.main.sitting_item_device_sensitivity_panel.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * The search is scoped to the receiver's own subtree, so call these on the inflated panel root or
 * an ancestor; when several panels are inflated, each root yields its own widgets.
 */
public val View.jing_main_sensitivity_ll: LinearLayout
  get() = findViewById(R.id.jing_main_sensitivity_ll)

public val View.jing_main_sensitivity_title_rl: RelativeLayout
  get() = findViewById(R.id.jing_main_sensitivity_title_rl)

public val View.jing_main_sensitivity_title_tv: MediumBoldTextView
  get() = findViewById(R.id.jing_main_sensitivity_title_tv)

public val View.jing_main_sensitivity_title_img: ImageView
  get() = findViewById(R.id.jing_main_sensitivity_title_img)

public val View.jing_main_sensitivity_level_ll: LinearLayout
  get() = findViewById(R.id.jing_main_sensitivity_level_ll)

/**
 * Level rows one to four repeat the same container, icon and label triple, so adding a level means
 * a new set of layout IDs plus three matching properties.
 */
public val View.jing_main_sensitivity_level1_ll: LinearLayout
  get() = findViewById(R.id.jing_main_sensitivity_level1_ll)

public val View.jing_main_sensitivity_level1_iv: ImageView
  get() = findViewById(R.id.jing_main_sensitivity_level1_iv)

public val View.jing_main_sensitivity_level1_tv: MediumBoldTextView
  get() = findViewById(R.id.jing_main_sensitivity_level1_tv)

public val View.jing_main_sensitivity_level2_ll: LinearLayout
  get() = findViewById(R.id.jing_main_sensitivity_level2_ll)

public val View.jing_main_sensitivity_level2_iv: ImageView
  get() = findViewById(R.id.jing_main_sensitivity_level2_iv)

public val View.jing_main_sensitivity_level2_tv: MediumBoldTextView
  get() = findViewById(R.id.jing_main_sensitivity_level2_tv)

public val View.jing_main_sensitivity_level3_ll: LinearLayout
  get() = findViewById(R.id.jing_main_sensitivity_level3_ll)

public val View.jing_main_sensitivity_level3_iv: ImageView
  get() = findViewById(R.id.jing_main_sensitivity_level3_iv)

public val View.jing_main_sensitivity_level3_tv: MediumBoldTextView
  get() = findViewById(R.id.jing_main_sensitivity_level3_tv)

public val View.jing_main_sensitivity_level4_ll: LinearLayout
  get() = findViewById(R.id.jing_main_sensitivity_level4_ll)

public val View.jing_main_sensitivity_level4_iv: ImageView
  get() = findViewById(R.id.jing_main_sensitivity_level4_iv)

public val View.jing_main_sensitivity_level4_tv: MediumBoldTextView
  get() = findViewById(R.id.jing_main_sensitivity_level4_tv)
