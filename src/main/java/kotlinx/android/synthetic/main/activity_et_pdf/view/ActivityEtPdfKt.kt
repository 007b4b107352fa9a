/*
 * Gives any View typed, nullable shortcuts to the children of the PDF list screen, each looked up
 * by resource id on every read. Nothing is cached, so repeated reads search the receiver's view
 * tree again, and each property yields null when no view with that id is under the receiver.
 */
package kotlinx.android.synthetic.main.activity_et_pdf.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.baoyz.widget.PullRefreshLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.bookshelf_inside_top_bar: RelativeLayout?
    get() = findViewById<RelativeLayout>(R.id.bookshelf_inside_top_bar)

public val View.my_pdf_back_btn: ImageView?
    get() = findViewById<ImageView>(R.id.my_pdf_back_btn)

public val View.my_pdf_top_select_all_btn: MediumBoldTextView?
    get() = findViewById<MediumBoldTextView>(R.id.my_pdf_top_select_all_btn)

public val View.my_pdf_title: MediumBoldTextView?
    get() = findViewById<MediumBoldTextView>(R.id.my_pdf_title)

public val View.my_pdf_cancel_btn: MediumBoldTextView?
    get() = findViewById<MediumBoldTextView>(R.id.my_pdf_cancel_btn)

public val View.my_pdf_multi_select_btn: RelativeLayout?
    get() = findViewById<RelativeLayout>(R.id.my_pdf_multi_select_btn)

/**
 * Returns the PullRefreshLayout library widget, so callers drive refreshing through that library's
 * API.
 */
public val View.swipeRefreshLayout: PullRefreshLayout?
    get() = findViewById<PullRefreshLayout>(R.id.swipeRefreshLayout)

public val View.my_pdf_recyclerView: RecyclerView?
    get() = findViewById<RecyclerView>(R.id.my_pdf_recyclerView)

public val View.pdf_empty_rl: RelativeLayout?
    get() = findViewById<RelativeLayout>(R.id.pdf_empty_rl)

public val View.my_pdf_bottom_ll: LinearLayout?
    get() = findViewById<LinearLayout>(R.id.my_pdf_bottom_ll)

public val View.my_pdf_delete_rl: RelativeLayout?
    get() = findViewById<RelativeLayout>(R.id.my_pdf_delete_rl)

/**
 * The generic type must match the inflated view, or reading the property throws ClassCastException
 * at runtime.
 */
public val View.book_page_delete_img: ImageView?
    get() = findViewById<ImageView>(R.id.book_page_delete_img)
