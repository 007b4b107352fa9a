/*
 * Typed extension getters on View that look up two TextViews by id, calling findViewById on every
 * read.
 */
package kotlinx.android.synthetic.main.activity_sitting_error_menu.view

import android.view.View
import android.widget.TextView

import com.meldenix.cloud.R

public val View.menu_standarpic: TextView
    get() = findViewById<TextView>(R.id.menu_standarpic)

public val View.menu_feedback: TextView
    get() = findViewById<TextView>(R.id.menu_feedback)
