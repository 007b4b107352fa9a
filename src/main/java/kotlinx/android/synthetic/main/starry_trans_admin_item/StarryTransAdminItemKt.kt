/*
 * Gives Activity and Fragment receivers typed access to the views of a list item by id. Each
 * public property casts its receiver to AndroidExtensionsBase and reads a private inline twin,
 * which passes that receiver and the id to findViewByIdCached. Any receiver that does not
 * implement AndroidExtensionsBase fails the cast with ClassCastException.
 */
package kotlinx.android.synthetic.main.starry_trans_admin_item

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This is the shared lookup behind both public variants. Because it is inline, its body is
 * expanded into each caller.
 */
private inline val AndroidExtensionsBase.starry_message_change_cl: ConstraintLayout
  get() = findViewByIdCached<ConstraintLayout>(this, R.id.starry_message_change_cl)

public val Activity.starry_message_change_cl: ConstraintLayout
  get() = (this as AndroidExtensionsBase).starry_message_change_cl

public val Fragment.starry_message_change_cl: ConstraintLayout
  get() = (this as AndroidExtensionsBase).starry_message_change_cl

private inline val AndroidExtensionsBase.title_tv: TextView
  get() = findViewByIdCached<TextView>(this, R.id.title_tv)

public val Activity.title_tv: TextView
  get() = (this as AndroidExtensionsBase).title_tv

public val Fragment.title_tv: TextView
  get() = (this as AndroidExtensionsBase).title_tv

private inline val AndroidExtensionsBase.select_iv: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.select_iv)

public val Activity.select_iv: ImageView
  get() = (this as AndroidExtensionsBase).select_iv

public val Fragment.select_iv: ImageView
  get() = (this as AndroidExtensionsBase).select_iv
