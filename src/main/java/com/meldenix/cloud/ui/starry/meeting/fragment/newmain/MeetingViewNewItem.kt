/*
 * Drives one meeting tile: a participant's video surface inside a VideoContainer, two nickname
 * labels, an avatar, a mic icon, a network quality badge and an active-speaker frame. Taps are
 * sorted into single or double clicks by a delayed coroutine on the item's own main scope. The
 * container's view tag, exposed as displayTag, is set to the uid whenever a surface is attached
 * and cleared when the surface is dropped. setHeadImg switches the tile between surface mode and
 * avatar mode, and each mode shows a different nickname label.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment.newmain

import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.gone
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.show
import com.meldenix.cloud.ui.starry.meeting.common.MeetingDisplayMode
import com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView
import com.meldenix.cloud.ui.starry.meeting.widget.NetworkQualityView
import com.meldenix.cloud.ui.starry.meeting.widget.VolumeView
import com.meldenix.cloud.ui.starry.meeting.widget.container.VideoContainer
import com.meldenix.czurutils.log.logD
import com.meldenix.czurutils.log.logV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Takes its coroutine scope from MainScope, so the delayed single-click job runs on the main
 * thread, where views may be touched; index is handed back unchanged to the click callback.
 */
class MeetingViewNewItem(
    val itemView: View,
        private val index: Int
) : CoroutineScope by MainScope() {

    //region 常量
    companion object{
        //双击判定
        private const val DOUBLE_CLICK_DIFF_TIME = 300L
        /**
         * A second tap less than 300 ms after the first counts as a double click. A single click
         * is reported 400 ms after its tap unless a later tap cancels it. Example: taps at t=0 and
         * t=350 give 350 ≥ 300, so the second tap cancels the first job and starts its own, and
         * one SINGLE fires at t=750.
         */
        private const val SINGLE_CLICK_DELAY = 400L
    }
    //endregion

    //region 基本数据
    //点击事件处理数据
    private var mClickTime = 0L
    //点击事件处理Job
    private var clickJob: Job? = null

    /**
     * Looked up once on first use and then cached; itemView must contain this id.
     */
    private val smallGroup:ConstraintLayout by lazy { itemView.findViewById(R.id.smallGroup) }

    private val surfaceContainer:VideoContainer by lazy { itemView.findViewById(R.id.displayItemContainer) }
    //endregion

    init {
        // Only a ViewGroup can take a layout transition, so other root views get no child-change
        // animation.
        if (itemView is ViewGroup)
            itemView.layoutTransition = CustomLayoutTransition()
    }

    //region 点击处理
    //点击类型
    enum class ClickType { SINGLE, DOUBLE }
    //点击事件
    fun onClick(block: (position: Int, clickType: ClickType) -> Unit) {
        itemView.setOnClickListener {
            // Cancelling here means a tap that becomes a double click never also delivers the
            // pending single.
            clickJob?.cancel()
            // mClickTime starts at 0, so the first tap always lands in the single branch.
            if (System.currentTimeMillis() - mClickTime < DOUBLE_CLICK_DIFF_TIME) {
                //双击事件
                block(index, ClickType.DOUBLE)
                // Resetting to 0 makes a third quick tap start a new single instead of a second
                // double.
                mClickTime = 0L
            } else {
                //单击事件,延迟
                mClickTime = System.currentTimeMillis()
                // Each call to onClick replaces the listener, and only the latest block receives
                // clicks.
                clickJob = this@MeetingViewNewItem.launch {
                    delay(SINGLE_CLICK_DELAY)
                    block(index, ClickType.SINGLE)
                }
            }
        }
    }
    //endregion

    //region Item显示/隐藏
    /**
     * 显示/隐藏view
     * @param isShow 是否显示
     */
    fun changeItemVisibility(isShow: Boolean = true) {
        if (isShow){
            itemView.show()
        } else {
            // Hiding also drops the surface and clears the tag, so a hidden item reports no
            // displayed uid.
            itemView.gone()
            surfaceContainer.removeSurface()
            displayTag = null
        }
    }

    /**
     * Stored as the container's view tag, so the uid can be read back from the container as well.
     */
    var displayTag:Any?
        get() {
            return surfaceContainer.tag
        }
        set(value) {
            surfaceContainer.setTag(value)
        }
    //endregion

    //region 设置SurfaceView
    /**
     * 设置默认显示
     */
    fun setDisplayForce(uid:String,displayView: View) {
        // Unlike setDisplay, the old surface is removed even when the uid is the same.
        surfaceContainer.removeSurface()
        surfaceContainer.addSurface(displayView,uid)
        displayTag = uid
        logD("setDisplayForce.添加Surface："+uid)
    }

    /**
     * 设置显示
     */
    fun setDisplay(uid:String,displayView: View){
        // For the same uid the view is re-added without removing anything first, and displayTag is
        // left as it was.
        if (surfaceContainer.currentUid==uid){
            surfaceContainer.addSurface(displayView,uid)
            logV("setDisplay.$uid.tag相同, ignore")
            return
        }
        surfaceContainer.removeSurface()
        logD("setDisplay.添加Surface："+uid)
        surfaceContainer.addSurface(displayView,uid)
        displayTag = uid
    }

    fun setDisplayNull(){
        // Unlike changeItemVisibility(false), the item itself stays visible.
        surfaceContainer.removeSurface(false)
        displayTag = null
    }
    /**
     * 设置Corner
     */
    private fun setSurfaceViewCorner(
            mDisplaySurfaceView: SurfaceView,
            cornerRadius: Float = SizeUtils.dp2px(6f).toFloat()
    ) {
        //设置圆角
        mDisplaySurfaceView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The rectangle is rebuilt from the view's current size on each outline request,
                // so the rounding follows resizes. The default radius is 6 dp converted to pixels.
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        // Without clipToOutline the outline only affects shadows and the corners are not clipped.
        mDisplaySurfaceView.clipToOutline = true
    }
    //endregion

    //region 显示更新
    fun setNickName(nickName: String, isMySelf: Boolean = false) {
        smallGroup.findViewById<TextView>(R.id.itemNickNameTv)
            .apply {
                // The width is forced to wrap the text before the new layoutParams are reassigned
                // below.
                this.layoutParams.width =
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
            }
            .apply {
                // Your own name is shortened in the middle, and other names are shortened at the
                // end.
                if (isMySelf)
                    this.ellipsize = TextUtils.TruncateAt.MIDDLE
                else
                    this.ellipsize = TextUtils.TruncateAt.END
            }
            .apply {
                this.text = nickName
                // 重新设置以应用宽度修改
                this.layoutParams = this.layoutParams
            }
    }

    fun setNickName2(nickName: String, isMySelf: Boolean = false) {
        // This label is used in avatar mode and keeps its layout width.
        smallGroup.findViewById<TextView>(R.id.itemNickNameTv2).apply {
                if (isMySelf)
                    this.ellipsize = TextUtils.TruncateAt.MIDDLE
                else
                    this.ellipsize = TextUtils.TruncateAt.END
            }.text = nickName
    }

    /**
     * 设置头像
     */
    fun setHeadImg(imageUrl: String?, hasSurface: Boolean, nickName: String) {
        val headIv = smallGroup.findViewById<HeadImageView>(R.id.smallHeadIv)
        // Surface mode hides the avatar and shows the first label; avatar mode does the opposite.
        if (hasSurface) {
            //显示Surface
            headIv.gone()
            surfaceContainer.showSnapImg = true
            smallGroup.findViewById<TextView>(R.id.itemNickNameTv).show()
            smallGroup.findViewById<TextView>(R.id.itemNickNameTv2).gone()
        } else {
            //显示头像
            headIv.show()
            surfaceContainer.showSnapImg = false
            smallGroup.findViewById<TextView>(R.id.itemNickNameTv).gone()
            smallGroup.findViewById<TextView>(R.id.itemNickNameTv2).show()
            // With no URL the avatar shows the nickname text and its tag is cleared.
            if (imageUrl == null) {
                headIv.setText(nickName)
                headIv.tag = null
            } else {
                // RoundedCorners(100) uses a pixel radius on the center-cropped image, which gives
                // a round avatar at common sizes.
                Glide.with(headIv)
                    .load(imageUrl)
                    .apply(
                            RequestOptions()
                                    .transform(CenterCrop(), RoundedCorners(100))
                    )
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean
                        ): Boolean {
                            logD("头像加载失败($imageUrl),使用昵称:$nickName")
                            headIv.setText(nickName)
                            // Returning true marks the failure as handled, so Glide does not apply
                            // an error result to the view and the nickname text stays.
                            return true
                        }
                        override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable?>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                        ): Boolean {
                            // Clears the nickname fallback. Returning false lets Glide put the
                            // drawable into headIv.
                            headIv.setText(null)
                            return false
                        }
                    })
                    .into(headIv)
            }
        }
    }
    //endregion

    //region 会场状态
    private fun setImageResPair(imageView: ImageView, singleRes: Int, gridRes: Int, showMode: MeetingDisplayMode) {
        // Modes other than SINGLE and GRID leave the current icon unchanged.
        when(showMode) {
            MeetingDisplayMode.SINGLE -> {
                imageView.setImageResource(singleRes)
            }
            MeetingDisplayMode.GRID -> {
                imageView.setImageResource(gridRes)
            }
            else -> {}
        }
    }

    /**
     * showMode defaults to displayMode as it is at call time. The single and grid defaults use the
     * same icons, so callers pass different ones only when the modes should differ.
     */
    fun setVolumeData(volumeData: LiveData<Int>, isVolumeInUse: Boolean, singleVolumeRes: Int = R.mipmap.starry_meeting_mic_on, singleMuteRes: Int = R.mipmap.starry_meeting_mic_mute, gridVolumeRes: Int = R.mipmap.starry_meeting_mic_on, gridMuteRes: Int = R.mipmap.starry_meeting_mic_mute, showMode: MeetingDisplayMode = displayMode){
        val volumeView = smallGroup.findViewById<VolumeView>(R.id.volumeView)
        // The icon is made visible on every call, whether or not the mic is in use.
        volumeView.visibility = View.VISIBLE
        //音量
        if (isVolumeInUse) {
            setImageResPair(volumeView, singleVolumeRes, gridVolumeRes, showMode)
            // Binds the live volume level only while the mic is in use; when muted the binding is
            // removed.
            volumeView.setVolumeData(volumeData)
        }else{
            //禁音图标
            setImageResPair(volumeView, singleMuteRes, gridMuteRes, showMode)
            volumeView.removeVolumeData()
        }
    }
    //endregion

    //region 团队会议特殊处理
    private val activityGrid:ConstraintLayout
        get() = smallGroup
    /**
     * 设置当前活动人外框
     */
    fun setActivitySpeekerOuter(flag: Boolean) {
        if (flag) {
            // The active speaker gets a framed background, and everyone else gets a transparent
            // one.
            activityGrid.setBackgroundResource(R.drawable.starry_meeting_activity_speeker_outer)
        } else {
            activityGrid.setBackgroundResource(R.color.transparent)
        }
    }
    //endregion

    //region 网络状态
    private val qualityImage: NetworkQualityView
        get() = smallGroup.findViewById<NetworkQualityView>(R.id.itemNetworkQualityIV)

    fun setNetworkQuality(networkQualityLiveData: LiveData<Int>) {
        // qualityImage is a getter, so each of these calls looks the view up again.
        qualityImage.setQualityData(networkQualityLiveData)
    }

    fun setNetworkErrorQuality() {
        qualityImage.setQualityDataNetworkError()
    }

    fun setNetworkQualityGone() {
        qualityImage.setQualityDataNetworkGone()
    }

    fun setQualityDataNetworkVisible() {
        qualityImage.setQualityDataNetworkVisible()
    }
    //endregion

    //区分常规/单个
    //region 显示模式
    var displayMode = MeetingDisplayMode.SINGLE
    //endregion

    fun setAccountNo(accountNo: String?) {

    }
}
