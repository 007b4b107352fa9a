/*
 * Exposes the avatar image, name text and checkbox of item_et_delete as properties on Activity and
 * Fragment. Each getter casts its receiver to AndroidExtensionsBase, passes that same object and
 * the id to findViewByIdCached, then casts the view to the declared type. A receiver that does not
 * implement AndroidExtensionsBase makes the first cast throw ClassCastException.
 */
package kotlinx.android.synthetic.main.item_et_delete

import android.app.Activity
import android.widget.CheckBox
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.facebook.drawee.view.SimpleDraweeView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * File-private form for a receiver already typed as AndroidExtensionsBase, which passes itself as
 * both owner and lookup source.
 */
private val AndroidExtensionsBase.et_user_head_img: SimpleDraweeView get() =
        this.findViewByIdCached(this, R.id.et_user_head_img) as SimpleDraweeView

val Activity.et_user_head_img: SimpleDraweeView get() =
        (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.et_user_head_img) as SimpleDraweeView }

val Fragment.et_user_head_img: SimpleDraweeView get() =
        (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.et_user_head_img) as SimpleDraweeView }

private val AndroidExtensionsBase.et_user_head_name: TextView get() =
        this.findViewByIdCached(this, R.id.et_user_head_name) as TextView

val Activity.et_user_head_name: TextView get() =
        (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.et_user_head_name) as TextView }

val Fragment.et_user_head_name: TextView get() =
        (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.et_user_head_name) as TextView }

/**
 * If the lookup gives null or a view that is not a CheckBox, the as cast throws instead of
 * returning null.
 */
private val AndroidExtensionsBase.check: CheckBox get() =
        this.findViewByIdCached(this, R.id.check) as CheckBox

val Activity.check: CheckBox get() =
        (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.check) as CheckBox }

val Fragment.check: CheckBox get() =
        (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.check) as CheckBox }
