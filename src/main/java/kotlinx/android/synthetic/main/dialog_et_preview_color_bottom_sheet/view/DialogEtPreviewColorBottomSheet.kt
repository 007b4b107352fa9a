/*
 * Exposes the colour preview bottom sheet's views as extension properties on any View. The sheet
 * has seven options, each a RelativeLayout button holding a MediumBoldTextView label and an
 * ImageView, plus a cancel button. Each getter searches the receiver's subtree for its id on every
 * read and keeps nothing, so the receiver must be the inflated sheet or an ancestor of it.
 */
package kotlinx.android.synthetic.main.dialog_et_preview_color_bottom_sheet.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * The declared type has to match the class of the view that carries this id in the layout, because
 * findViewById casts to the requested type, and a mismatch fails with ClassCastException when the
 * property is read.
 */
public val View.et_bottom_sheet_auto_btn: RelativeLayout
	get() = findViewById(R.id.et_bottom_sheet_auto_btn)

public val View.et_bottom_sheet_auto_tv: MediumBoldTextView
	get() = findViewById(R.id.et_bottom_sheet_auto_tv)

public val View.et_bottom_sheet_auto_img: ImageView
	get() = findViewById(R.id.et_bottom_sheet_auto_img)

public val View.et_bottom_sheet_color_btn: RelativeLayout
	get() = findViewById(R.id.et_bottom_sheet_color_btn)

public val View.et_bottom_sheet_color_tv: MediumBoldTextView
	get() = findViewById(R.id.et_bottom_sheet_color_tv)

public val View.et_bottom_sheet_color_img: ImageView
	get() = findViewById(R.id.et_bottom_sheet_color_img)

public val View.et_bottom_sheet_card_btn: RelativeLayout
	get() = findViewById(R.id.et_bottom_sheet_card_btn)

public val View.et_bottom_sheet_card_tv: MediumBoldTextView
	get() = findViewById(R.id.et_bottom_sheet_card_tv)

public val View.et_bottom_sheet_card_img: ImageView
	get() = findViewById(R.id.et_bottom_sheet_card_img)

public val View.et_bottom_sheet_gray_btn: RelativeLayout
	get() = findViewById(R.id.et_bottom_sheet_gray_btn)

public val View.et_bottom_sheet_gray_tv: MediumBoldTextView
	get() = findViewById(R.id.et_bottom_sheet_gray_tv)

public val View.et_bottom_sheet_gray_img: ImageView
	get() = findViewById(R.id.et_bottom_sheet_gray_img)

public val View.et_bottom_sheet_black_btn: RelativeLayout
	get() = findViewById(R.id.et_bottom_sheet_black_btn)

public val View.et_bottom_sheet_black_tv: MediumBoldTextView
	get() = findViewById(R.id.et_bottom_sheet_black_tv)

public val View.et_bottom_sheet_black_img: ImageView
	get() = findViewById(R.id.et_bottom_sheet_black_img)

public val View.et_bottom_sheet_white_btn: RelativeLayout
	get() = findViewById(R.id.et_bottom_sheet_white_btn)

public val View.et_bottom_sheet_white_tv: MediumBoldTextView
	get() = findViewById(R.id.et_bottom_sheet_white_tv)

public val View.et_bottom_sheet_white_img: ImageView
	get() = findViewById(R.id.et_bottom_sheet_white_img)

/**
 * This option follows the same button, label and image pattern as the others, so a click handler
 * set on the button covers the label and image inside it.
 */
public val View.et_bottom_sheet_none_btn: RelativeLayout
	get() = findViewById(R.id.et_bottom_sheet_none_btn)

public val View.et_bottom_sheet_none_tv: MediumBoldTextView
	get() = findViewById(R.id.et_bottom_sheet_none_tv)

public val View.et_bottom_sheet_none_img: ImageView
	get() = findViewById(R.id.et_bottom_sheet_none_img)

/**
 * This uses the same id as the cancel button of the two-option sheet, so both sheets can share
 * close handling.
 */
public val View.et_preview_bottom_sheet_cancel_btn: RelativeLayout
	get() = findViewById(R.id.et_preview_bottom_sheet_cancel_btn)
