/*
 * Reaches the same four contact row widgets from an arbitrary View, such as an inflated row,
 * rather than from an Activity or Fragment. Each read runs a plain findViewById search.
 */
package kotlinx.android.synthetic.main.starry_item_company_list_contact.view

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.meldenix.cloud.R

public val View.contact_name: TextView
    get() = findViewById<TextView>(R.id.contact_name)

public val View.second_line_tv: TextView
    get() = findViewById<TextView>(R.id.second_line_tv)

public val View.starry_contacts_check: CheckBox
    get() = findViewById<CheckBox>(R.id.starry_contacts_check)

public val View.starry_contacts_delete: TextView
    get() = findViewById<TextView>(R.id.starry_contacts_delete)
