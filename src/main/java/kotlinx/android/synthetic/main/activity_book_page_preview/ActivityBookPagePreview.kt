/*
 * Exposes the views of a page-preview layout as extension properties on Activity and Fragment,
 * each found by resource id. Reading a property such as page_preview_star_img runs the public
 * getter, which casts the receiver to AndroidExtensionsBase. The inlined private getter then
 * passes that receiver and the view's id to findViewByIdCached. No state is held in this file, so
 * whether a lookup is reused depends only on findViewByIdCached. The package path matches the
 * Kotlin Android Extensions synthetic import path, so an import of
 * kotlinx.android.synthetic.main.activity_book_page_preview.* resolves to these properties.
 */
package kotlinx.android.synthetic.main.activity_book_page_preview

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.ui.camera.gallery.GalleryViewPager
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase
import com.lihang.R

/**
 * Unlike every other id in this file, this one is read from the imported com.lihang.R rather than
 * com.meldenix.cloud.R. The lookup therefore uses whatever id that resource class assigns to content,
 * so changing the import changes which view is found.
 */
private inline val AndroidExtensionsBase.content:GalleryViewPager
    get() = findViewByIdCached(this, R.id.content)
/**
 * The private getter is inline, so its body is copied into this public getter and never called on
 * its own. The cast throws ClassCastException on access if the activity does not implement
 * AndroidExtensionsBase.
 */
val Activity.content:GalleryViewPager
    get() = (this as AndroidExtensionsBase).content
/**
 * The receiver is any Fragment, so the compiler accepts every fragment. One that does not
 * implement AndroidExtensionsBase fails at run time on each access, with the same
 * ClassCastException as the Activity form.
 */
val Fragment.content:GalleryViewPager
    get() = (this as AndroidExtensionsBase).content
/**
 * From here on every id comes from com.meldenix.cloud.R. Each view follows the same three-declaration
 * pattern: a private inline getter on AndroidExtensionsBase holding the id, then public Activity
 * and Fragment wrappers that only cast and forward. Adding a view means adding all three with
 * matching id and type.
 */
private inline val AndroidExtensionsBase.add_tag_rl:RelativeLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.add_tag_rl)
/**
 * The id is written fully qualified because the short name R in this file is bound to com.lihang.R
 * by the import. Writing R.id.add_tag_rl would read the id from that other class instead.
 */
val Activity.add_tag_rl:RelativeLayout
    get() = (this as AndroidExtensionsBase).add_tag_rl
val Fragment.add_tag_rl:RelativeLayout
    get() = (this as AndroidExtensionsBase).add_tag_rl
/**
 * This getter and add_tag_rl use two distinct ids, so reading both makes two separate
 * findViewByIdCached calls that each return their own view.
 */
private inline val AndroidExtensionsBase.preview_add_tag_img:ImageView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.preview_add_tag_img)
val Activity.preview_add_tag_img:ImageView
    get() = (this as AndroidExtensionsBase).preview_add_tag_img
val Fragment.preview_add_tag_img:ImageView
    get() = (this as AndroidExtensionsBase).preview_add_tag_img
/**
 * MediumBoldTextView is the declared type, so callers get that class without casting. Nothing in
 * this file checks that the view behind preview_add_tag_tv really is of that class.
 */
private inline val AndroidExtensionsBase.preview_add_tag_tv:MediumBoldTextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.preview_add_tag_tv)
val Activity.preview_add_tag_tv:MediumBoldTextView
    get() = (this as AndroidExtensionsBase).preview_add_tag_tv
val Fragment.preview_add_tag_tv:MediumBoldTextView
    get() = (this as AndroidExtensionsBase).preview_add_tag_tv
/**
 * A view's class is repeated in all three declarations for its id. If the layout changes
 * page_preview_bottom_ll from a LinearLayout, all three types must change together or the wrappers
 * stop compiling against the private getter.
 */
private inline val AndroidExtensionsBase.page_preview_bottom_ll:LinearLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.page_preview_bottom_ll)
val Activity.page_preview_bottom_ll:LinearLayout
    get() = (this as AndroidExtensionsBase).page_preview_bottom_ll
val Fragment.page_preview_bottom_ll:LinearLayout
    get() = (this as AndroidExtensionsBase).page_preview_bottom_ll
/**
 * The save-album row and its image are looked up by two different ids, so
 * page_preview_save_album_rl and page_preview_save_album_img return two different views.
 */
private inline val AndroidExtensionsBase.page_preview_save_album_rl:RelativeLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.page_preview_save_album_rl)
val Activity.page_preview_save_album_rl:RelativeLayout
    get() = (this as AndroidExtensionsBase).page_preview_save_album_rl
val Fragment.page_preview_save_album_rl:RelativeLayout
    get() = (this as AndroidExtensionsBase).page_preview_save_album_rl
/**
 * Declared as ImageView, so callers can set an image on it directly without casting.
 */
private inline val AndroidExtensionsBase.page_preview_save_album_img:ImageView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.page_preview_save_album_img)
val Activity.page_preview_save_album_img:ImageView
    get() = (this as AndroidExtensionsBase).page_preview_save_album_img
val Fragment.page_preview_save_album_img:ImageView
    get() = (this as AndroidExtensionsBase).page_preview_save_album_img
/**
 * The handwriting row follows the same row and image pairing as save-album, with its own two ids.
 */
private inline val AndroidExtensionsBase.page_preview_handwriting_rl:RelativeLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.page_preview_handwriting_rl)
val Activity.page_preview_handwriting_rl:RelativeLayout
    get() = (this as AndroidExtensionsBase).page_preview_handwriting_rl
val Fragment.page_preview_handwriting_rl:RelativeLayout
    get() = (this as AndroidExtensionsBase).page_preview_handwriting_rl
private inline val AndroidExtensionsBase.page_preview_handwriting_img:ImageView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.page_preview_handwriting_img)
val Activity.page_preview_handwriting_img:ImageView
    get() = (this as AndroidExtensionsBase).page_preview_handwriting_img
val Fragment.page_preview_handwriting_img:ImageView
    get() = (this as AndroidExtensionsBase).page_preview_handwriting_img
/**
 * The star entry is the only one of the bottom entries with three ids: the row here, plus an image
 * and a text view below.
 */
private inline val AndroidExtensionsBase.page_preview_star_rl:RelativeLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.page_preview_star_rl)
val Activity.page_preview_star_rl:RelativeLayout
    get() = (this as AndroidExtensionsBase).page_preview_star_rl
val Fragment.page_preview_star_rl:RelativeLayout
    get() = (this as AndroidExtensionsBase).page_preview_star_rl
private inline val AndroidExtensionsBase.page_preview_star_img:ImageView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.page_preview_star_img)
val Activity.page_preview_star_img:ImageView
    get() = (this as AndroidExtensionsBase).page_preview_star_img
val Fragment.page_preview_star_img:ImageView
    get() = (this as AndroidExtensionsBase).page_preview_star_img
/**
 * The text view for the star entry is a MediumBoldTextView, the same class as preview_add_tag_tv,
 * so both expose the same API to callers.
 */
private inline val AndroidExtensionsBase.page_preview_star_tv:MediumBoldTextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.page_preview_star_tv)
val Activity.page_preview_star_tv:MediumBoldTextView
    get() = (this as AndroidExtensionsBase).page_preview_star_tv
val Fragment.page_preview_star_tv:MediumBoldTextView
    get() = (this as AndroidExtensionsBase).page_preview_star_tv
/**
 * The share row and share image below are a two-id pair, like save-album and handwriting.
 */
private inline val AndroidExtensionsBase.page_preview_share_rl:RelativeLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.page_preview_share_rl)
val Activity.page_preview_share_rl:RelativeLayout
    get() = (this as AndroidExtensionsBase).page_preview_share_rl
val Fragment.page_preview_share_rl:RelativeLayout
    get() = (this as AndroidExtensionsBase).page_preview_share_rl
private inline val AndroidExtensionsBase.page_preview_share_img:ImageView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.page_preview_share_img)
val Activity.page_preview_share_img:ImageView
    get() = (this as AndroidExtensionsBase).page_preview_share_img
val Fragment.page_preview_share_img:ImageView
    get() = (this as AndroidExtensionsBase).page_preview_share_img
/**
 * The delete row and delete image are the last pair of bottom-bar ids before the top bar.
 */
private inline val AndroidExtensionsBase.page_preview_delete_rl:RelativeLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.page_preview_delete_rl)
val Activity.page_preview_delete_rl:RelativeLayout
    get() = (this as AndroidExtensionsBase).page_preview_delete_rl
val Fragment.page_preview_delete_rl:RelativeLayout
    get() = (this as AndroidExtensionsBase).page_preview_delete_rl
private inline val AndroidExtensionsBase.page_preview_delete_img:ImageView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.page_preview_delete_img)
val Activity.page_preview_delete_img:ImageView
    get() = (this as AndroidExtensionsBase).page_preview_delete_img
val Fragment.page_preview_delete_img:ImageView
    get() = (this as AndroidExtensionsBase).page_preview_delete_img
/**
 * Declared as plain View, so callers get only View members. Using it as a particular layout class
 * needs a cast at the call site.
 */
private inline val AndroidExtensionsBase.page_preview_top_bar:View
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.page_preview_top_bar)
val Activity.page_preview_top_bar:View
    get() = (this as AndroidExtensionsBase).page_preview_top_bar
val Fragment.page_preview_top_bar:View
    get() = (this as AndroidExtensionsBase).page_preview_top_bar
/**
 * The properties from here to the end cover the handwriting result section. Like every other
 * property here, each one is a separate lookup by its own id.
 */
private inline val AndroidExtensionsBase.handwriting_result_ll:LinearLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.handwriting_result_ll)
val Activity.handwriting_result_ll:LinearLayout
    get() = (this as AndroidExtensionsBase).handwriting_result_ll
val Fragment.handwriting_result_ll:LinearLayout
    get() = (this as AndroidExtensionsBase).handwriting_result_ll
/**
 * Declared as RelativeLayout, unlike page_preview_top_bar, which is declared as a plain View.
 */
private inline val AndroidExtensionsBase.result_top_bar:RelativeLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.result_top_bar)
val Activity.result_top_bar:RelativeLayout
    get() = (this as AndroidExtensionsBase).result_top_bar
val Fragment.result_top_bar:RelativeLayout
    get() = (this as AndroidExtensionsBase).result_top_bar
/**
 * Third use of MediumBoldTextView, so callers can set the title text without a cast.
 */
private inline val AndroidExtensionsBase.preview_camera_title:MediumBoldTextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.preview_camera_title)
val Activity.preview_camera_title:MediumBoldTextView
    get() = (this as AndroidExtensionsBase).preview_camera_title
val Fragment.preview_camera_title:MediumBoldTextView
    get() = (this as AndroidExtensionsBase).preview_camera_title
/**
 * Declared as MediumBoldTextView, so callers can read or set its text through that type with no
 * cast.
 */
private inline val AndroidExtensionsBase.handwriting_result_text:MediumBoldTextView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.handwriting_result_text)
val Activity.handwriting_result_text:MediumBoldTextView
    get() = (this as AndroidExtensionsBase).handwriting_result_text
val Fragment.handwriting_result_text:MediumBoldTextView
    get() = (this as AndroidExtensionsBase).handwriting_result_text
/**
 * Declared as LinearLayout, like page_preview_bottom_ll, but looked up by its own id.
 */
private inline val AndroidExtensionsBase.result_bottom_ll:LinearLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.result_bottom_ll)
val Activity.result_bottom_ll:LinearLayout
    get() = (this as AndroidExtensionsBase).result_bottom_ll
val Fragment.result_bottom_ll:LinearLayout
    get() = (this as AndroidExtensionsBase).result_bottom_ll
/**
 * The copy row and the copy image that follows are two ids, the same row and image pairing used in
 * the bottom bar.
 */
private inline val AndroidExtensionsBase.handwriting_result_copy_rl:RelativeLayout
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.handwriting_result_copy_rl)
val Activity.handwriting_result_copy_rl:RelativeLayout
    get() = (this as AndroidExtensionsBase).handwriting_result_copy_rl
val Fragment.handwriting_result_copy_rl:RelativeLayout
    get() = (this as AndroidExtensionsBase).handwriting_result_copy_rl
/**
 * The last view in this file. Adding another view means appending a new private getter with its
 * Activity and Fragment wrappers, using the fully qualified com.meldenix.cloud.R id.
 */
private inline val AndroidExtensionsBase.handwriting_result_copy_img:ImageView
    get() = findViewByIdCached(this, com.meldenix.cloud.R.id.handwriting_result_copy_img)
val Activity.handwriting_result_copy_img:ImageView
    get() = (this as AndroidExtensionsBase).handwriting_result_copy_img
val Fragment.handwriting_result_copy_img:ImageView
    get() = (this as AndroidExtensionsBase).handwriting_result_copy_img
