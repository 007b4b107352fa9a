/*
 * Extension properties on View that find the children of the wrong-question preview layout by
 * resource id, each typed as the widget class the caller expects. Every getter calls findViewById
 * on its receiver each time it is read and keeps no result, so a caller that uses a widget
 * repeatedly can hold it in a local value. The receiver must be the inflated layout or an ancestor
 * of it, because the search covers only the receiver and its descendants.
 */
package kotlinx.android.synthetic.main.activity_wrong_question_preview.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Guideline

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.camera.gallery.GalleryFrescoViewPager

public val View.aura_home_preview_top_bar_bg: View
    get() = findViewById(R.id.aura_home_preview_top_bar_bg)

public val View.aura_home_preview_back_btn: ImageView
    get() = findViewById(R.id.aura_home_preview_back_btn)

public val View.aura_home_preview_more_btn: ImageView
    get() = findViewById(R.id.aura_home_preview_more_btn)

public val View.aura_home_preview_title_1: TextView
    get() = findViewById(R.id.aura_home_preview_title_1)

public val View.aura_home_preview_title_2: TextView
    get() = findViewById(R.id.aura_home_preview_title_2)

public val View.aura_home_preview_bottom_bar_bg: View
    get() = findViewById(R.id.aura_home_preview_bottom_bar_bg)

public val View.aura_home_preview_save_img: ImageView
    get() = findViewById(R.id.aura_home_preview_save_img)

public val View.aura_home_preview_save_tv: TextView
    get() = findViewById(R.id.aura_home_preview_save_tv)

public val View.aura_home_preview_delete_img: ImageView
    get() = findViewById(R.id.aura_home_preview_delete_img)

public val View.aura_home_preview_delete_tv: TextView
    get() = findViewById(R.id.aura_home_preview_delete_tv)

public val View.aura_home_preview_share_img: ImageView
    get() = findViewById(R.id.aura_home_preview_share_img)

public val View.aura_home_preview_share_tv: TextView
    get() = findViewById(R.id.aura_home_preview_share_tv)

/**
 * The save, share and delete buttons are typed as plain View, apart from the image and text
 * children that sit inside them above.
 */
public val View.aura_home_preview_save_btn: View
    get() = findViewById(R.id.aura_home_preview_save_btn)

public val View.aura_home_preview_share_btn: View
    get() = findViewById(R.id.aura_home_preview_share_btn)

public val View.aura_home_preview_delete_btn: View
    get() = findViewById(R.id.aura_home_preview_delete_btn)

/**
 * This returns the app's own pager type, so the layout entry must be that class or a subclass for
 * the typed result to hold.
 */
public val View.aura_home_preview_viewpager: GalleryFrescoViewPager
    get() = findViewById(R.id.aura_home_preview_viewpager)

public val View.guideline: Guideline
    get() = findViewById(R.id.guideline)

public val View.guideline1: Guideline
    get() = findViewById(R.id.guideline1)
