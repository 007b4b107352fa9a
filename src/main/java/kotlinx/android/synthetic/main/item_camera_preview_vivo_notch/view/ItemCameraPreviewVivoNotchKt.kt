/*
 * Gives any View typed access to the camera preview item's container, image and page-number text.
 * Each property looks its id up with findViewById every time it is read.
 */
package kotlinx.android.synthetic.main.item_camera_preview_vivo_notch.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R

val View.item_camera_rl: RelativeLayout get() = findViewById(R.id.item_camera_rl)

val View.camera_preview_item_img: ImageView get() = findViewById(R.id.camera_preview_item_img)

val View.camera_preview_page_num_tv: TextView get() = findViewById(R.id.camera_preview_page_num_tv)
