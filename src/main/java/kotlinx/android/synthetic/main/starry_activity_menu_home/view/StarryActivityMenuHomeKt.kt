/*
 * View extensions for the same four home-menu ids, for code that holds a root view rather than an
 * Activity or Fragment. Each access calls findViewById again.
 */
package kotlinx.android.synthetic.main.starry_activity_menu_home.view

import android.view.View
import android.widget.RelativeLayout

import com.meldenix.cloud.R

val View.starry_menu_instructions_rl: RelativeLayout
    inline get() = this.findViewById(R.id.starry_menu_instructions_rl)

val View.starry_menu_advice_rl: RelativeLayout
    inline get() = this.findViewById(R.id.starry_menu_advice_rl)

val View.starry_menu_question_rl: RelativeLayout
    inline get() = this.findViewById(R.id.starry_menu_question_rl)

val View.starry_menu_delete_rl: RelativeLayout
    inline get() = this.findViewById(R.id.starry_menu_delete_rl)
