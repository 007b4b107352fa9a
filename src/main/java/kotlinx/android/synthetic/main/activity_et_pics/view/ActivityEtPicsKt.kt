/*
 * Exposes views of one layout as read-only extension properties on View, each getter running
 * findViewById with a fixed R.id and a fixed view class. Nothing is stored, so every read searches
 * the receiver and its descendants again, and reading one property repeatedly in a loop pays that
 * search each time. The properties share no state beyond the generated R ids they pass in.
 */
package kotlinx.android.synthetic.main.activity_et_pics.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The lookup only covers the receiver and its children, so calling this on a view outside that
 * layout, or before it is inflated, yields null rather than an error.
 */
public val View.rl_top_bar
  get() = findViewById<RelativeLayout>(R.id.rl_top_bar)

public val View.et_files_back_btn
  get() = findViewById<ImageView>(R.id.et_files_back_btn)

public val View.et_pick_date_rl
  get() = findViewById<RelativeLayout>(R.id.et_pick_date_rl)

public val View.et_date_title_tv
  get() = findViewById<MediumBoldTextView>(R.id.et_date_title_tv)

public val View.et_files_unselected_top_bar_rl
  get() = findViewById<RelativeLayout>(R.id.et_files_unselected_top_bar_rl)

public val View.et_files_title_img
  get() = findViewById<ImageView>(R.id.et_files_title_img)

public val View.et_files_multi_select_btn
  get() = findViewById<RelativeLayout>(R.id.et_files_multi_select_btn)

public val View.et_files_title_tv
  get() = findViewById<MediumBoldTextView>(R.id.et_files_title_tv)

public val View.et_files_cancel_btn
  get() = findViewById<MediumBoldTextView>(R.id.et_files_cancel_btn)

public val View.et_files_select_all_btn
  get() = findViewById<MediumBoldTextView>(R.id.et_files_select_all_btn)

/**
 * The type argument is a cast, not a check: if the id belongs to a view of another class, the
 * failure shows up where the result is used as a SmartRefreshLayout.
 */
public val View.refresh_layout
  get() = findViewById<SmartRefreshLayout>(R.id.refresh_layout)

public val View.et_files_empty_rl
  get() = findViewById<RelativeLayout>(R.id.et_files_empty_rl)

public val View.et_files_recyclerView
  get() = findViewById<RecyclerView>(R.id.et_files_recyclerView)

public val View.et_folder_bottom_ll
  get() = findViewById<LinearLayout>(R.id.et_folder_bottom_ll)

public val View.et_folder_pdf_rl
  get() = findViewById<RelativeLayout>(R.id.et_folder_pdf_rl)

public val View.et_folder_pdf_img
  get() = findViewById<ImageView>(R.id.et_folder_pdf_img)

public val View.et_folder_pdf_tv
  get() = findViewById<MediumBoldTextView>(R.id.et_folder_pdf_tv)

public val View.et_folder_delete_rl
  get() = findViewById<RelativeLayout>(R.id.et_folder_delete_rl)

public val View.et_folder_delete_img
  get() = findViewById<ImageView>(R.id.et_folder_delete_img)

public val View.et_folder_delete_tv
  get() = findViewById<MediumBoldTextView>(R.id.et_folder_delete_tv)
