package kotlinx.android.synthetic.main.item_et_transfer_user_head

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Cached reference to the `R.id.et_user_head_img` view.
 */
private inline val com.kanyun.kace.AndroidExtensionsBase.et_user_head_img: com.facebook.drawee.view.SimpleDraweeView get() = findViewByIdCached<com.facebook.drawee.view.SimpleDraweeView>(this, com.meldenix.cloud.R.id.et_user_head_img)

/**
 * Cached reference to the `R.id.et_user_head_img` view.
 */
val Activity.et_user_head_img: com.facebook.drawee.view.SimpleDraweeView get() = (this as com.kanyun.kace.AndroidExtensionsBase).et_user_head_img

/**
 * Cached reference to the `R.id.et_user_head_img` view.
 */
val Fragment.et_user_head_img: com.facebook.drawee.view.SimpleDraweeView get() = (this as com.kanyun.kace.AndroidExtensionsBase).et_user_head_img

/**
 * Cached reference to the `R.id.et_user_head_name` view.
 */
private inline val com.kanyun.kace.AndroidExtensionsBase.et_user_head_name: android.widget.TextView get() = findViewByIdCached<android.widget.TextView>(this, com.meldenix.cloud.R.id.et_user_head_name)

/**
 * Cached reference to the `R.id.et_user_head_name` view.
 */
val Activity.et_user_head_name: android.widget.TextView get() = (this as com.kanyun.kace.AndroidExtensionsBase).et_user_head_name

/**
 * Cached reference to the `R.id.et_user_head_name` view.
 */
val Fragment.et_user_head_name: android.widget.TextView get() = (this as com.kanyun.kace.AndroidExtensionsBase).et_user_head_name
