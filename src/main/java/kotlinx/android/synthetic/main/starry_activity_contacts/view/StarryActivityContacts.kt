/*
 * Exposes child views of the contacts layout as typed extension properties on any View, each read
 * searching that view's subtree by resource id.
 */
package kotlinx.android.synthetic.main.starry_activity_contacts.view

import com.meldenix.cloud.R

/**
 * These inline getters cache nothing, so every access repeats the findViewById search; callers
 * reading a view often can keep it in a local.
 */
public inline val android.view.View.starry_top_bar_rl: android.view.View
    get() = findViewById<android.view.View>(R.id.starry_top_bar_rl)

/**
 * The type argument casts the found view, so this id must belong to a SearchView in the layout.
 */
public inline val android.view.View.contacts_search_rl: com.meldenix.cloud.ui.starry.component.SearchView
    get() = findViewById<com.meldenix.cloud.ui.starry.component.SearchView>(R.id.contacts_search_rl)

public inline val android.view.View.recycler_view_contacts: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_contacts)

public inline val android.view.View.recently_bottom_msg_coount: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.recently_bottom_msg_coount)

public inline val android.view.View.tv_sticky_header_view: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_sticky_header_view)

public inline val android.view.View.letter_view: com.meldenix.cloud.ui.starry.component.LetterViewNew
    get() = findViewById<com.meldenix.cloud.ui.starry.component.LetterViewNew>(R.id.letter_view)

/**
 * The lookup covers only the receiver and its descendants.
 */
public inline val android.view.View.contacts_no_contact: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.contacts_no_contact)
