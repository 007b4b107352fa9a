/*
 * Maps the views of the contact add-to screen onto View extension properties, one per id, so code
 * holding the inflated layout can reach rows, labels and the save button by name. Each getter runs
 * a new findViewById walk of the receiver's subtree on every read and holds no cache or shared
 * state, so reading a property repeatedly repeats the search. It yields null when no view below
 * the receiver carries the id.
 */
package kotlinx.android.synthetic.main.starry_activity_contact_addto.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R

/**
 * The ids starry_layout_top_bar_rl, contact_user_name and contact_mobile also have properties in
 * the contact-add extensions; those are separate declarations in another package, and the import
 * chooses between them.
 */
public val View.starry_layout_top_bar_rl
    get() = findViewById<View>(R.id.starry_layout_top_bar_rl)

public val View.contact_user_name_rl
    get() = findViewById<RelativeLayout>(R.id.contact_user_name_rl)

public val View.contact_user_name
    get() = findViewById<EditText>(R.id.contact_user_name)

public val View.contact_nickname_rl
    get() = findViewById<RelativeLayout>(R.id.contact_nickname_rl)

public val View.contact_nickname_line
    get() = findViewById<View>(R.id.contact_nickname_line)

public val View.contact_nickname_title
    get() = findViewById<TextView>(R.id.contact_nickname_title)

public val View.contact_nickname
    get() = findViewById<TextView>(R.id.contact_nickname)

public val View.contact_mobile_rl
    get() = findViewById<RelativeLayout>(R.id.contact_mobile_rl)

public val View.contact_mobile_line
    get() = findViewById<View>(R.id.contact_mobile_line)

/**
 * Unlike contact_mobile_title in the contact-add layout, this id ends in 1 and is looked up as a
 * TextView, not an EditText.
 */
public val View.contact_mobile_title1
    get() = findViewById<TextView>(R.id.contact_mobile_title1)

public val View.contact_mobile
    get() = findViewById<TextView>(R.id.contact_mobile)

public val View.contact_detail_company_out_ll
    get() = findViewById<LinearLayout>(R.id.contact_detail_company_out_ll)

public val View.contact_detail_company_name_ll
    get() = findViewById<LinearLayout>(R.id.contact_detail_company_name_ll)

public val View.contact_detail_company_name
    get() = findViewById<TextView>(R.id.contact_detail_company_name)

public val View.contact_detail_company_name_old
    get() = findViewById<TextView>(R.id.contact_detail_company_name_old)

public val View.contact_detail_company_change_btn
    get() = findViewById<ImageView>(R.id.contact_detail_company_change_btn)

public val View.contact_detail_company_name_rl
    get() = findViewById<RelativeLayout>(R.id.contact_detail_company_name_rl)

public val View.contact_detail_company_name_tv
    get() = findViewById<TextView>(R.id.contact_detail_company_name_tv)

public val View.contact_detail_company_name_value_tv
    get() = findViewById<TextView>(R.id.contact_detail_company_name_value_tv)

public val View.contact_detail_company_title_rl
    get() = findViewById<RelativeLayout>(R.id.contact_detail_company_title_rl)

public val View.contact_detail_company_title_tv
    get() = findViewById<TextView>(R.id.contact_detail_company_title_tv)

public val View.contact_detail_company_title_value_tv
    get() = findViewById<TextView>(R.id.contact_detail_company_title_value_tv)

public val View.contact_save_to_btn
    get() = findViewById<TextView>(R.id.contact_save_to_btn)

/**
 * Typed as plain View, so callers get only base View members, such as visibility, unless they
 * cast.
 */
public val View.space_view
    get() = findViewById<View>(R.id.space_view)
