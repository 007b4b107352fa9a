/*
 * Gives any View typed, nullable shortcuts to the widgets of one layout, each found by resource
 * id. Every getter does a fresh lookup on each access, and nothing is cached or shared between
 * them. A read therefore reflects the current view tree and yields null when the id is absent
 * below the receiver.
 */
package kotlinx.android.synthetic.main.activity_et_wifi_history.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * findViewById searches the receiver and its descendants. The nullable cast turns a missing id
 * into null, but a view of another class under this id throws ClassCastException.
 */
val View.`img_back`: ImageView?
  @JvmName(name = "getImg_back")
  get() = findViewById(R.id.img_back) as ImageView?

val View.`rl_current_net`: RelativeLayout?
  @JvmName(name = "getRl_current_net")
  get() = findViewById(R.id.rl_current_net) as RelativeLayout?

val View.`tv_current_name`: MediumBoldTextView?
  @JvmName(name = "getTv_current_name")
  get() = findViewById(R.id.tv_current_name) as MediumBoldTextView?

val View.`img_lock`: ImageView?
  @JvmName(name = "getImg_lock")
  get() = findViewById(R.id.img_lock) as ImageView?

// This id comes from the com.lihang library's resources.
val View.`image`: ImageView?
  @JvmName(name = "getImage")
  get() = findViewById(com.lihang.R.id.image) as ImageView?

val View.`rl_current_no_net`: RelativeLayout?
  @JvmName(name = "getRl_current_no_net")
  get() = findViewById(R.id.rl_current_no_net) as RelativeLayout?

val View.`rl_search_new_net`: RelativeLayout?
  @JvmName(name = "getRl_search_new_net")
  get() = findViewById(R.id.rl_search_new_net) as RelativeLayout?

val View.`tv_history_title`: MediumBoldTextView?
  @JvmName(name = "getTv_history_title")
  get() = findViewById(R.id.tv_history_title) as MediumBoldTextView?

val View.`rv_history_net`: RecyclerView?
  @JvmName(name = "getRv_history_net")
  get() = findViewById(R.id.rv_history_net) as RecyclerView?
