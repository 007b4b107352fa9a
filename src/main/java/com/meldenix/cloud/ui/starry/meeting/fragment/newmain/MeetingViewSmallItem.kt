package com.meldenix.cloud.ui.starry.meeting.fragment.newmain

import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.SizeUtils
import com.lihang.ShadowLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.common.MeetingDisplayMode

/**
 * The small floating window of the speaker view (the second user, by default oneself), which the
 * user can drag over the big one; works like MeetingViewNewItem, whose display updates it uses.
 */
class MeetingViewSmallItem(val itemView: View, index: Int) {

    private val item = MeetingViewNewItem(itemView, index)
    private val shadowLayout: ShadowLayout? by lazy { itemView.findViewById<ShadowLayout>(R.id.shadowLayout) }

    private var parentWidth = 0
    private var parentHeight = 0
    private var orientation = Configuration.ORIENTATION_PORTRAIT

    var displayMode: MeetingDisplayMode
        get() = item.displayMode
        set(value) {
            item.displayMode = value
        }

    /**
     * A tap on the small window (after the double-tap window has passed).
     */
    fun onClick(block: () -> Unit) {
        item.onClick { _, clickType ->
            if (clickType == MeetingViewNewItem.ClickType.SINGLE) block()
        }
    }

    fun changeItemVisibility(isShow: Boolean = true) = item.changeItemVisibility(isShow)

    /**
     * The size of the big window the small one floats over; on a new orientation (or when
     * forced) the small window goes back to its place in the layout.
     */
    fun setParentLayoutSize(width: Int, height: Int, orientation: Int, force: Boolean = false) {
        if (force || orientation != this.orientation || width != parentWidth || height != parentHeight) {
            itemView.translationX = 0f
            itemView.translationY = 0f
            shadowLayout?.translationX = 0f
            shadowLayout?.translationY = 0f
        }
        parentWidth = width
        parentHeight = height
        this.orientation = orientation
    }

    fun setDisplay(uid: String, displayView: View) = item.setDisplay(uid, displayView)

    fun setDisplayNull() = item.setDisplayNull()

    /**
     * While the top bar shows, the small window keeps below it.
     */
    fun setTopBarVisStatus(isShow: Boolean) {
        val barHeight = SizeUtils.dp2px(TOP_BAR_HEIGHT_DP).toFloat()
        val top = itemView.top + itemView.translationY + (shadowLayout?.translationY ?: 0f)
        if (isShow && top < barHeight) {
            itemView.translationY += barHeight - top
        }
    }

    fun showBackgroundShadow(show: Boolean) {
        shadowLayout?.setShadowHidden(!show)
    }

    fun setNickName(nickName: String, isMySelf: Boolean = false) = item.setNickName(nickName, isMySelf)

    fun setNickName2(nickName: String, isMySelf: Boolean = false) = item.setNickName2(nickName, isMySelf)

    fun setVolumeData(volumeData: LiveData<Int>, isVolumeInUse: Boolean) = item.setVolumeData(volumeData, isVolumeInUse)

    fun setHeadImg(imageUrl: String?, hasSurface: Boolean, nickName: String) = item.setHeadImg(imageUrl, hasSurface, nickName)

    fun setNetworkQuality(networkQualityLiveData: LiveData<Int>) = item.setNetworkQuality(networkQualityLiveData)

    fun setNetworkErrorQuality() = item.setNetworkErrorQuality()

    fun setNetworkQualityGone() = item.setNetworkQualityGone()

    companion object {
        private const val TOP_BAR_HEIGHT_DP = 56f
    }
}
