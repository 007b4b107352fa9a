package kotlinx.android.synthetic.main.item_et_pick_date_title

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Cached reference to the `R.id.et_date_title` view.
 */
private inline val com.kanyun.kace.AndroidExtensionsBase.et_date_title: android.widget.TextView get() = findViewByIdCached<android.widget.TextView>(this, com.meldenix.cloud.R.id.et_date_title)

/**
 * Cached reference to the `R.id.et_date_title` view.
 */
val Activity.et_date_title: android.widget.TextView get() = (this as com.kanyun.kace.AndroidExtensionsBase).et_date_title

/**
 * Cached reference to the `R.id.et_date_title` view.
 */
val Fragment.et_date_title: android.widget.TextView get() = (this as com.kanyun.kace.AndroidExtensionsBase).et_date_title
