/*
 * Gives the crop-image screen typed properties for its title bar, back button, crop button,
 * CropImageView and bottom rotation controls, with three forms for each id. The Activity and
 * Fragment forms cast the receiver to AndroidExtensionsBase with a plain as and pass it, together
 * with the id, to findViewByIdCached. Using them from a host that does not implement that type
 * throws ClassCastException on the first read. The private form starts from an
 * AndroidExtensionsBase, skips the cast, and can be reached only from this file. Names are
 * resolved by import, so a name declared in several of these packages refers to whichever package
 * the caller imports.
 */
package kotlinx.android.synthetic.main.activity_crop_image

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.cropper.CropImageView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.layout_title: RelativeLayout
    get() = findViewByIdCached(this, R.id.layout_title)

public inline val Activity.layout_title: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.layout_title)

public inline val Fragment.layout_title: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.layout_title)

private inline val AndroidExtensionsBase.img_back: ImageView
    get() = findViewByIdCached(this, R.id.img_back)

public inline val Activity.img_back: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.img_back)

public inline val Fragment.img_back: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.img_back)

/**
 * Typed as MediumBoldTextView, so a view with this id but of another class fails the cast at the
 * read.
 */
private inline val AndroidExtensionsBase.crop_btn: MediumBoldTextView
    get() = findViewByIdCached(this, R.id.crop_btn)

public inline val Activity.crop_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.crop_btn)

public inline val Fragment.crop_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.crop_btn)

private inline val AndroidExtensionsBase.cropImageView: CropImageView
    get() = findViewByIdCached(this, R.id.cropImageView)

public inline val Activity.cropImageView: CropImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cropImageView)

/**
 * For a Fragment, the receiver itself is cast and passed, not its view or its host activity.
 */
public inline val Fragment.cropImageView: CropImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cropImageView)

private inline val AndroidExtensionsBase.layout_bottom: RelativeLayout
    get() = findViewByIdCached(this, R.id.layout_bottom)

public inline val Activity.layout_bottom: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.layout_bottom)

public inline val Fragment.layout_bottom: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.layout_bottom)

/**
 * The rotate control is a RelativeLayout container, separate from the image_turn_right ImageView
 * declared next.
 */
private inline val AndroidExtensionsBase.btn_layout_turn_right: RelativeLayout
    get() = findViewByIdCached(this, R.id.btn_layout_turn_right)

public inline val Activity.btn_layout_turn_right: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.btn_layout_turn_right)

public inline val Fragment.btn_layout_turn_right: RelativeLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.btn_layout_turn_right)

private inline val AndroidExtensionsBase.image_turn_right: ImageView
    get() = findViewByIdCached(this, R.id.image_turn_right)

public inline val Activity.image_turn_right: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.image_turn_right)

public inline val Fragment.image_turn_right: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.image_turn_right)
