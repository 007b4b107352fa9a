/*
 * Adds nullable extension properties on View for one layout, each running findViewById with a
 * fixed R.id on every read, with no caching. The search covers the receiver and its descendants.
 */
package kotlinx.android.synthetic.main.activity_select_wrong_question.view

import android.view.View
import android.widget.RelativeLayout

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.cropper.CropImageView

/**
 * Read these on the inflated root or an ancestor of the target view, because a view outside the
 * receiver's subtree comes back as null.
 */
public val View.layout_title: RelativeLayout?
	get() = findViewById<RelativeLayout>(R.id.layout_title)

public val View.img_back: MediumBoldTextView?
	get() = findViewById<MediumBoldTextView>(R.id.img_back)

public val View.cropImageView: CropImageView?
	get() = findViewById<CropImageView>(R.id.cropImageView)

public val View.operate_bar: RelativeLayout?
	get() = findViewById<RelativeLayout>(R.id.operate_bar)

public val View.crop_btn: MediumBoldTextView?
	get() = findViewById<MediumBoldTextView>(R.id.crop_btn)

public val View.finish_btn: MediumBoldTextView?
	get() = findViewById<MediumBoldTextView>(R.id.finish_btn)
