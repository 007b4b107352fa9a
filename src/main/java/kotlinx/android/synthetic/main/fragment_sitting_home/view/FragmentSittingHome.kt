/*
 * One findViewById lookup that returns the receiver's RecyclerViewPager child with
 * R.id.recycler_view, or null if none exists.
 */
package kotlinx.android.synthetic.main.fragment_sitting_home.view

import com.meldenix.cloud.R

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "USELESS_CAST",
        "unused"
)
fun android.view.View.getRecycler_view(): com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager? = findViewById<com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager>(R.id.recycler_view)
