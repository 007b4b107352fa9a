/*
 * Covers the same four ids as the Activity-level accessors, but reads them from any View with
 * plain findViewById on each access, so they work on a layout inflated outside an Activity or
 * Fragment.
 */
package kotlinx.android.synthetic.main.activity_user_change_user_name.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.ProgressButton

internal val View.change_password_top_bar
    get() = findViewById<View>(R.id.change_password_top_bar)

internal val View.username_edt_ll
    get() = findViewById<LinearLayout>(R.id.username_edt_ll)

internal val View.user_change_user_name_edt
    get() = findViewById<EditText>(R.id.user_change_user_name_edt)

internal val View.user_change_user_name_btn
    get() = findViewById<ProgressButton>(R.id.user_change_user_name_btn)
