/*
 * Exposes views named by R.id constants as typed, non-null extension properties on Activity and
 * Fragment. Each id gets three properties: a private inline getter on AndroidExtensionsBase that
 * passes the receiver, the id and the expected view type to findViewByIdCached, plus public
 * Activity and Fragment getters that cast the receiver to AndroidExtensionsBase and read that
 * private getter. No property has a backing field, so every read of a public property calls
 * findViewByIdCached again, and any reuse of a found view rests on that function. A receiver that
 * does not implement AndroidExtensionsBase fails the cast with ClassCastException on first read.
 */
package kotlinx.android.synthetic.main.activity_book_menu

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase
import com.suke.widget.SwitchButton

/**
 * Being private and inline, this getter's body is copied into the two public getters below, so the
 * lookup code appears once in source. The type argument must match the view class declared for
 * this id, since callers get it back typed as RelativeLayout.
 */
private inline val AndroidExtensionsBase.book_menu_add_book_rl: RelativeLayout
    get()  = findViewByIdCached<RelativeLayout>(this, R.id.book_menu_add_book_rl)

/**
 * The unchecked-looking cast is a plain Kotlin cast, so it throws ClassCastException unless the
 * activity implements AndroidExtensionsBase. It then resolves to the private getter because that
 * is the only member with this name on AndroidExtensionsBase.
 */
public val Activity.book_menu_add_book_rl: RelativeLayout
    get()  = (this as AndroidExtensionsBase).book_menu_add_book_rl

/**
 * Same lookup as the Activity variant, with the Fragment itself as the receiver passed on to
 * findViewByIdCached. The Fragment, not its host activity, must implement AndroidExtensionsBase
 * for the cast to succeed.
 */
public val Fragment.book_menu_add_book_rl: RelativeLayout
    get()  = (this as AndroidExtensionsBase).book_menu_add_book_rl

/**
 * Follows the same three-property pattern as book_menu_add_book_rl, typed as ImageView. Changing a
 * view's class in the layout means changing the type in all three declarations for that id.
 */
private inline val AndroidExtensionsBase.book_menu_add_book_img: ImageView
    get()  = findViewByIdCached<ImageView>(this, R.id.book_menu_add_book_img)

public val Activity.book_menu_add_book_img: ImageView
    get()  = (this as AndroidExtensionsBase).book_menu_add_book_img

public val Fragment.book_menu_add_book_img: ImageView
    get()  = (this as AndroidExtensionsBase).book_menu_add_book_img

private inline val AndroidExtensionsBase.book_menu_my_pdf_rl: RelativeLayout
    get()  = findViewByIdCached<RelativeLayout>(this, R.id.book_menu_my_pdf_rl)

public val Activity.book_menu_my_pdf_rl: RelativeLayout
    get()  = (this as AndroidExtensionsBase).book_menu_my_pdf_rl

public val Fragment.book_menu_my_pdf_rl: RelativeLayout
    get()  = (this as AndroidExtensionsBase).book_menu_my_pdf_rl

private inline val AndroidExtensionsBase.book_menu_handwriting_rl: RelativeLayout
    get()  = findViewByIdCached<RelativeLayout>(this, R.id.book_menu_handwriting_rl)

public val Activity.book_menu_handwriting_rl: RelativeLayout
    get()  = (this as AndroidExtensionsBase).book_menu_handwriting_rl

public val Fragment.book_menu_handwriting_rl: RelativeLayout
    get()  = (this as AndroidExtensionsBase).book_menu_handwriting_rl

/**
 * MediumBoldTextView comes from the app's own ui.component package, so the declared type here is
 * tied to that class rather than to a platform TextView.
 */
private inline val AndroidExtensionsBase.book_menu_handwriting_tv: MediumBoldTextView
    get()  = findViewByIdCached<MediumBoldTextView>(this, R.id.book_menu_handwriting_tv)

public val Activity.book_menu_handwriting_tv: MediumBoldTextView
    get()  = (this as AndroidExtensionsBase).book_menu_handwriting_tv

public val Fragment.book_menu_handwriting_tv: MediumBoldTextView
    get()  = (this as AndroidExtensionsBase).book_menu_handwriting_tv

private inline val AndroidExtensionsBase.book_menu_handwriting_new_tv: MediumBoldTextView
    get()  = findViewByIdCached<MediumBoldTextView>(this, R.id.book_menu_handwriting_new_tv)

public val Activity.book_menu_handwriting_new_tv: MediumBoldTextView
    get()  = (this as AndroidExtensionsBase).book_menu_handwriting_new_tv

public val Fragment.book_menu_handwriting_new_tv: MediumBoldTextView
    get()  = (this as AndroidExtensionsBase).book_menu_handwriting_new_tv

/**
 * Each read returns the value findViewByIdCached gives for this id. Holding the result in a local
 * avoids repeating the call when several properties of the view are set.
 */
private inline val AndroidExtensionsBase.book_menu_handwriting_count_tv: MediumBoldTextView
    get()  = findViewByIdCached<MediumBoldTextView>(this, R.id.book_menu_handwriting_count_tv)

public val Activity.book_menu_handwriting_count_tv: MediumBoldTextView
    get()  = (this as AndroidExtensionsBase).book_menu_handwriting_count_tv

public val Fragment.book_menu_handwriting_count_tv: MediumBoldTextView
    get()  = (this as AndroidExtensionsBase).book_menu_handwriting_count_tv

private inline val AndroidExtensionsBase.book_menu_handwriting_right_arrow: ImageView
    get()  = findViewByIdCached<ImageView>(this, R.id.book_menu_handwriting_right_arrow)

public val Activity.book_menu_handwriting_right_arrow: ImageView
    get()  = (this as AndroidExtensionsBase).book_menu_handwriting_right_arrow

public val Fragment.book_menu_handwriting_right_arrow: ImageView
    get()  = (this as AndroidExtensionsBase).book_menu_handwriting_right_arrow

/**
 * Ids are resolved only when a property is read, so a missing id shows up at that read, not when
 * the class loads.
 */
private inline val AndroidExtensionsBase.book_menu_language_rl: RelativeLayout
    get()  = findViewByIdCached<RelativeLayout>(this, R.id.book_menu_language_rl)

public val Activity.book_menu_language_rl: RelativeLayout
    get()  = (this as AndroidExtensionsBase).book_menu_language_rl

public val Fragment.book_menu_language_rl: RelativeLayout
    get()  = (this as AndroidExtensionsBase).book_menu_language_rl

private inline val AndroidExtensionsBase.book_menu_language_tv: MediumBoldTextView
    get()  = findViewByIdCached<MediumBoldTextView>(this, R.id.book_menu_language_tv)

public val Activity.book_menu_language_tv: MediumBoldTextView
    get()  = (this as AndroidExtensionsBase).book_menu_language_tv

public val Fragment.book_menu_language_tv: MediumBoldTextView
    get()  = (this as AndroidExtensionsBase).book_menu_language_tv

private inline val AndroidExtensionsBase.book_menu_language_name_tv: MediumBoldTextView
    get()  = findViewByIdCached<MediumBoldTextView>(this, R.id.book_menu_language_name_tv)

public val Activity.book_menu_language_name_tv: MediumBoldTextView
    get()  = (this as AndroidExtensionsBase).book_menu_language_name_tv

public val Fragment.book_menu_language_name_tv: MediumBoldTextView
    get()  = (this as AndroidExtensionsBase).book_menu_language_name_tv

private inline val AndroidExtensionsBase.book_menu_language_right_arrow: ImageView
    get()  = findViewByIdCached<ImageView>(this, R.id.book_menu_language_right_arrow)

public val Activity.book_menu_language_right_arrow: ImageView
    get()  = (this as AndroidExtensionsBase).book_menu_language_right_arrow

public val Fragment.book_menu_language_right_arrow: ImageView
    get()  = (this as AndroidExtensionsBase).book_menu_language_right_arrow

/**
 * The three-property pattern repeats unchanged for every id. Adding a view means adding a private
 * inline getter plus matching Activity and Fragment getters with identical names.
 */
private inline val AndroidExtensionsBase.book_menu_auto_sync_rl: RelativeLayout
    get()  = findViewByIdCached<RelativeLayout>(this, R.id.book_menu_auto_sync_rl)

public val Activity.book_menu_auto_sync_rl: RelativeLayout
    get()  = (this as AndroidExtensionsBase).book_menu_auto_sync_rl

public val Fragment.book_menu_auto_sync_rl: RelativeLayout
    get()  = (this as AndroidExtensionsBase).book_menu_auto_sync_rl

/**
 * SwitchButton is imported from the com.suke.widget library, so this property compiles only while
 * that dependency is present.
 */
private inline val AndroidExtensionsBase.book_menu_auto_sync_switch_btn: SwitchButton
    get()  = findViewByIdCached<SwitchButton>(this, R.id.book_menu_auto_sync_switch_btn)

public val Activity.book_menu_auto_sync_switch_btn: SwitchButton
    get()  = (this as AndroidExtensionsBase).book_menu_auto_sync_switch_btn

public val Fragment.book_menu_auto_sync_switch_btn: SwitchButton
    get()  = (this as AndroidExtensionsBase).book_menu_auto_sync_switch_btn

/**
 * The property name matches the R.id name exactly, including ids such as this one that lack the
 * book_menu_ prefix. Renaming the id therefore renames the property that callers use.
 */
private inline val AndroidExtensionsBase.sync_now_rl: RelativeLayout
    get()  = findViewByIdCached<RelativeLayout>(this, R.id.sync_now_rl)

public val Activity.sync_now_rl: RelativeLayout
    get()  = (this as AndroidExtensionsBase).sync_now_rl

public val Fragment.sync_now_rl: RelativeLayout
    get()  = (this as AndroidExtensionsBase).sync_now_rl

/**
 * Same lookup as sync_now_rl, with the declared type changed to MediumBoldTextView for this id.
 */
private inline val AndroidExtensionsBase.sync_now_tv: MediumBoldTextView
    get()  = findViewByIdCached<MediumBoldTextView>(this, R.id.sync_now_tv)

public val Activity.sync_now_tv: MediumBoldTextView
    get()  = (this as AndroidExtensionsBase).sync_now_tv

public val Fragment.sync_now_tv: MediumBoldTextView
    get()  = (this as AndroidExtensionsBase).sync_now_tv

private inline val AndroidExtensionsBase.sync_now_img: ImageView
    get()  = findViewByIdCached<ImageView>(this, R.id.sync_now_img)

public val Activity.sync_now_img: ImageView
    get()  = (this as AndroidExtensionsBase).sync_now_img

public val Fragment.sync_now_img: ImageView
    get()  = (this as AndroidExtensionsBase).sync_now_img

/**
 * Typed as ImageView like sync_now_img. The two differ only in the R.id they pass to
 * findViewByIdCached.
 */
private inline val AndroidExtensionsBase.sync_now_right: ImageView
    get()  = findViewByIdCached<ImageView>(this, R.id.sync_now_right)

public val Activity.sync_now_right: ImageView
    get()  = (this as AndroidExtensionsBase).sync_now_right

public val Fragment.sync_now_right: ImageView
    get()  = (this as AndroidExtensionsBase).sync_now_right

/**
 * Although the name ends in _time, the property returns the view itself, not a time value. Callers
 * read or set its text themselves.
 */
private inline val AndroidExtensionsBase.book_menu_last_sync_time: MediumBoldTextView
    get()  = findViewByIdCached<MediumBoldTextView>(this, R.id.book_menu_last_sync_time)

public val Activity.book_menu_last_sync_time: MediumBoldTextView
    get()  = (this as AndroidExtensionsBase).book_menu_last_sync_time

public val Fragment.book_menu_last_sync_time: MediumBoldTextView
    get()  = (this as AndroidExtensionsBase).book_menu_last_sync_time

/**
 * Both public getters for this id go through the private getter, so changing the id or type there
 * changes them both.
 */
private inline val AndroidExtensionsBase.book_menu_advice_rl: RelativeLayout
    get()  = findViewByIdCached<RelativeLayout>(this, R.id.book_menu_advice_rl)

public val Activity.book_menu_advice_rl: RelativeLayout
    get()  = (this as AndroidExtensionsBase).book_menu_advice_rl

public val Fragment.book_menu_advice_rl: RelativeLayout
    get()  = (this as AndroidExtensionsBase).book_menu_advice_rl

private inline val AndroidExtensionsBase.book_menu_question_rl: RelativeLayout
    get()  = findViewByIdCached<RelativeLayout>(this, R.id.book_menu_question_rl)

public val Activity.book_menu_question_rl: RelativeLayout
    get()  = (this as AndroidExtensionsBase).book_menu_question_rl

public val Fragment.book_menu_question_rl: RelativeLayout
    get()  = (this as AndroidExtensionsBase).book_menu_question_rl

/**
 * This is the final id exposed here. Any view of the layout without a declared property must be
 * found by callers through other means.
 */
private inline val AndroidExtensionsBase.book_menu_delete_rl: RelativeLayout
    get()  = findViewByIdCached<RelativeLayout>(this, R.id.book_menu_delete_rl)

public val Activity.book_menu_delete_rl: RelativeLayout
    get()  = (this as AndroidExtensionsBase).book_menu_delete_rl

public val Fragment.book_menu_delete_rl: RelativeLayout
    get()  = (this as AndroidExtensionsBase).book_menu_delete_rl
