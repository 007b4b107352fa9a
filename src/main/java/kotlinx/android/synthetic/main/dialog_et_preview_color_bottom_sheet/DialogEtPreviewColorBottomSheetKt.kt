/*
 * Exposes the views of one bottom-sheet layout as typed extension properties on Activity and
 * Fragment, so callers read a view by name instead of doing a manual lookup. Each view ID gets
 * three properties. A private inline one on AndroidExtensionsBase calls findViewByIdCached with
 * that ID and a concrete view type. Public Activity and Fragment ones cast the receiver to
 * AndroidExtensionsBase and forward to it. Seven option rows (auto, color, card, gray, black,
 * white, none) each contribute a RelativeLayout, a MediumBoldTextView and an ImageView, and a
 * final RelativeLayout covers cancel; no state is held in this file.
 */
package kotlinx.android.synthetic.main.dialog_et_preview_color_bottom_sheet

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private and inline, this getter is reachable only from this file, and its body is copied
 * into the two public getters below, so each ID and view type is written once. The type argument
 * sets the declared result type, so the layout is expected to hold a RelativeLayout under this ID.
 */
private inline val AndroidExtensionsBase.et_bottom_sheet_auto_btn: RelativeLayout 
    get() = findViewByIdCached<RelativeLayout>(this, R.id.et_bottom_sheet_auto_btn)

/**
 * The cast is not checked at compile time: an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException on first access, before any lookup runs.
 */
val Activity.et_bottom_sheet_auto_btn: RelativeLayout 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_auto_btn

/**
 * The cast applies to the Fragment object itself, not its host Activity, so the Fragment class
 * must implement AndroidExtensionsBase; a plain Fragment fails with ClassCastException here.
 */
val Fragment.et_bottom_sheet_auto_btn: RelativeLayout 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_auto_btn

/**
 * The label is typed as the app's MediumBoldTextView, so callers can use its members without a
 * further cast.
 */
private inline val AndroidExtensionsBase.et_bottom_sheet_auto_tv: MediumBoldTextView 
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_bottom_sheet_auto_tv)

val Activity.et_bottom_sheet_auto_tv: MediumBoldTextView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_auto_tv

val Fragment.et_bottom_sheet_auto_tv: MediumBoldTextView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_auto_tv

/**
 * The third view of the auto row; with the button and label above it completes the btn, tv, img
 * triple that every option row repeats.
 */
private inline val AndroidExtensionsBase.et_bottom_sheet_auto_img: ImageView 
    get() = findViewByIdCached<ImageView>(this, R.id.et_bottom_sheet_auto_img)

val Activity.et_bottom_sheet_auto_img: ImageView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_auto_img

val Fragment.et_bottom_sheet_auto_img: ImageView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_auto_img

/**
 * The color row repeats the auto row's pattern; only the middle segment of the ID and property
 * name changes, so a new row needs all nine properties with matching IDs.
 */
private inline val AndroidExtensionsBase.et_bottom_sheet_color_btn: RelativeLayout 
    get() = findViewByIdCached<RelativeLayout>(this, R.id.et_bottom_sheet_color_btn)

val Activity.et_bottom_sheet_color_btn: RelativeLayout 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_color_btn

val Fragment.et_bottom_sheet_color_btn: RelativeLayout 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_color_btn

/**
 * Same MediumBoldTextView typing as the auto label; a type change in the layout must be mirrored
 * here and in both public getters.
 */
private inline val AndroidExtensionsBase.et_bottom_sheet_color_tv: MediumBoldTextView 
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_bottom_sheet_color_tv)

val Activity.et_bottom_sheet_color_tv: MediumBoldTextView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_color_tv

val Fragment.et_bottom_sheet_color_tv: MediumBoldTextView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_color_tv

private inline val AndroidExtensionsBase.et_bottom_sheet_color_img: ImageView 
    get() = findViewByIdCached<ImageView>(this, R.id.et_bottom_sheet_color_img)

val Activity.et_bottom_sheet_color_img: ImageView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_color_img

val Fragment.et_bottom_sheet_color_img: ImageView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_color_img

/**
 * The card row follows the same three-view pattern, looked up by its own IDs.
 */
private inline val AndroidExtensionsBase.et_bottom_sheet_card_btn: RelativeLayout 
    get() = findViewByIdCached<RelativeLayout>(this, R.id.et_bottom_sheet_card_btn)

val Activity.et_bottom_sheet_card_btn: RelativeLayout 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_card_btn

val Fragment.et_bottom_sheet_card_btn: RelativeLayout 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_card_btn

private inline val AndroidExtensionsBase.et_bottom_sheet_card_tv: MediumBoldTextView 
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_bottom_sheet_card_tv)

val Activity.et_bottom_sheet_card_tv: MediumBoldTextView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_card_tv

val Fragment.et_bottom_sheet_card_tv: MediumBoldTextView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_card_tv

private inline val AndroidExtensionsBase.et_bottom_sheet_card_img: ImageView 
    get() = findViewByIdCached<ImageView>(this, R.id.et_bottom_sheet_card_img)

val Activity.et_bottom_sheet_card_img: ImageView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_card_img

val Fragment.et_bottom_sheet_card_img: ImageView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_card_img

/**
 * The gray row follows the same three-view pattern.
 */
private inline val AndroidExtensionsBase.et_bottom_sheet_gray_btn: RelativeLayout 
    get() = findViewByIdCached<RelativeLayout>(this, R.id.et_bottom_sheet_gray_btn)

val Activity.et_bottom_sheet_gray_btn: RelativeLayout 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_gray_btn

val Fragment.et_bottom_sheet_gray_btn: RelativeLayout 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_gray_btn

private inline val AndroidExtensionsBase.et_bottom_sheet_gray_tv: MediumBoldTextView 
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_bottom_sheet_gray_tv)

val Activity.et_bottom_sheet_gray_tv: MediumBoldTextView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_gray_tv

val Fragment.et_bottom_sheet_gray_tv: MediumBoldTextView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_gray_tv

private inline val AndroidExtensionsBase.et_bottom_sheet_gray_img: ImageView 
    get() = findViewByIdCached<ImageView>(this, R.id.et_bottom_sheet_gray_img)

val Activity.et_bottom_sheet_gray_img: ImageView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_gray_img

val Fragment.et_bottom_sheet_gray_img: ImageView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_gray_img

/**
 * The black row follows the same three-view pattern.
 */
private inline val AndroidExtensionsBase.et_bottom_sheet_black_btn: RelativeLayout 
    get() = findViewByIdCached<RelativeLayout>(this, R.id.et_bottom_sheet_black_btn)

val Activity.et_bottom_sheet_black_btn: RelativeLayout 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_black_btn

val Fragment.et_bottom_sheet_black_btn: RelativeLayout 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_black_btn

private inline val AndroidExtensionsBase.et_bottom_sheet_black_tv: MediumBoldTextView 
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_bottom_sheet_black_tv)

val Activity.et_bottom_sheet_black_tv: MediumBoldTextView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_black_tv

val Fragment.et_bottom_sheet_black_tv: MediumBoldTextView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_black_tv

private inline val AndroidExtensionsBase.et_bottom_sheet_black_img: ImageView 
    get() = findViewByIdCached<ImageView>(this, R.id.et_bottom_sheet_black_img)

val Activity.et_bottom_sheet_black_img: ImageView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_black_img

val Fragment.et_bottom_sheet_black_img: ImageView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_black_img

/**
 * The white row follows the same three-view pattern.
 */
private inline val AndroidExtensionsBase.et_bottom_sheet_white_btn: RelativeLayout 
    get() = findViewByIdCached<RelativeLayout>(this, R.id.et_bottom_sheet_white_btn)

val Activity.et_bottom_sheet_white_btn: RelativeLayout 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_white_btn

val Fragment.et_bottom_sheet_white_btn: RelativeLayout 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_white_btn

private inline val AndroidExtensionsBase.et_bottom_sheet_white_tv: MediumBoldTextView 
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_bottom_sheet_white_tv)

val Activity.et_bottom_sheet_white_tv: MediumBoldTextView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_white_tv

val Fragment.et_bottom_sheet_white_tv: MediumBoldTextView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_white_tv

private inline val AndroidExtensionsBase.et_bottom_sheet_white_img: ImageView 
    get() = findViewByIdCached<ImageView>(this, R.id.et_bottom_sheet_white_img)

val Activity.et_bottom_sheet_white_img: ImageView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_white_img

val Fragment.et_bottom_sheet_white_img: ImageView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_white_img

/**
 * The none row is the last of the seven option rows and follows the same three-view pattern.
 */
private inline val AndroidExtensionsBase.et_bottom_sheet_none_btn: RelativeLayout 
    get() = findViewByIdCached<RelativeLayout>(this, R.id.et_bottom_sheet_none_btn)

val Activity.et_bottom_sheet_none_btn: RelativeLayout 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_none_btn

val Fragment.et_bottom_sheet_none_btn: RelativeLayout 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_none_btn

private inline val AndroidExtensionsBase.et_bottom_sheet_none_tv: MediumBoldTextView 
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_bottom_sheet_none_tv)

val Activity.et_bottom_sheet_none_tv: MediumBoldTextView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_none_tv

val Fragment.et_bottom_sheet_none_tv: MediumBoldTextView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_none_tv

private inline val AndroidExtensionsBase.et_bottom_sheet_none_img: ImageView 
    get() = findViewByIdCached<ImageView>(this, R.id.et_bottom_sheet_none_img)

val Activity.et_bottom_sheet_none_img: ImageView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_none_img

val Fragment.et_bottom_sheet_none_img: ImageView 
    get() = (this as AndroidExtensionsBase).et_bottom_sheet_none_img

/**
 * Unlike the option rows, this ID has the et_preview prefix and no tv or img partner, so it is the
 * only view in this file without a label or image property.
 */
private inline val AndroidExtensionsBase.et_preview_bottom_sheet_cancel_btn: RelativeLayout 
    get() = findViewByIdCached<RelativeLayout>(this, R.id.et_preview_bottom_sheet_cancel_btn)

/**
 * Forwards through the same Activity cast as every other public getter, with the same
 * ClassCastException rule.
 */
val Activity.et_preview_bottom_sheet_cancel_btn: RelativeLayout 
    get() = (this as AndroidExtensionsBase).et_preview_bottom_sheet_cancel_btn

/**
 * The last Fragment accessor; removing either public getter for an ID breaks callers on that
 * receiver type, while the private getter alone remains unusable outside this file.
 */
val Fragment.et_preview_bottom_sheet_cancel_btn: RelativeLayout 
    get() = (this as AndroidExtensionsBase).et_preview_bottom_sheet_cancel_btn
