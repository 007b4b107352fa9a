/*
 * Extension properties on Activity and Fragment that fetch the custom popup's views. Each public
 * getter casts its receiver to AndroidExtensionsBase, and that cast throws ClassCastException for
 * a host that does not implement it. It then reads a private inline property that calls
 * findViewByIdCached with that base and a layout id. Because the private property is inline, its
 * lookup is expanded into each public getter rather than called. The declared types, such as
 * MediumBoldTextView and ESCheckBox, are the types findViewByIdCached is asked to return.
 */
package kotlinx.android.synthetic.main.belnenex_common_custom_popup

import android.app.Activity
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.belnenex.widget.ESCheckBox
import com.kanyun.kace.AndroidExtensionsBase
import com.lihang.R

/**
 * Each id has one private lookup shared by its Activity and Fragment getters, so changing the id
 * or the declared type here changes both. The public getters' types must stay supertypes of the
 * private one, or the getters will not compile.
 */
private inline val AndroidExtensionsBase.title: MediumBoldTextView get() = findViewByIdCached(this, R.id.title)

public val Activity.title: MediumBoldTextView get() = (this as AndroidExtensionsBase).title

public val Fragment.title: MediumBoldTextView get() = (this as AndroidExtensionsBase).title

/**
 * The input dialog package declares title and message for the same receivers but typed as
 * TextView. A file should import only one package's versions of these names.
 */
private inline val AndroidExtensionsBase.message: MediumBoldTextView get() = findViewByIdCached(this, R.id.message)

public val Activity.message: MediumBoldTextView get() = (this as AndroidExtensionsBase).message

public val Fragment.message: MediumBoldTextView get() = (this as AndroidExtensionsBase).message

/**
 * From here on the ids come from com.meldenix.cloud.R, while title and message above take theirs from
 * com.lihang.R.
 */
private inline val AndroidExtensionsBase.edt: EditText get() = findViewByIdCached(this, com.meldenix.cloud.R.id.edt)

public val Activity.edt: EditText get() = (this as AndroidExtensionsBase).edt

public val Fragment.edt: EditText get() = (this as AndroidExtensionsBase).edt

private inline val AndroidExtensionsBase.error_code_tv: TextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.error_code_tv)

public val Activity.error_code_tv: TextView get() = (this as AndroidExtensionsBase).error_code_tv

public val Fragment.error_code_tv: TextView get() = (this as AndroidExtensionsBase).error_code_tv

/**
 * no_remind_cl, no_remind_cb and no_remind_tv are separate lookups. Reading the row does not fetch
 * its checkbox or label.
 */
private inline val AndroidExtensionsBase.no_remind_cl: ConstraintLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.no_remind_cl)

public val Activity.no_remind_cl: ConstraintLayout get() = (this as AndroidExtensionsBase).no_remind_cl

public val Fragment.no_remind_cl: ConstraintLayout get() = (this as AndroidExtensionsBase).no_remind_cl

private inline val AndroidExtensionsBase.no_remind_cb: ESCheckBox
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.no_remind_cb)

public val Activity.no_remind_cb: ESCheckBox get() = (this as AndroidExtensionsBase).no_remind_cb

public val Fragment.no_remind_cb: ESCheckBox get() = (this as AndroidExtensionsBase).no_remind_cb

private inline val AndroidExtensionsBase.no_remind_tv: MediumBoldTextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.no_remind_tv)

public val Activity.no_remind_tv: MediumBoldTextView get() = (this as AndroidExtensionsBase).no_remind_tv

public val Fragment.no_remind_tv: MediumBoldTextView get() =
    (this as AndroidExtensionsBase).no_remind_tv

/**
 * bottom_btn_cl is fetched apart from negative_button and positive_button below, so the bar and
 * each button need their own reads.
 */
private inline val AndroidExtensionsBase.bottom_btn_cl: ConstraintLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.bottom_btn_cl)

public val Activity.bottom_btn_cl: ConstraintLayout get() = (this as AndroidExtensionsBase).bottom_btn_cl

public val Fragment.bottom_btn_cl: ConstraintLayout get() = (this as AndroidExtensionsBase).bottom_btn_cl

private inline val AndroidExtensionsBase.negative_button: TextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.negative_button)

public val Activity.negative_button: TextView get() = (this as AndroidExtensionsBase).negative_button

public val Fragment.negative_button: TextView get() = (this as AndroidExtensionsBase).negative_button

private inline val AndroidExtensionsBase.positive_button: TextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.positive_button)

public val Activity.positive_button: TextView get() = (this as AndroidExtensionsBase).positive_button

public val Fragment.positive_button: TextView get() = (this as AndroidExtensionsBase).positive_button
