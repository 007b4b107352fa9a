/*
 * Each property resolves a child of any View by its resource ID through findViewById, so a caller
 * holding an inflated layout root can reach its widgets by name with the widget type already
 * fixed. Nothing is stored, so every read repeats the search over the receiver and its
 * descendants.
 */
package kotlinx.android.synthetic.main.activity_sitting_position_record.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The declared type acts as the cast target: if the ID resolves to a widget of another class,
 * reading the property fails at runtime.
 */
public val View.rl_video: RelativeLayout
  get() = findViewById(R.id.rl_video)

public val View.remote_video_view_container: FrameLayout
  get() = findViewById(R.id.remote_video_view_container)

public val View.record_img: SimpleDraweeView
  get() = findViewById(R.id.record_img)

public val View.record_top_bar: RelativeLayout
  get() = findViewById(R.id.record_top_bar)

public val View.position_record_back_btn: ImageView
  get() = findViewById(R.id.position_record_back_btn)

public val View.normal_title: MediumBoldTextView
  get() = findViewById(R.id.normal_title)

public val View.record_tv: MediumBoldTextView
  get() = findViewById(R.id.record_tv)

public val View.record_again_btn: LinearLayout
  get() = findViewById(R.id.record_again_btn)

public val View.record_btn: MediumBoldTextView
  get() = findViewById(R.id.record_btn)

/**
 * This property is separate from record_again_btn, which resolves a different ID typed as
 * LinearLayout, while this one is a text view.
 */
public val View.record_again_btn1: MediumBoldTextView
  get() = findViewById(R.id.record_again_btn1)

public val View.finish_btn: MediumBoldTextView
  get() = findViewById(R.id.finish_btn)

public val View.video_loading_rl: RelativeLayout
  get() = findViewById(R.id.video_loading_rl)

public val View.loading_img: ImageView
  get() = findViewById(R.id.loading_img)

public val View.tv_loading: MediumBoldTextView
  get() = findViewById(R.id.tv_loading)

public val View.failed_toast: RelativeLayout
  get() = findViewById(R.id.failed_toast)

public val View.tv_net_toast: TextView
  get() = findViewById(R.id.tv_net_toast)

public val View.success_toast: RelativeLayout
  get() = findViewById(R.id.success_toast)
