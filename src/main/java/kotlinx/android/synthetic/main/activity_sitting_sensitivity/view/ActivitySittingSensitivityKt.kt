/*
 * Resolves recycler_view under any View with an uncached findViewById on each read.
 */
package kotlinx.android.synthetic.main.activity_sitting_sensitivity.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R

public val View.recycler_view: RecyclerView
  get() = findViewById(R.id.recycler_view)
