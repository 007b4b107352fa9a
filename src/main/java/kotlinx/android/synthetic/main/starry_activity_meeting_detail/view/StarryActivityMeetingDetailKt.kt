/*
 * Extension properties that find child views of the meeting-detail layout by resource id on any
 * View, so callers write root.meeting_title instead of calling findViewById. Each getter calls
 * findViewById again on every access, searching the receiver and its descendants, so code that
 * runs often should keep the result in a local.
 */
package kotlinx.android.synthetic.main.starry_activity_meeting_detail.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.component.DrawableCenterOneLineTextView

val View.starry_layout_top_bar_rl: View
    get() = findViewById(R.id.starry_layout_top_bar_rl)

/**
 * The view type comes from the declared property type, so if the layout puts a view of another
 * class under this id, the cast fails at the call site with ClassCastException; the same holds for
 * every getter here.
 */
val View.detailView: LinearLayout
    get() = findViewById(R.id.detailView)

val View.meeting_title_ll: LinearLayout
    get() = findViewById(R.id.meeting_title_ll)

val View.meeting_title: TextView
    get() = findViewById(R.id.meeting_title)

val View.starry_meeting_info_rl: RelativeLayout
    get() = findViewById(R.id.starry_meeting_info_rl)

val View.meeting_longtime: TextView
    get() = findViewById(R.id.meeting_longtime)

val View.starry_meeting_code_title: TextView
    get() = findViewById(R.id.starry_meeting_code_title)

val View.starry_meetingcode_copy: ImageView
    get() = findViewById(R.id.starry_meetingcode_copy)

val View.meeting_doing: TextView
    get() = findViewById(R.id.meeting_doing)

val View.meeting_starttime: TextView
    get() = findViewById(R.id.meeting_starttime)

val View.recycler_view_member_list: RecyclerView
    get() = findViewById(R.id.recycler_view_member_list)

val View.meeting_join_btn: DrawableCenterOneLineTextView
    get() = findViewById(R.id.meeting_join_btn)

val View.meeting_restart_btn: DrawableCenterOneLineTextView
    get() = findViewById(R.id.meeting_restart_btn)
