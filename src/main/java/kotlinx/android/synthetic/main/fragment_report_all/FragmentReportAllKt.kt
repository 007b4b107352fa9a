/*
 * Resolves the refresh container, report list and empty placeholder of the all-report layout for
 * Activity and Fragment receivers. Each public getter casts its receiver to AndroidExtensionsBase
 * and delegates to findViewByIdCached with the base as owner. The receiver must therefore
 * implement that type, or the cast throws. The private base getters repeat the lookup without a
 * cast.
 */
package kotlinx.android.synthetic.main.fragment_report_all

import android.app.Activity
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smartrefresh.layout.SmartRefreshLayout

private val AndroidExtensionsBase.refresh_layout: SmartRefreshLayout?
    get() {
        return findViewByIdCached<SmartRefreshLayout>(this, R.id.refresh_layout)
    }

val Activity.refresh_layout: SmartRefreshLayout?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<SmartRefreshLayout>(base, R.id.refresh_layout)
    }

/**
 * A missing id yields null rather than an exception, so callers dereference the result through a
 * safe call.
 */
val Fragment.refresh_layout: SmartRefreshLayout?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<SmartRefreshLayout>(base, R.id.refresh_layout)
    }

private val AndroidExtensionsBase.report_recyclerView: RecyclerView?
    get() {
        return findViewByIdCached<RecyclerView>(this, R.id.report_recyclerView)
    }

val Activity.report_recyclerView: RecyclerView?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RecyclerView>(base, R.id.report_recyclerView)
    }

val Fragment.report_recyclerView: RecyclerView?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RecyclerView>(base, R.id.report_recyclerView)
    }

private val AndroidExtensionsBase.empty_rl: RelativeLayout?
    get() {
        return findViewByIdCached<RelativeLayout>(this, R.id.empty_rl)
    }

/**
 * The report_day package declares getters with this same name, so importing both packages into one
 * file makes the name ambiguous.
 */
val Activity.empty_rl: RelativeLayout?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.empty_rl)
    }

val Fragment.empty_rl: RelativeLayout?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.empty_rl)
    }
