/*
 * Exposes each view of the company contact list screen as an extension property on View, so code
 * holding the inflated layout, or any view above these children, can reach them by name. Each
 * getter runs a fresh findViewById search of the receiver and its descendants on every read and
 * keeps no state. It returns null when nothing below the receiver has that id.
 */
package kotlinx.android.synthetic.main.starry_activity_company_list_contacts.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.starry.component.DrawableCenterOneLineTextView
import com.meldenix.cloud.ui.starry.component.LetterViewNew
import com.meldenix.cloud.ui.starry.component.SearchView

/**
 * The type argument only sets the declared return type; the search itself matches by id alone.
 */
public val View.select_company_contact_top_bar
    get() = findViewById<RelativeLayout>(R.id.select_company_contact_top_bar)

public val View.user_back_btn
    get() = findViewById<ImageView>(R.id.user_back_btn)

public val View.user_back_btn_bg
    get() = findViewById<ImageView>(R.id.user_back_btn_bg)

public val View.msg_top_select_title
    get() = findViewById<MediumBoldTextView>(R.id.msg_top_select_title)

public val View.msg_top_select_cancel
    get() = findViewById<TextView>(R.id.msg_top_select_cancel)

public val View.contacts_search_rl
    get() = findViewById<SearchView>(R.id.contacts_search_rl)

public val View.recycler_view_contacts
    get() = findViewById<RecyclerView>(R.id.recycler_view_contacts)

public val View.letter_view
    get() = findViewById<LetterViewNew>(R.id.letter_view)

public val View.bottom_btn_ll
    get() = findViewById<RelativeLayout>(R.id.bottom_btn_ll)

public val View.contacts_selected_count_tv
    get() = findViewById<TextView>(R.id.contacts_selected_count_tv)

public val View.contact_new_call_btn
    get() = findViewById<DrawableCenterOneLineTextView>(R.id.contact_new_call_btn)

/**
 * contact_add_btn is also declared for the contact-add layout in another package; the import
 * decides which property a call site uses, and each one looks up the same id.
 */
public val View.contact_add_btn
    get() = findViewById<TextView>(R.id.contact_add_btn)
