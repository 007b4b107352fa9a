/*
 * Exposes the views of the book page sheet dialog as typed properties, each looked up by its
 * resource id through findViewByIdCached. Each view is declared once as a private inline extension
 * on AndroidExtensionsBase. The public Activity and Fragment extensions only cast their receiver
 * to that type and read the private property, so both kinds of receiver share one lookup path. The
 * views form four option rows (correct order, inverted order, correct time order and inverted time
 * order), each a RelativeLayout with two text views and an image, plus a cancel button.
 */
package kotlinx.android.synthetic.main.dialog_book_page_sheet

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

// Cached view lookups shared by the Activity and Fragment accessors below
private inline val AndroidExtensionsBase.book_page_correct_order_ll: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this, R.id.book_page_correct_order_ll)

/**
 * In the correct order row the blue_ text is declared MediumBoldTextView while
 * book_page_correct_order_text is a plain TextView; the inverted rows swap this, so check the
 * declared type against the layout before changing either one.
 */
private inline val AndroidExtensionsBase.blue_book_page_correct_order_text: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.blue_book_page_correct_order_text)

private inline val AndroidExtensionsBase.blue_book_page_correct_order_img: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.blue_book_page_correct_order_img)

private inline val AndroidExtensionsBase.book_page_correct_order_text: TextView
  get() = findViewByIdCached<TextView>(this, R.id.book_page_correct_order_text)

private inline val AndroidExtensionsBase.book_page_inverted_order_ll: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this, R.id.book_page_inverted_order_ll)

/**
 * Here the text without the blue_ prefix is the MediumBoldTextView and the blue_ text below is a
 * TextView, the reverse of the correct order row.
 */
private inline val AndroidExtensionsBase.book_page_inverted_order_text: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.book_page_inverted_order_text)

private inline val AndroidExtensionsBase.blue_book_page_inverted_order_text: TextView
  get() = findViewByIdCached<TextView>(this, R.id.blue_book_page_inverted_order_text)

private inline val AndroidExtensionsBase.blue_book_page_inverted_order_img: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.blue_book_page_inverted_order_img)

private inline val AndroidExtensionsBase.book_page_correct_time_order_ll: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this, R.id.book_page_correct_time_order_ll)

private inline val AndroidExtensionsBase.book_page_correct_time_order_text: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.book_page_correct_time_order_text)

private inline val AndroidExtensionsBase.blue_book_page_correct_time_order_text: TextView
  get() = findViewByIdCached<TextView>(this, R.id.blue_book_page_correct_time_order_text)

/**
 * The time rows name their images book_page_correct_time_img and book_page_inverted_time_img,
 * without the blue_ prefix the order rows use, and the public accessors refer to them by these
 * exact names, so renaming one means renaming all three properties.
 */
private inline val AndroidExtensionsBase.book_page_correct_time_img: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.book_page_correct_time_img)

private inline val AndroidExtensionsBase.book_page_inverted_time_order_ll: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this, R.id.book_page_inverted_time_order_ll)

private inline val AndroidExtensionsBase.book_page_inverted_time_order_text: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.book_page_inverted_time_order_text)

private inline val AndroidExtensionsBase.blue_book_page_inverted_time_order_text: TextView
  get() = findViewByIdCached<TextView>(this, R.id.blue_book_page_inverted_time_order_text)

private inline val AndroidExtensionsBase.book_page_inverted_time_img: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.book_page_inverted_time_img)

/**
 * The cancel button is typed RelativeLayout rather than a button class, so callers get only the
 * RelativeLayout API on it.
 */
private inline val AndroidExtensionsBase.book_page_dialog_cancel_btn: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this, R.id.book_page_dialog_cancel_btn)

/**
 * Each Activity accessor makes an unchecked cast to AndroidExtensionsBase. This compiles for any
 * Activity but throws ClassCastException at runtime when the Activity is not an
 * AndroidExtensionsBase.
 */
val Activity.book_page_correct_order_ll: RelativeLayout
  get() = (this as AndroidExtensionsBase).book_page_correct_order_ll

val Activity.blue_book_page_correct_order_text: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).blue_book_page_correct_order_text

val Activity.blue_book_page_correct_order_img: ImageView
  get() = (this as AndroidExtensionsBase).blue_book_page_correct_order_img

val Activity.book_page_correct_order_text: TextView
  get() = (this as AndroidExtensionsBase).book_page_correct_order_text

val Activity.book_page_inverted_order_ll: RelativeLayout
  get() = (this as AndroidExtensionsBase).book_page_inverted_order_ll

val Activity.book_page_inverted_order_text: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).book_page_inverted_order_text

/**
 * As with the private property it reads, this accessor returns a TextView, not a
 * MediumBoldTextView, so MediumBoldTextView members are not reachable through it without a further
 * cast.
 */
val Activity.blue_book_page_inverted_order_text: TextView
  get() = (this as AndroidExtensionsBase).blue_book_page_inverted_order_text

val Activity.blue_book_page_inverted_order_img: ImageView
  get() = (this as AndroidExtensionsBase).blue_book_page_inverted_order_img

val Activity.book_page_correct_time_order_ll: RelativeLayout
  get() = (this as AndroidExtensionsBase).book_page_correct_time_order_ll

val Activity.book_page_correct_time_order_text: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).book_page_correct_time_order_text

val Activity.blue_book_page_correct_time_order_text: TextView
  get() = (this as AndroidExtensionsBase).blue_book_page_correct_time_order_text

/**
 * Reading this expands the inline private getter at this point, so the call to findViewByIdCached
 * runs here with this Activity as the receiver.
 */
val Activity.book_page_correct_time_img: ImageView
  get() = (this as AndroidExtensionsBase).book_page_correct_time_img

val Activity.book_page_inverted_time_order_ll: RelativeLayout
  get() = (this as AndroidExtensionsBase).book_page_inverted_time_order_ll

val Activity.book_page_inverted_time_order_text: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).book_page_inverted_time_order_text

val Activity.blue_book_page_inverted_time_order_text: TextView
  get() = (this as AndroidExtensionsBase).blue_book_page_inverted_time_order_text

val Activity.book_page_inverted_time_img: ImageView
  get() = (this as AndroidExtensionsBase).book_page_inverted_time_img

/**
 * There are seventeen views, each declared once privately and once for Activity and Fragment, so
 * adding a view means adding three properties with matching names and types.
 */
val Activity.book_page_dialog_cancel_btn: RelativeLayout
  get() = (this as AndroidExtensionsBase).book_page_dialog_cancel_btn

/**
 * The Fragment accessors cast the Fragment itself, not its host Activity or its root view, so a
 * Fragment that is not an AndroidExtensionsBase fails with ClassCastException even when its
 * Activity is one.
 */
val Fragment.book_page_correct_order_ll: RelativeLayout
  get() = (this as AndroidExtensionsBase).book_page_correct_order_ll

val Fragment.blue_book_page_correct_order_text: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).blue_book_page_correct_order_text

val Fragment.blue_book_page_correct_order_img: ImageView
  get() = (this as AndroidExtensionsBase).blue_book_page_correct_order_img

val Fragment.book_page_correct_order_text: TextView
  get() = (this as AndroidExtensionsBase).book_page_correct_order_text

val Fragment.book_page_inverted_order_ll: RelativeLayout
  get() = (this as AndroidExtensionsBase).book_page_inverted_order_ll

val Fragment.book_page_inverted_order_text: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).book_page_inverted_order_text

val Fragment.blue_book_page_inverted_order_text: TextView
  get() = (this as AndroidExtensionsBase).blue_book_page_inverted_order_text

val Fragment.blue_book_page_inverted_order_img: ImageView
  get() = (this as AndroidExtensionsBase).blue_book_page_inverted_order_img

val Fragment.book_page_correct_time_order_ll: RelativeLayout
  get() = (this as AndroidExtensionsBase).book_page_correct_time_order_ll

val Fragment.book_page_correct_time_order_text: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).book_page_correct_time_order_text

val Fragment.blue_book_page_correct_time_order_text: TextView
  get() = (this as AndroidExtensionsBase).blue_book_page_correct_time_order_text

val Fragment.book_page_correct_time_img: ImageView
  get() = (this as AndroidExtensionsBase).book_page_correct_time_img

val Fragment.book_page_inverted_time_order_ll: RelativeLayout
  get() = (this as AndroidExtensionsBase).book_page_inverted_time_order_ll

val Fragment.book_page_inverted_time_order_text: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).book_page_inverted_time_order_text

val Fragment.blue_book_page_inverted_time_order_text: TextView
  get() = (this as AndroidExtensionsBase).blue_book_page_inverted_time_order_text

val Fragment.book_page_inverted_time_img: ImageView
  get() = (this as AndroidExtensionsBase).book_page_inverted_time_img

/**
 * This uses the same cast and delegation as the Activity cancel accessor; each returns the view
 * with id book_page_dialog_cancel_btn as found from its own receiver.
 */
val Fragment.book_page_dialog_cancel_btn: RelativeLayout
  get() = (this as AndroidExtensionsBase).book_page_dialog_cancel_btn
