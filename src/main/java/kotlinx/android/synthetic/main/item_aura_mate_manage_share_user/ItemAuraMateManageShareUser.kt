/*
 * Exposes the three views of the shared-user item, one SimpleDraweeView image and two
 * MediumBoldTextView views, as properties on Activity and Fragment, each resolved through
 * findViewByIdCached with its R.id constant. Each view has a private AndroidExtensionsBase getter
 * that calls the lookup directly, plus public Activity and Fragment getters that cast the receiver
 * first and throw ClassCastException if it does not implement AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.item_aura_mate_manage_share_user

import android.app.Activity

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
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

/**
 * The name view is typed MediumBoldTextView here, while the member item package declares a
 * property of the same name as TextView, so callers must import the package matching the layout
 * they inflated.
 */
private val AndroidExtensionsBase.et_user_head_name: MediumBoldTextView
  inline
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_user_head_name)

public val Activity.et_user_head_name: MediumBoldTextView
  inline
    get() = (this as AndroidExtensionsBase).findViewByIdCached<MediumBoldTextView>(this, R.id.et_user_head_name)

public val Fragment.et_user_head_name: MediumBoldTextView
  inline
    get() = (this as AndroidExtensionsBase).findViewByIdCached<MediumBoldTextView>(this, R.id.et_user_head_name)

private val AndroidExtensionsBase.operate_btn: MediumBoldTextView
  inline
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.operate_btn)

public val Activity.operate_btn: MediumBoldTextView
  inline
    get() = (this as AndroidExtensionsBase).findViewByIdCached<MediumBoldTextView>(this, R.id.operate_btn)

public val Fragment.operate_btn: MediumBoldTextView
  inline
    get() = (this as AndroidExtensionsBase).findViewByIdCached<MediumBoldTextView>(this, R.id.operate_btn)
