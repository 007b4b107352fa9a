/*
 * Exposes the share item's image to both Activity and Fragment. Both go through one private inline
 * lookup via findViewByIdCached, so they share the same id and cast.
 */
package kotlinx.android.synthetic.main.item_sitting_happy_picture_share

import android.app.Activity
import androidx.fragment.app.Fragment
import com.facebook.drawee.view.SimpleDraweeView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.et_files_img: SimpleDraweeView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.et_files_img) as SimpleDraweeView

/**
 * Throws ClassCastException if the Activity is not an AndroidExtensionsBase.
 */
public val Activity.et_files_img: SimpleDraweeView
    get() = (this as AndroidExtensionsBase).et_files_img

public val Fragment.et_files_img: SimpleDraweeView
    get() = (this as AndroidExtensionsBase).et_files_img
