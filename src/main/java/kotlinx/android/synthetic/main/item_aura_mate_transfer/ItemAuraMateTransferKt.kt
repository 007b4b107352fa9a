/*
 * Gives any Activity or Fragment that implements AndroidExtensionsBase typed access to one
 * SimpleDraweeView and two TextViews. Each public getter casts its receiver and forwards to a
 * private inline getter, which passes the receiver and the R.id to findViewByIdCached. Because the
 * private getter is the only place each id is named, Activity and Fragment callers always resolve
 * the same id.
 */
package kotlinx.android.synthetic.main.item_aura_mate_transfer

import com.meldenix.cloud.R

private inline val com.kanyun.kace.AndroidExtensionsBase.et_user_head_img: com.facebook.drawee.view.SimpleDraweeView
    get() = findViewByIdCached(this, R.id.et_user_head_img)

/**
 * Throws ClassCastException if the Activity is not an AndroidExtensionsBase.
 */
val android.app.Activity.et_user_head_img: com.facebook.drawee.view.SimpleDraweeView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).et_user_head_img

val androidx.fragment.app.Fragment.et_user_head_img: com.facebook.drawee.view.SimpleDraweeView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).et_user_head_img

private inline val com.kanyun.kace.AndroidExtensionsBase.et_user_head_name: android.widget.TextView
    get() = findViewByIdCached(this, R.id.et_user_head_name)

val android.app.Activity.et_user_head_name: android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).et_user_head_name

val androidx.fragment.app.Fragment.et_user_head_name: android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).et_user_head_name

private inline val com.kanyun.kace.AndroidExtensionsBase.add_share_user_btn: android.widget.TextView
    get() = findViewByIdCached(this, R.id.add_share_user_btn)

val android.app.Activity.add_share_user_btn: android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).add_share_user_btn

val androidx.fragment.app.Fragment.add_share_user_btn: android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).add_share_user_btn
