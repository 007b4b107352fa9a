/*
 * Exposes the popup's title, message lines, edit field and two buttons as read-only properties on
 * Activity and Fragment. Each public getter casts its receiver to AndroidExtensionsBase and hands
 * itself plus an id to findViewByIdCached, so lookups go through that type rather than a direct
 * findViewById. Every Activity and Fragment getter pairs with a private AndroidExtensionsBase
 * getter holding the same id.
 */
package kotlinx.android.synthetic.main.et_update_fw_popup

import android.app.Activity
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.lihang.R

private val AndroidExtensionsBase.title: TextView
    get() = findViewByIdCached<TextView>(this, R.id.title)

/**
 * Requires the Activity to implement AndroidExtensionsBase; the same object serves both as
 * receiver and as the first argument of findViewByIdCached.
 */
val Activity.title: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<TextView>(it, R.id.title) }

/**
 * Same contract for Fragment: a Fragment that does not implement AndroidExtensionsBase cannot use
 * any getter in this file.
 */
val Fragment.title: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<TextView>(it, R.id.title) }

private val AndroidExtensionsBase.message: TextView
    get() = findViewByIdCached<TextView>(this, R.id.message)

val Activity.message: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<TextView>(it, R.id.message) }

val Fragment.message: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<TextView>(it, R.id.message) }

/**
 * From here on, ids come from com.meldenix.cloud.R, while title and message take theirs from
 * com.lihang.R. Each must be the id that the inflated layout declares.
 */
private val AndroidExtensionsBase.message1: TextView
    get() = findViewByIdCached<TextView>(this, com.meldenix.cloud.R.id.message1)

val Activity.message1: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<TextView>(it, com.meldenix.cloud.R.id.message1) }

val Fragment.message1: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<TextView>(it, com.meldenix.cloud.R.id.message1) }

private val AndroidExtensionsBase.message2: TextView
    get() = findViewByIdCached<TextView>(this, com.meldenix.cloud.R.id.message2)

val Activity.message2: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<TextView>(it, com.meldenix.cloud.R.id.message2) }

val Fragment.message2: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<TextView>(it, com.meldenix.cloud.R.id.message2) }

/**
 * message3 exists for this popup only; the et_new_popup getters stop at message2.
 */
private val AndroidExtensionsBase.message3: TextView
    get() = findViewByIdCached<TextView>(this, com.meldenix.cloud.R.id.message3)

val Activity.message3: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<TextView>(it, com.meldenix.cloud.R.id.message3) }

val Fragment.message3: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<TextView>(it, com.meldenix.cloud.R.id.message3) }

/**
 * The type argument is EditText, so a widget of another class under this id makes the read throw
 * ClassCastException.
 */
private val AndroidExtensionsBase.edt: EditText
    get() = findViewByIdCached<EditText>(this, com.meldenix.cloud.R.id.edt)

val Activity.edt: EditText
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<EditText>(it, com.meldenix.cloud.R.id.edt) }

val Fragment.edt: EditText
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<EditText>(it, com.meldenix.cloud.R.id.edt) }

private val AndroidExtensionsBase.negative_button: TextView
    get() = findViewByIdCached<TextView>(this, com.meldenix.cloud.R.id.negative_button)

/**
 * Negative and positive buttons are typed TextView, so any TextView subclass placed under these
 * ids satisfies the getter.
 */
val Activity.negative_button: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<TextView>(it, com.meldenix.cloud.R.id.negative_button) }

val Fragment.negative_button: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<TextView>(it, com.meldenix.cloud.R.id.negative_button) }

private val AndroidExtensionsBase.positive_button: TextView
    get() = findViewByIdCached<TextView>(this, com.meldenix.cloud.R.id.positive_button)

val Activity.positive_button: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<TextView>(it, com.meldenix.cloud.R.id.positive_button) }

/**
 * Last of the Fragment getters; a new widget needs its own private, Activity and Fragment triple
 * with a matching id.
 */
val Fragment.positive_button: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached<TextView>(it, com.meldenix.cloud.R.id.positive_button) }
