/*
 * Gives Activity and Fragment the same recycler_view property, and both cast to
 * AndroidExtensionsBase to reach the private cached lookup.
 */
package kotlinx.android.synthetic.main.activity_sitting_sensitivity

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

// Views are looked up through the owner's cache rather than directly.
private inline val AndroidExtensionsBase.recycler_view: RecyclerView
  get() = findViewByIdCached<RecyclerView>(this, R.id.recycler_view)

public val Activity.recycler_view: RecyclerView
  get() = (this as AndroidExtensionsBase).recycler_view

/**
 * As with the Activity version, a Fragment that is not an AndroidExtensionsBase makes this cast
 * throw.
 */
public val Fragment.recycler_view: RecyclerView
  get() = (this as AndroidExtensionsBase).recycler_view
