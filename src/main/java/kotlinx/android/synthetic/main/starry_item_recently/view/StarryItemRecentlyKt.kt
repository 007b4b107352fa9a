/*
 * Gives any View typed getters for the views of the recently-item layout. Each getter calls
 * findViewById with one R.id constant on the receiver, so it searches the receiver and its
 * descendants again on every read and does not keep the result.
 */
package kotlinx.android.synthetic.main.starry_item_recently.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.widget.BreathView

/**
 * Another package also declares a View property with this name, so the import decides which one a
 * call uses.
 */
public val View.starry_item_company_rl: RelativeLayout
  get() = findViewById(R.id.starry_item_company_rl)

public val View.starry_item_recently_red_point: BreathView
  get() = findViewById(R.id.starry_item_recently_red_point)

public val View.starry_item_recently_title: TextView
  get() = findViewById(R.id.starry_item_recently_title)

public val View.starry_item_recently_nojoin: TextView
  get() = findViewById(R.id.starry_item_recently_nojoin)

public val View.starry_item_recently_status_btn: TextView
  get() = findViewById(R.id.starry_item_recently_status_btn)

public val View.starry_item_recently_time_ll: LinearLayout
  get() = findViewById(R.id.starry_item_recently_time_ll)

public val View.starry_item_recently_time: TextView
  get() = findViewById(R.id.starry_item_recently_time)

public val View.starry_item_recently_arrow: ImageView
  get() = findViewById(R.id.starry_item_recently_arrow)
