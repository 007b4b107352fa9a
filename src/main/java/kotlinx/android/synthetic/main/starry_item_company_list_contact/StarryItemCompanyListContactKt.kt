/*
 * Gives Activity and Fragment receivers typed access to the widgets of a contact row in a company
 * list. Each widget has a private getter on AndroidExtensionsBase that resolves the id through
 * findViewByIdCached. It also has two public getters that cast the Activity or Fragment to
 * AndroidExtensionsBase and delegate to that private getter. The receiver must therefore also be
 * an AndroidExtensionsBase, or the cast throws ClassCastException on first access.
 */
package kotlinx.android.synthetic.main.starry_item_company_list_contact

import android.app.Activity
import android.widget.CheckBox
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Both public contact_name getters below go through this one, so each widget's lookup is written
 * once.
 */
private val AndroidExtensionsBase.contact_name: TextView
    get() = findViewByIdCached<TextView>(this, R.id.contact_name)

public val Activity.contact_name: TextView
    get() = (this as AndroidExtensionsBase).contact_name

public val Fragment.contact_name: TextView
    get() = (this as AndroidExtensionsBase).contact_name

private val AndroidExtensionsBase.second_line_tv: TextView
    get() = findViewByIdCached<TextView>(this, R.id.second_line_tv)

public val Activity.second_line_tv: TextView
    get() = (this as AndroidExtensionsBase).second_line_tv

public val Fragment.second_line_tv: TextView
    get() = (this as AndroidExtensionsBase).second_line_tv

private val AndroidExtensionsBase.starry_contacts_check: CheckBox
    get() = findViewByIdCached<CheckBox>(this, R.id.starry_contacts_check)

public val Activity.starry_contacts_check: CheckBox
    get() = (this as AndroidExtensionsBase).starry_contacts_check

public val Fragment.starry_contacts_check: CheckBox
    get() = (this as AndroidExtensionsBase).starry_contacts_check

private val AndroidExtensionsBase.starry_contacts_delete: TextView
    get() = findViewByIdCached<TextView>(this, R.id.starry_contacts_delete)

public val Activity.starry_contacts_delete: TextView
    get() = (this as AndroidExtensionsBase).starry_contacts_delete

public val Fragment.starry_contacts_delete: TextView
    get() = (this as AndroidExtensionsBase).starry_contacts_delete
