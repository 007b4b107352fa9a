package kotlinx.android.synthetic.main.item_wifi

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Allows to get the view using its `id`,
 * present in layout `item_wifi`.
 */
private val AndroidExtensionsBase.wifi_ssid_tv: MediumBoldTextView
  /**
   * The private base forms are not called by the public ones, which do the cast and call
   * findViewByIdCached themselves.
   */
  inline
  get() = findViewByIdCached(this, R.id.wifi_ssid_tv)

/**
 * Allows to get the view using its `id`,
 * present in layout `item_wifi`.
 */
public val Activity.wifi_ssid_tv: MediumBoldTextView
  inline
  get() {
    // Reading this from an Activity that is not an AndroidExtensionsBase throws ClassCastException
    // here, before any view lookup.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.wifi_ssid_tv)
  }

/**
 * Allows to get the view using its `id`,
 * present in layout `item_wifi`.
 */
public val Fragment.wifi_ssid_tv: MediumBoldTextView
  inline
  get() {
    // The Fragment form has the same precondition: the Fragment must itself implement
    // AndroidExtensionsBase, or this cast throws.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.wifi_ssid_tv)
  }

/**
 * Allows to get the view using its `id`,
 * present in layout `item_wifi`.
 */
private val AndroidExtensionsBase.et_wifi_img: ImageView
  inline
  get() = findViewByIdCached(this, R.id.et_wifi_img)

/**
 * Allows to get the view using its `id`,
 * present in layout `item_wifi`.
 */
public val Activity.et_wifi_img: ImageView
  inline
  get() {
    // et_wifi_img and et_wifi_lock_img are separate ids. Each read repeats the cast and the
    // lookup, so hold the result when it is reused.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.et_wifi_img)
  }

/**
 * Allows to get the view using its `id`,
 * present in layout `item_wifi`.
 */
public val Fragment.et_wifi_img: ImageView
  inline
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.et_wifi_img)
  }

/**
 * Allows to get the view using its `id`,
 * present in layout `item_wifi`.
 */
private val AndroidExtensionsBase.et_wifi_lock_img: ImageView
  inline
  get() = findViewByIdCached(this, R.id.et_wifi_lock_img)

/**
 * Allows to get the view using its `id`,
 * present in layout `item_wifi`.
 */
public val Activity.et_wifi_lock_img: ImageView
  inline
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.et_wifi_lock_img)
  }

/**
 * Allows to get the view using its `id`,
 * present in layout `item_wifi`.
 */
public val Fragment.et_wifi_lock_img: ImageView
  inline
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.et_wifi_lock_img)
  }
