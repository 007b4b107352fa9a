/*
 * Exposes eight views of the activity_et_move layout as typed properties on Activity and Fragment:
 * four MediumBoldTextViews, two ImageViews, one RecyclerView and one ConstraintLayout Group. For
 * each id, a private inline getter on AndroidExtensionsBase calls findViewByIdCached with the
 * receiver and the id. The public Activity and Fragment getters cast their receiver to
 * AndroidExtensionsBase and delegate to that getter, so every read of these properties goes
 * through that lookup call.
 */
package kotlinx.android.synthetic.main.activity_et_move

import android.app.Activity
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This getter is inlined into both public getters below. As a result, each Activity or Fragment
 * read calls findViewByIdCached directly with its own receiver and this id.
 */
private inline val AndroidExtensionsBase.et_move_prompt_tv: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_move_prompt_tv)

/**
 * If the Activity does not implement AndroidExtensionsBase, this cast throws ClassCastException
 * each time the property is read.
 */
public val Activity.et_move_prompt_tv: MediumBoldTextView
  get() =
      (this as AndroidExtensionsBase).et_move_prompt_tv

/**
 * A Fragment receiver has the same requirement as the Activity receiver: it must implement
 * AndroidExtensionsBase, or the cast throws.
 */
public val Fragment.et_move_prompt_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).et_move_prompt_tv

private inline val AndroidExtensionsBase.et_move_back_btn: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.et_move_back_btn)

public val Activity.et_move_back_btn: ImageView
  get() =
      (this as AndroidExtensionsBase).et_move_back_btn

public val Fragment.et_move_back_btn: ImageView
  get() = (this as AndroidExtensionsBase).et_move_back_btn

private inline val AndroidExtensionsBase.et_move_title_tv: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_move_title_tv)

public val Activity.et_move_title_tv: MediumBoldTextView
  get() =
      (this as AndroidExtensionsBase).et_move_title_tv

public val Fragment.et_move_title_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).et_move_title_tv

/**
 * Despite the btn suffix, this view is typed as MediumBoldTextView, so callers receive that type
 * rather than a button type.
 */
private inline val AndroidExtensionsBase.et_move_create_btn: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_move_create_btn)

public val Activity.et_move_create_btn: MediumBoldTextView
  get() =
      (this as AndroidExtensionsBase).et_move_create_btn

public val Fragment.et_move_create_btn: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).et_move_create_btn

/**
 * The id keeps the mixed-case spelling recyclerView, and R.id.et_move_recyclerView must match it
 * exactly.
 */
private inline val AndroidExtensionsBase.et_move_recyclerView: RecyclerView
  get() = findViewByIdCached<RecyclerView>(this, R.id.et_move_recyclerView)

public val Activity.et_move_recyclerView: RecyclerView
  get() =
      (this as AndroidExtensionsBase).et_move_recyclerView

public val Fragment.et_move_recyclerView: RecyclerView
  get() = (this as AndroidExtensionsBase).et_move_recyclerView

private inline val AndroidExtensionsBase.et_move_empty_img: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.et_move_empty_img)

public val Activity.et_move_empty_img: ImageView
  get() =
      (this as AndroidExtensionsBase).et_move_empty_img

public val Fragment.et_move_empty_img: ImageView
  get() = (this as AndroidExtensionsBase).et_move_empty_img

private inline val AndroidExtensionsBase.et_move_empty_tv: MediumBoldTextView
  get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_move_empty_tv)

public val Activity.et_move_empty_tv: MediumBoldTextView
  get() =
      (this as AndroidExtensionsBase).et_move_empty_tv

public val Fragment.et_move_empty_tv: MediumBoldTextView
  get() = (this as AndroidExtensionsBase).et_move_empty_tv

/**
 * A ConstraintLayout Group applies its visibility to the views it references, so changing this one
 * property shows or hides several views together. Unlike the other ids here, this id has no
 * et_move prefix.
 */
private inline val AndroidExtensionsBase.et_empty_group: Group
  get() = findViewByIdCached<Group>(this, R.id.et_empty_group)

public val Activity.et_empty_group: Group
  get() =
      (this as AndroidExtensionsBase).et_empty_group

/**
 * The Fragment variant uses the same cast and delegation as the Activity getter above.
 */
public val Fragment.et_empty_group: Group
  get() = (this as AndroidExtensionsBase).et_empty_group
