/*
 * Offers the same cropImageView for any View receiver, found by a plain findViewById on each read.
 */
package kotlinx.android.synthetic.main.crop_image_activity.view

import android.view.View

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.album.CropImageView

public val View.cropImageView: CropImageView
    get() : CropImageView = findViewById<CropImageView>(R.id.cropImageView)
