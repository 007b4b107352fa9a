/*
 * Offers the note dialog's views as properties on any View, for code that holds the inflated
 * dialog view rather than an Activity or Fragment. Each getter calls findViewById on the receiver,
 * so the search covers that view and its children and runs again on every access with nothing
 * cached.
 */
package kotlinx.android.synthetic.main.my_sitting_standar_note_dialog.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.sitting_standar_sv: ScrollView
    get() = findViewById(R.id.sitting_standar_sv)


public val View.sitting_standar_spaceview1: View
    get() = findViewById(R.id.sitting_standar_spaceview1)


public val View.sitting_standar_bigimg: ImageView
    get() = findViewById(R.id.sitting_standar_bigimg)


public val View.sitting_standar_spaceview2: View
    get() = findViewById(R.id.sitting_standar_spaceview2)


public val View.sitting_standar_note_tile_rl: RelativeLayout
    get() = findViewById(R.id.sitting_standar_note_tile_rl)


public val View.sitting_standar_note_tile: MediumBoldTextView
    get() = findViewById(R.id.sitting_standar_note_tile)


public val View.sitting_standar_note: MediumBoldTextView
    get() = findViewById(R.id.sitting_standar_note)


public val View.confirm: MediumBoldTextView
    get() = findViewById(R.id.confirm)
