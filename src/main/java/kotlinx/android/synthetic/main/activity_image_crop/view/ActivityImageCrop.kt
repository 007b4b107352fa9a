/*
 * Looks up the same four crop-screen ids on any View with plain findViewById, so it needs no
 * AndroidExtensionsBase receiver and searches only that view's subtree.
 */
package kotlinx.android.synthetic.main.activity_image_crop.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.album.CropImageView
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * Null when the subtree has no view with that id.
 */
public inline fun View.getBtn_back(): ImageView? = findViewById<ImageView>(R.id.btn_back)

public inline fun View.getTv_des(): MediumBoldTextView? = findViewById<MediumBoldTextView>(R.id.tv_des)

public inline fun View.getCv_crop_image(): CropImageView? = findViewById<CropImageView>(R.id.cv_crop_image)

public inline fun View.getBtn_ok(): TextView? = findViewById<TextView>(R.id.btn_ok)
