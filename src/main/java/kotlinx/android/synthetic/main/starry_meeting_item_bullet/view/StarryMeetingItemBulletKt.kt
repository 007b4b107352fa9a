/*
 * Gives any View typed lookups of three children by id; no result is kept, so every read repeats
 * the findViewById search of the receiver's subtree.
 */
package kotlinx.android.synthetic.main.starry_meeting_item_bullet.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.baselib.widget.CircleView

public val View.bullet_main_ll: RelativeLayout
  get() = findViewById(R.id.bullet_main_ll)

public val View.statusPoint: CircleView
  get() = findViewById(R.id.statusPoint)

public val View.itemBulletTv: TextView
  get() = findViewById(R.id.itemBulletTv)
