/*
 * Exposes the two-option preview bottom sheet's views as extension properties on View: each option
 * is a RelativeLayout button holding a MediumBoldTextView label and an ImageView. Every read calls
 * findViewById on the receiver again.
 */
package kotlinx.android.synthetic.main.dialog_et_preview_bottom_sheet.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.et_bottom_sheet_single_btn: RelativeLayout
	get() = findViewById(R.id.et_bottom_sheet_single_btn)

public val View.et_bottom_sheet_single_tv: MediumBoldTextView
	get() = findViewById(R.id.et_bottom_sheet_single_tv)

public val View.et_bottom_sheet_single_img: ImageView
	get() = findViewById(R.id.et_bottom_sheet_single_img)

public val View.et_bottom_sheet_surfaces_btn: RelativeLayout
	get() = findViewById(R.id.et_bottom_sheet_surfaces_btn)

public val View.et_bottom_sheet_surfaces_tv: MediumBoldTextView
	get() = findViewById(R.id.et_bottom_sheet_surfaces_tv)

public val View.et_bottom_sheet_surfaces_img: ImageView
	get() = findViewById(R.id.et_bottom_sheet_surfaces_img)

/**
 * The colour sheet's package declares a property with this name and id too, so the import decides
 * which one a caller gets.
 */
public val View.et_preview_bottom_sheet_cancel_btn: RelativeLayout
	get() = findViewById(R.id.et_preview_bottom_sheet_cancel_btn)
