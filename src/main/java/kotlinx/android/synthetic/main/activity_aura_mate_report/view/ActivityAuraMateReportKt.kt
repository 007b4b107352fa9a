/*
 * Exposes refresh_layout, report_recyclerView and empty_rl on any View. Each getter calls
 * findViewById on the receiver, which searches it and its descendants anew on every access.
 */
package kotlinx.android.synthetic.main.activity_aura_mate_report.view

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

public inline val View.refresh_layout: SmartRefreshLayout
    get() = findViewById(R.id.refresh_layout)

public inline val View.report_recyclerView: RecyclerView
    get() = findViewById(R.id.report_recyclerView)

public inline val View.empty_rl: RelativeLayout
    get() = findViewById(R.id.empty_rl)
