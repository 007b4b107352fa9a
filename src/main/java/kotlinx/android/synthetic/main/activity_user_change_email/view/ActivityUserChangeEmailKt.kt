/*
 * Exposes five views of a layout as read-only extension properties on View. Each getter runs
 * findViewById with a fixed R.id against the receiver and its descendants on every read, and
 * stores nothing between reads. It fails with a NullPointerException when no view with that id is
 * found.
 */
package kotlinx.android.synthetic.main.activity_user_change_email.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.ProgressButton

public val View.change_email_ll: LinearLayout
    get() = this.findViewById<LinearLayout>(R.id.change_email_ll)

public val View.user_change_email_info_tv: TextView
    get() = this.findViewById<TextView>(R.id.user_change_email_info_tv)

public val View.user_change_email_code_edt: EditText
    get() = this.findViewById<EditText>(R.id.user_change_email_code_edt)

public val View.user_change_email_send_code_tv: TextView
    get() = this.findViewById<TextView>(R.id.user_change_email_send_code_tv)

public val View.user_change_email_btn: ProgressButton
    get() = this.findViewById<ProgressButton>(R.id.user_change_email_btn)
