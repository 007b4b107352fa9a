/*
 * Exposes the OCR screen's views on any View, such as an inflated root, instead of on an Activity
 * or Fragment. Every read calls plain View.findViewById, with no stored result and no interface
 * cast.
 */
package kotlinx.android.synthetic.main.activity_et_ocr.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.ProgressButton
import com.meldenix.cloud.ui.component.cropper.CropImageView

val View.layout_title: RelativeLayout
    get() = findViewById(R.id.layout_title)
val View.img_back: ImageView
    get() = findViewById(R.id.img_back)
val View.et_ocr_choose_btn: MediumBoldTextView
    get() = findViewById(R.id.et_ocr_choose_btn)
val View.cropImageView: CropImageView
    get() = findViewById(R.id.cropImageView)
val View.et_ocr_btn: ProgressButton
    get() = findViewById(R.id.et_ocr_btn)
