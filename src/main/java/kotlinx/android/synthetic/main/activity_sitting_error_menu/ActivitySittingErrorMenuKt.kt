/*
 * Provides the menu_feedback and menu_standarpic TextViews as properties of Activity and Fragment
 * receivers, each resolved through a private AndroidExtensionsBase accessor that calls
 * findViewByIdCached, so both receiver kinds go through the same lookup.
 */
package kotlinx.android.synthetic.main.activity_sitting_error_menu

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.menu_feedback: TextView
  get() = findViewByIdCached(this, R.id.menu_feedback)

public val Activity.menu_feedback: TextView
  get() = (this as AndroidExtensionsBase).menu_feedback

/**
 * Casts the Fragment itself rather than its activity, so reading this from a Fragment that does
 * not implement AndroidExtensionsBase throws ClassCastException.
 */
public val Fragment.menu_feedback: TextView
  get() = (this as AndroidExtensionsBase).menu_feedback

private val AndroidExtensionsBase.menu_standarpic: TextView
  get() = findViewByIdCached(this, R.id.menu_standarpic)

public val Activity.menu_standarpic: TextView
  get() = (this as AndroidExtensionsBase).menu_standarpic

public val Fragment.menu_standarpic: TextView
  get() = (this as AndroidExtensionsBase).menu_standarpic
