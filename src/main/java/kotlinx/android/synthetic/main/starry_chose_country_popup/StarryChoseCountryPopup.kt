/*
 * Exposes the country popup's two RelativeLayouts, title, message, chosen-country label and
 * positive button as extension properties on Activity and Fragment. Every public getter casts its
 * host to AndroidExtensionsBase and delegates to a private inline getter that does the cached
 * lookup. Unqualified R here is com.meldenix.cloud.R, so title and message spell out com.lihang.R.
 */
package kotlinx.android.synthetic.main.starry_chose_country_popup

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.background_rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.background_rl)

/**
 * Like every wrapper here, reading from a host that is not an AndroidExtensionsBase throws
 * ClassCastException.
 */
val Activity.background_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).background_rl

val Fragment.background_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).background_rl

/**
 * Typed MediumBoldTextView here but TextView in the nickname dialog package, so the type a caller
 * gets depends on which package it imports.
 */
private inline val AndroidExtensionsBase.title: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, com.lihang.R.id.title)

val Activity.title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).title

val Fragment.title: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).title

private inline val AndroidExtensionsBase.message: TextView
    get() = findViewByIdCached<TextView>(this, com.lihang.R.id.message)

val Activity.message: TextView
    get() = (this as AndroidExtensionsBase).message

val Fragment.message: TextView
    get() = (this as AndroidExtensionsBase).message

private inline val AndroidExtensionsBase.chose_country_Rl: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.chose_country_Rl)

val Activity.chose_country_Rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).chose_country_Rl

val Fragment.chose_country_Rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).chose_country_Rl

private inline val AndroidExtensionsBase.chosen_country_tv: TextView
    get() = findViewByIdCached<TextView>(this, R.id.chosen_country_tv)

val Activity.chosen_country_tv: TextView
    get() = (this as AndroidExtensionsBase).chosen_country_tv

val Fragment.chosen_country_tv: TextView
    get() = (this as AndroidExtensionsBase).chosen_country_tv

/**
 * Read through com.meldenix.cloud.R and typed MediumBoldTextView, so the inflated view must be that
 * class.
 */
private inline val AndroidExtensionsBase.positive_button: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.positive_button)

val Activity.positive_button: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).positive_button

val Fragment.positive_button: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).positive_button
