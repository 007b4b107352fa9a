package com.meldenix.cloud.ui.starry.meeting.fragment.newmain

import android.graphics.Color
import android.view.View
import androidx.lifecycle.LiveData
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.show
import com.meldenix.cloud.ui.starry.meeting.common.MeetingDisplayMode
import com.meldenix.cloud.ui.starry.meeting.widget.container.VideoContainer

/**
 * The big window of the speaker view: the main user's video (or head image) with name, volume
 * and network quality; works like MeetingViewNewItem, whose display updates it uses.
 */
class MeetingViewMainItem(val itemView: View, index: Int) {

    private val item = MeetingViewNewItem(itemView, index)
    private val surfaceContainer: VideoContainer by lazy { itemView.findViewById(R.id.displayItemContainer) }
    private val bottomLayer: View by lazy { itemView.findViewById(R.id.smallVideoButtomLayer) }

    var displayMode: MeetingDisplayMode
        get() = item.displayMode
        set(value) {
            item.displayMode = value
        }

    /**
     * Shows the user's video; isMainDisplayView tells the container it is the big (zoomable) view.
     */
    fun setDisplay(uid: String, displayView: View, isMainDisplayView: Boolean = false) {
        if (surfaceContainer.currentUid != uid) surfaceContainer.removeSurface()
        surfaceContainer.addSurface(displayView, uid, isMainDisplayView)
        item.displayTag = uid
    }

    fun setDisplayNull() = item.setDisplayNull()

    /**
     * The dark band under the name, shown over video so the name stays readable.
     */
    fun showBottomLineBg(show: Boolean = true) {
        bottomLayer.setBackgroundColor(if (show) Color.parseColor("#4D000000") else Color.TRANSPARENT)
    }

    fun setNickName(nickName: String, isMySelf: Boolean = false) = item.setNickName(nickName, isMySelf)

    fun setNickName2(nickName: String, isMySelf: Boolean = false) = item.setNickName2(nickName, isMySelf)

    fun setVolumeData(volumeData: LiveData<Int>, isVolumeInUse: Boolean) = item.setVolumeData(volumeData, isVolumeInUse)

    fun setHeadImg(imageUrl: String?, hasSurface: Boolean, nickName: String, displayView: View?) {
        item.setHeadImg(imageUrl, hasSurface, nickName)
        displayView?.visibility = if (hasSurface) View.VISIBLE else View.GONE
    }

    /**
     * The name, volume and quality group in the lower left corner.
     */
    fun setLeftDownGroupVisible() {
        bottomLayer.show()
    }

    fun setNetworkQuality(networkQualityLiveData: LiveData<Int>) = item.setNetworkQuality(networkQualityLiveData)

    fun setNetworkErrorQuality() = item.setNetworkErrorQuality()

    fun setNetworkQualityGone() = item.setNetworkQualityGone()
}
