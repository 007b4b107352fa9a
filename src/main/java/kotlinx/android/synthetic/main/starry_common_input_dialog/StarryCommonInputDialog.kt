/*
 * Exposes the views of an input dialog layout as nullable properties on Activity and Fragment.
 * Each view has one private inline getter on AndroidExtensionsBase that passes the owner and a
 * resource id to findViewByIdCached. It also has two public getters that cast the Activity or
 * Fragment to that interface and reuse the private getter. The file keeps no state of its own,
 * since every lookup is delegated to findViewByIdCached on each access.
 */
package kotlinx.android.synthetic.main.starry_common_input_dialog

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

// Views are looked up through the owner's cached view map; Activity and Fragment owners must implement AndroidExtensionsBase.
private inline val AndroidExtensionsBase.btnCloseIv: ImageView?
    get() = findViewByIdCached<ImageView>(this, R.id.btnCloseIv)
/**
 * The as cast throws ClassCastException for an Activity that is not an AndroidExtensionsBase, so a
 * null result only comes from the lookup itself.
 */
val Activity.btnCloseIv: ImageView? get() = (this as AndroidExtensionsBase).btnCloseIv
/**
 * Mirrors the Activity getter, so a Fragment that is not an AndroidExtensionsBase fails the cast
 * in the same way.
 */
val Fragment.btnCloseIv: ImageView? get() = (this as AndroidExtensionsBase).btnCloseIv

/**
 * Unlike most ids here, title and message are taken from com.lihang.R rather than the app's R, so
 * the layout view must carry that library's id for the lookup to find it.
 */
private inline val AndroidExtensionsBase.title: MediumBoldTextView?
    get() = findViewByIdCached<MediumBoldTextView>(this, com.lihang.R.id.title)
val Activity.title: MediumBoldTextView? get() = (this as AndroidExtensionsBase).title
val Fragment.title: MediumBoldTextView? get() = (this as AndroidExtensionsBase).title

private inline val AndroidExtensionsBase.meet_red_point: ImageView?
    get() = findViewByIdCached<ImageView>(this, R.id.meet_red_point)
val Activity.meet_red_point: ImageView? get() = (this as AndroidExtensionsBase).meet_red_point
val Fragment.meet_red_point: ImageView? get() = (this as AndroidExtensionsBase).meet_red_point

/**
 * Shares its name with View.message in the toast file, and the receiver type decides which one a
 * call reaches. Both read the same com.lihang.R id.
 */
private inline val AndroidExtensionsBase.message: TextView?
    get() = findViewByIdCached<TextView>(this, com.lihang.R.id.message)
val Activity.message: TextView? get() = (this as AndroidExtensionsBase).message
val Fragment.message: TextView? get() = (this as AndroidExtensionsBase).message

private inline val AndroidExtensionsBase.starry_meet_input_rl: RelativeLayout?
    get() = findViewByIdCached<RelativeLayout>(this, R.id.starry_meet_input_rl)
val Activity.starry_meet_input_rl: RelativeLayout? get() = (this as AndroidExtensionsBase).starry_meet_input_rl
val Fragment.starry_meet_input_rl: RelativeLayout? get() = (this as AndroidExtensionsBase).starry_meet_input_rl

/**
 * Looks up a separate id from starry_meet_input_rl, so the two RelativeLayout getters are not
 * interchangeable.
 */
private inline val AndroidExtensionsBase.starry_meet_input_rl11: RelativeLayout?
    get() = findViewByIdCached<RelativeLayout>(this, R.id.starry_meet_input_rl11)
val Activity.starry_meet_input_rl11: RelativeLayout? get() = (this as AndroidExtensionsBase).starry_meet_input_rl11
val Fragment.starry_meet_input_rl11: RelativeLayout? get() = (this as AndroidExtensionsBase).starry_meet_input_rl11

private inline val AndroidExtensionsBase.starry_meet_edit_et: EditText?
    get() = findViewByIdCached<EditText>(this, R.id.starry_meet_edit_et)
val Activity.starry_meet_edit_et: EditText? get() = (this as AndroidExtensionsBase).starry_meet_edit_et
val Fragment.starry_meet_edit_et: EditText? get() = (this as AndroidExtensionsBase).starry_meet_edit_et

private inline val AndroidExtensionsBase.starry_meet_del_iv: ImageView?
    get() = findViewByIdCached<ImageView>(this, R.id.starry_meet_del_iv)
val Activity.starry_meet_del_iv: ImageView? get() = (this as AndroidExtensionsBase).starry_meet_del_iv
val Fragment.starry_meet_del_iv: ImageView? get() = (this as AndroidExtensionsBase).starry_meet_del_iv

private inline val AndroidExtensionsBase.starry_pwd_show: ImageView?
    get() = findViewByIdCached<ImageView>(this, R.id.starry_pwd_show)
val Activity.starry_pwd_show: ImageView? get() = (this as AndroidExtensionsBase).starry_pwd_show
val Fragment.starry_pwd_show: ImageView? get() = (this as AndroidExtensionsBase).starry_pwd_show

/**
 * negative_button and positive_button are typed as MediumBoldTextView like title, and the type
 * argument fixes what the lookup returns. Their ids come from the app's R.
 */
private inline val AndroidExtensionsBase.negative_button: MediumBoldTextView?
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.negative_button)
val Activity.negative_button: MediumBoldTextView? get() = (this as AndroidExtensionsBase).negative_button
val Fragment.negative_button: MediumBoldTextView? get() = (this as AndroidExtensionsBase).negative_button

private inline val AndroidExtensionsBase.positive_button: MediumBoldTextView?
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.positive_button)
val Activity.positive_button: MediumBoldTextView? get() = (this as AndroidExtensionsBase).positive_button
val Fragment.positive_button: MediumBoldTextView? get() = (this as AndroidExtensionsBase).positive_button
