/*
 * Gives Activity and Fragment receivers two typed views, one of them the custom
 * DrawableCenterOneLineTextView. Each public getter casts its receiver to AndroidExtensionsBase
 * and reads through a private inline getter, so a receiver lacking that type fails with
 * ClassCastException on first access.
 */
package kotlinx.android.synthetic.main.login_show_fragment

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.component.DrawableCenterOneLineTextView
import com.kanyun.kace.AndroidExtensionsBase

// Views are looked up through the view cache of the hosting Activity or Fragment.
private inline val AndroidExtensionsBase.loginshow_btn_belnenex: DrawableCenterOneLineTextView
get() = findViewByIdCached<DrawableCenterOneLineTextView>(this, R.id.loginshow_btn_belnenex)

public val Activity.loginshow_btn_belnenex: DrawableCenterOneLineTextView
get() = (this as AndroidExtensionsBase).loginshow_btn_belnenex

/**
 * Usable only while the Fragment implements AndroidExtensionsBase; the cast targets the Fragment
 * itself.
 */
public val Fragment.loginshow_btn_belnenex: DrawableCenterOneLineTextView
get() = (this as AndroidExtensionsBase).loginshow_btn_belnenex

private inline val AndroidExtensionsBase.loginshow_btn_login: TextView
get() = findViewByIdCached<TextView>(this, R.id.loginshow_btn_login)

public val Activity.loginshow_btn_login: TextView
get() = (this as AndroidExtensionsBase).loginshow_btn_login

public val Fragment.loginshow_btn_login: TextView
get() = (this as AndroidExtensionsBase).loginshow_btn_login
