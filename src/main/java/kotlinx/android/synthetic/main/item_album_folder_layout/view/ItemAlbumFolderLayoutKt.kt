/*
 * Extension properties on View that fetch child views of the item_album_folder_layout layout by
 * resource id. Each read calls findViewById on the receiver's subtree again.
 */
package kotlinx.android.synthetic.main.item_album_folder_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R
import com.facebook.drawee.view.SimpleDraweeView

public val View.equipment_rl
    get() = findViewById<RelativeLayout>(R.id.equipment_rl)

public val View.item_album_folder_rl
    get() = findViewById<RelativeLayout>(R.id.item_album_folder_rl)

/**
 * Returns null when the receiver's subtree has no view with this id, so callers must check for
 * null.
 */
public val View.album_folder_first_photo
    get() = findViewById<SimpleDraweeView>(R.id.album_folder_first_photo)

public val View.album_folder_name_tv
    get() = findViewById<TextView>(R.id.album_folder_name_tv)

public val View.album_folder_right_arrow
    get() = findViewById<ImageView>(R.id.album_folder_right_arrow)
