/*
 * View-receiver counterparts of the bind-email getters. Each read calls findViewById on the
 * receiver with one of the six ids and returns that typed view with no caching. Reading the same
 * property twice searches the tree twice, and a receiver lacking the id yields null.
 */
package kotlinx.android.synthetic.main.activity_user_bind_email.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.ProgressButton

/**
 * Returns a plain View, unlike its typed siblings.
 */
public val View.user_bind_email_top_bar
    @JvmName("getUser_bind_email_top_bar")
    get() = findViewById<View>(R.id.user_bind_email_top_bar)

public val View.user_bind_email_ll
    @JvmName("getUser_bind_email_ll")
    get() = findViewById<LinearLayout>(R.id.user_bind_email_ll)

public val View.user_bind_email_edt
    @JvmName("getUser_bind_email_edt")
    get() = findViewById<EditText>(R.id.user_bind_email_edt)

public val View.user_bind_email_code_edt
    @JvmName("getUser_bind_email_code_edt")
    get() = findViewById<EditText>(R.id.user_bind_email_code_edt)

public val View.user_bind_email_send_code_tv
    @JvmName("getUser_bind_email_send_code_tv")
    get() = findViewById<TextView>(R.id.user_bind_email_send_code_tv)

public val View.user_bind_email_btn
    @JvmName("getUser_bind_email_btn")
    get() = findViewById<ProgressButton>(R.id.user_bind_email_btn)
