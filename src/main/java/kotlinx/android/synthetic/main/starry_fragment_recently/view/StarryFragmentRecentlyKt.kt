/*
 * Adds properties on any View that find child views of the recently-list layout by resource id,
 * calling findViewById again on every read.
 */
package kotlinx.android.synthetic.main.starry_fragment_recently.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

public val View.starry_tab_recently
    get() = findViewById<RelativeLayout>(R.id.starry_tab_recently)

public val View.refresh_layout
    get() = findViewById<SmartRefreshLayout>(R.id.refresh_layout)

public val View.recycler_view_recently
    get() = findViewById<RecyclerView>(R.id.recycler_view_recently)

public val View.recently_bottom_msg_coount
    get() = findViewById<TextView>(R.id.recently_bottom_msg_coount)

/**
 * Typed as plain View, so callers need a cast to use anything beyond the base View API.
 */
public val View.starry_msg_nodata
    get() = findViewById<View>(R.id.starry_msg_nodata)
