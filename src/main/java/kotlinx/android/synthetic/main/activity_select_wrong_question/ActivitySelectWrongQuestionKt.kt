/*
 * Supplies typed view properties on Activity and Fragment for the screen holding the
 * CropImageView, its title bar and an operate bar with crop and finish buttons. Every view follows
 * one pattern: a private AndroidExtensionsBase getter resolves the id via findViewByIdCached. The
 * Activity and Fragment getters cast their receiver to AndroidExtensionsBase and forward to that
 * getter.
 */
package kotlinx.android.synthetic.main.activity_select_wrong_question

import android.app.Activity
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.cropper.CropImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This property shares its name and R.id.layout_title with the select-language package, so a file
 * that imports both packages' layout_title cannot resolve it unambiguously.
 */
private val AndroidExtensionsBase.layout_title: RelativeLayout
    get() = this.findViewByIdCached(this, R.id.layout_title)

public val Activity.layout_title: RelativeLayout
    get() = (this as AndroidExtensionsBase).layout_title

public val Fragment.layout_title: RelativeLayout
    get() = (this as AndroidExtensionsBase).layout_title

/**
 * The getter is typed as MediumBoldTextView, so the layout's img_back must be that class for the
 * typed result to hold.
 */
private val AndroidExtensionsBase.img_back: MediumBoldTextView
    get() = this.findViewByIdCached(this, R.id.img_back)

public val Activity.img_back: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).img_back

public val Fragment.img_back: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).img_back

private val AndroidExtensionsBase.cropImageView: CropImageView
    get() = this.findViewByIdCached(this, R.id.cropImageView)

/**
 * Activity callers must implement AndroidExtensionsBase, otherwise the cast throws
 * ClassCastException before any lookup happens.
 */
public val Activity.cropImageView: CropImageView
    get() = (this as AndroidExtensionsBase).cropImageView

public val Fragment.cropImageView: CropImageView
    get() = (this as AndroidExtensionsBase).cropImageView

private val AndroidExtensionsBase.operate_bar: RelativeLayout
    get() = this.findViewByIdCached(this, R.id.operate_bar)

public val Activity.operate_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).operate_bar

public val Fragment.operate_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).operate_bar

private val AndroidExtensionsBase.crop_btn: MediumBoldTextView
    get() = this.findViewByIdCached(this, R.id.crop_btn)

public val Activity.crop_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).crop_btn

public val Fragment.crop_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).crop_btn

private val AndroidExtensionsBase.finish_btn: MediumBoldTextView
    get() = this.findViewByIdCached(this, R.id.finish_btn)

public val Activity.finish_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).finish_btn

public val Fragment.finish_btn: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).finish_btn
