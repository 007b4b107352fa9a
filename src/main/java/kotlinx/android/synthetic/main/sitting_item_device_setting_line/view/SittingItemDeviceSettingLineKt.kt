/*
 * Exposes the widgets of a device setting list layout as extension properties on View, each
 * looking up its resource ID with findViewById on the receiver at every read. The layout is a
 * column of rows, and most rows follow one shape: a RelativeLayout container, a label, a
 * MediumBoldTextView value and a trailing ImageView, declared together in that grouping. Because
 * the receiver scopes the search, the same property called on different inflated roots returns
 * different widgets, and nothing is remembered between calls.
 */
package kotlinx.android.synthetic.main.sitting_item_device_setting_line.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * The label getter here returns a plain TextView but the value getter returns MediumBoldTextView;
 * each declared type must stay aligned with the widget class in the layout, since that typed
 * result is what callers receive.
 */
public val View.jing_main_sitting_model_rl: RelativeLayout
  get() = findViewById(R.id.jing_main_sitting_model_rl)

public val View.jing_main_setting_model_tv: TextView
  get() = findViewById(R.id.jing_main_setting_model_tv)

public val View.jing_main_setting_model_value_tv: MediumBoldTextView
  get() = findViewById(R.id.jing_main_setting_model_value_tv)

public val View.jing_main_setting_model_img: ImageView
  get() = findViewById(R.id.jing_main_setting_model_img)

/**
 * Declared between the model and sitting rows, this ImageView falls outside the container, label,
 * value and image pattern and is found the same way as every other property.
 */
public val View.need_new_img: ImageView
  get() = findViewById(R.id.need_new_img)

/**
 * The sitting row carries three images (status, small and main) besides its label and value,
 * unlike the single trailing image of most rows.
 */
public val View.jing_main_sitting_rl: RelativeLayout
  get() = findViewById(R.id.jing_main_sitting_rl)

/**
 * This label is a MediumBoldTextView rather than a TextView; the happytime row is the only other
 * row declared with a bold label.
 */
public val View.jing_main_setting_tv: MediumBoldTextView
  get() = findViewById(R.id.jing_main_setting_tv)

public val View.jing_main_setting_value_tv: MediumBoldTextView
  get() = findViewById(R.id.jing_main_setting_value_tv)

public val View.jing_main_setting_statue_img: ImageView
  get() = findViewById(R.id.jing_main_setting_statue_img)

public val View.jing_main_setting_small_img: ImageView
  get() = findViewById(R.id.jing_main_setting_small_img)

public val View.jing_main_setting_img: ImageView
  get() = findViewById(R.id.jing_main_setting_img)

public val View.jing_main_sensitivity_rl: RelativeLayout
  get() = findViewById(R.id.jing_main_sensitivity_rl)

public val View.jing_main_sensitivity_tv: TextView
  get() = findViewById(R.id.jing_main_sensitivity_tv)

public val View.jing_main_sensitivity_value_tv: MediumBoldTextView
  get() = findViewById(R.id.jing_main_sensitivity_value_tv)

public val View.jing_main_sensitivity_img: ImageView
  get() = findViewById(R.id.jing_main_sensitivity_img)

/**
 * The container ID ends in 1 while its label, value and image IDs do not; each name must match its
 * layout ID exactly or the R reference stops compiling.
 */
public val View.jing_main_long_sit_rl1: RelativeLayout
  get() = findViewById(R.id.jing_main_long_sit_rl1)

public val View.jing_main_long_sit_tv: TextView
  get() = findViewById(R.id.jing_main_long_sit_tv)

public val View.jing_main_long_sit_value_tv: MediumBoldTextView
  get() = findViewById(R.id.jing_main_long_sit_value_tv)

public val View.jing_main_long_sit_img: ImageView
  get() = findViewById(R.id.jing_main_long_sit_img)

public val View.jing_main_device_name_rl: RelativeLayout
  get() = findViewById(R.id.jing_main_device_name_rl)

public val View.jing_main_device_name_tv: TextView
  get() = findViewById(R.id.jing_main_device_name_tv)

public val View.jing_main_device_name_value_tv: MediumBoldTextView
  get() = findViewById(R.id.jing_main_device_name_value_tv)

public val View.jing_main_device_name_img: ImageView
  get() = findViewById(R.id.jing_main_device_name_img)

public val View.jing_main_happytime_rl: RelativeLayout
  get() = findViewById(R.id.jing_main_happytime_rl)

public val View.jing_main_happytime_tv: MediumBoldTextView
  get() = findViewById(R.id.jing_main_happytime_tv)

public val View.jing_main_happytime_value_tv: MediumBoldTextView
  get() = findViewById(R.id.jing_main_happytime_value_tv)

public val View.jing_main_happytime_img: ImageView
  get() = findViewById(R.id.jing_main_happytime_img)

public val View.jing_main_device_vol_rl: RelativeLayout
  get() = findViewById(R.id.jing_main_device_vol_rl)

public val View.jing_main_device_vol_tv: TextView
  get() = findViewById(R.id.jing_main_device_vol_tv)

public val View.jing_main_device_vol_value_tv: MediumBoldTextView
  get() = findViewById(R.id.jing_main_device_vol_value_tv)

public val View.jing_main_device_vol_img: ImageView
  get() = findViewById(R.id.jing_main_device_vol_img)

public val View.jing_main_device_light_rl: RelativeLayout
  get() = findViewById(R.id.jing_main_device_light_rl)

public val View.jing_main_device_light_tv: TextView
  get() = findViewById(R.id.jing_main_device_light_tv)

public val View.jing_main_device_light_value_tv: MediumBoldTextView
  get() = findViewById(R.id.jing_main_device_light_value_tv)

public val View.jing_main_device_light_img: ImageView
  get() = findViewById(R.id.jing_main_device_light_img)

/**
 * The update row declares its image before its value text; order among these properties has no
 * effect, since each getter resolves on its own.
 */
public val View.jing_main_update_rl: RelativeLayout
  get() = findViewById(R.id.jing_main_update_rl)

public val View.jing_main_update_tv: TextView
  get() = findViewById(R.id.jing_main_update_tv)

public val View.jing_main_update_img: ImageView
  get() = findViewById(R.id.jing_main_update_img)

public val View.jing_main_update_value_tv: MediumBoldTextView
  get() = findViewById(R.id.jing_main_update_value_tv)

/**
 * A second ImageView after the update row, outside its four-part pattern, resolved through the
 * receiver like every other property here.
 */
public val View.need_update_img: ImageView
  get() = findViewById(R.id.need_update_img)
