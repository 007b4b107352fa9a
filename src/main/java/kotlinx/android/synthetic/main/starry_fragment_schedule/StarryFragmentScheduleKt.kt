/*
 * Exposes the schedule layout's RecyclerViewPager on Activity and Fragment receivers through
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.starry_fragment_schedule

import android.app.Activity

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager

private val AndroidExtensionsBase.recycler_view: RecyclerViewPager
    get() = findViewByIdCached<RecyclerViewPager>(this, R.id.recycler_view)

/**
 * The cast fails at runtime, not at compile time, when the Activity does not extend
 * AndroidExtensionsBase; the receiver also goes in as the first argument.
 */
public val Activity.recycler_view: RecyclerViewPager
    get() = (this as AndroidExtensionsBase).findViewByIdCached<RecyclerViewPager>(this, R.id.recycler_view)

public val Fragment.recycler_view: RecyclerViewPager
    get() = (this as AndroidExtensionsBase).findViewByIdCached<RecyclerViewPager>(this, R.id.recycler_view)
