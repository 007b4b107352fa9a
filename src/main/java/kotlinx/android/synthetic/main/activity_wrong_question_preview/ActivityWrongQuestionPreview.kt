/*
 * Exposes the views of one screen layout as read-only properties on any Activity or Fragment, each
 * found by its R.id. For every view there is a private property on AndroidExtensionsBase that does
 * the lookup through findViewByIdCached. There are also public Activity and Fragment properties
 * that cast the receiver to AndroidExtensionsBase and forward to it. Control therefore passes
 * through the cast, then the private getter, then the lookup with the receiver and the id.
 * Extension properties cannot have backing fields, so these properties hold no state and every
 * read calls the lookup again.
 */
package kotlinx.android.synthetic.main.activity_wrong_question_preview

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.camera.gallery.GalleryFrescoViewPager
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private, so callers reach this lookup only through the Activity and Fragment forms below. The
 * receiver is passed to findViewByIdCached along with the id, so whichever object is cast in
 * decides where the view is searched.
 */
private val AndroidExtensionsBase.aura_home_preview_top_bar_bg: View
    get() = findViewByIdCached(this, R.id.aura_home_preview_top_bar_bg)
/**
 * The unchecked as cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, so only such activities may read these properties. For example, reading
 * back_btn on an activity goes through the cast, then the private getter, then
 * findViewByIdCached(this, R.id.aura_home_preview_back_btn), and yields an ImageView.
 */
val Activity.aura_home_preview_top_bar_bg: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_top_bar_bg
/**
 * The same rule holds for fragments: the Fragment must itself implement AndroidExtensionsBase. The
 * lookup is handed the fragment, not its host activity.
 */
val Fragment.aura_home_preview_top_bar_bg: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_top_bar_bg
private val AndroidExtensionsBase.aura_home_preview_back_btn: ImageView
    get() = findViewByIdCached(this, R.id.aura_home_preview_back_btn)
val Activity.aura_home_preview_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_back_btn
val Fragment.aura_home_preview_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_back_btn
private val AndroidExtensionsBase.aura_home_preview_more_btn: ImageView
    get() = findViewByIdCached(this, R.id.aura_home_preview_more_btn)
val Activity.aura_home_preview_more_btn: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_more_btn
val Fragment.aura_home_preview_more_btn: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_more_btn
/**
 * The two title entries differ only in id, and both are typed TextView, so callers can set their
 * text without casting.
 */
private val AndroidExtensionsBase.aura_home_preview_title_1: TextView
    get() = findViewByIdCached(this, R.id.aura_home_preview_title_1)
val Activity.aura_home_preview_title_1: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_title_1
val Fragment.aura_home_preview_title_1: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_title_1
private val AndroidExtensionsBase.aura_home_preview_title_2: TextView
    get() = findViewByIdCached(this, R.id.aura_home_preview_title_2)
val Activity.aura_home_preview_title_2: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_title_2
val Fragment.aura_home_preview_title_2: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_title_2
/**
 * Typed as plain View, like the top bar background, so only View members are available on it.
 */
private val AndroidExtensionsBase.aura_home_preview_bottom_bar_bg: View
    get() = findViewByIdCached(this, R.id.aura_home_preview_bottom_bar_bg)
val Activity.aura_home_preview_bottom_bar_bg: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_bottom_bar_bg
val Fragment.aura_home_preview_bottom_bar_bg: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_bottom_bar_bg
/**
 * Save, delete and share each have an image entry and a text entry here, plus a separate View
 * further down under the matching _btn id. These are distinct ids and resolve through distinct
 * lookups.
 */
private val AndroidExtensionsBase.aura_home_preview_save_img: ImageView
    get() = findViewByIdCached(this, R.id.aura_home_preview_save_img)
val Activity.aura_home_preview_save_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_save_img
val Fragment.aura_home_preview_save_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_save_img
private val AndroidExtensionsBase.aura_home_preview_save_tv: TextView
    get() = findViewByIdCached(this, R.id.aura_home_preview_save_tv)
val Activity.aura_home_preview_save_tv: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_save_tv
val Fragment.aura_home_preview_save_tv: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_save_tv
private val AndroidExtensionsBase.aura_home_preview_delete_img: ImageView
    get() = findViewByIdCached(this, R.id.aura_home_preview_delete_img)
val Activity.aura_home_preview_delete_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_delete_img
val Fragment.aura_home_preview_delete_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_delete_img
private val AndroidExtensionsBase.aura_home_preview_delete_tv: TextView
    get() = findViewByIdCached(this, R.id.aura_home_preview_delete_tv)
val Activity.aura_home_preview_delete_tv: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_delete_tv
val Fragment.aura_home_preview_delete_tv: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_delete_tv
private val AndroidExtensionsBase.aura_home_preview_share_img: ImageView
    get() = findViewByIdCached(this, R.id.aura_home_preview_share_img)
val Activity.aura_home_preview_share_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_share_img
val Fragment.aura_home_preview_share_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_share_img
private val AndroidExtensionsBase.aura_home_preview_share_tv: TextView
    get() = findViewByIdCached(this, R.id.aura_home_preview_share_tv)
val Activity.aura_home_preview_share_tv: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_share_tv
val Fragment.aura_home_preview_share_tv: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_share_tv
/**
 * The button entries are typed View rather than ImageView or TextView, so callers get only View
 * members such as setOnClickListener.
 */
private val AndroidExtensionsBase.aura_home_preview_save_btn: View
    get() = findViewByIdCached(this, R.id.aura_home_preview_save_btn)
val Activity.aura_home_preview_save_btn: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_save_btn
val Fragment.aura_home_preview_save_btn: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_save_btn
private val AndroidExtensionsBase.aura_home_preview_share_btn: View
    get() = findViewByIdCached(this, R.id.aura_home_preview_share_btn)
val Activity.aura_home_preview_share_btn: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_share_btn
val Fragment.aura_home_preview_share_btn: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_share_btn
private val AndroidExtensionsBase.aura_home_preview_delete_btn: View
    get() = findViewByIdCached(this, R.id.aura_home_preview_delete_btn)
val Activity.aura_home_preview_delete_btn: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_delete_btn
val Fragment.aura_home_preview_delete_btn: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_delete_btn
/**
 * The pager is returned as the project's GalleryFrescoViewPager, so its own members are reachable
 * straight from the Activity or Fragment.
 */
private val AndroidExtensionsBase.aura_home_preview_viewpager: GalleryFrescoViewPager
    get() = findViewByIdCached(this, R.id.aura_home_preview_viewpager)
val Activity.aura_home_preview_viewpager: GalleryFrescoViewPager
    get() = (this as AndroidExtensionsBase).aura_home_preview_viewpager
val Fragment.aura_home_preview_viewpager: GalleryFrescoViewPager
    get() = (this as AndroidExtensionsBase).aura_home_preview_viewpager
/**
 * Unlike the other entries, these ids carry no aura_home_preview_ prefix, yet the property names
 * still mirror the ids exactly. Renaming an id in the layout therefore means renaming the matching
 * three properties here.
 */
private val AndroidExtensionsBase.guideline: Guideline
    get() = findViewByIdCached(this, R.id.guideline)
val Activity.guideline: Guideline
    get() = (this as AndroidExtensionsBase).guideline
val Fragment.guideline: Guideline
    get() = (this as AndroidExtensionsBase).guideline
/**
 * Adding a view means adding the private lookup and both public forms together, with the id and
 * declared type kept the same across all three.
 */
private val AndroidExtensionsBase.guideline1: Guideline
    get() = findViewByIdCached(this, R.id.guideline1)
val Activity.guideline1: Guideline
    get() = (this as AndroidExtensionsBase).guideline1
val Fragment.guideline1: Guideline
    get() = (this as AndroidExtensionsBase).guideline1
