/*
 * Gives any View typed, nullable access to the registration screen's widgets by id. Each property
 * calls findViewById on its receiver every time it is read, searching that view and its
 * descendants with no caching, and yields null when no match exists. Through the JvmName
 * annotation, Java code sees these as static getters on ActivityRegisterKt that take the View as
 * their first argument.
 */
@file:JvmName("ActivityRegisterKt")

package kotlinx.android.synthetic.main.activity_register.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.NoHintEditText
import com.meldenix.cloud.ui.component.ProgressButton

public val View.login_top_bar: View?
    get() = findViewById(R.id.login_top_bar)
public val View.chose_country_title: TextView?
    get() = findViewById(R.id.chose_country_title)
public val View.chose_country_Rl: RelativeLayout?
    get() = findViewById(R.id.chose_country_Rl)
public val View.chosen_country_tv: TextView?
    get() = findViewById(R.id.chosen_country_tv)
/**
 * The declared type sets findViewById's type argument. A view with this id that is not a
 * NoHintEditText therefore fails with a ClassCastException at the read instead of returning null.
 */
public val View.register_account_edt: NoHintEditText?
    get() = findViewById(R.id.register_account_edt)
public val View.register_password_edt: NoHintEditText?
    get() = findViewById(R.id.register_password_edt)
public val View.register_identifying_code_edt: NoHintEditText?
    get() = findViewById(R.id.register_identifying_code_edt)
public val View.get_code_btn: TextView?
    get() = findViewById(R.id.get_code_btn)
public val View.user_privacy_ll: LinearLayout?
    get() = findViewById(R.id.user_privacy_ll)
public val View.user_privacy_img: ImageView?
    get() = findViewById(R.id.user_privacy_img)
public val View.user_privacy_tv1: TextView?
    get() = findViewById(R.id.user_privacy_tv1)
public val View.user_terms_url_tv: TextView?
    get() = findViewById(R.id.user_terms_url_tv)
public val View.user_privacy_tv2: TextView?
    get() = findViewById(R.id.user_privacy_tv2)
public val View.register_btn: ProgressButton?
    get() = findViewById(R.id.register_btn)
