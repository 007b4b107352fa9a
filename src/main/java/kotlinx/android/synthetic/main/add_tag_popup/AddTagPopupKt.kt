/*
 * Extension properties that give Activity and Fragment receivers typed access to the add-tag
 * popup's title, message, edit field and two buttons. Each public getter casts its receiver to
 * AndroidExtensionsBase and calls findViewByIdCached, passing that same object as both the
 * receiver and the owner argument. It then casts the returned view to the declared widget type.
 * The receiver cast is a precondition: an Activity or Fragment that is not an
 * AndroidExtensionsBase makes every getter throw ClassCastException. The private
 * AndroidExtensionsBase variants do the same lookup directly on a receiver that already has that
 * type.
 */
package kotlinx.android.synthetic.main.add_tag_popup

import android.app.Activity

import androidx.fragment.app.Fragment

import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.NoHintEditText
import com.kanyun.kace.AndroidExtensionsBase
import com.lihang.R

/**
 * This lookup serves callers that already hold an AndroidExtensionsBase. The id comes from the
 * imported R, while edt and the buttons name com.meldenix.cloud.R explicitly.
 */
private val AndroidExtensionsBase.title: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.title) as MediumBoldTextView

public val Activity.title: MediumBoldTextView
    get() {
        // This unchecked cast is what ties the Activity to the lookup helper, and it fails at
        // runtime rather than at compile time.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.title) as MediumBoldTextView
    }

public val Fragment.title: MediumBoldTextView
    get() {
        // The Fragment variant mirrors the Activity one, and the cast target is the Fragment
        // itself, not its host Activity or its view.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.title) as MediumBoldTextView
    }

private val AndroidExtensionsBase.message: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.message) as MediumBoldTextView

public val Activity.message: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.message) as MediumBoldTextView
    }

public val Fragment.message: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.message) as MediumBoldTextView
    }

private val AndroidExtensionsBase.edt: NoHintEditText
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.edt) as NoHintEditText

public val Activity.edt: NoHintEditText
    get() {
        val base = this as AndroidExtensionsBase
        // The result is cast to NoHintEditText, so a layout whose edt entry is a different class
        // fails here with ClassCastException.
        return base.findViewByIdCached(base, com.meldenix.cloud.R.id.edt) as NoHintEditText
    }

public val Fragment.edt: NoHintEditText
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, com.meldenix.cloud.R.id.edt) as NoHintEditText
    }

private val AndroidExtensionsBase.negative_button: MediumBoldTextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.negative_button) as MediumBoldTextView

public val Activity.negative_button: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, com.meldenix.cloud.R.id.negative_button) as MediumBoldTextView
    }

public val Fragment.negative_button: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, com.meldenix.cloud.R.id.negative_button) as MediumBoldTextView
    }

private val AndroidExtensionsBase.positive_button: MediumBoldTextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.positive_button) as MediumBoldTextView

public val Activity.positive_button: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, com.meldenix.cloud.R.id.positive_button) as MediumBoldTextView
    }

public val Fragment.positive_button: MediumBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, com.meldenix.cloud.R.id.positive_button) as MediumBoldTextView
    }
