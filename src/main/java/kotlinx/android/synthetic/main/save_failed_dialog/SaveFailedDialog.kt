/*
 * Exposes the save-failed dialog's image and two text views on Activity and Fragment. Each public
 * getter casts its receiver to AndroidExtensionsBase and reads the matching private inline getter.
 * That getter looks the view up through findViewByIdCached using a com.meldenix.cloud.R id.
 */
package kotlinx.android.synthetic.main.save_failed_dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.img: ImageView
  get() = findViewByIdCached(this, R.id.img)

public val Activity.img: ImageView
  get() = (this as AndroidExtensionsBase).img

/**
 * The Fragment and Activity getters differ only in their receiver, and both share one lookup. The
 * cast throws ClassCastException when the host is not an AndroidExtensionsBase.
 */
public val Fragment.img: ImageView
  get() = (this as AndroidExtensionsBase).img

/**
 * Unlike tv2, tv1 is typed as MediumBoldTextView, so callers get that class without casting.
 */
private inline val AndroidExtensionsBase.tv1: MediumBoldTextView
  get() = findViewByIdCached(this, R.id.tv1)

public val Activity.tv1: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).tv1

public val Fragment.tv1: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).tv1

private inline val AndroidExtensionsBase.tv2: TextView
  get() = findViewByIdCached(this, R.id.tv2)

public val Activity.tv2: TextView
  get() = (this as AndroidExtensionsBase).tv2

public val Fragment.tv2: TextView
  get() = (this as AndroidExtensionsBase).tv2
