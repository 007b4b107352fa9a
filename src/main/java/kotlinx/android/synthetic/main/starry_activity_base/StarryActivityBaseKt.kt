/*
 * Exposes the base layout's top bar on Activity and Fragment as a plain View, reached by casting
 * the receiver to AndroidExtensionsBase and calling findViewByIdCached; a receiver that does not
 * implement AndroidExtensionsBase throws ClassCastException.
 */
package kotlinx.android.synthetic.main.starry_activity_base

import android.app.Activity
import android.view.View

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.`starry_layout_top_bar_rl`: View
  get() = this.findViewByIdCached(this, R.id.`starry_layout_top_bar_rl`)

val Activity.`starry_layout_top_bar_rl`: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`starry_layout_top_bar_rl`)
  }

val Fragment.`starry_layout_top_bar_rl`: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.`starry_layout_top_bar_rl`)
  }
