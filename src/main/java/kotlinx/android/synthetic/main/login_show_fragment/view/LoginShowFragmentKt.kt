/*
 * Looks up the same two ids in any View's subtree on each read; the result is null when no
 * descendant matches.
 */
package kotlinx.android.synthetic.main.login_show_fragment.view

import android.view.View
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.component.DrawableCenterOneLineTextView

public val View.loginshow_btn_belnenex get() = findViewById<DrawableCenterOneLineTextView>(R.id.loginshow_btn_belnenex)

public val View.loginshow_btn_login get() = findViewById<TextView>(R.id.loginshow_btn_login)
