/*
 * Exposes the about screen's widgets as typed extension properties on any View. Each getter calls
 * findViewById on the receiver at every read and stores nothing, so the receiver must be the
 * inflated layout or one of its ancestors.
 */
package kotlinx.android.synthetic.main.activity_about.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R

/**
 * Reading a property repeats the subtree search, so code that touches one widget several times can
 * keep it in a local.
 */
public val View.about_back_btn: ImageView
  get() = findViewById<ImageView>(R.id.about_back_btn)

public val View.about_title: TextView
  get() = findViewById<TextView>(R.id.about_title)

public val View.czur_icon: ImageView
  get() = findViewById<ImageView>(R.id.czur_icon)

public val View.app_version: TextView
  get() = findViewById<TextView>(R.id.app_version)

public val View.user_about_ll: LinearLayout
  get() = findViewById<LinearLayout>(R.id.user_about_ll)

public val View.user_about_rl: RelativeLayout
  get() = findViewById<RelativeLayout>(R.id.user_about_rl)

public val View.about_update_btn: TextView
  get() = findViewById<TextView>(R.id.about_update_btn)

public val View.about_new_version_tv: TextView
  get() = findViewById<TextView>(R.id.about_new_version_tv)

public val View.user_about_right_arrow: ImageView
  get() = findViewById<ImageView>(R.id.user_about_right_arrow)
