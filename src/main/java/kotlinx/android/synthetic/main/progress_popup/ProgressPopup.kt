/*
 * Exposes the progress popup's title and RoundedRectProgressBar on both Activity and Fragment.
 * Each public getter casts its receiver to AndroidExtensionsBase. It then delegates to a private
 * inline getter, which passes the receiver and the id to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.progress_popup

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.ui.component.progressbar.RoundedRectProgressBar
import com.kanyun.kace.AndroidExtensionsBase
import com.lihang.R

/**
 * title resolves through com.lihang.R, while progress below names com.meldenix.cloud.R explicitly.
 */
private inline val AndroidExtensionsBase.title: TextView
  get() = findViewByIdCached(this, R.id.title)

/**
 * The as cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase.
 */
public val Activity.title: TextView
  get() = (this as AndroidExtensionsBase).title

public val Fragment.title: TextView
  get() = (this as AndroidExtensionsBase).title

private inline val AndroidExtensionsBase.progress: RoundedRectProgressBar
  get() = findViewByIdCached(this, com.meldenix.cloud.R.id.progress)

public val Activity.progress: RoundedRectProgressBar
  get() = (this as AndroidExtensionsBase).progress

public val Fragment.progress: RoundedRectProgressBar
  get() = (this as AndroidExtensionsBase).progress
