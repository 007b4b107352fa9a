/*
 * Exposes the grid3 display layout's ConstraintLayout and MeetingViewGrid as properties on
 * Activity and Fragment. Each public getter casts its receiver to AndroidExtensionsBase and
 * resolves the id through findViewByIdCached, so the host class must implement that type.
 */
package kotlinx.android.synthetic.main.starry_fragment_meeting_grid3_display

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.fragment.newmain.MeetingViewGrid
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.displayGrid3CL: ConstraintLayout
        get() {
            return findViewByIdCached(this, R.id.displayGrid3CL);
        }

public val Activity.displayGrid3CL: ConstraintLayout
        /**
         * A public inline getter cannot call the private property above, so the lookup is written
         * out here. The cast throws ClassCastException when the Activity is not an
         * AndroidExtensionsBase.
         */
        inline get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.displayGrid3CL);
        }

public val Fragment.displayGrid3CL: ConstraintLayout
        /**
         * The Fragment object itself is passed to findViewByIdCached, not its root view.
         */
        inline get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.displayGrid3CL);
        }

private val AndroidExtensionsBase.displayGrid3Container: MeetingViewGrid
        get() {
            return findViewByIdCached(this, R.id.displayGrid3Container);
        }

public val Activity.displayGrid3Container: MeetingViewGrid
        /**
         * Same rule as displayGrid3CL: the receiver must implement AndroidExtensionsBase, or the
         * cast throws.
         */
        inline get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.displayGrid3Container);
        }

public val Fragment.displayGrid3Container: MeetingViewGrid
        inline get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.displayGrid3Container);
        }
