/*
 * Gives Activity and Fragment receivers typed access to the happy picture item's image and
 * checkbox. Each public property casts its receiver to AndroidExtensionsBase and hands off to a
 * private inline property, which calls findViewByIdCached with the id.
 */
package kotlinx.android.synthetic.main.item_sitting_happy_picture

import android.app.Activity
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import com.facebook.drawee.view.SimpleDraweeView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.et_files_img: SimpleDraweeView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.et_files_img) as SimpleDraweeView

/**
 * If the receiver does not implement AndroidExtensionsBase, this cast throws ClassCastException;
 * the Fragment variants behave the same way.
 */
public val Activity.et_files_img: SimpleDraweeView
    get() = (this as AndroidExtensionsBase).et_files_img

public val Fragment.et_files_img: SimpleDraweeView
    get() = (this as AndroidExtensionsBase).et_files_img

private inline val AndroidExtensionsBase.check: CheckBox
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.check) as CheckBox

public val Activity.check: CheckBox
    get() = (this as AndroidExtensionsBase).check

public val Fragment.check: CheckBox
    get() = (this as AndroidExtensionsBase).check
