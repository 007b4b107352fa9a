/*
 * Exposes the no-data layout's container, image and text as properties on Activity and Fragment.
 * Each one casts the receiver to AndroidExtensionsBase and calls findViewByIdCached with the
 * view's R.id constant. Reading any of them from an Activity or Fragment that does not implement
 * AndroidExtensionsBase throws ClassCastException.
 */
package kotlinx.android.synthetic.main.starry_layout_no_data

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The container is cast to the androidx ConstraintLayout, so the layout must use that class, or a
 * subclass, for this id.
 */
private val AndroidExtensionsBase.starry_no_data_cl: ConstraintLayout
  get() {
    return findViewByIdCached(this, R.id.starry_no_data_cl) as ConstraintLayout
  }

/**
 * @see [AndroidExtensionsBase.starry_no_data_cl]
 */
public val Activity.starry_no_data_cl: ConstraintLayout
  get() = (this as AndroidExtensionsBase).starry_no_data_cl

/**
 * @see [AndroidExtensionsBase.starry_no_data_cl]
 */
public val Fragment.starry_no_data_cl: ConstraintLayout
  get() = (this as AndroidExtensionsBase).starry_no_data_cl

private val AndroidExtensionsBase.nodata_iv: ImageView
  get() {
    return findViewByIdCached(this, R.id.nodata_iv) as ImageView
  }

/**
 * @see [AndroidExtensionsBase.nodata_iv]
 */
public val Activity.nodata_iv: ImageView
  get() = (this as AndroidExtensionsBase).nodata_iv

/**
 * @see [AndroidExtensionsBase.nodata_iv]
 */
public val Fragment.nodata_iv: ImageView
  get() = (this as AndroidExtensionsBase).nodata_iv

/**
 * Like the two getters above, the cast is to a non-null type. If the id is absent from the view
 * tree, reading this property throws instead of returning null.
 */
private val AndroidExtensionsBase.nodata_tv: TextView
  get() {
    return findViewByIdCached(this, R.id.nodata_tv) as TextView
  }

/**
 * @see [AndroidExtensionsBase.nodata_tv]
 */
public val Activity.nodata_tv: TextView
  get() = (this as AndroidExtensionsBase).nodata_tv

/**
 * @see [AndroidExtensionsBase.nodata_tv]
 */
public val Fragment.nodata_tv: TextView
  get() = (this as AndroidExtensionsBase).nodata_tv
