/*
 * Extension properties on View find the menu item's row layout, title text and chosen image by id,
 * searching the view hierarchy again on each read.
 */
package kotlinx.android.synthetic.main.starry_pop_chose_country_menu_item.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R

val View.starry_message_change_cl: RelativeLayout
    get() = findViewById(R.id.starry_message_change_cl)

val View.title_tv: TextView
    get() = findViewById(R.id.title_tv)

val View.chosen_iv: ImageView
    get() = findViewById(R.id.chosen_iv)
