/*
 * Exposes the views with ids img, tv1 and tv2 as properties on Activity and Fragment. Each public
 * getter casts its receiver to AndroidExtensionsBase and forwards to a private getter. The private
 * getter calls findViewByIdCached with that receiver and the id.
 */
package kotlinx.android.synthetic.main.hdview_save_success_dialog

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.img
    get() = findViewByIdCached<ImageView>(this, R.id.img)

/**
 * The cast throws ClassCastException when this Activity does not implement AndroidExtensionsBase.
 */
public val Activity.img
    get() = (this as AndroidExtensionsBase).img

public val Fragment.img
    get() = (this as AndroidExtensionsBase).img

private val AndroidExtensionsBase.tv1
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.tv1)

public val Activity.tv1
    get() = (this as AndroidExtensionsBase).tv1

public val Fragment.tv1
    get() = (this as AndroidExtensionsBase).tv1

private val AndroidExtensionsBase.tv2
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.tv2)

public val Activity.tv2
    get() = (this as AndroidExtensionsBase).tv2

public val Fragment.tv2
    get() = (this as AndroidExtensionsBase).tv2
