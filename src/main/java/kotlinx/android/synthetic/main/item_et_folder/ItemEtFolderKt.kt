package kotlinx.android.synthetic.main.item_et_folder

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Cached reference to the `R.id.check` view.
 */
private inline val com.kanyun.kace.AndroidExtensionsBase.check: android.widget.CheckBox get() = findViewByIdCached<android.widget.CheckBox>(this, com.meldenix.cloud.R.id.check)

/**
 * Cached reference to the `R.id.check` view.
 */
val Activity.check: android.widget.CheckBox get() = (this as com.kanyun.kace.AndroidExtensionsBase).check

/**
 * Cached reference to the `R.id.check` view.
 */
val Fragment.check: android.widget.CheckBox get() = (this as com.kanyun.kace.AndroidExtensionsBase).check

/**
 * Cached reference to the `R.id.item_name_tv` view.
 */
private inline val com.kanyun.kace.AndroidExtensionsBase.item_name_tv: android.widget.TextView get() = findViewByIdCached<android.widget.TextView>(this, com.meldenix.cloud.R.id.item_name_tv)

/**
 * Cached reference to the `R.id.item_name_tv` view.
 */
val Activity.item_name_tv: android.widget.TextView get() = (this as com.kanyun.kace.AndroidExtensionsBase).item_name_tv

/**
 * Cached reference to the `R.id.item_name_tv` view.
 */
val Fragment.item_name_tv: android.widget.TextView get() = (this as com.kanyun.kace.AndroidExtensionsBase).item_name_tv

/**
 * Cached reference to the `R.id.item_size_tv` view.
 */
private inline val com.kanyun.kace.AndroidExtensionsBase.item_size_tv: android.widget.TextView get() = findViewByIdCached<android.widget.TextView>(this, com.meldenix.cloud.R.id.item_size_tv)

/**
 * Cached reference to the `R.id.item_size_tv` view.
 */
val Activity.item_size_tv: android.widget.TextView get() = (this as com.kanyun.kace.AndroidExtensionsBase).item_size_tv

/**
 * Cached reference to the `R.id.item_size_tv` view.
 */
val Fragment.item_size_tv: android.widget.TextView get() = (this as com.kanyun.kace.AndroidExtensionsBase).item_size_tv
