/*
 * Exposes the views of the my-PDF layout as extension properties on any View, each getter calling
 * findViewById on the receiver with one resource id. Nothing is stored, so every access searches
 * the receiver's subtree again.
 */
package kotlinx.android.synthetic.main.activity_my_pdf.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.bookshelf_inside_top_bar
    inline get() = findViewById<RelativeLayout>(R.id.bookshelf_inside_top_bar)
    
public val View.my_pdf_back_btn
    inline get() = findViewById<ImageView>(R.id.my_pdf_back_btn)
    
/**
 * findViewById casts its result to the requested type without checking it, so a view of another
 * class under this id fails only where the value is used as a MediumBoldTextView.
 */
public val View.my_pdf_top_select_all_btn
    inline get() = findViewById<MediumBoldTextView>(R.id.my_pdf_top_select_all_btn)
    
public val View.my_pdf_title
    inline get() = findViewById<MediumBoldTextView>(R.id.my_pdf_title)
    
public val View.my_pdf_cancel_btn
    inline get() = findViewById<MediumBoldTextView>(R.id.my_pdf_cancel_btn)
    
public val View.my_pdf_multi_select_btn
    inline get() = findViewById<RelativeLayout>(R.id.my_pdf_multi_select_btn)
    
public val View.my_pdf_recyclerView
    inline get() = findViewById<RecyclerView>(R.id.my_pdf_recyclerView)
    
public val View.pdf_empty_rl
    inline get() = findViewById<RelativeLayout>(R.id.pdf_empty_rl)
    
public val View.my_pdf_bottom_ll
    inline get() = findViewById<LinearLayout>(R.id.my_pdf_bottom_ll)
    
public val View.my_pdf_delete_rl
    inline get() = findViewById<RelativeLayout>(R.id.my_pdf_delete_rl)
    
/**
 * As with every getter here, an id missing from the receiver's subtree gives null rather than an
 * exception.
 */
public val View.book_page_delete_img
    inline get() = findViewById<ImageView>(R.id.book_page_delete_img)
