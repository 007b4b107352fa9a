/*
 * Plain-View variants of the change-password accessors. Each getter calls findViewById on the
 * receiver with a fixed id on every read, so it works on any inflated root or parent without
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.activity_user_change_password.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.ProgressButton

/**
 * The type parameter is inferred from the declared View return type.
 */
public val View.change_password_top_bar: View
    get() = this.findViewById(R.id.change_password_top_bar)

public val View.user_old_password_ll: LinearLayout
    get() = this.findViewById<LinearLayout>(R.id.user_old_password_ll)

public val View.user_old_password_edt: EditText
    get() = this.findViewById<EditText>(R.id.user_old_password_edt)

public val View.user_first_password_edt: EditText
    get() = this.findViewById<EditText>(R.id.user_first_password_edt)

public val View.user_change_password_btn: ProgressButton
    get() = this.findViewById<ProgressButton>(R.id.user_change_password_btn)
