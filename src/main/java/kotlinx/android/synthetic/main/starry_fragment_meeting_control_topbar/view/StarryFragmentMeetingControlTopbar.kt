/*
 * Exposes the same layout ids as nullable extension properties on any View, each calling
 * View.findViewById on the receiver with the matching R.id constant. The search covers the
 * receiver and its descendants and returns null when the id is absent. Nothing here caches the
 * result, so each property read repeats the search.
 */
package kotlinx.android.synthetic.main.starry_fragment_meeting_control_topbar.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.meldenix.cloud.R

/**
 * Synthetic view accessors for the starry_fragment_meeting_control_topbar layout,
 * resolved by looking up the views under a [View].
 */

val View.control_layout: ConstraintLayout?
    get() = this.findViewById(R.id.control_layout)

/**
 * Typed as plain View, so only View methods are available on the result without a cast.
 */
val View.controlTopBarBg: View?
    get() = this.findViewById(R.id.controlTopBarBg)

val View.controlActionTopBar: ConstraintLayout?
    get() = this.findViewById(R.id.controlActionTopBar)

val View.guideline5: Guideline?
    get() = this.findViewById(R.id.guideline5)

val View.changeCam: ImageView?
    get() = this.findViewById(R.id.changeCam)

val View.meetingTitle: TextView?
    get() = this.findViewById(R.id.meetingTitle)

val View.meet_code_copy_rr: RelativeLayout?
    get() = this.findViewById(R.id.meet_code_copy_rr)

val View.meeting_main_meetcode: TextView?
    get() = this.findViewById(R.id.meeting_main_meetcode)

val View.name_edit_btn: ImageView?
    get() = this.findViewById(R.id.name_edit_btn)

val View.meeting_main_timelong: TextView?
    get() = this.findViewById(R.id.meeting_main_timelong)

val View.meetingOver: TextView?
    get() = this.findViewById(R.id.meetingOver)

val View.mainBottomLcokIV: ImageView?
    get() = this.findViewById(R.id.mainBottomLcokIV)
