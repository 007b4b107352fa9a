/*
 * These View-receiver versions of mainView and displayMainContainer run View.findViewById on the
 * receiver's subtree at every access.
 */
package kotlinx.android.synthetic.main.starry_fragment_meeting_main_display.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.fragment.newmain.MeetingViewMain

public val View.mainView: ConstraintLayout
    get() = findViewById(R.id.mainView)

public val View.displayMainContainer: MeetingViewMain
    get() = findViewById(R.id.displayMainContainer)
