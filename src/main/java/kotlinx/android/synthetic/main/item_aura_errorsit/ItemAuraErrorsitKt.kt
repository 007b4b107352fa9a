/*
 * Gives Activity and Fragment receivers typed access to two views of the item_aura_errorsit
 * layout. Each public getter casts its receiver to AndroidExtensionsBase and forwards to a private
 * inline getter, which calls findViewByIdCached.
 */
package kotlinx.android.synthetic.main.item_aura_errorsit

import android.app.Activity
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.facebook.drawee.view.SimpleDraweeView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.et_files_img
    get() = findViewByIdCached<SimpleDraweeView>(this, R.id.et_files_img)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 */
public val Activity.et_files_img
    get() = (this as AndroidExtensionsBase).et_files_img

public val Fragment.et_files_img
    get() = (this as AndroidExtensionsBase).et_files_img

private inline val AndroidExtensionsBase.check
    get() = findViewByIdCached<CheckBox>(this, R.id.check)

public val Activity.check
    get() = (this as AndroidExtensionsBase).check

public val Fragment.check
    get() = (this as AndroidExtensionsBase).check
