/*
 * Offers the same three ids as View extension properties. Each is found by plain findViewById
 * under the receiver on every read, not through findViewByIdCached.
 */
@file:JvmName("ActivityBindThirdPartySetPasswordKt")

package kotlinx.android.synthetic.main.activity_bind_third_party_set_password.view

import android.view.View
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.NoHintEditText
import com.meldenix.cloud.ui.component.ProgressButton

/**
 * The result is null when the id is absent, while a view of a different class makes the cast
 * throw.
 */
public val View.first_set_password_edt: NoHintEditText?
    get() = this.findViewById(R.id.first_set_password_edt) as NoHintEditText?

public val View.confirm_btn: ProgressButton?
    get() = this.findViewById(R.id.confirm_btn) as ProgressButton?

public val View.bind_third_party_set_password_bar: View?
    get() = this.findViewById(R.id.bind_third_party_set_password_bar)
