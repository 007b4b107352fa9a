/*
 * Exposes the remote video screen's widgets as nullable extension properties on View, each backed
 * by a fresh findViewById on the receiver and its descendants. Nothing is cached, so every read
 * repeats the tree search, and the result is null when the receiver's hierarchy holds no view with
 * that id. The declared type of each property fixes the cast applied to the found view. Java
 * callers reach them as static getters on ActivityRemoteVideoKt that take the View as their first
 * argument.
 */
@file:JvmName("ActivityRemoteVideoKt")

package kotlinx.android.synthetic.main.activity_remote_video.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/**
 * The result is a FrameLayout, and therefore a ViewGroup, so callers can add child views to it.
 * The getter itself only performs the lookup.
 */
public val View.remote_video_view_container: FrameLayout?
    get() = findViewById(R.id.remote_video_view_container)
public val View.btns_cl: ConstraintLayout?
    get() = findViewById(R.id.btns_cl)
public val View.dialog_out_btn: ImageView?
    get() = findViewById(R.id.dialog_out_btn)
public val View.change_camera_ll: LinearLayout?
    get() = findViewById(R.id.change_camera_ll)
public val View.change_camera_btn: ImageView?
    get() = findViewById(R.id.change_camera_btn)
/**
 * The cast to MediumBoldTextView is checked. A plain TextView under this id throws
 * ClassCastException rather than giving null.
 */
public val View.change_camera_tv: MediumBoldTextView?
    get() = findViewById(R.id.change_camera_tv)
public val View.btn_video_record: ImageView?
    get() = findViewById(R.id.btn_video_record)
public val View.btn_video_zan: ImageView?
    get() = findViewById(R.id.btn_video_zan)
public val View.btn_video_album: ImageView?
    get() = findViewById(R.id.btn_video_album)
public val View.btn_video_album_count: TextView?
    get() = findViewById(R.id.btn_video_album_count)
public val View.btn_video_mic: ImageView?
    get() = findViewById(R.id.btn_video_mic)
public val View.btn_video_sub: ImageView?
    get() = findViewById(R.id.btn_video_sub)
public val View.hd_imageview_ll: LinearLayout?
    get() = findViewById(R.id.hd_imageview_ll)
public val View.hd_imageview_btn: ImageView?
    get() = findViewById(R.id.hd_imageview_btn)
public val View.hd_imageview_tv: MediumBoldTextView?
    get() = findViewById(R.id.hd_imageview_tv)
public val View.hd_video_ll: LinearLayout?
    get() = findViewById(R.id.hd_video_ll)
public val View.hd_video_btn: ImageView?
    get() = findViewById(R.id.hd_video_btn)
public val View.hd_video_tv: MediumBoldTextView?
    get() = findViewById(R.id.hd_video_tv)
public val View.local_video_view_container: FrameLayout?
    get() = findViewById(R.id.local_video_view_container)
/**
 * Typed as plain View, so a widget of any kind under this id is returned without a cast failure.
 */
public val View.tmp_view: View?
    get() = findViewById(R.id.tmp_view)
public val View.remote_video_back_btn: ImageView?
    get() = findViewById(R.id.remote_video_back_btn)
public val View.save_bg: ImageView?
    get() = findViewById(R.id.save_bg)
public val View.save_close_img: ImageView?
    get() = findViewById(R.id.save_close_img)
public val View.save_img: ImageView?
    get() = findViewById(R.id.save_img)
public val View.save_tv: TextView?
    get() = findViewById(R.id.save_tv)
public val View.save_img_ablum: ImageView?
    get() = findViewById(R.id.save_img_ablum)
public val View.save_tv_ablum: TextView?
    get() = findViewById(R.id.save_tv_ablum)
/**
 * This property and hd_view_loading_rl use distinct ids and separate lookups. Each layout can be
 * fetched and shown or hidden on its own.
 */
public val View.hd_view_loading_bg: RelativeLayout?
    get() = findViewById(R.id.hd_view_loading_bg)
public val View.hd_view_loading_rl: RelativeLayout?
    get() = findViewById(R.id.hd_view_loading_rl)
public val View.hd_view_loading_img: ImageView?
    get() = findViewById(R.id.hd_view_loading_img)
public val View.hd_view_loading_tv: MediumBoldTextView?
    get() = findViewById(R.id.hd_view_loading_tv)
public val View.video_loading_rl: RelativeLayout?
    get() = findViewById(R.id.video_loading_rl)
public val View.loading_img: ImageView?
    get() = findViewById(R.id.loading_img)
public val View.loading_tv: MediumBoldTextView?
    get() = findViewById(R.id.loading_tv)
public val View.save_loading_rl: RelativeLayout?
    get() = findViewById(R.id.save_loading_rl)
public val View.save_loading_img: ImageView?
    get() = findViewById(R.id.save_loading_img)
/**
 * Returned as SubsamplingScaleImageView from that image library, so its own image-setting methods
 * are reachable without a further cast.
 */
public val View.save_show_img: SubsamplingScaleImageView?
    get() = findViewById(R.id.save_show_img)
/**
 * Returns the RelativeLayout found under this id, not a toast object, and gives null when the id
 * is absent.
 */
public val View.failed_toast: RelativeLayout?
    get() = findViewById(R.id.failed_toast)
public val View.tv_net_toast: TextView?
    get() = findViewById(R.id.tv_net_toast)
public val View.tv_me_tx_quality: TextView?
    get() = findViewById(R.id.tv_me_tx_quality)
public val View.tv_me_rx_quality: TextView?
    get() = findViewById(R.id.tv_me_rx_quality)
public val View.tv_other_tx_quality: TextView?
    get() = findViewById(R.id.tv_other_tx_quality)
public val View.tv_other_rx_quality: TextView?
    get() = findViewById(R.id.tv_other_rx_quality)
/**
 * The search starts from the receiver, so calling this on a child view finds only views inside
 * that child's subtree.
 */
public val View.countdown_time_tv: TextView?
    get() = findViewById(R.id.countdown_time_tv)
public val View.last_count_down_time_tv: TextView?
    get() = findViewById(R.id.last_count_down_time_tv)
