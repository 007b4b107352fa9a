/*
 * Runs the meeting's main video area: a ViewPager2 whose pages are a single main view plus up to
 * four grid pages, chosen by how many uids are on screen, together with a page indicator, a
 * floating mic button, a stop-sharing button and poor-network prompts. initView sets up the pager,
 * indicator, page-change callback, mic click handler and a network listener. initData then
 * observes the activity-scoped MeetingViewModel to swap the adapter's page list, toggle the share
 * and mic views and warn about network quality. Page 0 always means SINGLE display mode and any
 * other page means GRID. The network listener registered in initNetListener is unregistered again
 * in onDestroy.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment.newmain

import android.content.res.Configuration
import android.os.SystemClock
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.belnenex.ESPermissionUtils
import com.meldenix.cloud.ui.starry.adapter.viewpager.MyFragmentStateAdapter
import com.meldenix.cloud.ui.starry.meeting.base.BaseFragment
import com.meldenix.cloud.ui.starry.meeting.base.BaseMeetingFragment
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.dp2px
import com.meldenix.cloud.ui.starry.meeting.bean.vo.DisplayData
import com.meldenix.cloud.ui.starry.meeting.common.MeetingDisplayMode
import com.meldenix.cloud.ui.starry.meeting.common.StreamType
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopup
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager
import com.meldenix.cloud.ui.starry.meeting.viewmodel.MeetingViewModel
import com.meldenix.cloud.ui.starry.meeting.widget.VolumeView
import com.meldenix.cloud.ui.starry.utils.singleClick
import com.meldenix.czurutils.log.logI
import com.zhpan.indicator.IndicatorView

class MainViewPagerFragment : BaseMeetingFragment() {
    companion object {
        private const val TAG = "MainViewPagerFragment"

        /**
         * Lazily creates one shared instance, synchronized so threads racing on first access still
         * get the same object; instances made by calling the constructor directly are separate
         * from it.
         */
        val INSTANCE: MainViewPagerFragment by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MainViewPagerFragment()
        }
    }

    /**
     * Both fade animations stay null until initView builds them; the userIdle observer plays them
     * on the mic button.
     */
    private var animationFadeIn: AlphaAnimation? = null
    private var animationFadeOut: AlphaAnimation? = null
    /**
     * Scoped to the activity, so this fragment shares one MeetingViewModel with the activity's
     * other fragments.
     */
    val meetingVM: MeetingViewModel by viewModels(
        ownerProducer = {
            requireActivity()
        }
    )

    /**
     * Last list accepted by the displayJoinedUids observer; it is replaced only when the count
     * changes, so the adapter's page list is swapped only on count changes.
     */
    private var displayUidsOld = listOf<DisplayData>() // 接收新的数据，用于比对

    /**
     * Each page fragment is created once, on first use, and the same instance is reused by every
     * list below that contains it.
     */
    private val fragmentMain by lazy { MeetingDisplayMainFragment() }
    private val fragmentGrid2 by lazy { MeetingDisplayGridTwoFragment() }
    private val fragmentGrid3 by lazy { MeetingDisplayGridThreeFragment() }
    private val fragmentGrid4 by lazy { MeetingDisplayGridFourFragment() }
    private val fragmentGrid5 by lazy { MeetingDisplayGridFiveFragment() }


    private var starryPopupStop: StarryCommonPopup? = null
    var stopShareDialog: StarryCommonPopup? = null
    /**
     * Duration in milliseconds of each mic-button fade.
     */
    private val BREATH_INTERVAL_TIME = 500

    /**
     * Uptime of the last poor-network prompt. It starts at construction, so the first prompt
     * cannot come until more than 60 seconds after the fragment is created.
     */
    private var lastTime = SystemClock.uptimeMillis() //显示网络差遥测时间

    /**
     * Kept so it can be unregistered before re-registering and again in onDestroy.
     */
    private var netStatusListener: NetworkUtils.OnNetworkStatusChangedListener? = null

    /**
     * Each list holds the main page plus the first n grid pages; the displayJoinedUids observer
     * picks one by participant count.
     */
    private val fragmentsList = arrayListOf<BaseFragment>(fragmentMain)

    private val fragmentsList2 = arrayListOf<BaseFragment>(
        fragmentMain,
        fragmentGrid2
    )

    private val fragmentsList3 = arrayListOf<BaseFragment>(
        fragmentMain,
        fragmentGrid2,
        fragmentGrid3
    )

    private val fragmentsList4 = arrayListOf<BaseFragment>(
        fragmentMain,
        fragmentGrid2,
        fragmentGrid3,
        fragmentGrid4
    )

    private val fragmentsList5 = arrayListOf<BaseFragment>(
        fragmentMain,
        fragmentGrid2,
        fragmentGrid3,
        fragmentGrid4,
        fragmentGrid5
    )

    /**
     * Child pages live in childFragmentManager and follow this fragment's lifecycle.
     */
    private val mAdapter by lazy { MyFragmentStateAdapter(childFragmentManager, lifecycle) }

    override fun getLayoutId(): Int {
        return R.layout.starry_fragment_viewpager_main
    }

    /**
     * Does nothing if the view has not been created yet or has already been destroyed.
     */
    fun setCurrentItem(pos: Int) {
        view?.findViewById<ViewPager2>(R.id.view_pager2)?.currentItem = pos
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = resources.configuration.orientation
        //需要更改的具体属性
        val set = ConstraintSet()
        set.clone(requireView().findViewById<ConstraintLayout>(R.id.main_view_pager_cl))
        // The old horizontal anchors are cleared first so constraints from the previous
        // orientation cannot linger beside the new ones.
        set.clear(R.id.main_mic_cl, ConstraintSet.START)
        set.clear(R.id.main_mic_cl, ConstraintSet.END)
        when (orientation) {
            // In portrait, start and end both attach to guideline_center, which centres the mic on
            // it, 135dp above the bottom.
            Configuration.ORIENTATION_PORTRAIT -> {
                set.connect(
                    R.id.main_mic_cl,
                    ConstraintSet.START,
                    R.id.guideline_center,
                    ConstraintSet.START
                )
                set.connect(
                    R.id.main_mic_cl,
                    ConstraintSet.END,
                    R.id.guideline_center,
                    ConstraintSet.END
                )
                set.connect(
                    R.id.main_mic_cl,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    requireContext().dp2px(135f)
                )
            }
            // In landscape, only the end is anchored, to the start of guideline_end_20, 35dp above
            // the bottom; start stays cleared.
            Configuration.ORIENTATION_LANDSCAPE -> {
                set.connect(
                    R.id.main_mic_cl,
                    ConstraintSet.END,
                    R.id.guideline_end_20,
                    ConstraintSet.START,
                    0
                )
                set.connect(
                    R.id.main_mic_cl,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    requireContext().dp2px(35f)
                )
            }
        }
        // Writes the edited constraints back to the same layout they were cloned from.
        set.applyTo(requireView().findViewById<ConstraintLayout>(R.id.main_view_pager_cl))
    }

    override fun initView() {
        super.initView()
        logI("MainViewPagerFragment.initView")
        // Fades from 10% to full opacity over 500 ms; the fade-out below runs the same range in
        // reverse.
        animationFadeIn = AlphaAnimation(0.1f, 1.0f).apply {
            duration = BREATH_INTERVAL_TIME.toLong()
        }

        animationFadeOut = AlphaAnimation(1.0f, 0.1f).apply {
            duration = BREATH_INTERVAL_TIME.toLong()
        }
        meetingVM.switchMainLockEnable()

        // Runs before initIndicator and initPageChange, which both look up this same pager view.
        initViewPager2()

        // 指示器配合viewPager2工作，用于告诉用户当前画面的视频总页数，和现在处于第几页
        initIndicator()

        // viewPager2 翻页时切换显示模式
        initPageChange()

        // 停止共享
        view?.findViewById<ImageView>(R.id.stopShareIV)?.singleClick {
            logI("MainViewPagerFragment.stopShareIV")
            showConfirmShareScreenChangeOnDialog()
        }

        // 语音按钮
        view?.findViewById<RelativeLayout>(R.id.main_mic_cl)?.visibility = View.GONE
        // A null audio state counts as in use, so the volume feed is still attached.
        val selfAudioInUse = meetingVM.selfAudioInUse.value ?: true
        if (selfAudioInUse) {
            view?.findViewById<VolumeView>(R.id.main_bottom_mic_iv)?.setVolumeData(
                meetingVM.getSelfVolumeLiveData()
            )
        }

        view?.findViewById<RelativeLayout>(R.id.main_mic_cl)?.singleClick {
            logI(
                "MainViewPagerFragment.main_mic_cl-切换音频状态:MembersModel.selfAudioInUse=${ModelManager.membersModel.selfAudioInUse}"
            )

            // With no network or missing permissions, audio is forced off in the view model only.
            // Otherwise the current members-model flag is inverted: for example, in use (true)
            // gives target false, which mutes the stream. The new value is then mirrored into the
            // LiveData and the member list.
            if (meetingVM.clickNoNetwork() || !ESPermissionUtils.checkVideoAndAudioPermission()) {
                //断网或没有权限时关闭音频
                meetingVM.switchSelfAudio(false)
                meetingVM.notMuteLocalAudioOrVideo(
                    StreamType.AUDIO,
                    false
                )
            } else {
                val target = !ModelManager.membersModel.selfAudioInUse
                meetingVM.switchSelfAudio(target)
                meetingVM.notMuteLocalAudioOrVideo(
                    StreamType.AUDIO,
                    target
                )
                ModelManager.membersModel.selfAudioInUseLive.value = target
                ModelManager.membersModel.updateSelfMemberListStatus()
            }
        }

        // 注册网络质量监听
        meetingVM.observeNetworkQuality(true)
        meetingVM.observerSelfNetworkTxQuality(true)
        meetingVM.observerSelfNetworkRxQuality(true)

        // 监听网络状态
        initNetListener()
    }

    private fun initViewPager2() {
        view?.findViewById<ViewPager2>(R.id.view_pager2)?.apply {
            // The pager does not save or restore its own state, so a recreated view starts on page
            // 0.
            isSaveEnabled = false
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = mAdapter
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
        }
        // Starts with only the main page until participant counts arrive.
        mAdapter.setFragmentList(fragmentsList)
    }

    private fun initIndicator() {
        view?.findViewById<IndicatorView>(R.id.indicator_view)?.let {
            it.apply {
                setSliderWidth(resources.getDimension(R.dimen.dp10))
                setSliderHeight(resources.getDimension(R.dimen.dp_5))
                setupWithViewPager(requireView().findViewById(R.id.view_pager2))
            }
        }
    }

    private fun initPageChange() {
        view?.findViewById<ViewPager2>(R.id.view_pager2)?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Page 0 selects single-speaker mode; every other page selects grid mode.
                if (position == 0) {
                    meetingVM.changeDisplayMode(MeetingDisplayMode.SINGLE)
                } else {
                    meetingVM.changeDisplayMode(MeetingDisplayMode.GRID)
                }
            }
        })
    }

    private fun initNetListener() {
        // Removes any earlier listener so a repeated initView does not leave two registered.
        netStatusListener?.let { NetworkUtils.unregisterNetworkStatusChangedListener(it) }
        netStatusListener = object :
            NetworkUtils.OnNetworkStatusChangedListener {
            override fun onDisconnected() {
            }

            override fun onConnected(networkType: NetworkUtils.NetworkType) {
                // On reconnect, if a grid page is showing, jumps back to page 0 and forces the
                // main view to refresh. A missing view counts as page 0, so nothing happens.
                if ((view?.findViewById<ViewPager2>(R.id.view_pager2)?.currentItem
                        ?: 0) > 0
                ) {
                    view?.findViewById<ViewPager2>(R.id.view_pager2)
                        ?.setCurrentItem(0)
                    fragmentMain.mainForceRefresh()
                }
            }
        }.also { NetworkUtils.registerNetworkStatusChangedListener(it) }
    }

    override fun initData() {
        super.initData()
        // A double-clicked uid forces single mode on page 0, turns quality reporting back on and
        // makes the adapter rebuild its pages.
        meetingVM.doubleClickUid.observe(this) {
            meetingVM.changeDisplayMode(MeetingDisplayMode.SINGLE)
            view?.findViewById<ViewPager2>(R.id.view_pager2)?.currentItem = 0
            meetingVM.observeNetworkQuality(true)
            mAdapter.notifyDataSetChanged()
        }

        // 监听画面上用户的总数的多少，从而展示不同的“画面”
        meetingVM.displayJoinedUids.observe(this, Observer {
            // The indicator is shown by default. While self is sharing, it is hidden and the list
            // is not recorded, so later emissions are still compared with the last pre-share list.
            view?.findViewById<IndicatorView>(R.id.indicator_view)?.visibility = View.VISIBLE
            if (meetingVM.selfShareStatus.value == true) {
                view?.findViewById<IndicatorView>(R.id.indicator_view)?.visibility = View.GONE
                return@Observer
            }
            // An equal list, or a different list of the same size, is ignored; only a change in
            // count goes on.
            if (displayUidsOld == it) return@Observer
            if (displayUidsOld.size == it.size) return@Observer
            displayUidsOld = it
            val size = it.size
            // In share mode, one entry is dropped when there are two or more. For example, 5 uids
            // give 4, which selects two pages, while 5 without sharing select three. Counts of 0
            // or above 15 leave the current pages as they are, though displayUidsOld is still
            // updated.
            val applySize =
                if (MeetingModel.shareMode && (size > 1)) size - 1 else size

            when (applySize) {
                1, 2 -> {
                    mAdapter.setFragmentList(fragmentsList)
                }
                3, 4 -> {
                    mAdapter.setFragmentList(fragmentsList2)
                }
                5, 6, 7, 8 -> {
                    mAdapter.setFragmentList(fragmentsList3)
                }
                9, 10, 11, 12 -> {
                    mAdapter.setFragmentList(fragmentsList4)
                }
                13, 14, 15 -> {
                    mAdapter.setFragmentList(fragmentsList5)
                }
                else -> {
                }
            }

            // Re-binds the indicator so its dot count follows the new page list.
            view?.findViewById<IndicatorView>(R.id.indicator_view)
                ?.setupWithViewPager(requireView().findViewById<ViewPager2>(R.id.view_pager2))
        })

        // The share container shows only while sharing; the pager stays visible either way.
        meetingVM.selfShareStatus.observe(this, Observer {
            if (it) {
                view?.findViewById<ConstraintLayout>(R.id.displayShareContainer)?.visibility =
                    View.VISIBLE
                view?.findViewById<ViewPager2>(R.id.view_pager2)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<ConstraintLayout>(R.id.displayShareContainer)?.visibility =
                    View.GONE
                view?.findViewById<ViewPager2>(R.id.view_pager2)?.visibility = View.VISIBLE
            }
        })

        view?.findViewById<ConstraintLayout>(R.id.displayShareContainer)
            ?.singleClick {
                // Taps on the share container reach the control bar only while the fragment is
                // attached.
                if (attached) {
                    controlBarVM.onUserOperation()
                }
            }

        meetingVM.selfAudioInUse.observe(this) {
            logI("MainViewPagerFragment.meetingVM.selfAudioInUse.observe=$it")
            // Swaps the mic icon and binds the live volume feed, or removes it when audio is off.
            if (it) {
                view?.findViewById<VolumeView>(R.id.main_bottom_mic_iv)
                    ?.setImageResource(R.mipmap.starry_meeting_ic_tab_mic_on)
                view?.findViewById<VolumeView>(R.id.main_bottom_mic_iv)?.setVolumeData(
                    meetingVM.getSelfVolumeLiveData()
                )
            } else {
                view?.findViewById<VolumeView>(R.id.main_bottom_mic_iv)
                    ?.setImageResource(R.mipmap.starry_meeting_ic_tab_mic_off)
                view?.findViewById<VolumeView>(R.id.main_bottom_mic_iv)?.removeVolumeData()
            }
        }

        meetingVM.networkQuality.observe(this) {
            // No quality prompts while the view model reports a network error.
            if (meetingVM.networkErrorStatus.value == true) return@observe
            // 网络质量差且距上次提示超过60秒时提示用户
            if (it in 4..8 && (SystemClock.uptimeMillis() - lastTime) / 1000 > 60L) {
                // The close-video dialog is offered once while video is on; the flag is then
                // cleared, and later poor readings only show a toast. Either path restarts the
                // 60-second window.
                if (meetingVM.selfVideoInUse.value == true && meetingVM.networkQualityDialogShowFlag) {
                    showConfirmVideoCloseDialog()
                    meetingVM.networkQualityDialogShowFlag = false
                } else {
                    ToastUtils.showLong(getString(R.string.starry_pool_network_msg))
                }
                lastTime = SystemClock.uptimeMillis()
            }
        }

        // Writes the reported Tx and Rx values into the formatted test labels.
        meetingVM.selfNetworkTxQuality.observe(this) {
            view?.findViewById<TextView>(R.id.main_tx_test)?.text =
                getString(R.string.starry_network_test_tx, it)
        }

        meetingVM.selfNetworkRxQuality.observe(this) {
            view?.findViewById<TextView>(R.id.main_rx_test)?.text =
                getString(R.string.starry_network_test_rx, it)
        }

        controlBarVM.userIdle.observe(this){
            // Idle shows the mic button with a fade-in; activity hides it and starts the fade-out.
            if(it){
                view?.findViewById<RelativeLayout>(R.id.main_mic_cl)?.visibility = View.VISIBLE
                view?.findViewById<RelativeLayout>(R.id.main_mic_cl)?.startAnimation(animationFadeIn)
            }else{
                view?.findViewById<RelativeLayout>(R.id.main_mic_cl)?.visibility = View.GONE
                view?.findViewById<RelativeLayout>(R.id.main_mic_cl)?.startAnimation(animationFadeOut)
            }
        }
    }

    // 显示弹窗询问用户是否结束屏幕共享
    fun showConfirmShareScreenChangeOnDialog() {
        // The dialog is built only when the flag is exactly false; a null flag shows nothing.
        if (meetingVM.isStopShareDialogShowing.value == false) {
            stopShareDialog =
                StarryCommonPopup.Builder(requireActivity())
                    .setTitle(getString(R.string.starry_popupwindow_title))
                    .setMessage(getString(R.string.starry_popupwindow_msg_sharescreen_change))
                    .setOnPositiveListener { di, _ ->
                        stopShareScreen()
                        di?.dismiss()
                    }
                    .setOnDismissListener {
                        // Every dismissal clears the flag, whichever button closed the dialog;
                        // postValue applies it later on the main thread.
                        meetingVM.isStopShareDialogShowing.postValue(false)
                    }
                    .setOnNegativeListener { di, _ ->
                        di.dismiss()
                    }.create()
            // The flag is raised before showing, and the dialog is kept in stopShareDialog so
            // onDestroy can close it.
            meetingVM.isStopShareDialogShowing.postValue(true)
            stopShareDialog!!.show()
        }
    }

    //销毁定屏
    private fun stopShareScreen() {
        meetingVM.stopShareScreen(requireContext(), true)
    }

    /**
     * 网络差，询问用户是否关闭视频
     * */
    private fun showConfirmVideoCloseDialog() {
        StarryCommonPopup
            .Builder(requireActivity())
            .setTitle(getString(R.string.starry_popupwindow_title))
            .setMessage(getString(R.string.starry_pool_network_msg_video))
            .setPositiveTitle(getString(R.string.starry_pool_network_video_yes))
            .setNegativeTitle(getString(R.string.starry_pool_network_video_no))
            .setOnPositiveListener { di, _ ->
                if (ESPermissionUtils.checkVideoAndAudioPermission()) {
                    meetingVM.notMuteLocalAudioOrVideo(
                        StreamType.VIDEO,
                        false
                    )
                    meetingVM.switchSelfVideo(false)
                    ModelManager.membersModel.selfVideoInUseLive.value = false
                } else {
                    meetingVM.switchSelfVideo(false)
                    meetingVM.notMuteLocalAudioOrVideo(
                        StreamType.VIDEO,
                        false
                    )
                }
                di?.dismiss()

            }
            .setOnNegativeListener { di, _ ->
                di.dismiss()
            }.create().show()
    }

    override fun onDestroy() {
        //屏幕共享退出二次弹窗处理
        if (stopShareDialog != null && stopShareDialog?.isShowing == true)
            stopShareDialog?.dismiss()
        // Unregisters the network listener added in initNetListener.
        netStatusListener?.let { NetworkUtils.unregisterNetworkStatusChangedListener(it) }
        netStatusListener = null
        super.onDestroy()
        // Only the single-page list is emptied, after super.onDestroy; the other lists keep their
        // fragments.
        fragmentsList.clear()
    }
}
