/*
 * Exposes the child views of the starry_item_company layout to Activity and Fragment code by
 * resource id. Each id has a private inline getter on AndroidExtensionsBase that calls
 * findViewByIdCached with the receiver and the id, plus public Activity and Fragment properties
 * that cast the receiver to AndroidExtensionsBase and delegate to that getter. The cast means
 * these properties work only on hosts that implement AndroidExtensionsBase; any other Activity or
 * Fragment throws ClassCastException on first access.
 */
package kotlinx.android.synthetic.main.starry_item_company

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private and inline, this getter's body is copied into both public accessors below, so the
 * lookup for each id is written once.
 */
private inline val AndroidExtensionsBase.starry_item_company_rl
    get() = findViewByIdCached<RelativeLayout>(this, R.id.starry_item_company_rl)

public val Activity.starry_item_company_rl
    get() = (this as AndroidExtensionsBase).starry_item_company_rl

/**
 * The Fragment itself, not its Activity, is passed on as the receiver of findViewByIdCached.
 */
public val Fragment.starry_item_company_rl
    get() = (this as AndroidExtensionsBase).starry_item_company_rl

/**
 * Despite the icon name, this id is looked up as a TextView, so the layout element must be a
 * TextView or a subclass.
 */
private inline val AndroidExtensionsBase.starry_item_company_icon
    get() = findViewByIdCached<TextView>(this, R.id.starry_item_company_icon)

public val Activity.starry_item_company_icon
    get() = (this as AndroidExtensionsBase).starry_item_company_icon

public val Fragment.starry_item_company_icon
    get() = (this as AndroidExtensionsBase).starry_item_company_icon

private inline val AndroidExtensionsBase.starry_item_company_title
    get() = findViewByIdCached<TextView>(this, R.id.starry_item_company_title)

public val Activity.starry_item_company_title
    get() = (this as AndroidExtensionsBase).starry_item_company_title

public val Fragment.starry_item_company_title
    get() = (this as AndroidExtensionsBase).starry_item_company_title

/**
 * The join and button containers are LinearLayouts; the buttons inside them have their own ids and
 * are fetched by separate lookups, not through these containers.
 */
private inline val AndroidExtensionsBase.starry_item_company_join_ll
    get() = findViewByIdCached<LinearLayout>(this, R.id.starry_item_company_join_ll)

public val Activity.starry_item_company_join_ll
    get() = (this as AndroidExtensionsBase).starry_item_company_join_ll

public val Fragment.starry_item_company_join_ll
    get() = (this as AndroidExtensionsBase).starry_item_company_join_ll

private inline val AndroidExtensionsBase.starry_item_company_btn_ll
    get() = findViewByIdCached<LinearLayout>(this, R.id.starry_item_company_btn_ll)

public val Activity.starry_item_company_btn_ll
    get() = (this as AndroidExtensionsBase).starry_item_company_btn_ll

public val Fragment.starry_item_company_btn_ll
    get() = (this as AndroidExtensionsBase).starry_item_company_btn_ll

/**
 * Both action buttons are typed as TextView, so callers reach them only through the TextView API.
 */
private inline val AndroidExtensionsBase.starry_item_company_reject_btn
    get() = findViewByIdCached<TextView>(this, R.id.starry_item_company_reject_btn)

public val Activity.starry_item_company_reject_btn
    get() = (this as AndroidExtensionsBase).starry_item_company_reject_btn

public val Fragment.starry_item_company_reject_btn
    get() = (this as AndroidExtensionsBase).starry_item_company_reject_btn

private inline val AndroidExtensionsBase.starry_item_company_join_btn
    get() = findViewByIdCached<TextView>(this, R.id.starry_item_company_join_btn)

public val Activity.starry_item_company_join_btn
    get() = (this as AndroidExtensionsBase).starry_item_company_join_btn

public val Fragment.starry_item_company_join_btn
    get() = (this as AndroidExtensionsBase).starry_item_company_join_btn

private inline val AndroidExtensionsBase.starry_item_company_expried_tv
    get() = findViewByIdCached<TextView>(this, R.id.starry_item_company_expried_tv)

public val Activity.starry_item_company_expried_tv
    get() = (this as AndroidExtensionsBase).starry_item_company_expried_tv

public val Fragment.starry_item_company_expried_tv
    get() = (this as AndroidExtensionsBase).starry_item_company_expried_tv

private inline val AndroidExtensionsBase.starry_item_company_arrow
    get() = findViewByIdCached<ImageView>(this, R.id.starry_item_company_arrow)

public val Activity.starry_item_company_arrow
    get() = (this as AndroidExtensionsBase).starry_item_company_arrow

public val Fragment.starry_item_company_arrow
    get() = (this as AndroidExtensionsBase).starry_item_company_arrow

/**
 * Typed as plain View, so callers get only View members such as visibility, and no narrower class
 * is assumed for this element.
 */
private inline val AndroidExtensionsBase.company_list_line
    get() = findViewByIdCached<View>(this, R.id.company_list_line)

public val Activity.company_list_line
    get() = (this as AndroidExtensionsBase).company_list_line

public val Fragment.company_list_line
    get() = (this as AndroidExtensionsBase).company_list_line
