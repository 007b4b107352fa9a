/*
 * Exposes three views of an inflated layout as extension properties on any View. Each getter calls
 * findViewById on the receiver for its resource id, searching that subtree again on every access.
 */
package kotlinx.android.synthetic.main.activity_aura_mate_missed_video.view

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

public inline val View.refresh_layout: SmartRefreshLayout
    get() = findViewById(R.id.refresh_layout)

public inline val View.missed_recyclerView: RecyclerView
    get() = findViewById(R.id.missed_recyclerView)

public inline val View.empty_rl: RelativeLayout
    get() = findViewById(R.id.empty_rl)
