/*
 * Resolves the all-report layout's refresh container, list and empty placeholder on any View root
 * with uncached findViewById, so each read walks the subtree and returns null when the id is
 * missing.
 */
package kotlinx.android.synthetic.main.fragment_report_all.view

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val View.refresh_layout: SmartRefreshLayout?
    get() {
        return findViewById<SmartRefreshLayout?>(R.id.refresh_layout)
    }

val View.report_recyclerView: RecyclerView?
    get() {
        return findViewById<RecyclerView?>(R.id.report_recyclerView)
    }

val View.empty_rl: RelativeLayout?
    get() {
        return findViewById<RelativeLayout?>(R.id.empty_rl)
    }
