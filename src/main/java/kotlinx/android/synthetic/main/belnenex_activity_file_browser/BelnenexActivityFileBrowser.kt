/*
 * Exposes views of one screen layout as read-only extension properties on Activity and Fragment.
 * Each view has three declarations: a private inline property on AndroidExtensionsBase that calls
 * findViewByIdCached with the view's R.id and its widget type, and two public properties that cast
 * the Activity or Fragment to AndroidExtensionsBase and delegate to it. Apart from the top bar,
 * the views come in five triples of a ConstraintLayout container, an ImageView and a TextView.
 * Reading a property only looks a view up, so it needs no call order beyond the receiver having
 * that layout.
 */
package kotlinx.android.synthetic.main.belnenex_activity_file_browser

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

// Views are looked up through the cached finder of AndroidExtensionsBase; the Activity and Fragment
// receivers are expected to implement it.

private inline val AndroidExtensionsBase.belnenex_layout_top_bar_rl get() = findViewByIdCached<View>(this, R.id.belnenex_layout_top_bar_rl)

/**
 * The `as` cast is unchecked, so an Activity that does not implement AndroidExtensionsBase throws
 * ClassCastException here before any lookup runs.
 */
val Activity.belnenex_layout_top_bar_rl get() = (this as AndroidExtensionsBase).belnenex_layout_top_bar_rl

/**
 * The cast applies to the Fragment object itself, not to its root view, so the Fragment class must
 * implement AndroidExtensionsBase as well.
 */
val Fragment.belnenex_layout_top_bar_rl get() = (this as AndroidExtensionsBase).belnenex_layout_top_bar_rl

/**
 * The type argument sets the property's declared type for every caller, so changing
 * ConstraintLayout here changes what both public properties below return.
 */
private inline val AndroidExtensionsBase.local_file_cl get() = findViewByIdCached<ConstraintLayout>(this, R.id.local_file_cl)

val Activity.local_file_cl get() = (this as AndroidExtensionsBase).local_file_cl

val Fragment.local_file_cl get() = (this as AndroidExtensionsBase).local_file_cl

private inline val AndroidExtensionsBase.icon_iv get() = findViewByIdCached<ImageView>(this, R.id.icon_iv)

val Activity.icon_iv get() = (this as AndroidExtensionsBase).icon_iv

val Fragment.icon_iv get() = (this as AndroidExtensionsBase).icon_iv

private inline val AndroidExtensionsBase.file_name_tv get() = findViewByIdCached<TextView>(this, R.id.file_name_tv)

val Activity.file_name_tv get() = (this as AndroidExtensionsBase).file_name_tv

val Fragment.file_name_tv get() = (this as AndroidExtensionsBase).file_name_tv

/**
 * Same triple pattern as local_file_cl: the container, icon and label ids are looked up
 * independently, so a layout that lacks one of them affects only that property.
 */
private inline val AndroidExtensionsBase.download_file_cl get() = findViewByIdCached<ConstraintLayout>(this, R.id.download_file_cl)

val Activity.download_file_cl get() = (this as AndroidExtensionsBase).download_file_cl

val Fragment.download_file_cl get() = (this as AndroidExtensionsBase).download_file_cl

private inline val AndroidExtensionsBase.download_file_iv get() = findViewByIdCached<ImageView>(this, R.id.download_file_iv)

val Activity.download_file_iv get() = (this as AndroidExtensionsBase).download_file_iv

val Fragment.download_file_iv get() = (this as AndroidExtensionsBase).download_file_iv

private inline val AndroidExtensionsBase.download_file_tv get() = findViewByIdCached<TextView>(this, R.id.download_file_tv)

val Activity.download_file_tv get() = (this as AndroidExtensionsBase).download_file_tv

val Fragment.download_file_tv get() = (this as AndroidExtensionsBase).download_file_tv

/**
 * Each private property hard-codes its own id, so renaming a view in the layout means editing the
 * id in the private property, while the public Activity and Fragment pairs stay unchanged.
 */
private inline val AndroidExtensionsBase.czur_wma_cl get() = findViewByIdCached<ConstraintLayout>(this, R.id.czur_wma_cl)

val Activity.czur_wma_cl get() = (this as AndroidExtensionsBase).czur_wma_cl

val Fragment.czur_wma_cl get() = (this as AndroidExtensionsBase).czur_wma_cl

private inline val AndroidExtensionsBase.czur_wma_iv get() = findViewByIdCached<ImageView>(this, R.id.czur_wma_iv)

val Activity.czur_wma_iv get() = (this as AndroidExtensionsBase).czur_wma_iv

val Fragment.czur_wma_iv get() = (this as AndroidExtensionsBase).czur_wma_iv

private inline val AndroidExtensionsBase.czur_wma_tv get() = findViewByIdCached<TextView>(this, R.id.czur_wma_tv)

val Activity.czur_wma_tv get() = (this as AndroidExtensionsBase).czur_wma_tv

val Fragment.czur_wma_tv get() = (this as AndroidExtensionsBase).czur_wma_tv

/**
 * Two public properties share each private one, so lookup behaviour for a view is kept in one
 * place for both receiver types.
 */
private inline val AndroidExtensionsBase.meeting_record_cl get() = findViewByIdCached<ConstraintLayout>(this, R.id.meeting_record_cl)

val Activity.meeting_record_cl get() = (this as AndroidExtensionsBase).meeting_record_cl

val Fragment.meeting_record_cl get() = (this as AndroidExtensionsBase).meeting_record_cl

private inline val AndroidExtensionsBase.meeting_record_iv get() = findViewByIdCached<ImageView>(this, R.id.meeting_record_iv)

val Activity.meeting_record_iv get() = (this as AndroidExtensionsBase).meeting_record_iv

val Fragment.meeting_record_iv get() = (this as AndroidExtensionsBase).meeting_record_iv

private inline val AndroidExtensionsBase.meeting_record_tv get() = findViewByIdCached<TextView>(this, R.id.meeting_record_tv)

val Activity.meeting_record_tv get() = (this as AndroidExtensionsBase).meeting_record_tv

val Fragment.meeting_record_tv get() = (this as AndroidExtensionsBase).meeting_record_tv

/**
 * The photo triple follows the same container, ImageView and TextView typing as the other four
 * groups.
 */
private inline val AndroidExtensionsBase.photo_cl get() = findViewByIdCached<ConstraintLayout>(this, R.id.photo_cl)

val Activity.photo_cl get() = (this as AndroidExtensionsBase).photo_cl

val Fragment.photo_cl get() = (this as AndroidExtensionsBase).photo_cl

private inline val AndroidExtensionsBase.photo_iv get() = findViewByIdCached<ImageView>(this, R.id.photo_iv)

val Activity.photo_iv get() = (this as AndroidExtensionsBase).photo_iv

val Fragment.photo_iv get() = (this as AndroidExtensionsBase).photo_iv

private inline val AndroidExtensionsBase.photo_tv get() = findViewByIdCached<TextView>(this, R.id.photo_tv)

val Activity.photo_tv get() = (this as AndroidExtensionsBase).photo_tv

/**
 * As with every Fragment property here, the lookup goes through the Fragment's own
 * AndroidExtensionsBase implementation, so the result depends on that implementation rather than
 * on the Activity that hosts it.
 */
val Fragment.photo_tv get() = (this as AndroidExtensionsBase).photo_tv
