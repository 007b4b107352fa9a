/*
 * View-receiver lookups for the aura home layout's pager and slide container. Unlike the Activity
 * and Fragment versions, each read calls findViewById afresh with no cache.
 */
package kotlinx.android.synthetic.main.fragment_aura_home.view

import android.view.View
import android.widget.RelativeLayout

import com.meldenix.cloud.R
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager

public val View.recycler_view: RecyclerViewPager
    get() = findViewById<RecyclerViewPager>(R.id.recycler_view)

public val View.slide_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.slide_rl)
