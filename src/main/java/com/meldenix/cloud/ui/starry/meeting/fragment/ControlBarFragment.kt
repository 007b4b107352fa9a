/*
 * Builds the meeting's bottom control bar. It wires the rotate, microphone, camera, share,
 * member-list and chat buttons, and keeps their icons, labels and enabled state in step with
 * LiveData from three activity-scoped view models. initView attaches the click handlers and
 * initData attaches the observers. The member list and chat open as floating fragments kept in
 * ControlBarViewModel, and the one shared floatFragmentShow flag decides whether a tab tap opens a
 * panel or dismisses it. Orientation decides where a panel appears: anchored to the tapped tab in
 * portrait, or over the screen from the right in landscape.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import androidx.fragment.app.viewModels
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.belnenex.ESPermissionUtils
import com.meldenix.cloud.ui.starry.meeting.base.BaseFragment
import com.meldenix.cloud.ui.starry.meeting.base.FloatFragment
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.gone
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.show
import com.meldenix.cloud.ui.starry.utils.singleClick
import com.meldenix.cloud.ui.starry.meeting.common.StreamType
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopup
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager
import com.meldenix.cloud.ui.starry.meeting.viewmodel.ChatViewModel
import com.meldenix.cloud.ui.starry.meeting.viewmodel.ControlBarViewModel
import com.meldenix.cloud.ui.starry.meeting.viewmodel.MeetingViewModel
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.czurutils.log.logI
import kotlinx.android.synthetic.main.starry_fragment_meeting_control_bar.*

private const val TAG = "ControlBarFragment"

/**
 * ControlBar 页面
 */
class ControlBarFragment : BaseFragment() {

    /**
     * All three view models are scoped to the host activity through requireActivity(). They are
     * therefore the same instances ControlTopBarFragment gets through activityViewModels, which is
     * how meetVM.tabMemberLl and controlBarVM.memberListFragment set here are seen there.
     */
    internal val meetVM: MeetingViewModel by viewModels({ requireActivity() })
    private val chatVM: ChatViewModel by viewModels({ requireActivity() })
    private val controlBarVM: ControlBarViewModel by viewModels({ requireActivity() })

    /**
     * Created on first access, which happens in the userIdle observer, so the synthetic views
     * passed in must already be inflated by then; the fragment itself is passed as the fourth
     * argument.
     */
    private val controlBarAnim: ControlBarAnim by lazy {
        ControlBarAnim(
            controlActionBar,
            bulletLayout,
            controlBarBg,
            this
        )
    }

    /**
     * True from the moment a member-list or chat panel is requested until that panel's dismiss
     * listener runs or a tab tap dismisses it; one flag serves both panels.
     */
    var floatFragmentShow = false
    private var floatShow = false
    /**
     * Held in a field so onDestroyView can close the popup if it is still showing.
     */
    var stopShareDialog: StarryCommonPopup? = null

    override fun getLayoutId(): Int = R.layout.starry_fragment_meeting_control_bar

    override fun initView() {
        super.initView()

        // These four buttons start disabled and are enabled only when showMeeting emits true; a
        // later false emission does not disable them again.
        Tools.setViewButtonEnable(mainBottomRotateBtn, false)
        Tools.setViewButtonEnable(tabMemberLl, false)
        Tools.setViewButtonEnable(tabShareLl, false)
        Tools.setViewButtonEnable(tabChatLl, false)
        meetVM.showMeeting.observe(this, {
            if (it) {
                Tools.setViewButtonEnable(mainBottomRotateBtn, true)
                Tools.setViewButtonEnable(tabMemberLl, true)
                Tools.setViewButtonEnable(tabShareLl, true)
                Tools.setViewButtonEnable(tabChatLl, true)
            }
        })
        // Any requested orientation other than portrait, including unspecified, becomes portrait,
        // and portrait becomes landscape; for example, the first tap from an unspecified
        // orientation requests portrait.
        mainBottomRotateBtn?.singleClick {
            activity?.let {
                if (it.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
        }
        // 麦克风 / 摄像机(大小屏)  Event
        tabMicLl?.setOnClickListener(InitViewMicClickListener(tabMicLl, 800, this))
        // Of the two camera buttons, tabCamLl is shown and tabCamRl hidden, and only tabCamLl gets
        // a click handler here.
        tabCamRl?.visibility = View.GONE
        tabCamLl?.visibility = View.VISIBLE
        // 摄像机
        tabCamLl?.singleClick { CamRLOrLLOnClick() }
        // 共享
        tabShareLl?.setOnClickListener(InitViewShareClickListener(tabShareLl, 800, this))
        // 成员列表
        meetVM.tabMemberLl = tabMemberLl
        // The handlers are chosen from MeetingModel.currentOrientationStatus at creation;
        // onConfigurationChanged makes the same choice again from resources.configuration whenever
        // orientation changes later.
        if (MeetingModel.currentOrientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
            tabMemberLl?.singleClick {
                // Close branch: dismisses the fragment stored in controlBarVM for this tab and
                // clears the flag at once instead of waiting for the dismiss listener.
                if (floatFragmentShow) {
                    // 已开启，关闭
                    controlBarVM.memberListFragment?.dismiss()
                    floatFragmentShow = false
                } else {
                    showMemberFloatLand()
                }
            }
            tabChatLl?.singleClick {
                if (floatFragmentShow) {
                    controlBarVM.chartFragment?.dismiss()
                    floatFragmentShow = false
                } else {
                    showChatFloatLand()
                }
            }
        } else {
            tabMemberLl?.singleClick {
                if (floatFragmentShow) {
                    controlBarVM.memberListFragment?.dismiss()
                    floatFragmentShow = false
                } else {
                    showMemberFloat(it)
                }
            }
            tabChatLl?.singleClick {
                if (floatFragmentShow) {
                    controlBarVM.chartFragment?.dismiss()
                    floatFragmentShow = false
                } else {
                    showChatFloat(it)
                }
            }
        }
        // 麦克风
        if (meetVM.selfAudioInUse.value ?: true) {
            // A null selfAudioInUse counts as in use, so the volume feed is attached before the
            // first value arrives; the selfAudioInUse observer in initData later attaches or
            // removes it.
            micIv?.setVolumeData(meetVM.getSelfVolumeLiveData())
        }
    }


    /**
     * 开关自己摄像头
     */
    internal fun CamRLOrLLOnClick() {
        logI("ControlBarFragment.cameraIv-切换视频状态")
        // Stops here, changing nothing, when meetVM.clickNoNetwork() returns true.
        if (meetVM.clickNoNetwork()) {
            return
        }
        if (ESPermissionUtils.checkVideoAndAudioPermission()) {
            // The new state is the inverse of membersModel.selfVideoInUse; for example, true gives
            // videoInUse = false. That value goes to both view-model calls, is mirrored into
            // selfVideoInUseLive, and then the member list entry for the local user is refreshed.
            val videoInUse = !ModelManager.membersModel.selfVideoInUse
            meetVM.switchSelfVideo(videoInUse)
            meetVM.notMuteLocalAudioOrVideo(StreamType.VIDEO, videoInUse)
            ModelManager.membersModel.selfVideoInUseLive.value = videoInUse
            ModelManager.membersModel.updateSelfMemberListStatus()
        } else {
            // Without the video and audio permissions, video is forced off instead of toggled, so
            // this path can never turn the camera on.
            meetVM.switchSelfVideo(false)
            meetVM.notMuteLocalAudioOrVideo(StreamType.VIDEO, false)
        }
    }

    /**
     * 更换共享还是停止共享
     */
    internal fun showConfirmShareScreenChangeOnDialog() {
        // A popup is built only when the flag is exactly false, so a null flag also skips it. The
        // dismiss listener posts false, so closing the popup by either button or any other dismiss
        // allows the next call to show it again.
        if (meetVM.isStopShareDialogShowing.value == false) {
            stopShareDialog = StarryCommonPopup.Builder(
                requireActivity()
            )
                .setTitle(getString(R.string.starry_popupwindow_title))
                .setMessage(
                    getString(R.string.starry_popupwindow_msg_sharescreen_change)
                )
                .setOnPositiveListener { d, _ ->
                    meetVM.stopShareScreen(requireContext(), true)
                    // Sharing is stopped before the popup closes; the true argument is passed as
                    // is to stopShareScreen.
                    d?.dismiss()
                }
                .setOnDismissListener { meetVM.isStopShareDialogShowing.postValue(false) }
                .setOnNegativeListener { d, _ -> d.dismiss() }
                .create()
            // postValue applies the flag on a later main-thread pass, not immediately.
            meetVM.isStopShareDialogShowing.postValue(true)
            stopShareDialog!!.show()
        }
    }

    /**
     * 显示 floatFragment
     *
     * @param view
     */
    fun showMemberFloat(view: View) {
        // Each call makes a new MemberListFragment, which replaces the one in controlBarVM. It is
        // anchored to the tapped view with no location or alignment and margins of 10 on both
        // axes, and its dismiss listener clears floatFragmentShow.
        floatFragmentShow = true
        controlBarVM.memberListFragment = MemberListFragment()
        controlBarVM.memberListFragment?.setOnDismissListener {
            logI("ControlBarFragment.showMemberFloat.setOnDismissListener")
            floatFragmentShow = false
        }
        controlBarVM.memberListFragment?.show(
            FloatFragment.ByViewParams(
                view
            ).apply {
                location = FloatFragment.ByViewParams.Location.NONE
                align = FloatFragment.ByViewParams.Align.NONE
                marginY = 10
                marginX = 10
            }
        )
    }

    /**
     * Landscape variant: the same fresh fragment and flag handling, but shown over the screen with
     * a slide from the right.
     */
    fun showMemberFloatLand() {
        floatFragmentShow = true
        controlBarVM.memberListFragment = MemberListFragment()
        controlBarVM.memberListFragment?.setOnDismissListener {
            floatFragmentShow = false
        }
        controlBarVM.memberListFragment?.show(
            FloatFragment.ByScreenParams(),
            FloatFragment.AnimDirection.RIGHT
        )
    }

    /**
     * Chat counterpart of showMemberFloat; the fragment is stored as controlBarVM.chartFragment,
     * which is what the chat tab's close branch dismisses.
     */
    fun showChatFloat(view: View) {
        floatFragmentShow = true
        controlBarVM.chartFragment = MeetingChartFragment()
        controlBarVM.chartFragment?.setOnDismissListener {
            floatFragmentShow = false
        }
        controlBarVM.chartFragment?.show(
            FloatFragment.ByViewParams(view).apply {
                location = FloatFragment.ByViewParams.Location.NONE
                align = FloatFragment.ByViewParams.Align.NONE
                marginY = 10
                marginX = 10
            }
        )
    }

    /**
     * Landscape chat panel, shown over the screen with a slide from the right.
     */
    fun showChatFloatLand() {
        floatFragmentShow = true
        controlBarVM.chartFragment = MeetingChartFragment()
        controlBarVM.chartFragment?.setOnDismissListener {
            floatFragmentShow = false
        }
        controlBarVM.chartFragment?.show(
            FloatFragment.ByScreenParams(),
            FloatFragment.AnimDirection.RIGHT
        )
    }

    override fun initData() {
        super.initData()
        // 共享状态
        meetVM.selfShareStatus.observe(this) {
            // While sharing, the icon is activated and the label shows the close-share string in
            // red; otherwise the label shows the plain share string in white.
            if (it) {
                shareScreenIv?.isActivated = true
                shareScreenTv?.setTextColor(requireActivity().getColor(R.color.starry_text_color_red))
                shareScreenTv?.text = getString(R.string.starry_main_share_close)
            } else {
                shareScreenIv?.isActivated = false
                shareScreenTv?.setTextColor(requireActivity().getColor(R.color.white))
                shareScreenTv?.text = getString(R.string.starry_main_share)
            }
        }

        meetVM.memberList.observe(this) {
            // A non-empty list shows the formatted count and enables the member tab. An empty list
            // disables the tab, which overrides the enabling done by the showMeeting observer.
            val listSize = it.size
            if (listSize > 0) {
                val  memberNumText = getString(R.string.starry_main_member_F, listSize)
                showMembersTv.text = memberNumText
                // From 10 members up, a two-digit count, the label is shrunk to 8f; for example,
                // 12 members gives the count text at size 8.
                if (listSize > 9) {
                    showMembersTv?.textSize = 8f
                }
                Tools.setViewButtonEnable(tabMemberLl, true)
            } else {
                Tools.setViewButtonEnable(tabMemberLl, false)
            }
        }

        chatVM.unreadMsgCount.observe(this, {
            // Counts of 1 to 99 are shown as the number, and 100 or more as "99+"; for example,
            // 150 fails the takeIf test, gives null and shows "99+". Zero or less hides the badge.
            if (it > 0) {
                unreadCountTv.show()
                val unreadCount = it.takeIf {
                    unreadCountText->
                    unreadCountText< 100
                }
                if (unreadCount != null) {
                    unreadCountTv.text = unreadCount.toString()
                }else{
                    unreadCountTv.text = "99+"
                }
            } else {
                unreadCountTv.gone()
            }
        })

        // 接视频广播
        meetVM.selfVideoInUse.observe(this) {
            // Both the cameraIv/cameraTv pair and the cameraIvRL/cameraTvRL pair are set
            // identically, so either camera button shows the current state.
            if (it) {
                cameraIv.setImageResource(R.mipmap.starry_meeting_ic_tab_video_on)
                cameraTv.setText(R.string.starry_main_video_on)
                cameraTv.setTextColor(requireContext().getColor(R.color.white))

                cameraIvRL.setImageResource(R.mipmap.starry_meeting_ic_tab_video_on)
                cameraTvRL.setText(R.string.starry_main_video_on)
                cameraTvRL.setTextColor(requireContext().getColor(R.color.white))
            } else {
                cameraIv.setImageResource(R.mipmap.starry_meeting_ic_tab_video_off)
                cameraTv.setText(R.string.starry_main_video_off)
                cameraTv.setTextColor(requireContext().getColor(R.color.starry_text_color_red))

                cameraIvRL.setImageResource(R.mipmap.starry_meeting_ic_tab_video_off)
                cameraTvRL.setText(R.string.starry_main_video_off)
                cameraTvRL.setTextColor(requireContext().getColor(R.color.starry_text_color_red))
            }
        }

        // 麦克风
        meetVM.selfAudioInUse.observe(this) {
            // The volume feed is attached only while the microphone is in use and removed when it
            // is off, together with swapping the icon and label.
            if (it) {
                micIv?.setVolumeData(meetVM.getSelfVolumeLiveData())
                micIv?.setImageResource(R.mipmap.starry_meeting_ic_tab_mic_on)
                micTv?.setText(R.string.starry_main_audio_on)
                micTv?.setTextColor(requireContext().getColor(R.color.white))
            } else {
                micIv?.removeVolumeData()
                micIv?.setImageResource(R.mipmap.starry_meeting_ic_tab_mic_off)
                micTv?.setText(R.string.starry_main_audio_off)
                micTv?.setTextColor(requireContext().getColor(R.color.starry_text_color_red))
            }
        }

        chatVM.bulletScreenShow.observe(this, {
            bulletLayout.visibility = if (it) View.GONE else View.VISIBLE
            if (it) {
                bulletLayout.clearAllMsg()
            }
        })

        // A null latest message is ignored; each non-null one is appended to the bullet layout.
        chatVM.lastReceiveMsg.observe(this, { msg ->
            msg?.also {
                bulletLayout.addMessage(msg)
            }
        })

        // Every idle change is forwarded with floatShow to ControlBarAnim, and the first emission
        // is what creates controlBarAnim.
        controlBarVM.userIdle.observe(this, { userIdle ->
            controlBarAnim.let { anim ->
                anim.updateAnim(userIdle, floatShow)
            }
        })
    }


    //显示禁止共享提示
    internal fun showWarmAlertDialog() {
        showMessage(R.string.starry_meeting_share_forbid)
    }


    //显示重要的 dialog
    internal fun showAdminWarmAlertDialog() {
        // Yes runs onQuitShareAndShare and then closes the popup; No only closes it.
        StarryCommonPopup.Builder(
            requireActivity()
        ).setTitle(getString(R.string.starry_popupwindow_title))
            .setMessage(getString(R.string.starry_meeting_share_admin))
            .setPositiveTitle(getString(R.string.starry_common_dialog_yes))
            .setNegativeTitle(getString(R.string.starry_common_dialog_not))
            .setOnPositiveListener { dialog: DialogInterface?, _: Int ->
                onQuitShareAndShare()
                dialog?.dismiss()
            }
            .setOnNegativeListener { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .create().show()
    }

    /**
     * quitShareAndShare is a suspend function, so it runs in a coroutine started by the launch
     * helper instead of directly inside the click listener.
     */
    private fun onQuitShareAndShare() {
        launch {
            quitShareAndShare()
        }
    }

    override fun onDestroyView() {
        // Closes a still-open stop-share popup before the fragment's views go away.
        if(stopShareDialog?.isShowing == true){
            stopShareDialog?.dismiss()
        }
        super.onDestroyView()
    }

    // 横竖屏切换时重设成员列表和聊天的点击事件
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientation is read from resources, not newConfig. Landscape and portrait rebind both
        // tab handlers, and any other value keeps the previous handlers; an already open panel is
        // not closed here.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                //横屏
                tabMemberLl?.singleClick {
                    if (floatFragmentShow) {
                        // 已开启，关闭
                        controlBarVM.memberListFragment?.dismiss()
                        floatFragmentShow = false
                    } else {
                        showMemberFloatLand()
                    }
                }
                tabChatLl?.singleClick {
                    if (floatFragmentShow) {
                        controlBarVM.chartFragment?.dismiss()
                        floatFragmentShow = false
                    } else {
                        showChatFloatLand()
                    }
                }
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                //竖屏
                tabMemberLl?.singleClick {
                    if (floatFragmentShow) {
                        controlBarVM.memberListFragment?.dismiss()
                        floatFragmentShow = false
                    } else {
                        showMemberFloat(it)
                    }
                }
                tabChatLl?.singleClick {
                    if (floatFragmentShow) {
                        controlBarVM.chartFragment?.dismiss()
                        floatFragmentShow = false
                    } else {
                        showChatFloat(it)
                    }
                }
            }
            else -> {
            }
        }

    }

}
