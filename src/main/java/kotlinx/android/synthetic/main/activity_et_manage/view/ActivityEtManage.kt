/*
 * Gives typed access to the children of a second, larger screen layout, built the same way as the
 * activity_et_files accessors. Each extension property, read on any View, runs findViewById with a
 * fixed resource id and hands back the match as its declared class. No result is stored, so each
 * read walks the receiver's subtree again. The receiver must be the inflated root or an ancestor
 * of the target, because the search never looks upward or sideways.
 */
package kotlinx.android.synthetic.main.activity_et_manage.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.recyclerview.CustomRecyclerView
import com.meldenix.cloud.ui.component.recyclerview.MaxHeightRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Typed as plain View, so any widget class carrying this id satisfies the accessor without a
 * narrower cast.
 */
@Suppress("unused")
public inline val View.status_bar_spacer: View
    get() = findViewById(com.meldenix.cloud.R.id.status_bar_spacer)

/**
 * refresh_layout and refresh_layout_rv are separate ids, each with its own accessor. The first
 * name also exists in the activity_et_files package, so importing both packages into one file
 * needs an alias.
 */
@Suppress("unused")
public inline val View.refresh_layout: SmartRefreshLayout
    get() = findViewById(com.meldenix.cloud.R.id.refresh_layout)

/**
 * Reading accessors from this root scans the whole inflated tree, since findViewById checks the
 * receiver and then its descendants.
 */
@Suppress("unused")
public inline val View.root_container: CoordinatorLayout
    get() = findViewById(com.meldenix.cloud.R.id.root_container)

/**
 * This id and the other et_files_* ids also appear in the activity_et_files accessors. Code shared
 * by both screens can reach them through either import, as long as the declared class matches the
 * widget that is found.
 */
@Suppress("unused")
public inline val View.et_files_back_btn: ImageView
    get() = findViewById(com.meldenix.cloud.R.id.et_files_back_btn)

@Suppress("unused")
public inline val View.doc_pic_ll: LinearLayout
    get() = findViewById(com.meldenix.cloud.R.id.doc_pic_ll)

@Suppress("unused")
public inline val View.et_doc_ll: LinearLayout
    get() = findViewById(com.meldenix.cloud.R.id.et_doc_ll)

@Suppress("unused")
public inline val View.et_doc_line: View
    get() = findViewById(com.meldenix.cloud.R.id.et_doc_line)

@Suppress("unused")
public inline val View.et_pic_ll: LinearLayout
    get() = findViewById(com.meldenix.cloud.R.id.et_pic_ll)

@Suppress("unused")
public inline val View.et_pic_line: View
    get() = findViewById(com.meldenix.cloud.R.id.et_pic_line)

@Suppress("unused")
public inline val View.et_files_unselected_top_bar_rl: RelativeLayout
    get() = findViewById(com.meldenix.cloud.R.id.et_files_unselected_top_bar_rl)

@Suppress("unused")
public inline val View.et_files_add_btn: RelativeLayout
    get() = findViewById(com.meldenix.cloud.R.id.et_files_add_btn)

@Suppress("unused")
public inline val View.et_files_multi_select_btn: RelativeLayout
    get() = findViewById(com.meldenix.cloud.R.id.et_files_multi_select_btn)

@Suppress("unused")
public inline val View.et_files_no_title_tv: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.et_files_no_title_tv)

@Suppress("unused")
public inline val View.et_files_title_tv: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.et_files_title_tv)

@Suppress("unused")
public inline val View.et_files_cancel_btn: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.et_files_cancel_btn)

@Suppress("unused")
public inline val View.et_files_select_all_btn: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.et_files_select_all_btn)

@Suppress("unused")
public inline val View.refresh_layout_rv: SmartRefreshLayout
    get() = findViewById(com.meldenix.cloud.R.id.refresh_layout_rv)

/**
 * The same id is typed CustomRecyclerView here but plain RecyclerView in the activity_et_files
 * package. Reading this accessor on a view from the other layout fails if the widget found there
 * is not a CustomRecyclerView.
 */
@Suppress("unused")
public inline val View.et_files_recyclerView: CustomRecyclerView
    get() = findViewById(com.meldenix.cloud.R.id.et_files_recyclerView)

@Suppress("unused")
public inline val View.ll_empty: RelativeLayout
    get() = findViewById(com.meldenix.cloud.R.id.ll_empty)

@Suppress("unused")
public inline val View.appbar: AppBarLayout
    get() = findViewById(com.meldenix.cloud.R.id.appbar)

@Suppress("unused")
public inline val View.et_equipment_top_bar_back_btn: ImageView
    get() = findViewById(com.meldenix.cloud.R.id.et_equipment_top_bar_back_btn)

@Suppress("unused")
public inline val View.et_equipment_top_bar_more_btn: RelativeLayout
    get() = findViewById(com.meldenix.cloud.R.id.et_equipment_top_bar_more_btn)

@Suppress("unused")
public inline val View.et_equipment_recyclerView: MaxHeightRecyclerView
    get() = findViewById(com.meldenix.cloud.R.id.et_equipment_recyclerView)

@Suppress("unused")
public inline val View.et_folder_bottom_ll: LinearLayout
    get() = findViewById(com.meldenix.cloud.R.id.et_folder_bottom_ll)

/**
 * Rename, PDF, move and delete each come as a container, icon and label triple, so updating one
 * action's look can involve all three views.
 */
@Suppress("unused")
public inline val View.et_folder_rename_rl: RelativeLayout
    get() = findViewById(com.meldenix.cloud.R.id.et_folder_rename_rl)

@Suppress("unused")
public inline val View.et_folder_rename_img: ImageView
    get() = findViewById(com.meldenix.cloud.R.id.et_folder_rename_img)

@Suppress("unused")
public inline val View.et_folder_rename_tv: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.et_folder_rename_tv)

@Suppress("unused")
public inline val View.et_folder_pdf_rl: RelativeLayout
    get() = findViewById(com.meldenix.cloud.R.id.et_folder_pdf_rl)

@Suppress("unused")
public inline val View.et_folder_pdf_img: ImageView
    get() = findViewById(com.meldenix.cloud.R.id.et_folder_pdf_img)

@Suppress("unused")
public inline val View.et_folder_pdf_tv: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.et_folder_pdf_tv)

/**
 * Share has only container and icon accessors, with no label, so code that loops over actions
 * expecting a text view must treat this one separately.
 */
@Suppress("unused")
public inline val View.et_folder_share_rl: RelativeLayout
    get() = findViewById(com.meldenix.cloud.R.id.et_folder_share_rl)

@Suppress("unused")
public inline val View.et_folder_share_img: ImageView
    get() = findViewById(com.meldenix.cloud.R.id.et_folder_share_img)

@Suppress("unused")
public inline val View.et_folder_move_rl: RelativeLayout
    get() = findViewById(com.meldenix.cloud.R.id.et_folder_move_rl)

@Suppress("unused")
public inline val View.et_folder_move_img: ImageView
    get() = findViewById(com.meldenix.cloud.R.id.et_folder_move_img)

@Suppress("unused")
public inline val View.et_folder_move_tv: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.et_folder_move_tv)

@Suppress("unused")
public inline val View.et_folder_delete_rl: RelativeLayout
    get() = findViewById(com.meldenix.cloud.R.id.et_folder_delete_rl)

@Suppress("unused")
public inline val View.et_folder_delete_img: ImageView
    get() = findViewById(com.meldenix.cloud.R.id.et_folder_delete_img)

/**
 * Like every getter here, this one has no fallback. If the receiver's subtree lacks the id,
 * findViewById finds nothing and the read does not give a usable view.
 */
@Suppress("unused")
public inline val View.et_folder_delete_tv: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.et_folder_delete_tv)
