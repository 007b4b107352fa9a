/*
 * Exposes views of the third-party binding layout as nullable View extension properties. Each one
 * runs a fresh findViewById search under the receiver every time it is read.
 */
@file:JvmName("ActivityBindThirdPartyKt")

package kotlinx.android.synthetic.main.activity_bind_third_party.view

import android.view.View
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.NoHintEditText
import com.meldenix.cloud.ui.component.ProgressButton

/**
 * The result is null when no view with this id sits under the receiver. A view with this id but of
 * another class makes the cast throw instead.
 */
public val View.bind_third_party_account_edt: NoHintEditText?
    get() = this.findViewById(R.id.bind_third_party_account_edt) as NoHintEditText?

public val View.bind_third_party_code_edt: NoHintEditText?
    get() = this.findViewById(R.id.bind_third_party_code_edt) as NoHintEditText?

public val View.get_code_btn: TextView?
    get() = this.findViewById(R.id.get_code_btn) as TextView?

public val View.next_step_btn: ProgressButton?
    get() = this.findViewById(R.id.next_step_btn) as ProgressButton?

public val View.bind_third_party_bar: View?
    get() = this.findViewById(R.id.bind_third_party_bar)
