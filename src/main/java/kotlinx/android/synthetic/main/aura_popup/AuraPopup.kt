/*
 * Binds the views of a popup layout as properties of an Activity or Fragment: a title, three
 * message texts, an EditText named edt, and negative and positive buttons. Every public property
 * casts its receiver to AndroidExtensionsBase, which throws ClassCastException for a receiver that
 * does not implement it. It then reads the view through a private inline getter that calls
 * findViewByIdCached with the view id. The unqualified R is com.lihang.R, and ids from
 * com.meldenix.cloud.R are written out in full.
 */
package kotlinx.android.synthetic.main.aura_popup

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.lihang.R

/**
 * This title is a plain TextView, unlike the MediumBoldTextView title in the dialog layouts.
 * Importing the wrong package's title therefore changes the returned type.
 */
private inline val AndroidExtensionsBase.title: android.widget.TextView
    get() = findViewByIdCached<android.widget.TextView>(this, R.id.title)

public val Activity.title: android.widget.TextView
    get() = (this as AndroidExtensionsBase).title

public val Fragment.title: android.widget.TextView
    get() = (this as AndroidExtensionsBase).title

/**
 * message uses com.lihang.R, while message1 and message2 use com.meldenix.cloud.R.
 */
private inline val AndroidExtensionsBase.message: android.widget.TextView
    get() = findViewByIdCached<android.widget.TextView>(this, R.id.message)

public val Activity.message: android.widget.TextView
    get() = (this as AndroidExtensionsBase).message

public val Fragment.message: android.widget.TextView
    get() = (this as AndroidExtensionsBase).message

private inline val AndroidExtensionsBase.message1: android.widget.TextView
    get() = findViewByIdCached<android.widget.TextView>(this, com.meldenix.cloud.R.id.message1)

public val Activity.message1: android.widget.TextView
    get() = (this as AndroidExtensionsBase).message1

public val Fragment.message1: android.widget.TextView
    get() = (this as AndroidExtensionsBase).message1

private inline val AndroidExtensionsBase.message2: android.widget.TextView
    get() = findViewByIdCached<android.widget.TextView>(this, com.meldenix.cloud.R.id.message2)

public val Activity.message2: android.widget.TextView
    get() = (this as AndroidExtensionsBase).message2

public val Fragment.message2: android.widget.TextView
    get() = (this as AndroidExtensionsBase).message2

/**
 * edt returns an EditText, the only editable view in this set.
 */
private inline val AndroidExtensionsBase.edt: android.widget.EditText
    get() = findViewByIdCached<android.widget.EditText>(this, com.meldenix.cloud.R.id.edt)

public val Activity.edt: android.widget.EditText
    get() = (this as AndroidExtensionsBase).edt

public val Fragment.edt: android.widget.EditText
    get() = (this as AndroidExtensionsBase).edt

/**
 * Both buttons are typed as TextView rather than Button.
 */
private inline val AndroidExtensionsBase.negative_button: android.widget.TextView
    get() = findViewByIdCached<android.widget.TextView>(this, com.meldenix.cloud.R.id.negative_button)

public val Activity.negative_button: android.widget.TextView
    get() = (this as AndroidExtensionsBase).negative_button

public val Fragment.negative_button: android.widget.TextView
    get() = (this as AndroidExtensionsBase).negative_button

private inline val AndroidExtensionsBase.positive_button: android.widget.TextView
    get() = findViewByIdCached<android.widget.TextView>(this, com.meldenix.cloud.R.id.positive_button)

public val Activity.positive_button: android.widget.TextView
    get() = (this as AndroidExtensionsBase).positive_button

/**
 * Like every Fragment getter here, the cast assumes the Fragment subclass implements
 * AndroidExtensionsBase.
 */
public val Fragment.positive_button: android.widget.TextView
    get() = (this as AndroidExtensionsBase).positive_button
