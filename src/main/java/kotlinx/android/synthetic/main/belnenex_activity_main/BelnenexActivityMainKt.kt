/*
 * Provides typed accessors that fetch the widgets of one screen layout by resource id, so an
 * Activity or Fragment can reach each view without its own findViewById call and cast. Every id
 * gets three inline extension functions: a private one on AndroidExtensionsBase and public ones on
 * Activity and Fragment, all routing into findViewByIdCached with the same id and type argument.
 * The public variants cast their receiver to AndroidExtensionsBase first, so the calling class
 * must implement that interface. No state lives in this file; whatever the lookup keeps between
 * calls sits behind findViewByIdCached.
 */
package kotlinx.android.synthetic.main.belnenex_activity_main

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver already is an AndroidExtensionsBase, so no cast is needed. It is passed both as the
 * receiver of findViewByIdCached and as its first argument, the same pairing the public variants
 * build from their cast.
 */
private inline fun AndroidExtensionsBase.getBelnenex_layout_top_bar_rl(): View {
    return findViewByIdCached<View>(this, R.id.belnenex_layout_top_bar_rl)
}

/**
 * Kotlin forbids a public inline function from calling a private declaration, so this body repeats
 * the lookup instead of delegating to the private variant above. Being inline, it is copied into
 * each caller, so changing it means recompiling those callers.
 */
public inline fun Activity.getBelnenex_layout_top_bar_rl(): View {
    // This is a plain `as` cast, not `as?`. An Activity that does not implement
    // AndroidExtensionsBase throws ClassCastException here, before any view lookup happens.
    val base = this as AndroidExtensionsBase
    // The result is declared as plain View, so callers that need the concrete container type of
    // this bar must cast it themselves.
    return base.findViewByIdCached<View>(base, R.id.belnenex_layout_top_bar_rl)
}

/**
 * The cast applies to the Fragment object itself, not to its host Activity. The Fragment class
 * must implement AndroidExtensionsBase even when its Activity already does.
 */
public inline fun Fragment.getBelnenex_layout_top_bar_rl(): View {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<View>(base, R.id.belnenex_layout_top_bar_rl)
}

/**
 * This accessor is typed as ConstraintLayout. The three accessors for an id must keep the same id
 * and type argument, or Activity and Fragment callers would receive different types for one
 * widget.
 */
private inline fun AndroidExtensionsBase.getBelnenex_mid_btn_play_linshi_cl(): ConstraintLayout {
    return findViewByIdCached<ConstraintLayout>(this, R.id.belnenex_mid_btn_play_linshi_cl)
}

public inline fun Activity.getBelnenex_mid_btn_play_linshi_cl(): ConstraintLayout {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ConstraintLayout>(base, R.id.belnenex_mid_btn_play_linshi_cl)
}

public inline fun Fragment.getBelnenex_mid_btn_play_linshi_cl(): ConstraintLayout {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ConstraintLayout>(base, R.id.belnenex_mid_btn_play_linshi_cl)
}

/**
 * The result is an ImageView, so callers can set an image or a click listener without a cast. The
 * type argument alone fixes the declared return type.
 */
private inline fun AndroidExtensionsBase.getBelnenex_mid_btn_play(): ImageView {
    return findViewByIdCached<ImageView>(this, R.id.belnenex_mid_btn_play)
}

public inline fun Activity.getBelnenex_mid_btn_play(): ImageView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ImageView>(base, R.id.belnenex_mid_btn_play)
}

public inline fun Fragment.getBelnenex_mid_btn_play(): ImageView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ImageView>(base, R.id.belnenex_mid_btn_play)
}

/**
 * This uses the same lookup with TextView as the type argument. Renaming the id means changing the
 * R.id reference in all three matching accessors together.
 */
private inline fun AndroidExtensionsBase.getBelnenex_mid_play_name(): TextView {
    return findViewByIdCached<TextView>(this, R.id.belnenex_mid_play_name)
}

public inline fun Activity.getBelnenex_mid_play_name(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.belnenex_mid_play_name)
}

public inline fun Fragment.getBelnenex_mid_play_name(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.belnenex_mid_play_name)
}

/**
 * Ids without the belnenex prefix go through the same path. Every id comes from
 * com.meldenix.cloud.R, so an id missing from that module's resources stops compilation rather
 * than failing at run time.
 */
private inline fun AndroidExtensionsBase.getTip_tv(): TextView {
    return findViewByIdCached<TextView>(this, R.id.tip_tv)
}

public inline fun Activity.getTip_tv(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.tip_tv)
}

public inline fun Fragment.getTip_tv(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.tip_tv)
}

/**
 * Group is a ConstraintLayout helper whose visibility is applied to each view it references.
 * Callers can show or hide the whole fullscreen set through this one object.
 */
private inline fun AndroidExtensionsBase.getBelnenex_fullscreen_ll(): Group {
    return findViewByIdCached<Group>(this, R.id.belnenex_fullscreen_ll)
}

public inline fun Activity.getBelnenex_fullscreen_ll(): Group {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<Group>(base, R.id.belnenex_fullscreen_ll)
}

public inline fun Fragment.getBelnenex_fullscreen_ll(): Group {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<Group>(base, R.id.belnenex_fullscreen_ll)
}

/**
 * This is fetched separately from the Group above. Membership in a Group is declared in the
 * layout, so this accessor returns the single ImageView whichever Group it belongs to.
 */
private inline fun AndroidExtensionsBase.getBelnenex_fullscreen_iv(): ImageView {
    return findViewByIdCached<ImageView>(this, R.id.belnenex_fullscreen_iv)
}

public inline fun Activity.getBelnenex_fullscreen_iv(): ImageView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ImageView>(base, R.id.belnenex_fullscreen_iv)
}

public inline fun Fragment.getBelnenex_fullscreen_iv(): ImageView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ImageView>(base, R.id.belnenex_fullscreen_iv)
}

/**
 * Kotlin does not turn extension functions named getX into property syntax, so callers write
 * getBelnenex_fullscreen_tv() with parentheses.
 */
private inline fun AndroidExtensionsBase.getBelnenex_fullscreen_tv(): TextView {
    return findViewByIdCached<TextView>(this, R.id.belnenex_fullscreen_tv)
}

public inline fun Activity.getBelnenex_fullscreen_tv(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.belnenex_fullscreen_tv)
}

public inline fun Fragment.getBelnenex_fullscreen_tv(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.belnenex_fullscreen_tv)
}

/**
 * This is a second Group accessor. Typing it as Group keeps the helper class visible to callers,
 * while the paint ImageView and TextView below stay reachable one by one.
 */
private inline fun AndroidExtensionsBase.getBelnenex_paint_cl(): Group {
    return findViewByIdCached<Group>(this, R.id.belnenex_paint_cl)
}

public inline fun Activity.getBelnenex_paint_cl(): Group {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<Group>(base, R.id.belnenex_paint_cl)
}

public inline fun Fragment.getBelnenex_paint_cl(): Group {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<Group>(base, R.id.belnenex_paint_cl)
}

private inline fun AndroidExtensionsBase.getBelnenex_paint_iv(): ImageView {
    return findViewByIdCached<ImageView>(this, R.id.belnenex_paint_iv)
}

public inline fun Activity.getBelnenex_paint_iv(): ImageView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ImageView>(base, R.id.belnenex_paint_iv)
}

public inline fun Fragment.getBelnenex_paint_iv(): ImageView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ImageView>(base, R.id.belnenex_paint_iv)
}

private inline fun AndroidExtensionsBase.getBelnenex_paint_tv(): TextView {
    return findViewByIdCached<TextView>(this, R.id.belnenex_paint_tv)
}

public inline fun Activity.getBelnenex_paint_tv(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.belnenex_paint_tv)
}

public inline fun Fragment.getBelnenex_paint_tv(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.belnenex_paint_tv)
}

/**
 * The upload container is typed as ConstraintLayout, like the download container further down.
 * Each accessor stands alone, so no call order between them is required.
 */
private inline fun AndroidExtensionsBase.getBelnenex_transmit_upload_file_cl(): ConstraintLayout {
    return findViewByIdCached<ConstraintLayout>(this, R.id.belnenex_transmit_upload_file_cl)
}

public inline fun Activity.getBelnenex_transmit_upload_file_cl(): ConstraintLayout {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ConstraintLayout>(base, R.id.belnenex_transmit_upload_file_cl)
}

public inline fun Fragment.getBelnenex_transmit_upload_file_cl(): ConstraintLayout {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ConstraintLayout>(base, R.id.belnenex_transmit_upload_file_cl)
}

/**
 * The id is used as it stands. Each accessor name is the id with get prefixed and its first letter
 * raised, so renaming an id renames the function that callers use.
 */
private inline fun AndroidExtensionsBase.getChuanwenjian_iv(): ImageView {
    return findViewByIdCached<ImageView>(this, R.id.chuanwenjian_iv)
}

public inline fun Activity.getChuanwenjian_iv(): ImageView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ImageView>(base, R.id.chuanwenjian_iv)
}

public inline fun Fragment.getChuanwenjian_iv(): ImageView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ImageView>(base, R.id.chuanwenjian_iv)
}

private inline fun AndroidExtensionsBase.getUpload_title_tv(): TextView {
    return findViewByIdCached<TextView>(this, R.id.upload_title_tv)
}

public inline fun Activity.getUpload_title_tv(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.upload_title_tv)
}

public inline fun Fragment.getUpload_title_tv(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.upload_title_tv)
}

/**
 * Camel-case ids such as textView2 follow the same naming rule: only the first letter is raised,
 * giving getTextView2.
 */
private inline fun AndroidExtensionsBase.getTextView2(): TextView {
    return findViewByIdCached<TextView>(this, R.id.textView2)
}

public inline fun Activity.getTextView2(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.textView2)
}

public inline fun Fragment.getTextView2(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.textView2)
}

/**
 * This is the download counterpart of the upload container. The ImageView and two TextViews after
 * it pass the same base, not this container, as their first argument.
 */
private inline fun AndroidExtensionsBase.getBelnenex_transmit_download_file_cl(): ConstraintLayout {
    return findViewByIdCached<ConstraintLayout>(this, R.id.belnenex_transmit_download_file_cl)
}

public inline fun Activity.getBelnenex_transmit_download_file_cl(): ConstraintLayout {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ConstraintLayout>(base, R.id.belnenex_transmit_download_file_cl)
}

public inline fun Fragment.getBelnenex_transmit_download_file_cl(): ConstraintLayout {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ConstraintLayout>(base, R.id.belnenex_transmit_download_file_cl)
}

private inline fun AndroidExtensionsBase.getDownload_file_iv(): ImageView {
    return findViewByIdCached<ImageView>(this, R.id.download_file_iv)
}

public inline fun Activity.getDownload_file_iv(): ImageView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ImageView>(base, R.id.download_file_iv)
}

public inline fun Fragment.getDownload_file_iv(): ImageView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ImageView>(base, R.id.download_file_iv)
}

private inline fun AndroidExtensionsBase.getDownload_title_tv(): TextView {
    return findViewByIdCached<TextView>(this, R.id.download_title_tv)
}

public inline fun Activity.getDownload_title_tv(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.download_title_tv)
}

public inline fun Fragment.getDownload_title_tv(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.download_title_tv)
}

private inline fun AndroidExtensionsBase.getDownload_content_tv(): TextView {
    return findViewByIdCached<TextView>(this, R.id.download_content_tv)
}

public inline fun Activity.getDownload_content_tv(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.download_content_tv)
}

public inline fun Fragment.getDownload_content_tv(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.download_content_tv)
}

/**
 * The type argument here is FrameLayout. A mismatch between it and the view inflated for
 * bottom_blank_fl is not caught at compile time, because the generic type argument is not checked
 * against the layout.
 */
private inline fun AndroidExtensionsBase.getBottom_blank_fl(): FrameLayout {
    return findViewByIdCached<FrameLayout>(this, R.id.bottom_blank_fl)
}

public inline fun Activity.getBottom_blank_fl(): FrameLayout {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<FrameLayout>(base, R.id.bottom_blank_fl)
}

public inline fun Fragment.getBottom_blank_fl(): FrameLayout {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<FrameLayout>(base, R.id.bottom_blank_fl)
}

/**
 * Several LinearLayout accessors follow. If one of these ids changes to another container type,
 * its three accessors must be updated separately, since nothing shares the type between ids.
 */
private inline fun AndroidExtensionsBase.getBelnenex_main_top(): LinearLayout {
    return findViewByIdCached<LinearLayout>(this, R.id.belnenex_main_top)
}

public inline fun Activity.getBelnenex_main_top(): LinearLayout {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<LinearLayout>(base, R.id.belnenex_main_top)
}

public inline fun Fragment.getBelnenex_main_top(): LinearLayout {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<LinearLayout>(base, R.id.belnenex_main_top)
}

/**
 * The id belnenex_fullscreen_ll_yuanlai is used as it stands. It is a LinearLayout, while
 * belnenex_fullscreen_ll above is a Group, so the two are not interchangeable despite the shared
 * prefix.
 */
private inline fun AndroidExtensionsBase.getBelnenex_fullscreen_ll_yuanlai(): LinearLayout {
    return findViewByIdCached<LinearLayout>(this, R.id.belnenex_fullscreen_ll_yuanlai)
}

public inline fun Activity.getBelnenex_fullscreen_ll_yuanlai(): LinearLayout {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<LinearLayout>(base, R.id.belnenex_fullscreen_ll_yuanlai)
}

public inline fun Fragment.getBelnenex_fullscreen_ll_yuanlai(): LinearLayout {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<LinearLayout>(base, R.id.belnenex_fullscreen_ll_yuanlai)
}

/**
 * This ImageView is returned on its own, with the same receiver cast rules as every other public
 * accessor in the file.
 */
private inline fun AndroidExtensionsBase.getBelnenex_fullscreen_iv_cancel(): ImageView {
    return findViewByIdCached<ImageView>(this, R.id.belnenex_fullscreen_iv_cancel)
}

public inline fun Activity.getBelnenex_fullscreen_iv_cancel(): ImageView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ImageView>(base, R.id.belnenex_fullscreen_iv_cancel)
}

public inline fun Fragment.getBelnenex_fullscreen_iv_cancel(): ImageView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ImageView>(base, R.id.belnenex_fullscreen_iv_cancel)
}

/**
 * The four bottom LinearLayouts (doc, pic, vdo and cam) share one pattern. Each has its own id, so
 * editing one group of accessors never affects the others.
 */
private inline fun AndroidExtensionsBase.getBelnenex_main_bottom_doc_ll(): LinearLayout {
    return findViewByIdCached<LinearLayout>(this, R.id.belnenex_main_bottom_doc_ll)
}

public inline fun Activity.getBelnenex_main_bottom_doc_ll(): LinearLayout {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<LinearLayout>(base, R.id.belnenex_main_bottom_doc_ll)
}

public inline fun Fragment.getBelnenex_main_bottom_doc_ll(): LinearLayout {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<LinearLayout>(base, R.id.belnenex_main_bottom_doc_ll)
}

private inline fun AndroidExtensionsBase.getBelnenex_main_bottom_pic_ll(): LinearLayout {
    return findViewByIdCached<LinearLayout>(this, R.id.belnenex_main_bottom_pic_ll)
}

public inline fun Activity.getBelnenex_main_bottom_pic_ll(): LinearLayout {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<LinearLayout>(base, R.id.belnenex_main_bottom_pic_ll)
}

public inline fun Fragment.getBelnenex_main_bottom_pic_ll(): LinearLayout {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<LinearLayout>(base, R.id.belnenex_main_bottom_pic_ll)
}

private inline fun AndroidExtensionsBase.getBelnenex_main_bottom_vdo_ll(): LinearLayout {
    return findViewByIdCached<LinearLayout>(this, R.id.belnenex_main_bottom_vdo_ll)
}

public inline fun Activity.getBelnenex_main_bottom_vdo_ll(): LinearLayout {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<LinearLayout>(base, R.id.belnenex_main_bottom_vdo_ll)
}

public inline fun Fragment.getBelnenex_main_bottom_vdo_ll(): LinearLayout {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<LinearLayout>(base, R.id.belnenex_main_bottom_vdo_ll)
}

private inline fun AndroidExtensionsBase.getBelnenex_main_bottom_cam_ll(): LinearLayout {
    return findViewByIdCached<LinearLayout>(this, R.id.belnenex_main_bottom_cam_ll)
}

public inline fun Activity.getBelnenex_main_bottom_cam_ll(): LinearLayout {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<LinearLayout>(base, R.id.belnenex_main_bottom_cam_ll)
}

public inline fun Fragment.getBelnenex_main_bottom_cam_ll(): LinearLayout {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<LinearLayout>(base, R.id.belnenex_main_bottom_cam_ll)
}

/**
 * Button extends TextView, so text setters and click listeners are available on the result without
 * a cast.
 */
private inline fun AndroidExtensionsBase.getBtn_mirror(): Button {
    return findViewByIdCached<Button>(this, R.id.btn_mirror)
}

public inline fun Activity.getBtn_mirror(): Button {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<Button>(base, R.id.btn_mirror)
}

/**
 * Like the rest, this Fragment accessor declares a non-null Button, so callers get no nullable
 * type to check.
 */
public inline fun Fragment.getBtn_mirror(): Button {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<Button>(base, R.id.btn_mirror)
}
