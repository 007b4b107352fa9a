/*
 * Adds typed back-button and title properties to Activity and Fragment. Each one casts the
 * receiver to AndroidExtensionsBase and passes it, with the view id, to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_aura_info

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This private property is reached only through the cast in the public getters below, which is why
 * it can share their name without recursion.
 */
private val AndroidExtensionsBase.user_back_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.user_back_btn)

val Activity.user_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).user_back_btn

val Fragment.user_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).user_back_btn

private val AndroidExtensionsBase.user_title: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.user_title)

val Activity.user_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).user_title

val Fragment.user_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).user_title
