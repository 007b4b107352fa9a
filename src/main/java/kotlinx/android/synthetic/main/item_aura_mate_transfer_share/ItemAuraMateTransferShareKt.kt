/*
 * Gives an Activity or Fragment that implements AndroidExtensionsBase typed access to a
 * SimpleDraweeView, a TextView and an ImageView. Each public getter casts its receiver and defers
 * to a private inline getter that holds the R.id and passes it, with the receiver, to
 * findViewByIdCached. The head image and name getters share their names with those in the transfer
 * package, so a caller picks one package by import.
 */
package kotlinx.android.synthetic.main.item_aura_mate_transfer_share

import com.meldenix.cloud.R

private inline val com.kanyun.kace.AndroidExtensionsBase.et_user_head_img: com.facebook.drawee.view.SimpleDraweeView
    get() = findViewByIdCached(this, R.id.et_user_head_img)

val android.app.Activity.et_user_head_img: com.facebook.drawee.view.SimpleDraweeView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).et_user_head_img

/**
 * A Fragment that does not implement AndroidExtensionsBase fails here with ClassCastException.
 */
val androidx.fragment.app.Fragment.et_user_head_img: com.facebook.drawee.view.SimpleDraweeView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).et_user_head_img

private inline val com.kanyun.kace.AndroidExtensionsBase.et_user_head_name: android.widget.TextView
    get() = findViewByIdCached(this, R.id.et_user_head_name)

val android.app.Activity.et_user_head_name: android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).et_user_head_name

val androidx.fragment.app.Fragment.et_user_head_name: android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).et_user_head_name

private inline val com.kanyun.kace.AndroidExtensionsBase.aura_home_popup_right: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.aura_home_popup_right)

val android.app.Activity.aura_home_popup_right: android.widget.ImageView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).aura_home_popup_right

val androidx.fragment.app.Fragment.aura_home_popup_right: android.widget.ImageView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).aura_home_popup_right
