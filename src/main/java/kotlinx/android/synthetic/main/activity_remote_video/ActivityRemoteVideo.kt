/*
 * Gives typed access to the views of one screen layout as extension properties on Activity and
 * Fragment. Each view id gets three properties: a private inline getter on AndroidExtensionsBase
 * that calls findViewByIdCached with the receiver and the R.id constant, and two public getters
 * that cast an Activity or Fragment to AndroidExtensionsBase and read that private getter. Nothing
 * here keeps state of its own; any caching lives behind findViewByIdCached on the owner object.
 * Each read runs the lookup again, so the owner must implement AndroidExtensionsBase and hold
 * these views whenever a property is read.
 */
package kotlinx.android.synthetic.main.activity_remote_video

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.kanyun.kace.AndroidExtensionsBase

// Views are looked up through the owner's AndroidExtensionsBase cache.
private inline val AndroidExtensionsBase.remote_video_view_container: FrameLayout get() = findViewByIdCached<FrameLayout>(this, R.id.remote_video_view_container)
/**
 * The `as` cast is checked only at run time: reading activity.remote_video_view_container on an
 * Activity that does not implement AndroidExtensionsBase compiles but throws ClassCastException at
 * that read.
 */
val Activity.remote_video_view_container: FrameLayout get() = (this as AndroidExtensionsBase).remote_video_view_container
/**
 * The Fragment and Activity variants call the same private getter with the same id, so a Fragment
 * reading this property passes itself as the owner to findViewByIdCached with
 * R.id.remote_video_view_container.
 */
val Fragment.remote_video_view_container: FrameLayout get() = (this as AndroidExtensionsBase).remote_video_view_container
/**
 * The type argument of findViewByIdCached and the declared type must agree across all three lines
 * of a view; changing ConstraintLayout here means changing the Activity and Fragment declarations
 * too, or the public getters no longer type-check.
 */
private inline val AndroidExtensionsBase.btns_cl: ConstraintLayout get() = findViewByIdCached<ConstraintLayout>(this, R.id.btns_cl)
val Activity.btns_cl: ConstraintLayout get() = (this as AndroidExtensionsBase).btns_cl
val Fragment.btns_cl: ConstraintLayout get() = (this as AndroidExtensionsBase).btns_cl
/**
 * These are getters without backing fields, so no property stores a view; the ImageView returned
 * for dialog_out_btn comes from a findViewByIdCached call on every read.
 */
private inline val AndroidExtensionsBase.dialog_out_btn: ImageView get() = findViewByIdCached<ImageView>(this, R.id.dialog_out_btn)
val Activity.dialog_out_btn: ImageView get() = (this as AndroidExtensionsBase).dialog_out_btn
val Fragment.dialog_out_btn: ImageView get() = (this as AndroidExtensionsBase).dialog_out_btn
/**
 * A new view follows the same three-line pattern: a private inline getter with its id and type,
 * then one public getter each for Activity and Fragment that cast and delegate.
 */
private inline val AndroidExtensionsBase.change_camera_ll: LinearLayout get() = findViewByIdCached<LinearLayout>(this, R.id.change_camera_ll)
val Activity.change_camera_ll: LinearLayout get() = (this as AndroidExtensionsBase).change_camera_ll
val Fragment.change_camera_ll: LinearLayout get() = (this as AndroidExtensionsBase).change_camera_ll
/**
 * Because the private getter is inline, each public getter holds the findViewByIdCached call for
 * R.id.change_camera_btn itself, and as a private top-level member it is visible only inside this
 * file.
 */
private inline val AndroidExtensionsBase.change_camera_btn: ImageView get() = findViewByIdCached<ImageView>(this, R.id.change_camera_btn)
val Activity.change_camera_btn: ImageView get() = (this as AndroidExtensionsBase).change_camera_btn
val Fragment.change_camera_btn: ImageView get() = (this as AndroidExtensionsBase).change_camera_btn
/**
 * Custom view classes such as MediumBoldTextView are requested by their own class, so the type
 * given here is expected to be the class the layout uses for change_camera_tv.
 */
private inline val AndroidExtensionsBase.change_camera_tv: MediumBoldTextView get() = findViewByIdCached<MediumBoldTextView>(this, R.id.change_camera_tv)
val Activity.change_camera_tv: MediumBoldTextView get() = (this as AndroidExtensionsBase).change_camera_tv
val Fragment.change_camera_tv: MediumBoldTextView get() = (this as AndroidExtensionsBase).change_camera_tv
/**
 * Property names match the R.id names, but the lookup uses only the R.id constant, so renaming a
 * property still finds the same view while renaming an id requires editing the private getter.
 */
private inline val AndroidExtensionsBase.btn_video_record: ImageView get() = findViewByIdCached<ImageView>(this, R.id.btn_video_record)
val Activity.btn_video_record: ImageView get() = (this as AndroidExtensionsBase).btn_video_record
val Fragment.btn_video_record: ImageView get() = (this as AndroidExtensionsBase).btn_video_record
private inline val AndroidExtensionsBase.btn_video_zan: ImageView get() = findViewByIdCached<ImageView>(this, R.id.btn_video_zan)
val Activity.btn_video_zan: ImageView get() = (this as AndroidExtensionsBase).btn_video_zan
val Fragment.btn_video_zan: ImageView get() = (this as AndroidExtensionsBase).btn_video_zan
private inline val AndroidExtensionsBase.btn_video_album: ImageView get() = findViewByIdCached<ImageView>(this, R.id.btn_video_album)
val Activity.btn_video_album: ImageView get() = (this as AndroidExtensionsBase).btn_video_album
val Fragment.btn_video_album: ImageView get() = (this as AndroidExtensionsBase).btn_video_album
/**
 * btn_video_album_count is looked up as a TextView while its neighbours are ImageView; nothing
 * here sets or formats its text.
 */
private inline val AndroidExtensionsBase.btn_video_album_count: TextView get() = findViewByIdCached<TextView>(this, R.id.btn_video_album_count)
val Activity.btn_video_album_count: TextView get() = (this as AndroidExtensionsBase).btn_video_album_count
val Fragment.btn_video_album_count: TextView get() = (this as AndroidExtensionsBase).btn_video_album_count
private inline val AndroidExtensionsBase.btn_video_mic: ImageView get() = findViewByIdCached<ImageView>(this, R.id.btn_video_mic)
val Activity.btn_video_mic: ImageView get() = (this as AndroidExtensionsBase).btn_video_mic
val Fragment.btn_video_mic: ImageView get() = (this as AndroidExtensionsBase).btn_video_mic
private inline val AndroidExtensionsBase.btn_video_sub: ImageView get() = findViewByIdCached<ImageView>(this, R.id.btn_video_sub)
val Activity.btn_video_sub: ImageView get() = (this as AndroidExtensionsBase).btn_video_sub
val Fragment.btn_video_sub: ImageView get() = (this as AndroidExtensionsBase).btn_video_sub
private inline val AndroidExtensionsBase.hd_imageview_ll: LinearLayout get() = findViewByIdCached<LinearLayout>(this, R.id.hd_imageview_ll)
val Activity.hd_imageview_ll: LinearLayout get() = (this as AndroidExtensionsBase).hd_imageview_ll
val Fragment.hd_imageview_ll: LinearLayout get() = (this as AndroidExtensionsBase).hd_imageview_ll
private inline val AndroidExtensionsBase.hd_imageview_btn: ImageView get() = findViewByIdCached<ImageView>(this, R.id.hd_imageview_btn)
val Activity.hd_imageview_btn: ImageView get() = (this as AndroidExtensionsBase).hd_imageview_btn
val Fragment.hd_imageview_btn: ImageView get() = (this as AndroidExtensionsBase).hd_imageview_btn
private inline val AndroidExtensionsBase.hd_imageview_tv: MediumBoldTextView get() = findViewByIdCached<MediumBoldTextView>(this, R.id.hd_imageview_tv)
val Activity.hd_imageview_tv: MediumBoldTextView get() = (this as AndroidExtensionsBase).hd_imageview_tv
val Fragment.hd_imageview_tv: MediumBoldTextView get() = (this as AndroidExtensionsBase).hd_imageview_tv
private inline val AndroidExtensionsBase.hd_video_ll: LinearLayout get() = findViewByIdCached<LinearLayout>(this, R.id.hd_video_ll)
val Activity.hd_video_ll: LinearLayout get() = (this as AndroidExtensionsBase).hd_video_ll
val Fragment.hd_video_ll: LinearLayout get() = (this as AndroidExtensionsBase).hd_video_ll
/**
 * hd_video_btn and hd_video_tv have the same types as hd_imageview_btn and hd_imageview_tv, but
 * each has its own id, so a mix-up between the two groups compiles and returns the wrong view.
 */
private inline val AndroidExtensionsBase.hd_video_btn: ImageView get() = findViewByIdCached<ImageView>(this, R.id.hd_video_btn)
val Activity.hd_video_btn: ImageView get() = (this as AndroidExtensionsBase).hd_video_btn
val Fragment.hd_video_btn: ImageView get() = (this as AndroidExtensionsBase).hd_video_btn
private inline val AndroidExtensionsBase.hd_video_tv: MediumBoldTextView get() = findViewByIdCached<MediumBoldTextView>(this, R.id.hd_video_tv)
val Activity.hd_video_tv: MediumBoldTextView get() = (this as AndroidExtensionsBase).hd_video_tv
val Fragment.hd_video_tv: MediumBoldTextView get() = (this as AndroidExtensionsBase).hd_video_tv
/**
 * local_video_view_container is a FrameLayout like remote_video_view_container; the ids are
 * distinct, and swapping the R.id constants here would give callers the other container with no
 * type error.
 */
private inline val AndroidExtensionsBase.local_video_view_container: FrameLayout get() = findViewByIdCached<FrameLayout>(this, R.id.local_video_view_container)
val Activity.local_video_view_container: FrameLayout get() = (this as AndroidExtensionsBase).local_video_view_container
val Fragment.local_video_view_container: FrameLayout get() = (this as AndroidExtensionsBase).local_video_view_container
/**
 * tmp_view is declared as plain View, so callers get only View members unless they cast it
 * themselves.
 */
private inline val AndroidExtensionsBase.tmp_view: View get() = findViewByIdCached<View>(this, R.id.tmp_view)
val Activity.tmp_view: View get() = (this as AndroidExtensionsBase).tmp_view
val Fragment.tmp_view: View get() = (this as AndroidExtensionsBase).tmp_view
private inline val AndroidExtensionsBase.remote_video_back_btn: ImageView get() = findViewByIdCached<ImageView>(this, R.id.remote_video_back_btn)
val Activity.remote_video_back_btn: ImageView get() = (this as AndroidExtensionsBase).remote_video_back_btn
val Fragment.remote_video_back_btn: ImageView get() = (this as AndroidExtensionsBase).remote_video_back_btn
/**
 * The declared types here and throughout are non-null, so the Kotlin signatures of save_bg and the
 * other save views offer callers no null case.
 */
private inline val AndroidExtensionsBase.save_bg: ImageView get() = findViewByIdCached<ImageView>(this, R.id.save_bg)
val Activity.save_bg: ImageView get() = (this as AndroidExtensionsBase).save_bg
val Fragment.save_bg: ImageView get() = (this as AndroidExtensionsBase).save_bg
private inline val AndroidExtensionsBase.save_close_img: ImageView get() = findViewByIdCached<ImageView>(this, R.id.save_close_img)
val Activity.save_close_img: ImageView get() = (this as AndroidExtensionsBase).save_close_img
val Fragment.save_close_img: ImageView get() = (this as AndroidExtensionsBase).save_close_img
private inline val AndroidExtensionsBase.save_img: ImageView get() = findViewByIdCached<ImageView>(this, R.id.save_img)
val Activity.save_img: ImageView get() = (this as AndroidExtensionsBase).save_img
val Fragment.save_img: ImageView get() = (this as AndroidExtensionsBase).save_img
private inline val AndroidExtensionsBase.save_tv: TextView get() = findViewByIdCached<TextView>(this, R.id.save_tv)
val Activity.save_tv: TextView get() = (this as AndroidExtensionsBase).save_tv
val Fragment.save_tv: TextView get() = (this as AndroidExtensionsBase).save_tv
private inline val AndroidExtensionsBase.save_img_ablum: ImageView get() = findViewByIdCached<ImageView>(this, R.id.save_img_ablum)
val Activity.save_img_ablum: ImageView get() = (this as AndroidExtensionsBase).save_img_ablum
val Fragment.save_img_ablum: ImageView get() = (this as AndroidExtensionsBase).save_img_ablum
private inline val AndroidExtensionsBase.save_tv_ablum: TextView get() = findViewByIdCached<TextView>(this, R.id.save_tv_ablum)
val Activity.save_tv_ablum: TextView get() = (this as AndroidExtensionsBase).save_tv_ablum
val Fragment.save_tv_ablum: TextView get() = (this as AndroidExtensionsBase).save_tv_ablum
/**
 * Each RelativeLayout with loading in its name has its own getter and id; none shares a lookup
 * with another, even where names overlap.
 */
private inline val AndroidExtensionsBase.hd_view_loading_bg: RelativeLayout get() = findViewByIdCached<RelativeLayout>(this, R.id.hd_view_loading_bg)
val Activity.hd_view_loading_bg: RelativeLayout get() = (this as AndroidExtensionsBase).hd_view_loading_bg
val Fragment.hd_view_loading_bg: RelativeLayout get() = (this as AndroidExtensionsBase).hd_view_loading_bg
private inline val AndroidExtensionsBase.hd_view_loading_rl: RelativeLayout get() = findViewByIdCached<RelativeLayout>(this, R.id.hd_view_loading_rl)
val Activity.hd_view_loading_rl: RelativeLayout get() = (this as AndroidExtensionsBase).hd_view_loading_rl
val Fragment.hd_view_loading_rl: RelativeLayout get() = (this as AndroidExtensionsBase).hd_view_loading_rl
private inline val AndroidExtensionsBase.hd_view_loading_img: ImageView get() = findViewByIdCached<ImageView>(this, R.id.hd_view_loading_img)
val Activity.hd_view_loading_img: ImageView get() = (this as AndroidExtensionsBase).hd_view_loading_img
val Fragment.hd_view_loading_img: ImageView get() = (this as AndroidExtensionsBase).hd_view_loading_img
private inline val AndroidExtensionsBase.hd_view_loading_tv: MediumBoldTextView get() = findViewByIdCached<MediumBoldTextView>(this, R.id.hd_view_loading_tv)
val Activity.hd_view_loading_tv: MediumBoldTextView get() = (this as AndroidExtensionsBase).hd_view_loading_tv
val Fragment.hd_view_loading_tv: MediumBoldTextView get() = (this as AndroidExtensionsBase).hd_view_loading_tv
private inline val AndroidExtensionsBase.video_loading_rl: RelativeLayout get() = findViewByIdCached<RelativeLayout>(this, R.id.video_loading_rl)
val Activity.video_loading_rl: RelativeLayout get() = (this as AndroidExtensionsBase).video_loading_rl
val Fragment.video_loading_rl: RelativeLayout get() = (this as AndroidExtensionsBase).video_loading_rl
/**
 * loading_img and loading_tv are separate ids from hd_view_loading_img and hd_view_loading_tv; the
 * types match, so choosing the wrong name compiles and returns the other view.
 */
private inline val AndroidExtensionsBase.loading_img: ImageView get() = findViewByIdCached<ImageView>(this, R.id.loading_img)
val Activity.loading_img: ImageView get() = (this as AndroidExtensionsBase).loading_img
val Fragment.loading_img: ImageView get() = (this as AndroidExtensionsBase).loading_img
private inline val AndroidExtensionsBase.loading_tv: MediumBoldTextView get() = findViewByIdCached<MediumBoldTextView>(this, R.id.loading_tv)
val Activity.loading_tv: MediumBoldTextView get() = (this as AndroidExtensionsBase).loading_tv
val Fragment.loading_tv: MediumBoldTextView get() = (this as AndroidExtensionsBase).loading_tv
private inline val AndroidExtensionsBase.save_loading_rl: RelativeLayout get() = findViewByIdCached<RelativeLayout>(this, R.id.save_loading_rl)
val Activity.save_loading_rl: RelativeLayout get() = (this as AndroidExtensionsBase).save_loading_rl
val Fragment.save_loading_rl: RelativeLayout get() = (this as AndroidExtensionsBase).save_loading_rl
/**
 * save_loading_img is another ImageView lookup with its own id, separate from both loading_img and
 * hd_view_loading_img.
 */
private inline val AndroidExtensionsBase.save_loading_img: ImageView get() = findViewByIdCached<ImageView>(this, R.id.save_loading_img)
val Activity.save_loading_img: ImageView get() = (this as AndroidExtensionsBase).save_loading_img
val Fragment.save_loading_img: ImageView get() = (this as AndroidExtensionsBase).save_loading_img
/**
 * save_show_img is a SubsamplingScaleImageView from the subsampling-scale-image-view library, a
 * View subclass rather than an ImageView, so callers set its image through that library's own
 * methods such as setImage.
 */
private inline val AndroidExtensionsBase.save_show_img: SubsamplingScaleImageView get() = findViewByIdCached<SubsamplingScaleImageView>(this, R.id.save_show_img)
val Activity.save_show_img: SubsamplingScaleImageView  get() = (this as AndroidExtensionsBase).save_show_img
val Fragment.save_show_img: SubsamplingScaleImageView  get() = (this as AndroidExtensionsBase).save_show_img
/**
 * failed_toast is a RelativeLayout in the layout, not an android.widget.Toast; whether it shows or
 * hides depends only on what callers do with this view.
 */
private inline val AndroidExtensionsBase.failed_toast: RelativeLayout get() = findViewByIdCached<RelativeLayout>(this, R.id.failed_toast)
val Activity.failed_toast: RelativeLayout  get() = (this as AndroidExtensionsBase).failed_toast
val Fragment.failed_toast: RelativeLayout  get() = (this as AndroidExtensionsBase).failed_toast
/**
 * tv_net_toast is a TextView with its own id and is read separately from failed_toast.
 */
private inline val AndroidExtensionsBase.tv_net_toast: TextView get() = findViewByIdCached<TextView>(this, R.id.tv_net_toast)
val Activity.tv_net_toast: TextView get() = (this as AndroidExtensionsBase).tv_net_toast
val Fragment.tv_net_toast: TextView get() = (this as AndroidExtensionsBase).tv_net_toast
/**
 * The four quality TextViews differ only in their ids; each getter passes its own R.id constant,
 * so tv_me_tx_quality and tv_other_tx_quality resolve to different views unless the layout reuses
 * an id.
 */
private inline val AndroidExtensionsBase.tv_me_tx_quality: TextView get() = findViewByIdCached<TextView>(this, R.id.tv_me_tx_quality)
val Activity.tv_me_tx_quality: TextView get() = (this as AndroidExtensionsBase).tv_me_tx_quality
val Fragment.tv_me_tx_quality: TextView get() = (this as AndroidExtensionsBase).tv_me_tx_quality
private inline val AndroidExtensionsBase.tv_me_rx_quality: TextView get() = findViewByIdCached<TextView>(this, R.id.tv_me_rx_quality)
val Activity.tv_me_rx_quality: TextView get() = (this as AndroidExtensionsBase).tv_me_rx_quality
val Fragment.tv_me_rx_quality: TextView get() = (this as AndroidExtensionsBase).tv_me_rx_quality
private inline val AndroidExtensionsBase.tv_other_tx_quality: TextView get() = findViewByIdCached<TextView>(this, R.id.tv_other_tx_quality)
val Activity.tv_other_tx_quality: TextView get() = (this as AndroidExtensionsBase).tv_other_tx_quality
val Fragment.tv_other_tx_quality: TextView get() = (this as AndroidExtensionsBase).tv_other_tx_quality
private inline val AndroidExtensionsBase.tv_other_rx_quality: TextView get() = findViewByIdCached<TextView>(this, R.id.tv_other_rx_quality)
val Activity.tv_other_rx_quality: TextView get() = (this as AndroidExtensionsBase).tv_other_rx_quality
val Fragment.tv_other_rx_quality: TextView get() = (this as AndroidExtensionsBase).tv_other_rx_quality
/**
 * countdown_time_tv and last_count_down_time_tv are separate TextView ids spelled differently
 * (countdown against count_down), and each name must match its R.id constant exactly.
 */
private inline val AndroidExtensionsBase.countdown_time_tv: TextView get() = findViewByIdCached<TextView>(this, R.id.countdown_time_tv)
val Activity.countdown_time_tv: TextView get() = (this as AndroidExtensionsBase).countdown_time_tv
val Fragment.countdown_time_tv: TextView get() = (this as AndroidExtensionsBase).countdown_time_tv
private inline val AndroidExtensionsBase.last_count_down_time_tv: TextView get() = findViewByIdCached<TextView>(this, R.id.last_count_down_time_tv)
val Activity.last_count_down_time_tv: TextView get() = (this as AndroidExtensionsBase).last_count_down_time_tv
val Fragment.last_count_down_time_tv: TextView get() = (this as AndroidExtensionsBase).last_count_down_time_tv
