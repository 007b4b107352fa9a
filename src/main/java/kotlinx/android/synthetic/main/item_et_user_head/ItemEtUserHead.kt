/*
 * Gives an Activity or Fragment typed, nullable access to the user head image and name views. Each
 * public getter casts its receiver to AndroidExtensionsBase and calls a private inline getter,
 * which fetches the view through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.item_et_user_head

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.facebook.drawee.view.SimpleDraweeView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.et_user_head_img: SimpleDraweeView?
	get() = findViewByIdCached(this, R.id.et_user_head_img)

/**
 * Throws ClassCastException if the Activity does not implement AndroidExtensionsBase.
 */
val Activity.et_user_head_img: SimpleDraweeView?
	get() = (this as AndroidExtensionsBase).et_user_head_img

val Fragment.et_user_head_img: SimpleDraweeView?
	get() = (this as AndroidExtensionsBase).et_user_head_img

private inline val AndroidExtensionsBase.et_user_head_name: TextView?
	get() = findViewByIdCached(this, R.id.et_user_head_name)

val Activity.et_user_head_name: TextView?
	get() = (this as AndroidExtensionsBase).et_user_head_name

val Fragment.et_user_head_name: TextView?
	get() = (this as AndroidExtensionsBase).et_user_head_name
