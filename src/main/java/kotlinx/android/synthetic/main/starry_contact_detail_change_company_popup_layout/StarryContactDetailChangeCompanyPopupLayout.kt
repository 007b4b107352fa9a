/*
 * Exposes the popup's RecyclerView on Activity and Fragment by casting the receiver to
 * AndroidExtensionsBase and delegating to one private findViewByIdCached lookup, so the cast fails
 * for other hosts.
 */
package kotlinx.android.synthetic.main.starry_contact_detail_change_company_popup_layout

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.rvList : RecyclerView
    get() = findViewByIdCached(this, R.id.rvList)

val Activity.rvList : RecyclerView
    get() = (this as AndroidExtensionsBase).rvList

val Fragment.rvList : RecyclerView
    get() = (this as AndroidExtensionsBase).rvList
