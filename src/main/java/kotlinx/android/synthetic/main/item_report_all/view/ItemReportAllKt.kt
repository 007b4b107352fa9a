/*
 * Gives any View typed, nullable shortcuts to views in a report item: each getter calls
 * findViewById on its receiver with one R.id constant and returns the match as the declared type.
 * Nothing is cached, so every read searches the receiver and its subtree again. The result is null
 * when that subtree holds no view with the id. Callers should read these on the inflated item
 * root, or on a view that contains it, and handle null.
 */
package kotlinx.android.synthetic.main.item_report_all.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.github.mikephil.charting.charts.PieChart

public val View.report_main_ll: LinearLayout?
    get() {
        // Kotlin infers findViewById's type argument from the declared LinearLayout?, so a view
        // found under this id but of another class throws ClassCastException here instead of
        // yielding null.
        return findViewById(R.id.report_main_ll)
    }

public val View.report_date_tv: TextView?
    get() {
        return findViewById(R.id.report_date_tv)
    }

public val View.report_progress_rl: LinearLayout?
    get() {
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

public val View.report_use_time: MediumBoldTextView?
    get() {
        return findViewById(R.id.report_use_time)
    }

public val View.report_use_time_main: MediumBoldTextView?
    get() {
        return findViewById(R.id.report_use_time_main)
    }

public val View.report_use_time_sub: MediumBoldTextView?
    get() {
        return findViewById(R.id.report_use_time_sub)
    }

public val View.report_prompt: MediumBoldTextView?
    get() {
        return findViewById(R.id.report_prompt)
    }

public val View.new_rl: RelativeLayout?
    get() {
        return findViewById(R.id.new_rl)
    }

public val View.new_report_tv: TextView?
    get() {
        return findViewById(R.id.new_report_tv)
    }

public val View.report_other_rl: RelativeLayout?
    get() {
        return findViewById(R.id.report_other_rl)
    }

public val View.report_ll_space: LinearLayout?
    get() {
        return findViewById(R.id.report_ll_space)
    }

public val View.report_use_time_title: MediumBoldTextView?
    get() {
        return findViewById(R.id.report_use_time_title)
    }

public val View.new_rl_other: RelativeLayout?
    get() {
        return findViewById(R.id.new_rl_other)
    }
