package kotlinx.android.synthetic.main.item_et_pick_date

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Cached reference to the `R.id.et_date_img` view.
 */
private inline val com.kanyun.kace.AndroidExtensionsBase.et_date_img: android.widget.ImageView get() = findViewByIdCached<android.widget.ImageView>(this, com.meldenix.cloud.R.id.et_date_img)

/**
 * Cached reference to the `R.id.et_date_img` view.
 */
val Activity.et_date_img: android.widget.ImageView get() = (this as com.kanyun.kace.AndroidExtensionsBase).et_date_img

/**
 * Cached reference to the `R.id.et_date_img` view.
 */
val Fragment.et_date_img: android.widget.ImageView get() = (this as com.kanyun.kace.AndroidExtensionsBase).et_date_img

/**
 * Cached reference to the `R.id.et_date_tv` view.
 */
private inline val com.kanyun.kace.AndroidExtensionsBase.et_date_tv: android.widget.TextView get() = findViewByIdCached<android.widget.TextView>(this, com.meldenix.cloud.R.id.et_date_tv)

/**
 * Cached reference to the `R.id.et_date_tv` view.
 */
val Activity.et_date_tv: android.widget.TextView get() = (this as com.kanyun.kace.AndroidExtensionsBase).et_date_tv

/**
 * Cached reference to the `R.id.et_date_tv` view.
 */
val Fragment.et_date_tv: android.widget.TextView get() = (this as com.kanyun.kace.AndroidExtensionsBase).et_date_tv
