/*
 * Maps eight views of the multi-select top bar onto Activities and Fragments. Every view follows
 * the same three-part pattern: a private inline AndroidExtensionsBase getter calls
 * findViewByIdCached with the receiver and the id, and an Activity property and a Fragment
 * property each cast their receiver to AndroidExtensionsBase and read that getter. The declared
 * types differ: the two bar containers and the more and multi-select entries are RelativeLayouts,
 * the back button is an ImageView, and the select-all, title and cancel entries are
 * MediumBoldTextViews.
 */
package kotlinx.android.synthetic.main.layout_multi_select_top_bar

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private, so code outside this file reaches it only through the Activity and Fragment wrappers,
 * which perform the cast.
 */
private inline val AndroidExtensionsBase.bookshelf_inside_top_bar: android.widget.RelativeLayout
    get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.bookshelf_inside_top_bar)

/**
 * Throws ClassCastException when the Activity does not implement AndroidExtensionsBase; the cast
 * is repeated on every read, not checked once.
 */
public val android.app.Activity.bookshelf_inside_top_bar: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).bookshelf_inside_top_bar

public val androidx.fragment.app.Fragment.bookshelf_inside_top_bar: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).bookshelf_inside_top_bar

private inline val AndroidExtensionsBase.bookshelf_back_btn: android.widget.ImageView
    get() = findViewByIdCached<android.widget.ImageView>(this, R.id.bookshelf_back_btn)

public val android.app.Activity.bookshelf_back_btn: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).bookshelf_back_btn

public val androidx.fragment.app.Fragment.bookshelf_back_btn: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).bookshelf_back_btn

/**
 * Typed as MediumBoldTextView, so callers can use that class's members directly. The layout must
 * therefore declare this id with that class or a subclass.
 */
private inline val AndroidExtensionsBase.bookshelf_select_all_btn: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.bookshelf_select_all_btn)

public val android.app.Activity.bookshelf_select_all_btn: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).bookshelf_select_all_btn

public val androidx.fragment.app.Fragment.bookshelf_select_all_btn: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).bookshelf_select_all_btn

private inline val AndroidExtensionsBase.bookshelf_title: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.bookshelf_title)

public val android.app.Activity.bookshelf_title: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).bookshelf_title

public val androidx.fragment.app.Fragment.bookshelf_title: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).bookshelf_title

private inline val AndroidExtensionsBase.bookshelf_cancel_btn: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.bookshelf_cancel_btn)

public val android.app.Activity.bookshelf_cancel_btn: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).bookshelf_cancel_btn

public val androidx.fragment.app.Fragment.bookshelf_cancel_btn: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).bookshelf_cancel_btn

private inline val AndroidExtensionsBase.bookshelf_unselected_top_bar_rl: android.widget.RelativeLayout
    get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.bookshelf_unselected_top_bar_rl)

public val android.app.Activity.bookshelf_unselected_top_bar_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).bookshelf_unselected_top_bar_rl

public val androidx.fragment.app.Fragment.bookshelf_unselected_top_bar_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).bookshelf_unselected_top_bar_rl

/**
 * Both bookshelf_more_btn and bookshelf_multi_select_btn are typed as RelativeLayout rather than a
 * button class, so callers work with the container view itself.
 */
private inline val AndroidExtensionsBase.bookshelf_more_btn: android.widget.RelativeLayout
    get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.bookshelf_more_btn)

public val android.app.Activity.bookshelf_more_btn: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).bookshelf_more_btn

public val androidx.fragment.app.Fragment.bookshelf_more_btn: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).bookshelf_more_btn

private inline val AndroidExtensionsBase.bookshelf_multi_select_btn: android.widget.RelativeLayout
    get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.bookshelf_multi_select_btn)

public val android.app.Activity.bookshelf_multi_select_btn: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).bookshelf_multi_select_btn

/**
 * As with the other Fragment forms, the Fragment itself, not its host Activity, must implement
 * AndroidExtensionsBase for this cast to succeed.
 */
public val androidx.fragment.app.Fragment.bookshelf_multi_select_btn: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).bookshelf_multi_select_btn
