/*
 * Exposes the list dialog's title, two Guideline views, RecyclerView and two buttons on Activity
 * and Fragment hosts. Each widget has a private AndroidExtensionsBase getter that calls
 * findViewByIdCached. Public Activity and Fragment getters cast the receiver to
 * AndroidExtensionsBase and forward to it, so a host must implement that interface or the cast
 * throws ClassCastException.
 */
package kotlinx.android.synthetic.main.starry_custom_list_dialog

import android.app.Activity
import android.widget.TextView

import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.dialog_title : TextView
    get() = findViewByIdCached(this, R.id.dialog_title)

val Activity.dialog_title : TextView
    get() = (this as AndroidExtensionsBase).dialog_title

val Fragment.dialog_title : TextView
    get() = (this as AndroidExtensionsBase).dialog_title

/**
 * Guidelines are views too, so this typed lookup works as for any widget; the ID must name a
 * Guideline.
 */
private val AndroidExtensionsBase.guideline2 : Guideline
    get() = findViewByIdCached(this, R.id.guideline2)

val Activity.guideline2 : Guideline
    get() = (this as AndroidExtensionsBase).guideline2

val Fragment.guideline2 : Guideline
    get() = (this as AndroidExtensionsBase).guideline2

private val AndroidExtensionsBase.recycleList : RecyclerView
    get() = findViewByIdCached(this, R.id.recycleList)

val Activity.recycleList : RecyclerView
    get() = (this as AndroidExtensionsBase).recycleList

val Fragment.recycleList : RecyclerView
    get() = (this as AndroidExtensionsBase).recycleList

private val AndroidExtensionsBase.guideline3 : Guideline
    get() = findViewByIdCached(this, R.id.guideline3)

val Activity.guideline3 : Guideline
    get() = (this as AndroidExtensionsBase).guideline3

val Fragment.guideline3 : Guideline
    get() = (this as AndroidExtensionsBase).guideline3

/**
 * These buttons are typed TextView, while the input dialog's View accessors declare the same names
 * as MediumBoldTextView; the packages differ, so the import decides which type a caller gets.
 */
private val AndroidExtensionsBase.negative_button : TextView
    get() = findViewByIdCached(this, R.id.negative_button)

val Activity.negative_button : TextView
    get() = (this as AndroidExtensionsBase).negative_button

val Fragment.negative_button : TextView
    get() = (this as AndroidExtensionsBase).negative_button

private val AndroidExtensionsBase.positive_button : TextView
    get() = findViewByIdCached(this, R.id.positive_button)

val Activity.positive_button : TextView
    get() = (this as AndroidExtensionsBase).positive_button

val Fragment.positive_button : TextView
    get() = (this as AndroidExtensionsBase).positive_button
