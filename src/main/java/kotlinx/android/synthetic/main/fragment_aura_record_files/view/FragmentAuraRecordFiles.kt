/*
 * Exposes views of one layout as typed read-only properties on any View, so callers write
 * parent.refresh_layout instead of a lookup and a cast. Each getter runs findViewById on the
 * receiver at every read and keeps nothing, so the receiver must be the inflated layout or an
 * ancestor of it.
 */
package kotlinx.android.synthetic.main.fragment_aura_record_files.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The `as` cast allows no null. If the id is missing below the receiver, or the view there is of
 * another class, the read throws instead of returning null.
 */
public val View.aura_home_current_item_rl: RelativeLayout
    get() = findViewById(R.id.aura_home_current_item_rl) as RelativeLayout
public val View.aura_home_unselected_top_bar_rl: RelativeLayout
    get() = findViewById(R.id.aura_home_unselected_top_bar_rl) as RelativeLayout
public val View.aura_home_multi_select_btn: RelativeLayout
    get() = findViewById(R.id.aura_home_multi_select_btn) as RelativeLayout
public val View.aura_home_select_all_btn: MediumBoldTextView
    get() = findViewById(R.id.aura_home_select_all_btn) as MediumBoldTextView
public val View.aura_home_cancel_btn: MediumBoldTextView
    get() = findViewById(R.id.aura_home_cancel_btn) as MediumBoldTextView
public val View.aura_files_title_tv: MediumBoldTextView
    get() = findViewById(R.id.aura_files_title_tv) as MediumBoldTextView
public val View.refresh_layout: SmartRefreshLayout
    get() = findViewById(R.id.refresh_layout) as SmartRefreshLayout
public val View.aura_mate_empty_rl: LinearLayout
    get() = findViewById(R.id.aura_mate_empty_rl) as LinearLayout
public val View.aura_home_recyclerView: RecyclerView
    get() = findViewById(R.id.aura_home_recyclerView) as RecyclerView
public val View.loading_container: RelativeLayout
    get() = findViewById(R.id.loading_container) as RelativeLayout
