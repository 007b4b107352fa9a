/*
 * Extension properties that give code holding any View typed access to the handwriting recognition
 * screen's image, animation view, progress container, ring progress bar and progress label; each
 * read runs a fresh findViewById over that view's subtree.
 */
package kotlinx.android.synthetic.main.activity_handwriting_recognition.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.progressbar.RingProgressBar

val View.handwriting_recognition_img
	get() = findViewById<ImageView>(R.id.handwriting_recognition_img)

val View.anim_view
	get() = findViewById<View>(R.id.anim_view)

val View.progress_rl
	get() = findViewById<RelativeLayout>(R.id.progress_rl)

val View.progress_bar
	get() = findViewById<RingProgressBar>(R.id.progress_bar)

val View.progress_tv
	get() = findViewById<TextView>(R.id.progress_tv)
