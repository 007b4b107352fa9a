/*
 * Extension getters that search the receiver View's subtree with findViewById on every read,
 * returning null when an id is absent.
 */
package kotlinx.android.synthetic.main.activity_aura_mate_search_wifi.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.meldenix.cloud.ui.component.recyclerview.MaxHeightRecyclerView

/**
 * A view of another type under this id makes the cast throw ClassCastException.
 */
public val View.img_back: ImageView?
  get() = findViewById(com.meldenix.cloud.R.id.img_back) as ImageView?

public val View.rv_wifi: MaxHeightRecyclerView?
  get() = findViewById(com.meldenix.cloud.R.id.rv_wifi) as MaxHeightRecyclerView?

public val View.rl_input_by_hand: RelativeLayout?
  get() = findViewById(com.meldenix.cloud.R.id.rl_input_by_hand) as RelativeLayout?
