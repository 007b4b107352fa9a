/*
 * Exposes a RelativeLayout, an ImageView and a TextView as properties of Activity and Fragment
 * receivers. Each public getter casts its receiver to AndroidExtensionsBase and runs an inlined
 * private getter. That getter passes the receiver and a fixed R.id to findViewByIdCached and
 * returns the result typed as declared, so callers need no cast of their own.
 */
package kotlinx.android.synthetic.main.item_camera_preview

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private and inline: callers reach it only through the Activity and Fragment getters below.
 */
private inline val AndroidExtensionsBase.item_camera_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.item_camera_rl)

public val Activity.item_camera_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).item_camera_rl

/**
 * A Fragment that does not implement AndroidExtensionsBase fails here with ClassCastException
 * before any lookup runs.
 */
public val Fragment.item_camera_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).item_camera_rl

private inline val AndroidExtensionsBase.camera_preview_item_img: ImageView
    get() = findViewByIdCached(this, R.id.camera_preview_item_img)

public val Activity.camera_preview_item_img: ImageView
    get() = (this as AndroidExtensionsBase).camera_preview_item_img

public val Fragment.camera_preview_item_img: ImageView
    get() = (this as AndroidExtensionsBase).camera_preview_item_img

private inline val AndroidExtensionsBase.camera_preview_page_num_tv: TextView
    get() = findViewByIdCached(this, R.id.camera_preview_page_num_tv)

public val Activity.camera_preview_page_num_tv: TextView
    get() = (this as AndroidExtensionsBase).camera_preview_page_num_tv

public val Fragment.camera_preview_page_num_tv: TextView
    get() = (this as AndroidExtensionsBase).camera_preview_page_num_tv
