/*
 * Exposes the same five ids of activity_aura_home_success as extension properties on any View, for
 * code holding an inflated root instead of an Activity or Fragment. Each read calls findViewById
 * on the receiver, searching it and its descendants again, with no AndroidExtensionsBase cast
 * involved.
 */
package kotlinx.android.synthetic.main.activity_aura_home_success.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
public inline val View.wifi_connect_success_top_bar: View
  get() = findViewById<View>(R.id.wifi_connect_success_top_bar)


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
public inline val View.add_success_tv: MediumBoldTextView
  get() = findViewById<MediumBoldTextView>(R.id.add_success_tv)


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
public inline val View.aura_home_success_btn: MediumBoldTextView
  get() = findViewById<MediumBoldTextView>(R.id.aura_home_success_btn)


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
public inline val View.wifi_success_loading_rl: RelativeLayout
  get() = findViewById<RelativeLayout>(R.id.wifi_success_loading_rl)


@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
/**
 * These getters share their names with the Activity and Fragment getters, so the package a call
 * site imports decides which lookup runs.
 */
public inline val View.wifi_success_loading_img: ImageView
  get() = findViewById<ImageView>(R.id.wifi_success_loading_img)
