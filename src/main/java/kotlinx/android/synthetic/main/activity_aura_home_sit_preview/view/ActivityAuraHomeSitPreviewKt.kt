/*
 * Extension properties on View that look up, by resource id, the children of the
 * activity_aura_home_sit_preview layout: top and bottom bar backgrounds, back, more and save
 * controls, two titles, a ViewPager, four Guidelines, a Group and a MediumBoldTextView. Each
 * getter calls findViewById on its receiver, which searches that view and its descendants. The
 * receiver must therefore be the inflated root or an ancestor holding those ids. Every read walks
 * the tree again, because nothing is stored between calls.
 */
package kotlinx.android.synthetic.main.activity_aura_home_sit_preview.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.viewpager.widget.ViewPager

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * Being inline, the getter body is copied into each call site even though no lambda is passed,
 * which NOTHING_TO_INLINE allows; the same annotation precedes every property in these files.
 */
@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
/**
 * Typed as plain View, so callers get only the base View API for this background.
 */
public inline val View.aura_home_preview_top_bar_bg: View
  get() = findViewById<View>(R.id.aura_home_preview_top_bar_bg)


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
public inline val View.aura_home_preview_back_btn: ImageView
  get() = findViewById<ImageView>(R.id.aura_home_preview_back_btn)


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
public inline val View.aura_home_preview_title_1: TextView
  get() = findViewById<TextView>(R.id.aura_home_preview_title_1)


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
public inline val View.aura_home_preview_title_2: TextView
  get() = findViewById<TextView>(R.id.aura_home_preview_title_2)


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
public inline val View.aura_home_preview_more_btn: ImageView
  get() = findViewById<ImageView>(R.id.aura_home_preview_more_btn)


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
public inline val View.aura_home_preview_bottom_bar_bg: View
  get() = findViewById<View>(R.id.aura_home_preview_bottom_bar_bg)


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
public inline val View.aura_home_preview_save_img: ImageView
  get() = findViewById<ImageView>(R.id.aura_home_preview_save_img)


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
public inline val View.aura_home_preview_save_tv: TextView
  get() = findViewById<TextView>(R.id.aura_home_preview_save_tv)


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
/**
 * Declared as plain View while its siblings use ImageView and TextView; narrowing this type would
 * make reads fail if the layout entry is not of the narrower class.
 */
public inline val View.aura_home_preview_save_btn: View
  get() = findViewById<View>(R.id.aura_home_preview_save_btn)


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
/**
 * The declared ViewPager type is applied as a cast to the lookup result, so a different pager
 * class under this id makes the read throw ClassCastException.
 */
public inline val View.aura_home_preview_viewpager: ViewPager
  get() = findViewById<ViewPager>(R.id.aura_home_preview_viewpager)


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
/**
 * guideline1 through guideline4 carry unprefixed ids, and findViewById returns the first match in
 * child order, so a nested layout reusing these ids under the same receiver could be found
 * instead.
 */
public inline val View.guideline1: Guideline
  get() = findViewById<Guideline>(R.id.guideline1)


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
public inline val View.guideline2: Guideline
  get() = findViewById<Guideline>(R.id.guideline2)


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
public inline val View.guideline3: Guideline
  get() = findViewById<Guideline>(R.id.guideline3)


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
public inline val View.guideline4: Guideline
  get() = findViewById<Guideline>(R.id.guideline4)


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
/**
 * A Group only references other ids, so visibility set on it applies to every referenced view
 * rather than to children.
 */
public inline val View.aura_original_group: Group
  get() = findViewById<Group>(R.id.aura_original_group)


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
/**
 * Typed to the app's MediumBoldTextView, so a plain TextView under this id would fail the cast on
 * read.
 */
public inline val View.aura_home_preview_original_tv: MediumBoldTextView
  get() = findViewById<MediumBoldTextView>(R.id.aura_home_preview_original_tv)
