/*
 * Shows the user's recent call and meeting records in a RecyclerView inside a SmartRefreshLayout,
 * fed by the activity-scoped RecentlyViewModel. Reloads are started from several places: EventBus
 * events, the network listener, pull-to-refresh, the refresh text, and the fragment becoming
 * visible again. Each reload calls viewModel methods, and the LiveData observers registered in
 * initData then redraw the list through listRecentlyObserve. Tapping a row opens the meeting
 * detail screen, and the row button starts MeetingMainActivity with a StarryCallInModel. initView
 * registers the EventBus subscriber and the network listener, and onDestroyView unregisters both.
 */
package com.meldenix.cloud.ui.starry.frgment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Checkable
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.BaseEvent
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryCheckMeetingListEvent
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.belnenex.ESPermissionUtils
import com.meldenix.cloud.ui.starry.activity.StarryActivity
import com.meldenix.cloud.ui.starry.activity.StarryMeetingDetailActivity
import com.meldenix.cloud.ui.starry.adapter.StarryRecentlyAdapter
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.meeting.MeetingMainActivity
import com.meldenix.cloud.ui.starry.meeting.base.BaseFragment
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.getColor
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopup
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager
import com.meldenix.cloud.ui.starry.model.StarryCallInModel
import com.meldenix.cloud.ui.starry.model.StarryCallRecordModel
import com.meldenix.cloud.ui.starry.viewmodel.RecentlyViewModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import com.meldenix.cloud.ui.starry.utils.lastClickTime
import com.meldenix.cloud.util.AppClearUtils
import com.meldenix.czurutils.log.logI
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.io.Serializable
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecentlyFragment : BaseFragment() {

    /**
     * 清空通话记录 popup
     */
    private var clearHistoryPopup: StarryCommonPopup? = null

    /**
     * Scoped to StarryActivity.mainActivity when it is set, otherwise to the host activity. The
     * list and totals therefore outlive this fragment's view and are shared with anything else
     * using the same owner.
     */
    internal val viewModel: RecentlyViewModel by lazy {
        (StarryActivity.mainActivity ?: this.requireActivity()).run {
            ViewModelProvider(this)[RecentlyViewModel::class.java]
        }
    }

    /**
     * Unlike viewModel, the fallback owner here is the fragment itself. When mainActivity is null,
     * this instance is private to the fragment.
     */
    private val starryViewModel: StarryViewModel by lazy {
        (StarryActivity.mainActivity ?: this).run {
            ViewModelProvider(this)[StarryViewModel::class.java]
        }
    }

    /**
     * One adapter per fragment instance, reused across every data update by setmDatas.
     */
    private val mAdapter: StarryRecentlyAdapter by lazy { StarryRecentlyAdapter() }

    companion object {
        @JvmStatic
        fun newInstance(device: String): RecentlyFragment {
            return RecentlyFragment().apply {
                arguments = Bundle().apply { putString("device", device) }
            }
        }
    }


    /**
     * Runs on the main thread, so the view model calls below can touch UI-bound state. Event types
     * not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent) {
        when (event.eventType) {
            EventType.STARRY_MEETING_CMD_CHECK_MEETING_LIST -> {
                // The cast assumes every event of this type is a StarryCheckMeetingListEvent.
                val list = (event as StarryCheckMeetingListEvent).params
                viewModel.listDoingMeeting.postValue(list)
                viewModel.getCallRecordsRefresh() // 先更新一下会议记录
                starryViewModel.showMeetingRemindDialog()
            }
            EventType.STARRY_RECENTLY_DEL -> {
                viewModel.getCallRecordsRefresh() // 先更新一下会议记录
                starryViewModel.showMeetingRemindDialog()
            }
            // Removal and device-online events both reload ongoing meetings together with records;
            // device-online also refreshes the unread red point.
            EventType.STARRY_MEETING_CMD_REMOVE -> viewModel.getDingMeetingAndCallRecords()
            EventType.STARRY_DEVICE_ONLINE -> {
                viewModel.getDingMeetingAndCallRecords()
                starryViewModel.redpointRead()
            }
            else -> {}
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.starry_fragment_recently
    }

    /**
     * Marks records as wanted, shows a progress dialog, wires the list, refresh layout and
     * listeners, and starts an initial load. The progress dialog is closed after 2 seconds even if
     * no data has arrived; listRecentlyObserve also closes it.
     */
    override fun initView() {
        Log.i("RecentlyFragment", "initView")
        MeetingModel.isCancelCallRecordsFlag = true
        showProgressDialog()
        Timer().schedule(object : TimerTask() {
            override fun run() {
                hideProgressDialog()
            }
        }, 2000)
        // EventBus refuses a second registration of the same subscriber, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        view?.findViewById<TextView>(R.id.recently_bottom_msg_coount)?.visibility =
            View.GONE

        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        mAdapter.setOnItemPickListener(object : StarryRecentlyAdapter.OnItemPickListener {
            override fun onItemPick(position: Int, model: StarryCallRecordModel) {
                logI("RecentlyFragment.onItemPick.position=$position")
                // clickNoNetwork returning true means the tap was already handled as a no-network
                // case.
                if (starryViewModel.clickNoNetwork()) {
                    return
                }
                // Positions greater than the current list size are ignored; a missing list counts
                // as size 0.
                if (position > (viewModel.listRecently.value?.size ?: 0)) {
                    return
                }
                val meetingTitle = model.meetingName
                val meetingId = model.id
                val meetingIsPCEnter = model.isPCEnter
                val status = model.status.toInt()
                val it = Intent(activity, StarryMeetingDetailActivity::class.java)
                it.putExtra("meetingTitle", meetingTitle)
                it.putExtra("meetingId", meetingId)
                it.putExtra("meetingIsPCEnter", meetingIsPCEnter)
                // If the meeting screen is still running, the detail screen is opened 500 ms later
                // in a coroutine instead of immediately.
                if (MeetingModel.meetingActivityIsRunning) {// 会议页面仍在运行时延迟打开详情
                    logI("RecentlyFragment.MeetingAty没有结束")
                    launch {
                        delay(500)
                        ActivityUtils.startActivity(it)
                    }
                } else {
                    ActivityUtils.startActivity(it)
                }
            }

            override fun onItemButtonClick(position: Int, model: StarryCallRecordModel) {
                logI("RecentlyFragment.onItemButtonClick.position=$position")
                // A status whose text is "4" is shown as a removed meeting with a toast, and
                // joining is skipped.
                if (model.status.toString() == "4") {
                    ToastUtils.showLong(R.string.starry_meeting_removed_msg)
                    return
                }
                onMeetingJoined(position, model)
            }
        })

        view?.findViewById<RecyclerView>(R.id.recycler_view_recently)?.apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            adapter = mAdapter
        }

        view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.apply {
            setEnableOverScrollDrag(false)//禁止越界拖动
            setEnableOverScrollBounce(false) //关闭越界回弹功能
            setEnableAutoLoadMore(true)//开启自动加载功能（非必须）
            setEnableRefresh(true)
            setEnableNestedScroll(false)
            // 内容不满一页时不启用加载更多
            setEnableLoadMoreWhenContentNotFull(false)
            setEnableLoadMore(true)
            // Each setter returns the layout, so load-more and refresh listeners are chained on
            // the result.
            setEnableFooterFollowWhenNoMoreData(false)
                ?.setOnLoadMoreListener { viewModel.getCallRecordsMore() }
                ?.setOnRefreshListener {
                    // Without a network the no-network banner is shown and the refresh ends as
                    // failed.
                    if (noNetworkUI()) {
                        it.finishRefresh(false)
                        return@setOnRefreshListener
                    }
                    logI("RecentlyFragment.initView.startNettyStarryService")
                    AppClearUtils.startNettyStarryService()
                    viewModel.getDingMeetingAndCallRecords()
                    // The refresh is finished right after the reload is requested, not when data
                    // arrives. Resetting no-more-data lets load-more work again after an earlier
                    // last page.
                    it.finishRefresh(true)
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).resetNoMoreData()
                }
        }
        view?.findViewById<TextView>(R.id.recently_bottom_msg_coount)?.apply {
            text =
                getString(R.string.starry_recently_bottom_msg_count, 0)
        }

        // If the shared view model already holds a list, for example after this view was
        // recreated, it is drawn at once before the network reload below.
        viewModel.listRecently.value?.let { listRecently ->
            mAdapter.setmDatas(listRecently)
            mAdapter.setTotal(viewModel.recentlyTotal)
            logI("RecentlyFragment.listRecently.apply.size=" + listRecently.size)
            // Only the non-empty case changes visibility here; the empty state is set by
            // listRecentlyObserve.
            if (listRecently.isNotEmpty()) {
                logI("RecentlyFragment.listRecently.starry_msg_nodata1")
                view?.findViewById<View>(R.id.starry_msg_nodata)?.visibility =
                    View.GONE
                view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.visibility =
                    View.VISIBLE
                view?.findViewById<TextView>(R.id.recently_bottom_msg_coount)?.visibility =
                    View.GONE
            }
            setFooterText(listRecently.size)
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view_recently)
            setFooterView(recyclerView)
        }

        // Startup order: start the service and the red point, then 100 ms later refresh records,
        // then 300 ms later load ongoing meetings and records. The delays spread the calls out.
        this@RecentlyFragment.launch {
            AppClearUtils.startNettyStarryService()// 启动服务
            starryViewModel.redpointRead()// 底部导航栏未读消息
            delay(100)
            viewModel.getCallRecordsRefresh()
            delay(300)
            viewModel.getDingMeetingAndCallRecords()
        }

        view?.findViewById<MediumBoldTextView>(R.id.tv_click_refresh)?.let { refreshView ->
            refreshView.setOnClickListener {
                // 800ms 内的重复点击不处理
                val currentTimeMillis = System.currentTimeMillis()
                // Debounce on the view's lastClickTime. A click at 1500 ms after one at 1000 ms
                // differs by 500 and is ignored; one at 1900 ms passes. Checkable views always
                // pass.
                if (currentTimeMillis - refreshView.lastClickTime > 800 || refreshView is Checkable) {
                    refreshView.lastClickTime = currentTimeMillis
                    // This branch casts the activity to StarryActivity, so the fragment must be
                    // hosted there. With a network, the reload runs 500 ms later on a Timer
                    // thread.
                    if (noNetworkUI()) {
                        (activity as StarryActivity).showProgressDialogMoment()
                    } else {
                        Timer().schedule(object : TimerTask() {
                            override fun run() {
                                viewModel.getDingMeetingAndCallRecords()
                            }
                        }, 500)
                    }
                }
            }
        }
        // Sets the no-network banner to the current state before any listener fires.
        noNetworkUI()

        // 网络变化监听
        initNetListener()

        // 清空所有会议
        LiveDataBus.get().with("MEETING_CLEAR", java.lang.Boolean.TYPE)
            .observe(this) {
                // Only a true value on "MEETING_CLEAR" opens the confirmation; false is ignored.
                if (it) {
                    onClearMeeting()
                }
            }
    }

    /**
     * Builds and shows a yes/no popup; yes deletes all records through the view model and closes
     * the popup.
     */
    private fun onClearMeeting() {
        clearHistoryPopup = StarryCommonPopup.Builder(requireActivity())
            .setTitle(getString(R.string.starry_popupwindow_title))
            .setMessage(getString(R.string.starry_recently_msg_clear))
            .setPositiveTitle(getString(R.string.starry_common_dialog_yes))
            .setNegativeTextColor(getColor(R.color.starry_text_title_color_black))
            .setNegativeTitle(getString(R.string.starry_common_dialog_not))
            .setOnPositiveListener { dialog, _ ->
                viewModel.deleteAllRecords()
                dialog?.dismiss()
            }
            .setOnDismissListener {
                clearHistoryPopup = null
            }
            .setOnNegativeListener { dialog, _ -> dialog.dismiss() }
            .create()
            .apply { show() }
    }

    /**
     * Joins the meeting of a record. It checks the network, seeds the camera and microphone state
     * from the last meeting, and builds a StarryCallInModel. It then starts MeetingMainActivity
     * with "BOOT_TYPE" = "join", either directly or after a confirmation popup.
     */
    private fun onMeetingJoined(position: Int, model: StarryCallRecordModel) {
        logI("RecentlyFragment.onMeetingJoined.position=" + position)
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(R.string.starry_network_error_msg)
            return
        }
        val meetingTitle = model.meetingName
        // The join uses model.meetingId, while the detail screen in onItemPick receives model.id.
        val meetingId = model.meetingId

        // 上次结束会议的摄像头状态
        var lastCamStatus = StarryPreferences.getInstance()?.lastCam ?: false

        // 上次结束会议的麦克风状态
        var lastMicStatus = StarryPreferences.getInstance()?.lastMic ?: true

        // Missing preferences default to camera off and microphone on, and these values are pushed
        // to the shared members model before the meeting screen starts.
        ModelManager.membersModel.selfVideoInUseLive.value = lastCamStatus
        ModelManager.membersModel.selfAudioInUseLive.value = lastMicStatus

        // 没有音视频权限时，记下目标摄像头和麦克风状态
        if (!ESPermissionUtils.checkVideoAndAudioPermission()) {
            // Without audio/video permission, the wanted states are stored as "1"/"0" strings.
            StarryPreferences.getInstance().callInTargetCamStatus = if (lastCamStatus) "1" else "0"
            StarryPreferences.getInstance().callInTargetMicStatus = if (lastMicStatus) "1" else "0"
        }

        val callInModel = StarryCallInModel()
        callInModel.room_name = meetingTitle
        callInModel.room = meetingId
        // Caller-side fields are set to empty strings.
        callInModel.udid_from = ""
        callInModel.callId = ""
        callInModel.userid_from = ""
        callInModel.nickname_from = ""
        callInModel.headImage = ""
        callInModel.camOpen = lastCamStatus
        callInModel.micOpen = lastMicStatus
        val userId = StarryPreferences.getInstance().userId
        callInModel.userid = userId
        val czurId = StarryPreferences.getInstance().czurId
        callInModel.czurId = czurId
        val accountNo = StarryPreferences.getInstance().accountNo
        callInModel.accountNo = accountNo
        callInModel.agoraId =
            StarryPreferences.getInstance().starryUserinfoModel.id.toString()

        // When viewModel.otherMeeting is set and the record was not entered from a PC, the user
        // must confirm in a popup before joining; otherwise the meeting starts right away.
        if (viewModel.otherMeeting && !model.isPCEnter) {
            val callInDialog = StarryCommonPopup.Builder(requireContext())
                .setTitle(getString(R.string.starry_popupwindow_title))
                .setMessage(getString(R.string.starry_callin_dialog_msg))
                .setPositiveTitle(getString(R.string.starry_callin_dialog_join))
                .setNegativeTitle(getString(R.string.starry_callin_dialog_cancel))
                .setOnPositiveListener { dialog, _ ->
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showLong(R.string.starry_network_error_msg)
                        dialog?.dismiss()
                        return@setOnPositiveListener
                    }
                    Intent(requireContext(), MeetingMainActivity::class.java).apply {
                        putExtra("ACTION_KEY_CALLIN_MODEL", callInModel as Serializable)
                        putExtra("room", meetingId)
                        putExtra("BOOT_TYPE", "join")
                    }
                        .also { intent -> startActivity(intent) }
                    dialog?.dismiss()
                }
                .setOnNegativeListener { dialog, _ -> dialog.dismiss() }
                .create()
            callInDialog.show()
            return
        }
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(R.string.starry_network_error_msg)
            return
        }
        Intent(requireContext(), MeetingMainActivity::class.java).apply {
            putExtra("ACTION_KEY_CALLIN_MODEL", callInModel as Serializable)
            putExtra("room", meetingId)
            putExtra("BOOT_TYPE", "join")
        }
            .also {
                startActivity(it)
            }
    }

    /**
     * Kept so onDestroyView can unregister the same listener instance.
     */
    private var netStatusListener: NetworkUtils.OnNetworkStatusChangedListener? = null

    private fun initNetListener() {
        val listener = object :
            NetworkUtils.OnNetworkStatusChangedListener {
            override fun onDisconnected() {
                // Losing the network closes a pending clear-history popup, since deleting records
                // needs a connection.
                clearHistoryPopup?.dismiss()
            }

            override fun onConnected(networkType: NetworkUtils.NetworkType?) {
                logI("RecentlyFragment.onConnected.startNettyStarryService")
                AppClearUtils.startNettyStarryService()
                // The reload waits 1500 ms on a Timer thread, then moves to the main dispatcher
                // before touching views and the view model.
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        this@RecentlyFragment.launch(Dispatchers.Main) {
                            Log.i("RecentlyFragment", "onConnected.schedule1")
                            view?.findViewById<RelativeLayout>(R.id.starry_no_network)
                                ?.visibility = View.GONE
                            viewModel.getDingMeetingAndCallRecords()
                        }
                    }
                }, 1500)
            }
        }
        netStatusListener = listener
        NetworkUtils.registerNetworkStatusChangedListener(listener)
    }

    /**
     * Shows the no-network banner and returns true when disconnected. When connected it hides the
     * banner and returns false, so every call also updates the banner.
     */
    internal fun noNetworkUI() = if (!NetworkUtils.isConnected()) {
        view?.findViewById<RelativeLayout>(R.id.starry_no_network)?.visibility = View.VISIBLE
        true
    } else {
        view?.findViewById<RelativeLayout>(R.id.starry_no_network)?.visibility = View.GONE
        false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Records are only wanted while the fragment is visible.
        MeetingModel.isCancelCallRecordsFlag = !hidden

        // Without a network nothing is reloaded in either direction, but the banner is updated.
        if (noNetworkUI()) {
            return
        }

        // On becoming visible, the list scrolls to the top and the initView load sequence runs
        // again, this time also showing the meeting reminder dialog.
        if (!hidden) {
            view?.findViewById<RecyclerView>(R.id.recycler_view_recently)
                ?.scrollToPosition(0)
            launch {
                //再次聚焦，下拉刷新数据
                logI("RecentlyFragment.onHiddenChanged.startNettyStarryService")
                AppClearUtils.startNettyStarryService()
                starryViewModel.redpointRead() // 底部导航栏未读消息
                starryViewModel.showMeetingRemindDialog() // 显示会议提醒弹窗

                delay(100)
                viewModel.getCallRecordsRefresh()
                delay(300)
                viewModel.getDingMeetingAndCallRecords()
            }
        }
    }

    override fun initData() {
        super.initData()

        // mMoreCount below 20 is treated as the last page. For example, 12 ends load-more with no
        // more data, while 20 resets that state and finishes the current load-more.
        viewModel.mMoreCount.observe(this) {
            if (it < 20) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                    .finishLoadMoreWithNoMoreData()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                    .resetNoMoreData()
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
            }
        }
        // When the view model has no list yet, an empty one is drawn so the empty state appears
        // before any data arrives.
        viewModel.listRecently.value.let {
            logI("RecentlyFragment.listRecently.viewModel.listRecently${it?.size}")
            if (viewModel == null || viewModel.listRecently.value == null) {
                listRecentlyObserve(mutableListOf())
            }
        }
        // Every list emission redraws the adapter, footer and empty state.
        viewModel.listRecently.observe(this) {
            listRecentlyObserve(it)
        }

        // A true missed-call flag from the shared StarryViewModel triggers a full reload.
        starryViewModel.isMissedCallRecordsFlag.observe(this) {
            if (it) {
                viewModel.getDingMeetingAndCallRecords()
            }
        }
    }

    /**
     * Load-more is turned off while the data is swapped and turned back on 200 ms later through a
     * post on the RecyclerView.
     */
    private fun listRecentlyObserve(it: List<StarryCallRecordModel>) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(false)
        mAdapter.setTotal(viewModel.recentlyTotal)
        // mMoreCount must already hold a value before a list is drawn, because of the non-null
        // assertion. The footer is shown when the last page was short.
        if (viewModel.mMoreCount.value!! < 20) {
            mAdapter.setFooterVis(View.VISIBLE)
        } else {
            mAdapter.setFooterVis(View.GONE)
        }
        // The cast requires the emitted list to be mutable.
        mAdapter.setmDatas(it as MutableList<StarryCallRecordModel>)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_recently)?.postDelayed(
            { view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.setEnableLoadMore(true) },
            200
        )
        // An empty list shows the no-data view and hides the refresh layout; a non-empty list does
        // the reverse. The count text stays hidden in both cases.
        if (it.isEmpty()) {
            view?.findViewById<View>(R.id.starry_msg_nodata)?.visibility = View.VISIBLE
            view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.visibility =
                View.GONE
            view?.findViewById<TextView>(R.id.recently_bottom_msg_coount)?.visibility =
                View.GONE
        } else {
            view?.findViewById<View>(R.id.starry_msg_nodata)?.visibility = View.GONE
            view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.visibility =
                View.VISIBLE
            view?.findViewById<TextView>(R.id.recently_bottom_msg_coount)?.visibility =
                View.GONE
        }
        setFooterText(it.size)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view_recently)
        setFooterView(recyclerView)
        // Drawing any list, even an empty one, closes the progress dialog opened in initView.
        hideProgressDialog()
    }

    private fun setFooterView(view: RecyclerView) {
        // A new footer view is inflated on every call without attaching it to the RecyclerView;
        // the adapter takes ownership of it.
        val footerView = layoutInflater.inflate(R.layout.contact_footer, view, false)
        mAdapter.setFooterFivew(footerView)
    }

    private fun setFooterText(count: Int) {
        // The footer text shows the number of records currently drawn.
        mAdapter.setFootertext(count)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registrations from initView, so a recreated view can register again without
        // leaking the old subscriber or listener.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        netStatusListener?.let { NetworkUtils.unregisterNetworkStatusChangedListener(it) }
        netStatusListener = null
    }
}
