/*
 * Looks up the same three ids from any View. Each read calls View.findViewById afresh, with no
 * cache, and searches that view and its descendants.
 */
package kotlinx.android.synthetic.main.activity_reset_password.view

import android.view.View
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.NoHintEditText
import com.meldenix.cloud.ui.component.ProgressButton

public inline val View.login_top_bar: View
    get() = findViewById(R.id.login_top_bar)

public inline val View.first_set_password_edt: NoHintEditText
    get() = findViewById(R.id.first_set_password_edt)

public inline val View.confirm_btn: ProgressButton
    get() = findViewById(R.id.confirm_btn)
