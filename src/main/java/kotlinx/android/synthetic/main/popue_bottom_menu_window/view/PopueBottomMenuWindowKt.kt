/*
 * Offers the same four bottom menu views as plain View extensions, for code holding the inflated
 * popup view instead of an Activity or Fragment. Each access calls findViewById on the receiver.
 */
package kotlinx.android.synthetic.main.popue_bottom_menu_window.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R

public val View.popup_window_dialog_rl: RelativeLayout
    get() = findViewById(R.id.popup_window_dialog_rl)

public val View.dialog_ll: LinearLayout
    get() = findViewById(R.id.dialog_ll)

public val View.bottom_menu_del: TextView
    get() = findViewById(R.id.bottom_menu_del)

public val View.bottom_menu_cancel: TextView
    get() = findViewById(R.id.bottom_menu_cancel)
