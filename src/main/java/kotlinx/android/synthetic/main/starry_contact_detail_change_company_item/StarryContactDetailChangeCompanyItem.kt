/*
 * Exposes the company-change item's widgets on Activity and Fragment receivers. For each widget, a
 * private AndroidExtensionsBase getter looks the ID up through findViewByIdCached. Public Activity
 * and Fragment getters cast the receiver and forward to it, so both kinds of host share one lookup
 * path.
 */
package kotlinx.android.synthetic.main.starry_contact_detail_change_company_item

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.starry_contact_detail_company_change_cl : RelativeLayout
    get() = findViewByIdCached(this, R.id.starry_contact_detail_company_change_cl)

/**
 * The cast throws ClassCastException for an Activity that does not implement
 * AndroidExtensionsBase; the Fragment getters below share this precondition.
 */
val Activity.starry_contact_detail_company_change_cl : RelativeLayout
    get() = (this as AndroidExtensionsBase).starry_contact_detail_company_change_cl

val Fragment.starry_contact_detail_company_change_cl : RelativeLayout
    get() = (this as AndroidExtensionsBase).starry_contact_detail_company_change_cl

private val AndroidExtensionsBase.title_tv : TextView
    get() = findViewByIdCached(this, R.id.title_tv)

val Activity.title_tv : TextView
    get() = (this as AndroidExtensionsBase).title_tv

val Fragment.title_tv : TextView
    get() = (this as AndroidExtensionsBase).title_tv

private val AndroidExtensionsBase.select_iv : ImageView
    get() = findViewByIdCached(this, R.id.select_iv)

val Activity.select_iv : ImageView
    get() = (this as AndroidExtensionsBase).select_iv

val Fragment.select_iv : ImageView
    get() = (this as AndroidExtensionsBase).select_iv
