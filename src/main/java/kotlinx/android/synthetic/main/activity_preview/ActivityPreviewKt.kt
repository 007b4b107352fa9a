/*
 * Exposes the views of a camera preview layout as typed extension properties that can be read from
 * an Activity or a Fragment. Each view id appears in three places: a private inline getter on
 * AndroidExtensionsBase that passes the receiver and the id to findViewByIdCached, a public
 * Activity getter, and a public Fragment getter. Both public getters cast their receiver to
 * AndroidExtensionsBase and read the private getter. For example, reading
 * activity.preview_camera_title becomes findViewByIdCached(activity, R.id.preview_camera_title),
 * and the caller gets that result as a TextView. The receiver must implement
 * AndroidExtensionsBase, or the cast throws ClassCastException on the first read.
 */
package kotlinx.android.synthetic.main.activity_preview

import android.app.Activity
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private inline getters hold the only lookup expression for each id. Because they are inlined,
 * their bodies are copied into the Activity and Fragment getters below. Changing an id or a view
 * type here changes both public accessors with that name. The declared property type is the type
 * callers receive, so it has to match the class of the view the id refers to.
 */
private inline val AndroidExtensionsBase.camera_preview_top_bar: android.widget.RelativeLayout
    get() = findViewByIdCached(this, R.id.camera_preview_top_bar)

private inline val AndroidExtensionsBase.preview_camera_back_btn: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.preview_camera_back_btn)

private inline val AndroidExtensionsBase.preview_camera_title: android.widget.TextView
    get() = findViewByIdCached(this, R.id.preview_camera_title)

/**
 * Unlike the other getters, content takes its id from com.lihang.R rather than the app's R. Its
 * type is GalleryViewPager from the app's camera gallery package, not a platform widget. Moving
 * this id to the app's R, or retyping the view, changes what both content accessors return.
 */
private inline val AndroidExtensionsBase.content: com.meldenix.cloud.ui.camera.gallery.GalleryViewPager
    get() = findViewByIdCached(this, com.lihang.R.id.content)

private inline val AndroidExtensionsBase.add_tag_rl: android.widget.RelativeLayout
    get() = findViewByIdCached(this, R.id.add_tag_rl)

private inline val AndroidExtensionsBase.preview_add_tag_img: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.preview_add_tag_img)

private inline val AndroidExtensionsBase.preview_add_tag_tv: android.widget.TextView
    get() = findViewByIdCached(this, R.id.preview_add_tag_tv)

/**
 * The bottom bar entries from here on pair a RelativeLayout container with its ImageView for each
 * action: save to album, handwriting, star, share and delete. The star action also has a TextView.
 * The container and its icon have separate ids, so each can be fetched and changed without the
 * other.
 */
private inline val AndroidExtensionsBase.camera_preview_bottom_ll: android.widget.LinearLayout
    get() = findViewByIdCached(this, R.id.camera_preview_bottom_ll)

private inline val AndroidExtensionsBase.camera_preview_save_album_rl: android.widget.RelativeLayout
    get() = findViewByIdCached(this, R.id.camera_preview_save_album_rl)

private inline val AndroidExtensionsBase.camera_preview_save_album_img: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.camera_preview_save_album_img)

private inline val AndroidExtensionsBase.camera_preview_handwriting_rl: android.widget.RelativeLayout
    get() = findViewByIdCached(this, R.id.camera_preview_handwriting_rl)

private inline val AndroidExtensionsBase.camera_preview_handwriting_img: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.camera_preview_handwriting_img)

private inline val AndroidExtensionsBase.camera_preview_star_rl: android.widget.RelativeLayout
    get() = findViewByIdCached(this, R.id.camera_preview_star_rl)

private inline val AndroidExtensionsBase.camera_preview_star_img: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.camera_preview_star_img)

private inline val AndroidExtensionsBase.camera_preview_star_tv: android.widget.TextView
    get() = findViewByIdCached(this, R.id.camera_preview_star_tv)

private inline val AndroidExtensionsBase.camera_preview_share_rl: android.widget.RelativeLayout
    get() = findViewByIdCached(this, R.id.camera_preview_share_rl)

private inline val AndroidExtensionsBase.camera_preview_share_img: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.camera_preview_share_img)

private inline val AndroidExtensionsBase.camera_preview_delete_rl: android.widget.RelativeLayout
    get() = findViewByIdCached(this, R.id.camera_preview_delete_rl)

private inline val AndroidExtensionsBase.camera_preview_delete_img: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.camera_preview_delete_img)

/**
 * The handwriting result views form their own group: a container, top and bottom bars, a text view
 * and a copy action. They are looked up in the same way as the preview views, so all of them
 * resolve against whatever receiver findViewByIdCached is given.
 */
private inline val AndroidExtensionsBase.handwriting_result_ll: android.widget.LinearLayout
    get() = findViewByIdCached(this, R.id.handwriting_result_ll)

private inline val AndroidExtensionsBase.result_top_bar: android.widget.RelativeLayout
    get() = findViewByIdCached(this, R.id.result_top_bar)

private inline val AndroidExtensionsBase.handwriting_result_text: android.widget.TextView
    get() = findViewByIdCached(this, R.id.handwriting_result_text)

private inline val AndroidExtensionsBase.result_bottom_ll: android.widget.LinearLayout
    get() = findViewByIdCached(this, R.id.result_bottom_ll)

private inline val AndroidExtensionsBase.handwriting_result_copy_rl: android.widget.RelativeLayout
    get() = findViewByIdCached(this, R.id.handwriting_result_copy_rl)

private inline val AndroidExtensionsBase.handwriting_result_copy_img: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.handwriting_result_copy_img)

/**
 * The Activity accessors follow one pattern: cast the Activity to AndroidExtensionsBase, then read
 * the private getter of the same name. The cast is checked only at run time. An Activity that does
 * not implement AndroidExtensionsBase compiles but throws ClassCastException when any of these
 * properties is read. The property types are non-null, so callers do no null check.
 */
val Activity.camera_preview_top_bar: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).camera_preview_top_bar

val Activity.preview_camera_back_btn: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).preview_camera_back_btn

val Activity.preview_camera_title: android.widget.TextView
    get() = (this as AndroidExtensionsBase).preview_camera_title

/**
 * Tracing activity.content: the cast yields the same object as AndroidExtensionsBase, the inlined
 * getter calls findViewByIdCached(this, com.lihang.R.id.content), and the result is returned as
 * GalleryViewPager.
 */
val Activity.content: com.meldenix.cloud.ui.camera.gallery.GalleryViewPager
    get() = (this as AndroidExtensionsBase).content

val Activity.add_tag_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).add_tag_rl

val Activity.preview_add_tag_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).preview_add_tag_img

val Activity.preview_add_tag_tv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).preview_add_tag_tv

val Activity.camera_preview_bottom_ll: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).camera_preview_bottom_ll

val Activity.camera_preview_save_album_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).camera_preview_save_album_rl

val Activity.camera_preview_save_album_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).camera_preview_save_album_img

val Activity.camera_preview_handwriting_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).camera_preview_handwriting_rl

val Activity.camera_preview_handwriting_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).camera_preview_handwriting_img

val Activity.camera_preview_star_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).camera_preview_star_rl

val Activity.camera_preview_star_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).camera_preview_star_img

val Activity.camera_preview_star_tv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).camera_preview_star_tv

val Activity.camera_preview_share_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).camera_preview_share_rl

val Activity.camera_preview_share_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).camera_preview_share_img

val Activity.camera_preview_delete_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).camera_preview_delete_rl

val Activity.camera_preview_delete_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).camera_preview_delete_img

/**
 * These Activity getters expose the handwriting result views, using the same cast and lookup as
 * the preview accessors above.
 */
val Activity.handwriting_result_ll: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).handwriting_result_ll

val Activity.result_top_bar: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).result_top_bar

val Activity.handwriting_result_text: android.widget.TextView
    get() = (this as AndroidExtensionsBase).handwriting_result_text

val Activity.result_bottom_ll: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).result_bottom_ll

val Activity.handwriting_result_copy_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).handwriting_result_copy_rl

val Activity.handwriting_result_copy_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).handwriting_result_copy_img

/**
 * The Fragment accessors cast the Fragment itself, not its host Activity. The Fragment's own class
 * must therefore implement AndroidExtensionsBase even when its Activity already does. If it does
 * not, reading any of these properties throws ClassCastException.
 */
val Fragment.camera_preview_top_bar: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).camera_preview_top_bar

val Fragment.preview_camera_back_btn: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).preview_camera_back_btn

val Fragment.preview_camera_title: android.widget.TextView
    get() = (this as AndroidExtensionsBase).preview_camera_title

/**
 * Fragment.content resolves through the same com.lihang.R id as the Activity version, with the
 * Fragment as the receiver passed to findViewByIdCached.
 */
val Fragment.content: com.meldenix.cloud.ui.camera.gallery.GalleryViewPager
    get() = (this as AndroidExtensionsBase).content

val Fragment.add_tag_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).add_tag_rl

val Fragment.preview_add_tag_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).preview_add_tag_img

val Fragment.preview_add_tag_tv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).preview_add_tag_tv

val Fragment.camera_preview_bottom_ll: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).camera_preview_bottom_ll

val Fragment.camera_preview_save_album_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).camera_preview_save_album_rl

val Fragment.camera_preview_save_album_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).camera_preview_save_album_img

val Fragment.camera_preview_handwriting_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).camera_preview_handwriting_rl

val Fragment.camera_preview_handwriting_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).camera_preview_handwriting_img

val Fragment.camera_preview_star_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).camera_preview_star_rl

val Fragment.camera_preview_star_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).camera_preview_star_img

val Fragment.camera_preview_star_tv: android.widget.TextView
    get() = (this as AndroidExtensionsBase).camera_preview_star_tv

val Fragment.camera_preview_share_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).camera_preview_share_rl

val Fragment.camera_preview_share_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).camera_preview_share_img

val Fragment.camera_preview_delete_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).camera_preview_delete_rl

val Fragment.camera_preview_delete_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).camera_preview_delete_img

/**
 * The handwriting result views are read from a Fragment the same way. Only the receiver differs
 * from the Activity getters, so both sets return views for the same ids.
 */
val Fragment.handwriting_result_ll: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).handwriting_result_ll

val Fragment.result_top_bar: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).result_top_bar

val Fragment.handwriting_result_text: android.widget.TextView
    get() = (this as AndroidExtensionsBase).handwriting_result_text

val Fragment.result_bottom_ll: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).result_bottom_ll

val Fragment.handwriting_result_copy_rl: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).handwriting_result_copy_rl

/**
 * This is the last accessor. Adding a view to the layout takes three matching entries: a private
 * getter, an Activity getter and a Fragment getter, each with the same name and type.
 */
val Fragment.handwriting_result_copy_img: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).handwriting_result_copy_img
