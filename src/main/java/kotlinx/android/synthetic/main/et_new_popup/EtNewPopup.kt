/*
 * Supplies typed accessors for a popup's views: title and message text, two more message lines, an
 * EditText, and negative and positive buttons. Each id gets a private AndroidExtensionsBase lookup
 * through findViewByIdCached, which the Activity and Fragment properties reach by casting their
 * receiver.
 */
package kotlinx.android.synthetic.main.et_new_popup

import android.app.Activity
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.lihang.R

/**
 * Here R is the imported com.lihang.R, so title and message take their ids from that package's R
 * class rather than the app's.
 */
private inline val AndroidExtensionsBase.title: TextView?
    get() = findViewByIdCached<TextView>(this, R.id.title)
val Activity.title: TextView?
    get() = (this as AndroidExtensionsBase).title
val Fragment.title: TextView?
    get() = (this as AndroidExtensionsBase).title
private inline val AndroidExtensionsBase.message: TextView?
    get() = findViewByIdCached<TextView>(this, R.id.message)
val Activity.message: TextView?
    get() = (this as AndroidExtensionsBase).message
val Fragment.message: TextView?
    get() = (this as AndroidExtensionsBase).message
/**
 * From message1 on, ids are named through the fully qualified com.meldenix.cloud.R, because the
 * bare R in this file refers to com.lihang.R.
 */
private inline val AndroidExtensionsBase.message1: TextView?
    get() = findViewByIdCached<TextView>(this, com.meldenix.cloud.R.id.message1)
val Activity.message1: TextView?
    get() = (this as AndroidExtensionsBase).message1
val Fragment.message1: TextView?
    get() = (this as AndroidExtensionsBase).message1
private inline val AndroidExtensionsBase.message2: TextView?
    get() = findViewByIdCached<TextView>(this, com.meldenix.cloud.R.id.message2)
val Activity.message2: TextView?
    get() = (this as AndroidExtensionsBase).message2
val Fragment.message2: TextView?
    get() = (this as AndroidExtensionsBase).message2
/**
 * Typed as EditText and nullable, so callers must null-check it before reading or changing the
 * entered text.
 */
private inline val AndroidExtensionsBase.edt: EditText?
    get() = findViewByIdCached<EditText>(this, com.meldenix.cloud.R.id.edt)
val Activity.edt: EditText?
    get() = (this as AndroidExtensionsBase).edt
val Fragment.edt: EditText?
    get() = (this as AndroidExtensionsBase).edt
private inline val AndroidExtensionsBase.negative_button: TextView?
    get() = findViewByIdCached<TextView>(this, com.meldenix.cloud.R.id.negative_button)
val Activity.negative_button: TextView?
    get() = (this as AndroidExtensionsBase).negative_button
val Fragment.negative_button: TextView?
    get() = (this as AndroidExtensionsBase).negative_button
private inline val AndroidExtensionsBase.positive_button: TextView?
    get() = findViewByIdCached<TextView>(this, com.meldenix.cloud.R.id.positive_button)
/**
 * As with every Activity accessor here, the receiver must implement AndroidExtensionsBase, or the
 * cast throws ClassCastException.
 */
val Activity.positive_button: TextView?
    get() = (this as AndroidExtensionsBase).positive_button
val Fragment.positive_button: TextView?
    get() = (this as AndroidExtensionsBase).positive_button
