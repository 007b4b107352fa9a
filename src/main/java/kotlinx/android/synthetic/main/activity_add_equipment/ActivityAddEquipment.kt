/*
 * Exposes each view of the add-equipment layout as a typed property on Activity and on Fragment,
 * keyed by a resource id from com.meldenix.cloud.R. Each view gets three properties: a private
 * inline one on AndroidExtensionsBase that calls findViewByIdCached, and public Activity and
 * Fragment ones that cast their receiver to AndroidExtensionsBase and delegate to it. Thirty-six
 * views are covered: four standalone ones, plus eight groups of four (a LinearLayout, an
 * ImageView, a RelativeLayout and a MediumBoldTextView) whose names share a middle part. No state
 * is held here; every read goes through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_add_equipment

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.damping.VerticalScrollView
import com.kanyun.kace.AndroidExtensionsBase

// Views are looked up through the cache of the AndroidExtensionsBase the Activity or Fragment implements.
private inline val AndroidExtensionsBase.select_equipment_rl get() = findViewByIdCached<View>(this, R.id.select_equipment_rl)
/**
 * The cast is only checked at runtime, so reading this on an Activity that does not implement
 * AndroidExtensionsBase compiles but throws ClassCastException. The private getter above is typed
 * plain View, so callers get only View members here and must cast to anything more specific
 * themselves.
 */
val Activity.select_equipment_rl get() = (this as AndroidExtensionsBase).select_equipment_rl
/**
 * Here the cast is applied to the Fragment itself, not its host Activity, so the Fragment class
 * has to implement AndroidExtensionsBase even when its Activity already does, or this read throws
 * ClassCastException.
 */
val Fragment.select_equipment_rl get() = (this as AndroidExtensionsBase).select_equipment_rl

/**
 * The type argument makes callers see a VerticalScrollView without casting. It should agree with
 * the view class the layout declares for home_list, because the type is fixed only by this line.
 */
private inline val AndroidExtensionsBase.home_list get() = findViewByIdCached<VerticalScrollView>(this, R.id.home_list)
val Activity.home_list get() = (this as AndroidExtensionsBase).home_list
val Fragment.home_list get() = (this as AndroidExtensionsBase).home_list

/**
 * Starts the first of eight groups built the same way: a LinearLayout ending in _ll, an ImageView
 * ending in _selection, a RelativeLayout ending in _has_added_rl and a MediumBoldTextView ending
 * in _tv, here with starry as the shared part. Adding a group means adding twelve properties, that
 * is four ids times the private, Activity and Fragment forms, plus matching ids in the layout.
 */
private inline val AndroidExtensionsBase.equipment_starry_ll get() = findViewByIdCached<LinearLayout>(this, R.id.equipment_starry_ll)
val Activity.equipment_starry_ll get() = (this as AndroidExtensionsBase).equipment_starry_ll
val Fragment.equipment_starry_ll get() = (this as AndroidExtensionsBase).equipment_starry_ll

/**
 * Property name and R.id field name are spelled identically. Renaming the id in the layout leaves
 * this line pointing at an R field that no longer exists, so the build fails until both change
 * together.
 */
private inline val AndroidExtensionsBase.add_equipment_starry_selection get() = findViewByIdCached<ImageView>(this, R.id.add_equipment_starry_selection)
val Activity.add_equipment_starry_selection get() = (this as AndroidExtensionsBase).add_equipment_starry_selection
val Fragment.add_equipment_starry_selection get() = (this as AndroidExtensionsBase).add_equipment_starry_selection

/**
 * The getter is typed RelativeLayout, so callers can use its members directly. A view declared in
 * the layout under an unrelated class would not fit this type argument.
 */
private inline val AndroidExtensionsBase.add_equipment_starry_has_added_rl get() = findViewByIdCached<RelativeLayout>(this, R.id.add_equipment_starry_has_added_rl)
val Activity.add_equipment_starry_has_added_rl get() = (this as AndroidExtensionsBase).add_equipment_starry_has_added_rl
val Fragment.add_equipment_starry_has_added_rl get() = (this as AndroidExtensionsBase).add_equipment_starry_has_added_rl

/**
 * Closes the starry group. Its four getters each pass their own id, so reading one does not look
 * up the other three.
 */
private inline val AndroidExtensionsBase.equipment_starry_tv get() = findViewByIdCached<MediumBoldTextView>(this, R.id.equipment_starry_tv)
val Activity.equipment_starry_tv get() = (this as AndroidExtensionsBase).equipment_starry_tv
val Fragment.equipment_starry_tv get() = (this as AndroidExtensionsBase).equipment_starry_tv

/**
 * The belnenex group repeats the four view types in the same order as starry. Code that walks the
 * groups by name relies on that order and on the shared suffixes.
 */
private inline val AndroidExtensionsBase.equipment_belnenex_ll get() = findViewByIdCached<LinearLayout>(this, R.id.equipment_belnenex_ll)
val Activity.equipment_belnenex_ll get() = (this as AndroidExtensionsBase).equipment_belnenex_ll
val Fragment.equipment_belnenex_ll get() = (this as AndroidExtensionsBase).equipment_belnenex_ll

private inline val AndroidExtensionsBase.add_equipment_belnenex_selection get() = findViewByIdCached<ImageView>(this, R.id.add_equipment_belnenex_selection)
val Activity.add_equipment_belnenex_selection get() = (this as AndroidExtensionsBase).add_equipment_belnenex_selection
val Fragment.add_equipment_belnenex_selection get() = (this as AndroidExtensionsBase).add_equipment_belnenex_selection

private inline val AndroidExtensionsBase.add_equipment_belnenex_has_added_rl get() = findViewByIdCached<RelativeLayout>(this, R.id.add_equipment_belnenex_has_added_rl)
val Activity.add_equipment_belnenex_has_added_rl get() = (this as AndroidExtensionsBase).add_equipment_belnenex_has_added_rl
val Fragment.add_equipment_belnenex_has_added_rl get() = (this as AndroidExtensionsBase).add_equipment_belnenex_has_added_rl

private inline val AndroidExtensionsBase.equipment_belnenex_tv get() = findViewByIdCached<MediumBoldTextView>(this, R.id.equipment_belnenex_tv)
val Activity.equipment_belnenex_tv get() = (this as AndroidExtensionsBase).equipment_belnenex_tv
val Fragment.equipment_belnenex_tv get() = (this as AndroidExtensionsBase).equipment_belnenex_tv

/**
 * The aura group's ids are a prefix of the aura_mate group's ids further down, for example
 * equipment_aura_ll and equipment_aura_mate_ll. A text search or rename on the aura names also
 * matches the aura_mate names.
 */
private inline val AndroidExtensionsBase.equipment_aura_ll get() = findViewByIdCached<LinearLayout>(this, R.id.equipment_aura_ll)
val Activity.equipment_aura_ll get() = (this as AndroidExtensionsBase).equipment_aura_ll
val Fragment.equipment_aura_ll get() = (this as AndroidExtensionsBase).equipment_aura_ll

private inline val AndroidExtensionsBase.add_equipment_aura_selection get() = findViewByIdCached<ImageView>(this, R.id.add_equipment_aura_selection)
val Activity.add_equipment_aura_selection get() = (this as AndroidExtensionsBase).add_equipment_aura_selection
val Fragment.add_equipment_aura_selection get() = (this as AndroidExtensionsBase).add_equipment_aura_selection

private inline val AndroidExtensionsBase.add_equipment_aura_has_added_rl get() = findViewByIdCached<RelativeLayout>(this, R.id.add_equipment_aura_has_added_rl)
val Activity.add_equipment_aura_has_added_rl get() = (this as AndroidExtensionsBase).add_equipment_aura_has_added_rl
val Fragment.add_equipment_aura_has_added_rl get() = (this as AndroidExtensionsBase).add_equipment_aura_has_added_rl

private inline val AndroidExtensionsBase.equipment_aura_tv get() = findViewByIdCached<MediumBoldTextView>(this, R.id.equipment_aura_tv)
val Activity.equipment_aura_tv get() = (this as AndroidExtensionsBase).equipment_aura_tv
val Fragment.equipment_aura_tv get() = (this as AndroidExtensionsBase).equipment_aura_tv

/**
 * The et and ets groups differ by a single letter in every id. Swapping one for the other still
 * compiles because both ids exist, so a slip here shows up only as the wrong view at runtime.
 */
private inline val AndroidExtensionsBase.equipment_et_ll get() = findViewByIdCached<LinearLayout>(this, R.id.equipment_et_ll)
val Activity.equipment_et_ll get() = (this as AndroidExtensionsBase).equipment_et_ll
val Fragment.equipment_et_ll get() = (this as AndroidExtensionsBase).equipment_et_ll

private inline val AndroidExtensionsBase.add_equipment_et_selection get() = findViewByIdCached<ImageView>(this, R.id.add_equipment_et_selection)
val Activity.add_equipment_et_selection get() = (this as AndroidExtensionsBase).add_equipment_et_selection
val Fragment.add_equipment_et_selection get() = (this as AndroidExtensionsBase).add_equipment_et_selection

private inline val AndroidExtensionsBase.add_equipment_et_has_added_rl get() = findViewByIdCached<RelativeLayout>(this, R.id.add_equipment_et_has_added_rl)
val Activity.add_equipment_et_has_added_rl get() = (this as AndroidExtensionsBase).add_equipment_et_has_added_rl
val Fragment.add_equipment_et_has_added_rl get() = (this as AndroidExtensionsBase).add_equipment_et_has_added_rl

private inline val AndroidExtensionsBase.equipment_et_tv get() = findViewByIdCached<MediumBoldTextView>(this, R.id.equipment_et_tv)
val Activity.equipment_et_tv get() = (this as AndroidExtensionsBase).equipment_et_tv
val Fragment.equipment_et_tv get() = (this as AndroidExtensionsBase).equipment_et_tv

/**
 * Starts the ets group, the one-letter neighbour of et above; each of its four ids must keep the
 * ets spelling in both the property name and the R.id reference.
 */
private inline val AndroidExtensionsBase.equipment_ets_ll get() = findViewByIdCached<LinearLayout>(this, R.id.equipment_ets_ll)
val Activity.equipment_ets_ll get() = (this as AndroidExtensionsBase).equipment_ets_ll
val Fragment.equipment_ets_ll get() = (this as AndroidExtensionsBase).equipment_ets_ll

private inline val AndroidExtensionsBase.add_equipment_ets_selection get() = findViewByIdCached<ImageView>(this, R.id.add_equipment_ets_selection)
val Activity.add_equipment_ets_selection get() = (this as AndroidExtensionsBase).add_equipment_ets_selection
val Fragment.add_equipment_ets_selection get() = (this as AndroidExtensionsBase).add_equipment_ets_selection

private inline val AndroidExtensionsBase.add_equipment_ets_has_added_rl get() = findViewByIdCached<RelativeLayout>(this, R.id.add_equipment_ets_has_added_rl)
val Activity.add_equipment_ets_has_added_rl get() = (this as AndroidExtensionsBase).add_equipment_ets_has_added_rl
val Fragment.add_equipment_ets_has_added_rl get() = (this as AndroidExtensionsBase).add_equipment_ets_has_added_rl

private inline val AndroidExtensionsBase.equipment_ets_tv get() = findViewByIdCached<MediumBoldTextView>(this, R.id.equipment_ets_tv)
val Activity.equipment_ets_tv get() = (this as AndroidExtensionsBase).equipment_ets_tv
val Fragment.equipment_ets_tv get() = (this as AndroidExtensionsBase).equipment_ets_tv

/**
 * The sitting group uses the same four-type layout as the others. Its LinearLayout, ImageView,
 * RelativeLayout and MediumBoldTextView are reached through sitting_ll, sitting_selection,
 * sitting_has_added_rl and sitting_tv.
 */
private inline val AndroidExtensionsBase.equipment_sitting_ll get() = findViewByIdCached<LinearLayout>(this, R.id.equipment_sitting_ll)
val Activity.equipment_sitting_ll get() = (this as AndroidExtensionsBase).equipment_sitting_ll
val Fragment.equipment_sitting_ll get() = (this as AndroidExtensionsBase).equipment_sitting_ll

private inline val AndroidExtensionsBase.add_equipment_sitting_selection get() = findViewByIdCached<ImageView>(this, R.id.add_equipment_sitting_selection)
val Activity.add_equipment_sitting_selection get() = (this as AndroidExtensionsBase).add_equipment_sitting_selection
val Fragment.add_equipment_sitting_selection get() = (this as AndroidExtensionsBase).add_equipment_sitting_selection

private inline val AndroidExtensionsBase.add_equipment_sitting_has_added_rl get() = findViewByIdCached<RelativeLayout>(this, R.id.add_equipment_sitting_has_added_rl)
val Activity.add_equipment_sitting_has_added_rl get() = (this as AndroidExtensionsBase).add_equipment_sitting_has_added_rl
val Fragment.add_equipment_sitting_has_added_rl get() = (this as AndroidExtensionsBase).add_equipment_sitting_has_added_rl

private inline val AndroidExtensionsBase.equipment_sitting_tv get() = findViewByIdCached<MediumBoldTextView>(this, R.id.equipment_sitting_tv)
val Activity.equipment_sitting_tv get() = (this as AndroidExtensionsBase).equipment_sitting_tv
val Fragment.equipment_sitting_tv get() = (this as AndroidExtensionsBase).equipment_sitting_tv

/**
 * The aura_mate group has a two-part middle name, and the name appears in full in each of its four
 * ids and properties.
 */
private inline val AndroidExtensionsBase.equipment_aura_mate_ll get() = findViewByIdCached<LinearLayout>(this, R.id.equipment_aura_mate_ll)
val Activity.equipment_aura_mate_ll get() = (this as AndroidExtensionsBase).equipment_aura_mate_ll
val Fragment.equipment_aura_mate_ll get() = (this as AndroidExtensionsBase).equipment_aura_mate_ll

private inline val AndroidExtensionsBase.add_equipment_aura_mate_selection get() = findViewByIdCached<ImageView>(this, R.id.add_equipment_aura_mate_selection)
val Activity.add_equipment_aura_mate_selection get() = (this as AndroidExtensionsBase).add_equipment_aura_mate_selection
val Fragment.add_equipment_aura_mate_selection get() = (this as AndroidExtensionsBase).add_equipment_aura_mate_selection

private inline val AndroidExtensionsBase.add_equipment_aura_mate_has_added_rl get() = findViewByIdCached<RelativeLayout>(this, R.id.add_equipment_aura_mate_has_added_rl)
val Activity.add_equipment_aura_mate_has_added_rl get() = (this as AndroidExtensionsBase).add_equipment_aura_mate_has_added_rl
val Fragment.add_equipment_aura_mate_has_added_rl get() = (this as AndroidExtensionsBase).add_equipment_aura_mate_has_added_rl

private inline val AndroidExtensionsBase.equipment_aura_mate_tv get() = findViewByIdCached<MediumBoldTextView>(this, R.id.equipment_aura_mate_tv)
val Activity.equipment_aura_mate_tv get() = (this as AndroidExtensionsBase).equipment_aura_mate_tv
val Fragment.equipment_aura_mate_tv get() = (this as AndroidExtensionsBase).equipment_aura_mate_tv

/**
 * The books group is the last of the eight. The two properties after it belong to no group.
 */
private inline val AndroidExtensionsBase.equipment_books_ll get() = findViewByIdCached<LinearLayout>(this, R.id.equipment_books_ll)
val Activity.equipment_books_ll get() = (this as AndroidExtensionsBase).equipment_books_ll
val Fragment.equipment_books_ll get() = (this as AndroidExtensionsBase).equipment_books_ll

private inline val AndroidExtensionsBase.add_equipment_books_selection get() = findViewByIdCached<ImageView>(this, R.id.add_equipment_books_selection)
val Activity.add_equipment_books_selection get() = (this as AndroidExtensionsBase).add_equipment_books_selection
val Fragment.add_equipment_books_selection get() = (this as AndroidExtensionsBase).add_equipment_books_selection

private inline val AndroidExtensionsBase.add_equipment_books_has_added_rl get() = findViewByIdCached<RelativeLayout>(this, R.id.add_equipment_books_has_added_rl)
val Activity.add_equipment_books_has_added_rl get() = (this as AndroidExtensionsBase).add_equipment_books_has_added_rl
val Fragment.add_equipment_books_has_added_rl get() = (this as AndroidExtensionsBase).add_equipment_books_has_added_rl

private inline val AndroidExtensionsBase.equipment_books_tv get() = findViewByIdCached<MediumBoldTextView>(this, R.id.equipment_books_tv)
val Activity.equipment_books_tv get() = (this as AndroidExtensionsBase).equipment_books_tv
val Fragment.equipment_books_tv get() = (this as AndroidExtensionsBase).equipment_books_tv

/**
 * Standalone LinearLayout typed like the group _ll views but outside the naming pattern, so code
 * that builds names from a group's middle part does not reach it.
 */
private inline val AndroidExtensionsBase.select_btn_ll get() = findViewByIdCached<LinearLayout>(this, R.id.select_btn_ll)
val Activity.select_btn_ll get() = (this as AndroidExtensionsBase).select_btn_ll
val Fragment.select_btn_ll get() = (this as AndroidExtensionsBase).select_btn_ll

/**
 * Typed MediumBoldTextView like each group's _tv view, so the same members are available on it;
 * its Fragment form below still needs the Fragment itself to implement AndroidExtensionsBase.
 */
private inline val AndroidExtensionsBase.chose_equipment_btn get() = findViewByIdCached<MediumBoldTextView>(this, R.id.chose_equipment_btn)
val Activity.chose_equipment_btn get() = (this as AndroidExtensionsBase).chose_equipment_btn
val Fragment.chose_equipment_btn get() = (this as AndroidExtensionsBase).chose_equipment_btn
