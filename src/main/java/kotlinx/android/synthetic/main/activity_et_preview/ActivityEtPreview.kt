/*
 * Exposes the views of one screen layout as typed properties on Activity and Fragment, each backed
 * by a private lookup helper keyed by a resource id. Reading a property casts the receiver to
 * AndroidExtensionsBase and passes it, with the id, to findViewByIdCached. Any Activity or
 * Fragment that reads these properties must therefore implement that type, or the cast throws
 * ClassCastException. The helpers hold no state of their own; any caching belongs to
 * findViewByIdCached and the receiver passed in. Each view's class is fixed by the helper's
 * declared return type, and nothing here checks it against the layout.
 */
package kotlinx.android.synthetic.main.activity_et_preview

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Both receiver kinds below share this helper, so the id and the type are written only once.
 * Because View is the widest type, callers get no widget-specific API from this property without a
 * cast.
 */
private fun AndroidExtensionsBase.getEt_preview_top_bar_bg(): View =
        findViewByIdCached(this, R.id.et_preview_top_bar_bg)

/**
 * The cast uses as, not as?, so an Activity that does not implement AndroidExtensionsBase fails
 * with ClassCastException on the first read instead of yielding null.
 */
public val Activity.et_preview_top_bar_bg: View  get() = (this as AndroidExtensionsBase).getEt_preview_top_bar_bg()

/**
 * The Fragment itself is cast, not its host Activity. A Fragment that reads this needs
 * AndroidExtensionsBase on its own class, even when its Activity already implements it.
 */
public val Fragment.et_preview_top_bar_bg: View  get() = (this as AndroidExtensionsBase).getEt_preview_top_bar_bg()

/**
 * Typed as ImageView so callers can set drawables directly. The layout's view under this id must
 * really be an ImageView or a subclass of it.
 */
private fun AndroidExtensionsBase.getEt_preview_back_btn(): ImageView =
        findViewByIdCached(this, R.id.et_preview_back_btn)

public val Activity.et_preview_back_btn: ImageView  get() = (this as AndroidExtensionsBase).getEt_preview_back_btn()

public val Fragment.et_preview_back_btn: ImageView  get() = (this as AndroidExtensionsBase).getEt_preview_back_btn()

/**
 * Follows the same pattern as the back button: one helper, then an Activity accessor and a
 * Fragment accessor that both route to it with the same id.
 */
private fun AndroidExtensionsBase.getEt_preview_share_btn(): ImageView =
        findViewByIdCached(this, R.id.et_preview_share_btn)

public val Activity.et_preview_share_btn: ImageView  get() = (this as AndroidExtensionsBase).getEt_preview_share_btn()

public val Fragment.et_preview_share_btn: ImageView  get() = (this as AndroidExtensionsBase).getEt_preview_share_btn()

/**
 * The declared MediumBoldTextView type lets callers use that component's API at the call site
 * without a cast.
 */
private fun AndroidExtensionsBase.getEt_preview_title_1(): MediumBoldTextView =
        findViewByIdCached(this, R.id.et_preview_title_1)

public val Activity.et_preview_title_1: MediumBoldTextView  get() = (this as AndroidExtensionsBase).getEt_preview_title_1()

public val Fragment.et_preview_title_1: MediumBoldTextView  get() = (this as AndroidExtensionsBase).getEt_preview_title_1()

/**
 * Both titles return the same class, so swapping their ids would still compile and would only
 * change which text lands in which view.
 */
private fun AndroidExtensionsBase.getEt_preview_title_2(): MediumBoldTextView =
        findViewByIdCached(this, R.id.et_preview_title_2)

public val Activity.et_preview_title_2: MediumBoldTextView  get() = (this as AndroidExtensionsBase).getEt_preview_title_2()

public val Fragment.et_preview_title_2: MediumBoldTextView  get() = (this as AndroidExtensionsBase).getEt_preview_title_2()

/**
 * Typed as plain View, which suits a background that callers only show, hide or recolor.
 */
private fun AndroidExtensionsBase.getEt_preview_bottom_bar_bg(): View =
        findViewByIdCached(this, R.id.et_preview_bottom_bar_bg)

public val Activity.et_preview_bottom_bar_bg: View  get() = (this as AndroidExtensionsBase).getEt_preview_bottom_bar_bg()

public val Fragment.et_preview_bottom_bar_bg: View  get() = (this as AndroidExtensionsBase).getEt_preview_bottom_bar_bg()

/**
 * The mode entry is a triple of an image, a label and a tappable area. The last of these is typed
 * View, so setOnClickListener works on it, but no widget-specific calls do.
 */
private fun AndroidExtensionsBase.getEt_preview_mode_img(): ImageView =
        findViewByIdCached(this, R.id.et_preview_mode_img)

public val Activity.et_preview_mode_img: ImageView  get() = (this as AndroidExtensionsBase).getEt_preview_mode_img()

public val Fragment.et_preview_mode_img: ImageView  get() = (this as AndroidExtensionsBase).getEt_preview_mode_img()

private fun AndroidExtensionsBase.getEt_preview_mode_tv(): TextView =
        findViewByIdCached(this, R.id.et_preview_mode_tv)

public val Activity.et_preview_mode_tv: TextView  get() = (this as AndroidExtensionsBase).getEt_preview_mode_tv()

public val Fragment.et_preview_mode_tv: TextView  get() = (this as AndroidExtensionsBase).getEt_preview_mode_tv()

/**
 * The tappable area is read through its own id, separate from the image and label, so a click
 * listener set here does not attach to those two views.
 */
private fun AndroidExtensionsBase.getEt_preview_mode_btn(): View =
        findViewByIdCached(this, R.id.et_preview_mode_btn)

public val Activity.et_preview_mode_btn: View  get() = (this as AndroidExtensionsBase).getEt_preview_mode_btn()

public val Fragment.et_preview_mode_btn: View  get() = (this as AndroidExtensionsBase).getEt_preview_mode_btn()

/**
 * The edit, color, recognition and save entries repeat the same image, label and button triple.
 * Each view in a triple has its own id, so a new action needs one helper and two accessors per
 * view.
 */
private fun AndroidExtensionsBase.getEt_preview_edt_img(): ImageView =
        findViewByIdCached(this, R.id.et_preview_edt_img)

public val Activity.et_preview_edt_img: ImageView  get() = (this as AndroidExtensionsBase).getEt_preview_edt_img()

public val Fragment.et_preview_edt_img: ImageView  get() = (this as AndroidExtensionsBase).getEt_preview_edt_img()

private fun AndroidExtensionsBase.getEt_preview_edt_tv(): TextView =
        findViewByIdCached(this, R.id.et_preview_edt_tv)

public val Activity.et_preview_edt_tv: TextView  get() = (this as AndroidExtensionsBase).getEt_preview_edt_tv()

public val Fragment.et_preview_edt_tv: TextView  get() = (this as AndroidExtensionsBase).getEt_preview_edt_tv()

/**
 * Typed View like the other buttons, so the id can point at any view class in the layout without
 * breaking this accessor.
 */
private fun AndroidExtensionsBase.getEt_preview_edt_btn(): View =
        findViewByIdCached(this, R.id.et_preview_edt_btn)

public val Activity.et_preview_edt_btn: View  get() = (this as AndroidExtensionsBase).getEt_preview_edt_btn()

public val Fragment.et_preview_edt_btn: View  get() = (this as AndroidExtensionsBase).getEt_preview_edt_btn()

private fun AndroidExtensionsBase.getEt_preview_color_img(): ImageView =
        findViewByIdCached(this, R.id.et_preview_color_img)

public val Activity.et_preview_color_img: ImageView  get() = (this as AndroidExtensionsBase).getEt_preview_color_img()

public val Fragment.et_preview_color_img: ImageView  get() = (this as AndroidExtensionsBase).getEt_preview_color_img()

/**
 * The label is a plain TextView, unlike the titles, so only the standard TextView API applies to
 * it.
 */
private fun AndroidExtensionsBase.getEt_preview_color_tv(): TextView =
        findViewByIdCached(this, R.id.et_preview_color_tv)

public val Activity.et_preview_color_tv: TextView  get() = (this as AndroidExtensionsBase).getEt_preview_color_tv()

public val Fragment.et_preview_color_tv: TextView  get() = (this as AndroidExtensionsBase).getEt_preview_color_tv()

private fun AndroidExtensionsBase.getEt_preview_color_btn(): View =
        findViewByIdCached(this, R.id.et_preview_color_btn)

public val Activity.et_preview_color_btn: View  get() = (this as AndroidExtensionsBase).getEt_preview_color_btn()

public val Fragment.et_preview_color_btn: View  get() = (this as AndroidExtensionsBase).getEt_preview_color_btn()

/**
 * The image for the recognition action; its label and tappable area follow it, using the same
 * three-part layout as the other actions.
 */
private fun AndroidExtensionsBase.getEt_preview_ocr_img(): ImageView =
        findViewByIdCached(this, R.id.et_preview_ocr_img)

public val Activity.et_preview_ocr_img: ImageView  get() = (this as AndroidExtensionsBase).getEt_preview_ocr_img()

public val Fragment.et_preview_ocr_img: ImageView  get() = (this as AndroidExtensionsBase).getEt_preview_ocr_img()

private fun AndroidExtensionsBase.getEt_preview_ocr_tv(): TextView =
        findViewByIdCached(this, R.id.et_preview_ocr_tv)

public val Activity.et_preview_ocr_tv: TextView  get() = (this as AndroidExtensionsBase).getEt_preview_ocr_tv()

public val Fragment.et_preview_ocr_tv: TextView  get() = (this as AndroidExtensionsBase).getEt_preview_ocr_tv()

private fun AndroidExtensionsBase.getEt_preview_ocr_btn(): View =
        findViewByIdCached(this, R.id.et_preview_ocr_btn)

public val Activity.et_preview_ocr_btn: View  get() = (this as AndroidExtensionsBase).getEt_preview_ocr_btn()

public val Fragment.et_preview_ocr_btn: View  get() = (this as AndroidExtensionsBase).getEt_preview_ocr_btn()

/**
 * The save image, followed by its label and tappable area, completes the last of the action
 * triples.
 */
private fun AndroidExtensionsBase.getEt_preview_save_img(): ImageView =
        findViewByIdCached(this, R.id.et_preview_save_img)

public val Activity.et_preview_save_img: ImageView  get() = (this as AndroidExtensionsBase).getEt_preview_save_img()

public val Fragment.et_preview_save_img: ImageView  get() = (this as AndroidExtensionsBase).getEt_preview_save_img()

private fun AndroidExtensionsBase.getEt_preview_save_tv(): TextView =
        findViewByIdCached(this, R.id.et_preview_save_tv)

public val Activity.et_preview_save_tv: TextView  get() = (this as AndroidExtensionsBase).getEt_preview_save_tv()

public val Fragment.et_preview_save_tv: TextView  get() = (this as AndroidExtensionsBase).getEt_preview_save_tv()

/**
 * As with every other accessor here, each read performs the cast and the findViewByIdCached call
 * again, so a tight loop can keep the result in a local.
 */
private fun AndroidExtensionsBase.getEt_preview_save_btn(): View =
        findViewByIdCached(this, R.id.et_preview_save_btn)

public val Activity.et_preview_save_btn: View  get() = (this as AndroidExtensionsBase).getEt_preview_save_btn()

public val Fragment.et_preview_save_btn: View  get() = (this as AndroidExtensionsBase).getEt_preview_save_btn()

/**
 * Typed as the androidx ViewPager, so callers can attach an adapter or a page listener directly.
 * The layout must use that exact class, or a subclass of it, for this id.
 */
private fun AndroidExtensionsBase.getEt_preview_viewpager(): ViewPager =
        findViewByIdCached(this, R.id.et_preview_viewpager)

public val Activity.et_preview_viewpager: ViewPager  get() = (this as AndroidExtensionsBase).getEt_preview_viewpager()

public val Fragment.et_preview_viewpager: ViewPager  get() = (this as AndroidExtensionsBase).getEt_preview_viewpager()

/**
 * Guidelines are ConstraintLayout positioning helpers that are never drawn. Exposing them lets
 * code move them at run time, for example with setGuidelinePercent, and the views constrained to
 * them follow.
 */
private fun AndroidExtensionsBase.getGuideline1(): Guideline =
        findViewByIdCached(this, R.id.guideline1)

public val Activity.guideline1: Guideline  get() = (this as AndroidExtensionsBase).getGuideline1()

public val Fragment.guideline1: Guideline  get() = (this as AndroidExtensionsBase).getGuideline1()

/**
 * The second guideline uses the same kind of lookup as the first; only the id differs.
 */
private fun AndroidExtensionsBase.getGuideline2(): Guideline =
        findViewByIdCached(this, R.id.guideline2)

public val Activity.guideline2: Guideline  get() = (this as AndroidExtensionsBase).getGuideline2()

public val Fragment.guideline2: Guideline  get() = (this as AndroidExtensionsBase).getGuideline2()

/**
 * Moving the third guideline shifts only the views constrained to it.
 */
private fun AndroidExtensionsBase.getGuideline3(): Guideline =
        findViewByIdCached(this, R.id.guideline3)

public val Activity.guideline3: Guideline  get() = (this as AndroidExtensionsBase).getGuideline3()

public val Fragment.guideline3: Guideline  get() = (this as AndroidExtensionsBase).getGuideline3()

/**
 * The fourth guideline is the last positioning helper exposed by this layout.
 */
private fun AndroidExtensionsBase.getGuideline4(): Guideline =
        findViewByIdCached(this, R.id.guideline4)

public val Activity.guideline4: Guideline  get() = (this as AndroidExtensionsBase).getGuideline4()

public val Fragment.guideline4: Guideline  get() = (this as AndroidExtensionsBase).getGuideline4()

/**
 * A ConstraintLayout Group applies its visibility to every view it references. Toggling this one
 * property therefore shows or hides several views together, and setting visibility on a member
 * view alone can be overridden by the group.
 */
private fun AndroidExtensionsBase.getOriginal_group(): Group =
        findViewByIdCached(this, R.id.original_group)

public val Activity.original_group: Group  get() = (this as AndroidExtensionsBase).getOriginal_group()

public val Fragment.original_group: Group  get() = (this as AndroidExtensionsBase).getOriginal_group()

/**
 * This is the third MediumBoldTextView entry, typed the same as the two titles.
 */
private fun AndroidExtensionsBase.getEt_preview_original_tv(): MediumBoldTextView =
        findViewByIdCached(this, R.id.et_preview_original_tv)

public val Activity.et_preview_original_tv: MediumBoldTextView  get() = (this as AndroidExtensionsBase).getEt_preview_original_tv()

/**
 * The Fragment form of the last accessor; like the others, it needs the Fragment class itself to
 * implement AndroidExtensionsBase.
 */
public val Fragment.et_preview_original_tv: MediumBoldTextView  get() = (this as AndroidExtensionsBase).getEt_preview_original_tv()
