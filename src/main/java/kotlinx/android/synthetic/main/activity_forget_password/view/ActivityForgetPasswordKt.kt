/*
 * Mirrors the same form widgets as nullable View extensions that call findViewById on each access.
 * They are for lookups inside an inflated view instead of through an Activity or Fragment, and
 * nothing is cached.
 */
package kotlinx.android.synthetic.main.activity_forget_password.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.NoHintEditText
import com.meldenix.cloud.ui.component.ProgressButton

/**
 * This one is typed as plain View, so any view class under login_top_bar passes the cast. The
 * other properties here require their stated widget class or throw ClassCastException.
 */
val View.`login_top_bar`: View?
  @JvmName(name = "getLogin_top_bar")
  get() = findViewById(R.id.login_top_bar) as View?

val View.`login_input_ll`: LinearLayout?
  @JvmName(name = "getLogin_input_ll")
  get() = findViewById(R.id.login_input_ll) as LinearLayout?

val View.`forget_password_account_edt`: NoHintEditText?
  @JvmName(name = "getForget_password_account_edt")
  get() = findViewById(R.id.forget_password_account_edt) as NoHintEditText?

val View.`forget_password_code_edt`: NoHintEditText?
  @JvmName(name = "getForget_password_code_edt")
  get() = findViewById(R.id.forget_password_code_edt) as NoHintEditText?

val View.`get_code_btn`: TextView?
  @JvmName(name = "getGet_code_btn")
  get() = findViewById(R.id.get_code_btn) as TextView?

val View.`next_step_btn`: ProgressButton?
  @JvmName(name = "getNext_step_btn")
  get() = findViewById(R.id.next_step_btn) as ProgressButton?
