/*
 * Lets an Activity or a Fragment reach two views by id. Each public getter casts the receiver to
 * AndroidExtensionsBase and calls its findViewByIdCached with the receiver and the id.
 */
package kotlinx.android.synthetic.main.starry_meeting_displaymain_container

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The private form needs no cast because its receiver already is an AndroidExtensionsBase.
 */
private val AndroidExtensionsBase.displayItemBig: View
  get() = findViewByIdCached(this, R.id.displayItemBig)

/**
 * The as cast is checked only at run time, so an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException on the first read.
 */
public val Activity.displayItemBig: View
  get() = (this as AndroidExtensionsBase).findViewByIdCached<View>(this, R.id.displayItemBig)

public val Fragment.displayItemBig: View
  get() = (this as AndroidExtensionsBase).findViewByIdCached<View>(this, R.id.displayItemBig)

private val AndroidExtensionsBase.displayItemSmall: View
  get() = findViewByIdCached(this, R.id.displayItemSmall)

public val Activity.displayItemSmall: View
  get() = (this as AndroidExtensionsBase).findViewByIdCached<View>(this, R.id.displayItemSmall)

public val Fragment.displayItemSmall: View
  get() = (this as AndroidExtensionsBase).findViewByIdCached<View>(this, R.id.displayItemSmall)
