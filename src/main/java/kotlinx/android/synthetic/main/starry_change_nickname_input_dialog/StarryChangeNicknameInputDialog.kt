/*
 * Exposes the change-nickname dialog's title, message, nickname field and two buttons as extension
 * properties on Activity and Fragment. Each public getter casts its host to AndroidExtensionsBase
 * and hands off to a private inline getter, so both host kinds resolve a view by the same id and
 * type.
 */
package kotlinx.android.synthetic.main.starry_change_nickname_input_dialog

import android.app.Activity
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.lihang.R

/**
 * Reads go through the library's per-host view cache, so repeated reads skip a fresh hierarchy
 * search. The id comes from com.lihang.R, not com.meldenix.cloud.R.
 */
private inline val AndroidExtensionsBase.title: TextView
    get() = findViewByIdCached<TextView>(this, R.id.title)

/**
 * The cast uses as, so reading this from an Activity that does not implement AndroidExtensionsBase
 * throws ClassCastException instead of yielding null.
 */
val Activity.title: TextView
    get() = (this as AndroidExtensionsBase).title

val Fragment.title: TextView
    get() = (this as AndroidExtensionsBase).title

private inline val AndroidExtensionsBase.message: TextView
    get() = findViewByIdCached<TextView>(this, R.id.message)

val Activity.message: TextView
    get() = (this as AndroidExtensionsBase).message

val Fragment.message: TextView
    get() = (this as AndroidExtensionsBase).message

/**
 * Ids specific to this layout come from com.meldenix.cloud.R, while title and message use
 * com.lihang.R.
 */
private inline val AndroidExtensionsBase.edit_nickname: EditText
    get() = findViewByIdCached<EditText>(this, com.meldenix.cloud.R.id.edit_nickname)

/**
 * Typed EditText rather than TextView, so callers can read or change the entered nickname without
 * casting.
 */
val Activity.edit_nickname: EditText
    get() = (this as AndroidExtensionsBase).edit_nickname

val Fragment.edit_nickname: EditText
    get() = (this as AndroidExtensionsBase).edit_nickname

private inline val AndroidExtensionsBase.negative_button: TextView
    get() = findViewByIdCached<TextView>(this, com.meldenix.cloud.R.id.negative_button)

val Activity.negative_button: TextView
    get() = (this as AndroidExtensionsBase).negative_button

val Fragment.negative_button: TextView
    get() = (this as AndroidExtensionsBase).negative_button

/**
 * Here positive_button is a TextView, while the country popup package declares one typed
 * MediumBoldTextView; a file importing both unqualified cannot resolve the name.
 */
private inline val AndroidExtensionsBase.positive_button: TextView
    get() = findViewByIdCached<TextView>(this, com.meldenix.cloud.R.id.positive_button)

val Activity.positive_button: TextView
    get() = (this as AndroidExtensionsBase).positive_button

val Fragment.positive_button: TextView
    get() = (this as AndroidExtensionsBase).positive_button
