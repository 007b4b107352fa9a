/*
 * Mirrors the add-book accessors for any View receiver, such as an inflated layout root, and calls
 * findViewById on every read instead of a cached lookup. Nothing is stored, so reading the same
 * property twice searches the subtree twice.
 */
package kotlinx.android.synthetic.main.activity_add_book.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.NoHintEditText

public val View.user_top_bar: LinearLayout
  get() = findViewById<LinearLayout>(R.id.user_top_bar)

public val View.add_book_back_btn: ImageView
  get() = findViewById<ImageView>(R.id.add_book_back_btn)

public val View.add_book_title: MediumBoldTextView
  get() = findViewById<MediumBoldTextView>(R.id.add_book_title)

public val View.add_book_rl: RelativeLayout
  get() = findViewById<RelativeLayout>(R.id.add_book_rl)

public val View.add_book_bg_rl: RelativeLayout
  get() = findViewById<RelativeLayout>(R.id.add_book_bg_rl)

public val View.add_book_name_tv: TextView
  get() = findViewById<TextView>(R.id.add_book_name_tv)

public val View.change_keyboard_ll: LinearLayout
  get() = findViewById<LinearLayout>(R.id.change_keyboard_ll)

/**
 * Typed as NoHintEditText to match the Activity and Fragment accessors, so both paths yield the
 * same widget class.
 */
public val View.add_book_edt: NoHintEditText
  get() = findViewById<NoHintEditText>(R.id.add_book_edt)

public val View.add_book_btn: MediumBoldTextView
  get() = findViewById<MediumBoldTextView>(R.id.add_book_btn)
