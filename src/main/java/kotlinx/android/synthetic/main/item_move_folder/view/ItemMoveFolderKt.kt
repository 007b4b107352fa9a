/*
 * Looks up the folder row's image and name views under any View. It calls findViewById on every
 * read, with no cache, and returns null when the id is absent.
 */
package kotlinx.android.synthetic.main.item_move_folder.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meldenix.cloud.R

val View.item_et_move_folder_img: android.widget.ImageView?
    get() = findViewById<ImageView>(R.id.item_et_move_folder_img)

val View.item_et_move_folder_name_tv: android.widget.TextView?
    get() = findViewById<TextView>(R.id.item_et_move_folder_name_tv)
