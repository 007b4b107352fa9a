/*
 * Gives Activities and Fragments typed access to the add-book layout's widgets by resource id.
 * Each widget has a private inline getter on AndroidExtensionsBase, which fetches the view through
 * findViewByIdCached and casts it. Public Activity and Fragment getters cast the receiver to
 * AndroidExtensionsBase and delegate to that getter. The receiver must therefore implement
 * AndroidExtensionsBase and have the layout attached before any property is read.
 */
package kotlinx.android.synthetic.main.activity_add_book

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.NoHintEditText
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this getter is inline, the lookup and cast are copied into each public getter below. The
 * as-cast throws if the found view has another class, and it also throws on a null result because
 * LinearLayout is non-null.
 */
private val AndroidExtensionsBase.user_top_bar: LinearLayout
    inline get() = findViewByIdCached(this, R.id.user_top_bar) as LinearLayout

/**
 * Throws ClassCastException when the Activity does not implement AndroidExtensionsBase, and it
 * does so before any view lookup.
 */
public val Activity.user_top_bar: LinearLayout
  get() = (this as AndroidExtensionsBase).user_top_bar

/**
 * For Fragments the Fragment itself is cast, not its view, so the Fragment class must implement
 * AndroidExtensionsBase.
 */
public val Fragment.user_top_bar: LinearLayout
  get() = (this as AndroidExtensionsBase).user_top_bar

private val AndroidExtensionsBase.add_book_back_btn: ImageView
    inline get() = findViewByIdCached(this, R.id.add_book_back_btn) as ImageView

public val Activity.add_book_back_btn: ImageView
  get() = (this as AndroidExtensionsBase).add_book_back_btn

public val Fragment.add_book_back_btn: ImageView
  get() = (this as AndroidExtensionsBase).add_book_back_btn

/**
 * MediumBoldTextView is a project component, so the cast fails if the layout declares this id on a
 * plain TextView.
 */
private val AndroidExtensionsBase.add_book_title: MediumBoldTextView
    inline get() = findViewByIdCached(this, R.id.add_book_title) as MediumBoldTextView

public val Activity.add_book_title: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).add_book_title

public val Fragment.add_book_title: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).add_book_title

private val AndroidExtensionsBase.add_book_rl: RelativeLayout
    inline get() = findViewByIdCached(this, R.id.add_book_rl) as RelativeLayout

public val Activity.add_book_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).add_book_rl

public val Fragment.add_book_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).add_book_rl

private val AndroidExtensionsBase.add_book_bg_rl: RelativeLayout
    inline get() = findViewByIdCached(this, R.id.add_book_bg_rl) as RelativeLayout

public val Activity.add_book_bg_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).add_book_bg_rl

public val Fragment.add_book_bg_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).add_book_bg_rl

private val AndroidExtensionsBase.add_book_name_tv: TextView
    inline get() = findViewByIdCached(this, R.id.add_book_name_tv) as TextView

public val Activity.add_book_name_tv: TextView
  get() = (this as AndroidExtensionsBase).add_book_name_tv

public val Fragment.add_book_name_tv: TextView
  get() = (this as AndroidExtensionsBase).add_book_name_tv

private val AndroidExtensionsBase.change_keyboard_ll: LinearLayout
    inline get() = findViewByIdCached(this, R.id.change_keyboard_ll) as LinearLayout

public val Activity.change_keyboard_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).change_keyboard_ll

public val Fragment.change_keyboard_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).change_keyboard_ll

/**
 * Casts to the project's NoHintEditText, the same widget type the View accessors for this id
 * return.
 */
private val AndroidExtensionsBase.add_book_edt: NoHintEditText
    inline get() = findViewByIdCached(this, R.id.add_book_edt) as NoHintEditText

public val Activity.add_book_edt: NoHintEditText
  get() = (this as AndroidExtensionsBase).add_book_edt

public val Fragment.add_book_edt: NoHintEditText
  get() = (this as AndroidExtensionsBase).add_book_edt

private val AndroidExtensionsBase.add_book_btn: MediumBoldTextView
    inline get() = findViewByIdCached(this, R.id.add_book_btn) as MediumBoldTextView

public val Activity.add_book_btn: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).add_book_btn

public val Fragment.add_book_btn: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).add_book_btn
