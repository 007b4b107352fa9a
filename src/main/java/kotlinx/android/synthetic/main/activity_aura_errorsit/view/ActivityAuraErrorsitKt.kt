/*
 * Gives any View typed, nullable shortcuts to views of one layout, looked up by resource id. Each
 * getter calls findViewById on the receiver, which searches the receiver and its descendants, so
 * the result depends on which view the property is read from. Nothing is cached: every read
 * repeats the search, and yields null when no view in that subtree has the id.
 */
package kotlinx.android.synthetic.main.activity_aura_errorsit.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

public val View.rl_top_bar: RelativeLayout?
get() {
    return findViewById<RelativeLayout>(R.id.rl_top_bar)
}

public val View.et_files_back_btn: ImageView?
get() {
    return findViewById<ImageView>(R.id.et_files_back_btn)
}

/**
 * The result is cast to MediumBoldTextView, so the view under this id must be of that class or a
 * subclass.
 */
public val View.et_files_select_all_btn: MediumBoldTextView?
get() {
    return findViewById<MediumBoldTextView>(R.id.et_files_select_all_btn)
}

public val View.et_files_no_title_tv: MediumBoldTextView?
get() {
    return findViewById<MediumBoldTextView>(R.id.et_files_no_title_tv)
}

public val View.et_files_title_tv: MediumBoldTextView?
get() {
    return findViewById<MediumBoldTextView>(R.id.et_files_title_tv)
}

public val View.et_files_cancel_btn: MediumBoldTextView?
get() {
    return findViewById<MediumBoldTextView>(R.id.et_files_cancel_btn)
}

public val View.et_files_unselected_top_bar_rl: RelativeLayout?
get() {
    return findViewById<RelativeLayout>(R.id.et_files_unselected_top_bar_rl)
}

public val View.et_files_title_img: ImageView?
get() {
    return findViewById<ImageView>(R.id.et_files_title_img)
}

public val View.et_files_multi_select_btn: RelativeLayout?
get() {
    return findViewById<RelativeLayout>(R.id.et_files_multi_select_btn)
}

public val View.rl_tool_bar: RelativeLayout?
get() {
    return findViewById<RelativeLayout>(R.id.rl_tool_bar)
}

public val View.et_note_title_tv: MediumBoldTextView?
get() {
    return findViewById<MediumBoldTextView>(R.id.et_note_title_tv)
}

public val View.et_alert_title_tv: MediumBoldTextView?
get() {
    return findViewById<MediumBoldTextView>(R.id.et_alert_title_tv)
}

/**
 * Typed as the library's SmartRefreshLayout, so callers reach its refresh API without casting.
 */
public val View.refresh_layout: SmartRefreshLayout?
get() {
    return findViewById<SmartRefreshLayout>(R.id.refresh_layout)
}

public val View.ll_empty: LinearLayout?
get() {
    return findViewById<LinearLayout>(R.id.ll_empty)
}

/**
 * Null until a layout holding this id sits under the receiver, so callers need safe calls or a
 * null check.
 */
public val View.recycler_view: RecyclerView?
get() {
    return findViewById<RecyclerView>(R.id.recycler_view)
}

public val View.et_folder_bottom_ll: LinearLayout?
get() {
    return findViewById<LinearLayout>(R.id.et_folder_bottom_ll)
}

public val View.et_folder_delete_rl: RelativeLayout?
get() {
    return findViewById<RelativeLayout>(R.id.et_folder_delete_rl)
}

/**
 * Reading this repeatedly repeats the search each time; keeping the result in a local avoids that.
 */
public val View.et_folder_delete_img: ImageView?
get() {
    return findViewById<ImageView>(R.id.et_folder_delete_img)
}
