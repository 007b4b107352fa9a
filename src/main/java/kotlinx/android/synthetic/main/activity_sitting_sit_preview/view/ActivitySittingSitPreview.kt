/*
 * Exposes child views of an inflated layout as extension properties on View, so code holding the
 * root can write root.name instead of calling findViewById directly. Each getter searches the
 * receiver and its descendants by resource id on every read. The result type comes from the
 * declared property type through findViewById's type parameter.
 */
package kotlinx.android.synthetic.main.activity_sitting_sit_preview.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.viewpager.widget.ViewPager

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * Nothing is stored between reads, so reading the same view many times, for example inside a loop,
 * repeats the tree search each time.
 */
public inline val View.aura_home_preview_top_bar_bg: View
  get() = findViewById(R.id.aura_home_preview_top_bar_bg)

public inline val View.aura_home_preview_back_btn: ImageView
  get() = findViewById(R.id.aura_home_preview_back_btn)

public inline val View.aura_home_preview_title_1: TextView
  get() = findViewById(R.id.aura_home_preview_title_1)

public inline val View.aura_home_preview_title_2: TextView
  get() = findViewById(R.id.aura_home_preview_title_2)

public inline val View.aura_home_preview_more_btn: ImageView
  get() = findViewById(R.id.aura_home_preview_more_btn)

public inline val View.aura_home_preview_bottom_bar_bg: View
  get() = findViewById(R.id.aura_home_preview_bottom_bar_bg)

public inline val View.aura_home_preview_save_img: ImageView
  get() = findViewById(R.id.aura_home_preview_save_img)

public inline val View.aura_home_preview_save_tv: TextView
  get() = findViewById(R.id.aura_home_preview_save_tv)

public inline val View.aura_home_preview_save_btn: View
  get() = findViewById(R.id.aura_home_preview_save_btn)

/**
 * The receiver must be this layout's root or an ancestor that contains this id; a search from an
 * unrelated view cannot reach it.
 */
public inline val View.aura_home_preview_viewpager: ViewPager
  get() = findViewById(R.id.aura_home_preview_viewpager)

public inline val View.guideline1: Guideline
  get() = findViewById(R.id.guideline1)

public inline val View.guideline2: Guideline
  get() = findViewById(R.id.guideline2)

public inline val View.guideline3: Guideline
  get() = findViewById(R.id.guideline3)

public inline val View.guideline4: Guideline
  get() = findViewById(R.id.guideline4)

/**
 * The view with this id must really be a ConstraintLayout Group, since the declared type fixes the
 * class the lookup result is cast to.
 */
public inline val View.aura_original_group: Group
  get() = findViewById(R.id.aura_original_group)

/**
 * Typed as MediumBoldTextView, while the other text fields in this layout are plain TextView.
 */
public inline val View.aura_home_preview_original_tv: MediumBoldTextView
  get() = findViewById(R.id.aura_home_preview_original_tv)
