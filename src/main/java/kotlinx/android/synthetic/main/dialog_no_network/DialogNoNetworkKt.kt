/*
 * Exposes this layout's two MediumBoldTextViews as properties on Activity and Fragment. Each
 * internal getter casts its receiver to AndroidExtensionsBase and delegates to a private getter,
 * which resolves the id through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.dialog_no_network

import android.app.Activity
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.tv_tip: MediumBoldTextView
    inline get() = findViewByIdCached(this, R.id.tv_tip)

/**
 * The cast throws ClassCastException if the Activity does not implement AndroidExtensionsBase.
 */
internal val Activity.tv_tip: MediumBoldTextView
    inline get() = (this as AndroidExtensionsBase).tv_tip

internal val Fragment.tv_tip: MediumBoldTextView
    inline get() = (this as AndroidExtensionsBase).tv_tip

private val AndroidExtensionsBase.tv_click_return: MediumBoldTextView
    inline get() = findViewByIdCached(this, R.id.tv_click_return)

internal val Activity.tv_click_return: MediumBoldTextView
    inline get() = (this as AndroidExtensionsBase).tv_click_return

internal val Fragment.tv_click_return: MediumBoldTextView
    inline get() = (this as AndroidExtensionsBase).tv_click_return
