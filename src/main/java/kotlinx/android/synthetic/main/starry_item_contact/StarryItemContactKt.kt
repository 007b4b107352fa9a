/*
 * Provides typed access to a contact item's name and second line from an Activity or Fragment that
 * is also an AndroidExtensionsBase. The public getters delegate to private getters that call
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.starry_item_contact

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.contact_name: TextView
    get() = findViewByIdCached<TextView>(this, R.id.contact_name)

public val Activity.contact_name: TextView
    get() = (this as AndroidExtensionsBase).contact_name

public val Fragment.contact_name: TextView
    get() = (this as AndroidExtensionsBase).contact_name

/**
 * The id is second_line, not the company list layout's second_line_tv, so the two sets are not
 * interchangeable.
 */
private val AndroidExtensionsBase.second_line: TextView
    get() = findViewByIdCached<TextView>(this, R.id.second_line)

public val Activity.second_line: TextView
    get() = (this as AndroidExtensionsBase).second_line

public val Fragment.second_line: TextView
    get() = (this as AndroidExtensionsBase).second_line
