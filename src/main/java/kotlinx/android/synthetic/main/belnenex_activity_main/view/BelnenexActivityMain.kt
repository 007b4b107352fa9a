/*
 * Exposes views of the main layout as View extension properties that look each id up with
 * findViewById at every read, searching the receiver and its descendants. Nothing is cached, so
 * code reading the same property in a loop should keep the result in a local. A property whose id
 * is missing under the receiver fails on access rather than returning null, since each getter
 * returns a non-null type.
 */
package kotlinx.android.synthetic.main.belnenex_activity_main.view

import android.view.View

import com.meldenix.cloud.R

/**
 * Shares its name with the find-device property, so the package imported at the call site decides
 * which one applies; both resolve the same id.
 */
val View.belnenex_layout_top_bar_rl : android.view.View
    get() = findViewById(R.id.belnenex_layout_top_bar_rl)

val View.belnenex_mid_btn_play_linshi_cl : androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.belnenex_mid_btn_play_linshi_cl)

val View.belnenex_mid_btn_play : android.widget.ImageView
    get() = findViewById(R.id.belnenex_mid_btn_play)

val View.belnenex_mid_play_name : android.widget.TextView
    get() = findViewById(R.id.belnenex_mid_play_name)

val View.tip_tv : android.widget.TextView
    get() = findViewById(R.id.tip_tv)

/**
 * Typed as a ConstraintLayout Group, so setting its visibility changes the visibility of every
 * view the group references, not of a single widget.
 */
val View.belnenex_fullscreen_ll : androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.belnenex_fullscreen_ll)

val View.belnenex_fullscreen_iv : android.widget.ImageView
    get() = findViewById(R.id.belnenex_fullscreen_iv)

val View.belnenex_fullscreen_tv : android.widget.TextView
    get() = findViewById(R.id.belnenex_fullscreen_tv)

val View.belnenex_paint_cl : androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.belnenex_paint_cl)

val View.belnenex_paint_iv : android.widget.ImageView
    get() = findViewById(R.id.belnenex_paint_iv)

val View.belnenex_paint_tv : android.widget.TextView
    get() = findViewById(R.id.belnenex_paint_tv)

val View.belnenex_transmit_upload_file_cl : androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.belnenex_transmit_upload_file_cl)

val View.chuanwenjian_iv : android.widget.ImageView
    get() = findViewById(R.id.chuanwenjian_iv)

val View.upload_title_tv : android.widget.TextView
    get() = findViewById(R.id.upload_title_tv)

/**
 * The property name mirrors the layout id, so renaming the id there means renaming this property
 * and every caller.
 */
val View.textView2 : android.widget.TextView
    get() = findViewById(R.id.textView2)

val View.belnenex_transmit_download_file_cl : androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.belnenex_transmit_download_file_cl)

val View.download_file_iv : android.widget.ImageView
    get() = findViewById(R.id.download_file_iv)

val View.download_title_tv : android.widget.TextView
    get() = findViewById(R.id.download_title_tv)

val View.download_content_tv : android.widget.TextView
    get() = findViewById(R.id.download_content_tv)

val View.bottom_blank_fl : android.widget.FrameLayout
    get() = findViewById(R.id.bottom_blank_fl)

val View.belnenex_main_top : android.widget.LinearLayout
    get() = findViewById(R.id.belnenex_main_top)

val View.belnenex_fullscreen_ll_yuanlai : android.widget.LinearLayout
    get() = findViewById(R.id.belnenex_fullscreen_ll_yuanlai)

val View.belnenex_fullscreen_iv_cancel : android.widget.ImageView
    get() = findViewById(R.id.belnenex_fullscreen_iv_cancel)

val View.belnenex_main_bottom_doc_ll : android.widget.LinearLayout
    get() = findViewById(R.id.belnenex_main_bottom_doc_ll)

val View.belnenex_main_bottom_pic_ll : android.widget.LinearLayout
    get() = findViewById(R.id.belnenex_main_bottom_pic_ll)

val View.belnenex_main_bottom_vdo_ll : android.widget.LinearLayout
    get() = findViewById(R.id.belnenex_main_bottom_vdo_ll)

val View.belnenex_main_bottom_cam_ll : android.widget.LinearLayout
    get() = findViewById(R.id.belnenex_main_bottom_cam_ll)

/**
 * Reading this throws ClassCastException if the layout's view with this id is not a Button.
 */
val View.btn_mirror : android.widget.Button
    get() = findViewById(R.id.btn_mirror)
