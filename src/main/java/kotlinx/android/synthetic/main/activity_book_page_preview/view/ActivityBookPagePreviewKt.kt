package kotlinx.android.synthetic.main.activity_book_page_preview.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.meldenix.cloud.ui.camera.gallery.GalleryViewPager
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.lihang.R

/**
 * Each property in this file looks up its view again on every read, with no caching, so a caller
 * that reads one often should keep the result. The lookup covers the receiver and its descendants.
 * It returns null when no such view is found, for example when called on a view outside the
 * inflated activity_book_page_preview layout. The nullable cast lets that null through, but a view
 * of another type under the same id throws ClassCastException. This first property resolves its id
 * through the imported com.lihang.R, while every other property here names com.meldenix.cloud.R in
 * full. Its lookup therefore uses whatever id value that class holds for content.
 */
public inline val View.content: GalleryViewPager?
    get() = findViewById(R.id.content) as GalleryViewPager?

public inline val View.add_tag_rl: RelativeLayout?
    get() = findViewById(com.meldenix.cloud.R.id.add_tag_rl) as RelativeLayout?

public inline val View.preview_add_tag_img: ImageView?
    get() = findViewById(com.meldenix.cloud.R.id.preview_add_tag_img) as ImageView?

public inline val View.preview_add_tag_tv: MediumBoldTextView?
    get() = findViewById(com.meldenix.cloud.R.id.preview_add_tag_tv) as MediumBoldTextView?

public inline val View.page_preview_bottom_ll: LinearLayout?
    get() = findViewById(com.meldenix.cloud.R.id.page_preview_bottom_ll) as LinearLayout?

public inline val View.page_preview_save_album_rl: RelativeLayout?
    get() = findViewById(com.meldenix.cloud.R.id.page_preview_save_album_rl) as RelativeLayout?

public inline val View.page_preview_save_album_img: ImageView?
    get() = findViewById(com.meldenix.cloud.R.id.page_preview_save_album_img) as ImageView?

public inline val View.page_preview_handwriting_rl: RelativeLayout?
    get() = findViewById(com.meldenix.cloud.R.id.page_preview_handwriting_rl) as RelativeLayout?

public inline val View.page_preview_handwriting_img: ImageView?
    get() = findViewById(com.meldenix.cloud.R.id.page_preview_handwriting_img) as ImageView?

public inline val View.page_preview_star_rl: RelativeLayout?
    get() = findViewById(com.meldenix.cloud.R.id.page_preview_star_rl) as RelativeLayout?

public inline val View.page_preview_star_img: ImageView?
    get() = findViewById(com.meldenix.cloud.R.id.page_preview_star_img) as ImageView?

public inline val View.page_preview_star_tv: MediumBoldTextView?
    get() = findViewById(com.meldenix.cloud.R.id.page_preview_star_tv) as MediumBoldTextView?

public inline val View.page_preview_share_rl: RelativeLayout?
    get() = findViewById(com.meldenix.cloud.R.id.page_preview_share_rl) as RelativeLayout?

public inline val View.page_preview_share_img: ImageView?
    get() = findViewById(com.meldenix.cloud.R.id.page_preview_share_img) as ImageView?

public inline val View.page_preview_delete_rl: RelativeLayout?
    get() = findViewById(com.meldenix.cloud.R.id.page_preview_delete_rl) as RelativeLayout?

public inline val View.page_preview_delete_img: ImageView?
    get() = findViewById(com.meldenix.cloud.R.id.page_preview_delete_img) as ImageView?

public inline val View.page_preview_top_bar: View?
    get() = findViewById(com.meldenix.cloud.R.id.page_preview_top_bar) as View?

public inline val View.handwriting_result_ll: LinearLayout?
    get() = findViewById(com.meldenix.cloud.R.id.handwriting_result_ll) as LinearLayout?

public inline val View.result_top_bar: RelativeLayout?
    get() = findViewById(com.meldenix.cloud.R.id.result_top_bar) as RelativeLayout?

public inline val View.preview_camera_title: MediumBoldTextView?
    get() = findViewById(com.meldenix.cloud.R.id.preview_camera_title) as MediumBoldTextView?

public inline val View.handwriting_result_text: MediumBoldTextView?
    get() = findViewById(com.meldenix.cloud.R.id.handwriting_result_text) as MediumBoldTextView?

public inline val View.result_bottom_ll: LinearLayout?
    get() = findViewById(com.meldenix.cloud.R.id.result_bottom_ll) as LinearLayout?

public inline val View.handwriting_result_copy_rl: RelativeLayout?
    get() = findViewById(com.meldenix.cloud.R.id.handwriting_result_copy_rl) as RelativeLayout?

public inline val View.handwriting_result_copy_img: ImageView?
    get() = findViewById(com.meldenix.cloud.R.id.handwriting_result_copy_img) as ImageView?
