/*
 * Extension properties on View that find the drag-photo preview's child views by resource id.
 * These include the pager, the save, handwriting, star, share and delete controls, the top bar,
 * and the handwriting result panel with its copy control. Each getter is inline and calls
 * findViewById on the receiver every time it is read, so nothing is cached and each read walks the
 * receiver and its descendants again. The receiver must contain the target view, usually as the
 * inflated layout root; otherwise findViewById returns null. Types are inferred, so results carry
 * the platform type of the generic call.
 */
package kotlinx.android.synthetic.main.activity_drag_photo.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.books.drag.FixMultiViewPager

/**
 * Resolves straight to the custom pager class, so callers get its extra API without casting.
 */
public inline val View.viewpager
    get() = this.findViewById<FixMultiViewPager>(R.id.viewpager)

public inline val View.page_preview_bottom_ll
    get() = this.findViewById<LinearLayout>(R.id.page_preview_bottom_ll)

public inline val View.page_preview_save_album_rl
    get() = this.findViewById<RelativeLayout>(R.id.page_preview_save_album_rl)

public inline val View.page_preview_save_album_img
    get() = this.findViewById<ImageView>(R.id.page_preview_save_album_img)

public inline val View.page_preview_handwriting_rl
    get() = this.findViewById<RelativeLayout>(R.id.page_preview_handwriting_rl)

public inline val View.page_preview_handwriting_img
    get() = this.findViewById<ImageView>(R.id.page_preview_handwriting_img)

public inline val View.page_preview_star_rl
    get() = this.findViewById<RelativeLayout>(R.id.page_preview_star_rl)

public inline val View.page_preview_star_img
    get() = this.findViewById<ImageView>(R.id.page_preview_star_img)

/**
 * The star group is the only one among the save, handwriting, star, share and delete groups that
 * also has a text label beside its image.
 */
public inline val View.page_preview_star_tv
    get() = this.findViewById<TextView>(R.id.page_preview_star_tv)

public inline val View.page_preview_share_rl
    get() = this.findViewById<RelativeLayout>(R.id.page_preview_share_rl)

public inline val View.page_preview_share_img
    get() = this.findViewById<ImageView>(R.id.page_preview_share_img)

public inline val View.page_preview_delete_rl
    get() = this.findViewById<RelativeLayout>(R.id.page_preview_delete_rl)

public inline val View.page_preview_delete_img
    get() = this.findViewById<ImageView>(R.id.page_preview_delete_img)

/**
 * Typed only as View, so a caller that needs a specific widget type must cast the result itself.
 */
public inline val View.page_preview_top_bar
    get() = this.findViewById<View>(R.id.page_preview_top_bar)

public inline val View.handwriting_result_ll
    get() = this.findViewById<LinearLayout>(R.id.handwriting_result_ll)

public inline val View.result_top_bar
    get() = this.findViewById<RelativeLayout>(R.id.result_top_bar)

public inline val View.preview_camera_title
    get() = this.findViewById<TextView>(R.id.preview_camera_title)

public inline val View.handwriting_result_text
    get() = this.findViewById<TextView>(R.id.handwriting_result_text)

public inline val View.result_bottom_ll
    get() = this.findViewById<LinearLayout>(R.id.result_bottom_ll)

public inline val View.handwriting_result_copy_rl
    get() = this.findViewById<RelativeLayout>(R.id.handwriting_result_copy_rl)

public inline val View.handwriting_result_copy_img
    get() = this.findViewById<ImageView>(R.id.handwriting_result_copy_img)
