/*
 * Exposes the views of a transmit-file list item as properties on any View. Each getter calls
 * findViewById on the receiver with a fixed R.id, so every read searches the receiver's subtree
 * again and nothing is kept between reads.
 */
package kotlinx.android.synthetic.main.transmit_file_item_layout.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.belnenex.widget.TransmitFileProgressBar

val View.file_name_tv: TextView
 get(){
    return findViewById(R.id.file_name_tv)
 }

val View.end_cl: ConstraintLayout
 get(){
    return findViewById(R.id.end_cl)
 }

val View.fail_tv: TextView
 get(){
    return findViewById(R.id.fail_tv)
 }

val View.done_iv: ImageView
 get(){
    return findViewById(R.id.done_iv)
 }

val View.error_fl: FrameLayout
 get(){
    return findViewById(R.id.error_fl)
 }

val View.error_iv: ImageView
 get(){
    return findViewById(R.id.error_iv)
 }

val View.resume_tv: TextView
 get(){
    return findViewById(R.id.resume_tv)
 }

val View.delete_iv: ImageView
 get(){
    return findViewById(R.id.delete_iv)
 }

/**
 * The declared type sets the cast, so the view under progress_bar must be a
 * TransmitFileProgressBar.
 */
val View.progress_bar: TransmitFileProgressBar
 get(){
    return findViewById(R.id.progress_bar)
 }
