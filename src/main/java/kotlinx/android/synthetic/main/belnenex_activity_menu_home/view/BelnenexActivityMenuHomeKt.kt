/*
 * Exposes four menu-row RelativeLayouts as View extension properties. Each read calls findViewById
 * on the receiver again, searching it and its descendants, and yields null when no view has that
 * id.
 */
package kotlinx.android.synthetic.main.belnenex_activity_menu_home.view

import android.view.View
import android.widget.RelativeLayout

import com.meldenix.cloud.R

public val View.starry_menu_instructions_rl
    get() = findViewById<RelativeLayout>(R.id.starry_menu_instructions_rl)
public val View.starry_menu_advice_rl
    get() = findViewById<RelativeLayout>(R.id.starry_menu_advice_rl)
public val View.starry_menu_question_rl
    get() = findViewById<RelativeLayout>(R.id.starry_menu_question_rl)
public val View.starry_menu_delete_rl
    get() = findViewById<RelativeLayout>(R.id.starry_menu_delete_rl)
