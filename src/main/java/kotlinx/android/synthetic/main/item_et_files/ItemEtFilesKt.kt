/*
 * Gives Activity and Fragment receivers the image and checkbox of item_et_files by casting to
 * AndroidExtensionsBase. Private inline getters pass the id to findViewByIdCached, so each public
 * getter holds only the cast.
 */
package kotlinx.android.synthetic.main.item_et_files

import android.app.Activity
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.facebook.drawee.view.SimpleDraweeView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.et_files_img: SimpleDraweeView
    get() = findViewByIdCached<SimpleDraweeView>(this, R.id.et_files_img)

private inline val AndroidExtensionsBase.check: CheckBox
    get() = findViewByIdCached<CheckBox>(this, R.id.check)

val Activity.et_files_img: SimpleDraweeView
    get() = (this as AndroidExtensionsBase).et_files_img

val Fragment.et_files_img: SimpleDraweeView
    get() = (this as AndroidExtensionsBase).et_files_img

/**
 * Fails with ClassCastException if the Activity does not implement AndroidExtensionsBase.
 */
val Activity.check: CheckBox
    get() = (this as AndroidExtensionsBase).check

val Fragment.check: CheckBox
    get() = (this as AndroidExtensionsBase).check
