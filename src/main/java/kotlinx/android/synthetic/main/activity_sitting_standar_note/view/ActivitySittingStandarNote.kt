/*
 * Extension functions on View that find child views of the sitting-standard note layout by
 * resource id. Each one searches the receiver and its descendants and returns null when no view
 * with that id is found. They are only useful on a view that has already been inflated from a
 * layout containing these ids.
 */
package kotlinx.android.synthetic.main.activity_sitting_standar_note.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

fun View.getSitting_standar_bar(): View? = findViewById<View>(R.id.sitting_standar_bar)
fun View.getSitting_standar_sv(): ScrollView? = findViewById<ScrollView>(R.id.sitting_standar_sv)
fun View.getSitting_standar_spaceview1(): View? = findViewById<View>(R.id.sitting_standar_spaceview1)
fun View.getSitting_standar_bigimg(): ImageView? = findViewById<ImageView>(R.id.sitting_standar_bigimg)
fun View.getSitting_standar_spaceview2(): View? = findViewById<View>(R.id.sitting_standar_spaceview2)
fun View.getSitting_standar_note_tile_rl(): RelativeLayout? = findViewById<RelativeLayout>(R.id.sitting_standar_note_tile_rl)
fun View.getSitting_standar_note_tile(): MediumBoldTextView? = findViewById<MediumBoldTextView>(R.id.sitting_standar_note_tile)
fun View.getSitting_standar_note(): MediumBoldTextView? = findViewById<MediumBoldTextView>(R.id.sitting_standar_note)
/**
 * The id confirm has no layout-specific prefix, so if another layout in the same tree uses it,
 * this returns whichever match the search reaches first.
 */
fun View.getConfirm(): MediumBoldTextView? = findViewById<MediumBoldTextView>(R.id.confirm)
