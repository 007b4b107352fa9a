/*
 * Exposes the views of the sitting-model layout as extension properties on any View, so code
 * holding a root or item view can reach a child by its resource id without writing its own lookup.
 * Each getter calls findViewById on the receiver every time it is read. That searches the receiver
 * and its descendants and keeps no result, so the receiver must be a view whose tree contains the
 * id.
 */
package kotlinx.android.synthetic.main.activity_sitting_model.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * Typed only as View, so callers who need a subclass method must cast. The other properties
 * instead fix the type parameter to the class the layout is expected to hold at that id.
 */
internal val View.title_bar
    get() = findViewById<View>(R.id.title_bar)


internal val View.page_body
    get() = findViewById<LinearLayout>(R.id.page_body)


internal val View.recycler_view
    get() = findViewById<RecyclerView>(R.id.recycler_view)


internal val View.page_body_mask_view
    get() = findViewById<View>(R.id.page_body_mask_view)


internal val View.space_view2
    get() = findViewById<View>(R.id.space_view2)


internal val View.jing_main_sitting_rl
    get() = findViewById<RelativeLayout>(R.id.jing_main_sitting_rl)


internal val View.jing_main_setting_tv
    get() = findViewById<TextView>(R.id.jing_main_setting_tv)


/**
 * Reading this inside a loop or a bind routine repeats the tree search on every read; holding the
 * result in a local avoids the repeated lookups.
 */
internal val View.jing_main_setting_value_tv
    get() = findViewById<MediumBoldTextView>(R.id.jing_main_setting_value_tv)


internal val View.jing_main_setting_statue_img
    get() = findViewById<ImageView>(R.id.jing_main_setting_statue_img)


internal val View.jing_main_setting_small_img
    get() = findViewById<ImageView>(R.id.jing_main_setting_small_img)


internal val View.ble_img_loading
    get() = findViewById<ImageView>(R.id.ble_img_loading)


internal val View.jing_main_setting_img
    get() = findViewById<ImageView>(R.id.jing_main_setting_img)


internal val View.need_new_img
    get() = findViewById<ImageView>(R.id.need_new_img)


internal val View.sitting_model_note_ll
    get() = findViewById<LinearLayout>(R.id.sitting_model_note_ll)


internal val View.sitting_model_more_rl_a
    get() = findViewById<RelativeLayout>(R.id.sitting_model_more_rl_a)


internal val View.sitting_model_more_btn_a
    get() = findViewById<LinearLayout>(R.id.sitting_model_more_btn_a)


internal val View.sitting_model_more_rl_b
    get() = findViewById<RelativeLayout>(R.id.sitting_model_more_rl_b)


internal val View.sitting_model_more_btn_b
    get() = findViewById<LinearLayout>(R.id.sitting_model_more_btn_b)


internal val View.sitting_model_more_context1
    get() = findViewById<MediumBoldTextView>(R.id.sitting_model_more_context1)


internal val View.sitting_model_more_title_c
    get() = findViewById<MediumBoldTextView>(R.id.sitting_model_more_title_c)


internal val View.btn_standar_experience
    get() = findViewById<MediumBoldTextView>(R.id.btn_standar_experience)
