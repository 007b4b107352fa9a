/*
 * Finds the same five item_my_pdf views beneath any View by calling findViewById on each read.
 * Nothing is cached, so keep the result when it is used repeatedly.
 */
package kotlinx.android.synthetic.main.item_my_pdf.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldenix.cloud.R

val View.item_my_pdf_rl: LinearLayout?
    get() = findViewById<LinearLayout>(R.id.item_my_pdf_rl)

val View.pdf_icon_img: ImageView?
    get() = findViewById<ImageView>(R.id.pdf_icon_img)

val View.my_pdf_name_tv: TextView?
    get() = findViewById<TextView>(R.id.my_pdf_name_tv)

/**
 * Returns null if neither this view nor any descendant carries R.id.check.
 */
val View.check: CheckBox?
    get() = findViewById<CheckBox>(R.id.check)

val View.my_pdf_left_arrow: ImageView?
    get() = findViewById<ImageView>(R.id.my_pdf_left_arrow)
