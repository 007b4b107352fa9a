/*
 * Offers the same view ids as properties on any View, for code that holds an inflated view rather
 * than an Activity or Fragment. Each read calls findViewById again with no caching, so it searches
 * the current hierarchy every time. The result is null when the id is not found under that view.
 */
package kotlinx.android.synthetic.main.starry_pop_bottom_menu_window.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R

public val View.popup_window_dialog_cl
    get() = findViewById<ConstraintLayout>(R.id.popup_window_dialog_cl)
public val View.dialog_cl
    get() = findViewById<ConstraintLayout>(R.id.dialog_cl)
public val View.bottom_menu_title_ll
    get() = findViewById<LinearLayout>(R.id.bottom_menu_title_ll)
public val View.bottom_menu_title
    get() = findViewById<TextView>(R.id.bottom_menu_title)
public val View.recycleList
    get() = findViewById<RecyclerView>(R.id.recycleList)
public val View.bottom_menu_cancel_cl
    get() = findViewById<LinearLayout>(R.id.bottom_menu_cancel_cl)
public val View.bottom_menu_cancel
    get() = findViewById<TextView>(R.id.bottom_menu_cancel)
