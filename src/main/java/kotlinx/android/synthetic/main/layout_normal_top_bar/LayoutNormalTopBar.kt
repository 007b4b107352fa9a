/*
 * Exposes the normal top bar's back button and title on Activity and Fragment through one private
 * inline getter each, which takes an AndroidExtensionsBase and calls findViewByIdCached with the
 * id. The public getters do the cast themselves, which fails with ClassCastException for receivers
 * that do not implement that base.
 */
package kotlinx.android.synthetic.main.layout_normal_top_bar

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.normal_back_btn
    get() = findViewByIdCached<ImageView>(this, R.id.normal_back_btn)

val Activity.normal_back_btn
    get() = (this as AndroidExtensionsBase).normal_back_btn

val Fragment.normal_back_btn
    get() = (this as AndroidExtensionsBase).normal_back_btn

private inline val AndroidExtensionsBase.normal_title
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.normal_title)

val Activity.normal_title
    get() = (this as AndroidExtensionsBase).normal_title

val Fragment.normal_title
    get() = (this as AndroidExtensionsBase).normal_title
