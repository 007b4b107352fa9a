/*
 * Gives read-only View extension properties for the views of a second layout, each a fresh
 * findViewById call with a fixed id and view class, so a missing id returns null and nothing is
 * cached between reads. Five actions (mode, edt, color, ocr, save) each get three lookups typed
 * ImageView, TextView and plain View, so the image, the label and the surrounding view of each can
 * be reached on their own. The remaining properties cover the bars, titles, the pager and
 * ConstraintLayout helpers.
 */
package kotlinx.android.synthetic.main.activity_et_preview.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.viewpager.widget.ViewPager
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * Typed as plain View, so only View members are reachable without a further cast.
 */
public val View.et_preview_top_bar_bg
  get() = findViewById<View>(R.id.et_preview_top_bar_bg)

public val View.et_preview_back_btn
  get() = findViewById<ImageView>(R.id.et_preview_back_btn)

public val View.et_preview_share_btn
  get() = findViewById<ImageView>(R.id.et_preview_share_btn)

public val View.et_preview_title_1
  get() = findViewById<MediumBoldTextView>(R.id.et_preview_title_1)

public val View.et_preview_title_2
  get() = findViewById<MediumBoldTextView>(R.id.et_preview_title_2)

public val View.et_preview_bottom_bar_bg
  get() = findViewById<View>(R.id.et_preview_bottom_bar_bg)

public val View.et_preview_mode_img
  get() = findViewById<ImageView>(R.id.et_preview_mode_img)

public val View.et_preview_mode_tv
  get() = findViewById<TextView>(R.id.et_preview_mode_tv)

public val View.et_preview_mode_btn
  get() = findViewById<View>(R.id.et_preview_mode_btn)

public val View.et_preview_edt_img
  get() = findViewById<ImageView>(R.id.et_preview_edt_img)

public val View.et_preview_edt_tv
  get() = findViewById<TextView>(R.id.et_preview_edt_tv)

public val View.et_preview_edt_btn
  get() = findViewById<View>(R.id.et_preview_edt_btn)

public val View.et_preview_color_img
  get() = findViewById<ImageView>(R.id.et_preview_color_img)

public val View.et_preview_color_tv
  get() = findViewById<TextView>(R.id.et_preview_color_tv)

public val View.et_preview_color_btn
  get() = findViewById<View>(R.id.et_preview_color_btn)

public val View.et_preview_ocr_img
  get() = findViewById<ImageView>(R.id.et_preview_ocr_img)

public val View.et_preview_ocr_tv
  get() = findViewById<TextView>(R.id.et_preview_ocr_tv)

public val View.et_preview_ocr_btn
  get() = findViewById<View>(R.id.et_preview_ocr_btn)

public val View.et_preview_save_img
  get() = findViewById<ImageView>(R.id.et_preview_save_img)

public val View.et_preview_save_tv
  get() = findViewById<TextView>(R.id.et_preview_save_tv)

public val View.et_preview_save_btn
  get() = findViewById<View>(R.id.et_preview_save_btn)

/**
 * Each read searches the hierarchy again, so keeping the returned ViewPager in a local is cheaper
 * when it is touched several times, such as when setting both an adapter and a listener.
 */
public val View.et_preview_viewpager
  get() = findViewById<ViewPager>(R.id.et_preview_viewpager)

/**
 * Guideline and Group come from ConstraintLayout, so these lookups succeed only where that
 * library's views are part of the inflated layout.
 */
public val View.guideline1
  get() = findViewById<Guideline>(R.id.guideline1)

public val View.guideline2
  get() = findViewById<Guideline>(R.id.guideline2)

public val View.guideline3
  get() = findViewById<Guideline>(R.id.guideline3)

public val View.guideline4
  get() = findViewById<Guideline>(R.id.guideline4)

public val View.original_group
  get() = findViewById<Group>(R.id.original_group)

public val View.et_preview_original_tv
  get() = findViewById<MediumBoldTextView>(R.id.et_preview_original_tv)
