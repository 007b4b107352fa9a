/*
 * Exposes the login layout's widgets as typed extension properties on any View, so code that holds
 * the inflated login view, or an ancestor of it, can reach a child by name. Each getter runs
 * findViewById on the receiver's subtree on every read, and nothing is cached between reads.
 */
package kotlinx.android.synthetic.main.activity_login.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.NoHintEditText
import com.meldenix.cloud.ui.component.ProgressButton

/**
 * The declared type must match the widget in the layout, because the generic findViewById casts to
 * it; a mismatch throws ClassCastException when the property is read.
 */
public val View.background_img: ImageView
  get() = findViewById(R.id.background_img)

public val View.login_top_bar: View
  get() = findViewById(R.id.login_top_bar)

public val View.change_keyboard_ll: LinearLayout
  get() = findViewById(R.id.change_keyboard_ll)

public val View.login_back_btn: ImageView
  get() = findViewById(R.id.login_back_btn)

public val View.login_input_ll: LinearLayout
  get() = findViewById(R.id.login_input_ll)

/**
 * Both input fields are typed as the custom NoHintEditText, so the layout must declare that class
 * for these ids.
 */
public val View.login_user_name_edt: NoHintEditText
  get() = findViewById(R.id.login_user_name_edt)

public val View.login_user_password_edt: NoHintEditText
  get() = findViewById(R.id.login_user_password_edt)

public val View.login_btn: ProgressButton
  get() = findViewById(R.id.login_btn)

public val View.login_forget_password_btn: MediumBoldTextView
  get() = findViewById(R.id.login_forget_password_btn)

public val View.login_new_user_register_btn: MediumBoldTextView
  get() = findViewById(R.id.login_new_user_register_btn)

public val View.chk_privacy_policy: CheckBox
  get() = findViewById(R.id.chk_privacy_policy)

public val View.privacy_policy_text: MediumBoldTextView
  get() = findViewById(R.id.privacy_policy_text)

public val View.social_account_login_btn: MediumBoldTextView
  get() = findViewById(R.id.social_account_login_btn)
