/*
 * View shortcuts to the item_et_files image and CheckBox; every read repeats the findViewById
 * search of the receiver's subtree.
 */
package kotlinx.android.synthetic.main.item_et_files.view

import android.view.View
import android.widget.CheckBox
import com.meldenix.cloud.R
import com.facebook.drawee.view.SimpleDraweeView

val View.et_files_img: SimpleDraweeView
    get() = findViewById<SimpleDraweeView>(R.id.et_files_img)

val View.check: CheckBox
    get() = findViewById<CheckBox>(R.id.check)
