/*
 * Offers the same three crop views as extensions on any View, each read running findViewById over
 * the receiver's subtree afresh. Names match the Activity versions, so the import decides which
 * one applies.
 */
package kotlinx.android.synthetic.main.crop_image_view.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.cropper.CropOverlayView

public val View.ImageView_image: ImageView
    get() : ImageView = findViewById<ImageView>(R.id.ImageView_image)

public val View.CropOverlayView: CropOverlayView
    get() : CropOverlayView = findViewById<CropOverlayView>(R.id.CropOverlayView)

public val View.CropProgressBar: ProgressBar
    get() : ProgressBar = findViewById<ProgressBar>(R.id.CropProgressBar)
