/*
 * Extension properties that reach the widgets of the OCR language bottom sheet from its inflated
 * view, each read performing a fresh findViewById on the receiver and yielding null when the id is
 * absent from that view's subtree. The sheet has eleven language rows: chinese, chinese_taiwan,
 * english, french, italian, spanish, portuguese, swedish, danish, russian and japaneses. Each row
 * is exposed as a _btn RelativeLayout, a _tv TextView and an _img ImageView that share one name
 * stem. Cancel and confirm containers follow the rows.
 */
package kotlinx.android.synthetic.main.dialog_et_ocr_bottom_sheet.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R

/**
 * The _btn property returns the RelativeLayout container rather than a Button, so a row's click
 * handling attaches to this container through the plain View API.
 */
public inline val View.ocr_chinese_btn
  get() = findViewById<RelativeLayout>(R.id.ocr_chinese_btn)

/**
 * Every label in this sheet is typed as a plain TextView, unlike the mixed MediumBoldTextView rows
 * of the book-page sheet.
 */
public inline val View.ocr_chinese_tv
  get() = findViewById<TextView>(R.id.ocr_chinese_tv)

public inline val View.ocr_chinese_img
  get() = findViewById<ImageView>(R.id.ocr_chinese_img)

public inline val View.ocr_chinese_taiwan_btn
  get() = findViewById<RelativeLayout>(R.id.ocr_chinese_taiwan_btn)

public inline val View.ocr_chinese_taiwan_tv
  get() = findViewById<TextView>(R.id.ocr_chinese_taiwan_tv)

public inline val View.ocr_chinese_taiwan_img
  get() = findViewById<ImageView>(R.id.ocr_chinese_taiwan_img)

public inline val View.ocr_english_btn
  get() = findViewById<RelativeLayout>(R.id.ocr_english_btn)

public inline val View.ocr_english_tv
  get() = findViewById<TextView>(R.id.ocr_english_tv)

public inline val View.ocr_english_img
  get() = findViewById<ImageView>(R.id.ocr_english_img)

public inline val View.ocr_french_btn
  get() = findViewById<RelativeLayout>(R.id.ocr_french_btn)

public inline val View.ocr_french_tv
  get() = findViewById<TextView>(R.id.ocr_french_tv)

public inline val View.ocr_french_img
  get() = findViewById<ImageView>(R.id.ocr_french_img)

public inline val View.ocr_italian_btn
  get() = findViewById<RelativeLayout>(R.id.ocr_italian_btn)

public inline val View.ocr_italian_tv
  get() = findViewById<TextView>(R.id.ocr_italian_tv)

public inline val View.ocr_italian_img
  get() = findViewById<ImageView>(R.id.ocr_italian_img)

public inline val View.ocr_spanish_btn
  get() = findViewById<RelativeLayout>(R.id.ocr_spanish_btn)

public inline val View.ocr_spanish_tv
  get() = findViewById<TextView>(R.id.ocr_spanish_tv)

public inline val View.ocr_spanish_img
  get() = findViewById<ImageView>(R.id.ocr_spanish_img)

public inline val View.ocr_portuguese_btn
  get() = findViewById<RelativeLayout>(R.id.ocr_portuguese_btn)

public inline val View.ocr_portuguese_tv
  get() = findViewById<TextView>(R.id.ocr_portuguese_tv)

public inline val View.ocr_portuguese_img
  get() = findViewById<ImageView>(R.id.ocr_portuguese_img)

public inline val View.ocr_swedish_btn
  get() = findViewById<RelativeLayout>(R.id.ocr_swedish_btn)

public inline val View.ocr_swedish_tv
  get() = findViewById<TextView>(R.id.ocr_swedish_tv)

public inline val View.ocr_swedish_img
  get() = findViewById<ImageView>(R.id.ocr_swedish_img)

public inline val View.ocr_danish_btn
  get() = findViewById<RelativeLayout>(R.id.ocr_danish_btn)

public inline val View.ocr_danish_tv
  get() = findViewById<TextView>(R.id.ocr_danish_tv)

public inline val View.ocr_danish_img
  get() = findViewById<ImageView>(R.id.ocr_danish_img)

public inline val View.ocr_russian_btn
  get() = findViewById<RelativeLayout>(R.id.ocr_russian_btn)

public inline val View.ocr_russian_tv
  get() = findViewById<TextView>(R.id.ocr_russian_tv)

public inline val View.ocr_russian_img
  get() = findViewById<ImageView>(R.id.ocr_russian_img)

/**
 * The property name and the resource id both use the spelling japaneses, and the id must match the
 * layout resource, so renaming one without the other breaks the lookup.
 */
public inline val View.ocr_japaneses_btn
  get() = findViewById<RelativeLayout>(R.id.ocr_japaneses_btn)

public inline val View.ocr_japaneses_tv
  get() = findViewById<TextView>(R.id.ocr_japaneses_tv)

public inline val View.ocr_japaneses_img
  get() = findViewById<ImageView>(R.id.ocr_japaneses_img)

/**
 * Cancel and confirm are RelativeLayout containers as well, found by the same uncached
 * findViewById, so each repeated read searches the tree again.
 */
public inline val View.ocr_cancel_btn
  get() = findViewById<RelativeLayout>(R.id.ocr_cancel_btn)

public inline val View.ocr_confirm_btn
  get() = findViewById<RelativeLayout>(R.id.ocr_confirm_btn)
