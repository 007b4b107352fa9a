/*
 * Exposes the member item's image view and name view as Activity and Fragment properties, each
 * resolved through findViewByIdCached after casting the receiver to AndroidExtensionsBase, with
 * private getters on AndroidExtensionsBase that skip the cast.
 */
package kotlinx.android.synthetic.main.item_aura_mate_member

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.facebook.drawee.view.SimpleDraweeView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.et_user_head_img: SimpleDraweeView
  inline
    get() = findViewByIdCached<SimpleDraweeView>(this, R.id.et_user_head_img)

public val Activity.et_user_head_img: SimpleDraweeView
  inline
    get() = (this as AndroidExtensionsBase).findViewByIdCached<SimpleDraweeView>(this, R.id.et_user_head_img)

public val Fragment.et_user_head_img: SimpleDraweeView
  inline
    get() = (this as AndroidExtensionsBase).findViewByIdCached<SimpleDraweeView>(this, R.id.et_user_head_img)

private val AndroidExtensionsBase.et_user_head_name: TextView
  inline
    get() = findViewByIdCached<TextView>(this, R.id.et_user_head_name)

/**
 * Typed as plain TextView here; a file importing both this package and the shared-user one would
 * see two et_user_head_name properties with different types.
 */
public val Activity.et_user_head_name: TextView
  inline
    get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.et_user_head_name)

public val Fragment.et_user_head_name: TextView
  inline
    get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.et_user_head_name)
