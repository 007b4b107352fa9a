/*
 * Gives any View typed access to the same six ids, for example on an inflated root view. Each
 * getter calls View.findViewById on the receiver, so every read searches that view's subtree
 * again. No cast to AndroidExtensionsBase is involved, and this code keeps no result between
 * reads.
 */
package kotlinx.android.synthetic.main.starry_fragment_meeting_main.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldenix.cloud.R

public val View.meetMainContainer: ConstraintLayout
    get() = findViewById(R.id.meetMainContainer)

public val View.displayLayout: FrameLayout
    get() = findViewById(R.id.displayLayout)

public val View.controlTopBarLayout: FrameLayout
    get() = findViewById(R.id.controlTopBarLayout)

public val View.recording_rl: RelativeLayout
    get() = findViewById(R.id.recording_rl)

public val View.recording_iv: ImageView
    get() = findViewById(R.id.recording_iv)

public val View.controlBarLayout: FrameLayout
    get() = findViewById(R.id.controlBarLayout)
