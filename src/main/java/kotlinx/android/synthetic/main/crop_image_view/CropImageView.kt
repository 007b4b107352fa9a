/*
 * Binds the crop screen's image, overlay and progress bar as Activity and Fragment properties.
 * Each id has one private getter on AndroidExtensionsBase that calls findViewByIdCached, and two
 * public wrappers that cast the receiver to that type before delegating. All three therefore share
 * one lookup path and one failure mode: a ClassCastException when the host is not an
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.crop_image_view

import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.cropper.CropOverlayView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.ImageView_image: ImageView
    get() : ImageView = findViewByIdCached<ImageView>(this, R.id.ImageView_image)

public val Activity.ImageView_image: ImageView
    get() : ImageView = (this as AndroidExtensionsBase).ImageView_image

public val Fragment.ImageView_image: ImageView
    get() : ImageView = (this as AndroidExtensionsBase).ImageView_image

/**
 * The property has the same name as its type. Inside the type arguments, CropOverlayView still
 * resolves to the class.
 */
private inline val AndroidExtensionsBase.CropOverlayView: CropOverlayView
    get() : CropOverlayView = findViewByIdCached<CropOverlayView>(this, R.id.CropOverlayView)

public val Activity.CropOverlayView: CropOverlayView
    get() : CropOverlayView = (this as AndroidExtensionsBase).CropOverlayView

public val Fragment.CropOverlayView: CropOverlayView
    get() : CropOverlayView = (this as AndroidExtensionsBase).CropOverlayView

private inline val AndroidExtensionsBase.CropProgressBar: ProgressBar
    get() : ProgressBar = findViewByIdCached<ProgressBar>(this, R.id.CropProgressBar)

public val Activity.CropProgressBar: ProgressBar
    get() : ProgressBar = (this as AndroidExtensionsBase).CropProgressBar

public val Fragment.CropProgressBar: ProgressBar
    get() : ProgressBar = (this as AndroidExtensionsBase).CropProgressBar
