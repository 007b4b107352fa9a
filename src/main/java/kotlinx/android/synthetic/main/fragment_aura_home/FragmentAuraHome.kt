/*
 * Exposes the aura home layout's pager and slide container to Activity and Fragment receivers.
 * Each public getter casts its receiver to AndroidExtensionsBase and reuses the one private inline
 * lookup, so both kinds of receiver resolve the same id through the same cached path.
 */
package kotlinx.android.synthetic.main.fragment_aura_home

import android.app.Activity
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager

// Activity and Fragment receivers are looked up through the view cache of AndroidExtensionsBase
private inline val AndroidExtensionsBase.recycler_view: RecyclerViewPager
    get() = findViewByIdCached<RecyclerViewPager>(this, R.id.recycler_view)

/**
 * An Activity that does not implement AndroidExtensionsBase makes this cast throw
 * ClassCastException.
 */
public val Activity.recycler_view: RecyclerViewPager
    get() = (this as AndroidExtensionsBase).recycler_view

public val Fragment.recycler_view: RecyclerViewPager
    get() = (this as AndroidExtensionsBase).recycler_view

private inline val AndroidExtensionsBase.slide_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.slide_rl)

public val Activity.slide_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).slide_rl

public val Fragment.slide_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).slide_rl
