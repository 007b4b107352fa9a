/*
 * Exposes three views of one layout as extension properties on Activity and Fragment, each looked
 * up by its R.id. Every public getter casts its receiver to AndroidExtensionsBase and reads the
 * matching private property. That private property calls findViewByIdCached with the receiver and
 * the id.
 */
package kotlinx.android.synthetic.main.activity_aura_standar_sit_pic

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This lookup is shared by both receiver kinds. Because it is inline, its body is copied into each
 * public getter, so the id and view type are set in one place.
 */
private inline val AndroidExtensionsBase.rl_top_bar: RelativeLayout
    get() = findViewByIdCached<RelativeLayout>(this, R.id.rl_top_bar)

public val Activity.rl_top_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_top_bar

/**
 * The cast throws ClassCastException when the Fragment does not implement AndroidExtensionsBase.
 * The same holds for every Activity and Fragment getter in this file.
 */
public val Fragment.rl_top_bar: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_top_bar

private inline val AndroidExtensionsBase.top_back_btn: ImageView
    get() = findViewByIdCached<ImageView>(this, R.id.top_back_btn)

public val Activity.top_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).top_back_btn

public val Fragment.top_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).top_back_btn

private inline val AndroidExtensionsBase.show_standar_img: SubsamplingScaleImageView
    get() = findViewByIdCached<SubsamplingScaleImageView>(this, R.id.show_standar_img)

public val Activity.show_standar_img: SubsamplingScaleImageView
    get() = (this as AndroidExtensionsBase).show_standar_img

public val Fragment.show_standar_img: SubsamplingScaleImageView
    get() = (this as AndroidExtensionsBase).show_standar_img
