/*
 * Exposes the views of one layout as read-only extension properties on any View, so code holding
 * an inflated root can reach a child by name. Every read runs a new findViewById over the receiver
 * and its descendants, and nothing is cached, so repeated reads repeat the search.
 */
package kotlinx.android.synthetic.main.activity_sitting_standar.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * The property is typed as plain View, so callers get only View methods. The result is null when
 * no view in the receiver's subtree has this id.
 */
public val View.sitting_standar_bar
    get() = findViewById<View>(R.id.sitting_standar_bar)

public val View.sitting_standar_sv
    get() = findViewById<ScrollView>(R.id.sitting_standar_sv)

public val View.sitting_standar_spaceview1
    get() = findViewById<View>(R.id.sitting_standar_spaceview1)

public val View.sitting_standar_bigimg
    get() = findViewById<ImageView>(R.id.sitting_standar_bigimg)

public val View.sitting_standar_spaceview2
    get() = findViewById<View>(R.id.sitting_standar_spaceview2)

public val View.sitting_standar_note_tile_rl
    get() = findViewById<RelativeLayout>(R.id.sitting_standar_note_tile_rl)

public val View.sitting_standar_note_tile_img
    get() = findViewById<ImageView>(R.id.sitting_standar_note_tile_img)

public val View.sitting_standar_note_tile
    get() = findViewById<MediumBoldTextView>(R.id.sitting_standar_note_tile)

public val View.sitting_standar_note
    get() = findViewById<MediumBoldTextView>(R.id.sitting_standar_note)
