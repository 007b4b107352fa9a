/*
 * Exposes the no-network panel, its tip text and its refresh text on Activity and Fragment. Each
 * public getter casts its receiver to AndroidExtensionsBase and shares one private inline getter
 * per view, which hands that base and the resource id to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.layout_no_network

import android.app.Activity
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.rl_no_network
    get() = findViewByIdCached<RelativeLayout>(this, R.id.rl_no_network)

val Activity.rl_no_network
    get() = (this as AndroidExtensionsBase).rl_no_network

/**
 * Fragment receivers go through the same cast, so a Fragment that does not implement
 * AndroidExtensionsBase throws ClassCastException on first access.
 */
val Fragment.rl_no_network
    get() = (this as AndroidExtensionsBase).rl_no_network

private inline val AndroidExtensionsBase.tv_tip
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.tv_tip)

val Activity.tv_tip
    get() = (this as AndroidExtensionsBase).tv_tip

val Fragment.tv_tip
    get() = (this as AndroidExtensionsBase).tv_tip

private inline val AndroidExtensionsBase.tv_click_refresh
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.tv_click_refresh)

val Activity.tv_click_refresh
    get() = (this as AndroidExtensionsBase).tv_click_refresh

val Fragment.tv_click_refresh
    get() = (this as AndroidExtensionsBase).tv_click_refresh
