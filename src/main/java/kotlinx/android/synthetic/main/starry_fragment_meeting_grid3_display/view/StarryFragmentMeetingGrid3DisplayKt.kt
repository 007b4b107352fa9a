/*
 * Exposes the grid3 display's two views as properties on any View, found among it and its
 * descendants.
 */
package kotlinx.android.synthetic.main.starry_fragment_meeting_grid3_display.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.fragment.newmain.MeetingViewGrid

public val View.displayGrid3CL: ConstraintLayout
        /**
         * Every read runs findViewById again, and the cast throws if the id is absent or has
         * another type.
         */
        inline get() {
            return findViewById(R.id.displayGrid3CL) as ConstraintLayout;
        }

public val View.displayGrid3Container: MeetingViewGrid
        inline get() {
            return findViewById(R.id.displayGrid3Container) as MeetingViewGrid;
        }
