/*
 * Exposes six views of the activity_et_menu layout as typed properties on Activity and Fragment.
 * Each id gets one private inline getter on AndroidExtensionsBase, which calls findViewByIdCached
 * with the receiver and that id. The public Activity and Fragment getters cast their receiver to
 * AndroidExtensionsBase and reuse that private getter, so both kinds of receiver go through the
 * same lookup path.
 */
package kotlinx.android.synthetic.main.activity_et_menu

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this getter is private and inline, its body is copied into the two public getters below,
 * and it is not visible outside this package file.
 */
private inline val AndroidExtensionsBase.et_menu_add_et_rl: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this, R.id.et_menu_add_et_rl)

/**
 * The compiler does not check this cast. An Activity that does not implement AndroidExtensionsBase
 * throws ClassCastException on every read of this property.
 */
public val Activity.et_menu_add_et_rl: RelativeLayout
  get() =
      (this as AndroidExtensionsBase).et_menu_add_et_rl

/**
 * This uses the same cast as the Activity variant, so a Fragment subclass that does not implement
 * AndroidExtensionsBase fails in the same way.
 */
public val Fragment.et_menu_add_et_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).et_menu_add_et_rl

/**
 * This is the only ImageView among the six ids. The other five ids are RelativeLayouts and follow
 * the same three-getter pattern.
 */
private inline val AndroidExtensionsBase.book_menu_add_book_img: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.book_menu_add_book_img)

public val Activity.book_menu_add_book_img: ImageView
  get() =
      (this as AndroidExtensionsBase).book_menu_add_book_img

public val Fragment.book_menu_add_book_img: ImageView
  get() = (this as AndroidExtensionsBase).book_menu_add_book_img

private inline val AndroidExtensionsBase.book_menu_my_pdf_rl: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this, R.id.book_menu_my_pdf_rl)

public val Activity.book_menu_my_pdf_rl: RelativeLayout
  get() =
      (this as AndroidExtensionsBase).book_menu_my_pdf_rl

public val Fragment.book_menu_my_pdf_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).book_menu_my_pdf_rl

private inline val AndroidExtensionsBase.et_menu_advice_rl: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this, R.id.et_menu_advice_rl)

public val Activity.et_menu_advice_rl: RelativeLayout
  get() =
      (this as AndroidExtensionsBase).et_menu_advice_rl

public val Fragment.et_menu_advice_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).et_menu_advice_rl

private inline val AndroidExtensionsBase.et_menu_question_rl: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this, R.id.et_menu_question_rl)

public val Activity.et_menu_question_rl: RelativeLayout
  get() =
      (this as AndroidExtensionsBase).et_menu_question_rl

public val Fragment.et_menu_question_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).et_menu_question_rl

private inline val AndroidExtensionsBase.book_menu_delete_rl: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this, R.id.book_menu_delete_rl)

public val Activity.book_menu_delete_rl: RelativeLayout
  get() =
      (this as AndroidExtensionsBase).book_menu_delete_rl

public val Fragment.book_menu_delete_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).book_menu_delete_rl
