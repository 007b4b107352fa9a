/*
 * Looks up child views of a menu layout through nullable extension properties on View. Each getter
 * calls findViewById on the receiver at every read and casts the result. An id absent from the
 * receiver's tree yields null. A view of another type under that id throws ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_aura_menu_home.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.meldenix.cloud.R

/**
 * Nothing is cached, so every read searches the tree again. Keep the result in a local when it is
 * used more than once.
 */
public val View.aura_home_menu_add_aura_home_rl: RelativeLayout?
    get() = findViewById(R.id.aura_home_menu_add_aura_home_rl) as RelativeLayout?

public val View.aura_home_menu_add_aura_home_img: ImageView?
    get() = findViewById(R.id.aura_home_menu_add_aura_home_img) as ImageView?

public val View.aura_home_missed_video_rl: RelativeLayout?
    get() = findViewById(R.id.aura_home_missed_video_rl) as RelativeLayout?

public val View.missed_red_point: ImageView?
    get() = findViewById(R.id.missed_red_point) as ImageView?

public val View.aura_home_my_pdf_rl: RelativeLayout?
    get() = findViewById(R.id.aura_home_my_pdf_rl) as RelativeLayout?

public val View.aura_mate_menu_advice_rl: RelativeLayout?
    get() = findViewById(R.id.aura_mate_menu_advice_rl) as RelativeLayout?

public val View.aura_mate_menu_question_rl: RelativeLayout?
    get() = findViewById(R.id.aura_mate_menu_question_rl) as RelativeLayout?

public val View.aura_home_menu_delete_rl: RelativeLayout?
    get() = findViewById(R.id.aura_home_menu_delete_rl) as RelativeLayout?
