/*
 * Exposes the views of one screen layout as read-only extension properties on View, so code
 * holding the layout's root can write root.recycler_view instead of calling findViewById. Every
 * getter runs a fresh findViewById with the matching R.id and keeps no cache or shared state, so
 * the layout must already be inflated under the receiver before any property is read.
 */
package kotlinx.android.synthetic.main.activity_aura_files.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The search covers the receiver and its descendants, so the receiver must be the inflated root or
 * an ancestor of this view. A missing id makes findViewById return null, which the non-null
 * property type turns into an exception when the property is read.
 */
public val View.rl_top_bar: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.rl_top_bar)

public val View.et_files_back_btn: ImageView
    get() = findViewById<ImageView>(R.id.et_files_back_btn)

public val View.et_files_select_all_btn: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.et_files_select_all_btn)

public val View.et_files_no_title_tv: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.et_files_no_title_tv)

public val View.et_files_title_tv: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.et_files_title_tv)

public val View.et_files_cancel_btn: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.et_files_cancel_btn)

public val View.et_files_unselected_top_bar_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.et_files_unselected_top_bar_rl)

public val View.et_files_title_img: ImageView
    get() = findViewById<ImageView>(R.id.et_files_title_img)

public val View.et_files_multi_select_btn: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.et_files_multi_select_btn)

/**
 * Typed as the library's SmartRefreshLayout, so a view of a different class under this id fails
 * with a ClassCastException rather than returning null.
 */
public val View.refresh_layout: SmartRefreshLayout
    get() = findViewById<SmartRefreshLayout>(R.id.refresh_layout)

public val View.ll_empty: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_empty)

public val View.recycler_view: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recycler_view)

public val View.et_folder_bottom_ll: LinearLayout
    get() = findViewById<LinearLayout>(R.id.et_folder_bottom_ll)

/**
 * The bottom bar getters from here on come in container and icon pairs sharing one id stem, such
 * as et_folder_pdf_rl and et_folder_pdf_img. Each one does its own lookup.
 */
public val View.et_folder_pdf_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.et_folder_pdf_rl)

public val View.et_folder_pdf_img: ImageView
    get() = findViewById<ImageView>(R.id.et_folder_pdf_img)

public val View.et_folder_share_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.et_folder_share_rl)

public val View.et_folder_share_img: ImageView
    get() = findViewById<ImageView>(R.id.et_folder_share_img)

public val View.et_folder_move_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.et_folder_move_rl)

public val View.et_folder_move_img: ImageView
    get() = findViewById<ImageView>(R.id.et_folder_move_img)

public val View.et_folder_delete_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.et_folder_delete_rl)

public val View.et_folder_delete_img: ImageView
    get() = findViewById<ImageView>(R.id.et_folder_delete_img)
