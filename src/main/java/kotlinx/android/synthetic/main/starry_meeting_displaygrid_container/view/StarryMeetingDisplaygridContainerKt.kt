/*
 * Gives any View typed properties for children of one layout, each getter calling findViewById
 * with a fixed R.id value. No result is stored, so every read searches the receiver's subtree
 * again.
 */
package kotlinx.android.synthetic.main.starry_meeting_displaygrid_container.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.meldenix.cloud.R

/**
 * The receiver must be the inflated layout or one of its ancestors, because findViewById only
 * looks at the view itself and its descendants.
 */
public val View.display2CL: ConstraintLayout
  get() = findViewById(R.id.display2CL)

public val View.displayItem1: View
  get() = findViewById(R.id.displayItem1)

public val View.displayItem2: View
  get() = findViewById(R.id.displayItem2)

public val View.displayItem3: View
  get() = findViewById(R.id.displayItem3)

public val View.displayItem4: View
  get() = findViewById(R.id.displayItem4)

public val View.gv50: Guideline
  get() = findViewById(R.id.gv50)

public val View.gh50: Guideline
  get() = findViewById(R.id.gh50)

public val View.gv25: Guideline
  get() = findViewById(R.id.gv25)

public val View.gv75: Guideline
  get() = findViewById(R.id.gv75)

public val View.gh25: Guideline
  get() = findViewById(R.id.gh25)

public val View.gh75: Guideline
  get() = findViewById(R.id.gh75)
