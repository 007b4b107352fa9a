/*
 * Gives typed access to the sitting home menu's views from any View by calling findViewById. Each
 * read searches again, with no caching.
 */
package kotlinx.android.synthetic.main.activity_sitting_menu_home.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.meldenix.cloud.R

/**
 * Works only when the receiver is the layout or an ancestor of it, as the search covers the
 * receiver and its descendants.
 */
val View.sitting_home_menu_add_aura_home_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.sitting_home_menu_add_aura_home_rl)
/**
 * The only ImageView here, so the view with this id must be one.
 */
val View.sitting_home_menu_add_aura_home_img: ImageView
    get() = findViewById<ImageView>(R.id.sitting_home_menu_add_aura_home_img)
val View.sitting_menu_tutorial_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.sitting_menu_tutorial_rl)
val View.sitting_menu_instructions_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.sitting_menu_instructions_rl)
val View.sitting_menu_advice_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.sitting_menu_advice_rl)
val View.sitting_menu_question_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.sitting_menu_question_rl)
val View.sitting_home_menu_delete_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.sitting_home_menu_delete_rl)
