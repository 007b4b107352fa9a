/*
 * Exposes the views of one layout as typed read-only properties on Activity and Fragment, so
 * screen code can reach a widget by name instead of calling findViewById itself. Each widget has
 * three properties: public ones on Activity and on Fragment, which both forward to a private one
 * on AndroidExtensionsBase, and that private one does the lookup by resource id through
 * findViewByIdCached. The only state involved is whatever the AndroidExtensionsBase receiver
 * holds, because these properties have no backing fields. Any Activity or Fragment that reads them
 * must also implement AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.activity_bookshelf

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The explicit cast is what sends this getter to the private AndroidExtensionsBase property of the
 * same name rather than back into itself, because the cast expression's static type only matches
 * that extension. If the Activity does not implement AndroidExtensionsBase, the cast throws
 * ClassCastException on every read.
 */
public val Activity.bookshelf_recyclerView: RecyclerView
        get() {
    return (this as AndroidExtensionsBase).bookshelf_recyclerView
}
/**
 * Same forwarding as the Activity form, so a Fragment reading this property must also implement
 * AndroidExtensionsBase or the read fails with ClassCastException.
 */
public val Fragment.bookshelf_recyclerView: RecyclerView
        get() {
    return (this as AndroidExtensionsBase).bookshelf_recyclerView
}
/**
 * Looks up R.id.bookshelf_recyclerView through findViewByIdCached on every read and narrows the
 * result with a hard cast. If the id belongs to a view that is not a RecyclerView, the cast throws
 * instead of returning null.
 */
private val AndroidExtensionsBase.bookshelf_recyclerView: RecyclerView
        get() = findViewByIdCached(this, R.id.bookshelf_recyclerView) as RecyclerView
/**
 * Typed as plain View, so callers get no narrower widget API for this id.
 */
public val Activity.bookshelf_top_bar: View
        get() {
    return (this as AndroidExtensionsBase).bookshelf_top_bar
}
public val Fragment.bookshelf_top_bar: View
        get() {
    return (this as AndroidExtensionsBase).bookshelf_top_bar
}
/**
 * Has no cast, which is why the public getters declare View: the lookup result is returned exactly
 * as findViewByIdCached gives it.
 */
private val AndroidExtensionsBase.bookshelf_top_bar: View
        get() = findViewByIdCached(this, R.id.bookshelf_top_bar)
public val Activity.tag_top_bar: View
        get() {
    return (this as AndroidExtensionsBase).tag_top_bar
}
public val Fragment.tag_top_bar: View
        get() {
    return (this as AndroidExtensionsBase).tag_top_bar
}
private val AndroidExtensionsBase.tag_top_bar: View
        get() = findViewByIdCached(this, R.id.tag_top_bar)
/**
 * For example, activity.tag_recyclerView casts the activity to AndroidExtensionsBase, runs the
 * private getter below with R.id.tag_recyclerView, and casts the found view to RecyclerView.
 */
public val Activity.tag_recyclerView: RecyclerView
        get() {
    return (this as AndroidExtensionsBase).tag_recyclerView
}
public val Fragment.tag_recyclerView: RecyclerView
        get() {
    return (this as AndroidExtensionsBase).tag_recyclerView
}
/**
 * Uses the same lookup-then-cast pattern as bookshelf_recyclerView, but with its own id, so the
 * two properties can refer to different lists.
 */
private val AndroidExtensionsBase.tag_recyclerView: RecyclerView
        get() = findViewByIdCached(this, R.id.tag_recyclerView) as RecyclerView
public val Activity.bookshelf_guide_img: ImageView
        get() {
    return (this as AndroidExtensionsBase).bookshelf_guide_img
}
public val Fragment.bookshelf_guide_img: ImageView
        get() {
    return (this as AndroidExtensionsBase).bookshelf_guide_img
}
private val AndroidExtensionsBase.bookshelf_guide_img: ImageView
        get() = findViewByIdCached(this, R.id.bookshelf_guide_img) as ImageView
/**
 * Typed as MediumBoldTextView, a widget from the app's own ui.component package. The layout entry
 * for this id must be that class or a subclass, or the read throws.
 */
public val Activity.bookshelf_guide_tv: MediumBoldTextView
        get() {
    return (this as AndroidExtensionsBase).bookshelf_guide_tv
}
public val Fragment.bookshelf_guide_tv: MediumBoldTextView
        get() {
    return (this as AndroidExtensionsBase).bookshelf_guide_tv
}
/**
 * A plain TextView in the layout under this id would fail the cast, even though it looks the same
 * on screen.
 */
private val AndroidExtensionsBase.bookshelf_guide_tv: MediumBoldTextView
        get() = findViewByIdCached(this, R.id.bookshelf_guide_tv) as MediumBoldTextView
public val Activity.bookshelf_folder_guide_img: ImageView
        get() {
    return (this as AndroidExtensionsBase).bookshelf_folder_guide_img
}
public val Fragment.bookshelf_folder_guide_img: ImageView
        get() {
    return (this as AndroidExtensionsBase).bookshelf_folder_guide_img
}
private val AndroidExtensionsBase.bookshelf_folder_guide_img: ImageView
        get() = findViewByIdCached(this, R.id.bookshelf_folder_guide_img) as ImageView
public val Activity.bookshelf_folder_guide_tv: MediumBoldTextView
        get() {
    return (this as AndroidExtensionsBase).bookshelf_folder_guide_tv
}
public val Fragment.bookshelf_folder_guide_tv: MediumBoldTextView
        get() {
    return (this as AndroidExtensionsBase).bookshelf_folder_guide_tv
}
private val AndroidExtensionsBase.bookshelf_folder_guide_tv: MediumBoldTextView
        get() = findViewByIdCached(this, R.id.bookshelf_folder_guide_tv) as MediumBoldTextView
public val Activity.bookshelf_folder_guide_hide_tv: MediumBoldTextView
        get() {
    return (this as AndroidExtensionsBase).bookshelf_folder_guide_hide_tv
}
public val Fragment.bookshelf_folder_guide_hide_tv: MediumBoldTextView
        get() {
    return (this as AndroidExtensionsBase).bookshelf_folder_guide_hide_tv
}
private val AndroidExtensionsBase.bookshelf_folder_guide_hide_tv: MediumBoldTextView
        get() = findViewByIdCached(this, R.id.bookshelf_folder_guide_hide_tv) as MediumBoldTextView
/**
 * Typed as LinearLayout, so the layout must declare this id on a LinearLayout or a subclass for
 * the read to succeed.
 */
public val Activity.book_bottom_bar: LinearLayout
        get() {
    return (this as AndroidExtensionsBase).book_bottom_bar
}
public val Fragment.book_bottom_bar: LinearLayout
        get() {
    return (this as AndroidExtensionsBase).book_bottom_bar
}
/**
 * A layout change that swaps this container to another ViewGroup type must also change this cast
 * and both public property types.
 */
private val AndroidExtensionsBase.book_bottom_bar: LinearLayout
        get() = findViewByIdCached(this, R.id.book_bottom_bar) as LinearLayout
public val Activity.book_tab_ll: LinearLayout
        get() {
    return (this as AndroidExtensionsBase).book_tab_ll
}
public val Fragment.book_tab_ll: LinearLayout
        get() {
    return (this as AndroidExtensionsBase).book_tab_ll
}
private val AndroidExtensionsBase.book_tab_ll: LinearLayout
        get() = findViewByIdCached(this, R.id.book_tab_ll) as LinearLayout
public val Activity.book_tab_img: ImageView
        get() {
    return (this as AndroidExtensionsBase).book_tab_img
}
public val Fragment.book_tab_img: ImageView
        get() {
    return (this as AndroidExtensionsBase).book_tab_img
}
private val AndroidExtensionsBase.book_tab_img: ImageView
        get() = findViewByIdCached(this, R.id.book_tab_img) as ImageView
public val Activity.book_tab_tv: MediumBoldTextView
        get() {
    return (this as AndroidExtensionsBase).book_tab_tv
}
public val Fragment.book_tab_tv: MediumBoldTextView
        get() {
    return (this as AndroidExtensionsBase).book_tab_tv
}
private val AndroidExtensionsBase.book_tab_tv: MediumBoldTextView
        get() = findViewByIdCached(this, R.id.book_tab_tv) as MediumBoldTextView
/**
 * Unlike book_tab_ll, this tab container is typed as RelativeLayout even though the name ends in
 * ll. The property type follows the cast below, not the name.
 */
public val Activity.tag_tab_ll: RelativeLayout
        get() {
    return (this as AndroidExtensionsBase).tag_tab_ll
}
public val Fragment.tag_tab_ll: RelativeLayout
        get() {
    return (this as AndroidExtensionsBase).tag_tab_ll
}
/**
 * A LinearLayout under R.id.tag_tab_ll would throw ClassCastException here despite the name.
 */
private val AndroidExtensionsBase.tag_tab_ll: RelativeLayout
        get() = findViewByIdCached(this, R.id.tag_tab_ll) as RelativeLayout
public val Activity.tag_tab_img: ImageView
        get() {
    return (this as AndroidExtensionsBase).tag_tab_img
}
public val Fragment.tag_tab_img: ImageView
        get() {
    return (this as AndroidExtensionsBase).tag_tab_img
}
private val AndroidExtensionsBase.tag_tab_img: ImageView
        get() = findViewByIdCached(this, R.id.tag_tab_img) as ImageView
public val Activity.tag_tab_tv: MediumBoldTextView
        get() {
    return (this as AndroidExtensionsBase).tag_tab_tv
}
public val Fragment.tag_tab_tv: MediumBoldTextView
        get() {
    return (this as AndroidExtensionsBase).tag_tab_tv
}
private val AndroidExtensionsBase.tag_tab_tv: MediumBoldTextView
        get() = findViewByIdCached(this, R.id.tag_tab_tv) as MediumBoldTextView
public val Activity.bookshelf_bottom_ll: LinearLayout
        get() {
    return (this as AndroidExtensionsBase).bookshelf_bottom_ll
}
public val Fragment.bookshelf_bottom_ll: LinearLayout
        get() {
    return (this as AndroidExtensionsBase).bookshelf_bottom_ll
}
private val AndroidExtensionsBase.bookshelf_bottom_ll: LinearLayout
        get() = findViewByIdCached(this, R.id.bookshelf_bottom_ll) as LinearLayout
/**
 * The rename and delete groups each follow the same layout, with a RelativeLayout container, an
 * ImageView and a TextView, each looked up by its own id.
 */
public val Activity.bookshelf_rename_rl: RelativeLayout
        get() {
    return (this as AndroidExtensionsBase).bookshelf_rename_rl
}
public val Fragment.bookshelf_rename_rl: RelativeLayout
        get() {
    return (this as AndroidExtensionsBase).bookshelf_rename_rl
}
private val AndroidExtensionsBase.bookshelf_rename_rl: RelativeLayout
        get() = findViewByIdCached(this, R.id.bookshelf_rename_rl) as RelativeLayout
/**
 * Each read repeats the lookup in the private getter, so a caller that needs the view many times
 * can hold the returned reference instead.
 */
public val Activity.bookshelf_rename_img: ImageView
        get() {
    return (this as AndroidExtensionsBase).bookshelf_rename_img
}
public val Fragment.bookshelf_rename_img: ImageView
        get() {
    return (this as AndroidExtensionsBase).bookshelf_rename_img
}
private val AndroidExtensionsBase.bookshelf_rename_img: ImageView
        get() = findViewByIdCached(this, R.id.bookshelf_rename_img) as ImageView
/**
 * These are plain TextView, unlike the MediumBoldTextView labels above. A MediumBoldTextView still
 * passes this cast only if it extends TextView, which the code here does not show.
 */
public val Activity.bookshelf_rename_tv: TextView
        get() {
    return (this as AndroidExtensionsBase).bookshelf_rename_tv
}
public val Fragment.bookshelf_rename_tv: TextView
        get() {
    return (this as AndroidExtensionsBase).bookshelf_rename_tv
}
/**
 * Casting to TextView accepts any subclass placed under R.id.bookshelf_rename_tv.
 */
private val AndroidExtensionsBase.bookshelf_rename_tv: TextView
        get() = findViewByIdCached(this, R.id.bookshelf_rename_tv) as TextView
public val Activity.bookshelf_delete_rl: RelativeLayout
        get() {
    return (this as AndroidExtensionsBase).bookshelf_delete_rl
}
public val Fragment.bookshelf_delete_rl: RelativeLayout
        get() {
    return (this as AndroidExtensionsBase).bookshelf_delete_rl
}
/**
 * The lookup goes by R.id.bookshelf_delete_rl, and a view of another type under that id makes the
 * cast throw.
 */
private val AndroidExtensionsBase.bookshelf_delete_rl: RelativeLayout
        get() = findViewByIdCached(this, R.id.bookshelf_delete_rl) as RelativeLayout
public val Activity.bookshelf_delete_img: ImageView
        get() {
    return (this as AndroidExtensionsBase).bookshelf_delete_img
}
public val Fragment.bookshelf_delete_img: ImageView
        get() {
    return (this as AndroidExtensionsBase).bookshelf_delete_img
}
private val AndroidExtensionsBase.bookshelf_delete_img: ImageView
        get() = findViewByIdCached(this, R.id.bookshelf_delete_img) as ImageView
/**
 * This is the last of the three delete-group properties. The Activity and Fragment forms behave
 * alike because both rely only on the receiver being an AndroidExtensionsBase.
 */
public val Activity.bookshelf_delete_tv: TextView
        get() {
    return (this as AndroidExtensionsBase).bookshelf_delete_tv
}
public val Fragment.bookshelf_delete_tv: TextView
        get() {
    return (this as AndroidExtensionsBase).bookshelf_delete_tv
}
/**
 * Like every lookup here, it runs on each access and gives back whatever view that receiver
 * currently resolves for R.id.bookshelf_delete_tv.
 */
private val AndroidExtensionsBase.bookshelf_delete_tv: TextView
        get() = findViewByIdCached(this, R.id.bookshelf_delete_tv) as TextView
