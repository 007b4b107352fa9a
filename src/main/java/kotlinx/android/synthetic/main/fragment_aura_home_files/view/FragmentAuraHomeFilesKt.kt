/*
 * Gives any View typed properties for the child views of one layout, each found by an R.id
 * constant. Every read calls findViewById again and walks the receiver's subtree, because nothing
 * is cached. A read inside a loop or a bind method therefore repeats the search each time.
 */
package kotlinx.android.synthetic.main.fragment_aura_home_files.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The search covers only the receiver and its descendants, and findViewById yields null when none
 * of them carries this id, so call it on the inflated root.
 */
val View.aura_home_current_item_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.aura_home_current_item_rl)

val View.aura_home_current_item_img: ImageView
    get() = findViewById<ImageView>(R.id.aura_home_current_item_img)

/**
 * The declared type holds only if the layout places a MediumBoldTextView, or a subclass of it,
 * under this id.
 */
val View.aura_home_current_item_tv: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.aura_home_current_item_tv)

val View.aura_home_unselected_top_bar_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.aura_home_unselected_top_bar_rl)

val View.aura_home_add_btn: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.aura_home_add_btn)

val View.aura_home_multi_select_btn: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.aura_home_multi_select_btn)

val View.aura_home_select_all_btn: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.aura_home_select_all_btn)

val View.aura_home_cancel_btn: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.aura_home_cancel_btn)

val View.aura_files_title_tv: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.aura_files_title_tv)

val View.refresh_layout: SmartRefreshLayout
    get() = findViewById<SmartRefreshLayout>(R.id.refresh_layout)

val View.aura_mate_empty_rl: LinearLayout
    get() = findViewById<LinearLayout>(R.id.aura_mate_empty_rl)

/**
 * Reading this once into a local before setting the adapter and layout manager saves a second walk
 * of the hierarchy.
 */
val View.aura_home_recyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.aura_home_recyclerView)

val View.wrong_question_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.wrong_question_rl)

val View.loading_container: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.loading_container)
