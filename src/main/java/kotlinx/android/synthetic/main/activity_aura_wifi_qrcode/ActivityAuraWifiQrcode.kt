/*
 * Exposes the views of the activity_aura_wifi_qrcode layout as typed properties on Activity and
 * Fragment. Each view has a private inline getter on AndroidExtensionsBase that calls
 * findViewByIdCached with that view's R.id. It also has two public getters that cast the receiver
 * to AndroidExtensionsBase and delegate to that private getter. Reading any of these properties
 * from an Activity or Fragment that does not implement AndroidExtensionsBase throws
 * ClassCastException at the cast.
 */
package kotlinx.android.synthetic.main.activity_aura_wifi_qrcode

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private and inline, so its body is copied into both public getters below, and the declared type
 * View is the static type every caller gets back.
 */
private inline val AndroidExtensionsBase.wifi_retry_top_bar: View
    get() = findViewByIdCached<View>(this, R.id.wifi_retry_top_bar)

/**
 * Uses the same R.id as the Fragment variant, and the as cast throws ClassCastException if this
 * Activity does not implement AndroidExtensionsBase.
 */
public val Activity.wifi_retry_top_bar: View
    get() = (this as AndroidExtensionsBase).wifi_retry_top_bar

public val Fragment.wifi_retry_top_bar: View
    get() = (this as AndroidExtensionsBase).wifi_retry_top_bar

private inline val AndroidExtensionsBase.aura_home_gif1: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.aura_home_gif1)

public val Activity.aura_home_gif1: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_gif1

public val Fragment.aura_home_gif1: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_gif1

private inline val AndroidExtensionsBase.qrcode_img: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.qrcode_img)

public val Activity.qrcode_img: ImageView
    get() = (this as AndroidExtensionsBase).qrcode_img

public val Fragment.qrcode_img: ImageView
    get() = (this as AndroidExtensionsBase).qrcode_img

/**
 * loading_tv, retry_text, retry_text1 and next_step_btn follow the same three-getter pattern, with
 * MediumBoldTextView as the result type.
 */
private inline val AndroidExtensionsBase.loading_tv: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.loading_tv)

public val Activity.loading_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).loading_tv

public val Fragment.loading_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).loading_tv

private inline val AndroidExtensionsBase.retry_text: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.retry_text)

public val Activity.retry_text: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).retry_text

public val Fragment.retry_text: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).retry_text

private inline val AndroidExtensionsBase.retry_text1: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.retry_text1)

public val Activity.retry_text1: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).retry_text1

public val Fragment.retry_text1: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).retry_text1

private inline val AndroidExtensionsBase.next_step_btn: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.next_step_btn)

public val Activity.next_step_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).next_step_btn

public val Fragment.next_step_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).next_step_btn
