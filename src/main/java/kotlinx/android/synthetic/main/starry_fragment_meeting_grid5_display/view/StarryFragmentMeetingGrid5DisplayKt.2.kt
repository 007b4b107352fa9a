package kotlinx.android.synthetic.main.starry_fragment_meeting_grid5_display.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.fragment.newmain.MeetingViewGrid

public val View.displayGrid5CL: ConstraintLayout
    get() = findViewById(R.id.displayGrid5CL)

/**
 * Each read searches this view's subtree with findViewById; nothing is cached, and the id must
 * resolve to a MeetingViewGrid.
 */
public val View.displayGrid5Container: MeetingViewGrid
    get() = findViewById(R.id.displayGrid5Container)
