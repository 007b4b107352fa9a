/*
 * Finds the top bar as a plain View within this view's own subtree.
 */
package kotlinx.android.synthetic.main.starry_activity_base.view

import android.view.View

import com.meldenix.cloud.R

val View.`starry_layout_top_bar_rl`: View
  get() = findViewById(R.id.`starry_layout_top_bar_rl`)
