/*
 * Shows a meeting's large main video tile with a small floating tile over it, and keeps both bound
 * to the current participant data. Callers pass uids through setMainUid or setOnlyMainUid, or pass
 * data through refresh(list), refreshData or refreshMap. Each stores a raw list and the main and
 * small uids, then calls the private refresh, which runs processViewSingle on the main scope. That
 * pass matches each DisplayData by uid to a tile and binds its video, name, volume and network
 * quality. The small tile swaps its width and height when the orientation changes, and a posted
 * callback gives it the big container's measured size.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment.newmain

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.activity.StarryActivity
import com.meldenix.cloud.ui.starry.meeting.MeetingMainActivity
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.dp2px
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.getString
import com.meldenix.cloud.ui.starry.meeting.bean.vo.DisplayData
import com.meldenix.cloud.ui.starry.meeting.common.MeetingDisplayMode
import com.meldenix.cloud.ui.starry.meeting.common.UserHandler
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.widget.container.DataActionImpl
import com.meldenix.cloud.ui.starry.meeting.widget.container.IDataAction
import com.meldenix.cloud.ui.starry.meeting.widget.container.VideoContainer
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import com.meldenix.czurutils.log.logD
import com.meldenix.czurutils.log.logI
import com.lihang.ShadowLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MeetingViewMain @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IDataAction, CoroutineScope by MainScope() {

    /**
     * Uid shown in the big tile and uid shown in the small tile; smallUid is set to null whenever
     * it is missing or equals mainUid.
     */
    private var mainUid: String? = null
    private var smallUid: String? = null
    /**
     * True when the last matched entry for that tile had a live view (hasView with status 2);
     * together they decide the background shadow.
     */
    private var bigVis = false
    private var smallVis = false
    /**
     * Whether the previous processViewSingle pass found a match for smallUid; a false value forces
     * the small tile's size to be reapplied on its next appearance.
     */
    private var smallItemVis = false
    private val dataAction: DataActionImpl =
        DataActionImpl()


    /**
     * The lazy lookups only find the tiles after inflate in init has run, so init inflates before
     * it touches either item.
     */
    private val bigItem by lazy {
        MeetingViewMainItem(findViewById(R.id.displayItemBig), 0)
    }
    private val smallItem by lazy {
        MeetingViewSmallItem(findViewById(R.id.displayItemSmall), 1)
    }
    /**
     * Copied into each tile whenever its name and status are updated.
     */
    var displayMode = MeetingDisplayMode.SINGLE

    /**
     * Last orientation seen; processViewSingle compares against it to detect a rotation between
     * passes.
     */
    private var mOldOrientation =
        Configuration.ORIENTATION_PORTRAIT

    companion object {
        /**
         * Sizes are in dp. Portrait gives the small tile 133.25 wide by 212 tall, and landscape
         * swaps them to 212 wide by 133.25 tall.
         */
        private const val SMALL_WIDTH = 133.25f
        private const val SMALL_HEIGH = 212.0f
        private const val MARGIN_END = 10f
    }

    init {
        inflate(
            context,
            R.layout.starry_meeting_displaymain_container,
            this
        )
        mOldOrientation = resources.configuration.orientation
        initClick()
        val transition = CustomLayoutTransition()
        layoutTransition = transition
        // Posting waits until after the first layout pass, so the big container reports its
        // measured width and height instead of zero.
        bigItem.itemView.findViewById<View>(R.id.displayItemBig)
            .findViewById<VideoContainer>(R.id.displayItemContainer).post {
                smallItem.setParentLayoutSize(
                    bigItem.itemView.findViewById<View>(R.id.displayItemBig)
                        .findViewById<VideoContainer>(R.id.displayItemContainer).width,
                    bigItem.itemView.findViewById<View>(R.id.displayItemBig)
                        .findViewById<VideoContainer>(R.id.displayItemContainer).height,
                    resources.configuration.orientation
                )
            }
    }

    /**
     * Receives the small tile's uid when the small tile is clicked.
     */
    var onTopBarClickListener: ((String) -> Unit)? = null

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * Reapplies the small tile size for the new orientation and then posts the big container's new
     * size to the small tile. Reading the size inside the post gets the value after the relayout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mOldOrientation = resources.configuration.orientation
        if (mOldOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeToLandscapeLayout()
        } else {
            changeToPortraitLayout()
        }
        val bigVideoContainer =
            bigItem.itemView.findViewById<View>(R.id.displayItemBig)
                .findViewById<VideoContainer>(R.id.displayItemContainer)
        bigVideoContainer.post {
            smallItem.setParentLayoutSize(
                bigItem.itemView.findViewById<View>(R.id.displayItemBig)
                    .findViewById<VideoContainer>(R.id.displayItemContainer).width,
                bigItem.itemView.findViewById<View>(R.id.displayItemBig)
                    .findViewById<VideoContainer>(R.id.displayItemContainer).height,
                resources.configuration.orientation,
                true
            )
        }
    }

    fun setTopBarVisStatus(isShow: Boolean) {
        smallItem.setTopBarVisStatus(isShow)
    }

    /**
     * Sets both the small tile root and its ShadowLayout background to 212 by 133.25 dp, so the
     * shadow keeps matching the tile. Reassigning layoutParams makes the change take effect, and
     * the safe calls skip any view that is not found.
     */
    private fun changeToLandscapeLayout() {
        val smallParams = findViewById<View>(R.id.displayItemSmall)?.layoutParams

        smallParams?.width = dp2px(context, SMALL_HEIGH)
        smallParams?.height = dp2px(context, SMALL_WIDTH)
        findViewById<View>(R.id.displayItemSmall)?.layoutParams = smallParams

        logD("changeToLandscapeLayout.params111(${smallParams?.width},${smallParams?.height})")

        val bgParams =
            findViewById<View>(R.id.displayItemSmall)?.findViewById<ShadowLayout>(R.id.shadowLayout)?.layoutParams
        bgParams?.width = dp2px(context, SMALL_HEIGH)
        bgParams?.height = dp2px(context, SMALL_WIDTH)

        findViewById<View>(R.id.displayItemSmall)?.findViewById<ShadowLayout>(R.id.shadowLayout)
            ?.layoutParams = bgParams
    }

    /**
     * Portrait counterpart of changeToLandscapeLayout: 133.25 dp wide by 212 dp tall for both the
     * tile and its shadow.
     */
    private fun changeToPortraitLayout() {

        val smallParams = findViewById<View>(R.id.displayItemSmall)?.layoutParams

        smallParams?.height = dp2px(context, SMALL_HEIGH)
        smallParams?.width = dp2px(context, SMALL_WIDTH)
        findViewById<View>(R.id.displayItemSmall)?.layoutParams = smallParams

        logD("changeToPortraitLayout.params222(${smallParams?.width},${smallParams?.height})")

        val bgParams =
            findViewById<View>(R.id.displayItemSmall)?.findViewById<ShadowLayout>(R.id.shadowLayout)?.layoutParams
        bgParams?.height = dp2px(context, SMALL_HEIGH)
        bgParams?.width = dp2px(context, SMALL_WIDTH)
        findViewById<View>(R.id.displayItemSmall)?.findViewById<ShadowLayout>(R.id.shadowLayout)
            ?.layoutParams = bgParams
    }

    /**
     * Does nothing once the meeting activity is reported destroyed. rawDataList is copied inside
     * the coroutine, so the list current when the coroutine runs is the one drawn.
     */
    private fun refresh() {
        if (MeetingMainActivity.isMeetingMainActivityDestory()) return
        launch {
            userDataList = rawDataList
            processViewSingle()
        }
    }

    /**
     * 初始化小窗的点击事件
     */
    private fun initClick() {
        // smallUid is read when the click happens, so the listener gets the uid shown at that
        // moment, and nothing is sent when no small tile is assigned.
        smallItem.onClick {
            logI("MeetingViewMain.initClick.Uid=$smallUid")
            smallUid?.let {
                onTopBarClickListener?.invoke(it)
            }
        }
    }

    /**
     * 绘制大小窗视图
     */
    private fun processViewSingle() {
        //小窗为空或与主窗相同时隐藏小窗
        if (smallUid == null || smallUid == mainUid) {
            smallItem.changeItemVisibility(false)
            smallItemVis = false
            // Clearing smallUid here means the loop below can never bind the same entry to both
            // tiles.
            smallUid = null
        }
        // Becomes true only if some entry matches smallUid. If none matches, smallItemVis ends
        // false, and the next match reapplies the tile size.
        var smallItemShown = false
        userDataList.forEach {
            if (it.uid == mainUid) {
                // Status 2 together with a view counts as live video; any other combination shows
                // the placeholder instead.
                if (it.hasView && it.status == 2) {
                    bigVis = true
                    //填充视图
                    bigItem.setDisplay(it.uid, it.view!!, true)
                    bigItem.showBottomLineBg()
                } else {
                    bigVis = false
                    bigItem.setDisplayNull()
                    bigItem.showBottomLineBg(false)
                }

                // The big tile's surface is not a media overlay, while the small tile's surface
                // below is set as one, so the small video draws above the big one.
                if (it.view is SurfaceView) {
                    it.view.setZOrderMediaOverlay(false)
                }

                updateOtherUiMain(bigItem, it)
            }
            if (it.uid == smallUid) {
                smallItem.changeItemVisibility(true)
                // Captured before smallItemVis is overwritten at the end of this pass, because the
                // posted lambda runs later.
                val smallItemVisible = smallItemVis
                val oldOrientation = mOldOrientation
                mOldOrientation = resources.configuration.orientation
                // The size is reapplied on rotation or when the tile was hidden last pass. For
                // example, on first appearance in portrait, smallItemVis is false, so the portrait
                // size is set and setParentLayoutSize gets true as its last argument.
                if ((oldOrientation != mOldOrientation) ||
                    !smallItemVis
                ) {
                    mOldOrientation = resources.configuration.orientation
                    if (mOldOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                        changeToLandscapeLayout()
                    } else {
                        changeToPortraitLayout()
                    }
                    val bigVideoContainer =
                        bigItem.itemView.findViewById<View>(R.id.displayItemBig)
                            .findViewById<VideoContainer>(R.id.displayItemContainer)
                    bigVideoContainer.post {
                        smallItem.setParentLayoutSize(
                            bigItem.itemView.findViewById<View>(R.id.displayItemBig)
                                .findViewById<VideoContainer>(R.id.displayItemContainer).width,
                            bigItem.itemView.findViewById<View>(R.id.displayItemBig)
                                .findViewById<VideoContainer>(R.id.displayItemContainer).height,
                            resources.configuration.orientation,
                            !smallItemVisible
                        )
                    }
                }
                if (it.hasView && it.status == 2) {
                    smallVis = true
                    smallItem.setDisplay(it.uid, it.view!!)
                } else {
                    smallVis = false
                    smallItem.setDisplayNull()
                }

                if (it.view is SurfaceView) {
                    (it.view as SurfaceView?)?.setZOrderMediaOverlay(true)
                }

                updateOtherUiSmall(smallItem, it)
                smallItemShown = true
            }
        }
        // Records whether the small tile was shown, for the next pass's size check.
        smallItemVis = smallItemShown
        // The shadow is shown only when neither tile has live video.
        smallItem.showBackgroundShadow(!(smallVis || bigVis))
    }

    /**
     * userDataList is the snapshot the last pass drew; rawDataList is the latest input and is
     * copied over on each refresh.
     */
    private var userDataList: List<DisplayData> = emptyList()
    private var rawDataList: List<DisplayData> = emptyList()
    /**
     * In share mode the arguments are ignored and both uids come from MeetingModel. Otherwise they
     * are stored and written back. For example, setMainUid("A", "A") leaves mainUid "A", smallUid
     * null and curSmallId null. The small uid defaults to the local user.
     */
    fun setMainUid(
        uid: String, small: String? = UserHandler.czurId.toString()
    ) {
        logI("MeetingViewMain.setMainUid.uid=${uid},small=${small}")
        if (MeetingModel.shareMode) {
            mainUid = MeetingModel.curMainId
            smallUid = MeetingModel.curSmallId
        } else {
            smallUid = small
            mainUid = uid
            if (uid == small) {
                smallUid = null
            }
            MeetingModel.curMainId = mainUid.toString()
            MeetingModel.curSmallId = smallUid
        }
        refresh()
    }

    /**
     * Puts the local user in the big tile, removes the small tile and records that choice in
     * MeetingModel.
     */
    fun setOnlyMainUid() {
        mainUid = UserHandler.czurId.toString()
        smallUid = null
        MeetingModel.curMainId = UserHandler.czurId.toString()
        MeetingModel.curSmallId = null
        refresh()
    }

    /**
     * Resolved once on first use; if StarryActivity.mainActivity is null then, the null result is
     * cached and remarks are skipped from then on.
     */
    private val viewModel by lazy {
        StarryActivity.mainActivity?.let {
            ViewModelProvider(it).get(StarryViewModel::class.java)
        }
    }


    /**
     * Replaces the whole raw list and takes both uids from MeetingModel instead of from the data.
     */
    fun refresh(uids: List<DisplayData>) {
        rawDataList = uids
        mainUid = MeetingModel.curMainId
        smallUid = MeetingModel.curSmallId
        refresh()
    }


    /**
     * Builds a list of at most two entries, leaving out null arguments; matching to tiles still
     * goes by the uids from MeetingModel.
     */
    fun refreshData(mainData: DisplayData?, smallData: DisplayData?) {
        //设置大窗口
        mainUid = MeetingModel.curMainId
        smallUid = MeetingModel.curSmallId
        val viewBeans: ArrayList<DisplayData> = ArrayList()
        mainData?.let { viewBeans.add(it) }
        smallData?.let { viewBeans.add(it) }

        rawDataList = viewBeans
        refresh()

    }

    /**
     * Keeps only the entries keyed by the current main and small uids; a uid with no entry just
     * leaves its tile unmatched in the next pass.
     */
    fun refreshMap(uidsMap: HashMap<String, DisplayData>) {
        //设置大窗口
        mainUid = MeetingModel.curMainId
        smallUid = MeetingModel.curSmallId

        val viewBeans: ArrayList<DisplayData> = ArrayList()
        val mainData =
            uidsMap[mainUid]

        val smallData =
            uidsMap[smallUid]

        mainData?.let { viewBeans.add(it) }
        smallData?.let { viewBeans.add(it) }
        rawDataList = viewBeans

        refresh()
    }


    /**
     * For the local user the self-label string is appended to the nickname. The nickname is passed
     * as filePath. Network quality is hidden first, then an error indicator is shown when there is
     * no view and the status is 6, and otherwise the quality LiveData is bound.
     */
    private fun updateOtherUiMain(itemView: MeetingViewMainItem, userStatusData: DisplayData) {
        itemView.displayMode = displayMode
        val nickName: String =
            if (userStatusData.uid == UserHandler.czurId.toString()) {
                userStatusData.nickName + getString(R.string.tv_nickname_self)
            } else {
                userStatusData.nickName
            }

        itemView.setNickName(nickName)
        itemView.setNickName2(nickName)
        itemView.setVolumeData(userStatusData.volumeLiveData, userStatusData.volumeInUse)

        val headImg = userStatusData.headImg
        val filePath = userStatusData.nickName
        val isEnable = userStatusData.hasView && userStatusData.status == 2
        itemView.setHeadImg(headImg, isEnable, filePath, userStatusData.view)
        itemView.setLeftDownGroupVisible()
        itemView.setNetworkQualityGone()
        if (!userStatusData.hasView && userStatusData.status == 6) {
            itemView.setNetworkErrorQuality()
        } else {
            itemView.setNetworkQuality(userStatusData.networkQualityLiveData)
        }
    }

    /**
     * Unlike the big tile, another user's name is replaced by their address-book remark when one
     * is non-empty. The remark comes from the entry whose meetingNo equals the accountID, and the
     * last such entry wins. The local user's name gets the self label and is bold.
     */
    private fun updateOtherUiSmall(
        itemView: MeetingViewSmallItem,
        userStatusData: DisplayData
    ) {
        itemView.displayMode = displayMode
        var remark = ""
        if (viewModel?.addressBookList?.value != null) {
            for (data in viewModel?.addressBookList?.value!!) {
                if (userStatusData.accountID == data.meetingNo) {
                    remark = data.remark
                }
            }
        }
        var nickName = ""
        var bold = false
        if (userStatusData.uid == UserHandler.czurId.toString()) {
            nickName = userStatusData.nickName + getString(R.string.tv_nickname_self)
            bold = true
        } else {
            nickName += if (remark == "") userStatusData.nickName else remark
        }

        itemView.setNickName(nickName, bold)
        itemView.setNickName2(nickName, bold)
        itemView.setVolumeData(userStatusData.volumeLiveData, userStatusData.volumeInUse)
        val headImg = userStatusData.headImg
        val filePath = userStatusData.nickName
        val isEnable =
            userStatusData.hasView && userStatusData.status == 2
        itemView.setHeadImg(headImg, isEnable, filePath)
        itemView.setNetworkQualityGone()
        if (!userStatusData.hasView && userStatusData.status == 6) {
            itemView.setNetworkErrorQuality()
        } else {
            itemView.setNetworkQuality(userStatusData.networkQualityLiveData)
        }

    }

    /**
     * Both IDataAction calls are forwarded unchanged to dataAction and do not touch the tiles.
     */
    override fun revisedGridMode(uids: MutableList<DisplayData>) {
        dataAction.revisedGridMode(uids)
    }

    override fun revisedSingleMode(mainUID: String?, uids: MutableList<DisplayData>) {
        dataAction.revisedSingleMode(mainUID, uids)
    }

}
