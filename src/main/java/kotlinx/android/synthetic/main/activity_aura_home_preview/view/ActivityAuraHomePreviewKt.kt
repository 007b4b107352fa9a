/*
 * Gives typed, nullable access to the child widgets of one layout. Each extension property on View
 * looks up a single resource id with findViewById and casts the result to the class named in its
 * type. Nothing is cached, so every read searches again from the receiver down through its
 * descendants, and reading a property inside a loop repeats that search each time. The properties
 * share no state and need no call order, but the receiver must already contain the inflated layout
 * or every property yields null. The JvmName annotation fixes the class name under which Java code
 * calls these getters as static methods.
 */
@file:JvmName("ActivityAuraHomePreviewKt")

package kotlinx.android.synthetic.main.activity_aura_home_preview.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.viewpager.widget.ViewPager
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

/**
 * The nullable cast lets a failed lookup pass through as null, so a wrong receiver or an id absent
 * from its subtree returns null rather than throwing. A view that is found under the id but has an
 * incompatible class throws ClassCastException instead. For example, aura_home_preview_edt_btn is
 * typed View and accepts any widget, while aura_home_preview_edt_img fails unless the found view
 * is an ImageView. Because the getter is inline, its lookup and cast are copied into every call
 * site, and later reads do not reuse an earlier result. The Guideline and Group entries follow the
 * same pattern as the others.
 */
public inline val View.aura_home_preview_top_bar_bg: View?
    get() = findViewById(R.id.aura_home_preview_top_bar_bg) as View?

public inline val View.aura_home_preview_back_btn: ImageView?
    get() = findViewById(R.id.aura_home_preview_back_btn) as ImageView?

public inline val View.aura_home_preview_more_btn: ImageView?
    get() = findViewById(R.id.aura_home_preview_more_btn) as ImageView?

public inline val View.aura_home_wrong_tag_btn: ImageView?
    get() = findViewById(R.id.aura_home_wrong_tag_btn) as ImageView?

public inline val View.aura_home_wrong_tag_flag_img: ImageView?
    get() = findViewById(R.id.aura_home_wrong_tag_flag_img) as ImageView?

public inline val View.aura_home_wrong_tag_tv: TextView?
    get() = findViewById(R.id.aura_home_wrong_tag_tv) as TextView?

public inline val View.aura_home_preview_title_1: TextView?
    get() = findViewById(R.id.aura_home_preview_title_1) as TextView?

public inline val View.aura_home_preview_title_2: TextView?
    get() = findViewById(R.id.aura_home_preview_title_2) as TextView?

public inline val View.aura_home_preview_bottom_bar_bg: View?
    get() = findViewById(R.id.aura_home_preview_bottom_bar_bg) as View?

public inline val View.aura_home_preview_edt_img: ImageView?
    get() = findViewById(R.id.aura_home_preview_edt_img) as ImageView?

public inline val View.aura_home_preview_edt_btn: View?
    get() = findViewById(R.id.aura_home_preview_edt_btn) as View?

public inline val View.aura_home_preview_edt_tv: TextView?
    get() = findViewById(R.id.aura_home_preview_edt_tv) as TextView?

public inline val View.aura_home_preview_color_img: ImageView?
    get() = findViewById(R.id.aura_home_preview_color_img) as ImageView?

public inline val View.aura_home_preview_color_tv: TextView?
    get() = findViewById(R.id.aura_home_preview_color_tv) as TextView?

public inline val View.aura_home_preview_color_btn: View?
    get() = findViewById(R.id.aura_home_preview_color_btn) as View?

public inline val View.aura_home_preview_save_img: ImageView?
    get() = findViewById(R.id.aura_home_preview_save_img) as ImageView?

public inline val View.aura_home_preview_save_tv: TextView?
    get() = findViewById(R.id.aura_home_preview_save_tv) as TextView?

public inline val View.aura_home_preview_save_btn: View?
    get() = findViewById(R.id.aura_home_preview_save_btn) as View?

public inline val View.aura_home_preview_ocr_img: ImageView?
    get() = findViewById(R.id.aura_home_preview_ocr_img) as ImageView?

public inline val View.aura_home_preview_ocr_tv: TextView?
    get() = findViewById(R.id.aura_home_preview_ocr_tv) as TextView?

public inline val View.aura_home_preview_ocr_btn: View?
    get() = findViewById(R.id.aura_home_preview_ocr_btn) as View?

public inline val View.aura_home_preview_share_img: ImageView?
    get() = findViewById(R.id.aura_home_preview_share_img) as ImageView?

public inline val View.aura_home_preview_share_tv: TextView?
    get() = findViewById(R.id.aura_home_preview_share_tv) as TextView?

public inline val View.aura_home_preview_share_btn: View?
    get() = findViewById(R.id.aura_home_preview_share_btn) as View?

public inline val View.aura_home_preview_viewpager: ViewPager?
    get() = findViewById(R.id.aura_home_preview_viewpager) as ViewPager?

public inline val View.guideline1: Guideline?
    get() = findViewById(R.id.guideline1) as Guideline?

public inline val View.guideline2: Guideline?
    get() = findViewById(R.id.guideline2) as Guideline?

public inline val View.guideline3: Guideline?
    get() = findViewById(R.id.guideline3) as Guideline?

public inline val View.guideline4: Guideline?
    get() = findViewById(R.id.guideline4) as Guideline?

public inline val View.aura_original_group: Group?
    get() = findViewById(R.id.aura_original_group) as Group?

public inline val View.aura_home_preview_original_tv: MediumBoldTextView?
    get() = findViewById(R.id.aura_home_preview_original_tv) as MediumBoldTextView?
