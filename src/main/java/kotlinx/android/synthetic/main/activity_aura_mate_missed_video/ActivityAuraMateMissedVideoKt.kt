/*
 * Binds the missed-video layout's SmartRefreshLayout, RecyclerView and empty_rl RelativeLayout to
 * Activity and Fragment properties. Each public property casts the receiver to
 * AndroidExtensionsBase. It then delegates to a private inline getter that calls
 * findViewByIdCached with the view's id.
 */
package kotlinx.android.synthetic.main.activity_aura_mate_missed_video

import android.app.Activity
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Because this getter is private and inline, it is copied into the Activity and Fragment getters
 * rather than exposed.
 */
private inline val AndroidExtensionsBase.refresh_layout: SmartRefreshLayout
    get() = findViewByIdCached(this, R.id.refresh_layout)

public val Activity.refresh_layout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refresh_layout

/**
 * A Fragment that does not implement AndroidExtensionsBase makes this read throw
 * ClassCastException.
 */
public val Fragment.refresh_layout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refresh_layout

private inline val AndroidExtensionsBase.missed_recyclerView: RecyclerView
    get() = findViewByIdCached(this, R.id.missed_recyclerView)

public val Activity.missed_recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).missed_recyclerView

public val Fragment.missed_recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).missed_recyclerView

private inline val AndroidExtensionsBase.empty_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.empty_rl)

public val Activity.empty_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).empty_rl

public val Fragment.empty_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).empty_rl
