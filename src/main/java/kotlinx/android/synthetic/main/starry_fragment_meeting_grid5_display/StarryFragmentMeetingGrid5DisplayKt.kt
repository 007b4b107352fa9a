/*
 * Exposes the grid5 display layout's ConstraintLayout and MeetingViewGrid as properties on
 * Activity and Fragment. Each public getter casts its receiver to AndroidExtensionsBase and
 * resolves the id through findViewByIdCached, so the host class must implement that type.
 */
package kotlinx.android.synthetic.main.starry_fragment_meeting_grid5_display

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.fragment.newmain.MeetingViewGrid
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.displayGrid5CL: ConstraintLayout
        get() {
            return findViewByIdCached(this, R.id.displayGrid5CL);
        }

public val Activity.displayGrid5CL: ConstraintLayout
        /**
         * A public inline getter cannot call the private property above, so the lookup is written
         * out here. The cast throws ClassCastException when the Activity is not an
         * AndroidExtensionsBase.
         */
        inline get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.displayGrid5CL);
        }

public val Fragment.displayGrid5CL: ConstraintLayout
        /**
         * The Fragment object itself is passed to findViewByIdCached, not its root view.
         */
        inline get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.displayGrid5CL);
        }

private val AndroidExtensionsBase.displayGrid5Container: MeetingViewGrid
        get() {
            return findViewByIdCached(this, R.id.displayGrid5Container);
        }

public val Activity.displayGrid5Container: MeetingViewGrid
        /**
         * Same rule as displayGrid5CL: the receiver must implement AndroidExtensionsBase, or the
         * cast throws.
         */
        inline get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.displayGrid5Container);
        }

public val Fragment.displayGrid5Container: MeetingViewGrid
        inline get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.displayGrid5Container);
        }
