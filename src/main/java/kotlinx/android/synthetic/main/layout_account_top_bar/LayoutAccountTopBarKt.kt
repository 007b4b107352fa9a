/*
 * Binds the account top bar's back button and title to Activities and Fragments. Each public
 * property casts its receiver to AndroidExtensionsBase and reads a private inline getter, which
 * passes the receiver and the id to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.layout_account_top_bar

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.account_back_btn: android.widget.ImageView
    get() = findViewByIdCached<android.widget.ImageView>(this, R.id.account_back_btn)

public val android.app.Activity.account_back_btn: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).account_back_btn

/**
 * A Fragment receiver must itself implement AndroidExtensionsBase; otherwise the cast fails on the
 * first read.
 */
public val androidx.fragment.app.Fragment.account_back_btn: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).account_back_btn

private inline val AndroidExtensionsBase.account_title: android.widget.TextView
    get() = findViewByIdCached<android.widget.TextView>(this, R.id.account_title)

public val android.app.Activity.account_title: android.widget.TextView
    get() = (this as AndroidExtensionsBase).account_title

public val androidx.fragment.app.Fragment.account_title: android.widget.TextView
    get() = (this as AndroidExtensionsBase).account_title
