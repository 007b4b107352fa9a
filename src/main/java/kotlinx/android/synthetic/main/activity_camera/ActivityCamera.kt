/*
 * Exposes each view of one camera screen layout as a typed, read-only extension property, so
 * callers write camera_list instead of a lookup call. Every R.id here gets three accessors: one on
 * Activity, one on Fragment and one on AndroidExtensionsBase. The Activity and Fragment ones cast
 * their receiver to AndroidExtensionsBase, and all three end in findViewByIdCached with the same
 * id. The properties keep no state of their own, so any caching lives behind that call. A receiver
 * that does not implement AndroidExtensionsBase fails with ClassCastException on access, before
 * any lookup happens.
 */
package kotlinx.android.synthetic.main.activity_camera

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.camera.BlackShadeView
import com.meldenix.cloud.ui.camera.CameraBorderView
import com.meldenix.cloud.ui.camera.FocusView
import com.meldenix.cloud.ui.camera.PreviewSurfaceView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because the getter is inline, its body is copied into each call site. Every read of camera_bg_rl
 * therefore repeats the cast and the lookup instead of reading a stored field.
 */
public inline val Activity.camera_bg_rl: RelativeLayout
  get() {
    // This checked cast is the precondition for every Activity accessor in the file: an Activity
    // that is not an AndroidExtensionsBase throws ClassCastException here.
    val base = this as AndroidExtensionsBase
    // base is passed both as the receiver and as the first argument. The type argument of
    // findViewByIdCached is inferred from the declared RelativeLayout return type.
    return base.findViewByIdCached(base, R.id.camera_bg_rl)
  }

/**
 * Fragment counterpart of the property above, with the same id, cast and call. Only the receiver
 * type differs, so the two must be edited together.
 */
public inline val Fragment.camera_bg_rl: RelativeLayout
  get() {
    // A Fragment that does not implement AndroidExtensionsBase throws ClassCastException at this
    // cast, whatever state its view hierarchy is in.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_bg_rl)
  }

/**
 * Private and top-level, so it can be called only from inside this file. It needs no cast because
 * its receiver already has the AndroidExtensionsBase type.
 */
private inline val AndroidExtensionsBase.camera_bg_rl: RelativeLayout
  get() = findViewByIdCached(this, R.id.camera_bg_rl)

/**
 * Follows the same three-accessor pattern as camera_bg_rl. Both are declared RelativeLayout, so
 * swapping their R.id values would hand back the other container with no type mismatch to flag it.
 */
public inline val Activity.camera_preview_layout: RelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_preview_layout)
  }

public inline val Fragment.camera_preview_layout: RelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_preview_layout)
  }

/**
 * Passes this twice, just as the public accessors pass base twice after casting.
 */
private inline val AndroidExtensionsBase.camera_preview_layout: RelativeLayout
  get() = findViewByIdCached(this, R.id.camera_preview_layout)

/**
 * Declared as the custom PreviewSurfaceView, so callers get its members directly with no cast at
 * the call site.
 */
public inline val Activity.surface_view: PreviewSurfaceView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.surface_view)
  }

/**
 * Keeps the same PreviewSurfaceView type as the Activity accessor, so the result type does not
 * depend on whether the caller is an Activity or a Fragment.
 */
public inline val Fragment.surface_view: PreviewSurfaceView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.surface_view)
  }

private inline val AndroidExtensionsBase.surface_view: PreviewSurfaceView
  get() = findViewByIdCached(this, R.id.surface_view)

/**
 * The getter depends only on R.id.preview_point_view and the declared CameraBorderView type. The
 * property name plays no part in the lookup.
 */
public inline val Activity.preview_point_view: CameraBorderView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.preview_point_view)
  }

public inline val Fragment.preview_point_view: CameraBorderView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.preview_point_view)
  }

private inline val AndroidExtensionsBase.preview_point_view: CameraBorderView
  get() = findViewByIdCached(this, R.id.preview_point_view)

/**
 * FocusView is another custom class from the camera package. If the layout changes this view's
 * class, the type must change in all three accessors.
 */
public inline val Activity.focus_view: FocusView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.focus_view)
  }

public inline val Fragment.focus_view: FocusView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.focus_view)
  }

private inline val AndroidExtensionsBase.focus_view: FocusView
  get() = findViewByIdCached(this, R.id.focus_view)

/**
 * Declared as LinearLayout, unlike the RelativeLayout accessors around it. Whatever class the
 * layout uses for this id, all three declarations must name it.
 */
public inline val Activity.page_num_rl: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.page_num_rl)
  }

public inline val Fragment.page_num_rl: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.page_num_rl)
  }

private inline val AndroidExtensionsBase.page_num_rl: LinearLayout
  get() = findViewByIdCached(this, R.id.page_num_rl)

/**
 * page_num_tv and page_tv are both TextView but read different ids, so each one keeps its own id
 * in all three of its accessors.
 */
public inline val Activity.page_num_tv: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.page_num_tv)
  }

public inline val Fragment.page_num_tv: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.page_num_tv)
  }

private inline val AndroidExtensionsBase.page_num_tv: TextView
  get() = findViewByIdCached(this, R.id.page_num_tv)

public inline val Activity.page_tv: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.page_tv)
  }

public inline val Fragment.page_tv: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.page_tv)
  }

private inline val AndroidExtensionsBase.page_tv: TextView
  get() = findViewByIdCached(this, R.id.page_tv)

/**
 * The same ImageView pattern repeats for several ids below. Only the R.id value tells these
 * accessors apart.
 */
public inline val Activity.preview_no_icon_back_btn: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.preview_no_icon_back_btn)
  }

public inline val Fragment.preview_no_icon_back_btn: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.preview_no_icon_back_btn)
  }

private inline val AndroidExtensionsBase.preview_no_icon_back_btn: ImageView
  get() = findViewByIdCached(this, R.id.preview_no_icon_back_btn)

/**
 * Returns an ImageView by id, exactly like preview_no_icon_back_btn but with its own id.
 */
public inline val Activity.camera_page_rec: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_page_rec)
  }

public inline val Fragment.camera_page_rec: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_page_rec)
  }

private inline val AndroidExtensionsBase.camera_page_rec: ImageView
  get() = findViewByIdCached(this, R.id.camera_page_rec)

public inline val Activity.camera_print_img: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_print_img)
  }

public inline val Fragment.camera_print_img: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_print_img)
  }

private inline val AndroidExtensionsBase.camera_print_img: ImageView
  get() = findViewByIdCached(this, R.id.camera_print_img)

/**
 * Declared as the custom BlackShadeView type, so the inferred type argument is BlackShadeView
 * rather than a platform widget.
 */
public inline val Activity.camera_black_shade: BlackShadeView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_black_shade)
  }

public inline val Fragment.camera_black_shade: BlackShadeView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_black_shade)
  }

private inline val AndroidExtensionsBase.camera_black_shade: BlackShadeView
  get() = findViewByIdCached(this, R.id.camera_black_shade)

/**
 * camera_flash_view, camera_flash_mode_btn and button_flash are three separate ImageView ids.
 * Picking the wrong accessor compiles cleanly because the types match.
 */
public inline val Activity.camera_flash_view: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_flash_view)
  }

public inline val Fragment.camera_flash_view: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_flash_view)
  }

private inline val AndroidExtensionsBase.camera_flash_view: ImageView
  get() = findViewByIdCached(this, R.id.camera_flash_view)

/**
 * Another RelativeLayout container. Like the others, it is looked up afresh through
 * findViewByIdCached on every read.
 */
public inline val Activity.camera_scan_rl: RelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_scan_rl)
  }

public inline val Fragment.camera_scan_rl: RelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_scan_rl)
  }

private inline val AndroidExtensionsBase.camera_scan_rl: RelativeLayout
  get() = findViewByIdCached(this, R.id.camera_scan_rl)

public inline val Activity.camera_cut_img: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_cut_img)
  }

public inline val Fragment.camera_cut_img: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_cut_img)
  }

private inline val AndroidExtensionsBase.camera_cut_img: ImageView
  get() = findViewByIdCached(this, R.id.camera_cut_img)

/**
 * Same pattern as camera_cut_img: an ImageView with its own id and no shared state.
 */
public inline val Activity.camera_color_img: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_color_img)
  }

public inline val Fragment.camera_color_img: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_color_img)
  }

private inline val AndroidExtensionsBase.camera_color_img: ImageView
  get() = findViewByIdCached(this, R.id.camera_color_img)

/**
 * Typed as plain View, so callers reach only View members unless they cast the result themselves.
 */
public inline val Activity.anim_view: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.anim_view)
  }

public inline val Fragment.anim_view: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.anim_view)
  }

private inline val AndroidExtensionsBase.anim_view: View
  get() = findViewByIdCached(this, R.id.anim_view)

/**
 * This RelativeLayout and camera_flash_mode_rl below are distinct ids, even though both are
 * containers of the same type.
 */
public inline val Activity.camera_function_rl: RelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_function_rl)
  }

public inline val Fragment.camera_function_rl: RelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_function_rl)
  }

private inline val AndroidExtensionsBase.camera_function_rl: RelativeLayout
  get() = findViewByIdCached(this, R.id.camera_function_rl)

public inline val Activity.camera_flash_mode_rl: RelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_flash_mode_rl)
  }

public inline val Fragment.camera_flash_mode_rl: RelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_flash_mode_rl)
  }

private inline val AndroidExtensionsBase.camera_flash_mode_rl: RelativeLayout
  get() = findViewByIdCached(this, R.id.camera_flash_mode_rl)

/**
 * An ImageView, like button_flash two entries below. Each accessor is bound to its own id.
 */
public inline val Activity.camera_flash_mode_btn: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_flash_mode_btn)
  }

public inline val Fragment.camera_flash_mode_btn: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_flash_mode_btn)
  }

private inline val AndroidExtensionsBase.camera_flash_mode_btn: ImageView
  get() = findViewByIdCached(this, R.id.camera_flash_mode_btn)

public inline val Activity.button_flash: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.button_flash)
  }

public inline val Fragment.button_flash: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.button_flash)
  }

private inline val AndroidExtensionsBase.button_flash: ImageView
  get() = findViewByIdCached(this, R.id.button_flash)

/**
 * A TextView accessor following the shared cast-then-lookup steps.
 */
public inline val Activity.camera_prompt_tv: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_prompt_tv)
  }

public inline val Fragment.camera_prompt_tv: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_prompt_tv)
  }

private inline val AndroidExtensionsBase.camera_prompt_tv: TextView
  get() = findViewByIdCached(this, R.id.camera_prompt_tv)

/**
 * Returns the androidx RecyclerView itself. Setting an adapter or layout manager is left to
 * callers.
 */
public inline val Activity.camera_list: RecyclerView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_list)
  }

public inline val Fragment.camera_list: RecyclerView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_list)
  }

/**
 * The private variant keeps the declared RecyclerView type, so the type argument matches the
 * public accessors.
 */
private inline val AndroidExtensionsBase.camera_list: RecyclerView
  get() = findViewByIdCached(this, R.id.camera_list)

/**
 * camera_guide_rl, camera_guide_tv and camera_guide_confirm_btn form the last group of ids and
 * follow the same three-accessor pattern.
 */
public inline val Activity.camera_guide_rl: RelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_guide_rl)
  }

public inline val Fragment.camera_guide_rl: RelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_guide_rl)
  }

private inline val AndroidExtensionsBase.camera_guide_rl: RelativeLayout
  get() = findViewByIdCached(this, R.id.camera_guide_rl)

public inline val Activity.camera_guide_tv: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_guide_tv)
  }

public inline val Fragment.camera_guide_tv: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_guide_tv)
  }

private inline val AndroidExtensionsBase.camera_guide_tv: TextView
  get() = findViewByIdCached(this, R.id.camera_guide_tv)

/**
 * Declared as TextView rather than Button. Click handling goes through the View listener API that
 * TextView inherits.
 */
public inline val Activity.camera_guide_confirm_btn: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_guide_confirm_btn)
  }

/**
 * Fragment accessor for the last id. Like every Fragment accessor here, it throws
 * ClassCastException when the Fragment is not an AndroidExtensionsBase.
 */
public inline val Fragment.camera_guide_confirm_btn: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.camera_guide_confirm_btn)
  }

/**
 * The final private accessor, reachable only within this file, with the same id and type as its
 * two public counterparts.
 */
private inline val AndroidExtensionsBase.camera_guide_confirm_btn: TextView
  get() = findViewByIdCached(this, R.id.camera_guide_confirm_btn)
