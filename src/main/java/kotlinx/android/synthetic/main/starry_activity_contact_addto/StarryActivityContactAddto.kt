/*
 * Exposes the views of one screen layout as typed, non-null extension properties on Activity and
 * Fragment receivers. Each view gets three declarations. A private getter on AndroidExtensionsBase
 * fetches the view with findViewByIdCached and the view's R.id constant. Public Activity and
 * Fragment getters cast their receiver to AndroidExtensionsBase and delegate to that private
 * getter. No state is held here; any lookup state belongs to the AndroidExtensionsBase receiver,
 * so this file imposes no order on calls beyond what that receiver requires.
 */
package kotlinx.android.synthetic.main.starry_activity_contact_addto

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The declared property type, View here, is the type argument Kotlin infers for
 * findViewByIdCached, so changing the declared type changes what the lookup is asked to return.
 * This private getter is the only place that names the R.id constant; the two public getters below
 * reach the view only through it.
 */
private val AndroidExtensionsBase.starry_layout_top_bar_rl: View
    get() = findViewByIdCached(this, R.id.starry_layout_top_bar_rl)

/**
 * The unchecked as cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase. Because it is not the safe as? form, it never produces null, and the
 * property type stays non-null.
 */
public val Activity.starry_layout_top_bar_rl: View
    get() = (this as AndroidExtensionsBase).starry_layout_top_bar_rl

/**
 * This is the same cast as the Activity form. The Fragment object must itself implement
 * AndroidExtensionsBase, because the cast does not fall back to the host Activity or to the
 * Fragment's view.
 */
public val Fragment.starry_layout_top_bar_rl: View
    get() = (this as AndroidExtensionsBase).starry_layout_top_bar_rl

/**
 * Every view from here on repeats the same three-declaration shape. To add a view, copy one trio
 * and change only the name, the declared type and the R.id constant. Keep the three property names
 * identical, since each public getter calls the private getter by that name.
 */
private val AndroidExtensionsBase.contact_user_name_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.contact_user_name_rl)

public val Activity.contact_user_name_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).contact_user_name_rl

public val Fragment.contact_user_name_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).contact_user_name_rl

/**
 * Unlike the TextView used for the other contact values, this is declared as EditText, so callers
 * reading or writing the user name get the editable type without a cast of their own.
 */
private val AndroidExtensionsBase.contact_user_name: EditText
    get() = findViewByIdCached(this, R.id.contact_user_name)

public val Activity.contact_user_name: EditText
    get() = (this as AndroidExtensionsBase).contact_user_name

public val Fragment.contact_user_name: EditText
    get() = (this as AndroidExtensionsBase).contact_user_name

private val AndroidExtensionsBase.contact_nickname_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.contact_nickname_rl)

public val Activity.contact_nickname_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).contact_nickname_rl

public val Fragment.contact_nickname_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).contact_nickname_rl

/**
 * This is declared as plain View, so callers get only the View API, such as visibility, unless
 * they cast it themselves.
 */
private val AndroidExtensionsBase.contact_nickname_line: View
    get() = findViewByIdCached(this, R.id.contact_nickname_line)

public val Activity.contact_nickname_line: View
    get() = (this as AndroidExtensionsBase).contact_nickname_line

public val Fragment.contact_nickname_line: View
    get() = (this as AndroidExtensionsBase).contact_nickname_line

private val AndroidExtensionsBase.contact_nickname_title: TextView
    get() = findViewByIdCached(this, R.id.contact_nickname_title)

public val Activity.contact_nickname_title: TextView
    get() = (this as AndroidExtensionsBase).contact_nickname_title

public val Fragment.contact_nickname_title: TextView
    get() = (this as AndroidExtensionsBase).contact_nickname_title

private val AndroidExtensionsBase.contact_nickname: TextView
    get() = findViewByIdCached(this, R.id.contact_nickname)

public val Activity.contact_nickname: TextView
    get() = (this as AndroidExtensionsBase).contact_nickname

public val Fragment.contact_nickname: TextView
    get() = (this as AndroidExtensionsBase).contact_nickname

private val AndroidExtensionsBase.contact_mobile_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.contact_mobile_rl)

public val Activity.contact_mobile_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).contact_mobile_rl

public val Fragment.contact_mobile_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).contact_mobile_rl

private val AndroidExtensionsBase.contact_mobile_line: View
    get() = findViewByIdCached(this, R.id.contact_mobile_line)

public val Activity.contact_mobile_line: View
    get() = (this as AndroidExtensionsBase).contact_mobile_line

public val Fragment.contact_mobile_line: View
    get() = (this as AndroidExtensionsBase).contact_mobile_line

/**
 * The property name and its R.id field are spelled alike throughout this file, including the
 * trailing digit here, so a search for either one finds the other.
 */
private val AndroidExtensionsBase.contact_mobile_title1: TextView
    get() = findViewByIdCached(this, R.id.contact_mobile_title1)

public val Activity.contact_mobile_title1: TextView
    get() = (this as AndroidExtensionsBase).contact_mobile_title1

public val Fragment.contact_mobile_title1: TextView
    get() = (this as AndroidExtensionsBase).contact_mobile_title1

private val AndroidExtensionsBase.contact_mobile: TextView
    get() = findViewByIdCached(this, R.id.contact_mobile)

public val Activity.contact_mobile: TextView
    get() = (this as AndroidExtensionsBase).contact_mobile

public val Fragment.contact_mobile: TextView
    get() = (this as AndroidExtensionsBase).contact_mobile

/**
 * These containers are declared as LinearLayout, while the rows above are RelativeLayout. Whatever
 * type is declared is the type requested from findViewByIdCached, so it has to agree with the view
 * the layout provides under this id.
 */
private val AndroidExtensionsBase.contact_detail_company_out_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.contact_detail_company_out_ll)

public val Activity.contact_detail_company_out_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).contact_detail_company_out_ll

public val Fragment.contact_detail_company_out_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).contact_detail_company_out_ll

private val AndroidExtensionsBase.contact_detail_company_name_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.contact_detail_company_name_ll)

public val Activity.contact_detail_company_name_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).contact_detail_company_name_ll

public val Fragment.contact_detail_company_name_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).contact_detail_company_name_ll

private val AndroidExtensionsBase.contact_detail_company_name: TextView
    get() = findViewByIdCached(this, R.id.contact_detail_company_name)

public val Activity.contact_detail_company_name: TextView
    get() = (this as AndroidExtensionsBase).contact_detail_company_name

public val Fragment.contact_detail_company_name: TextView
    get() = (this as AndroidExtensionsBase).contact_detail_company_name

/**
 * This is a separate id and lookup from contact_detail_company_name. Writing text to one property
 * leaves the other view untouched.
 */
private val AndroidExtensionsBase.contact_detail_company_name_old: TextView
    get() = findViewByIdCached(this, R.id.contact_detail_company_name_old)

public val Activity.contact_detail_company_name_old: TextView
    get() = (this as AndroidExtensionsBase).contact_detail_company_name_old

public val Fragment.contact_detail_company_name_old: TextView
    get() = (this as AndroidExtensionsBase).contact_detail_company_name_old

/**
 * This is declared as ImageView rather than a button type. Callers attach click handling through
 * the listener methods ImageView inherits from View.
 */
private val AndroidExtensionsBase.contact_detail_company_change_btn: ImageView
    get() = findViewByIdCached(this, R.id.contact_detail_company_change_btn)

public val Activity.contact_detail_company_change_btn: ImageView
    get() = (this as AndroidExtensionsBase).contact_detail_company_change_btn

public val Fragment.contact_detail_company_change_btn: ImageView
    get() = (this as AndroidExtensionsBase).contact_detail_company_change_btn

/**
 * Each id here gets its own private lookup, so reading this row container never resolves its child
 * text views. Callers must fetch those children through their own properties below.
 */
private val AndroidExtensionsBase.contact_detail_company_name_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.contact_detail_company_name_rl)

public val Activity.contact_detail_company_name_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).contact_detail_company_name_rl

public val Fragment.contact_detail_company_name_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).contact_detail_company_name_rl

private val AndroidExtensionsBase.contact_detail_company_name_tv: TextView
    get() = findViewByIdCached(this, R.id.contact_detail_company_name_tv)

public val Activity.contact_detail_company_name_tv: TextView
    get() = (this as AndroidExtensionsBase).contact_detail_company_name_tv

public val Fragment.contact_detail_company_name_tv: TextView
    get() = (this as AndroidExtensionsBase).contact_detail_company_name_tv

private val AndroidExtensionsBase.contact_detail_company_name_value_tv: TextView
    get() = findViewByIdCached(this, R.id.contact_detail_company_name_value_tv)

public val Activity.contact_detail_company_name_value_tv: TextView
    get() = (this as AndroidExtensionsBase).contact_detail_company_name_value_tv

public val Fragment.contact_detail_company_name_value_tv: TextView
    get() = (this as AndroidExtensionsBase).contact_detail_company_name_value_tv

/**
 * The title row mirrors the name row above: one RelativeLayout container plus separate label and
 * value TextViews, each resolved by its own id.
 */
private val AndroidExtensionsBase.contact_detail_company_title_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.contact_detail_company_title_rl)

public val Activity.contact_detail_company_title_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).contact_detail_company_title_rl

public val Fragment.contact_detail_company_title_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).contact_detail_company_title_rl

private val AndroidExtensionsBase.contact_detail_company_title_tv: TextView
    get() = findViewByIdCached(this, R.id.contact_detail_company_title_tv)

public val Activity.contact_detail_company_title_tv: TextView
    get() = (this as AndroidExtensionsBase).contact_detail_company_title_tv

public val Fragment.contact_detail_company_title_tv: TextView
    get() = (this as AndroidExtensionsBase).contact_detail_company_title_tv

private val AndroidExtensionsBase.contact_detail_company_title_value_tv: TextView
    get() = findViewByIdCached(this, R.id.contact_detail_company_title_value_tv)

public val Activity.contact_detail_company_title_value_tv: TextView
    get() = (this as AndroidExtensionsBase).contact_detail_company_title_value_tv

public val Fragment.contact_detail_company_title_value_tv: TextView
    get() = (this as AndroidExtensionsBase).contact_detail_company_title_value_tv

/**
 * This is declared as TextView even though the name ends in btn. Callers receive a TextView, and
 * any click listener goes through the View API it inherits.
 */
private val AndroidExtensionsBase.contact_save_to_btn: TextView
    get() = findViewByIdCached(this, R.id.contact_save_to_btn)

public val Activity.contact_save_to_btn: TextView
    get() = (this as AndroidExtensionsBase).contact_save_to_btn

public val Fragment.contact_save_to_btn: TextView
    get() = (this as AndroidExtensionsBase).contact_save_to_btn

/**
 * This is declared as plain View and follows the same private-lookup-plus-two-casts pattern as
 * every other entry.
 */
private val AndroidExtensionsBase.space_view: View
    get() = findViewByIdCached(this, R.id.space_view)

public val Activity.space_view: View
    get() = (this as AndroidExtensionsBase).space_view

/**
 * As with every Fragment getter in this file, the Fragment object itself must implement
 * AndroidExtensionsBase, or the cast throws before any lookup runs.
 */
public val Fragment.space_view: View
    get() = (this as AndroidExtensionsBase).space_view
