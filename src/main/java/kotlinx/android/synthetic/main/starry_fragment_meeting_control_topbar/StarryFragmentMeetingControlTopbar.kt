/*
 * Exposes each view of the starry_fragment_meeting_control_topbar layout as a nullable extension
 * property, declared three times per id: a private one on AndroidExtensionsBase and public ones on
 * Activity and Fragment. The public getters cast their receiver to AndroidExtensionsBase and pass
 * that receiver and the R.id constant to findViewByIdCached, so every lookup goes through that one
 * helper. Callers need a host that implements AndroidExtensionsBase and must handle a null result.
 */
package kotlinx.android.synthetic.main.starry_fragment_meeting_control_topbar

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Synthetic view accessors for the starry_fragment_meeting_control_topbar layout,
 * resolved through the cached lookup of [AndroidExtensionsBase].
 */

private val AndroidExtensionsBase.control_layout: ConstraintLayout?
    get() = findViewByIdCached<ConstraintLayout>(this, R.id.control_layout)

/**
 * The `as` cast throws ClassCastException at access time if this Activity does not implement
 * AndroidExtensionsBase; there is no fallback to Activity.findViewById.
 */
val Activity.control_layout: ConstraintLayout?
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ConstraintLayout>(this, R.id.control_layout)

/**
 * Kotlin picks between the Activity and Fragment variants by the static receiver type; for example
 * `fragment.control_layout?.visibility = View.GONE` casts the fragment, looks up
 * R.id.control_layout and does nothing when the result is null.
 */
val Fragment.control_layout: ConstraintLayout?
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ConstraintLayout>(this, R.id.control_layout)

/**
 * Typed as plain View, unlike the other ids, so callers get only View methods unless they cast the
 * result themselves.
 */
private val AndroidExtensionsBase.controlTopBarBg: View?
    get() = findViewByIdCached<View>(this, R.id.controlTopBarBg)

val Activity.controlTopBarBg: View?
    get() = (this as AndroidExtensionsBase).findViewByIdCached<View>(this, R.id.controlTopBarBg)

val Fragment.controlTopBarBg: View?
    get() = (this as AndroidExtensionsBase).findViewByIdCached<View>(this, R.id.controlTopBarBg)

private val AndroidExtensionsBase.controlActionTopBar: ConstraintLayout?
    get() = findViewByIdCached<ConstraintLayout>(this, R.id.controlActionTopBar)

val Activity.controlActionTopBar: ConstraintLayout?
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ConstraintLayout>(this, R.id.controlActionTopBar)

val Fragment.controlActionTopBar: ConstraintLayout?
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ConstraintLayout>(this, R.id.controlActionTopBar)

/**
 * A ConstraintLayout Guideline is a positioning helper that is not drawn; changing its begin, end
 * or percent through its LayoutParams moves any view constrained to it.
 */
private val AndroidExtensionsBase.guideline5: Guideline?
    get() = findViewByIdCached<Guideline>(this, R.id.guideline5)

val Activity.guideline5: Guideline?
    get() = (this as AndroidExtensionsBase).findViewByIdCached<Guideline>(this, R.id.guideline5)

val Fragment.guideline5: Guideline?
    get() = (this as AndroidExtensionsBase).findViewByIdCached<Guideline>(this, R.id.guideline5)

/**
 * The type argument given to findViewByIdCached matches the declared property type; if the view
 * class for an id changes in the layout, both must change in all three getters for that id.
 */
private val AndroidExtensionsBase.changeCam: ImageView?
    get() = findViewByIdCached<ImageView>(this, R.id.changeCam)

val Activity.changeCam: ImageView?
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ImageView>(this, R.id.changeCam)

val Fragment.changeCam: ImageView?
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ImageView>(this, R.id.changeCam)

private val AndroidExtensionsBase.meetingTitle: TextView?
    get() = findViewByIdCached<TextView>(this, R.id.meetingTitle)

val Activity.meetingTitle: TextView?
    get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.meetingTitle)

val Fragment.meetingTitle: TextView?
    get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.meetingTitle)

/**
 * Returned as RelativeLayout, so code using it as that class relies on the layout keeping
 * RelativeLayout for R.id.meet_code_copy_rr.
 */
private val AndroidExtensionsBase.meet_code_copy_rr: RelativeLayout?
    get() = findViewByIdCached<RelativeLayout>(this, R.id.meet_code_copy_rr)

val Activity.meet_code_copy_rr: RelativeLayout?
    get() = (this as AndroidExtensionsBase).findViewByIdCached<RelativeLayout>(this, R.id.meet_code_copy_rr)

val Fragment.meet_code_copy_rr: RelativeLayout?
    get() = (this as AndroidExtensionsBase).findViewByIdCached<RelativeLayout>(this, R.id.meet_code_copy_rr)

private val AndroidExtensionsBase.meeting_main_meetcode: TextView?
    get() = findViewByIdCached<TextView>(this, R.id.meeting_main_meetcode)

val Activity.meeting_main_meetcode: TextView?
    get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.meeting_main_meetcode)

val Fragment.meeting_main_meetcode: TextView?
    get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.meeting_main_meetcode)

private val AndroidExtensionsBase.name_edit_btn: ImageView?
    get() = findViewByIdCached<ImageView>(this, R.id.name_edit_btn)

val Activity.name_edit_btn: ImageView?
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ImageView>(this, R.id.name_edit_btn)

val Fragment.name_edit_btn: ImageView?
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ImageView>(this, R.id.name_edit_btn)

private val AndroidExtensionsBase.meeting_main_timelong: TextView?
    get() = findViewByIdCached<TextView>(this, R.id.meeting_main_timelong)

val Activity.meeting_main_timelong: TextView?
    get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.meeting_main_timelong)

val Fragment.meeting_main_timelong: TextView?
    get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.meeting_main_timelong)

private val AndroidExtensionsBase.meetingOver: TextView?
    get() = findViewByIdCached<TextView>(this, R.id.meetingOver)

val Activity.meetingOver: TextView?
    get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.meetingOver)

val Fragment.meetingOver: TextView?
    get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.meetingOver)

/**
 * The property name mirrors the resource id as it stands; renaming the id in the layout makes
 * R.id.mainBottomLcokIV stop compiling in all three getters here.
 */
private val AndroidExtensionsBase.mainBottomLcokIV: ImageView?
    get() = findViewByIdCached<ImageView>(this, R.id.mainBottomLcokIV)

val Activity.mainBottomLcokIV: ImageView?
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ImageView>(this, R.id.mainBottomLcokIV)

val Fragment.mainBottomLcokIV: ImageView?
    get() = (this as AndroidExtensionsBase).findViewByIdCached<ImageView>(this, R.id.mainBottomLcokIV)
