/*
 * Gives any View a findViewById lookup of the schedule layout's RecyclerViewPager, repeated on
 * each read.
 */
package kotlinx.android.synthetic.main.starry_fragment_schedule.view

import android.view.View

import com.meldenix.cloud.R
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager

public val View.recycler_view
    get() = findViewById<RecyclerViewPager>(R.id.recycler_view)
