/*
 * Reaches the preview delete top bar's back button, title and delete container from any View by
 * id. Each getter is inline and calls findViewById on every access.
 */
package kotlinx.android.synthetic.main.layout_preview_delete_top_bar.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R

val View.preview_camera_back_btn: ImageView
    inline get() = findViewById<ImageView>(R.id.preview_camera_back_btn)

val View.preview_camera_title: TextView
    inline get() = findViewById<TextView>(R.id.preview_camera_title)

val View.preview_camera_delete: RelativeLayout
    inline get() = findViewById<RelativeLayout>(R.id.preview_camera_delete)
