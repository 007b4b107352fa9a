/*
 * Gives Activity and Fragment a cropImageView property. Both public getters cast the receiver to
 * AndroidExtensionsBase and share one private lookup through findViewByIdCached, so a receiver not
 * of that type fails with ClassCastException.
 */
package kotlinx.android.synthetic.main.crop_image_activity

import android.app.Activity

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.album.CropImageView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.cropImageView: CropImageView
    get() : CropImageView = findViewByIdCached<CropImageView>(this, R.id.cropImageView)

public val Activity.cropImageView: CropImageView
    get() : CropImageView = (this as AndroidExtensionsBase).cropImageView

public val Fragment.cropImageView: CropImageView
    get() : CropImageView = (this as AndroidExtensionsBase).cropImageView
