/*
 * Gives any View typed getters for the upload popup's root RelativeLayout, its LinearLayout and
 * six TextView menu entries. Each getter calls findViewById again on every read, and nothing is
 * cached.
 */
package kotlinx.android.synthetic.main.popue_uploading_window.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R

/**
 * findViewById searches the receiver and all of its descendants, so these getters work when called
 * on the popup root or on any view that contains it.
 */
public val View.popup_window_dialog_rl
  get() = findViewById<RelativeLayout>(R.id.popup_window_dialog_rl)

public val View.dialog_ll
  get() = findViewById<LinearLayout>(R.id.dialog_ll)

public val View.bottom_menu_audio
  get() = findViewById<TextView>(R.id.bottom_menu_audio)

public val View.bottom_menu_video
  get() = findViewById<TextView>(R.id.bottom_menu_video)

public val View.bottom_menu_change_admin
  get() = findViewById<TextView>(R.id.bottom_menu_change_admin)

public val View.bottom_menu_detail
  get() = findViewById<TextView>(R.id.bottom_menu_detail)

public val View.bottom_menu_del
  get() = findViewById<TextView>(R.id.bottom_menu_del)

public val View.bottom_menu_cancel
  get() = findViewById<TextView>(R.id.bottom_menu_cancel)
