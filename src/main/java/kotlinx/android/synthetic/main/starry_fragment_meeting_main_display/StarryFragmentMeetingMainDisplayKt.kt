/*
 * Exposes the mainView ConstraintLayout and the displayMainContainer view to Activity and Fragment
 * receivers. Each public getter casts to AndroidExtensionsBase and delegates to a private inline
 * getter that calls findViewByIdCached with the receiver. A receiver that does not implement the
 * interface throws ClassCastException.
 */
package kotlinx.android.synthetic.main.starry_fragment_meeting_main_display

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.fragment.newmain.MeetingViewMain
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.mainView: ConstraintLayout
    get() = findViewByIdCached(this, R.id.mainView)

public val Activity.mainView: ConstraintLayout
    get() = (this as AndroidExtensionsBase).mainView

public val Fragment.mainView: ConstraintLayout
    get() = (this as AndroidExtensionsBase).mainView

/**
 * This property is typed as MeetingViewMain rather than a platform layout, so callers can use its
 * members without casting themselves.
 */
private inline val AndroidExtensionsBase.displayMainContainer: MeetingViewMain
    get() = findViewByIdCached(this, R.id.displayMainContainer)

public val Activity.displayMainContainer: MeetingViewMain
    get() = (this as AndroidExtensionsBase).displayMainContainer

public val Fragment.displayMainContainer: MeetingViewMain
    get() = (this as AndroidExtensionsBase).displayMainContainer
