/*
 * Gives Activity and Fragment code typed access to the views of the sitting-position-record screen
 * through extension properties. Every view has three members: a private inline getter on
 * AndroidExtensionsBase, then public Activity and Fragment getters. The private getter passes the
 * receiver and the resource id to findViewByIdCached. The public getters cast the receiver to
 * AndroidExtensionsBase and read that private getter. Because the private getter is inline, its
 * lookup call is placed directly into each public getter. The receiving Activity or Fragment must
 * implement AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.activity_sitting_position_record

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.facebook.drawee.view.SimpleDraweeView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver itself is passed as the first argument, so the lookup is tied to that one Activity
 * or Fragment instance. The type parameter fixes the class the result is returned as.
 */
private inline val AndroidExtensionsBase.rl_video
    get() = findViewByIdCached<RelativeLayout>(this, R.id.rl_video)


/**
 * The cast is not checked at compile time. An Activity that does not implement
 * AndroidExtensionsBase makes this read throw ClassCastException rather than return null.
 */
internal val Activity.rl_video
    get() = (this as AndroidExtensionsBase).rl_video


/**
 * Follows the same path as the Activity getter and differs only in the receiver type, so Fragment
 * code can use the same name without qualification.
 */
internal val Fragment.rl_video
    get() = (this as AndroidExtensionsBase).rl_video


private inline val AndroidExtensionsBase.remote_video_view_container
    get() = findViewByIdCached<FrameLayout>(this, R.id.remote_video_view_container)


internal val Activity.remote_video_view_container
    get() = (this as AndroidExtensionsBase).remote_video_view_container


internal val Fragment.remote_video_view_container
    get() = (this as AndroidExtensionsBase).remote_video_view_container


/**
 * Returned as SimpleDraweeView, the Fresco image view class, so callers can hand it an image URI
 * directly instead of a bitmap.
 */
private inline val AndroidExtensionsBase.record_img
    get() = findViewByIdCached<SimpleDraweeView>(this, R.id.record_img)


internal val Activity.record_img
    get() = (this as AndroidExtensionsBase).record_img


internal val Fragment.record_img
    get() = (this as AndroidExtensionsBase).record_img


private inline val AndroidExtensionsBase.record_top_bar
    get() = findViewByIdCached<RelativeLayout>(this, R.id.record_top_bar)


internal val Activity.record_top_bar
    get() = (this as AndroidExtensionsBase).record_top_bar


internal val Fragment.record_top_bar
    get() = (this as AndroidExtensionsBase).record_top_bar


private inline val AndroidExtensionsBase.position_record_back_btn
    get() = findViewByIdCached<ImageView>(this, R.id.position_record_back_btn)


internal val Activity.position_record_back_btn
    get() = (this as AndroidExtensionsBase).position_record_back_btn


internal val Fragment.position_record_back_btn
    get() = (this as AndroidExtensionsBase).position_record_back_btn


private inline val AndroidExtensionsBase.normal_title
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.normal_title)


internal val Activity.normal_title
    get() = (this as AndroidExtensionsBase).normal_title


internal val Fragment.normal_title
    get() = (this as AndroidExtensionsBase).normal_title


private inline val AndroidExtensionsBase.record_tv
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.record_tv)


internal val Activity.record_tv
    get() = (this as AndroidExtensionsBase).record_tv


internal val Fragment.record_tv
    get() = (this as AndroidExtensionsBase).record_tv


/**
 * Two views have similar names but are not interchangeable. This one is read as a LinearLayout,
 * while record_again_btn1 below is a MediumBoldTextView with a different id.
 */
private inline val AndroidExtensionsBase.record_again_btn
    get() = findViewByIdCached<LinearLayout>(this, R.id.record_again_btn)


internal val Activity.record_again_btn
    get() = (this as AndroidExtensionsBase).record_again_btn


internal val Fragment.record_again_btn
    get() = (this as AndroidExtensionsBase).record_again_btn


private inline val AndroidExtensionsBase.record_btn
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.record_btn)


internal val Activity.record_btn
    get() = (this as AndroidExtensionsBase).record_btn


internal val Fragment.record_btn
    get() = (this as AndroidExtensionsBase).record_btn


private inline val AndroidExtensionsBase.record_again_btn1
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.record_again_btn1)


internal val Activity.record_again_btn1
    get() = (this as AndroidExtensionsBase).record_again_btn1


internal val Fragment.record_again_btn1
    get() = (this as AndroidExtensionsBase).record_again_btn1


private inline val AndroidExtensionsBase.finish_btn
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.finish_btn)


internal val Activity.finish_btn
    get() = (this as AndroidExtensionsBase).finish_btn


internal val Fragment.finish_btn
    get() = (this as AndroidExtensionsBase).finish_btn


/**
 * The loading and result views follow the same three-getter pattern as the rest: video_loading_rl,
 * loading_img and tv_loading, then failed_toast with tv_net_toast, and success_toast. Adding a
 * view means adding all three members with a matching id and type.
 */
private inline val AndroidExtensionsBase.video_loading_rl
    get() = findViewByIdCached<RelativeLayout>(this, R.id.video_loading_rl)


internal val Activity.video_loading_rl
    get() = (this as AndroidExtensionsBase).video_loading_rl


internal val Fragment.video_loading_rl
    get() = (this as AndroidExtensionsBase).video_loading_rl


private inline val AndroidExtensionsBase.loading_img
    get() = findViewByIdCached<ImageView>(this, R.id.loading_img)


internal val Activity.loading_img
    get() = (this as AndroidExtensionsBase).loading_img


internal val Fragment.loading_img
    get() = (this as AndroidExtensionsBase).loading_img


private inline val AndroidExtensionsBase.tv_loading
    get() = findViewByIdCached<MediumBoldTextView>(this, R.id.tv_loading)


internal val Activity.tv_loading
    get() = (this as AndroidExtensionsBase).tv_loading


internal val Fragment.tv_loading
    get() = (this as AndroidExtensionsBase).tv_loading


private inline val AndroidExtensionsBase.failed_toast
    get() = findViewByIdCached<RelativeLayout>(this, R.id.failed_toast)


internal val Activity.failed_toast
    get() = (this as AndroidExtensionsBase).failed_toast


internal val Fragment.failed_toast
    get() = (this as AndroidExtensionsBase).failed_toast


private inline val AndroidExtensionsBase.tv_net_toast
    get() = findViewByIdCached<TextView>(this, R.id.tv_net_toast)


internal val Activity.tv_net_toast
    get() = (this as AndroidExtensionsBase).tv_net_toast


internal val Fragment.tv_net_toast
    get() = (this as AndroidExtensionsBase).tv_net_toast


/**
 * What a read returns for an id absent from the layout depends on findViewByIdCached, so a new
 * property should name an id that the screen's layout declares.
 */
private inline val AndroidExtensionsBase.success_toast
    get() = findViewByIdCached<RelativeLayout>(this, R.id.success_toast)


internal val Activity.success_toast
    get() = (this as AndroidExtensionsBase).success_toast


internal val Fragment.success_toast
    get() = (this as AndroidExtensionsBase).success_toast
