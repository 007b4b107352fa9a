/*
 * Finds the share item's image under a View by id on every read, casting it to SimpleDraweeView.
 */
package kotlinx.android.synthetic.main.item_sitting_happy_picture_share.view

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView

public val View.et_files_img: SimpleDraweeView
    get() = findViewById(com.meldenix.cloud.R.id.et_files_img) as SimpleDraweeView
