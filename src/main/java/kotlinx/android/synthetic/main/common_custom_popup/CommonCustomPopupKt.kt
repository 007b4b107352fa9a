/*
 * Lets an Activity or Fragment reach the popup's title, message, input field and two buttons as
 * typed properties. Each public getter casts its receiver to AndroidExtensionsBase and passes that
 * same object, with the id, to findViewByIdCached. The private AndroidExtensionsBase variants make
 * the same call with this as both receiver and argument.
 */
package kotlinx.android.synthetic.main.common_custom_popup

import android.app.Activity
import android.widget.EditText

import androidx.fragment.app.Fragment

import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase
import com.lihang.R

/**
 * The title and message ids come from the imported com.lihang.R, while edt and both buttons name
 * com.meldenix.cloud.R in full. Keep each id paired with its R class.
 */
private val AndroidExtensionsBase.title: MediumBoldTextView
      inline get() = findViewByIdCached<MediumBoldTextView>(this, R.id.title)

inline val Activity.title: MediumBoldTextView
      get() {
        // The cast is unchecked, so an Activity that does not implement AndroidExtensionsBase
        // throws ClassCastException here on first access, before any lookup runs.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.title)
      }

inline val Fragment.title: MediumBoldTextView
      get() {
        // The same rule holds for fragments: the Fragment subclass itself must implement
        // AndroidExtensionsBase, or this cast throws ClassCastException.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.title)
      }

private val AndroidExtensionsBase.message: MediumBoldTextView
      /**
       * The declared type MediumBoldTextView must match the widget the layout places under this
       * id; a different class fails with ClassCastException when the result is used.
       */
      inline get() = findViewByIdCached<MediumBoldTextView>(this, R.id.message)

inline val Activity.message: MediumBoldTextView
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.message)
      }

inline val Fragment.message: MediumBoldTextView
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, R.id.message)
      }

/**
 * From here on, ids are written as com.meldenix.cloud.R because the plain R in this file is
 * com.lihang.R.
 */
private val AndroidExtensionsBase.edt: EditText
      inline get() = findViewByIdCached<EditText>(this, com.meldenix.cloud.R.id.edt)

inline val Activity.edt: EditText
      get() {
        val base = this as AndroidExtensionsBase
        // Typed as EditText, so callers can read and set the input directly; the view under edt
        // must be an EditText or a subclass.
        return base.findViewByIdCached<EditText>(base, com.meldenix.cloud.R.id.edt)
      }

inline val Fragment.edt: EditText
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<EditText>(base, com.meldenix.cloud.R.id.edt)
      }

private val AndroidExtensionsBase.negative_button: MediumBoldTextView
      inline get() = findViewByIdCached<MediumBoldTextView>(this, com.meldenix.cloud.R.id.negative_button)

inline val Activity.negative_button: MediumBoldTextView
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, com.meldenix.cloud.R.id.negative_button)
      }

inline val Fragment.negative_button: MediumBoldTextView
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, com.meldenix.cloud.R.id.negative_button)
      }

private val AndroidExtensionsBase.positive_button: MediumBoldTextView
      inline get() = findViewByIdCached<MediumBoldTextView>(this, com.meldenix.cloud.R.id.positive_button)

inline val Activity.positive_button: MediumBoldTextView
      get() {
        val base = this as AndroidExtensionsBase
        // The negative and positive getters differ only in their id, so swapping the two ids swaps
        // which widget each property returns.
        return base.findViewByIdCached<MediumBoldTextView>(base, com.meldenix.cloud.R.id.positive_button)
      }

inline val Fragment.positive_button: MediumBoldTextView
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<MediumBoldTextView>(base, com.meldenix.cloud.R.id.positive_button)
      }
