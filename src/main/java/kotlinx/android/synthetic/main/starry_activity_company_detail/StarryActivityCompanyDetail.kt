/*
 * Gives typed access to the views of the company detail screen from an Activity or a Fragment.
 * Each view has three properties. A private one on AndroidExtensionsBase does the lookup through
 * findViewByIdCached and narrows the result. The two internal ones cast their receiver to
 * AndroidExtensionsBase and hand off to it, so the lookup code is written only once. Callers must
 * be Activity or Fragment subclasses that also implement AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.starry_activity_company_detail

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Only this base accessor names the resource id. It has no cast because its declared type is plain
 * View.
 */
private inline val AndroidExtensionsBase.`starry_layout_top_bar_rl`: View
    get() = findViewByIdCached(this, R.id.`starry_layout_top_bar_rl`)

/**
 * The cast to AndroidExtensionsBase is not checked in advance. An Activity that does not implement
 * it throws ClassCastException on the first read.
 */
internal inline val Activity.`starry_layout_top_bar_rl`: View
    get() = (this as AndroidExtensionsBase).`starry_layout_top_bar_rl`

/**
 * The Fragment itself must implement AndroidExtensionsBase; its host activity doing so is not
 * enough, since the cast is applied to this.
 */
internal inline val Fragment.`starry_layout_top_bar_rl`: View
    get() = (this as AndroidExtensionsBase).`starry_layout_top_bar_rl`

/**
 * The explicit cast to TextView narrows the View from findViewByIdCached. If the layout puts
 * another class under company_name, the read throws ClassCastException.
 */
private inline val AndroidExtensionsBase.`company_name`: TextView
    get() = findViewByIdCached(this, R.id.`company_name`) as TextView

internal inline val Activity.`company_name`: TextView
    get() = (this as AndroidExtensionsBase).`company_name`

internal inline val Fragment.`company_name`: TextView
    get() = (this as AndroidExtensionsBase).`company_name`

private inline val AndroidExtensionsBase.`company_name_old`: TextView
    get() = findViewByIdCached(this, R.id.`company_name_old`) as TextView

internal inline val Activity.`company_name_old`: TextView
    get() = (this as AndroidExtensionsBase).`company_name_old`

internal inline val Fragment.`company_name_old`: TextView
    get() = (this as AndroidExtensionsBase).`company_name_old`

private inline val AndroidExtensionsBase.`company_count_title`: TextView
    get() = findViewByIdCached(this, R.id.`company_count_title`) as TextView

internal inline val Activity.`company_count_title`: TextView
    get() = (this as AndroidExtensionsBase).`company_count_title`

internal inline val Fragment.`company_count_title`: TextView
    get() = (this as AndroidExtensionsBase).`company_count_title`

private inline val AndroidExtensionsBase.`company_count`: TextView
    get() = findViewByIdCached(this, R.id.`company_count`) as TextView

internal inline val Activity.`company_count`: TextView
    get() = (this as AndroidExtensionsBase).`company_count`

internal inline val Fragment.`company_count`: TextView
    get() = (this as AndroidExtensionsBase).`company_count`

/**
 * Narrowed to RelativeLayout. Changing this container's class in the layout means changing this
 * declared type too.
 */
private inline val AndroidExtensionsBase.`contact_detail_company_title_rl`: RelativeLayout
    get() = findViewByIdCached(this, R.id.`contact_detail_company_title_rl`) as RelativeLayout

internal inline val Activity.`contact_detail_company_title_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`contact_detail_company_title_rl`

internal inline val Fragment.`contact_detail_company_title_rl`: RelativeLayout
    get() = (this as AndroidExtensionsBase).`contact_detail_company_title_rl`

private inline val AndroidExtensionsBase.`company_admin_name_title`: TextView
    get() = findViewByIdCached(this, R.id.`company_admin_name_title`) as TextView

internal inline val Activity.`company_admin_name_title`: TextView
    get() = (this as AndroidExtensionsBase).`company_admin_name_title`

internal inline val Fragment.`company_admin_name_title`: TextView
    get() = (this as AndroidExtensionsBase).`company_admin_name_title`

private inline val AndroidExtensionsBase.`company_admin_name`: TextView
    get() = findViewByIdCached(this, R.id.`company_admin_name`) as TextView

internal inline val Activity.`company_admin_name`: TextView
    get() = (this as AndroidExtensionsBase).`company_admin_name`

internal inline val Fragment.`company_admin_name`: TextView
    get() = (this as AndroidExtensionsBase).`company_admin_name`

private inline val AndroidExtensionsBase.`company_admin_account_title`: TextView
    get() = findViewByIdCached(this, R.id.`company_admin_account_title`) as TextView

internal inline val Activity.`company_admin_account_title`: TextView
    get() = (this as AndroidExtensionsBase).`company_admin_account_title`

internal inline val Fragment.`company_admin_account_title`: TextView
    get() = (this as AndroidExtensionsBase).`company_admin_account_title`

private inline val AndroidExtensionsBase.`company_admin_account`: TextView
    get() = findViewByIdCached(this, R.id.`company_admin_account`) as TextView

internal inline val Activity.`company_admin_account`: TextView
    get() = (this as AndroidExtensionsBase).`company_admin_account`

internal inline val Fragment.`company_admin_account`: TextView
    get() = (this as AndroidExtensionsBase).`company_admin_account`

/**
 * Same pattern as above. The LinearLayout cast must match the class the layout uses under this id.
 */
private inline val AndroidExtensionsBase.`company_exit_btn_ll`: LinearLayout
    get() = findViewByIdCached(this, R.id.`company_exit_btn_ll`) as LinearLayout

internal inline val Activity.`company_exit_btn_ll`: LinearLayout
    get() = (this as AndroidExtensionsBase).`company_exit_btn_ll`

internal inline val Fragment.`company_exit_btn_ll`: LinearLayout
    get() = (this as AndroidExtensionsBase).`company_exit_btn_ll`

private inline val AndroidExtensionsBase.`company_exit_btn`: TextView
    get() = findViewByIdCached(this, R.id.`company_exit_btn`) as TextView

internal inline val Activity.`company_exit_btn`: TextView
    get() = (this as AndroidExtensionsBase).`company_exit_btn`

internal inline val Fragment.`company_exit_btn`: TextView
    get() = (this as AndroidExtensionsBase).`company_exit_btn`

/**
 * The property and the R.id reference use the same spelling as the resource. Renaming only one
 * side leaves an unresolved id and the build fails.
 */
private inline val AndroidExtensionsBase.`company_jion_btn_ll`: LinearLayout
    get() = findViewByIdCached(this, R.id.`company_jion_btn_ll`) as LinearLayout

internal inline val Activity.`company_jion_btn_ll`: LinearLayout
    get() = (this as AndroidExtensionsBase).`company_jion_btn_ll`

internal inline val Fragment.`company_jion_btn_ll`: LinearLayout
    get() = (this as AndroidExtensionsBase).`company_jion_btn_ll`

private inline val AndroidExtensionsBase.`company_join_btn`: TextView
    get() = findViewByIdCached(this, R.id.`company_join_btn`) as TextView

internal inline val Activity.`company_join_btn`: TextView
    get() = (this as AndroidExtensionsBase).`company_join_btn`

internal inline val Fragment.`company_join_btn`: TextView
    get() = (this as AndroidExtensionsBase).`company_join_btn`

/**
 * Last view of the screen, built the same way. Adding a view means writing all three properties,
 * or Activity and Fragment code lose access to it.
 */
private inline val AndroidExtensionsBase.`company_reject_btn`: TextView
    get() = findViewByIdCached(this, R.id.`company_reject_btn`) as TextView

internal inline val Activity.`company_reject_btn`: TextView
    get() = (this as AndroidExtensionsBase).`company_reject_btn`

/**
 * Inline, so each use site expands into the cast and the base lookup with no extra call.
 */
internal inline val Fragment.`company_reject_btn`: TextView
    get() = (this as AndroidExtensionsBase).`company_reject_btn`
