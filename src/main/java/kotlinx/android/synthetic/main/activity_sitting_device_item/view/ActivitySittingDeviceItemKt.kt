/*
 * Exposes child views of an inflated layout as extension properties on any View, covering a
 * pull-to-refresh header, a scroll container, a RoundProgress indicator, state and name labels,
 * and loading and unbind sections. Each getter calls findViewById on its receiver every time it is
 * read and caches nothing, so each read searches the receiver and its descendants again; callers
 * that read a property often can keep the result instead. No getter depends on another, so they
 * can be read in any order. If the receiver's hierarchy has no view with the id, findViewById
 * returns null, and the caller only finds out when it uses the result.
 */
package kotlinx.android.synthetic.main.activity_sitting_device_item.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.mirror.component.RoundProgress
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * The receiver must be the inflated root or an ancestor of these ids, because findViewById only
 * searches downward; reading this from a sibling or child view returns null.
 */
public val View.refresh_layout
  get() = findViewById<SmartRefreshLayout>(R.id.refresh_layout)

public val View.refresh_header
  get() = findViewById<ClassicsHeader>(R.id.refresh_header)

public val View.refresh_header_status
  get() = findViewById<MediumBoldTextView>(R.id.refresh_header_status)

public val View.scroll
  get() = findViewById<NestedScrollView>(R.id.scroll)

public val View.show_message_im
  get() = findViewById<ImageView>(R.id.show_message_im)

public val View.sitting_home_device_rl
  get() = findViewById<RelativeLayout>(R.id.sitting_home_device_rl)

public val View.sitting_home_circle_rl
  get() = findViewById<RelativeLayout>(R.id.sitting_home_circle_rl)

public val View.socProgress
  get() = findViewById<RoundProgress>(R.id.socProgress)

public val View.socProgress_name
  get() = findViewById<MediumBoldTextView>(R.id.socProgress_name)

public val View.sitting_home_time
  get() = findViewById<MediumBoldTextView>(R.id.sitting_home_time)

/**
 * Typed as plain View, so any widget class can carry this id, but callers need a cast for
 * widget-specific calls.
 */
public val View.jing_circle_small_left
  get() = findViewById<View>(R.id.jing_circle_small_left)

public val View.jing_circle_small_right
  get() = findViewById<View>(R.id.jing_circle_small_right)

public val View.sitting_home_title_ll
  get() = findViewById<RelativeLayout>(R.id.sitting_home_title_ll)

public val View.sitting_home_state_img
  get() = findViewById<ImageView>(R.id.sitting_home_state_img)

public val View.sitting_home_state_tv
  get() = findViewById<MediumBoldTextView>(R.id.sitting_home_state_tv)

public val View.sitting_home_device_name
  get() = findViewById<MediumBoldTextView>(R.id.sitting_home_device_name)

public val View.sitting_home_share_ll
  get() = findViewById<LinearLayout>(R.id.sitting_home_share_ll)

public val View.loading_rl
  get() = findViewById<RelativeLayout>(R.id.loading_rl)

public val View.loading_img
  get() = findViewById<ImageView>(R.id.loading_img)

/**
 * Uses its own id, separate from show_message_im, so the two properties return different
 * ImageViews.
 */
public val View.show_message_im2
  get() = findViewById<ImageView>(R.id.show_message_im2)

/**
 * This and sitting_home_device_setting are plain View, so only View members such as visibility or
 * click listeners apply without a cast.
 */
public val View.sitting_home_device_sensitivity
  get() = findViewById<View>(R.id.sitting_home_device_sensitivity)

public val View.sitting_home_device_setting
  get() = findViewById<View>(R.id.sitting_home_device_setting)

public val View.sitting_home_unbind_rl
  get() = findViewById<RelativeLayout>(R.id.sitting_home_unbind_rl)

/**
 * Typed TextView rather than MediumBoldTextView like the other labels, so only TextView members
 * are available here.
 */
public val View.setting_home_unbind_tv
  get() = findViewById<TextView>(R.id.setting_home_unbind_tv)
