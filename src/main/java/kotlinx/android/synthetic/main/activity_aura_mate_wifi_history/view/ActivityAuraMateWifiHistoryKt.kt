package kotlinx.android.synthetic.main.activity_aura_mate_wifi_history.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * These View getters call findViewById on the receiver each time, with no caching. They search
 * only that view's subtree and return null when the id is absent. The image getter uses
 * com.lihang.R, not com.meldenix.cloud.R.
 */
public val View.img_back: ImageView?
  get() = findViewById(com.meldenix.cloud.R.id.img_back) as ImageView?

public val View.rl_current_net: RelativeLayout?
  get() = findViewById(com.meldenix.cloud.R.id.rl_current_net) as RelativeLayout?

public val View.tv_current_name: MediumBoldTextView?
  get() = findViewById(com.meldenix.cloud.R.id.tv_current_name) as MediumBoldTextView?

public val View.img_lock: ImageView?
  get() = findViewById(com.meldenix.cloud.R.id.img_lock) as ImageView?

public val View.image: ImageView?
  get() = findViewById(com.lihang.R.id.image) as ImageView?

public val View.rl_current_no_net: RelativeLayout?
  get() = findViewById(com.meldenix.cloud.R.id.rl_current_no_net) as RelativeLayout?

public val View.rl_search_new_net: RelativeLayout?
  get() = findViewById(com.meldenix.cloud.R.id.rl_search_new_net) as RelativeLayout?

public val View.tv_history_title: MediumBoldTextView?
  get() = findViewById(com.meldenix.cloud.R.id.tv_history_title) as MediumBoldTextView?

public val View.rv_history_net: RecyclerView?
  get() = findViewById(com.meldenix.cloud.R.id.rv_history_net) as RecyclerView?
