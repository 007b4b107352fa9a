/*
 * Exposes this layout's views as nullable extension properties on View, under the Java class name
 * ActivityPreviewKt. Every read runs findViewById from the receiver downward, so the search
 * repeats on each access and returns null when the id is absent from that subtree. The declared
 * property type sets the class the result is returned as. Callers that touch a view often can keep
 * the returned reference instead of reading the property again.
 */
@file:JvmName("ActivityPreviewKt")

package kotlinx.android.synthetic.main.activity_preview.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.camera.gallery.GalleryViewPager

public val View.camera_preview_top_bar: RelativeLayout?
    get() = findViewById(R.id.camera_preview_top_bar)

public val View.preview_camera_back_btn: ImageView?
    get() = findViewById(R.id.preview_camera_back_btn)

public val View.preview_camera_title: TextView?
    get() = findViewById(R.id.preview_camera_title)

/**
 * Unlike every other lookup here, this id comes from com.lihang's R class rather than the app's R.
 * The result is typed as GalleryViewPager, so the view found under that id is expected to be that
 * pager.
 */
public val View.content: GalleryViewPager?
    get() = findViewById(com.lihang.R.id.content)

public val View.add_tag_rl: RelativeLayout?
    get() = findViewById(R.id.add_tag_rl)

public val View.preview_add_tag_img: ImageView?
    get() = findViewById(R.id.preview_add_tag_img)

public val View.preview_add_tag_tv: TextView?
    get() = findViewById(R.id.preview_add_tag_tv)

public val View.camera_preview_bottom_ll: LinearLayout?
    get() = findViewById(R.id.camera_preview_bottom_ll)

public val View.camera_preview_save_album_rl: RelativeLayout?
    get() = findViewById(R.id.camera_preview_save_album_rl)

public val View.camera_preview_save_album_img: ImageView?
    get() = findViewById(R.id.camera_preview_save_album_img)

public val View.camera_preview_handwriting_rl: RelativeLayout?
    get() = findViewById(R.id.camera_preview_handwriting_rl)

public val View.camera_preview_handwriting_img: ImageView?
    get() = findViewById(R.id.camera_preview_handwriting_img)

public val View.camera_preview_star_rl: RelativeLayout?
    get() = findViewById(R.id.camera_preview_star_rl)

public val View.camera_preview_star_img: ImageView?
    get() = findViewById(R.id.camera_preview_star_img)

public val View.camera_preview_star_tv: TextView?
    get() = findViewById(R.id.camera_preview_star_tv)

public val View.camera_preview_share_rl: RelativeLayout?
    get() = findViewById(R.id.camera_preview_share_rl)

public val View.camera_preview_share_img: ImageView?
    get() = findViewById(R.id.camera_preview_share_img)

public val View.camera_preview_delete_rl: RelativeLayout?
    get() = findViewById(R.id.camera_preview_delete_rl)

public val View.camera_preview_delete_img: ImageView?
    get() = findViewById(R.id.camera_preview_delete_img)

/**
 * This and the result text, top bar and bottom row properties that follow are looked up the same
 * way, each independently from the receiver.
 */
public val View.handwriting_result_ll: LinearLayout?
    get() = findViewById(R.id.handwriting_result_ll)

public val View.result_top_bar: RelativeLayout?
    get() = findViewById(R.id.result_top_bar)

public val View.handwriting_result_text: TextView?
    get() = findViewById(R.id.handwriting_result_text)

public val View.result_bottom_ll: LinearLayout?
    get() = findViewById(R.id.result_bottom_ll)

public val View.handwriting_result_copy_rl: RelativeLayout?
    get() = findViewById(R.id.handwriting_result_copy_rl)

public val View.handwriting_result_copy_img: ImageView?
    get() = findViewById(R.id.handwriting_result_copy_img)
