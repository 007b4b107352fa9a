/*
 * Gives any View two typed child lookups, and each read runs findViewById on the receiver again.
 */
package kotlinx.android.synthetic.main.starry_meeting_displaymain_container.view

import android.view.View
import com.meldenix.cloud.R

public val View.displayItemBig: View
  get() = findViewById(R.id.displayItemBig)

public val View.displayItemSmall: View
  get() = findViewById(R.id.displayItemSmall)
