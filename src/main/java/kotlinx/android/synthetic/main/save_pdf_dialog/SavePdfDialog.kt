/*
 * Exposes the save-PDF dialog's image and title on Activity and Fragment. It uses the same pattern
 * as the progress popup: the receiver is cast to AndroidExtensionsBase, and a private inline
 * getter then calls findViewByIdCached.
 */
package kotlinx.android.synthetic.main.save_pdf_dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.img: ImageView
  get() = findViewByIdCached(this, R.id.img)

public val Activity.img: ImageView
  get() = (this as AndroidExtensionsBase).img

public val Fragment.img: ImageView
  get() = (this as AndroidExtensionsBase).img

/**
 * title takes its id from com.lihang.R, while img uses com.meldenix.cloud.R.
 */
private inline val AndroidExtensionsBase.title: TextView
  get() = findViewByIdCached(this, com.lihang.R.id.title)

public val Activity.title: TextView
  get() = (this as AndroidExtensionsBase).title

public val Fragment.title: TextView
  get() = (this as AndroidExtensionsBase).title
