/*
 * Looks up the same two ids on any View by calling findViewById on every read, and returns null
 * when that view's hierarchy lacks the id.
 */
package kotlinx.android.synthetic.main.belnenex_open_paint_fragment.view

import android.view.View
import android.widget.RelativeLayout

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.belnenex.view.SwitchView

val View.starry_menu_delete_rl: RelativeLayout?
    get() = findViewById<RelativeLayout>(R.id.starry_menu_delete_rl)
val View.belnenex_paint_switch: SwitchView?
    get() = findViewById<SwitchView>(R.id.belnenex_paint_switch)
