/*
 * Gives the same two widgets when starting from an item View. Each read calls findViewById
 * directly and casts, throwing if the id is absent.
 */
package kotlinx.android.synthetic.main.item_sitting_happy_picture.view

import android.view.View
import android.widget.CheckBox
import com.facebook.drawee.view.SimpleDraweeView

public val View.et_files_img: SimpleDraweeView
    get() = findViewById(com.meldenix.cloud.R.id.et_files_img) as SimpleDraweeView

public val View.check: CheckBox
    get() = findViewById(com.meldenix.cloud.R.id.check) as CheckBox
