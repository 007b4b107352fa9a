package kotlinx.android.synthetic.main.item_wrong_question

import android.app.Activity
import android.widget.CheckBox
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.facebook.drawee.view.SimpleDraweeView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Allows to get the view using its `id`,
 * present in layout `item_wrong_question`.
 */
private val AndroidExtensionsBase.wrong_question_item: RelativeLayout
  /**
   * The private base forms are never called by the public forms below, which repeat the cast and
   * the findViewByIdCached call themselves.
   */
  inline
  get() = findViewByIdCached(this, R.id.wrong_question_item)

/**
 * Allows to get the view using its `id`,
 * present in layout `item_wrong_question`.
 */
public val Activity.wrong_question_item: RelativeLayout
  inline
  get() {
    // Reading this from an Activity that does not implement AndroidExtensionsBase throws
    // ClassCastException here.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.wrong_question_item)
  }

/**
 * Allows to get the view using its `id`,
 * present in layout `item_wrong_question`.
 */
public val Fragment.wrong_question_item: RelativeLayout
  inline
  get() {
    // Fragments carry the same requirement. The cast runs on every read because the inline getter
    // stores nothing.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.wrong_question_item)
  }

/**
 * Allows to get the view using its `id`,
 * present in layout `item_wrong_question`.
 */
private val AndroidExtensionsBase.check: CheckBox
  inline
  get() = findViewByIdCached(this, R.id.check)

/**
 * Allows to get the view using its `id`,
 * present in layout `item_wrong_question`.
 */
public val Activity.check: CheckBox
  inline
  get() {
    // check is an id in this layout, so these accessors expose a CheckBox property named check on
    // every Activity and Fragment in files importing this package.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.check)
  }

/**
 * Allows to get the view using its `id`,
 * present in layout `item_wrong_question`.
 */
public val Fragment.check: CheckBox
  inline
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.check)
  }

/**
 * Allows to get the view using its `id`,
 * present in layout `item_wrong_question`.
 */
private val AndroidExtensionsBase.img_rl: RelativeLayout
  inline
  get() = findViewByIdCached(this, R.id.img_rl)

/**
 * Allows to get the view using its `id`,
 * present in layout `item_wrong_question`.
 */
public val Activity.img_rl: RelativeLayout
  inline
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.img_rl)
  }

/**
 * Allows to get the view using its `id`,
 * present in layout `item_wrong_question`.
 */
public val Fragment.img_rl: RelativeLayout
  inline
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.img_rl)
  }

/**
 * Allows to get the view using its `id`,
 * present in layout `item_wrong_question`.
 */
private val AndroidExtensionsBase.wrong_question_img: SimpleDraweeView
  inline
  get() = findViewByIdCached(this, R.id.wrong_question_img)

/**
 * Allows to get the view using its `id`,
 * present in layout `item_wrong_question`.
 */
public val Activity.wrong_question_img: SimpleDraweeView
  inline
  get() {
    // The declared type is the Fresco SimpleDraweeView, so the layout must give wrong_question_img
    // that class.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.wrong_question_img)
  }

/**
 * Allows to get the view using its `id`,
 * present in layout `item_wrong_question`.
 */
public val Fragment.wrong_question_img: SimpleDraweeView
  inline
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.wrong_question_img)
  }
