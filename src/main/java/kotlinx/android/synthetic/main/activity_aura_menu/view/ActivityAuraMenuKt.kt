/*
 * Offers the same three ids on any View: each read calls View.findViewById over that view's
 * subtree, with no cast, and gives null if the id is absent.
 */
package kotlinx.android.synthetic.main.activity_aura_menu.view

import android.view.View
import android.widget.RelativeLayout
import com.meldenix.cloud.R

public val View.aura_menu_advice_rl
    get() = findViewById<RelativeLayout>(R.id.aura_menu_advice_rl)

public val View.aura_menu_question_rl
    get() = findViewById<RelativeLayout>(R.id.aura_menu_question_rl)

public val View.aura_menu_delete_rl
    get() = findViewById<RelativeLayout>(R.id.aura_menu_delete_rl)
