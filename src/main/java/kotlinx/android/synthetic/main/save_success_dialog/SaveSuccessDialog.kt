/*
 * Gives an Activity or Fragment typed access to the save_success_dialog views img, tv1 and tv2.
 * Each view is found by its R.id through findViewByIdCached. Each view has three getters: one for
 * Activity, one for Fragment, and a private one on AndroidExtensionsBase that passes itself as the
 * owner.
 */
package kotlinx.android.synthetic.main.save_success_dialog

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase;
 * the Activity itself is passed as owner.
 */
public val Activity.img
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ImageView>(this, R.id.img)
public val Fragment.img
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ImageView>(this, R.id.img)
private val AndroidExtensionsBase.img
    get() = findViewByIdCached<ImageView>(this, R.id.img)

public val Activity.tv1
    get() = (this as AndroidExtensionsBase).findViewByIdCached<MediumBoldTextView>(this, R.id.tv1)
public val Fragment.tv1
    get() = (this as AndroidExtensionsBase).findViewByIdCached<MediumBoldTextView>(this, R.id.tv1)
private val AndroidExtensionsBase.tv1
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.tv1)

/**
 * tv2 matches tv1 in type and differs only in its id.
 */
public val Activity.tv2
    get() = (this as AndroidExtensionsBase).findViewByIdCached<MediumBoldTextView>(this, R.id.tv2)
public val Fragment.tv2
    get() = (this as AndroidExtensionsBase).findViewByIdCached<MediumBoldTextView>(this, R.id.tv2)
private val AndroidExtensionsBase.tv2
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.tv2)
