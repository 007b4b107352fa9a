/*
 * Gives an Activity or Fragment typed access to the single_login_popup views: two
 * MediumBoldTextView labels, one EditText and two MediumBoldTextView buttons. Each public getter
 * casts its receiver to AndroidExtensionsBase and resolves the view by id with findViewByIdCached,
 * passing the receiver as owner. The private AndroidExtensionsBase variants need no cast.
 */
package kotlinx.android.synthetic.main.single_login_popup

import android.app.Activity
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase
import com.lihang.R

/**
 * title and message take their ids from com.lihang.R, imported above, while edt and the buttons
 * name com.meldenix.cloud.R in full. Changing that import changes which ids these two resolve to.
 */
public val Activity.title
    get() = (this as AndroidExtensionsBase).findViewByIdCached<MediumBoldTextView>(this, R.id.title)
/**
 * A Fragment that does not implement AndroidExtensionsBase makes this cast throw
 * ClassCastException on first read.
 */
public val Fragment.title
    get() = (this as AndroidExtensionsBase).findViewByIdCached<MediumBoldTextView>(this, R.id.title)
private val AndroidExtensionsBase.title
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.title)

public val Activity.message
    get() = (this as AndroidExtensionsBase).findViewByIdCached<MediumBoldTextView>(this, R.id.message)
public val Fragment.message
    get() = (this as AndroidExtensionsBase).findViewByIdCached<MediumBoldTextView>(this, R.id.message)
private val AndroidExtensionsBase.message
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.message)

/**
 * edt is the only view in this layout typed as EditText rather than MediumBoldTextView.
 */
public val Activity.edt
    get() = (this as AndroidExtensionsBase).findViewByIdCached<EditText>(this, com.meldenix.cloud.R.id.edt)
public val Fragment.edt
    get() = (this as AndroidExtensionsBase).findViewByIdCached<EditText>(this, com.meldenix.cloud.R.id.edt)
private val AndroidExtensionsBase.edt
    get() = findViewByIdCached<EditText>(this, com.meldenix.cloud.R.id.edt)

/**
 * negative_button and positive_button follow the same three-getter pattern, and both are typed as
 * MediumBoldTextView rather than a button class.
 */
public val Activity.negative_button
    get() = (this as AndroidExtensionsBase).findViewByIdCached<MediumBoldTextView>(this, com.meldenix.cloud.R.id.negative_button)
public val Fragment.negative_button
    get() = (this as AndroidExtensionsBase).findViewByIdCached<MediumBoldTextView>(this, com.meldenix.cloud.R.id.negative_button)
private val AndroidExtensionsBase.negative_button
    get() = findViewByIdCached<MediumBoldTextView>(this, com.meldenix.cloud.R.id.negative_button)

public val Activity.positive_button
    get() = (this as AndroidExtensionsBase).findViewByIdCached<MediumBoldTextView>(this, com.meldenix.cloud.R.id.positive_button)
public val Fragment.positive_button
    get() = (this as AndroidExtensionsBase).findViewByIdCached<MediumBoldTextView>(this, com.meldenix.cloud.R.id.positive_button)
/**
 * Like the other private getters, this one needs no cast because its receiver already is an
 * AndroidExtensionsBase.
 */
private val AndroidExtensionsBase.positive_button
    get() = findViewByIdCached<MediumBoldTextView>(this, com.meldenix.cloud.R.id.positive_button)
