/*
 * Exposes the my_sitting_model_dialog views on an Activity or Fragment with the same
 * cast-and-delegate pattern as my_sitting_dialog, using the same ids but without sep.
 */
package kotlinx.android.synthetic.main.my_sitting_model_dialog

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.dialog_title: TextView
    get() = findViewByIdCached<TextView>(this, R.id.dialog_title)
/**
 * Reading this on an Activity that does not implement AndroidExtensionsBase throws
 * ClassCastException at the cast.
 */
public val Activity.dialog_title: TextView
    get() = (this as AndroidExtensionsBase).dialog_title
public val Fragment.dialog_title: TextView
    get() = (this as AndroidExtensionsBase).dialog_title
private inline val AndroidExtensionsBase.dialog_content: TextView
    get() = findViewByIdCached<TextView>(this, R.id.dialog_content)
public val Activity.dialog_content: TextView
    get() = (this as AndroidExtensionsBase).dialog_content
public val Fragment.dialog_content: TextView
    get() = (this as AndroidExtensionsBase).dialog_content
private inline val AndroidExtensionsBase.cancel: TextView
    get() = findViewByIdCached<TextView>(this, R.id.cancel)
public val Activity.cancel: TextView
    get() = (this as AndroidExtensionsBase).cancel
public val Fragment.cancel: TextView
    get() = (this as AndroidExtensionsBase).cancel
/**
 * confirm and cancel use the same R.id values as the other dialog packages, so in a given host
 * this package's getters and theirs look up the same id.
 */
private inline val AndroidExtensionsBase.confirm: TextView
    get() = findViewByIdCached<TextView>(this, R.id.confirm)
public val Activity.confirm: TextView
    get() = (this as AndroidExtensionsBase).confirm
public val Fragment.confirm: TextView
    get() = (this as AndroidExtensionsBase).confirm
