/*
 * Exposes each view of a single screen layout as a read-only extension property on both Activity
 * and Fragment, so callers reach a view by property name instead of calling a lookup with its id.
 * Every view follows the same three-part pattern: a file-private inline getter on
 * AndroidExtensionsBase passes the receiver and an R.id constant to findViewByIdCached, and public
 * Activity and Fragment getters cast their receiver and forward to it. Nothing is stored in this
 * file; every property is computed on each read. Adding a view means adding all three parts with a
 * matching id and declared type.
 */
package kotlinx.android.synthetic.main.activity_aura_home_preview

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

// Activity and Fragment receivers are expected to implement AndroidExtensionsBase and are cast to it.

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_preview_top_bar_bg: View
    /**
     * Because this getter is inline, its body is copied into both public getters below. Each read
     * of the public property therefore calls findViewByIdCached directly with the cast receiver
     * and this id. The result is handed back as the declared View type.
     */
    inline get() = findViewByIdCached(this, R.id.aura_home_preview_top_bar_bg)

/**
 * This getter has no backing field, so every access repeats the cast and the lookup call. Callers
 * that read it in a loop pay for both each time unless they keep the result in a local.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_preview_top_bar_bg: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_top_bar_bg

/**
 * The cast applies to the Fragment instance itself, not to its host Activity. A Fragment must
 * therefore implement AndroidExtensionsBase on its own; having an Activity that does is not
 * enough. Otherwise this read throws ClassCastException before any lookup runs.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_preview_top_bar_bg: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_top_bar_bg

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_preview_back_btn: ImageView
    /**
     * The property is declared as ImageView, so the view that this id names in the layout has to
     * be an ImageView or a subclass. If the layout changes the view's class, the declared type
     * here must change with it.
     */
    inline get() = findViewByIdCached(this, R.id.aura_home_preview_back_btn)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_preview_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_back_btn

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_preview_back_btn: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_back_btn

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_preview_more_btn: ImageView
    /**
     * This lookup is keyed only by R.id.aura_home_preview_more_btn. A second view with the same id
     * in the hierarchy cannot be reached through this property, because the id alone picks the
     * result.
     */
    inline get() = findViewByIdCached(this, R.id.aura_home_preview_more_btn)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_preview_more_btn: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_more_btn

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_preview_more_btn: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_more_btn

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_wrong_tag_btn: ImageView
    /**
     * The wrong-tag views form one cluster made of a button image, a flag image and a text view.
     * Each of them gets its own lookup, so hiding or showing the cluster means touching each
     * property separately.
     */
    inline get() = findViewByIdCached(this, R.id.aura_home_wrong_tag_btn)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_wrong_tag_btn: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_wrong_tag_btn

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_wrong_tag_btn: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_wrong_tag_btn

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_wrong_tag_flag_img: ImageView
    /**
     * The flag image is typed as ImageView, like the button above it. Callers can set drawables on
     * it directly, with no cast of their own.
     */
    inline get() = findViewByIdCached(this, R.id.aura_home_wrong_tag_flag_img)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_wrong_tag_flag_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_wrong_tag_flag_img

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_wrong_tag_flag_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_wrong_tag_flag_img

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_wrong_tag_tv: TextView
    /**
     * Typed as TextView, so callers can set text on the wrong-tag label without casting. The id
     * must keep naming a TextView or a subclass.
     */
    inline get() = findViewByIdCached(this, R.id.aura_home_wrong_tag_tv)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_wrong_tag_tv: TextView
    get() = (this as AndroidExtensionsBase).aura_home_wrong_tag_tv

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_wrong_tag_tv: TextView
    get() = (this as AndroidExtensionsBase).aura_home_wrong_tag_tv

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_preview_title_1: TextView
    /**
     * The two preview titles are separate views with separate ids. Updating one leaves the other
     * untouched.
     */
    inline get() = findViewByIdCached(this, R.id.aura_home_preview_title_1)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_preview_title_1: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_title_1

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_preview_title_1: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_title_1

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_preview_title_2: TextView
    /**
     * The second title follows the same pattern as the first, with its own id constant.
     */
    inline get() = findViewByIdCached(this, R.id.aura_home_preview_title_2)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_preview_title_2: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_title_2

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_preview_title_2: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_title_2

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_preview_bottom_bar_bg: View
    /**
     * Typed only as View, like the top bar background. Callers get just the base View API, such as
     * visibility, background and layout params, unless they cast.
     */
    inline get() = findViewByIdCached(this, R.id.aura_home_preview_bottom_bar_bg)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_preview_bottom_bar_bg: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_bottom_bar_bg

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_preview_bottom_bar_bg: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_bottom_bar_bg

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_preview_edt_img: ImageView
    /**
     * This is the first of four bottom actions: edit, color, save and share. Each action comes as
     * an image, a label and a tappable View, and each of these three parts is looked up
     * independently.
     */
    inline get() = findViewByIdCached(this, R.id.aura_home_preview_edt_img)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_preview_edt_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_edt_img

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_preview_edt_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_edt_img

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_preview_edt_btn: View
    /**
     * The tap target is declared as plain View, not as the image or the label. Click listeners
     * therefore belong on this property, so that the listener covers whatever area the layout
     * gives this id.
     */
    inline get() = findViewByIdCached(this, R.id.aura_home_preview_edt_btn)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_preview_edt_btn: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_edt_btn

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_preview_edt_btn: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_edt_btn

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_preview_edt_tv: TextView
    /**
     * The label for the edit action is a TextView. Changing its text does not affect the image or
     * the tap target next to it.
     */
    inline get() = findViewByIdCached(this, R.id.aura_home_preview_edt_tv)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_preview_edt_tv: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_edt_tv

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_preview_edt_tv: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_edt_tv

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_preview_color_img: ImageView
    /**
     * The color action repeats the image, text and button trio. Its ids are distinct from the edit
     * action's, so each action's parts resolve on their own.
     */
    inline get() = findViewByIdCached(this, R.id.aura_home_preview_color_img)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_preview_color_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_color_img

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_preview_color_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_color_img

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_preview_color_tv: TextView
    inline get() = findViewByIdCached(this, R.id.aura_home_preview_color_tv)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_preview_color_tv: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_color_tv

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_preview_color_tv: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_color_tv

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_preview_color_btn: View
    /**
     * Plain View tap target for the color action. It is kept separate from the image and label so
     * those two can change appearance while the touch area stays the same.
     */
    inline get() = findViewByIdCached(this, R.id.aura_home_preview_color_btn)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_preview_color_btn: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_color_btn

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_preview_color_btn: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_color_btn

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_preview_save_img: ImageView
    /**
     * The save action's image. Like every getter here, it resolves through the inlined call to
     * findViewByIdCached.
     */
    inline get() = findViewByIdCached(this, R.id.aura_home_preview_save_img)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_preview_save_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_save_img

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_preview_save_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_save_img

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_preview_save_tv: TextView
    inline get() = findViewByIdCached(this, R.id.aura_home_preview_save_tv)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_preview_save_tv: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_save_tv

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_preview_save_tv: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_save_tv

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_preview_save_btn: View
    /**
     * Tap target for saving. A Fragment reading this goes through its own cast to
     * AndroidExtensionsBase, exactly as with the Activity getter.
     */
    inline get() = findViewByIdCached(this, R.id.aura_home_preview_save_btn)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_preview_save_btn: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_save_btn

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_preview_save_btn: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_save_btn

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_preview_ocr_img: ImageView
    /**
     * The OCR action follows the same image, label and button layout as the other bottom actions.
     */
    inline get() = findViewByIdCached(this, R.id.aura_home_preview_ocr_img)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_preview_ocr_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_ocr_img

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_preview_ocr_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_ocr_img

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_preview_ocr_tv: TextView
    inline get() = findViewByIdCached(this, R.id.aura_home_preview_ocr_tv)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_preview_ocr_tv: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_ocr_tv

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_preview_ocr_tv: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_ocr_tv

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_preview_ocr_btn: View
    /**
     * The OCR tap target, declared as View.
     */
    inline get() = findViewByIdCached(this, R.id.aura_home_preview_ocr_btn)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_preview_ocr_btn: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_ocr_btn

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_preview_ocr_btn: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_ocr_btn

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_preview_share_img: ImageView
    /**
     * The share action's image. The share group is the last of the bottom actions declared in this
     * file.
     */
    inline get() = findViewByIdCached(this, R.id.aura_home_preview_share_img)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_preview_share_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_share_img

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_preview_share_img: ImageView
    get() = (this as AndroidExtensionsBase).aura_home_preview_share_img

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_preview_share_tv: TextView
    inline get() = findViewByIdCached(this, R.id.aura_home_preview_share_tv)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_preview_share_tv: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_share_tv

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_preview_share_tv: TextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_share_tv

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_preview_share_btn: View
    /**
     * The share tap target. Its id must stay unique in the layout, or the lookup by id alone
     * cannot tell this view from another.
     */
    inline get() = findViewByIdCached(this, R.id.aura_home_preview_share_btn)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_preview_share_btn: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_share_btn

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_preview_share_btn: View
    get() = (this as AndroidExtensionsBase).aura_home_preview_share_btn

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_preview_viewpager: ViewPager
    /**
     * Typed as the androidx.viewpager ViewPager, not ViewPager2. Adapter and page-change code
     * written against this property must use ViewPager's API, and swapping the widget in the
     * layout requires changing this declared type.
     */
    inline get() = findViewByIdCached(this, R.id.aura_home_preview_viewpager)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_preview_viewpager: ViewPager
    get() = (this as AndroidExtensionsBase).aura_home_preview_viewpager

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_preview_viewpager: ViewPager
    get() = (this as AndroidExtensionsBase).aura_home_preview_viewpager

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.guideline1: Guideline
    /**
     * Guideline is a ConstraintLayout helper that positions other views but draws nothing itself.
     * Reading it is mainly useful for adjusting its guide position or percentage from code.
     */
    inline get() = findViewByIdCached(this, R.id.guideline1)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.guideline1: Guideline
    get() = (this as AndroidExtensionsBase).guideline1

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.guideline1: Guideline
    get() = (this as AndroidExtensionsBase).guideline1

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.guideline2: Guideline
    /**
     * The four guidelines are each exposed separately, with ids guideline1 to guideline4. Nothing
     * in this file relates them to one another.
     */
    inline get() = findViewByIdCached(this, R.id.guideline2)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.guideline2: Guideline
    get() = (this as AndroidExtensionsBase).guideline2

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.guideline2: Guideline
    get() = (this as AndroidExtensionsBase).guideline2

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.guideline3: Guideline
    inline get() = findViewByIdCached(this, R.id.guideline3)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.guideline3: Guideline
    get() = (this as AndroidExtensionsBase).guideline3

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.guideline3: Guideline
    get() = (this as AndroidExtensionsBase).guideline3

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.guideline4: Guideline
    /**
     * This is the last guideline. Its three accessors mirror the other guidelines, with the same
     * cast and lookup steps.
     */
    inline get() = findViewByIdCached(this, R.id.guideline4)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.guideline4: Guideline
    get() = (this as AndroidExtensionsBase).guideline4

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.guideline4: Guideline
    get() = (this as AndroidExtensionsBase).guideline4

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_original_group: Group
    /**
     * Group is a ConstraintLayout helper. Setting its visibility applies to every view it
     * references in the layout, so changing the visibility of one of those views directly can be
     * overridden by the group.
     */
    inline get() = findViewByIdCached(this, R.id.aura_original_group)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_original_group: Group
    get() = (this as AndroidExtensionsBase).aura_original_group

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_original_group: Group
    get() = (this as AndroidExtensionsBase).aura_original_group

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
private val AndroidExtensionsBase.aura_home_preview_original_tv: MediumBoldTextView
    /**
     * Declared with the project's MediumBoldTextView type rather than TextView. Callers get that
     * component's own members without casting, and the layout must keep using that class for this
     * id.
     */
    inline get() = findViewByIdCached(this, R.id.aura_home_preview_original_tv)

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Activity.aura_home_preview_original_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_original_tv

/**
 * This is the final Fragment accessor. It has the same requirement as every other one: the
 * Fragment itself must implement AndroidExtensionsBase, or the cast fails when the property is
 * read.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val Fragment.aura_home_preview_original_tv: MediumBoldTextView
    get() = (this as AndroidExtensionsBase).aura_home_preview_original_tv
