/*
 * Exposes the views of the display grid container layout as properties on Activities and
 * Fragments: one ConstraintLayout, four plain View items and six Guidelines. Every view follows
 * the same pattern. A public Activity property and a public Fragment property each cast their
 * receiver to AndroidExtensionsBase. They then read a private inline property that hands the
 * receiver and the view's id to findViewByIdCached. Callers therefore need a receiver that
 * implements AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.starry_meeting_displaygrid_container

import com.kanyun.kace.AndroidExtensionsBase

/**
 * The Activity form fails with ClassCastException at the cast when the Activity is not an
 * AndroidExtensionsBase, before any lookup happens.
 */
val android.app.Activity.display2CL: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as AndroidExtensionsBase).display2CL

/**
 * The Fragment form is a separate extension because a Fragment is not an Activity. It casts the
 * Fragment itself, not its host Activity, so the Fragment class must implement
 * AndroidExtensionsBase.
 */
val androidx.fragment.app.Fragment.display2CL: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as AndroidExtensionsBase).display2CL

/**
 * Private and inline, so its body is copied into both public getters, and code outside this file
 * cannot reach it directly.
 */
private inline val AndroidExtensionsBase.display2CL: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.display2CL)

/**
 * The four display items are typed only as View, so callers that need a specific widget must cast
 * the result themselves.
 */
val android.app.Activity.displayItem1: android.view.View
    get() = (this as AndroidExtensionsBase).displayItem1

val androidx.fragment.app.Fragment.displayItem1: android.view.View
    get() = (this as AndroidExtensionsBase).displayItem1

private inline val AndroidExtensionsBase.displayItem1: android.view.View
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.displayItem1)

val android.app.Activity.displayItem2: android.view.View
    get() = (this as AndroidExtensionsBase).displayItem2

val androidx.fragment.app.Fragment.displayItem2: android.view.View
    get() = (this as AndroidExtensionsBase).displayItem2

private inline val AndroidExtensionsBase.displayItem2: android.view.View
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.displayItem2)

val android.app.Activity.displayItem3: android.view.View
    get() = (this as AndroidExtensionsBase).displayItem3

val androidx.fragment.app.Fragment.displayItem3: android.view.View
    get() = (this as AndroidExtensionsBase).displayItem3

private inline val AndroidExtensionsBase.displayItem3: android.view.View
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.displayItem3)

val android.app.Activity.displayItem4: android.view.View
    get() = (this as AndroidExtensionsBase).displayItem4

val androidx.fragment.app.Fragment.displayItem4: android.view.View
    get() = (this as AndroidExtensionsBase).displayItem4

private inline val AndroidExtensionsBase.displayItem4: android.view.View
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.displayItem4)

/**
 * The six Guideline properties differ only in their id and are found the same way as the items
 * above.
 */
val android.app.Activity.gv50: androidx.constraintlayout.widget.Guideline
    get() = (this as AndroidExtensionsBase).gv50

val androidx.fragment.app.Fragment.gv50: androidx.constraintlayout.widget.Guideline
    get() = (this as AndroidExtensionsBase).gv50

private inline val AndroidExtensionsBase.gv50: androidx.constraintlayout.widget.Guideline
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.gv50)

val android.app.Activity.gh50: androidx.constraintlayout.widget.Guideline
    get() = (this as AndroidExtensionsBase).gh50

val androidx.fragment.app.Fragment.gh50: androidx.constraintlayout.widget.Guideline
    get() = (this as AndroidExtensionsBase).gh50

private inline val AndroidExtensionsBase.gh50: androidx.constraintlayout.widget.Guideline
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.gh50)

val android.app.Activity.gv25: androidx.constraintlayout.widget.Guideline
    get() = (this as AndroidExtensionsBase).gv25

val androidx.fragment.app.Fragment.gv25: androidx.constraintlayout.widget.Guideline
    get() = (this as AndroidExtensionsBase).gv25

private inline val AndroidExtensionsBase.gv25: androidx.constraintlayout.widget.Guideline
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.gv25)

val android.app.Activity.gv75: androidx.constraintlayout.widget.Guideline
    get() = (this as AndroidExtensionsBase).gv75

val androidx.fragment.app.Fragment.gv75: androidx.constraintlayout.widget.Guideline
    get() = (this as AndroidExtensionsBase).gv75

private inline val AndroidExtensionsBase.gv75: androidx.constraintlayout.widget.Guideline
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.gv75)

val android.app.Activity.gh25: androidx.constraintlayout.widget.Guideline
    get() = (this as AndroidExtensionsBase).gh25

val androidx.fragment.app.Fragment.gh25: androidx.constraintlayout.widget.Guideline
    get() = (this as AndroidExtensionsBase).gh25

private inline val AndroidExtensionsBase.gh25: androidx.constraintlayout.widget.Guideline
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.gh25)

val android.app.Activity.gh75: androidx.constraintlayout.widget.Guideline
    get() = (this as AndroidExtensionsBase).gh75

val androidx.fragment.app.Fragment.gh75: androidx.constraintlayout.widget.Guideline
    get() = (this as AndroidExtensionsBase).gh75

/**
 * A new view id added to this file needs all three properties (the Activity one, the Fragment one
 * and the private inline one) to stay usable from both receiver types.
 */
private inline val AndroidExtensionsBase.gh75: androidx.constraintlayout.widget.Guideline
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.gh75)
