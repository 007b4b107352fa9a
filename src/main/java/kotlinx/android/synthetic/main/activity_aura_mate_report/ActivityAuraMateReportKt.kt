/*
 * Gives Activity and Fragment code typed access to three views by resource id. Each public getter
 * casts its receiver to AndroidExtensionsBase and calls findViewByIdCached with that receiver and
 * the id. The private twins declared on AndroidExtensionsBase make the same call without a cast.
 * The declared return type must match the view's class in the layout.
 */
package kotlinx.android.synthetic.main.activity_aura_mate_report

import android.app.Activity
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smartrefresh.layout.SmartRefreshLayout

private inline val AndroidExtensionsBase.refresh_layout: SmartRefreshLayout
    get() = findViewByIdCached(this, R.id.refresh_layout)

/**
 * The cast throws ClassCastException unless this Activity implements AndroidExtensionsBase.
 * Because the getter is inline, the cast and lookup are copied into each call site.
 */
public inline val Activity.refresh_layout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.refresh_layout)

public inline val Fragment.refresh_layout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.refresh_layout)

private inline val AndroidExtensionsBase.report_recyclerView: RecyclerView
    get() = findViewByIdCached(this, R.id.report_recyclerView)

public inline val Activity.report_recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.report_recyclerView)

public inline val Fragment.report_recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.report_recyclerView)

private inline val AndroidExtensionsBase.empty_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.empty_rl)

public inline val Activity.empty_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.empty_rl)

public inline val Fragment.empty_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.empty_rl)
