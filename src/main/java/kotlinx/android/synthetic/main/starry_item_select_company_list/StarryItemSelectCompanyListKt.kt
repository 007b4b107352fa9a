/*
 * Exposes the views of the select-company-list item layout as properties on Activity and Fragment.
 * Each view has one private getter on AndroidExtensionsBase that passes the receiver and the
 * view's R.id constant to findViewByIdCached, then casts the result to the declared widget type.
 * The public Activity and Fragment getters only cast their receiver to AndroidExtensionsBase and
 * read that private getter. They work only for an Activity or Fragment that also implements
 * AndroidExtensionsBase, and throw ClassCastException for any other receiver.
 */
package kotlinx.android.synthetic.main.starry_item_select_company_list

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Callers reach this only through the Activity and Fragment properties that follow, so this is the
 * one place where the lookup and cast for this id happen.
 */
private val AndroidExtensionsBase.starry_item_company_rl: RelativeLayout
  get() {
    // The hard cast throws if the lookup returns null, for example when the id is not in the
    // current view tree. It also throws if the view is not a RelativeLayout.
    return findViewByIdCached(this, R.id.starry_item_company_rl) as RelativeLayout
  }

/**
 * @see [AndroidExtensionsBase.starry_item_company_rl]
 */
public val Activity.starry_item_company_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).starry_item_company_rl

/**
 * @see [AndroidExtensionsBase.starry_item_company_rl]
 */
public val Fragment.starry_item_company_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).starry_item_company_rl

/**
 * The icon is typed as a TextView, not an ImageView, so the layout must declare a TextView-based
 * widget under this id or the cast fails.
 */
private val AndroidExtensionsBase.starry_item_company_icon: TextView
  get() {
    return findViewByIdCached(this, R.id.starry_item_company_icon) as TextView
  }

/**
 * @see [AndroidExtensionsBase.starry_item_company_icon]
 */
public val Activity.starry_item_company_icon: TextView
  get() = (this as AndroidExtensionsBase).starry_item_company_icon

/**
 * @see [AndroidExtensionsBase.starry_item_company_icon]
 */
public val Fragment.starry_item_company_icon: TextView
  get() = (this as AndroidExtensionsBase).starry_item_company_icon

private val AndroidExtensionsBase.starry_item_company_title: TextView
  get() {
    return findViewByIdCached(this, R.id.starry_item_company_title) as TextView
  }

/**
 * @see [AndroidExtensionsBase.starry_item_company_title]
 */
public val Activity.starry_item_company_title: TextView
  get() = (this as AndroidExtensionsBase).starry_item_company_title

/**
 * @see [AndroidExtensionsBase.starry_item_company_title]
 */
public val Fragment.starry_item_company_title: TextView
  get() = (this as AndroidExtensionsBase).starry_item_company_title

/**
 * The layout must declare a LinearLayout, or a subclass of it, under this id for the cast below to
 * succeed.
 */
private val AndroidExtensionsBase.starry_item_company_join_ll: LinearLayout
  get() {
    return findViewByIdCached(this, R.id.starry_item_company_join_ll) as LinearLayout
  }

/**
 * @see [AndroidExtensionsBase.starry_item_company_join_ll]
 */
public val Activity.starry_item_company_join_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).starry_item_company_join_ll

/**
 * @see [AndroidExtensionsBase.starry_item_company_join_ll]
 */
public val Fragment.starry_item_company_join_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).starry_item_company_join_ll

private val AndroidExtensionsBase.starry_item_company_expried_tv: TextView
  get() {
    return findViewByIdCached(this, R.id.starry_item_company_expried_tv) as TextView
  }

/**
 * @see [AndroidExtensionsBase.starry_item_company_expried_tv]
 */
public val Activity.starry_item_company_expried_tv: TextView
  get() = (this as AndroidExtensionsBase).starry_item_company_expried_tv

/**
 * @see [AndroidExtensionsBase.starry_item_company_expried_tv]
 */
public val Fragment.starry_item_company_expried_tv: TextView
  get() = (this as AndroidExtensionsBase).starry_item_company_expried_tv

/**
 * The arrow follows the same pattern as the properties above, with the result cast to ImageView.
 */
private val AndroidExtensionsBase.starry_item_company_arrow: ImageView
  get() {
    return findViewByIdCached(this, R.id.starry_item_company_arrow) as ImageView
  }

/**
 * @see [AndroidExtensionsBase.starry_item_company_arrow]
 */
public val Activity.starry_item_company_arrow: ImageView
  get() = (this as AndroidExtensionsBase).starry_item_company_arrow

/**
 * @see [AndroidExtensionsBase.starry_item_company_arrow]
 */
public val Fragment.starry_item_company_arrow: ImageView
  get() = (this as AndroidExtensionsBase).starry_item_company_arrow
