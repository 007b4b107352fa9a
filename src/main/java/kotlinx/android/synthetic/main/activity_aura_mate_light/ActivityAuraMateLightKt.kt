/*
 * Gives an Activity or Fragment typed access to the normal_back_btn image and the normal_title
 * text view of the light layout.
 */
package kotlinx.android.synthetic.main.activity_aura_mate_light

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Lookup goes through findViewByIdCached with the AndroidExtensionsBase receiver, and both public
 * getters inline this body.
 */
private inline val AndroidExtensionsBase.normal_back_btn: ImageView
    get() = findViewByIdCached(this, R.id.normal_back_btn)

/**
 * The cast requires the Activity to implement AndroidExtensionsBase; otherwise reading this throws
 * ClassCastException.
 */
public val Activity.normal_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).normal_back_btn

public val Fragment.normal_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).normal_back_btn

private inline val AndroidExtensionsBase.normal_title: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.normal_title)

public val Activity.normal_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).normal_title

public val Fragment.normal_title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).normal_title
