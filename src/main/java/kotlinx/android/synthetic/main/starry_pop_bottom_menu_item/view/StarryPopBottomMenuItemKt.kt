/*
 * View-receiver twins of the menu item properties; each read calls findViewById afresh on the
 * receiver, with no cache.
 */
package kotlinx.android.synthetic.main.starry_pop_bottom_menu_item.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldenix.cloud.R

public val View.starry_message_change_cl: ConstraintLayout
    get() = findViewById(R.id.starry_message_change_cl)

public val View.title_tv: TextView
    get() = findViewById(R.id.title_tv)
