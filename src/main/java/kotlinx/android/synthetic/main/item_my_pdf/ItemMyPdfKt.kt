/*
 * Gives any Activity or Fragment nullable access to the five views registered under the
 * item_my_pdf ids. Every public getter pairs with a private inline property on
 * AndroidExtensionsBase, so Activity and Fragment share one findViewByIdCached call per id. The
 * receiver must implement that interface, or the cast fails before any lookup happens.
 */
package kotlinx.android.synthetic.main.item_my_pdf

import android.app.Activity
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.item_my_pdf_rl: LinearLayout?
    get() = findViewByIdCached<LinearLayout>(this, R.id.item_my_pdf_rl)

val Activity.item_my_pdf_rl: LinearLayout?
    get() = (this as AndroidExtensionsBase).item_my_pdf_rl

val Fragment.item_my_pdf_rl: LinearLayout?
    get() = (this as AndroidExtensionsBase).item_my_pdf_rl

private inline val AndroidExtensionsBase.pdf_icon_img: ImageView?
    get() = findViewByIdCached<ImageView>(this, R.id.pdf_icon_img)

val Activity.pdf_icon_img: ImageView?
    get() = (this as AndroidExtensionsBase).pdf_icon_img

val Fragment.pdf_icon_img: ImageView?
    get() = (this as AndroidExtensionsBase).pdf_icon_img

private inline val AndroidExtensionsBase.my_pdf_name_tv: TextView?
    get() = findViewByIdCached<TextView>(this, R.id.my_pdf_name_tv)

val Activity.my_pdf_name_tv: TextView?
    get() = (this as AndroidExtensionsBase).my_pdf_name_tv

val Fragment.my_pdf_name_tv: TextView?
    get() = (this as AndroidExtensionsBase).my_pdf_name_tv

/**
 * The CheckBox is found only by R.id.check. The same short name is also defined as a View
 * extension in the view package, so the receiver type and imports decide which property a call
 * site uses.
 */
private inline val AndroidExtensionsBase.check: CheckBox?
    get() = findViewByIdCached<CheckBox>(this, R.id.check)

/**
 * Like every public getter here, this cast throws ClassCastException if the Activity does not
 * implement AndroidExtensionsBase.
 */
val Activity.check: CheckBox?
    get() = (this as AndroidExtensionsBase).check

/**
 * Fragment receivers are cast the same way, so the Fragment object itself, not its view, must
 * implement AndroidExtensionsBase.
 */
val Fragment.check: CheckBox?
    get() = (this as AndroidExtensionsBase).check

private inline val AndroidExtensionsBase.my_pdf_left_arrow: ImageView?
    get() = findViewByIdCached<ImageView>(this, R.id.my_pdf_left_arrow)

val Activity.my_pdf_left_arrow: ImageView?
    get() = (this as AndroidExtensionsBase).my_pdf_left_arrow

val Fragment.my_pdf_left_arrow: ImageView?
    get() = (this as AndroidExtensionsBase).my_pdf_left_arrow
