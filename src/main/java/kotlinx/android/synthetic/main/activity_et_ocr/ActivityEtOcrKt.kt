/*
 * Gives an Activity or Fragment typed access to the views of the OCR screen layout. Each view has
 * a private inline getter on AndroidExtensionsBase that calls findViewByIdCached with the receiver
 * and the resource id. Two public getters, one for Activity and one for Fragment, cast their
 * receiver to that type and delegate to it, so every receiver must implement
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.activity_et_ocr

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.ProgressButton
import com.meldenix.cloud.ui.component.cropper.CropImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private and inline, this accessor's body is inlined into the two public getters below, so
 * the lookup code lives only at those call sites.
 */
private inline val AndroidExtensionsBase.layout_title: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.layout_title)

/**
 * The cast is not checked at compile time; an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException whenever this property is read.
 */
public val Activity.layout_title: RelativeLayout
    get() = (this as AndroidExtensionsBase).layout_title

public val Fragment.layout_title: RelativeLayout
    get() = (this as AndroidExtensionsBase).layout_title

private inline val AndroidExtensionsBase.img_back: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.img_back)

public val Activity.img_back: ImageView
    get() = (this as AndroidExtensionsBase).img_back

/**
 * The same rule holds for Fragments: the Fragment itself, not its host Activity, must implement
 * AndroidExtensionsBase.
 */
public val Fragment.img_back: ImageView
    get() = (this as AndroidExtensionsBase).img_back

private inline val AndroidExtensionsBase.et_ocr_choose_btn: MediumBoldTextView
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.et_ocr_choose_btn)

public val Activity.et_ocr_choose_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_ocr_choose_btn

public val Fragment.et_ocr_choose_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).et_ocr_choose_btn

private inline val AndroidExtensionsBase.cropImageView: CropImageView
    get() = findViewByIdCached<CropImageView>(this, R.id.cropImageView)

public val Activity.cropImageView: CropImageView
    get() = (this as AndroidExtensionsBase).cropImageView

public val Fragment.cropImageView: CropImageView
    get() = (this as AndroidExtensionsBase).cropImageView

private inline val AndroidExtensionsBase.et_ocr_btn: ProgressButton
    get() = findViewByIdCached<ProgressButton>(this, R.id.et_ocr_btn)

public val Activity.et_ocr_btn: ProgressButton
    get() = (this as AndroidExtensionsBase).et_ocr_btn

public val Fragment.et_ocr_btn: ProgressButton
    get() = (this as AndroidExtensionsBase).et_ocr_btn
