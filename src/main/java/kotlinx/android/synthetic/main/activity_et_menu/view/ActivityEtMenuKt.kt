/*
 * Gives any View typed access to the same six activity_et_menu ids by calling View.findViewById on
 * the receiver, which searches the receiver and its descendants.
 */
package kotlinx.android.synthetic.main.activity_et_menu.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.meldenix.cloud.R

/**
 * Unlike the Activity and Fragment variants, nothing is cast or cached here, so each read repeats
 * the search of the view tree.
 */
public val View.et_menu_add_et_rl: RelativeLayout
  get() = findViewById<RelativeLayout>(R.id.et_menu_add_et_rl)

public val View.book_menu_add_book_img: ImageView
  get() = findViewById<ImageView>(R.id.book_menu_add_book_img)

public val View.book_menu_my_pdf_rl: RelativeLayout
  get() = findViewById<RelativeLayout>(R.id.book_menu_my_pdf_rl)

public val View.et_menu_advice_rl: RelativeLayout
  get() = findViewById<RelativeLayout>(R.id.et_menu_advice_rl)

public val View.et_menu_question_rl: RelativeLayout
  get() = findViewById<RelativeLayout>(R.id.et_menu_question_rl)

public val View.book_menu_delete_rl: RelativeLayout
  get() = findViewById<RelativeLayout>(R.id.book_menu_delete_rl)
