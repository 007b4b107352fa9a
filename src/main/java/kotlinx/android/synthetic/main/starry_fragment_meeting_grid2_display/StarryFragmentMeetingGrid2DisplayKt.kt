/*
 * Exposes the grid2 display layout's ConstraintLayout and MeetingViewGrid as properties on
 * Activity and Fragment. Each public getter casts its receiver to AndroidExtensionsBase and
 * resolves the id through findViewByIdCached, so the host class must implement that type.
 */
package kotlinx.android.synthetic.main.starry_fragment_meeting_grid2_display

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.fragment.newmain.MeetingViewGrid
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.displayGrid2CL: ConstraintLayout
        get() {
            return findViewByIdCached(this, R.id.displayGrid2CL);
        }

public val Activity.displayGrid2CL: ConstraintLayout
        /**
         * A public inline getter cannot call the private property above, so the lookup is written
         * out here. The cast throws ClassCastException when the Activity is not an
         * AndroidExtensionsBase.
         */
        inline get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.displayGrid2CL);
        }

public val Fragment.displayGrid2CL: ConstraintLayout
        /**
         * The Fragment object itself is passed to findViewByIdCached, not its root view.
         */
        inline get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.displayGrid2CL);
        }

private val AndroidExtensionsBase.displayGrid2Container: MeetingViewGrid
        get() {
            return findViewByIdCached(this, R.id.displayGrid2Container);
        }

public val Activity.displayGrid2Container: MeetingViewGrid
        /**
         * Same rule as displayGrid2CL: the receiver must implement AndroidExtensionsBase, or the
         * cast throws.
         */
        inline get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.displayGrid2Container);
        }

public val Fragment.displayGrid2Container: MeetingViewGrid
        inline get() {
            val base = this as AndroidExtensionsBase
            return base.findViewByIdCached(base, R.id.displayGrid2Container);
        }
