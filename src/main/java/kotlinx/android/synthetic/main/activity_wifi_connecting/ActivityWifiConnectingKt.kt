/*
 * Gives Activity and Fragment receivers the top bar and the RippleAnimationView of this layout.
 * The public getters cast their receiver to AndroidExtensionsBase and forward to private
 * properties, which call findViewByIdCached with the receiver and the id.
 */
package kotlinx.android.synthetic.main.activity_wifi_connecting

import android.app.Activity
import android.view.View

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.RippleAnimationView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.wifi_connect_success_top_bar: View
    get() = findViewByIdCached(this, R.id.wifi_connect_success_top_bar)

public val Activity.wifi_connect_success_top_bar: View
    get() = (this as AndroidExtensionsBase).wifi_connect_success_top_bar

public val Fragment.wifi_connect_success_top_bar: View
    get() = (this as AndroidExtensionsBase).wifi_connect_success_top_bar

/**
 * The RippleAnimationView return type sets what findViewByIdCached must yield for this id.
 */
private val AndroidExtensionsBase.layout_RippleAnimation: RippleAnimationView
    get() = findViewByIdCached(this, R.id.layout_RippleAnimation)

public val Activity.layout_RippleAnimation: RippleAnimationView
    get() = (this as AndroidExtensionsBase).layout_RippleAnimation

public val Fragment.layout_RippleAnimation: RippleAnimationView
    get() = (this as AndroidExtensionsBase).layout_RippleAnimation
