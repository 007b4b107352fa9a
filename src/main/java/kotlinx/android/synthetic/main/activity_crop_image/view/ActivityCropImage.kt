/*
 * Extension properties that let code reach the crop screen's title bar, back and crop buttons,
 * cropping view, bottom bar and turn-right control from any View by resource id. Each getter calls
 * findViewById on its receiver on every read, so only that view and its descendants are searched.
 * Keep the result in a local if it is read repeatedly.
 */
package kotlinx.android.synthetic.main.activity_crop_image.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.cropper.CropImageView

public val View.layout_title
    get() = findViewById<RelativeLayout>(R.id.layout_title)

public val View.img_back
    get() = findViewById<ImageView>(R.id.img_back)

public val View.crop_btn
    get() = findViewById<MediumBoldTextView>(R.id.crop_btn)

public val View.cropImageView
    get() = findViewById<CropImageView>(R.id.cropImageView)

public val View.layout_bottom
    get() = findViewById<RelativeLayout>(R.id.layout_bottom)

public val View.btn_layout_turn_right
    get() = findViewById<RelativeLayout>(R.id.btn_layout_turn_right)

public val View.image_turn_right
    get() = findViewById<ImageView>(R.id.image_turn_right)
