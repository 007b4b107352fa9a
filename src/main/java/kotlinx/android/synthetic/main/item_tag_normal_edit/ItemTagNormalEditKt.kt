package kotlinx.android.synthetic.main.item_tag_normal_edit

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Allows to get the view using its `id`,
 * present in layout `item_tag_normal_edit`.
 */
private val AndroidExtensionsBase.tag_inner_item: RelativeLayout
  /**
   * This accessor is private, so it can only be read from this file. The Activity and Fragment
   * forms below do not call it; each does its own lookup.
   */
  inline
  get() = findViewByIdCached(this, R.id.tag_inner_item)

/**
 * Allows to get the view using its `id`,
 * present in layout `item_tag_normal_edit`.
 */
public val Activity.tag_inner_item: RelativeLayout
  inline
  get() {
    // The cast throws ClassCastException when this Activity does not implement
    // AndroidExtensionsBase, so only such activities may read this property.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tag_inner_item)
  }

/**
 * Allows to get the view using its `id`,
 * present in layout `item_tag_normal_edit`.
 */
public val Fragment.tag_inner_item: RelativeLayout
  inline
  get() {
    // The same cast applies to fragments. A Fragment that is not an AndroidExtensionsBase fails
    // here before any lookup runs.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tag_inner_item)
  }

/**
 * Allows to get the view using its `id`,
 * present in layout `item_tag_normal_edit`.
 */
private val AndroidExtensionsBase.tag_item_name: TextView
  inline
  get() = findViewByIdCached(this, R.id.tag_item_name)

/**
 * Allows to get the view using its `id`,
 * present in layout `item_tag_normal_edit`.
 */
public val Activity.tag_item_name: TextView
  inline
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tag_item_name)
  }

/**
 * Allows to get the view using its `id`,
 * present in layout `item_tag_normal_edit`.
 */
public val Fragment.tag_item_name: TextView
  inline
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tag_item_name)
  }

/**
 * Allows to get the view using its `id`,
 * present in layout `item_tag_normal_edit`.
 */
private val AndroidExtensionsBase.tag_delete_btn: ImageView
  inline
  get() = findViewByIdCached(this, R.id.tag_delete_btn)

/**
 * Allows to get the view using its `id`,
 * present in layout `item_tag_normal_edit`.
 */
public val Activity.tag_delete_btn: ImageView
  inline
  get() {
    // The inline getter keeps no field of its own, so each read repeats the cast and the lookup.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tag_delete_btn)
  }

/**
 * Allows to get the view using its `id`,
 * present in layout `item_tag_normal_edit`.
 */
public val Fragment.tag_delete_btn: ImageView
  inline
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tag_delete_btn)
  }
