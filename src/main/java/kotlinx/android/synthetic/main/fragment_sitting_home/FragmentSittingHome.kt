/*
 * Property-style access to one view for Activity and Fragment receivers. Each public getter first
 * casts the receiver to AndroidExtensionsBase, so the receiver must implement that type or the
 * cast throws ClassCastException. It then looks up R.id.recycler_view as a RecyclerViewPager
 * through findViewByIdCached, with the receiver as owner.
 */
package kotlinx.android.synthetic.main.fragment_sitting_home

import android.app.Activity

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

@Suppress(
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "USELESS_CAST",
        "unused"
)
private val AndroidExtensionsBase.recycler_view: com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager?
	get() = findViewByIdCached<com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager>(this, R.id.recycler_view)

val Activity.recycler_view: com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager
	get() = (this as AndroidExtensionsBase).findViewByIdCached<com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager>(this, R.id.recycler_view)

val Fragment.recycler_view: com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager
	get() = (this as AndroidExtensionsBase).findViewByIdCached<com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager>(this, R.id.recycler_view)
