/*
 * Gives the views of a second screen layout as extension properties on View, and each getter calls
 * findViewById on the receiver with the R.id of the same name on every read. No value is cached
 * and the getters share no state, so each result reflects the current view tree. The layout must
 * already be inflated under the receiver when a property is read.
 */
package kotlinx.android.synthetic.main.activity_aura_home.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * The receiver must contain this frame in its subtree. If it is read through a child view or
 * before inflation, findViewById returns null and the non-null getter throws.
 */
public val View.aura_home_frameLayout: FrameLayout
    get() = findViewById<FrameLayout>(R.id.aura_home_frameLayout)

public val View.index_bottom_bar: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.index_bottom_bar)

public val View.index_tab_ll: LinearLayout
    get() = findViewById<LinearLayout>(R.id.index_tab_ll)

public val View.index_tab_img: ImageView
    get() = findViewById<ImageView>(R.id.index_tab_img)

public val View.index_tab_tv: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.index_tab_tv)

public val View.files_tab_movie_ll: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.files_tab_movie_ll)

public val View.files_tab_movie_img: ImageView
    get() = findViewById<ImageView>(R.id.files_tab_movie_img)

/**
 * Declared as plain View, so the layout may use any view class under this id without the getter
 * failing on type. A missing id still throws when the property is read.
 */
public val View.movies_tab_red_point: View
    get() = findViewById<View>(R.id.movies_tab_red_point)

public val View.files_tab_movie_tv: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.files_tab_movie_tv)

public val View.files_tab_ll: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.files_tab_ll)

public val View.files_tab_img: ImageView
    get() = findViewById<ImageView>(R.id.files_tab_img)

public val View.files_tab_red_point: View
    get() = findViewById<View>(R.id.files_tab_red_point)

public val View.files_tab_tv: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.files_tab_tv)

public val View.aura_home_top_bar: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.aura_home_top_bar)

public val View.aura_home_back_btn: ImageView
    get() = findViewById<ImageView>(R.id.aura_home_back_btn)

/**
 * Typed as MediumBoldTextView, so a layout entry of another class under tv_ip_port_config makes
 * the read fail with a ClassCastException instead of returning null.
 */
public val View.tv_ip_port_config: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.tv_ip_port_config)

public val View.aura_home_more_btn: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.aura_home_more_btn)

public val View.aura_mate_top_red_point: View
    get() = findViewById<View>(R.id.aura_mate_top_red_point)

public val View.missed_call_guide_img: ImageView
    get() = findViewById<ImageView>(R.id.missed_call_guide_img)

public val View.missed_call_guide_tv: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.missed_call_guide_tv)

/**
 * The bottom action entries from here to the end come in groups of three that share one stem, such
 * as aura_home_rename_rl, _img and _tv. Each is a separate lookup, so reading all three costs
 * three tree searches.
 */
public val View.aura_home_bottom_ll: LinearLayout
    get() = findViewById<LinearLayout>(R.id.aura_home_bottom_ll)

public val View.aura_home_rename_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.aura_home_rename_rl)

public val View.aura_home_rename_img: ImageView
    get() = findViewById<ImageView>(R.id.aura_home_rename_img)

public val View.aura_home_rename_tv: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.aura_home_rename_tv)

public val View.save_movie_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.save_movie_rl)

public val View.save_movie_img: ImageView
    get() = findViewById<ImageView>(R.id.save_movie_img)

public val View.save_movie_tv: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.save_movie_tv)

public val View.aura_home_pdf_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.aura_home_pdf_rl)

public val View.aura_home_pdf_img: ImageView
    get() = findViewById<ImageView>(R.id.aura_home_pdf_img)

public val View.aura_home_pdf_tv: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.aura_home_pdf_tv)

public val View.aura_home_move_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.aura_home_move_rl)

public val View.aura_home_move_img: ImageView
    get() = findViewById<ImageView>(R.id.aura_home_move_img)

public val View.aura_home_move_tv: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.aura_home_move_tv)

public val View.aura_home_delete_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.aura_home_delete_rl)

public val View.aura_home_delete_img: ImageView
    get() = findViewById<ImageView>(R.id.aura_home_delete_img)

/**
 * As with every getter here, the result is not stored, so hold it in a local when a handler reads
 * it several times.
 */
public val View.aura_home_delete_tv: MediumBoldTextView
    get() = findViewById<MediumBoldTextView>(R.id.aura_home_delete_tv)
