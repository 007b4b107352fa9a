/*
 * Declares the same three accessors as the item_camera_preview package, with matching names, types
 * and R.id constants, for Activity and Fragment receivers. Each getter casts the receiver to
 * AndroidExtensionsBase and calls findViewByIdCached with it and the id. Which of the two packages
 * a caller imports therefore decides which declarations resolve, not which id is looked up.
 */
package kotlinx.android.synthetic.main.item_camera_preview_vivo_notch

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.item_camera_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.item_camera_rl)

/**
 * Throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 */
public val Activity.item_camera_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).item_camera_rl

public val Fragment.item_camera_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).item_camera_rl

private inline val AndroidExtensionsBase.camera_preview_item_img: ImageView
    get() = findViewByIdCached(this, R.id.camera_preview_item_img)

public val Activity.camera_preview_item_img: ImageView
    get() = (this as AndroidExtensionsBase).camera_preview_item_img

public val Fragment.camera_preview_item_img: ImageView
    get() = (this as AndroidExtensionsBase).camera_preview_item_img

/**
 * Inlined into the two getters below, so findViewByIdCached is called on every read of them.
 */
private inline val AndroidExtensionsBase.camera_preview_page_num_tv: TextView
    get() = findViewByIdCached(this, R.id.camera_preview_page_num_tv)

public val Activity.camera_preview_page_num_tv: TextView
    get() = (this as AndroidExtensionsBase).camera_preview_page_num_tv

public val Fragment.camera_preview_page_num_tv: TextView
    get() = (this as AndroidExtensionsBase).camera_preview_page_num_tv
