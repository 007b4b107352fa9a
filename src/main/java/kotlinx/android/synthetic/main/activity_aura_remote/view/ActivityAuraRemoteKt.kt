/*
 * Extension properties that look up children of any View by resource id, so code holding the
 * inflated layout, or a view containing it, can reach each child by name. Each getter runs
 * findViewById on the receiver again. Nothing is cached, so repeated reads in frequently run code
 * repeat the tree search.
 */
package kotlinx.android.synthetic.main.activity_aura_remote.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * The result is a platform type. When the receiver's subtree holds no view with this id, the
 * getter yields null, which fails only once it is used as non-null.
 */
public val View.aura_top_bar
    get() = findViewById<RelativeLayout>(R.id.aura_top_bar)

public val View.more_back_btn
    get() = findViewById<ImageView>(R.id.more_back_btn)

public val View.more_title
    get() = findViewById<MediumBoldTextView>(R.id.more_title)

public val View.aura_more_btn
    get() = findViewById<RelativeLayout>(R.id.aura_more_btn)

/**
 * The row container and its image are separate ids with separate lookups, so reading one does not
 * locate the other.
 */
public val View.aura_natural_light_rl
    get() = findViewById<RelativeLayout>(R.id.aura_natural_light_rl)

public val View.aura_natural_light_img
    get() = findViewById<ImageView>(R.id.aura_natural_light_img)

public val View.aura_read_book_rl
    get() = findViewById<RelativeLayout>(R.id.aura_read_book_rl)

public val View.aura_read_book_img
    get() = findViewById<ImageView>(R.id.aura_read_book_img)

public val View.aura_watch_computer_rl
    get() = findViewById<RelativeLayout>(R.id.aura_watch_computer_rl)

public val View.aura_watch_computer_img
    get() = findViewById<ImageView>(R.id.aura_watch_computer_img)

public val View.aura_night_mode_rl
    get() = findViewById<RelativeLayout>(R.id.aura_night_mode_rl)

public val View.aura_night_mode_img
    get() = findViewById<ImageView>(R.id.aura_night_mode_img)

public val View.aura_info_btn
    get() = findViewById<ImageView>(R.id.aura_info_btn)

/**
 * The minus and plus controls each come as a RelativeLayout plus a background ImageView, so a
 * caller handling clicks or visuals must pick which of the two it needs.
 */
public val View.aura_light_minus_btn
    get() = findViewById<RelativeLayout>(R.id.aura_light_minus_btn)

public val View.aura_light_minus_img_bg
    get() = findViewById<ImageView>(R.id.aura_light_minus_img_bg)

public val View.aura_light_plus_btn
    get() = findViewById<RelativeLayout>(R.id.aura_light_plus_btn)

public val View.aura_light_plus_img_bg
    get() = findViewById<ImageView>(R.id.aura_light_plus_img_bg)

public val View.aura_on_btn
    get() = findViewById<ImageView>(R.id.aura_on_btn)

public val View.aura_off_btn
    get() = findViewById<ImageView>(R.id.aura_off_btn)

public val View.aura_guide_rl
    get() = findViewById<RelativeLayout>(R.id.aura_guide_rl)

/**
 * Typed as plain View, so callers get only View members unless they cast.
 */
public val View.guideline
    get() = findViewById<View>(R.id.guideline)

public val View.prompt
    get() = findViewById<TextView>(R.id.prompt)

public val View.aura_guide_confirm_btn
    get() = findViewById<MediumBoldTextView>(R.id.aura_guide_confirm_btn)
