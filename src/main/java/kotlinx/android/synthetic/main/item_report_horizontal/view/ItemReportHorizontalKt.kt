/*
 * Adds nullable, typed lookups on View for the widgets of a report item. Each getter passes one
 * R.id constant to findViewById on the receiver and returns what it finds, or null when the id is
 * absent from that subtree. Several names, such as pie_chart, tv_right, report_progress_rl and the
 * tv_*error counters, are also declared in the item_report_all view package with the same View
 * receiver and the same R.id constants. A caller gets one or the other only through its imports,
 * and wildcard-importing both packages makes those names ambiguous.
 */
package kotlinx.android.synthetic.main.item_report_horizontal.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.github.mikephil.charting.charts.PieChart

public val View.report_name: MediumBoldTextView?
    get() {
        return findViewById(R.id.report_name)
    }

public val View.report_progress_rl: LinearLayout?
    get() {
        // The declared type is LinearLayout, as in the other package. If the layout changes this
        // widget's class, this type must change too, or reads fail with ClassCastException.
        return findViewById(R.id.report_progress_rl)
    }

public val View.pie_chart: PieChart?
    get() {
        return findViewById(R.id.pie_chart)
    }

public val View.tv_right: MediumBoldTextView?
    get() {
        return findViewById(R.id.tv_right)
    }

public val View.tv_micro_error: MediumBoldTextView?
    get() {
        return findViewById(R.id.tv_micro_error)
    }

public val View.tv_error: MediumBoldTextView?
    get() {
        return findViewById(R.id.tv_error)
    }

public val View.tv_serious_error: MediumBoldTextView?
    get() {
        return findViewById(R.id.tv_serious_error)
    }

public val View.tv_report_total_name: TextView?
    get() {
        return findViewById(R.id.tv_report_total_name)
    }

public val View.tv_report_total_value: MediumBoldTextView?
    get() {
        return findViewById(R.id.tv_report_total_value)
    }

public val View.tv_report_alert_name: TextView?
    get() {
        return findViewById(R.id.tv_report_alert_name)
    }

public val View.tv_report_alert_ll: LinearLayout?
    get() {
        // The result depends on the receiver a caller uses. On a view outside the item, or before
        // the item is inflated into it, this returns null, so chained calls need safe-call
        // handling.
        return findViewById(R.id.tv_report_alert_ll)
    }

public val View.tv_report_alert_value: MediumBoldTextView?
    get() {
        return findViewById(R.id.tv_report_alert_value)
    }

public val View.tv_report_alert_arrow_iv: ImageView?
    get() {
        return findViewById(R.id.tv_report_alert_arrow_iv)
    }

public val View.tv_report_error_time_rl: RelativeLayout?
    get() {
        return findViewById(R.id.tv_report_error_time_rl)
    }

public val View.tv_report_error_time_value: MediumBoldTextView?
    get() {
        return findViewById(R.id.tv_report_error_time_value)
    }

public val View.tv_report_happy_time_rl: RelativeLayout?
    get() {
        return findViewById(R.id.tv_report_happy_time_rl)
    }

public val View.tv_report_happy_time_value: MediumBoldTextView?
    get() {
        return findViewById(R.id.tv_report_happy_time_value)
    }

public val View.tv_report_sit_name: TextView?
    get() {
        return findViewById(R.id.tv_report_sit_name)
    }

public val View.tv_report_sit_value: MediumBoldTextView?
    get() {
        return findViewById(R.id.tv_report_sit_value)
    }

public val View.report_rank_rl: RelativeLayout?
    get() {
        return findViewById(R.id.report_rank_rl)
    }

public val View.tv_report_rank_name: TextView?
    get() {
        return findViewById(R.id.tv_report_rank_name)
    }

public val View.tv_report_rank_value: MediumBoldTextView?
    get() {
        return findViewById(R.id.tv_report_rank_value)
    }

public val View.tv_report_trend_name: TextView?
    get() {
        return findViewById(R.id.tv_report_trend_name)
    }

public val View.tv_report_trend_value: MediumBoldTextView?
    get() {
        // Each read walks the subtree again. When binding many rows in an adapter, keep the result
        // in a local variable instead of reading the property repeatedly.
        return findViewById(R.id.tv_report_trend_value)
    }
