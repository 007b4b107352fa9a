/*
 * Shows up to four meeting participants as tiles inside the display2CL container and keeps them in
 * step with a list of DisplayData. A caller passes the list to refresh(uids). That call sets how
 * many tiles are visible, rearranging three tiles with a ConstraintSet, and stores the list as
 * rawDataList. Then, on the main-thread coroutine scope, it orders a copy through the IDataAction
 * delegate into userDataList and binds each entry to the tile at the same index. Tile clicks are
 * resolved back to a uid through userDataList, and orientation changes only adjust the container's
 * start margin.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment.newmain

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SizeUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.activity.StarryActivity
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.dp2px
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.getString
import com.meldenix.cloud.ui.starry.meeting.bean.vo.DisplayData
import com.meldenix.cloud.ui.starry.meeting.common.MeetingDisplayMode
import com.meldenix.cloud.ui.starry.meeting.common.UserHandler
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.widget.container.DataActionImpl
import com.meldenix.cloud.ui.starry.meeting.widget.container.IDataAction
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import com.meldenix.czurutils.log.logI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class MeetingViewGrid @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IDataAction, CoroutineScope {
    companion object{

    }
    /**
     * Receives the uid of the tapped tile, or null when displayMode is not GRID or the tile has no
     * entry in userDataList.
     */
    var onSingleClickListener: ((String?) -> Unit)? = null
    /**
     * Fires only on a double tap that resolved to a non-null uid, so it never fires outside GRID
     * mode.
     */
    var onTopBarDoubleClickListener: ((String) -> Unit)? = null
    private  val dataAction:IDataAction = DataActionImpl()
    /**
     * Both IDataAction methods are forwarded to dataAction; revisedList relies on revisedGridMode
     * to put a copy of rawDataList into display order.
     */
    override fun revisedGridMode(uids: MutableList<DisplayData>) {
        dataAction.revisedGridMode(uids)
    }

    override fun revisedSingleMode(mainUID: String?, uids: MutableList<DisplayData>) {
        dataAction.revisedSingleMode(mainUID,uids)
    }

    /**
     * The launch calls in this class inherit this scope's context, so their blocks are dispatched
     * to the main thread and run after the calling method returns rather than inside it.
     */
    private val mainScope: CoroutineScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    /**
     * Public so the owner can switch it; updateOtherUi copies it into each tile, and the click
     * handler only resolves uids while it equals GRID.
     */
    var displayMode = MeetingDisplayMode.GRID

    /**
     * userDataList holds the revised order that tiles and clicks use. rawDataList holds the list
     * exactly as last passed to refresh(uids), so forceRefresh and the speaker highlight can
     * rebuild the order from it.
     */
    private var userDataList = mutableListOf<DisplayData>()
    private var rawDataList = mutableListOf<DisplayData>()

    /**
     * Rebuilds the tiles from the stored rawDataList without touching tile visibility, binding
     * video through setDisplayForce instead of setDisplay.
     */
    fun forceRefresh() {
        logI("MeetingViewGrid.forceRefresh.rawDataList.size=${rawDataList.size}")
        launch {
            userDataList = revisedList(rawDataList)
            processViewForce()
        }
    }

    private fun refresh() {
        logI("MeetingViewGrid.refresh.rawDataList.size=${rawDataList.size}")
        launch {
            userDataList = revisedList(rawDataList)
            processView()
        }
    }

    /**
     * Resolved once on first use; if StarryActivity.mainActivity is null at that moment, lazy
     * keeps null for the life of this view and address-book remarks are never applied.
     */
    private val viewModel: StarryViewModel? by lazy {
        val mainActivity = StarryActivity.mainActivity
        if (mainActivity != null)
            ViewModelProvider(mainActivity).get<StarryViewModel>(StarryViewModel::class.java)
        else null
    }

    /**
     * Each tile's position argument (0 to 3) is what the click handler uses to index userDataList,
     * so it must match the order here. The lazy lookup works only because its first access, in
     * init, comes after inflate.
     */
    private val items: List<MeetingViewNewItem> by lazy {
        return@lazy listOf(
            MeetingViewNewItem(findViewById(R.id.displayItem1), 0),
            MeetingViewNewItem(findViewById(R.id.displayItem2), 1),
            MeetingViewNewItem(findViewById(R.id.displayItem3), 2),
            MeetingViewNewItem(findViewById(R.id.displayItem4), 3)
        )
    }

    private var mOldOrientation = Configuration.ORIENTATION_PORTRAIT

    // 创建一个 ConstraintSet 对象
    val set = ConstraintSet()
    /**
     * oldSet keeps display2CL's constraints as inflated, before any three-tile rearrangement, so
     * changeVisibility can restore them. These fields must stay declared above init, because
     * property initializers and init blocks run in source order.
     */
    val oldSet = ConstraintSet()

    init {
        // Inflation must come first, because oldSet.clone and the lazy items lookup both need the
        // child views; all tiles then start hidden until refresh(uids) sets how many to show.
        inflate(context, R.layout.starry_meeting_displaygrid_container, this)
        layoutTransition = CustomLayoutTransition()
        oldSet.clone(findViewById<ConstraintLayout>(R.id.display2CL))
        mOldOrientation = resources.configuration.orientation
        changeVisibility()
        initDoubleClick()
    }

    /**
     * Only the start margin follows the new orientation here; the three-tile constraints are
     * rebuilt on the next refresh(uids), based on MeetingModel.currentOrientationStatus rather
     * than this configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mOldOrientation = resources.configuration.orientation
        if (mOldOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeToLandscapeLayout()
        } else {
            changeToPortraitLayout()
        }
    }

    /**
     * Same steps as processView except that video is bound with setDisplayForce; keep the two
     * loops in step when changing either.
     */
    private fun processViewForce() {
        mOldOrientation = resources.configuration.orientation
        if (mOldOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeToLandscapeLayout()
        } else {
            changeToPortraitLayout()
        }
        // Only the first four entries have tiles, and later entries are skipped. An entry gets its
        // video view only when hasView is true and status equals 2; otherwise the tile is cleared,
        // and view!! depends on hasView meaning the view is set.
        userDataList.forEachIndexed { index, userStatusData ->
            if (index <= 3) {
                val itemView = items[index]
                itemView.changeItemVisibility()
                if (!userStatusData.hasView || userStatusData.status != 2) {
                    itemView.setDisplayNull()
                } else {
                    itemView.setDisplayForce(userStatusData.uid, userStatusData.view!!)
                }
                updateOtherUi(itemView, userStatusData)
            }
        }
    }

    private fun processView() {
        mOldOrientation = resources.configuration.orientation
        if (mOldOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeToLandscapeLayout()
        } else {
            changeToPortraitLayout()
        }
        userDataList.forEachIndexed { index, data ->
            if (index <= 3) {
                val itemView = items[index]
                itemView.changeItemVisibility()
                if (!data.hasView || data.status != 2) {
                    itemView.setDisplayNull()
                } else {
                    itemView.setDisplay(data.uid, data.view!!)
                }
                updateOtherUi(itemView, data)
            }
        }
    }

    /**
     * Changing the params object alone does not relayout; assigning it back through layoutParams
     * requests a new layout. Landscape uses a 20dp start margin, portrait 1dp.
     */
    private fun changeToLandscapeLayout() {
        val display2CL1LP = findViewById<ConstraintLayout>(R.id.display2CL)?.layoutParams as ConstraintLayout.LayoutParams
        display2CL1LP.setMarginStart(context.dp2px(20f))
        findViewById<ConstraintLayout>(R.id.display2CL)?.apply {
            layoutParams = display2CL1LP
        }
    }

    private fun changeToPortraitLayout() {
        val display2CL1LP = findViewById<ConstraintLayout>(R.id.display2CL)?.layoutParams as ConstraintLayout.LayoutParams
        display2CL1LP.setMarginStart(context.dp2px(1f))
        findViewById<ConstraintLayout>(R.id.display2CL)?.apply {
            layoutParams = display2CL1LP
        }
    }

    /**
     * Each tile reports its own position. In GRID mode with three entries in userDataList, a tap
     * on tile 2 uses the third entry's uid, while a tap on tile 3 finds no entry and passes null.
     */
    private fun initDoubleClick() {
        for (i in items.indices) {
            items[i].onClick { position, clickType ->
                var uid:String? = null
                if (displayMode == MeetingDisplayMode.GRID) {
                    uid = userDataList.getOrNull(position)?.uid
                }
                when (clickType) {
                    MeetingViewNewItem.ClickType.SINGLE -> {
                        onSingleClickListener?.invoke(uid)
                    }

                    MeetingViewNewItem.ClickType.DOUBLE -> {
                        uid?.let {
                            onTopBarDoubleClickListener?.invoke(it)
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Visibility is set at once from the count, while tile contents update later in the coroutine.
     * For example, size 2 shows tiles 0 and 1, size 3 switches to the three-tile ConstraintSet,
     * and size 6 shows all four.
     */
    fun refresh(uids: List<DisplayData>) {
        changeVisibility(uids.size)
        rawDataList = uids.toMutableList()
        refresh()
    }

    fun refreshAndActivitySpeeker(uids: List<DisplayData>, speeker_uid: String) {
        // The speaker highlight is applied right away by position in the revised order of
        // rawDataList, before the asynchronous content refresh finishes.
        refresh(uids)
        setActivitySpeekerOuter(speeker_uid)
    }

    private fun revisedList(uids: MutableList<DisplayData>): MutableList<DisplayData> {
        // Work on a copy so that the in-place changes made by revisedGridMode never reach
        // rawDataList.
        val list = uids.toMutableList() // 使用 toMutableList 函数将列表转换为可变列表
        revisedGridMode(list) // 调用函数修正列表
        return list // 返回修改后的新列表
    }


    private fun updateOtherUi(itemView: MeetingViewNewItem, userStatusData: DisplayData) {
        itemView.displayMode = displayMode
        // For the local user (uid equals UserHandler.czurId) the label is their own nickName plus
        // the self suffix. For anyone else it is the remark of an address-book entry whose
        // meetingNo equals accountID, with the last match winning, or else nickName.
        var nickName: String? = userStatusData.nickName
        if (viewModel != null && viewModel?.addressBookList?.value != null) {
            viewModel?.addressBookList?.value?.let {
                for (model in it) {
                    if (userStatusData.accountID == model.meetingNo) {
                        nickName = model.remark
                    }
                }
            }
        }
        val isMeIf = userStatusData.uid == UserHandler.czurId.toString()
        val nickNameUI: String = if (isMeIf) {
            userStatusData.nickName + getString(R.string.tv_nickname_self)
        } else "" + nickName
        itemView.setNickName(nickNameUI, isMeIf)
        itemView.setNickName2(nickNameUI, isMeIf)
        itemView.setVolumeData(
            userStatusData.volumeLiveData,
            userStatusData.volumeInUse
        )
        val nickNameHead = userStatusData.nickName
        // True exactly when processView binds the video view, so the head image gets the same
        // condition as the video.
        val isMuteVideo =
            userStatusData.hasView && userStatusData.status == 2
        itemView.setHeadImg(userStatusData.headImg, isMuteVideo, nickNameHead)
        // Network quality is cleared first; an entry with no view and status 6 then shows the
        // error indicator, and every other entry observes networkQualityLiveData.
        itemView.setNetworkQualityGone()
        if (!userStatusData.hasView && userStatusData.status == 6) {
            itemView.setNetworkErrorQuality()
        } else {
            itemView.setNetworkQuality(userStatusData.networkQualityLiveData)
        }
    }

    /**
     * Hides every tile; used in init before any data arrives.
     */
    private fun changeVisibility() {
        for (item in items) {
            item.changeItemVisibility(false)
        }
    }

    /**
     * Worked cases: size 3 shows tiles 0 to 2, hides tile 3 and rearranges constraints. Size 0
     * takes the else branch, restores oldSet and hides all tiles, because index <= -1 never holds.
     */
    private fun changeVisibility(size: Int) {
        if (size == 3) {
            items.forEachIndexed { index, item ->
                item.changeItemVisibility(index != 3)
            }
            if (MeetingModel.currentOrientationStatus == Configuration.ORIENTATION_PORTRAIT) {
                threeViewPortrait()
            } else {
                threeViewLandscape()
            }
        } else {
            // Restoring oldSet undoes any earlier three-tile rearrangement before a count other
            // than three is shown.
            oldSet.applyTo(findViewById<ConstraintLayout>(R.id.display2CL))
            items.forEachIndexed { index, item ->
                item.changeItemVisibility(index <= size - 1)
            }
        }
    }

    /**
     * Landscape three-tile layout: displayItem1 fills the area left of gv50 between guidelines
     * gh25 and gh75. displayItem2 takes the right side from the top down to gh50, and displayItem3
     * the right side from gh50 to the bottom. Cloning the current layout first keeps
     * displayItem4's constraints as they were.
     */
    private fun threeViewLandscape() {
        // 将当前的 display2CL 布局作为基础配置
        set.clone(findViewById<ConstraintLayout>(R.id.display2CL))
        // clear drops everything the set holds for the view before new connections are made, so
        // none of its cloned constraints survive.
        set.clear(R.id.displayItem1)
        set.connect(R.id.displayItem1, ConstraintSet.TOP, R.id.gh25, ConstraintSet.TOP, SizeUtils.dp2px(1.25f))
        set.connect(R.id.displayItem1, ConstraintSet.BOTTOM, R.id.gh75, ConstraintSet.BOTTOM, SizeUtils.dp2px(1.25f))
        set.connect(R.id.displayItem1, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
        set.connect(R.id.displayItem1, ConstraintSet.RIGHT, R.id.gv50, ConstraintSet.RIGHT, SizeUtils.dp2px(2.5f))

        set.clear(R.id.displayItem2)
        set.connect(R.id.displayItem2, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.connect(R.id.displayItem2, ConstraintSet.LEFT, R.id.gv50, ConstraintSet.LEFT, SizeUtils.dp2px(2.5f))
        set.connect(R.id.displayItem2, ConstraintSet.BOTTOM, R.id.gh50, ConstraintSet.BOTTOM, SizeUtils.dp2px(2.5f))
        set.connect(R.id.displayItem2, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, SizeUtils.dp2px(2.5f))

        set.clear(R.id.displayItem3)
        set.connect(R.id.displayItem3, ConstraintSet.LEFT, R.id.gv50, ConstraintSet.LEFT, SizeUtils.dp2px(2.5f))
        set.connect(R.id.displayItem3, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        set.connect(R.id.displayItem3, ConstraintSet.TOP, R.id.gh50, ConstraintSet.TOP, SizeUtils.dp2px(2.5f))
        set.connect(R.id.displayItem3, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, SizeUtils.dp2px(2.5f))

        // 将配置应用到 display2CL 布局上
        set.applyTo(findViewById<ConstraintLayout>(R.id.display2CL))
    }

    /**
     * Portrait three-tile layout: displayItem1 sits between gv25 and gv75 above gh50, and
     * displayItem2 and displayItem3 split the area below gh50 on either side of gv50.
     */
    private fun threeViewPortrait() {
        // 将当前的 display2CL 布局作为基础配置
        set.clone(findViewById<ConstraintLayout>(R.id.display2CL))
        set.clear(R.id.displayItem1)
        set.connect(R.id.displayItem1, ConstraintSet.LEFT, R.id.gv25, ConstraintSet.LEFT, SizeUtils.dp2px(1.25f))
        set.connect(R.id.displayItem1, ConstraintSet.RIGHT, R.id.gv75, ConstraintSet.RIGHT, SizeUtils.dp2px(1.25f))
        set.connect(R.id.displayItem1, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.connect(R.id.displayItem1, ConstraintSet.BOTTOM, R.id.gh50, ConstraintSet.BOTTOM, SizeUtils.dp2px(2.5f))

        set.clear(R.id.displayItem2)
        set.connect(R.id.displayItem2, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
        set.connect(R.id.displayItem2, ConstraintSet.RIGHT, R.id.gv50, ConstraintSet.RIGHT, SizeUtils.dp2px(2.5f))
        set.connect(R.id.displayItem2, ConstraintSet.TOP, R.id.gh50, ConstraintSet.TOP, SizeUtils.dp2px(2.5f))
        set.connect(R.id.displayItem2, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, SizeUtils.dp2px(2.5f))

        set.clear(R.id.displayItem3)
        set.connect(R.id.displayItem3, ConstraintSet.LEFT, R.id.gv50, ConstraintSet.LEFT, SizeUtils.dp2px(2.5f))
        set.connect(R.id.displayItem3, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        set.connect(R.id.displayItem3, ConstraintSet.TOP, R.id.gh50, ConstraintSet.TOP, SizeUtils.dp2px(2.5f))
        set.connect(R.id.displayItem3, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, SizeUtils.dp2px(2.5f))

        // 将配置应用到 display2CL 布局上
        set.applyTo(findViewById<ConstraintLayout>(R.id.display2CL))
    }

    private fun calculateMaxEleWrap(): Int {
        val size = userDataList.size
        return 2
    }

    /**
     * Clears every highlight, then marks each tile whose entry in a freshly revised copy of
     * rawDataList has this uid; a match beyond the fourth entry has no tile and is dropped.
     * Because refresh(uids) sets rawDataList synchronously, this can run before userDataList
     * catches up.
     */
    fun setActivitySpeekerOuter(uid: String) {
        items.forEach {
            it.setActivitySpeekerOuter(false)
        }
        revisedList(rawDataList).forEachIndexed { index, userStatusData ->
            if (userStatusData.uid == uid) {
                Log.i("MeetingViewGrid", "MeetingViewGrid.setActivitySpeekerOuter.userStatusData=${userStatusData}")
                items.getOrNull(index)?.setActivitySpeekerOuter(true)
            }
        }
    }
}
