/*
 * Extension properties that let code holding the inflated view of the book-page bottom sheet reach
 * its widgets by resource id, each read running findViewById on the receiver again because nothing
 * is cached. The widgets form four option rows: correct order, inverted order, correct time order
 * and inverted time order. Each row is a RelativeLayout container with two text views and an
 * image, and a cancel container follows the last row.
 */
package kotlinx.android.synthetic.main.dialog_book_page_sheet.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * findViewById searches the receiver and its descendants and returns null when no view there
 * carries the id, so reading these properties on a view outside this sheet gives the caller null
 * instead of failing here.
 */
public inline val View.book_page_correct_order_ll
  get() = findViewById<RelativeLayout>(R.id.book_page_correct_order_ll)

/**
 * In this row the blue-prefixed text is a MediumBoldTextView and the plain one a TextView, while
 * the other three rows swap the two types, so code that styles both texts must use each property's
 * own type.
 */
public inline val View.blue_book_page_correct_order_text
  get() = findViewById<MediumBoldTextView>(R.id.blue_book_page_correct_order_text)

public inline val View.blue_book_page_correct_order_img
  get() = findViewById<ImageView>(R.id.blue_book_page_correct_order_img)

public inline val View.book_page_correct_order_text
  get() = findViewById<TextView>(R.id.book_page_correct_order_text)

public inline val View.book_page_inverted_order_ll
  get() = findViewById<RelativeLayout>(R.id.book_page_inverted_order_ll)

public inline val View.book_page_inverted_order_text
  get() = findViewById<MediumBoldTextView>(R.id.book_page_inverted_order_text)

public inline val View.blue_book_page_inverted_order_text
  get() = findViewById<TextView>(R.id.blue_book_page_inverted_order_text)

public inline val View.blue_book_page_inverted_order_img
  get() = findViewById<ImageView>(R.id.blue_book_page_inverted_order_img)

public inline val View.book_page_correct_time_order_ll
  get() = findViewById<RelativeLayout>(R.id.book_page_correct_time_order_ll)

public inline val View.book_page_correct_time_order_text
  get() = findViewById<MediumBoldTextView>(R.id.book_page_correct_time_order_text)

public inline val View.blue_book_page_correct_time_order_text
  get() = findViewById<TextView>(R.id.blue_book_page_correct_time_order_text)

public inline val View.book_page_correct_time_img
  get() = findViewById<ImageView>(R.id.book_page_correct_time_img)

public inline val View.book_page_inverted_time_order_ll
  get() = findViewById<RelativeLayout>(R.id.book_page_inverted_time_order_ll)

public inline val View.book_page_inverted_time_order_text
  get() = findViewById<MediumBoldTextView>(R.id.book_page_inverted_time_order_text)

public inline val View.blue_book_page_inverted_time_order_text
  get() = findViewById<TextView>(R.id.blue_book_page_inverted_time_order_text)

public inline val View.book_page_inverted_time_img
  get() = findViewById<ImageView>(R.id.book_page_inverted_time_img)

/**
 * Repeated reads repeat the tree search, so a caller touching a widget several times can keep the
 * result in a local.
 */
public inline val View.book_page_dialog_cancel_btn
  get() = findViewById<RelativeLayout>(R.id.book_page_dialog_cancel_btn)
