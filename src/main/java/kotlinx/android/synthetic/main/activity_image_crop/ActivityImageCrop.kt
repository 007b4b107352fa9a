/*
 * Gives an Activity or Fragment typed, nullable access to four views of the image-crop screen.
 * Each public accessor casts its receiver to AndroidExtensionsBase and hands off to a private
 * inline helper. That helper calls findViewByIdCached with the matching com.meldenix.cloud.R id.
 */
package kotlinx.android.synthetic.main.activity_image_crop

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.album.CropImageView
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The type argument sets the returned view type, and the result is null when no view with that id
 * is found.
 */
private inline fun AndroidExtensionsBase.getBtn_back(): ImageView? = findViewByIdCached<ImageView>(this, R.id.btn_back)

/**
 * The cast is not checked at compile time, so an Activity that does not implement
 * AndroidExtensionsBase fails here with ClassCastException instead of returning null.
 */
public fun Activity.getBtn_back(): ImageView? = (this as AndroidExtensionsBase).getBtn_back()

/**
 * The same cast rule holds for a Fragment.
 */
public fun Fragment.getBtn_back(): ImageView? = (this as AndroidExtensionsBase).getBtn_back()

private inline fun AndroidExtensionsBase.getTv_des(): MediumBoldTextView? = findViewByIdCached<MediumBoldTextView>(this, R.id.tv_des)

public fun Activity.getTv_des(): MediumBoldTextView? = (this as AndroidExtensionsBase).getTv_des()

public fun Fragment.getTv_des(): MediumBoldTextView? = (this as AndroidExtensionsBase).getTv_des()

private inline fun AndroidExtensionsBase.getCv_crop_image(): CropImageView? = findViewByIdCached<CropImageView>(this, R.id.cv_crop_image)

public fun Activity.getCv_crop_image(): CropImageView? = (this as AndroidExtensionsBase).getCv_crop_image()

public fun Fragment.getCv_crop_image(): CropImageView? = (this as AndroidExtensionsBase).getCv_crop_image()

private inline fun AndroidExtensionsBase.getBtn_ok(): TextView? = findViewByIdCached<TextView>(this, R.id.btn_ok)

public fun Activity.getBtn_ok(): TextView? = (this as AndroidExtensionsBase).getBtn_ok()

public fun Fragment.getBtn_ok(): TextView? = (this as AndroidExtensionsBase).getBtn_ok()
