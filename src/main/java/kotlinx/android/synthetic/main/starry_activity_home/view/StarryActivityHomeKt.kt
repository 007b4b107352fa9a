/*
 * Exposes views from one layout as nullable extension properties on any View. Each getter runs
 * findViewById on the receiver and its subtree every time it is read, so nothing is cached and
 * repeated reads repeat the search. A getter returns null when no view in that subtree carries the
 * id.
 */
package kotlinx.android.synthetic.main.starry_activity_home.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * The cast to RelativeLayout? lets a missing id come back as null. A view found under this id that
 * is not a RelativeLayout throws ClassCastException instead, and every typed getter below follows
 * the same rule.
 */
public val View.starry_home_top_bar: RelativeLayout?
    get() = findViewById(R.id.starry_home_top_bar) as RelativeLayout?

public val View.starry_home_back_btn: ImageView?
    get() = findViewById(R.id.starry_home_back_btn) as ImageView?

public val View.starry_home_more_btn: RelativeLayout?
    get() = findViewById(R.id.starry_home_more_btn) as RelativeLayout?

public val View.starry_home_more_iv: ImageView?
    get() = findViewById(R.id.starry_home_more_iv) as ImageView?

public val View.sitting_top_red_point: View?
    get() = findViewById(R.id.sitting_top_red_point)

/**
 * The cast is to TextView, so any TextView subclass bound to this id also passes.
 */
public val View.starry_home_clear_btn: TextView?
    get() = findViewById(R.id.starry_home_clear_btn) as TextView?

public val View.sitting_home_title: MediumBoldTextView?
    get() = findViewById(R.id.sitting_home_title) as MediumBoldTextView?

public val View.starry_home_frameLayout: FrameLayout?
    get() = findViewById(R.id.starry_home_frameLayout) as FrameLayout?

public val View.index_bottom_bar: RelativeLayout?
    get() = findViewById(R.id.index_bottom_bar) as RelativeLayout?

public val View.bottom_tab_meet: RelativeLayout?
    get() = findViewById(R.id.bottom_tab_meet) as RelativeLayout?

public val View.bottom_tab_meet_img: ImageView?
    get() = findViewById(R.id.bottom_tab_meet_img) as ImageView?

public val View.bottom_tab_meet_red_point: View?
    get() = findViewById(R.id.bottom_tab_meet_red_point)

/**
 * Each bottom tab is read as four separate lookups: container, image, red point and title. The red
 * point getters return plain View with no cast, so any class under their id is accepted, while
 * title getters need MediumBoldTextView.
 */
public val View.bottom_tab_meet_title: MediumBoldTextView?
    get() = findViewById(R.id.bottom_tab_meet_title) as MediumBoldTextView?

public val View.bottom_tab_schedule: RelativeLayout?
    get() = findViewById(R.id.bottom_tab_schedule) as RelativeLayout?

public val View.bottom_tab_schedule_img: ImageView?
    get() = findViewById(R.id.bottom_tab_schedule_img) as ImageView?

public val View.bottom_tab_schedule_red_point: View?
    get() = findViewById(R.id.bottom_tab_schedule_red_point)

public val View.bottom_tab_schedule_title: MediumBoldTextView?
    get() = findViewById(R.id.bottom_tab_schedule_title) as MediumBoldTextView?

public val View.bottom_tab_recently: RelativeLayout?
    get() = findViewById(R.id.bottom_tab_recently) as RelativeLayout?

public val View.bottom_tab_recently_img: ImageView?
    get() = findViewById(R.id.bottom_tab_recently_img) as ImageView?

public val View.bottom_tab_recently_red_point: View?
    get() = findViewById(R.id.bottom_tab_recently_red_point)

/**
 * This returns null when the receiver is not inside a hierarchy holding this id, for example a
 * view inflated from another layout.
 */
public val View.bottom_tab_recently_title: MediumBoldTextView?
    get() = findViewById(R.id.bottom_tab_recently_title) as MediumBoldTextView?

public val View.starry_main_no_network: View?
    get() = findViewById(R.id.starry_main_no_network)
