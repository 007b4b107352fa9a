/*
 * Exposes the contacts screen's views as extension properties on Activity and Fragment: the top
 * bar, search box, contact list, letter index, sticky header, empty-state text and a count label.
 * Each public getter casts its receiver to AndroidExtensionsBase and asks it for the view through
 * findViewByIdCached, passing the same object as both receiver and first argument. The getter then
 * casts the result to the declared widget class. A host that does not implement
 * AndroidExtensionsBase fails with ClassCastException on the first read. A layout that has a
 * different widget class under one of these ids fails the same way at the final cast.
 */
package kotlinx.android.synthetic.main.starry_activity_contacts

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.component.LetterViewNew
import com.meldenix.cloud.ui.starry.component.SearchView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.starry_top_bar_rl: View
    get() {
        return this.findViewByIdCached(this, R.id.starry_top_bar_rl)
    }
/**
 * There is no cast on the result because the property type is plain View, so any widget under
 * starry_top_bar_rl is accepted.
 */
internal val Activity.starry_top_bar_rl: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_top_bar_rl)
    }
/**
 * The Fragment itself, not its root view, is cast to AndroidExtensionsBase, so the Fragment class
 * has to implement that type.
 */
internal val Fragment.starry_top_bar_rl: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.starry_top_bar_rl)
    }
private val AndroidExtensionsBase.contacts_search_rl: SearchView
    get() {
        return this.findViewByIdCached(this, R.id.contacts_search_rl) as SearchView
    }
/**
 * SearchView here is the project's own component from ui.starry.component, not the platform or
 * AppCompat widget, so the layout must declare that class.
 */
internal val Activity.contacts_search_rl: SearchView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.contacts_search_rl) as SearchView
    }
internal val Fragment.contacts_search_rl: SearchView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.contacts_search_rl) as SearchView
    }
private val AndroidExtensionsBase.recycler_view_contacts: RecyclerView
    get() {
        return this.findViewByIdCached(this, R.id.recycler_view_contacts) as RecyclerView
    }
internal val Activity.recycler_view_contacts: RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.recycler_view_contacts) as RecyclerView
    }
internal val Fragment.recycler_view_contacts: RecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.recycler_view_contacts) as RecyclerView
    }
private val AndroidExtensionsBase.recently_bottom_msg_coount: TextView
    get() {
        return this.findViewByIdCached(this, R.id.recently_bottom_msg_coount) as TextView
    }
/**
 * The spelling coount matches R.id.recently_bottom_msg_coount. Renaming it means changing the
 * layout id and this reference together.
 */
internal val Activity.recently_bottom_msg_coount: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.recently_bottom_msg_coount) as TextView
    }
internal val Fragment.recently_bottom_msg_coount: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.recently_bottom_msg_coount) as TextView
    }
private val AndroidExtensionsBase.tv_sticky_header_view: TextView
    get() {
        return this.findViewByIdCached(this, R.id.tv_sticky_header_view) as TextView
    }
internal val Activity.tv_sticky_header_view: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_sticky_header_view) as TextView
    }
internal val Fragment.tv_sticky_header_view: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_sticky_header_view) as TextView
    }
private val AndroidExtensionsBase.letter_view: LetterViewNew
    get() {
        return this.findViewByIdCached(this, R.id.letter_view) as LetterViewNew
    }
/**
 * Casts to the project's LetterViewNew type, so the read fails if the layout holds a different
 * class under letter_view.
 */
internal val Activity.letter_view: LetterViewNew
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.letter_view) as LetterViewNew
    }
internal val Fragment.letter_view: LetterViewNew
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.letter_view) as LetterViewNew
    }
private val AndroidExtensionsBase.contacts_no_contact: TextView
    get() {
        return this.findViewByIdCached(this, R.id.contacts_no_contact) as TextView
    }
internal val Activity.contacts_no_contact: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.contacts_no_contact) as TextView
    }
internal val Fragment.contacts_no_contact: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.contacts_no_contact) as TextView
    }
