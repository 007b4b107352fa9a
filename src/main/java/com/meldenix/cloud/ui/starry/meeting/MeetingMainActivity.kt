/*
 * Hosts a running video meeting. It reads a boot type and payload from the launching intent,
 * initialises MeetingViewModel to start, answer or join a room, and then puts MeetingMainFragment
 * into the content view. A main-thread EventBus subscriber turns server commands such as mute,
 * open, share, remove and stop into view-model calls and alert activities, and most of them ignore
 * commands whose room differs from MeetingModel.room. LiveDataBus channels, a network listener and
 * a five-minute service check drive reconnecting and rejoining. Microphone and camera state is
 * copied into StarryPreferences, and onDestroy undoes the timers, listener and EventBus
 * registration set up in initViews.
 */
package com.meldenix.cloud.ui.starry.meeting

import android.Manifest
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.BaseEvent
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryClipboardEvent
import com.meldenix.cloud.event.StarryCommonEvent
import com.meldenix.cloud.event.StarryMeetingCMDRoomEvent
import com.meldenix.cloud.event.StarryUserListEvent
import com.meldenix.cloud.netty.bean.StarryRecivedReply
import com.meldenix.cloud.netty.core.CZURTcpClient
import com.meldenix.cloud.netty.observer.NettyService
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.belnenex.ESPermissionUtils
import com.meldenix.cloud.ui.belnenex.BelneNexEmptyActivity
import com.meldenix.cloud.ui.home.IndexActivity
import com.meldenix.cloud.ui.starry.activity.StarryActivity
import com.meldenix.cloud.ui.starry.event.MeetingRecordingEvent
import com.meldenix.cloud.ui.starry.event.ServiceJoiningMeetingRoomEvent
import com.meldenix.cloud.ui.starry.livedatabus.BlankActivityForAlert
import com.meldenix.cloud.ui.starry.livedatabus.BlankActivityForAlertLand
import com.meldenix.cloud.ui.starry.livedatabus.DialogQueueUtils
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.meeting.base.BackPressedListener
import com.meldenix.cloud.ui.starry.meeting.base.BaseMeetingActivity
import com.meldenix.cloud.ui.starry.meeting.base.CZURAtyManager
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.meeting.bean.vo.InitParam
import com.meldenix.cloud.ui.starry.meeting.bean.vo.Member
import com.meldenix.cloud.ui.starry.meeting.common.StreamType
import com.meldenix.cloud.ui.starry.meeting.common.UserHandler
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopup
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopupAlert
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonToast
import com.meldenix.cloud.ui.starry.meeting.fragment.MeetingMainFragment
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager
import com.meldenix.cloud.ui.starry.meeting.viewmodel.ControlBarViewModel
import com.meldenix.cloud.ui.starry.meeting.viewmodel.MeetingViewModel
import com.meldenix.cloud.ui.starry.model.MeetingRequest
import com.meldenix.cloud.ui.starry.model.StarryCallInModel
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.ui.starry.utils.clearContent
import com.meldenix.cloud.ui.starry.utils.getContent
import com.meldenix.cloud.ui.starry.utils.isJoinMeetingText
import com.meldenix.cloud.ui.starry.viewmodel.RecentlyViewModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import com.meldenix.cloud.util.AppClearUtils
import com.meldenix.czurutils.log.logD
import com.meldenix.czurutils.log.logE
import com.meldenix.czurutils.log.logI
import com.google.gson.Gson

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import kotlin.LazyThreadSafetyMode
import kotlin.concurrent.timer

import kotlinx.coroutines.delay

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val TAG = "MeetingMainActivity"

/**
 * The companion flag isMeetingMainActivityDestory is false from initWindow until onDestroy, and
 * the reconnect loop in reTrySendJoinCMD stops once it is true again.
 */
class MeetingMainActivity : BaseMeetingActivity() {

    /**
     * Open-microphone prompt, non-null while one is queued or shown. It is public so
     * handleOneRoomEvent can drop it when the host mutes audio, and each of its listeners resets
     * it to null so a later command can build a new one.
     */
    var starryPopupMic: StarryCommonPopup? = null
    /**
     * Open-camera prompt; while it is non-null, further open-video commands are ignored.
     */
    private var starryPopupCam: StarryCommonPopup? = null
    /**
     * Recording reminder, kept so a second reminder is not stacked on one that is showing.
     */
    private var starryPopupRecording: StarryCommonPopupAlert? = null

    /**
     * Timer for the no-network alert. startTimer creates it and stopTimer cancels it; null means
     * none is running.
     */
    private var timer: Timer? = null
    /**
     * Reconnect-or-exit dialog shown on STARRY_SHOW_NONETWORK_ALERT.
     */
    private var networkErrorDialog: StarryCommonPopup? = null
    /**
     * Time in ms of the last stop or stop-force command. Both handlers share it, so any such
     * command within 1000 ms of the previous one is dropped.
     */
    private var lastStopForceTime = 0L
    /**
     * Reconnect attempts made by reTrySendJoinCMD. It is reset to 0 on STARRY_REJOIN_SUCCESS, and
     * reaching 60 restarts the service.
     */
    private var reTryServerTimes = 0
    /**
     * Recall toast from the in-meeting call event; dismissed in onDestroy if still set.
     */
    private var customToast: StarryCommonToast? = null

    /**
     * Public so the package-level helpers (handleOneRoomEvent, stopNettyAndStepOut) can reach the
     * meeting view model.
     */
    val meetingVM by viewModels<MeetingViewModel>()
    private val controlBarVM by viewModels<ControlBarViewModel>()
    /**
     * Shares StarryViewModel with StarryActivity.mainActivity's store. If mainActivity is null,
     * this activity is stored there first, so the model then lives in this activity's own store.
     */
    private val viewModel by lazy {
        if (StarryActivity.mainActivity == null) {
            StarryActivity.mainActivity = this
        }
        StarryActivity.mainActivity?.let { ViewModelProvider(it)[StarryViewModel::class.java] }
            ?: ViewModelProvider(this)[StarryViewModel::class.java]
    }
    /**
     * Same sharing as viewModel but without registering this activity, so it falls back to this
     * activity's store when mainActivity is null.
     */
    private val recentlyViewModel by lazy {
        StarryActivity.mainActivity?.let { ViewModelProvider(it)[RecentlyViewModel::class.java] }
            ?: ViewModelProvider(this)[RecentlyViewModel::class.java]
    }
    /**
     * The one fragment instance that bootMeetingMain places over the content view.
     */
    private val meetingFragment = MeetingMainFragment()
    /**
     * Filled from preferences for a start boot or replaced by the intent's model for call and join
     * boots; its room is used by every rejoin.
     */
    private var callInModel = StarryCallInModel()
    /**
     * Shared queue for the microphone and camera prompts, so they are added and removed in one
     * place.
     */
    val dialogQueueUtil by lazy { DialogQueueUtils() }

    /**
     * Set by handlePreIntent and used by initData to choose the boot branch; an empty value
     * finishes the page.
     */
    private var bootType = ""
    /**
     * Room number for call and join boots, from the intent or from callInModel.room.
     */
    private var roomNo = ""
    /**
     * Meeting request JSON for a start boot, parsed in initData.
     */
    private var startMeetingJson = ""
    /**
     * Last orientation seen by onConfigurationChanged; a change closes the list dialogs.
     */
    private var mCurrentOrientation =
        Configuration.ORIENTATION_PORTRAIT

    /**
     * Forces finishing when the intent carries no non-blank boot type; otherwise the base class
     * decides.
     */
    override fun skipAndFinish(): Boolean {
        return if (intent.getStringExtra(KEY_BOOT_TYPE).isNullOrBlank()) {
            logI("MeetingMainActivity", "没有必要的启动参数, finish")
            true
        } else {
            super.skipAndFinish()
        }
    }

    /**
     * Sets up the window so the meeting shows over the lock screen, keeps the screen on and stays
     * hardware accelerated.
     */
    override fun initWindow(window: Window) {
        super.initWindow(window)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Cleared here and set again in onDestroy, so reconnect retries run only while this page
        // exists.
        isMeetingMainActivityDestory = false
        //解决息屏问题
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // Turns the keyguard off so an incoming meeting can be seen without unlocking first.
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // 解锁
        val keyguardLock = keyguardManager.newKeyguardLock("unLock")
        keyguardLock.disableKeyguard()
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
        // setShowWhenLocked is the API 27 call matching FLAG_SHOW_WHEN_LOCKED, so both are set to
        // cover old and new releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        }
        logD("开启硬件加速")
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        // Starts in portrait style with a black, visible status bar, the same state the portrait
        // branch of onConfigurationChanged restores.
        window.statusBarColor = resources.getColor(R.color.black)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    /**
     * Compares the new orientation with mCurrentOrientation before storing it. On a switch, the
     * company and member list dialogs are closed at once and their references cleared.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Pages that are finishing for lack of boot data skip all window changes.
        if (skipAndFinish)
            return
        // 检测屏幕的方向：纵向或横向
        val mOrientation = resources.configuration.orientation
        if (mOrientation != mCurrentOrientation) {
            logI("StarryMeetingActivity.横竖屏切换")
            viewModel.meetingCompanyListFragment?.dismissImmediate()
            viewModel.meetingCompanyListFragment = null
            controlBarVM.memberListFragment?.dismissImmediate()
            controlBarVM.memberListFragment = null
        }
        mCurrentOrientation = mOrientation
        // Landscape goes full screen and, from API 28, lets content extend into the cutout on the
        // short edges; portrait brings back the black status bar and clears full screen.
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                //适配刘海屏
                val params: WindowManager.LayoutParams = window.attributes
                params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = params
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            window.statusBarColor = resources.getColor(R.color.black)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * Receives every BaseEvent on the main thread and branches on eventType. Most meeting commands
     * cast to StarryMeetingCMDRoomEvent and return early when isOneRoom fails, so commands for
     * another room do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent) {
        logI("StarryMeetingActivity.onEvent=" + event.eventType)
        when (event.eventType) {
            EventType.STARRY_MESSAGE_CALL_VIDEO_IN_MEETING -> {
                // A timer per recall toast closes it after 10 s; tapping the positive button
                // closes it sooner and cancels that timer.
                val tempTimer = Timer()
                customToast = StarryCommonToast.Builder(this).setMessage(
                    getString(
                        R.string.starry_recall_msg, (event as StarryCommonEvent).params
                    )
                )
                    .setOnPositiveListener { dialog, which ->
                        dialog.dismiss()
                        tempTimer.cancel()
                    }
                    .create()
                customToast?.show()
                // Runs once on the timer's own thread and then cancels the timer.
                tempTimer.schedule(object : TimerTask() {
                    override fun run() {
                        if (customToast?.isShowing == true) {
                            customToast?.dismiss()
                        }
                        tempTimer.cancel()
                    }
                }, 10 * 1000L)
            }
            EventType.STARRY_MESSAGE_CALL_VIDEO_CALLING_MEETING -> {
                logI("StarryMeetingActivity.STARRY_MESSAGE_CALL_VIDEO_CALLING_MEETING.暂不处理")
            }
            //通知服务
            EventType.BELNENEX_JOINED_MEETING_SCAN -> {
                // Opens BelneNexEmptyActivity in a new task for the scan flow, then removes the
                // sticky event so it is not delivered again on the next registration.
                val intent = Intent(this, BelneNexEmptyActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    putExtra("belnenexEmptyType", "BELNENEX_EMPTY_TYPE_SCAN")
                }
                startActivity(intent)
                EventBus.getDefault().removeStickyEvent(event)
            }
            EventType.STARRY_USER_TOUCH_SCREEN -> {
                // Reports user activity to the control bar view model, which drives its userIdle
                // state.
                controlBarVM.onUserOperation()
            }

            EventType.STARRY_PLAYOUT_WARN -> {
                // Marks a rejoin as pending; zhongxingReJoinMeeting acts on it once more than one
                // member is in the meeting.
                meetingVM.needRejoinMeeting = true
                logI("中兴_STARRY_PLAYOUT_WARN")
                zhongxingReJoinMeeting()
            }
            EventType.STARRY_ROOM_USER_UPDATE -> {
                // Converts the reply's users to JSON and lets the member model merge them inside a
                // coroutine.
                val reply = (event as StarryUserListEvent).params.body.reply
                launch {
                    val usersJson = Gson().toJson(reply.users)
                    ModelManager.membersModel.updateUserList(usersJson)
                }
            }
            EventType.STARRY_ROOM_USER_LIST -> {
                // The full user list also carries meeting metadata; the steps below run in order
                // inside one coroutine.
                val reply = (event as StarryUserListEvent).params.body.reply
                launch {
                    // A sticky ServiceJoiningMeetingRoomEvent holds the token and room for a
                    // pending channel join. It is removed before joining, so it is used once.
                    val tmpStartMeetingEvent =
                        EventBus.getDefault().getStickyEvent(ServiceJoiningMeetingRoomEvent::class.java)
                    if (tmpStartMeetingEvent != null) {
                        EventBus.getDefault().removeStickyEvent(tmpStartMeetingEvent)
                        meetingVM.joinChannelAgora(
                            tmpStartMeetingEvent.token,
                            tmpStartMeetingEvent.meetingRoomNo
                        )
                    }
                    //1.是否有人录屏了
                    val someoneRecording = reply.metadata.someoneRecording
                    // lastMeetingRecordStates holds the previous flag, so events fire only on a
                    // change. False to true shows the reminder and posts open, true to false posts
                    // close, and repeated lists with the same flag do nothing.
                    if (!lastMeetingRecordStates && someoneRecording) {
                        showRecordingRemindDialog()
                        EventBus.getDefault().postSticky(MeetingRecordingEvent(true))
                        lastMeetingRecordStates = true
                        //发送事件
                        EventBus.getDefault().post(StarryCommonEvent(EventType.STARRY_MEETING_RECORDING, "open"))
                    } else if (lastMeetingRecordStates && !someoneRecording) {
                        EventBus.getDefault().postSticky(MeetingRecordingEvent(false))
                        lastMeetingRecordStates = false
                        EventBus.getDefault().post(StarryCommonEvent(EventType.STARRY_MEETING_RECORDING, "close"))
                    }

                    //2.联系人同步
                    meetingVM.isJoinMeetingAndMemberList = true
                    val usersJson = Gson().toJson(reply.users)
                    ModelManager.membersModel.updateUserList(usersJson) //供model使用

                    //3.密码同步
                    val metadata = reply.metadata
                    val meetingLocked: Boolean = metadata.locked
                    val meetingCode: String = metadata.meetingCode
                    val meetingPassword: String = metadata.meetingPassword ?: ""     //存在服务器返回null的情况
                    MeetingModel.meetingCode = meetingCode
                    // The code signal is sent on every list, but the password signal only when the
                    // stored password changes; an unchanged password posts nothing.
                    LiveDataBus.get().with("MEETING_USER_LIST_CHANGE_CODE").value = true
                    if (MeetingModel.meetingPassword != meetingPassword) {
                        MeetingModel.meetingPassword = meetingPassword
                        LiveDataBus.get().with("MEETING_USER_LIST_CHANGE_PWD").value = true
                    }

                    //4.群内锁定状态同步
                    MeetingModel.updateMeetParams(meetingLocked)
                }
            }
            //退出当前会议,不退群(参数只有一个成员的时候)
            EventType.STARRY_MEETING_CMD_REMOVE -> {
                //只处理room对应的会议的cmd命令
                if (!isOneRoom((event as StarryMeetingCMDRoomEvent).room))
                    // Commands for another room stop here.
                    return
                //竖屏
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                // The blank alert activity is started only above API 26; on API 26 and below the
                // meeting closes without it.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                    val blankIntent = Intent(this, BlankActivityForAlert::class.java).apply {
                        putExtra("blankActivityType", "ACTIVITY_TYPE_REMOVED")
                    }
                    ActivityUtils.startActivity(blankIntent)
                }
                // The microphone prompt is removed from the queue only when showing, while the
                // camera prompt below is removed whenever it exists.
                starryPopupMic?.let {
                    if (it.isShowing) {
                        dialogQueueUtil.dialogDelete(starryPopupMic)
                        starryPopupMic?.dismiss()
                        starryPopupMic = null
                    }
                }
                starryPopupCam?.let {
                    dialogQueueUtil.dialogDelete(starryPopupCam)
                    starryPopupCam?.dismiss()
                    starryPopupCam = null
                }
                // Leaves and stops the meeting after the alert and prompts are handled.
                meetingVM.removedStopMeeting()
            }
            //停止当前会议
            EventType.STARRY_MEETING_CMD_STOP -> {
                // Host stop command; it goes through the shared 1000 ms debounce before anything
                // else.
                val stopForceInfo = event as StarryMeetingCMDRoomEvent
                val reply = stopForceInfo.params
                //只处理room对应的会议的cmd命令
                if (!isOneRoom(stopForceInfo.room))
                    return
                // Debounce: with commands at 0 ms and 800 ms, the second is dropped and becomes
                // the new reference, so a third at 1500 ms (700 ms gap) is also dropped. Only a
                // gap over 1000 ms lets a command through.
                val tmpTime = System.currentTimeMillis()
                if (tmpTime - lastStopForceTime > 1000L) {
                    lastStopForceTime = tmpTime
                } else {
                    lastStopForceTime = tmpTime
                    return
                }
                // When meeting_no equals this account number, the meeting closes without an alert.
                if (reply?.meeting_no == UserHandler.accountNo.toString()) {
                    //不弹出框
                    meetingVM.removedStopMeeting()
                    return
                }
                // stopMeetingFirstFlag is only ever set to true, so this block runs at most once
                // per activity instance.
                if (!stopMeetingFirstFlag) {
                    stopMeetingFirstFlag = true
                    // Passes false for both local video and audio before the page leaves the
                    // meeting.
                    meetingVM.notMuteLocalAudioOrVideo(StreamType.VIDEO, false)
                    meetingVM.notMuteLocalAudioOrVideo(StreamType.AUDIO, false)
                    //竖屏
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                        val blankIntent = Intent(this, BlankActivityForAlert::class.java).apply {
                            putExtra(
                                "blankActivityType",
                                "ACTIVITY_TYPE_STOP"
                            )
                        }
                        ActivityUtils.startActivity(blankIntent)
                    }
                    meetingVM.removedStopMeeting()
                }
            }
            // Shows the reconnect-or-exit dialog; showConfirmAlertDialog returns early if one is
            // already showing.
            EventType.STARRY_SHOW_NONETWORK_ALERT -> {
                showConfirmAlertDialog()
            }
            EventType.STARRY_DISMISS_NONETWORK_ALERT -> {
                // The dialog closes 4 s after the dismiss event, on the main looper, and only if
                // it is still showing then.
                android.os.Handler(Looper.getMainLooper()).postDelayed({
                    dismissConfirmAlertDialog()
                }, 4 * 1000L)
            }
            // Acts only while the meeting UI is shown. If MeetingModel still marks the channel as
            // joined, it rejoins the meeting and updates status; otherwise it rejoins the channel
            // and sets that flag.
            EventType.STARRY_DEVICE_ONLINE -> {
                logI("StarryMeetingActivity.Starry设备上线")
                if (meetingVM.showMeeting.value == true) {
                    if (MeetingModel.isAgoraInMeeting) {
                        meetingVM.starryReJoinMeetingAndUpdateStatus()
                    } else {
                        logI("StarryMeetingActivity.Starry设备--上线,重新加入声网会议")
                        nettySuccessAndRejoinChannel()
                        MeetingModel.isAgoraInMeeting = true
                    }
                    //如果APP退到后台了，就上线后需要goToBackend
                    if (!AppUtils.isAppForeground()) {
                        // Records whether video was on, so onResume can restore it through
                        // backToTheFrontend.
                        isForegroundOpenVideo = ModelManager.membersModel.selfVideoInUse
                        if (isForegroundOpenVideo) {
                            meetingVM.goToBackend()
                        }
                    }

                }
            }
            EventType.STARRY_DEVICE_OFFLINE -> {
                logI("StarryMeetingActivity.Starry设备掉线,需要重连")
                // Checks once after 10 s. The channel is cleared only if the long-connection
                // service is not running or the TCP client is still disconnected, so a quick
                // reconnect keeps the meeting.
                val tempTimer = Timer()
                tempTimer.schedule(object : TimerTask() {
                    override fun run() {
                        //长连接服务未运行或未连接时，断开声网会议
                        if (!ServiceUtils.isServiceRunning(NettyService::class.java) || !CZURTcpClient.getInstance().isConnected.get()) {
                            meetingVM.onClearedAgoraManager()
                            logI("StarryMeetingActivity.Starry设备--掉线15s,断开声网会议")
                        }
                    }
                }, 10000)
            }
            EventType.STARRY_MEETING_ERROR_EXIT -> {
                ToastUtils.showLong(R.string.starry_meeting_error_msg)
                // Stops the meeting after telling the user about the error.
                meetingVM.removedStopMeeting()
            }
            EventType.STARRY_JOIN_MEETING_FAIL -> {
                // Same order as stopNettyAndStepOut, followed by removedStopMeeting.
                launch {
                    ToastUtils.showLong(R.string.starry_join_meeting_fail)
                    ServiceUtils.stopService(NettyService::class.java)
                    // 停止服务后延迟1s再清理会议数据
                    delay(1000)
                    // The offline event also reaches this activity's own STARRY_DEVICE_OFFLINE
                    // branch, which starts its 10 s check.
                    EventBus.getDefault().post(StarryCommonEvent(EventType.STARRY_DEVICE_OFFLINE, ""))
                    meetingVM.stepOut()
                    meetingVM.removedStopMeeting()
                }
            }
            EventType.STARRY_REJOIN_SUCCESS -> {
                logI("STARRY_REJOIN_SUCCESS")
                // Resetting the counter gives a new round of up to 60 one-second polls.
                reTryServerTimes = 0
                reTrySendJoinCMD()
            }
            //其他端或被移除非本次会议
            EventType.STARRY_MEETING_CMD_OTHER_MEETING_JOINED -> {
                // Both "other joined" commands show the same alert. This one only steps out, while
                // STARRY_MEETING_CMD_OTHER_JOINED also sets isPCEnter and stops the meeting.
                var str = (event as StarryMeetingCMDRoomEvent).params
                if (!isOneRoom(event.room))
                    return
                otherMeetingJoined(str)
            }
            EventType.STARRY_MEETING_CMD_OTHER_JOINED -> {
                var str = (event as StarryMeetingCMDRoomEvent).params
                if (!isOneRoom(event.room))
                    return
                otherJoinedMeeting(str)
            }
            //停止共享
            EventType.STARRY_MEETING_CMD_STOPSHARE -> {
                // Another member's share ended; stopShareingScreen decides whether to clear it or
                // hand over to this device.
                var str = (event as StarryMeetingCMDRoomEvent).params
                if (!isOneRoom(event.room))
                    return
                stopShareingScreen(str)
            }
            //退出共享
            EventType.STARRY_MEETING_CMD_QUITSHARE -> {
                // This device's own share was ended from elsewhere.
                var str = (event as StarryMeetingCMDRoomEvent).params
                if (!isOneRoom(event.room))
                    return
                stopShareingSelfScreen(str)
            }
            //1.share
            EventType.STARRY_MEETING_CMD_SHARE -> {
                var str = (event as StarryMeetingCMDRoomEvent).params
                if (!isOneRoom(event.room))
                    return
                // The reply must be non-null here because the shared stream id is read from it.
                showShareingScreen(str!!)
            }

            //2.host
            EventType.STARRY_MEETING_CMD_HOST -> {
                // No room check: observers of MEETING_BE_ADMIN react to this member becoming host.
                LiveDataBus.get().with("MEETING_BE_ADMIN").value = true
            }
            //3.open video by host
            EventType.STARRY_MEETING_CMD_OPEN_VIDEO -> {
                //只处理room对应的会议的cmd命令
                if (!isOneRoom((event as StarryMeetingCMDRoomEvent).room))
                    return
                //不是管理员操作
                if (!meetingVM.isAdmin()) {
                    // Admins are not asked; others get a confirmation before video turns on.
                    showConfirmVideoChangeOnDialog()
                }
            }


            //4.mute video by host
            EventType.STARRY_MEETING_CMD_MUTE_VIDEO -> {
                //只处理room对应的会议的cmd命令
                if (!isOneRoom((event as StarryMeetingCMDRoomEvent).room))
                    return
                //不是管理员操作
                if (!meetingVM.isAdmin()) {
                    ToastUtils.showLong(
                        getString(R.string.starry_meeting_msg_video_mute)
                    )
                    // Passes the current audio and video flags with a final true, as
                    // handleOneRoomEvent does for audio. The live video flag is then cleared so
                    // the UI shows the camera as off.
                    meetingVM.changeLocalVideoAudio(
                        1,
                        ModelManager.membersModel.selfAudioInUse,
                        ModelManager.membersModel.selfVideoInUse,
                        true
                    )
                    ModelManager.membersModel.selfVideoInUseLive.value = false
                }
            }
            // Applies a target state saved in StarryPreferences, but only once both microphone and
            // camera permissions are granted.
            EventType.STARRY_CHANGE_CAMARA_MIC_STATUS -> {
                if (!PermissionUtils.isGranted(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    )
                ) {
                    return
                }
                // A target of "1" turns the device on, records it as last used and resets the
                // target to "-1", so each target is applied once.
                if (StarryPreferences.getInstance().targetCamStatus == "1") {      //麦克风相机操作
                    ModelManager.membersModel.selfVideoInUseLive.postValue(true)
                    meetingVM.notMuteLocalAudioOrVideo(StreamType.VIDEO, true)
                    StarryPreferences.getInstance().lastCam = true
                    StarryPreferences.getInstance().targetCamStatus = "-1"
                }
                if (StarryPreferences.getInstance().targetMicStatus == "1") {
                    ModelManager.membersModel.selfAudioInUseLive.postValue(true)
                    meetingVM.notMuteLocalAudioOrVideo(StreamType.AUDIO, true)
                    StarryPreferences.getInstance().lastMic = true
                    StarryPreferences.getInstance().targetMicStatus = "-1"
                }
            }
            //5.mute audio by host
            EventType.STARRY_MEETING_CMD_MUTE_AUDIO -> {
                // Runs in a coroutine because handleOneRoomEvent waits 400 ms before it acts.
                launch {
                    // Checks the room, drops a pending mic popup and mutes a non-admin.
                    handleOneRoomEvent(event, this@MeetingMainActivity)
                }
            }

            //6.open audio by host
            EventType.STARRY_MEETING_CMD_OPEN_AUDIO -> {
                //只处理room对应的会议的cmd命令
                if (!isOneRoom((event as StarryMeetingCMDRoomEvent).room))
                    return
                //不是管理员操作
                if (!meetingVM.isAdmin()) {
                    // Admins are not asked; others get a confirmation before the microphone turns
                    // on.
                    showConfirmAudioChangeOnDialog()
                }
            }

            //7.stop meeting by host
            EventType.STARRY_MEETING_CMD_STOP_FORCE -> {
                //只处理room对应的会议的cmd命令
                if (!isOneRoom((event as StarryMeetingCMDRoomEvent).room))
                    return
                // Shares lastStopForceTime with STARRY_MEETING_CMD_STOP, so a stop and a
                // stop-force within 1000 ms count as one. Unlike that branch, the meeting is
                // stopped before the orientation and alert steps, with no once-only flag.
                val tmpTime = System.currentTimeMillis()
                if (tmpTime - lastStopForceTime > 1000L) {
                    lastStopForceTime = tmpTime
                } else {
                    lastStopForceTime = tmpTime
                    return
                }
                meetingVM.removedStopMeeting()
                //竖屏
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                    val blankIntent = Intent(this, BlankActivityForAlert::class.java).apply {
                        putExtra(
                            "blankActivityType",
                            "ACTIVITY_TYPE_STOP_FORCE"
                        )
                    }
                    ActivityUtils.startActivity(blankIntent)
                }
            }

            EventType.STARRY_MEETING_CMD_EXIT -> {
                // Also posted by the finish observer in initViews right after it clears the
                // channel manager.
                meetingVM.onClearedAgoraManager()
            }
            EventType.STARRY_MEETING_CLIPBOARD -> {
                // The clipboard is read after a 1 s delay.
                getClipboardContentDelay()
            }
            EventType.STARRY_COMPANY_ADD_CONTACTS -> {
                // Reloads enterprise members in a coroutine after a contact was added.
                launch {
                    viewModel.getEnterpriseMembers()
                }
            }
            EventType.STARRY_NOTICE_OTHER_DEVICE_LOGIN -> {
                // This device's screen share stops when another device logs in, and also when a
                // BELNENEX device is ready to connect.
                if (meetingVM.selfShareStatus.value == true) {
                    logD("自己在分享, 停止分享")
                    meetingVM.stopShareScreen(this)
                }
            }
            EventType.BELNENEX_READY_TO_CONNECT -> {
                if (meetingVM.selfShareStatus.value == true) {
                    meetingVM.stopShareScreen(this)
                }
            }
            else -> {}
        }
    }

    /**
     * Reconnect loop. While the meeting is not finished and the page is alive, it polls the TCP
     * connection once a second; once connected, it rejoins the meeting if shown or the channel
     * otherwise. The counter is incremented before the check, so the 60th call restarts the
     * service, waits 2 s and posts STARRY_REJOIN_SUCCESS, which resets the counter and starts
     * again.
     */
    private fun reTrySendJoinCMD() {
        logI("MeetingMainActivity.reTrySendJoinCMDreTrySendJoinCMD.isConnected=${CZURTcpClient.getInstance().isConnected.get()};reTryServerTimes=${reTryServerTimes}")
        if (meetingVM.finish.value == true) {
            //会议结束，不重连
            return
        }
        if (isMeetingMainActivityDestory) {
            return
        }
        //六十次后，直接重连服务
        if (++reTryServerTimes >= 60) {
            // If the network is down at the 60th call, nothing is posted and the loop ends until
            // the next STARRY_REJOIN_SUCCESS.
            if (NetworkUtils.isConnected()) {
                AppClearUtils.reStartNettyStarryService()
                Thread.sleep(2000L)
                //重连成功
                EventBus.getDefault().post(StarryCommonEvent(EventType.STARRY_REJOIN_SUCCESS, ""))
            }
        } else {
            if (CZURTcpClient.getInstance().isConnected.get() == true) {
                // The finish state is checked again because the meeting may have ended during
                // earlier polls.
                if (meetingVM.finish.value == true) {
                    //会议结束，不重连
                } else {
                    if (meetingVM.showMeeting.value == true) {
                        meetingVM.starryReJoinMeetingAndUpdateStatus()
                    } else {
                        meetingVM.onRejoinChannel()
                    }
                }
            } else {
                // Not connected yet: poll again in 1 s through a Handler on the calling thread's
                // looper.
                Handler().postDelayed({
                    reTrySendJoinCMD()
                }, 1000)
            }
        }
    }

    /**
     * 当前是一个会议，返回true
     */
    fun isOneRoom(room: String?): Boolean {
        // Plain equality with MeetingModel.room, so a null room matches only when the model's room
        // is null too.
        return room == MeetingModel.room
    }

    private fun showShareingScreen(str: StarryRecivedReply) {
        // Marks another member's share as active with its stream id before that id is posted.
        meetingVM.settingOtherShare(true, str.share_stream)
        meetingVM.doubleClickUid.postValue(str.share_stream)//解决先share mute后导致picture为空
    }

    private fun stopShareingScreen(str: StarryRecivedReply?) {
        // With exactly one displayed uid and no quit-share pending, the share state is left as is;
        // a null list counts as size 0 and goes on. After a quit-share, the flag is cleared and
        // this device starts its own share.
        if ((meetingVM.displayUidsMainLive.value?.size ?: 0) == 1 && !MeetingModel.isQuitShare) {
            return
        }
        meetingVM.settingOtherShare(false)
        if (MeetingModel.isQuitShare) {
            MeetingModel.isQuitShare = false
            meetingVM.startShareScreen(this)
        }
    }

    private fun stopShareingSelfScreen(str: StarryRecivedReply?) {
        // The alert activity follows the orientation recorded in MeetingModel, not the current
        // configuration.
        val blankIntent = if (MeetingModel.currentOrientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
            Intent(this, BlankActivityForAlertLand.instance.javaClass)
        } else {
            Intent(this, BlankActivityForAlert::class.java)
        }.apply {
            putExtra("blankActivityType", "ACTIVITY_TYPE_QUITSHARE")
        }
        ActivityUtils.startActivity(blankIntent) //停止自己分享屏幕
        meetingVM.stopShareScreen(this)
    }

    /**
     * 提示不能加入
     */
    private fun otherJoinedMeeting(str: StarryRecivedReply?) {
        // Unlike otherMeetingJoined, this sets isPCEnter and stops the meeting instead of only
        // stepping out.
        MeetingModel.isPCEnter = true
        meetingVM.removedStopMeeting()
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val intent = Intent(this, BlankActivityForAlert::class.java).apply {
            putExtra("blankActivityType", "ACTIVITY_TYPE_OTHER_JOIN")
        }
        ActivityUtils.startActivity(intent)
        logI("MeetingMainActivity.otherJoinedMeeting:" + getString(R.string.starry_meeting_other_joined))
    }

    /**
     * 提示不能加入
     */
    private fun otherMeetingJoined(str: StarryRecivedReply?) {
        // Only steps out, then forces portrait and shows the same alert type as
        // otherJoinedMeeting.
        meetingVM.stepOut()
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val intent = Intent(this, BlankActivityForAlert::class.java).apply {
            putExtra("blankActivityType", "ACTIVITY_TYPE_OTHER_JOIN")
        }
        ActivityUtils.startActivity(intent)
        logI("MeetingMainActivity.otherMeetingJoined:" + getString(R.string.starry_meeting_other_joined))
    }

    /**
     * No layout is inflated; the content comes from the fragment that bootMeetingMain adds.
     */
    override fun getLayout(): Int {
        return 0
    }

    /**
     * A start boot keeps the JSON payload, and call or join boots keep the room number. An unknown
     * type leaves both empty, and initData then finishes the page.
     */
    override fun handlePreIntent(preIntent: Intent) {
        super.handlePreIntent(preIntent)
        with(preIntent) {
            bootType = getStringExtra(KEY_BOOT_TYPE) ?: ""
            when (bootType) {
                BOOT_TYPE_START -> {
                    startMeetingJson = getStringExtra(KEY_BOOT_DATA) ?: ""
                }
                BOOT_TYPE_NEW_CALL -> {
                    roomNo = getStringExtra(KEY_ROOM) ?: ""
                }
                BOOT_TPE_JOIN -> {
                    roomNo = getStringExtra(KEY_ROOM) ?: ""
                }
            }
        }
    }

    /**
     * New intents are only logged, so a second launch does not restart or replace the running
     * meeting.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logI("正在开会中, 不响应该事件")
    }

    /**
     * Offers the back press to fragments implementing BackPressedListener and stops at the first
     * that handles it. With more than three fragments, only the last in the manager's list is
     * asked; with four, only index 3. With three or fewer, each listener is asked in list order.
     */
    private fun interceptBackPressed(): Boolean {
        var backHandled = false
        val fragmentsCount = supportFragmentManager.fragments.size
        val backPressedListeners = ArrayList<Fragment>()
        supportFragmentManager.fragments.forEach {
            if (it is BackPressedListener) {
                backPressedListeners.add(0, it)
            }
        }
        loop@ for ((i, listener) in supportFragmentManager.fragments.withIndex()) {
            if (listener is BackPressedListener) {
                if (fragmentsCount > 3) {
                    // 多于3个时只交给最上层的Fragment处理
                    if (i == (fragmentsCount - 1)) {
                        if (listener.handleBackPressed()) {
                            backHandled = true
                            break@loop
                        }
                    }
                } else {
                    if (listener.handleBackPressed()) {
                        backHandled = true
                        break@loop
                    }
                }
            }
        }
        return backHandled
    }

    /**
     * The back key is always consumed even when no fragment handles it, so back never closes the
     * meeting from here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            interceptBackPressed()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    private fun showConfirmAudioChangeOnDialog() {
        // At most one prompt, and only while the live microphone flag is not true.
        if (starryPopupMic == null && ModelManager.membersModel.selfAudioInUseLive.value != true) {
            starryPopupMic =
                StarryCommonPopup.Builder(this).setTitle(getString(R.string.starry_popupwindow_title))
                    .setMessage(getString(R.string.starry_popupwindow_msg_audio_change_on))
                    .setPositiveTitle(getString(R.string.starry_popupwindow_msg_audio_ok))
                    .setNegativeTitle(getString(R.string.starry_popupwindow_msg_audio_cancel))
                    .setOnPositiveListener { dialog, which ->
                        dialog?.dismiss()
                        // With permission, the microphone is toggled from the member model's flag
                        // and the member list is updated; without it, audio is set off.
                        if (ESPermissionUtils.checkVideoAndAudioPermission()) {     //若有权限则正常初始化
                            // Inverts the model flag; since the prompt appears only while the live
                            // flag is not true, this normally turns the microphone on.
                            val audioInUse = !ModelManager.membersModel.selfAudioInUse
                            meetingVM.switchSelfAudio(audioInUse)
                            meetingVM.notMuteLocalAudioOrVideo(StreamType.AUDIO, audioInUse)
                            ModelManager.membersModel.selfAudioInUseLive.value = audioInUse
                            ModelManager.membersModel.updateSelfMemberListStatus()
                        } else {
                            meetingVM.switchSelfAudio(false)
                            meetingVM.notMuteLocalAudioOrVideo(StreamType.AUDIO, false)
                        }
                        // Cleared in every listener so a later open-audio command can build a new
                        // prompt.
                        starryPopupMic = null
                    }
                    .setOnNegativeListener { dialog, which ->
                        dialog.dismiss()
                        starryPopupMic = null
                    }
                    .setOnDismissListener {
                        starryPopupMic = null
                    }
                    .create()
            // Added to the shared queue, which then shows it, so handleOneRoomEvent and the remove
            // command can take it out again.
            dialogQueueUtil.addDialog(starryPopupMic)
            dialogQueueUtil.show()
        }
    }

    private fun showConfirmVideoChangeOnDialog() {
        // Guards against repeated open-video commands while a prompt is pending.
        if (starryPopupCam != null)
            return //防止在提示过程中，连续多次触发开启命令
        starryPopupCam =
            StarryCommonPopup.Builder(this).setTitle(getString(R.string.starry_popupwindow_title))
                .setMessage(getString(R.string.starry_popupwindow_msg_video_change_on))
                .setPositiveTitle(getString(R.string.starry_popupwindow_msg_video_ok))
                .setNegativeTitle(getString(R.string.starry_popupwindow_msg_video_cancel))
                .setOnPositiveListener { dialog, which ->
                    dialog.dismiss()
                    // With permission, video is turned on with a final false, the live flag is set
                    // and the reference cleared. Without permission, notMuteLocalAudioOrVideo is
                    // called for video with true, and the dismiss listener clears the reference.
                    if (ESPermissionUtils.checkVideoAndAudioPermission()) {     //若有权限则正常初始化
                        meetingVM.changeLocalVideoAudio(
                            1,
                            ModelManager.membersModel.selfAudioInUse,
                            ModelManager.membersModel.selfVideoInUse,
                            false
                        )
                        ModelManager.membersModel.selfVideoInUseLive.value = true
                        dialog?.dismiss()
                        starryPopupCam = null
                    } else {
                        meetingVM.notMuteLocalAudioOrVideo(StreamType.VIDEO, true)
                    }
                }
                .setOnNegativeListener { dialog, _ ->
                    //cancel
                    dialog.dismiss()
                    starryPopupCam = null
                }
                .setOnDismissListener { starryPopupCam = null }
                .create()
        // Queued the same way as the microphone prompt.
        dialogQueueUtil.addDialog(starryPopupCam)
        dialogQueueUtil.show()
    }

    /**
     * Registers what the meeting page needs: EventBus, activity tracking, the finish observer,
     * network and service checks, and LiveDataBus channels for reconnects, device failures and
     * rejoining from the clipboard or the web.
     */
    override fun initViews() {
        super.initViews()
        logI("MeetingMainActivity.initViews")
        // Keeps the last password from preferences available while in the meeting.
        viewModel.inMeetingResetPwd = StarryPreferences.getInstance().lastPwd
        MeetingModel.meetingActivityIsRunning = true
        // Guarded so a second call does not register twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Registers this page with the activity manager only if no activity of this class is
        // listed yet.
        if (!CZURAtyManager.hasActivity(MeetingMainActivity::class.java.simpleName)) {
            CZURAtyManager.onActivityCreated(this, null)
        }
        // Loads user info only when the shared view model has none yet.
        if (viewModel.userInfo.value == null) {
            viewModel.getDataFromServer()
        }
        // When the view model reports the meeting finished, it stops its own share, clears the
        // channel, saves the last camera and microphone state, resets the call flags, posts EXIT
        // and closes the page.
        meetingVM.finish.observe(this) {
            if (it == true) {
                logD("会议结束, 关闭页面")
                MeetingModel.currentOrientationStatus = Configuration.ORIENTATION_PORTRAIT
                if (meetingVM.selfShareStatus.value == true) {
                    logD("自己在分享, 停止分享")
                    meetingVM.stopShareScreen(this)
                }
                meetingVM.onClearedAgoraManager()
                // Null live flags are saved as off.
                val lastCam = ModelManager.membersModel.selfVideoInUseLive.value ?: false
                val lastMic = ModelManager.membersModel.selfAudioInUseLive.value ?: false
                StarryPreferences.getInstance()?.lastCam = lastCam
                StarryPreferences.getInstance()?.lastMic = lastMic
                MeetingModel.isCallingOutMeeting = false
                MeetingModel.isCallingInMeeting = false
                MeetingModel.isInMeeting.postValue(false)
                MeetingModel.isCallingInMeetingFlag.postValue(false)
                EventBus.getDefault().post(StarryCommonEvent(EventType.STARRY_MEETING_CMD_EXIT, ""))
                ActivityUtils.finishActivity(this@MeetingMainActivity)
            }
        }
        initNetListener()
        initCheckService()
        // Each signal triggers an immediate service check on top of the five-minute timer from
        // initCheckService.
        LiveDataBus.get().with("MEETING_LONG_CONNECTION_CHECK", Boolean::class.java).observe(this) {
            //检测长连接服务
            meetingVM.checkStarryServiceRunning(this)
        }

        // On a channel connection failure the user is told, then the meeting is left and stopped
        // in a coroutine.
        LiveDataBus.get().with("MEETING_AGORA_CONNECT_FAILED", Boolean::class.java).observe(this) {
            ToastUtils.showLong(com.meldenix.cloud.R.string.starry_join_network_fail)
            launch {
                // 声网连接失败，退出会议
                meetingVM.stepOut()
                meetingVM.removedStopMeeting()
            }
        }
        // A failed camera or microphone stream is restarted by switching it off and on again.
        LiveDataBus.get().with("STARRY_LOCAL_VIDEO_STREAM_STATE_FAILED", Boolean::class.java).observe(this) {
            //打开相机失败，重启相机
            logI("MeetingMainActivity.STARRY_LOCAL_VIDEO_STREAM_STATE_FAILED")
            onReOpenVideo()
        }
        LiveDataBus.get().with("STARRY_LOCAL_AUDIO_STREAM_STATE_FAILED", Boolean::class.java).observe(this) {
            //打开麦克风失败，重启麦克风
            logI("MeetingMainActivity.STARRY_LOCAL_AUDIO_STREAM_STATE_FAILED")
            onReOpenAudio()
        }
        // Clears all of this app's notifications once the meeting page opens.
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
        LiveDataBus.get().with("MEETING_REJOIN_FROM_COPY", String::class.java).observe(this) {
            if (!IndexActivity.isJumpToApp) { //如果从web中启动，则不再支持从剪贴板中
                // Removes the fixed share prefix from the clipboard text and trims it to get the
                // share code; the full text is passed on as content.
                val meetingNameFromClipboard =
                    Tools.getMeetingNameFromClipboard(it, "https://meeting.example/m/").trim()
                checkMeetingCode(meetingNameFromClipboard, it, "STARRY_BLANK_TYPE_COPY")
            }
        }
        LiveDataBus.get().with("MEETING_REJOIN_FROM_WEB", String::class.java).observe(this) {
            // Marks a web launch so later clipboard signals are ignored; the web text is used
            // directly as the share code.
            IndexActivity.isJumpToApp = true
            checkMeetingCode(it, type = "STARRY_BLANK_TYPE_WEB")
        }
        LiveDataBus.get().with("MEETING_REJOIN_STOP_FROM_WEB", Boolean::class.java).observe(this) {
            // A stop signal from the web leaves this meeting through onJoinMeeting.
            onJoinMeeting()
        }
        // Asks the shared view model whether to show the meeting reminder dialog.
        viewModel.checkShowMeetingRemindDialog()


        // Invalid token: a rejoin is marked pending and needRejoinMeetingOnce is cleared, so
        // zhongxingReJoinMeeting is not blocked by an earlier run.
        LiveDataBus.get().with("MEETING_AGORA_CONNECT_INVALID_TOKEN", Boolean::class.java).observe(this) {
            meetingVM.needRejoinMeeting = true
            meetingVM.needRejoinMeetingOnce = false
            logI("MEETING_AGORA_CONNECT_INVALID_TOKEN:全部小头像了")
            zhongxingReJoinMeeting()
        }
    }

    /**
     * Restarts the microphone by disabling it, waiting 200 ms and enabling it again.
     */
    private fun onReOpenAudio() {
        meetingVM.enableLocalAudio(false)
        Thread.sleep(200L)
        meetingVM.enableLocalAudio(true)
    }

    /**
     * Same off-wait-on sequence for the camera.
     */
    private fun onReOpenVideo() {
        meetingVM.enableLocalVideo(false)
        Thread.sleep(200L)
        meetingVM.enableLocalVideo(true)
    }

    /**
     * Sends connectivity changes into networkErrorStatus with postValue; the listener is kept in
     * netListener so onDestroy can unregister it.
     */
    private fun initNetListener() {
        val listener = object :
            NetworkUtils.OnNetworkStatusChangedListener {
            override fun onDisconnected() {
                meetingVM.networkErrorStatus.postValue(true)
            }

            override fun onConnected(networkType: NetworkUtils.NetworkType?) {
                meetingVM.networkErrorStatus.postValue(false)
            }
        }
        netListener = listener
        NetworkUtils.registerNetworkStatusChangedListener(listener)
    }

    /**
     * Checks the service at once, then every 5 minutes (1000 × 60 × 5 = 300000 ms). Exceptions are
     * printed so one failed check does not end the timer thread.
     */
    private fun initCheckService() {
        val task = object : TimerTask() {
            override fun run() {
                try {
                    meetingVM.checkStarryServiceRunning(this@MeetingMainActivity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        checkServiceTimer = Timer().apply { schedule(task, 0, 1000L * 60 * 5) }
    }

    /**
     * Runs after handlePreIntent. It picks the boot branch, gives meetingVM its call model and
     * init parameters, and boots the fragment from the view model's callback. An unknown type
     * finishes and returns before any observer below is added.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Reload count restarts at 0 for this meeting.
        recentlyViewModel.reloadCounts = 0
        logD("initData:type-$bootType")
        when (bootType) {
            BOOT_TYPE_START -> {
                // Start boot: this device calls out. The microphone defaults to on and the camera
                // to off when preferences are unavailable.
                MeetingModel.isCallingOutMeeting = true
                //跨进程后，需实时更新
                val lastMic = StarryPreferences.getInstance()?.lastMic ?: true
                val lastCam = StarryPreferences.getInstance()?.lastCam ?: false
                ModelManager.membersModel.selfVideoInUseLive.value = lastCam
                ModelManager.membersModel.selfAudioInUseLive.value = lastMic
                // Caller fields come from preferences; the room stays empty until the server
                // assigns one.
                callInModel.apply {
                    accountNo = StarryPreferences.getInstance().accountNo
                    nickname_from = ""
                    czurId = StarryPreferences.getInstance().czurId
                    headImage = ""
                    userid_from = UserPreferences.getInstance().userId
                    udid_from = UserPreferences.getInstance().udid
                    room = ""
                    micOpen = lastMic
                    camOpen = lastCam
                }
                meetingVM.callInModel = callInModel
                // The start JSON is parsed here for the title and again by InitParam.byStartJson.
                val meetingRequest: MeetingRequest = Gson().fromJson(startMeetingJson, MeetingRequest::class.java)
                MeetingModel.roomTitle = meetingRequest.meetingName
                meetingVM.initData(InitParam.byStartJson(startMeetingJson)) {
                    bootMeetingMain()
                }
            }

            BOOT_TYPE_NEW_CALL, BOOT_TPE_JOIN -> {
                // Call and join boots require a StarryCallInModel under KEY_BOOT_MODEL; its room,
                // or an empty string, becomes roomNo.
                val model = intent.getSerializableExtra(KEY_BOOT_MODEL) as StarryCallInModel
                callInModel = model
                logI("MeetingMainActivity.initData.BOOT_TYPE_NEW_CALL.callInModel=" + callInModel.toString())
                meetingVM.callInModel = callInModel
                roomNo = callInModel.room ?: ""
                MeetingModel.roomTitle = callInModel.room_name
                meetingVM.initData(InitParam.byRoom(roomNo)) {
                    bootMeetingMain()
                }
            }

            else -> {
                logE("不支持的bootType:$bootType")
                finish()
                return
            }
        }
        // This observer and the next stop the no-network timer unless both network error and user
        // idle are true.
        meetingVM.networkErrorStatus.observe(this) {
            if (it != true || controlBarVM.userIdle.value != true) {
                stopTimer()
            }
        }
        controlBarVM.userIdle.observe(this) {
            if (it != true || meetingVM.networkErrorStatus.value != true) {
                stopTimer()
            }
        }
        // Every change to the live microphone and camera flags is written to preferences, so the
        // next meeting starts with them.
        ModelManager.membersModel.selfAudioInUseLive.observe(this) {
            setLastMic(it!!)
        }
        ModelManager.membersModel.selfVideoInUseLive.observe(this) {
            setLastCam(it!!)
        }
        // Each change of the in-meeting state rechecks a pending rejoin.
        MeetingModel.isInMeeting.observe(this) {
            logI("中兴_isInMeeting $it")
            zhongxingReJoinMeeting()
        }
        // A new address book list resyncs this device's video and audio state.
        ModelManager.membersModel.addressBookList.observe(this) {
            logI("addressBookList===")
            meetingVM.syncSelfVideoAudio()
        }
    }

    /**
     * Does a one-time leave and rejoin, only when a rejoin is pending and the meeting is live. It
     * then clears the pending flag and sets needRejoinMeetingOnce, which blocks later calls until
     * the invalid-token handler resets it.
     */
    private fun zhongxingReJoinMeeting() {
        if (meetingVM.needRejoinMeetingOnce) {
            return
        }
        if (meetingVM.needRejoinMeeting && MeetingModel.isInMeeting.value == true) {
            val counts: List<Member> = ModelManager.membersModel.memberList.filter { it.isInMeeting }
            // With two members in the meeting the rejoin runs; a member alone waits for the next
            // isInMeeting change or rejoin event.
            if (counts.size > 1) {
                meetingVM.needRejoinMeeting = false
                meetingVM.needRejoinMeetingOnce = true
                // Each step is preceded by a 1 s delay: leave, then prepare and join through the
                // long-connection service with the token for callInModel's room.
                launch {
                    delay(1000L)
                    logI("中兴离开会议一下1")
                    meetingVM.pauseExitMeeting()
                    delay(1000L)
                    logI("中兴重新加入会议1")
                    meetingVM.preJoin()
                    meetingVM.joinChannelLongService(
                        MeetingModel.getTokenByJoin(callInModel.room),
                        callInModel.room
                    )
                }

            }
        }

    }

    private fun setLastMic(it: Boolean) {
        StarryPreferences.getInstance()?.lastMic = it
    }

    private fun setLastCam(it: Boolean) {
        StarryPreferences.getInstance()?.lastCam = it
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Creates a periodic timer with no initial delay. Its first tick cancels it and posts
     * STARRY_SHOW_NONETWORK_ALERT, so the alert is posted at once and the 10 s period is not
     * reached.
     */
    private fun startTimer() {
        if (timer == null) {
            timer = timer(name = "", period = 1000L * 10, initialDelay = 0) {
                stopTimer()
                EventBus.getDefault().post(StarryCommonEvent(EventType.STARRY_SHOW_NONETWORK_ALERT, ""))
            }
        }
    }

    /**
     * Only a dialog that is showing is dismissed and forgotten; otherwise the reference stays
     * until showConfirmAlertDialog replaces it.
     */
    private fun dismissConfirmAlertDialog() {
        networkErrorDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                networkErrorDialog = null
            }
        }
    }

    /**
     * Returns early while a dialog is showing, so repeated no-network events give one dialog.
     */
    private fun showConfirmAlertDialog() {
        networkErrorDialog?.let {
            if (it.isShowing) {
                return
            }
        }
        networkErrorDialog = StarryCommonPopup.Builder(this).setTitle(getString(R.string.starry_popupwindow_title))
            .setMessage(getString(R.string.starry_network_error_dialog_msg))
            .setPositiveTitle(getString(R.string.starry_network_error_dialog_rejoin))
            .setNegativeTitle(getString(R.string.starry_network_error_dialog_exit))
            .setOnPositiveListener { dialog, which ->
                if (meetingVM.clickNoNetwork()) {
                    // Rejoin: if clickNoNetwork returns true, the timer starts. Otherwise the
                    // timer stops, this device's share ends and the meeting is rejoined if shown.
                    startTimer()
                } else {
                    stopTimer()
                    Thread.sleep(500L)
                    if (MeetingModel.shareMode && meetingVM.selfShareStatus.value == true) {
                        meetingVM.stopShareScreen(this)
                    }
                    if (meetingVM.showMeeting.value == true) {
                        meetingVM.starryReJoinMeetingAndUpdateStatus()
                    }
                    Thread.sleep(1000L)
                }
                dialog?.dismiss()
            }
            .setOnNegativeListener { dialog, which ->
                meetingVM.stepOut()
                // Exit steps out and ends this device's share before closing the dialog.
                if (MeetingModel.shareMode && meetingVM.selfShareStatus.value == true) {
                    meetingVM.stopShareScreen(this)
                }
                dialog.dismiss()
            }
            .create()
        networkErrorDialog?.show()
    }

    /**
     * Internal so the boot callbacks can call it. commitAllowingStateLoss lets the swap go through
     * even after state has been saved, and such a swap can be lost on restore.
     */
    internal fun bootMeetingMain() {
        supportFragmentManager.beginTransaction().replace(android.R.id.content, meetingFragment)
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        // Set first so pending reconnect retries stop; pages that skip and finish go straight to
        // super.
        isMeetingMainActivityDestory = true
        if (skipAndFinish)
            return super.onDestroy()
        if (testTimer != null) {
            testTimer?.cancel()
            testTimer = null
        }
        // Undoes the service timer and network listener from initViews.
        checkServiceTimer?.cancel()
        checkServiceTimer = null
        netListener?.let { NetworkUtils.unregisterNetworkStatusChangedListener(it) }
        netListener = null
        CZURAtyManager.onActivityDestroyed(this)
        MeetingModel.meetingActivityIsRunning = false
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        if (customToast != null) {
            customToast?.dismiss()
            customToast = null
        }
        // Clears the in-meeting state and stops this device's share before the page goes.
        MeetingModel.isInMeeting.postValue(false)
        if (MeetingModel.shareMode && meetingVM.selfShareStatus.value == true) {
            meetingVM.stopShareScreen(this)
        }
        Thread.sleep(200L)
        super.onDestroy()
    }

    /**
     * On return during a meeting, and not while a share is starting, video is restored if it was
     * on when the page left the foreground; otherwise the state is resynced.
     */
    override fun onResume() {
        super.onResume()
        if (skipAndFinish)
            return
        if (MeetingModel.isInMeeting.value == true && !meetingVM.isStartingShare) {
            if (isForegroundOpenVideo) {
                meetingVM.backToTheFrontend()
            } else {
                meetingVM.syncSelfVideoAudio()
            }
        }
        // When both last flags are off and permissions exist, a pending target of "1" for either
        // device posts the event that applies it.
        if (!StarryPreferences.getInstance().lastCam
            && !StarryPreferences.getInstance().lastMic
            && ESPermissionUtils.checkVideoAndAudioPermission()
        ) {
            //如果有权限，且目标状态为开启就开启
            if (StarryPreferences.getInstance().targetCamStatus == "1"
                || StarryPreferences.getInstance().targetMicStatus == "1"
            ) {
                EventBus.getDefault().post(StarryCommonEvent(EventType.STARRY_CHANGE_CAMARA_MIC_STATUS, ""))
            }
        }
    }

    /**
     * 检测会议码是否合法
     */
    private fun checkMeetingCode(
        meetingCode: String,
        strContent: String = "",
        type: String = "STARRY_BLANK_TYPE_COPY"
    ) {
        // Calls the package-level checkMeetingCode by full name, since this private method has the
        // same name. Its argument order is share code, activity, type, content.
        launch {
            com.meldenix.cloud.ui.starry.meeting.checkMeetingCode(meetingCode, this@MeetingMainActivity, type, strContent)
        }
    }

    /**
     * Leaves the meeting: a pause-exit when more than one member joined, a stop when this is the
     * only one (joinedMemberCount 1). finish is then set so the finish observer closes the page,
     * and the web rejoin event is posted.
     */
    private fun onJoinMeeting() {
        logI("MeetingMainActivity.onJoinMeeting.exitMeeting")
        if (meetingVM.joinedMemberCount > 1) {
            meetingVM.pauseExitMeeting()
        } else {    //只剩一人时退出会议
            meetingVM.pauseStopMeeting()
        }
        meetingVM.finish.postValue(true)
        EventBus.getDefault().post(StarryClipboardEvent(EventType.STARRY_MEETING_REJOIN_FROM_WEB, ""))

    }

    /**
     * Waits 1 s on the calling thread's looper before reading.
     */
    private fun getClipboardContentDelay() {
        Handler().postDelayed({
            getClipboardContentThread()
        }, 1000)
    }

    /**
     * 拿到clipboard的内容
     */
    private fun getClipboardContentThread() {
        // The clipboard is read on the UI thread.
        try {
            runOnUiThread { getClipboardContent() }
        } catch (e: Exception) {
            logE("MeetingMainActivity.getClipboardContentThread.error=$e")
            e.printStackTrace()
        }
    }

    /**
     * Only cancelled in onDestroy.
     */
    private var testTimer: Timer? = null
    /**
     * Five-minute service check from initCheckService, cancelled in onDestroy.
     */
    private var checkServiceTimer: Timer? = null
    /**
     * Listener from initNetListener, kept so onDestroy can unregister it.
     */
    private var netListener: NetworkUtils.OnNetworkStatusChangedListener? = null
    /**
     * Whether video was on when the page left the foreground; set by onStop and by the online
     * event while in the background, and read by onResume.
     */
    private var isForegroundOpenVideo = false

    /**
     * 拿到clipboard的内容
     */
    private fun getClipboardContent() {
        logI("MeetingMainActivity.getClipboardContent")
        val cm =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager  //当前系统复制，粘贴管理
        val str = cm.primaryClip.getContent()
        // Only text that isJoinMeetingText accepts is used. It is cleared from the clipboard
        // before being sent on MEETING_REJOIN_FROM_COPY, so the same text is not handled twice.
        var meetingNameFromClipboard: String? = if (str.isJoinMeetingText()) str else null
        if (meetingNameFromClipboard == null) {
            return
        }
        cm.clearContent()
        LiveDataBus.get().with("MEETING_REJOIN_FROM_COPY").value =
            meetingNameFromClipboard
    }

    override fun onStop() {
        super.onStop()
        // Video goes to background handling when the page stops during a meeting, except while a
        // screen share is starting.
        if (MeetingModel.isInMeeting.value == true) {   //判断当前是否在会议中
            if (meetingVM.isStartingShare) {
                return
            }
            isForegroundOpenVideo = ModelManager.membersModel.selfVideoInUse
            if (isForegroundOpenVideo) {
                meetingVM.goToBackend()
            }
        }
    }

    /**
     * Last recording state seen in a user list; starts false so the first recording list shows the
     * reminder.
     */
    private var lastMeetingRecordStates = false

    private fun showRecordingRemindDialog() {
        // Returns while a reminder is showing, so one appears at a time.
        if (starryPopupRecording != null && starryPopupRecording?.isShowing == true) return
        starryPopupRecording = StarryCommonPopupAlert.Builder(this).setTitle(getString(R.string.starry_popupwindow_title))
            .setMessage(getString(R.string.starry_recording_remind))
            .setPositiveTitle(getString(R.string.starry_i_got_it))
            .setBoldMsgStyle(false)
            .setOnPositiveListener { dialog, which ->
                dialog.dismiss()
            }
            .create()
        starryPopupRecording?.show()
    }

    /**
     * Set by the first stop command; no code in this class sets it back.
     */
    private var stopMeetingFirstFlag = false

    /**
     * Waits 300 ms, then prepares and joins the channel through the long-connection service with
     * the token for callInModel's room.
     */
    private fun nettySuccessAndRejoinChannel() {
        launch {
            delay(300)
            //重新加入
            logI("长连接重连成功，重新加入会议.nettySuccessAndRejoinChannel")
            meetingVM.preJoin()
            meetingVM.joinChannelLongService(
                MeetingModel.getTokenByJoin(callInModel.room),
                callInModel.room
            )
        }
    }

    companion object {
        /**
         * Lazily creates one MeetingMainActivity object through its constructor, synchronised
         * across threads; it is a separate object from the activity the system starts.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MeetingMainActivity() }
        /**
         * Starts true and is set false in initWindow; shared by all instances.
         */
        private var isMeetingMainActivityDestory: Boolean = true//页面销毁后，服务掉线重连时不再重试

        fun isMeetingMainActivityDestory(): Boolean {
            return isMeetingMainActivityDestory
        }

        fun setMeetingMainActivityDestory(isMeetingMainActivityDestory: Boolean) {
            this.isMeetingMainActivityDestory = isMeetingMainActivityDestory
        }

        /**
         * Values of KEY_BOOT_TYPE read in handlePreIntent; any other value finishes the page in
         * initData.
         */
        const val BOOT_TYPE_START = "start"
        const val BOOT_TYPE_NEW_CALL = "newCALL"
        const val BOOT_TPE_JOIN = "join"
        const val KEY_BOOT_DATA = "data"
        const val KEY_ROOM = "room"
        const val KEY_BOOT_MODEL = "ACTION_KEY_CALLIN_MODEL"
        const val KEY_BOOT_TYPE = "BOOT_TYPE"
    }


}
