/*
 * Adds read-only properties to any View that look up the sitting-report day layout's children by
 * resource id. Each read calls findViewById on the receiver and returns null when neither the
 * receiver nor any view beneath it has that id.
 */
package kotlinx.android.synthetic.main.fragment_sitting_report_day.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.github.mikephil.charting.charts.LineChart
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Nothing is cached, so every access searches the view tree again; keep the result in a local when
 * it is read several times in one pass.
 */
public val View.fragment_day_sv: ScrollView?
    get() = findViewById(R.id.fragment_day_sv)

public val View.refresh_layout: SmartRefreshLayout?
    get() = findViewById(R.id.refresh_layout)

public val View.data_rl: RelativeLayout?
    get() = findViewById(R.id.data_rl)

public val View.sitting_report_chart_title: ImageView?
    get() = findViewById(R.id.sitting_report_chart_title)

public val View.report_right_name2: MediumBoldTextView?
    get() = findViewById(R.id.report_right_name2)

public val View.report_right_name1: MediumBoldTextView?
    get() = findViewById(R.id.report_right_name1)

public val View.chart1: LineChart?
    get() = findViewById(R.id.chart1)

/**
 * Typed as plain View, so only View members such as visibility and background are reachable
 * without a cast.
 */
public val View.sitting_status: View?
    get() = findViewById(R.id.sitting_status)

public val View.sitting_status2: View?
    get() = findViewById(R.id.sitting_status2)

public val View.empty_rl: RelativeLayout?
    get() = findViewById(R.id.empty_rl)
