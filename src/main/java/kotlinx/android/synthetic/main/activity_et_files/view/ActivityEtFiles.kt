/*
 * Gives typed access to the children of one inflated screen layout. Each extension property, read
 * on any View, calls findViewById with a fixed resource id and returns the match as its declared
 * widget class. Nothing is cached, so every read searches the receiver's subtree again; keeping
 * the result in a local avoids repeated walks. The receiver must be the layout root or an ancestor
 * of the wanted child, since the lookup checks only the receiver and its descendants.
 */
package kotlinx.android.synthetic.main.activity_et_files.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Being inline with no backing field, the getter body is copied into each call site. The
 * suppression only silences warnings for accessors that nothing reads.
 */
@Suppress("unused")
public inline val View.rl_top_bar: RelativeLayout
    get() = findViewById(com.meldenix.cloud.R.id.rl_top_bar)

@Suppress("unused")
public inline val View.et_files_back_btn: ImageView
    get() = findViewById(com.meldenix.cloud.R.id.et_files_back_btn)

@Suppress("unused")
public inline val View.et_files_unselected_top_bar_rl: RelativeLayout
    get() = findViewById(com.meldenix.cloud.R.id.et_files_unselected_top_bar_rl)

@Suppress("unused")
public inline val View.et_files_title_img: ImageView
    get() = findViewById(com.meldenix.cloud.R.id.et_files_title_img)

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

/**
 * refresh_layout, et_files_back_btn and several other names also have accessors in the
 * activity_et_manage package, so a file importing both packages must pick one by import alias or
 * qualified name.
 */
@Suppress("unused")
public inline val View.refresh_layout: SmartRefreshLayout
    get() = findViewById(com.meldenix.cloud.R.id.refresh_layout)

@Suppress("unused")
public inline val View.et_files_empty_rl: RelativeLayout
    get() = findViewById(com.meldenix.cloud.R.id.et_files_empty_rl)

/**
 * Typed here as a plain RecyclerView, while the activity_et_manage accessor for the same id
 * expects CustomRecyclerView. The found view is cast to whatever class the accessor declares.
 */
@Suppress("unused")
public inline val View.et_files_recyclerView: RecyclerView
    get() = findViewById(com.meldenix.cloud.R.id.et_files_recyclerView)

/**
 * The et_folder_* accessors that follow come in container, icon and label triples for PDF, move
 * and delete. Showing, hiding or enabling one action therefore means touching up to three views.
 */
@Suppress("unused")
public inline val View.et_folder_bottom_ll: LinearLayout
    get() = findViewById(com.meldenix.cloud.R.id.et_folder_bottom_ll)

@Suppress("unused")
public inline val View.et_folder_pdf_rl: RelativeLayout
    get() = findViewById(com.meldenix.cloud.R.id.et_folder_pdf_rl)

@Suppress("unused")
public inline val View.et_folder_pdf_img: ImageView
    get() = findViewById(com.meldenix.cloud.R.id.et_folder_pdf_img)

@Suppress("unused")
public inline val View.et_folder_pdf_tv: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.et_folder_pdf_tv)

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

@Suppress("unused")
public inline val View.et_folder_delete_tv: MediumBoldTextView
    get() = findViewById(com.meldenix.cloud.R.id.et_folder_delete_tv)
