/*
 * Exposes the views of one screen layout as typed extension properties on Activity and Fragment,
 * so callers can write activity.viewpager instead of looking the view up by id. Each view gets
 * three properties. A private inline one on AndroidExtensionsBase passes the receiver and the
 * view's R.id to findViewByIdCached. Public Activity and Fragment ones cast their receiver to
 * AndroidExtensionsBase and read that private one. The host class must therefore implement
 * AndroidExtensionsBase. No state is kept in these properties, since every one is a getter without
 * a backing field.
 */
package kotlinx.android.synthetic.main.activity_drag_photo

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.books.drag.FixMultiViewPager
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The same four warnings are silenced on every property. NOTHING_TO_INLINE applies to the private
 * inline getters, which take no lambda and so are inlined only to copy their body into the public
 * getters.
 */
@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * Being private and inline, this getter has no call of its own at run time. Its body is copied
 * into the Activity and Fragment getters below, so both resolve R.id.viewpager through one
 * identical findViewByIdCached call.
 */
private inline val AndroidExtensionsBase.viewpager: FixMultiViewPager
  get() = findViewByIdCached(this, R.id.viewpager)

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * The cast to AndroidExtensionsBase is not checked by the type system. An Activity that does not
 * implement it compiles, then throws ClassCastException the first time this property is read.
 */
public val Activity.viewpager: FixMultiViewPager
  get() = (this as AndroidExtensionsBase).viewpager

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * A Fragment is passed to findViewByIdCached as the receiver, just as an Activity is. Which view
 * tree gets searched for a Fragment is decided inside that call, not here.
 */
public val Fragment.viewpager: FixMultiViewPager
  get() = (this as AndroidExtensionsBase).viewpager

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * Callers get this view typed as LinearLayout. The layout must hold a LinearLayout, or a subclass,
 * under this id for that declared type to be true.
 */
private inline val AndroidExtensionsBase.page_preview_bottom_ll: LinearLayout
  get() = findViewByIdCached(this, R.id.page_preview_bottom_ll)

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * There is no backing field, so each read repeats the cast and the findViewByIdCached call.
 * Holding the result in a local only saves those steps; it does not change which view is returned.
 */
public val Activity.page_preview_bottom_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).page_preview_bottom_ll

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * The declared type is non-null. Whether a read made before the Fragment's view exists returns a
 * view or fails depends on findViewByIdCached, not on this getter.
 */
public val Fragment.page_preview_bottom_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).page_preview_bottom_ll

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * This property and page_preview_save_album_img share a name stem, but each does its own lookup.
 * Neither assumes the other exists or sits inside it.
 */
private inline val AndroidExtensionsBase.page_preview_save_album_rl: RelativeLayout
  get() = findViewByIdCached(this, R.id.page_preview_save_album_rl)

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * Reading this from an Activity is the same as casting to AndroidExtensionsBase and reading the
 * private property above. That cast is the only step added over the private getter.
 */
public val Activity.page_preview_save_album_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).page_preview_save_album_rl

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * Typed as RelativeLayout, so RelativeLayout members can be used on the result without a cast at
 * the call site.
 */
public val Fragment.page_preview_save_album_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).page_preview_save_album_rl

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * Typed as ImageView, so callers can set its drawable or tint directly. The id must name an
 * ImageView, or a subclass, in the layout.
 */
private inline val AndroidExtensionsBase.page_preview_save_album_img: ImageView
  get() = findViewByIdCached(this, R.id.page_preview_save_album_img)

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * An Activity that implements AndroidExtensionsBase reaches the lookup with no further check. Any
 * other Activity fails at the cast, not at the lookup.
 */
public val Activity.page_preview_save_album_img: ImageView
  get() = (this as AndroidExtensionsBase).page_preview_save_album_img

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * This Fragment getter goes through the same private getter as the Activity one. A change to the
 * id above therefore affects both the same way.
 */
public val Fragment.page_preview_save_album_img: ImageView
  get() = (this as AndroidExtensionsBase).page_preview_save_album_img

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * The id appears only in this private getter. If the id is renamed in the layout, this R.id
 * reference must follow, or the build fails because the field no longer exists.
 */
private inline val AndroidExtensionsBase.page_preview_handwriting_rl: RelativeLayout
  get() = findViewByIdCached(this, R.id.page_preview_handwriting_rl)

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * Reading this property has no side effects of its own. It returns whatever findViewByIdCached
 * gives for R.id.page_preview_handwriting_rl on this Activity.
 */
public val Activity.page_preview_handwriting_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).page_preview_handwriting_rl

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Fragment.page_preview_handwriting_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).page_preview_handwriting_rl

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * As with every image property here, the declared ImageView type is the whole contract callers
 * rely on.
 */
private inline val AndroidExtensionsBase.page_preview_handwriting_img: ImageView
  get() = findViewByIdCached(this, R.id.page_preview_handwriting_img)

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * The Activity getter is public. Any code holding an Activity can read this view, but only a host
 * implementing AndroidExtensionsBase avoids the cast failure.
 */
public val Activity.page_preview_handwriting_img: ImageView
  get() = (this as AndroidExtensionsBase).page_preview_handwriting_img

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Fragment.page_preview_handwriting_img: ImageView
  get() = (this as AndroidExtensionsBase).page_preview_handwriting_img

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * This is one of three properties sharing the page_preview_star stem: a RelativeLayout, an
 * ImageView and a TextView. Each is found by its own id, with no order required between reads.
 */
private inline val AndroidExtensionsBase.page_preview_star_rl: RelativeLayout
  get() = findViewByIdCached(this, R.id.page_preview_star_rl)

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Activity.page_preview_star_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).page_preview_star_rl

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * Reading these in any order is fine, since each read starts a new lookup and does not depend on
 * an earlier one.
 */
public val Fragment.page_preview_star_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).page_preview_star_rl

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
private inline val AndroidExtensionsBase.page_preview_star_img: ImageView
  get() = findViewByIdCached(this, R.id.page_preview_star_img)

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Activity.page_preview_star_img: ImageView
  get() = (this as AndroidExtensionsBase).page_preview_star_img

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Fragment.page_preview_star_img: ImageView
  get() = (this as AndroidExtensionsBase).page_preview_star_img

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * Typed as TextView, so setText and text colour calls work on the result directly.
 */
private inline val AndroidExtensionsBase.page_preview_star_tv: TextView
  get() = findViewByIdCached(this, R.id.page_preview_star_tv)

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Activity.page_preview_star_tv: TextView
  get() = (this as AndroidExtensionsBase).page_preview_star_tv

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * From a Fragment this reaches the same TextView id as the Activity getter. Which one is returned
 * depends on the receiver handed to findViewByIdCached.
 */
public val Fragment.page_preview_star_tv: TextView
  get() = (this as AndroidExtensionsBase).page_preview_star_tv

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * The share container and its image below are separate lookups. Hiding one through its property
 * leaves the other's own visibility unchanged.
 */
private inline val AndroidExtensionsBase.page_preview_share_rl: RelativeLayout
  get() = findViewByIdCached(this, R.id.page_preview_share_rl)

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Activity.page_preview_share_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).page_preview_share_rl

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Fragment.page_preview_share_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).page_preview_share_rl

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * The id R.id.page_preview_share_img is named only here. The Activity and Fragment getters reach
 * it through this private getter, never directly.
 */
private inline val AndroidExtensionsBase.page_preview_share_img: ImageView
  get() = findViewByIdCached(this, R.id.page_preview_share_img)

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Activity.page_preview_share_img: ImageView
  get() = (this as AndroidExtensionsBase).page_preview_share_img

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Fragment.page_preview_share_img: ImageView
  get() = (this as AndroidExtensionsBase).page_preview_share_img

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * The delete container follows the same three-property pattern as the others, so adding a view
 * means adding one private getter and two public ones shaped like these.
 */
private inline val AndroidExtensionsBase.page_preview_delete_rl: RelativeLayout
  get() = findViewByIdCached(this, R.id.page_preview_delete_rl)

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Activity.page_preview_delete_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).page_preview_delete_rl

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Fragment.page_preview_delete_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).page_preview_delete_rl

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * Typed as ImageView, matching the other image properties with an _img name.
 */
private inline val AndroidExtensionsBase.page_preview_delete_img: ImageView
  get() = findViewByIdCached(this, R.id.page_preview_delete_img)

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Activity.page_preview_delete_img: ImageView
  get() = (this as AndroidExtensionsBase).page_preview_delete_img

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Fragment.page_preview_delete_img: ImageView
  get() = (this as AndroidExtensionsBase).page_preview_delete_img

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * Only View is declared, so callers get View members such as visibility and click listeners. Using
 * features of a more specific class needs a cast at the call site.
 */
private inline val AndroidExtensionsBase.page_preview_top_bar: View
  get() = findViewByIdCached(this, R.id.page_preview_top_bar)

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Activity.page_preview_top_bar: View
  get() = (this as AndroidExtensionsBase).page_preview_top_bar

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Fragment.page_preview_top_bar: View
  get() = (this as AndroidExtensionsBase).page_preview_top_bar

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * The handwriting_result views form a second group that shares the same lookup path as the
 * page_preview group. Nothing in this code separates the two groups at run time.
 */
private inline val AndroidExtensionsBase.handwriting_result_ll: LinearLayout
  get() = findViewByIdCached(this, R.id.handwriting_result_ll)

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Activity.handwriting_result_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).handwriting_result_ll

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Fragment.handwriting_result_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).handwriting_result_ll

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * Typed as RelativeLayout, although its name ends in top_bar like page_preview_top_bar. Each
 * declared type is set per property, not by naming pattern.
 */
private inline val AndroidExtensionsBase.result_top_bar: RelativeLayout
  get() = findViewByIdCached(this, R.id.result_top_bar)

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Activity.result_top_bar: RelativeLayout
  get() = (this as AndroidExtensionsBase).result_top_bar

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Fragment.result_top_bar: RelativeLayout
  get() = (this as AndroidExtensionsBase).result_top_bar

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * Typed as TextView. Its text is set by callers and is not read or changed here.
 */
private inline val AndroidExtensionsBase.preview_camera_title: TextView
  get() = findViewByIdCached(this, R.id.preview_camera_title)

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Activity.preview_camera_title: TextView
  get() = (this as AndroidExtensionsBase).preview_camera_title

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Fragment.preview_camera_title: TextView
  get() = (this as AndroidExtensionsBase).preview_camera_title

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * This TextView is reached through its own id, like the others. Reading it does not touch
 * handwriting_result_ll, whatever nesting the layout may give them.
 */
private inline val AndroidExtensionsBase.handwriting_result_text: TextView
  get() = findViewByIdCached(this, R.id.handwriting_result_text)

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Activity.handwriting_result_text: TextView
  get() = (this as AndroidExtensionsBase).handwriting_result_text

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Fragment.handwriting_result_text: TextView
  get() = (this as AndroidExtensionsBase).handwriting_result_text

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * Typed as LinearLayout, like page_preview_bottom_ll. The two are found through different ids, so
 * one cannot stand in for the other.
 */
private inline val AndroidExtensionsBase.result_bottom_ll: LinearLayout
  get() = findViewByIdCached(this, R.id.result_bottom_ll)

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Activity.result_bottom_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).result_bottom_ll

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Fragment.result_bottom_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).result_bottom_ll

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * The copy container and its image below follow the container-plus-image pairing used by the save,
 * handwriting, share and delete views.
 */
private inline val AndroidExtensionsBase.handwriting_result_copy_rl: RelativeLayout
  get() = findViewByIdCached(this, R.id.handwriting_result_copy_rl)

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Activity.handwriting_result_copy_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).handwriting_result_copy_rl

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
public val Fragment.handwriting_result_copy_rl: RelativeLayout
  get() = (this as AndroidExtensionsBase).handwriting_result_copy_rl

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * This is the last private getter here. Like all the rest, it passes this and one R.id to
 * findViewByIdCached and adds no logic of its own.
 */
private inline val AndroidExtensionsBase.handwriting_result_copy_img: ImageView
  get() = findViewByIdCached(this, R.id.handwriting_result_copy_img)

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * An Activity reading this must implement AndroidExtensionsBase, just as for every public Activity
 * property here, or the cast throws.
 */
public val Activity.handwriting_result_copy_img: ImageView
  get() = (this as AndroidExtensionsBase).handwriting_result_copy_img

@Suppress(
    "NOTHING_TO_INLINE",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_EXPRESSION"
)
/**
 * The Fragment getter mirrors the Activity one above. Casting the Fragment succeeds only if that
 * Fragment implements AndroidExtensionsBase.
 */
public val Fragment.handwriting_result_copy_img: ImageView
  get() = (this as AndroidExtensionsBase).handwriting_result_copy_img
