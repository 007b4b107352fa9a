/*
 * Gives any View the same three typed properties as the Activity and Fragment variant, but calls
 * plain findViewById on the view itself, with no cast, on every read.
 */
package kotlinx.android.synthetic.main.item_camera_preview.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R

public val View.item_camera_rl: RelativeLayout
    get() = findViewById(R.id.item_camera_rl)

public val View.camera_preview_item_img: ImageView
    get() = findViewById(R.id.camera_preview_item_img)

public val View.camera_preview_page_num_tv: TextView
    get() = findViewById(R.id.camera_preview_page_num_tv)
