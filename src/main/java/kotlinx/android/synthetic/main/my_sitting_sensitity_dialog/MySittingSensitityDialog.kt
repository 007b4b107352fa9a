/*
 * Exposes the views of the my_sitting_sensitity_dialog layout on an Activity or Fragment. Each id
 * gets a private AndroidExtensionsBase getter that calls findViewByIdCached with the host as
 * receiver. It also gets Activity and Fragment getters that cast to AndroidExtensionsBase and
 * forward to it, so a host must implement that type before any of them is read.
 */
package kotlinx.android.synthetic.main.my_sitting_sensitity_dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Same id set as my_sitting_dialog, including sep. All ids come from com.meldenix.cloud.R, so either
 * package's getters resolve the same views.
 */
private inline val AndroidExtensionsBase.dialog_title: TextView
    get() = findViewByIdCached<TextView>(this, R.id.dialog_title)
/**
 * These names and receivers match those in my_sitting_dialog, so a file that imports both
 * packages' properties gets an ambiguous reference; import from only one.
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
 * sep is read as a plain View, so the layout may use any View subclass for it without a change
 * here.
 */
private inline val AndroidExtensionsBase.sep: View
    get() = findViewByIdCached<View>(this, R.id.sep)
public val Activity.sep: View
    get() = (this as AndroidExtensionsBase).sep
public val Fragment.sep: View
    get() = (this as AndroidExtensionsBase).sep
private inline val AndroidExtensionsBase.confirm: TextView
    get() = findViewByIdCached<TextView>(this, R.id.confirm)
public val Activity.confirm: TextView
    get() = (this as AndroidExtensionsBase).confirm
public val Fragment.confirm: TextView
    get() = (this as AndroidExtensionsBase).confirm
