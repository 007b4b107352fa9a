/*
 * Runs one video meeting screen: it joins the AgoraManager video and chat channels, sends meeting
 * commands through MsgProcessor, and turns the shared member list into layout data for the UI.
 * Member-list changes and the remote online and offline callbacks all end in updateDisplayData.
 * That method rebuilds the uid maps, publishes displayUids and hands the grid split to the main
 * thread. The main and small views live in MeetingModel.curMainId and curSmallId, which several
 * methods here and the MeetingModel and ModelManager singletons read and rewrite. The init block
 * registers forever observers that onCleared must remove, and preJoin must run before a rejoin so
 * the new AgoraManager gets the speaker observer.
 */
package com.meldenix.cloud.ui.starry.meeting.viewmodel

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryCommonEvent
import com.meldenix.cloud.netty.observer.NettyService
import com.meldenix.cloud.netty.observer.NettyUtils
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.base.CzurCloudApplication
import com.meldenix.cloud.ui.belnenex.ESPermissionUtils
import com.meldenix.cloud.ui.belnenex.BelneNexActivity
import com.meldenix.cloud.ui.starry.event.ServiceJoiningMeetingRoomEvent
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.meeting.agora.AgoraManager
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.meeting.bean.Token
import com.meldenix.cloud.ui.starry.meeting.bean.vo.DisplayData
import com.meldenix.cloud.ui.starry.meeting.bean.vo.InitParam
import com.meldenix.cloud.ui.starry.meeting.bean.vo.Member
import com.meldenix.cloud.ui.starry.meeting.common.MeetingCMD
import com.meldenix.cloud.ui.starry.meeting.common.MeetingHandler
import com.meldenix.cloud.ui.starry.meeting.common.MeetingStatus
import com.meldenix.cloud.ui.starry.meeting.common.MsgProcessor
import com.meldenix.cloud.ui.starry.meeting.common.StreamType
import com.meldenix.cloud.ui.starry.meeting.utils.meet.switchRemote
import com.meldenix.cloud.ui.starry.meeting.common.UserHandler
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager
import com.meldenix.cloud.ui.starry.meeting.screensharing.MediaProjectFgService
import com.meldenix.cloud.ui.starry.meeting.viewmodel.action.DisplayDataActionImpl
import com.meldenix.cloud.ui.starry.meeting.viewmodel.action.IDisplayDataAction
import com.meldenix.cloud.ui.starry.meeting.viewmodel.action.IMeetingAction
import com.meldenix.cloud.ui.starry.meeting.viewmodel.action.IMemberControlAction
import com.meldenix.cloud.ui.starry.meeting.viewmodel.action.MeetingActionImpl
import com.meldenix.cloud.ui.starry.meeting.viewmodel.action.MemberControlActionImpl
import com.meldenix.cloud.ui.starry.model.StarryCallInModel
import com.meldenix.cloud.ui.starry.model.StarryUserInfoModel
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.czurutils.log.logD
import com.meldenix.czurutils.log.logE
import com.meldenix.czurutils.log.logI

import java.util.Date
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

/**
 * The three action interfaces are implemented by delegation to Impl instances created with each
 * ViewModel, so their state is per ViewModel.
 */
class MeetingViewModel : ViewModel(), IMemberControlAction by MemberControlActionImpl(), IDisplayDataAction by DisplayDataActionImpl(), IMeetingAction by MeetingActionImpl() {

    /**
     * Offset in milliseconds added to the elapsed time in MyTimerTask; it starts at 0.
     */
    private var timeBuff: Long = 0
    /**
     * Milliseconds since startTime, recomputed on every timer tick.
     */
    private var millisecondsRecord: Long = 0
    /**
     * Wall-clock millis of the last accepted share start or clicked stop; used to reject toggles
     * less than 2 seconds apart.
     */
    var shareChangeStationTime: Long = 0
    var chatRetryCount = 0

    /**
     * Must be assigned before first access, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var tabMemberLl: LinearLayout

    /**
     * 是否共享中
     */
    var isStartingShare = false
    /**
     * 是否在会议中
     */
    var isJoinMeetingAndMemberList = false
    /**
     * 是否需要多次在会议中重新加入会议
     */
    var needRejoinMeeting = false
    /**
     * 是否需要在会议中重新加入会议(大概率重新加只刷新一次)
     */
    var needRejoinMeetingOnce = false
    /**
     * 是否刷新中
     */
    private var isUpdateFlag = false
    /**
     * 移动音视频对象
     */
    internal var agoraManager: AgoraManager = AgoraManager(
            {
                // Called by AgoraManager with the remote uid string; preJoin builds a new manager
                // with the same two callbacks.
                onRemoteUserOnLine(it)
            },
            {
                onRemoteUserOffLine(it)
            }
    )
    var networkErrorStatus: MutableLiveData<Boolean> = MutableLiveData(false)

    //会议是否已开始
    val showMeeting: MutableLiveData<Boolean> = MutableLiveData(false)
    //是否可聊天
    val chatEnable: MutableLiveData<Boolean> = MutableLiveData(false)

    //当前发言者didxxx格式活得, observeForever监听
    var mCurrentActiveSpeakerUid: String = ""
    /**
     * Full layout list from updateDisplayData, replaced only when the new list differs.
     */
    val displayUids: MutableLiveData<List<DisplayData>> = MutableLiveData()

    /**
     * 当前远端视图, 包括离线的人员  ppt中
     */
    val displayJoinedUids: MutableLiveData<List<DisplayData>> = MutableLiveData()
    /**
     * 当前远端视图   Map<未退出到成员uid,未退出成员数据>
     */
    private val displayUidsMap: HashMap<String, DisplayData> = HashMap()
    /**
     * 当前远端视图   Map<未退出到成员uid,未退出成员数据>
     */
    private val displayUidsJoinedMap: HashMap<String, DisplayData> = HashMap()
    /**
     * Map<离开或在线成员uid,未退出成员数据>
     */
    val displayDataJoinedMapMain: HashMap<String, DisplayData> = HashMap()
    /**
     * 大窗口和小窗口布局
     */
    var displayUidsMain = emptyList<DisplayData>()
    /**
     * Each grid has a plain list plus LiveData; onCleared and both pause exits empty the lists and
     * replace grids 3 to 5 with fresh LiveData objects.
     */
    var displayUidsMainLive: MutableLiveData<List<DisplayData>> = MutableLiveData()
    var displayUidsGrid1: List<DisplayData> = emptyList()
    var displayUidsGrid1Live: MutableLiveData<List<DisplayData>> = MutableLiveData()
    var displayUidsGrid2: List<DisplayData> = emptyList()
    var displayUidsGrid2Live: MutableLiveData<List<DisplayData>> = MutableLiveData()
    var displayUidsGrid3: List<DisplayData> = emptyList()
    var displayUidsGrid3Live: MutableLiveData<List<DisplayData>> = MutableLiveData()
    var displayUidsGrid4: List<DisplayData> = emptyList()
    var displayUidsGrid4Live: MutableLiveData<List<DisplayData>> = MutableLiveData()
    var displayUidsGrid5: List<DisplayData> = emptyList()
    var displayUidsGrid5Live: MutableLiveData<List<DisplayData>> = MutableLiveData()

    /**
     * Posted with the own czurId on a successful join and with curMainId by forceRefreshUI.
     */
    var displayMainUid: MutableLiveData<String> = MutableLiveData()
    val doubleClickUid: MutableLiveData<String> = MutableLiveData() //点击放大uid
    //保存回调中的UID列表
    private val uidFromAgoraList = arrayListOf<String>()
    /**
     * onRemoteUserOnLine posts a deduplicated copy; the other writers post the backing list
     * itself.
     */
    val uidFromAgoraListLive: MutableLiveData<List<String>> = MutableLiveData()
    //声网发言者回调
    val activeSpeaker: MutableLiveData<String> = MutableLiveData()
    //网络质量
    val networkQuality: MutableLiveData<Int> = MutableLiveData()
    /**
     * Fed from AgoraManager only while the matching observerSelfNetwork* switch is on.
     */
    val selfNetworkTxQuality: MutableLiveData<Int> = MutableLiveData()
    val selfNetworkRxQuality: MutableLiveData<Int> = MutableLiveData()
    //是否锁定主画面
    val isMainLock: MutableLiveData<Boolean> = MutableLiveData(true)
    //成员列表
    val memberList: LiveData<List<Member>> = ModelManager.membersModel.memberListLive
    var isStopShareDialogShowing: MutableLiveData<Boolean> = MutableLiveData(false) //正在提示结束分享的弹框
    var finish: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Shares the LiveData object with membersModel, so posting here also changes the model's
     * value.
     */
    var selfVideoInUse: MutableLiveData<Boolean> = ModelManager.membersModel.selfVideoInUseLive
    var selfAudioInUse: MutableLiveData<Boolean> = ModelManager.membersModel.selfAudioInUseLive
    var selfShareStatus: MutableLiveData<Boolean> = MutableLiveData(false) //是否正在分享
     val isOtherSharing: MutableLiveData<Boolean> = MutableLiveData(false) //其他人是否正在分享

    /**
     * Supplies the caller fields passed to UserHandler.login in saveUserHandlerInfo.
     */
    var callInModel = StarryCallInModel()

    //声网发言者回调工作状态
    private var agoraActiveSpeakerWorkStatus = false
    //客户选择开关, 默认开
    var networkQualityDialogShowFlag = true


    //网络质量
    private val networkQualityObserver = Observer<Int> {
        // postValue lets the source LiveData deliver from any thread.
        networkQuality.postValue(it)
    }
    //发送网络质量
    private val selfNetworkTxQualityObserver = Observer<Int> {
        selfNetworkTxQuality.postValue(it)
    }
    //接收网络质量
    private val selfNetworkRxQualityObserver = Observer<Int> {
        selfNetworkRxQuality.postValue(it)
    }
    //发言者监听
    private lateinit var activeSpeakerObserver: Observer<String>
    //成员列表监听
    private lateinit var memberListObserver: Observer<List<Member>>

    companion object {
        private const val TAG: String = "MeetingViewModel"
    }

    init {
        // onCleared sets this back to STOPPED.
        MeetingHandler.meetingStatus = MeetingStatus.STARTING
        agoraActiveSpeakerWorkStatus = false

        // Any non-null speaker marks the speaker callback as working, which stops
        // checkActiveSpeaker from substituting its own choice when audio is in use.
        activeSpeakerObserver = Observer<String> {
            if (it != null) {
                agoraActiveSpeakerWorkStatus = true
            }
            onActiveSpeakerChange(it)
        }
        // observeForever has no lifecycle owner, so this observer stays attached until onCleared
        // or preJoin removes it.
        agoraManager.getActiveSpeaker().observeForever(activeSpeakerObserver)

        memberListObserver = Observer<List<Member>> {

            // A rejoin runs at most once per needRejoinMeeting request and needs another member in
            // the meeting. Example: self plus one other in the meeting gives count 2, which is
            // greater than 1, so both flags flip and ExitAndRejoinTask starts. With only self in
            // the meeting, the layout is refreshed instead and the check runs again on the next
            // change.
            if (needRejoinMeeting && MeetingModel.isInMeeting.value == true && !needRejoinMeetingOnce) {
                val count = ModelManager.membersModel.memberList.count { it.isInMeeting }
                if (count > 1) {
                    needRejoinMeeting = false //检测关闭
                    needRejoinMeetingOnce = true //检测一次关闭
                    launch {
                        ExitAndRejoinTask(this@MeetingViewModel).execute()
                    }
                } else {
                    updateDisplayData()
                }
            } else {
                updateDisplayData()
            }
        }
        memberList.observeForever(memberListObserver)

        // Self network quality values go to NoNetworkAlertCollector for as long as the launched
        // coroutine runs.
        launch { agoraManager.getSelfNetQualityFlow().collect(NoNetworkAlertCollector) }
    }

    /**
     * Counted fresh on each read from the current member list.
     */
    val joinedMemberCount: Int
        get() = ModelManager.membersModel.memberList.count { it.isInMeeting }

    /**
     * Returns true after showing the toast when offline, so callers can bail out on true.
     */
    fun clickNoNetwork(): Boolean {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(R.string.starry_network_error_msg)
            return true
        }
        return false
    }

    /**
     * LiveData ignores a second observeForever with the same observer instance, so repeated true
     * calls don't duplicate updates; the same holds for the Tx and Rx switches below.
     */
    fun observeNetworkQuality(observe: Boolean) {
        if (observe) {
            getSelfNetworkQualityLiveData().observeForever(networkQualityObserver)
        } else {
            getSelfNetworkQualityLiveData().removeObserver(networkQualityObserver)
        }
    }

    fun observerSelfNetworkTxQuality(observe: Boolean) {
        if (observe) {
            getSelfNetworkTxQualityLiveData().observeForever(selfNetworkTxQualityObserver)
        } else {
            getSelfNetworkTxQualityLiveData().removeObserver(selfNetworkTxQualityObserver)
        }
    }

    fun observerSelfNetworkRxQuality(observe: Boolean) {
        if (observe) {
            getSelfNetworkRxQualityLiveData().observeForever(selfNetworkRxQualityObserver)
        } else {
            getSelfNetworkRxQualityLiveData().removeObserver(selfNetworkRxQualityObserver)
        }
    }


    /**
     * "1" posts true, any other non-empty string posts false, and an empty string toggles the
     * current value, which starts as false.
     */
    fun changeSelfShareStatus(isShare: String = "") {
        if (isShare.isNotEmpty()) {
            selfShareStatus.postValue(isShare == "1")
        } else {
            selfShareStatus.postValue(!selfShareStatus.value!!)
        }
    }


    /**
     * 会议发言人回调处理, 会议人数超过2人时更新当前发言人
     */
    private fun onActiveSpeakerChange(czurId: String) {
        // When smartFocus is off, speaker events are dropped without touching activeSpeaker.
        if (smartFocus.value == false) {
            logI("智能检测发言人功能关闭")
            return
        }

        // Needs more than two entries in displayJoinedUids, and a null value counts as 0. Example:
        // 3 entries post the speaker; 2 entries only log.
        if ((displayJoinedUids.value?.size ?: 0) > 2) {
            logI("当前发言人:czurID:$czurId")
            activeSpeaker.postValue(czurId)
            mCurrentActiveSpeakerUid = czurId
        } else {
            logI("人数不够, 智能检测发言人功能关闭")
        }
    }

    /**
     * Chooses a fallback speaker from the main layout when no speaker event can be relied on.
     */
    fun checkActiveSpeaker(
            memberList: LiveData<List<Member>>,
            displayUidsMain: List<DisplayData>
    ) {
        //true标识没有发言人
        var roomHasNoSpeaker = true
        memberList.value?.forEach {
            if (it.isAudioInUse) {
                roomHasNoSpeaker = false
            }
        }

        // The first main-layout entry that isn't the own czurId, or "0" when there is none.
        val speakerUid = displayUidsMain.firstOrNull {
            it.uid != UserHandler.czurId
        }?.uid ?: "0"

        // The fallback is used when no member has audio in use, or when the speaker callback has
        // never delivered a non-null value. Otherwise this call leaves the speaker unchanged.
        if (roomHasNoSpeaker) {
            //回调无发言人, 以第一个非自己视图为发言者, 通知画面更新
            onActiveSpeakerChange(speakerUid)
        } else if (!agoraActiveSpeakerWorkStatus) {
            onActiveSpeakerChange(speakerUid)
        }
    }

    /**
     * Only ever sets the lock on; nothing here turns it off.
     */
    fun switchMainLockEnable() {
        isMainLock.postValue(true)
    }

    /**
     * 切换本地摄像机
     */
    fun changeLocalCarmea() {
        agoraManager.changeLocalCarmea()
    }

    /**
     * 取消静音音频或视频(设置成员自己上线)
     */
    fun notMuteLocalAudioOrVideo(stream: StreamType, mute: Boolean) {
        agoraManager.notMuteLocalAudioOrVideo(stream, mute)
    }

    /**
     * Mutes ([mute]) or opens audio through the member commands: the own mic when [self], else everyone's.
     */
    fun muteAudioOrNot(mute: Boolean, self: Boolean) {
        if (self) switchSelfAudio(!mute) else switchRemote(StreamType.AUDIO, !mute)
    }

    /**
     * Mutes ([mute]) or opens the own camera through the member commands.
     */
    fun muteVideoOrNot(mute: Boolean) {
        switchSelfVideo(!mute)
    }

    /**
     * Mutes the room's mics as mute-all does when [mute]; otherwise the room's all-mute flag stays as it is,
     * so members may open their own mics.
     */
    suspend fun muteMeetingMicOrNot(mute: Boolean, from: String) {
        logI("muteMeetingMicOrNot.$from=$mute")
        if (mute) MeetingModel.changeAllMuteStatus(false)
    }

    /**
     * 改变本地视频是否在使用
     * @param isEnable 是否继续使用
     */
    fun enableLocalVideo(isEnable: Boolean = true) {
        agoraManager.enableLocalVideo(isEnable)
    }

    /**
     * 改变本地音频是否在使用
     * @param isEnable 是否继续使用
     */
    fun enableLocalAudio(isEnable: Boolean = true) {
        agoraManager.enableLocalAudio(isEnable)
    }

    fun sendMsg(msg: String) {
        agoraManager.sendMsg(msg)
    }

    /**
     * 初始化会议数据
     */
    fun initData(
            initParam: InitParam,
            initListener: () -> Unit
    ) {
        // initListener runs synchronously before InitDataTask is launched, so it sees pre-init
        // state.
        logD("初始化数据: initParam-$initParam")
        initListener()
        launch { InitDataTask(initParam, this@MeetingViewModel).execute() }
    }

    fun joinChannelLongService(token: Token, currentRoom: String) {
        // Uses the given token unless its rtcToken is blank, in which case MeetingModel.token is
        // used.
        val tok = token.takeIf { it.rtcToken.isNotBlank() }
                ?: MeetingModel.token
        // Posted as sticky so a subscriber that registers later still receives the room and token;
        // the JOIN command is then sent right away.
        EventBus.getDefault()
                .postSticky(ServiceJoiningMeetingRoomEvent(currentRoom, tok))

        starryJoinMeeting()
    }

    fun joinChannelAgora(token: Token, currentRoom: String) {
        joinChannel(token, currentRoom)
    }

    /**
     * 加入视图, 聊天频道
     */
    fun joinChannel(token: Token, currentRoom: String) {
        // The first callback gets the video channel result code and the second gets the chat
        // channel result; 0 means success in both.
        agoraManager.joinChannel(
                token,
                currentRoom,
                {
                    // Visibility and in-meeting flags follow the result code, while
                    // isAgoraInMeeting is set to true whatever the code.
                    showMeeting.postValue(it == 0)
                    MeetingModel.isInMeeting.postValue(it == 0)
                    CzurCloudApplication.isJoinedMeeting = it == 0

                    MeetingModel.isAgoraInMeeting = true
                    MeetingModel.isCallingOutMeeting = false //进行会议入会
                    logI("joinChannel.视频channel加入成功:${it == 0}")
                    displayMainUid.postValue(UserHandler.czurId.toString())
                    uidFromAgoraList.add(UserHandler.czurId.toString())
                    uidFromAgoraListLive.postValue(uidFromAgoraList)

                    // Post-join work runs on the main dispatcher after the local state above is
                    // recorded.
                    launch(Dispatchers.Main) { JoinChannelTask(this@MeetingViewModel).execute() }
                },
                {
                    chatEnable.postValue(it == 0)
                    MeetingModel.isCallingOutMeeting = false //进行会议入会
                    logI("joinChannel.聊天channel加入成功:${it == 0}")

                    // A nonzero chat result goes through rejoinChat with the same token and room.
                    if (it != 0) {
                        //聊天加入失败, 重试
                        rejoinChat(token, currentRoom)
                    }
                }
        )
    }

    /**
     * 重新加入聊天频道
     */
    fun rejoinChat(
            token: Token,
            currentRoom: String
    ) {
        // The chat join result is passed to RejoinChatTask together with the token and room, so
        // the task can decide on a further attempt.
        agoraManager.joinChatChannel(token, currentRoom) {
            launch {
                RejoinChatTask(this@MeetingViewModel, it, token, currentRoom).execute()
            }
        }
    }

    /**
     * ppt中
     */
    internal fun updateDisplayData() {
        // Marks a rebuild in progress for the duration of this call; the grid update launched
        // below may finish after the flag is cleared.
        isUpdateFlag = true
        val memberList = ModelManager.membersModel.memberList

        logI(
                "MeetingViewModel.updateDisplayData.更新显示视图." +
                        "size=${memberList.size};",
                "members=$memberList"
        )

        //是否共享Flag存放
        val isOtherSharing = MeetingModel.shareMode
        this@MeetingViewModel.isOtherSharing.postValue(isOtherSharing)

        memberList.forEach {
            val czurID = it.czurID
            // Members with status 2, 6 or 8 get a main entry keyed by czurID. Entries are added or
            // replaced but never removed here, so this map keeps members until onRemoteUserOffLine
            // or a full clear.
            if (it.status == 2 || it.status == 6 || it.status == 8) {
                displayDataJoinedMapMain[czurID] = getDisplayDataMain(it, agoraManager)
            }

            // A sharing member gets an extra entry under shareStream, or under its czurID when
            // shareStream is null, and that key becomes MeetingModel.shareId.
            if (it.sharing) {
                val displayDataShare = getDisplayDataShare(it, agoraManager)
                MeetingModel.shareId = it.shareStream ?: czurID
                displayDataJoinedMapMain[MeetingModel.shareId] = displayDataShare
            }
        }
        //画面布局
        val displayDataList = getDisplayDataListNew(memberList, isOtherSharing, agoraManager)

        // Own audio and video flags are only compared when there are members.
        if (memberList.isNotEmpty()) {
            syncRemoteStatus(memberList)
        }

        // Both maps are rebuilt from scratch so members missing from the new list drop out;
        // displayUidsJoinedMap keeps only statuses 2, 6 and 8.
        displayUidsMap.clear()
        displayUidsJoinedMap.clear()

        displayDataList.forEach {
            displayUidsMap[it.uid] = it

            if (it.status == 2 || it.status == 6 || it.status == 8) {
                displayUidsJoinedMap[it.uid] = it
            }
        }
        // On the main thread the value is set directly so observers see it within this call; from
        // other threads it is posted.
        if (displayUids.value != displayDataList) {
            if (Looper.getMainLooper().isCurrentThread) {
                displayUids.value = displayDataList
            } else {
                displayUids.postValue(displayDataList)
            }
        }

        // The grid split runs later on the main thread through setDisplayUids4.
        launch {
            setDisplayUids4(displayDataList)
        }
        isUpdateFlag = false
    }

    /**
     * 同步本地音视频图标
     * @param memberList:List<Member>
     */
    private fun syncRemoteStatus(memberList: List<Member>) {
        // Compares the server's view of the own member with the local flags. If the own member is
        // missing, both fall back to the local flags, so nothing is sent. Example: locally video
        // is on but the member says off, so sameVideo is false and syncSelfVideoAudio resends the
        // local state.
        val myselfMember: Member? = memberList.firstOrNull { it.czurID == UserHandler.czurId.toString() }

        //是否合并成员使用的视频
        val aggregateSelfVideo = myselfMember?.isVideoInUse
                ?: ModelManager.membersModel.selfVideoInUse
        //是否合并成员使用的音频
        val aggregateSelfAudio = myselfMember?.isAudioInUse
                ?: ModelManager.membersModel.selfAudioInUse

        val sameVideo = aggregateSelfVideo == ModelManager.membersModel.selfVideoInUse
        val sameAudio = aggregateSelfAudio == ModelManager.membersModel.selfAudioInUse

        if (!sameVideo || !sameAudio) {
            logI("MeetingViewModel.syncRemoteStatus.myselfmember=$myselfMember")
            syncSelfVideoAudio()
        }
    }


    /**
     * The grid body always runs on Dispatchers.Main.
     */
    private suspend fun setDisplayUids4(
            displayMap: List<DisplayData>
    ) {
        withContext(Dispatchers.Main) { setDisplayUids4Body(displayMap) }
    }

    /**
     * 售卖模式(初步固定大小窗)
     * 根据displayUidsGrid更新会议布局, 当两个视图人员不足时, 以第一个顺序且不是自己的视图为补充
     */
    internal fun checkDisplayUidsMain() {
        // In share mode the main and small layout is left unchanged.
        if (!MeetingModel.shareMode) {
            //当前显示的人
            val displayUidsMainTemp = arrayListOf<DisplayData>()

            // With fewer than two joined entries, the own view is main and there is no small view.
            if (displayUidsJoinedMap.size < 2) {
                val czurId = UserHandler.czurId.toString()
                MeetingModel.curMainId = czurId
                MeetingModel.curSmallId = null
                displayUidsJoinedMap[czurId]?.let {
                    displayUidsMainTemp.add(it)
                }

            } else {
                val oldMainId = MeetingModel.curMainId
                //预留位置用
                val czurId = UserHandler.czurId.toString()

                // A main uid no longer in the joined map is cleared so a new one gets picked
                // below.
                if (!displayUidsJoinedMap.containsKey(MeetingModel.curMainId)) {
                    logD("当前画面uid:${MeetingModel.curMainId} 已经不存在")
                    MeetingModel.curMainId = ""
                    MeetingModel.curSmallId = null
                }

                // The small view is forced to self when it is missing, or when it is someone else
                // while more than two are joined. Main then moves off self to the first other key,
                // in HashMap order. Example: joined {self, A, B} with main self and small null
                // gives small self and main A or B.
                if (MeetingModel.curSmallId == null || (MeetingModel.curSmallId != czurId && displayUidsJoinedMap.size > 2)) {
                    logD("缺失小屏信息, 补充上")
                    MeetingModel.curSmallId = czurId
                    if (MeetingModel.curMainId == MeetingModel.curSmallId) {
                        MeetingModel.curMainId = displayUidsJoinedMap.keys.firstOrNull { it != czurId } ?: czurId
                    }
                }

                var mainUid = MeetingModel.curMainId
                // An empty main takes the first non-self entry of displayJoinedUids.
                if (mainUid.isEmpty()) {
                    logD("主画面为空!!")
                    mainUid = displayJoinedUids.value?.first { it.uid != czurId }?.uid ?: UserHandler.czurId.toString()
                    MeetingModel.curMainId = mainUid
                }

                var smallUid = MeetingModel.curSmallId
                // When small equals main, another entry from displayJoinedUids takes the small
                // slot.
                if (smallUid == mainUid) {
                    smallUid = displayJoinedUids.value?.first { it.uid != mainUid }?.uid ?: UserHandler.czurId.toString()
                }

                displayUidsJoinedMap[mainUid]?.let {
                    displayUidsMainTemp.add(it)
                }

                displayUidsJoinedMap[smallUid]?.let {
                    displayUidsMainTemp.add(it)
                }

                // The main uid's stream type is set to 0; when main changed, the previous main uid
                // is also passed with the default value.
                if (oldMainId == mainUid) {
                    setRomoteVideoStreamType(mainUid, 0)
                } else {
                    setRomoteVideoStreamType(oldMainId)
                    setRomoteVideoStreamType(mainUid, 0)
                }
            }

            // Only the plain field is updated; this method doesn't post displayUidsMainLive.
            displayUidsMain = displayUidsMainTemp
        }
    }

    /**
     * Applies an explicit main and small choice. The ids are stored before the joined map is
     * checked; with one or no joined entry the small id is cleared and the list stays empty.
     */
    fun resetDisplayUidsMain(mainUid: String, smallUid: String? = UserHandler.czurId.toString()) {
        if (!MeetingModel.shareMode) {
            var oldMainUid = MeetingModel.curMainId
            //当前显示的人
            val displayUidsMainTemp = arrayListOf<DisplayData>()
            MeetingModel.curMainId = mainUid
            MeetingModel.curSmallId = smallUid

            if (displayUidsJoinedMap.size > 1) {
                displayUidsJoinedMap[mainUid]?.let {
                    displayUidsMainTemp.add(it)
                }

                displayUidsJoinedMap[smallUid]?.let {
                    displayUidsMainTemp.add(it)
                }
            } else {
                MeetingModel.curSmallId = null
            }

            displayUidsMain = displayUidsMainTemp
            // Posted only when non-empty and different from the current value.
            if (displayUidsMain.isNotEmpty() && displayUidsMainLive.value != displayUidsMain) {
                displayUidsMainLive.postValue(displayUidsMain)
            }
            // setRomoteVideoStreamType skips empty uids, so an empty previous main is harmless.
            setRomoteVideoStreamType(oldMainUid, 0)
            setRomoteVideoStreamType(MeetingModel.curMainId, 0)
        }
    }

    /**
     * 远端有用户上线
     * ppt中
     */
    internal fun onRemoteUserOnLine(uid: String) {
        logI("MeetingViewModel.onRemoteUserOnLine.远端用户上线-uid: $uid")
        // While the screen-share permission flag is set, online events are dropped and the uid
        // isn't recorded.
        if (MeetingModel.isScreenSharePermissionDialg) {
            return
        }

        // The backing list may hold duplicates; only the posted copy is deduplicated.
        uidFromAgoraList.add(uid)
        uidFromAgoraListLive.postValue(uidFromAgoraList.toSet().toList())
        if (uidFromAgoraList.isNotEmpty()) {
            // Exactly two entries, which are the own uid added on join plus the first remote, make
            // the newcomer main and self small.
            if (uidFromAgoraList.size == 2) {
                MeetingModel.curMainId = uid
                MeetingModel.curSmallId = UserHandler.czurId.toString()
            }
        }

        updateDisplayData()
    }

    /**
     * uid is converted with toInt, so it must be a decimal string within Int range; empty uids are
     * skipped.
     */
    private fun setRomoteVideoStreamType(uid: String, videoStreamHigh: Int = 0) {
        if (uid.isNotEmpty()) agoraManager?.setRemoteVideoStreamType(uid.toInt(), videoStreamHigh)
    }

    /**
     * 远端有用户离线
     * ppt中
     */
    internal fun onRemoteUserOffLine(uid: String) {
        logI("MeetingViewModel.onRemoteUserOffLine.远端用户离线-uid: $uid")
        //移除本地成员视图
        uidFromAgoraList.remove(uid)
        uidFromAgoraListLive.postValue(uidFromAgoraList)

        var isRecord: Boolean

        // In the main map, entries with status 8 or 2 are kept; any other status is removed.
        displayDataJoinedMapMain[uid]?.let {
            isRecord = when {
                it.status == 8 -> true
                it.status == 2 -> true
                else -> false
            }

            if (!isRecord) {
                displayDataJoinedMapMain.remove(uid)
            }
        }

        // In the joined map, statuses 6, 8 and 2 end this method early, with no id reassignment
        // and no relayout; other statuses are removed and processing goes on.
        displayUidsJoinedMap[uid]?.let {
            isRecord = when {
                it.status == 6 -> true
                it.status == 8 -> true
                it.status == 2 -> true
                else -> false
            }

            if (!isRecord) {
                displayUidsJoinedMap.remove(uid)
            } else {
                return
            }
        }

        // With fewer than two uids left, self becomes main with no small view. Otherwise only a
        // slot held by the leaving uid is refilled, from displayJoinedUids excluding both old ids,
        // with self as fallback. Example: main A, small self, A leaves, list [self, A, B] gives
        // main B.
        if (uidFromAgoraList.isNotEmpty()) {
            if (uidFromAgoraList.size < 2) {
                MeetingModel.curMainId = UserHandler.czurId.toString()
                MeetingModel.curSmallId = null
            } else {
                val oldMainId = MeetingModel.curMainId
                val oldSmallId = MeetingModel.curSmallId
                val czurId = UserHandler.czurId.toString()

                logI(
                        "MeetingViewModel.onRemoteUserOffLine111" +
                                ".MeetingModel.curMainId=${MeetingModel.curMainId}" +
                                ";MeetingModel.curSmallId=${MeetingModel.curSmallId}"
                )

                if (oldMainId == uid) {
                    MeetingModel.curMainId = displayJoinedUids.value?.firstOrNull { it.uid != oldMainId && it.uid != oldSmallId }?.uid ?: czurId
                }
                if (oldSmallId == uid) {
                    MeetingModel.curSmallId = displayJoinedUids.value?.firstOrNull { it.uid != oldSmallId && it.uid != oldMainId }?.uid ?: czurId
                }
                // A main and small collision moves main to the first non-self joined key, or to
                // self.
                if (MeetingModel.curMainId == MeetingModel.curSmallId) {
                    MeetingModel.curMainId = displayUidsJoinedMap.keys.firstOrNull { it != czurId } ?: czurId
                }
            }
        }

        updateDisplayData()
    }

    /**
     * 强制刷新ui
     */
    internal fun forceRefreshUI() {
        // Re-posts the stored main id so observers redraw even when the id didn't change.
        displayMainUid.postValue(MeetingModel.curMainId)
    }

    /**
     * false when the member list has no entry marked as self.
     */
    fun isAdmin(): Boolean = ModelManager.membersModel.memberList.firstOrNull { it.isSelf }?.isAdmin
            ?: false

    /**
     * Volume and quality LiveData are all looked up by the own czurId.
     */
    fun getSelfVolumeLiveData() = agoraManager.getVolumeLiveData(UserHandler.czurId.toString())

    private fun getSelfNetworkQualityLiveData() = agoraManager.getNetworkQualityLiveData(UserHandler.czurId.toString())
    private fun getSelfNetworkTxQualityLiveData() = agoraManager.getSelfNetworkTxQualityLiveData(UserHandler.czurId.toString())
    private fun getSelfNetworkRxQualityLiveData() = agoraManager.getSelfNetworkRxQualityLiveData(UserHandler.czurId.toString())

    /**
     * The flag is cleared before leaving, so readers never see in-meeting after the leave call.
     */
    fun onClearedAgoraManager() {
        MeetingModel.isAgoraInMeeting = false
        agoraManager?.leave()
    }

    /**
     * Teardown resets the call flags, leaves the channel, and detaches both forever observers so
     * the managers stop calling into this ViewModel. It then cancels the timer, clears both model
     * singletons and empties every layout list. displayUids and displayJoinedUids use setValue,
     * which needs the main thread. The final 500 ms sleep blocks the calling thread before super
     * runs.
     */
    override fun onCleared() {
        logI("MeetingViewModel.onCleared.viewModel销毁, 断开声网连接")
        MeetingModel.isCallingOutMeeting = false //会议呼出锁关闭
        MeetingModel.isCallingInMeeting = false
        MeetingModel.isCallingInMeetingFlag.postValue(false)
        agoraManager.leave()
        agoraManager.getActiveSpeaker().removeObserver(activeSpeakerObserver)
        memberList.removeObserver(memberListObserver)
        timer?.cancel()
        ModelManager.doClear()
        MeetingModel.doClear()
        displayDataJoinedMapMain.clear()
        displayUids.value = emptyList()
        displayJoinedUids.value = emptyList()

        displayUidsMain = emptyList()
        displayUidsMainLive.postValue(displayUidsMain)
        displayUidsGrid1 = emptyList()
        displayUidsGrid1Live.postValue(displayUidsMain)
        displayUidsGrid2 = emptyList()
        displayUidsGrid2Live.postValue(displayUidsMain)
        displayUidsGrid3 = emptyList()
        displayUidsGrid3Live = MutableLiveData()
        displayUidsGrid4 = emptyList()
        displayUidsGrid4Live = MutableLiveData()
        displayUidsGrid5 = emptyList()
        displayUidsGrid5Live = MutableLiveData()
        MeetingHandler.meetingStatus = MeetingStatus.STOPPED
        Thread.sleep(500L)
        super.onCleared()
    }

    /**
     * 被移出会议
     */
    fun removedStopMeeting() {
        // Sends no command; it only hides the meeting, leaves the channel and signals finish.
        MeetingModel.isCallingOutMeeting = false //会议呼出锁关闭
        showMeeting.postValue(false)
        onClearedAgoraManager()
        finish.postValue(true)
    }

    /**
     * 退出会议(成员使用)
     */
    fun stepOut() {
        // Sends STEPOUT with the account number, posts finish and then leaves the channel.
        MeetingModel.isCallingOutMeeting = false //会议呼出锁关闭
        MsgProcessor.commonMeetCMD(MeetingCMD.STEPOUT.cmd, UserHandler.accountNo.toString() ?: "0")
        finish.postValue(true)
        onClearedAgoraManager()
    }

    /**
     * 结束会议(管理员使用)
     */
    fun stopMeeting() {
        // Only sends STOP; local finish and leave are not done here.
        MeetingModel.isCallingOutMeeting = false //会议呼出锁关闭
        MsgProcessor.commonMeetCMD(MeetingCMD.STOP.cmd, UserHandler.accountNo.toString() ?: "0")
    }

    /**
     * 退出会议(点主动挂断按键)
     */
    fun exitMeeting() {
        MeetingModel.isCallingOutMeeting = false //会议呼出锁关闭
        MsgProcessor.commonMeetCMD(MeetingCMD.EXIT.cmd, UserHandler.accountNo.toString() ?: "0")
        finish.postValue(true)
        onClearedAgoraManager()
    }

    /**
     * 加入会议前重新创建声网管理对象
     */
    fun preJoin() {
        // The observer is moved from the old manager to the new one; the old manager isn't left
        // here.
        agoraManager.getActiveSpeaker().removeObserver(activeSpeakerObserver)
        agoraManager = AgoraManager({ onRemoteUserOnLine(it) }, { onRemoteUserOffLine(it) })
        agoraManager.getActiveSpeaker().observeForever(activeSpeakerObserver)
    }

    /**
     * (暂停后没回来执行退出会议, 主动退出)
     */
    fun pauseExitMeeting() {
        // Same display teardown as onCleared but without removing observers or clearing the model
        // singletons; the setValue calls need the main thread.
        MsgProcessor.commonMeetCMD(MeetingCMD.STEPOUT.cmd, UserHandler.accountNo.toString() ?: "0")
        onClearedAgoraManager()
        displayDataJoinedMapMain.clear()
        displayUids.value = emptyList()
        displayJoinedUids.value = emptyList()

        displayUidsMain = emptyList()
        displayUidsMainLive.postValue(displayUidsMain)
        displayUidsGrid1 = emptyList()
        displayUidsGrid1Live.postValue(displayUidsMain)
        displayUidsGrid2 = emptyList()
        displayUidsGrid2Live.postValue(displayUidsMain)
        displayUidsGrid3 = emptyList()
        displayUidsGrid3Live = MutableLiveData()
        displayUidsGrid4 = emptyList()
        displayUidsGrid4Live = MutableLiveData()
        displayUidsGrid5 = emptyList()
        displayUidsGrid5Live = MutableLiveData()
    }

    /**
     * (暂停后没回来直接结束会议)
     */
    fun pauseStopMeeting() {
        // Same as pauseExitMeeting except that STOP is sent instead of STEPOUT.
        MsgProcessor.commonMeetCMD(MeetingCMD.STOP.cmd, UserHandler.accountNo.toString() ?: "0")
        onClearedAgoraManager()
        displayDataJoinedMapMain.clear()
        displayUids.value = emptyList()
        displayJoinedUids.value = emptyList()

        displayUidsMain = emptyList()
        displayUidsMainLive.postValue(displayUidsMain)
        displayUidsGrid1 = emptyList()
        displayUidsGrid1Live.postValue(displayUidsMain)
        displayUidsGrid2 = emptyList()
        displayUidsGrid2Live.postValue(displayUidsMain)
        displayUidsGrid3 = emptyList()
        displayUidsGrid3Live = MutableLiveData()
        displayUidsGrid4 = emptyList()
        displayUidsGrid4Live = MutableLiveData()
        displayUidsGrid5 = emptyList()
        displayUidsGrid5Live = MutableLiveData()
    }

    /**
     * type 1 toggles video and type 2 toggles audio, each to the opposite of currentStatus; any
     * other type changes nothing locally. SYNC_SELF then carries both flags as 1 or 0. Example:
     * type 2 with currentStatus true turns audio off and sends audio 0 with the video flag from
     * selfVideoInUse.
     */
    fun changeLocalVideoAudio(type: Int, audioInUse: Boolean = selfAudioInUse.value == true, videoInUse: Boolean = selfVideoInUse.value == true, currentStatus: Boolean = true) {
        var audioStatus = audioInUse
        var videoStatus = videoInUse
        if (type == 1) {
            videoStatus = !currentStatus
            agoraManager.notMuteLocalAudioOrVideo(StreamType.VIDEO, videoStatus)
        } else if (type == 2) {
            audioStatus = !currentStatus
            agoraManager.notMuteLocalAudioOrVideo(StreamType.AUDIO, audioStatus)
        }

        MsgProcessor.makeCMDDataStatus(MeetingCMD.SYNC_SELF.cmd, UserHandler.accountNo.toString() ?: "0", if (audioStatus) 1 else 0, if (videoStatus) 1 else 0)
    }

    /**
     * 同步自己的音视频(状态显示)
     */
    fun syncSelfVideoAudio() {
        // Sends the model's own audio and video flags as 1 or 0.
        MsgProcessor.makeCMDDataStatus(MeetingCMD.SYNC_SELF.cmd, UserHandler.accountNo.toString()
                ?: "0", if (ModelManager.membersModel.selfAudioInUse) 1 else 0, if (ModelManager.membersModel.selfVideoInUse) 1 else 0)
    }

    /**
     * 加入会议
     */
    private fun starryJoinMeeting() {
        // JOIN carries the current own audio and video flags as 1 or 0.
        MsgProcessor.makeCMDDataJoin(
                MeetingCMD.JOIN.cmd,
                UserHandler.accountNo.toString()
                        ?: "0",
                if (ModelManager.membersModel.selfAudioInUse) 1 else 0,
                if (ModelManager.membersModel.selfVideoInUse) 1 else 0
        )
    }

    /**
     * Does nothing once finish is true. Otherwise it sends JOIN and then either restores the
     * stored audio and video state or, without permission, forces both off locally and in the
     * SYNC_SELF command.
     */
    fun starryReJoinMeetingAndUpdateStatus() {
        if (finish.value == true) {
            return
        }
        MsgProcessor.makeCMDDataJoin(
                MeetingCMD.JOIN.cmd,
                UserHandler.accountNo.toString()
                        ?: "0",
                if (ModelManager.membersModel.selfAudioInUse) 1 else 0,
                if (ModelManager.membersModel.selfVideoInUse) 1 else 0
        )

        //有音视频权限时按当前状态同步, 否则关闭音视频
        if (ESPermissionUtils.checkVideoAndAudioPermission()) {
            notMuteLocalAudioOrVideo(StreamType.AUDIO, ModelManager.membersModel.selfAudioInUse)
            notMuteLocalAudioOrVideo(StreamType.VIDEO, ModelManager.membersModel.selfVideoInUse)
            MsgProcessor.makeCMDDataStatus(MeetingCMD.SYNC_SELF.cmd, UserHandler.accountNo.toString()
                    ?: "0", if (ModelManager.membersModel.selfAudioInUse) 1 else 0, if (ModelManager.membersModel.selfVideoInUse) 1 else 0)
        } else {
            selfVideoInUse.postValue(false)
            selfAudioInUse.postValue(false)
            notMuteLocalAudioOrVideo(StreamType.AUDIO, false)
            notMuteLocalAudioOrVideo(StreamType.VIDEO, false)
            MsgProcessor.makeCMDDataStatus(MeetingCMD.SYNC_SELF.cmd, UserHandler.accountNo.toString()
                    ?: "0", 0, 0)
        }
    }

    /**
     * 保存自己的信息(入会代码)
     */
    internal fun saveUserHandlerInfo() {
        // The stored profile name is used when non-empty, else the registered user's name; the
        // profile name must be non-null because of the !! check. Caller fields come from
        // callInModel, with "" or "0" when null.
        val registerModel = UserPreferences.getInstance().user
        val starryUserinfoModel = StarryPreferences.getInstance().starryUserinfoModel
                ?: StarryUserInfoModel()

        val name = if (starryUserinfoModel.name!!.isNotEmpty() && starryUserinfoModel.name != "") starryUserinfoModel.name else registerModel.name
        UserHandler.login(
                name,
                starryUserinfoModel.accountNo ?: "",
                "",
                registerModel.mobile,
                starryUserinfoModel.headImage,
                "",
                "",
                0,
                registerModel.token,
                starryUserinfoModel.czurId
                        ?: "",
                true,
                15,
                callInModel.udid_from ?: "",
                callInModel.userid_from ?: "",
                callInModel.room ?: "0",
                callInModel.czurId ?: "0"
        )
    }

    /**
     * Only one Timer is kept; startTimer cancels the previous one before scheduling the next.
     */
    private var timer: Timer? = null

    /**
     * Restarts the meeting clock from now and re-arms the 60-second join check; setting
     * isShowTimeAndCode.value needs the main thread.
     */
    internal fun startTimer() {
        isShowTimeAndCode.value = true
        startTime = SystemClock.uptimeMillis()
        isJoinMeetingAndMemberList = false
        val task = MyTimerTask()
        // The first run is immediate and it then repeats every 1000 ms. Each call to startTimer
        // cancels the previous Timer before scheduling a new one.
        timer?.cancel()
        timer = Timer().apply { schedule(task, Date(), 1000) }
    }

    /**
     * 设置他人分享状态
     * @param isShare:Boolean
     * @param shareid:String
     */
    fun settingOtherShare(isShare: Boolean, shareid: String = "") {
        // Starting a share saves the current main and small ids and shows the sharer as main;
        // ending it restores the saved ids and clears the saved copies.
        if (isShare) {
            MeetingModel.oldMainUid = MeetingModel.curMainId
            MeetingModel.oldSmallUid = MeetingModel.curSmallId.toString()
            MeetingModel.curMainId = shareid
        } else {
            MeetingModel.curMainId = MeetingModel.oldMainUid
            MeetingModel.curSmallId = MeetingModel.oldSmallUid
            MeetingModel.oldMainUid = ""
            MeetingModel.oldSmallUid = ""
        }
        MeetingModel.shareId = shareid
        MeetingModel.shareMode = isShare
        // setValue needs the main thread.
        isOtherSharing.value = isShare
    }

    /**
     * 打开屏幕共享
     *
     */
    fun startShareScreen(activity: AppCompatActivity) {
        // Integer division of the millisecond gap: 1999 ms gives 1, which is rejected, and 2000 ms
        // gives 2, which is allowed.
        if ((TimeUtils.getNowMills() - shareChangeStationTime) / 1000 < 2) {
            ToastUtils.showShort(R.string.starry_share_quick_msg)
            return
        }

        shareChangeStationTime = TimeUtils.getNowMills()

        isStartingShare = true
        // The permission flag goes up before the async work; a token failure clears it here, while
        // on success it stays set past this method.
        MeetingModel.isScreenSharePermissionDialg = true
        try {
            launch {

                // When BelneNex is running it is signalled first, and there is a 500 ms wait before
                // the share token is requested.
                if (BelneNexActivity.belnenexIsRunning) {
                    LiveDataBus.get().with("BELNENEX_MEETING_CALLIN").setValue(true)
                    delay(500)
                }

                var errorCode = 0
                var token: String
                var shareUID: String
                // Error code 2044 gets the share-forbidden toast; any other failure is only
                // logged.
                val tokenWrapper = MeetingModel.getShareUidAndToken()
                val shareToken = tokenWrapper.shareToken
                if (shareToken == null) {
                    errorCode = tokenWrapper.errorCode
                    if (errorCode == 2044) {
                        ToastUtils.showShort(R.string.starry_meeting_share_forbid)
                    } else {
                        logI("MeetingViewModel获取分享Token失败")
                    }
                    MeetingModel.isScreenSharePermissionDialg = false
                    return@launch
                } else {
                    token = shareToken.rtc_token
                    shareUID = shareToken.shareId.toString()
                    val meetNo = UserHandler.accountNo.toString() ?: ""
                    val room = MeetingModel.room ?: ""

                    logI("MeetingViewModel.startShareScreen.token:$token,shareUID:$shareUID,meetNo=$meetNo,room=$room")
                    // The screen-capture permission answer goes to ShareScreenPermissionListener.
                    agoraManager?.setRefusedPermissionListener(
                        ShareScreenPermissionListener(this@MeetingViewModel, activity, meetNo, shareUID, shareToken)
                    )

                    // From Android Q on, MediaProjectFgService is started as a foreground service
                    // before capture begins.
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)) {
                        // 开启前台服务
                        fgServiceIntent = Intent(activity, MediaProjectFgService::class.java)
                        activity.startForegroundService(fgServiceIntent)
                    }

                    // shareUID is converted with toInt, so it must fit in an Int.
                    agoraManager?.startScreenCapture(token, room, shareUID.toInt())
                }
            }
        } catch (e: Exception) {
            logE("MeetingViewModel.startShareScreen.start.e=$e")
        }
    }

    /**
     * Intent of the foreground service started for sharing; it is assigned only on Android Q and
     * later.
     */
    var fgServiceIntent: Intent? = null

    /**
     * 停止屏幕共享
     *
     */
    fun stopShareScreen(context: Context? = null, isClickEvent: Boolean = false) {
        // Only click-triggered stops go through the 2-second guard; other stops run at once.
        if (isClickEvent) {
            if ((TimeUtils.getNowMills() - shareChangeStationTime) / 1000 < 2) {
                ToastUtils.showShort(R.string.starry_share_quick_msg)
                return
            }
            shareChangeStationTime = TimeUtils.getNowMills()
        }

        launch {
            stopShareScreenBody(context)
        }
    }

    /**
     * Starts NettyService only when it isn't running, a user is logged in and the network is
     * connected.
     */
    fun checkStarryServiceRunning(mContext: Context) {
        val serviceOpened = ServiceUtils.isServiceRunning(NettyService::class.java)
        if (!serviceOpened && UserPreferences.getInstance().isUserLogin) {
            if (NetworkUtils.isConnected()) {
                logI("MeetingViewModel.NettyService is Not running, startService.NettyService.class...")
                NettyUtils.getInstance().startNettyService()
            }
        }
    }

    fun isServiceRunning(mContext: Context): Boolean {
        return isOpenedService(mContext, "NettyService")
    }

    /**
     * 判断名称为className的服务是否已开启
     * @param className
     * @return
     */
    private fun isOpenedService(mContext: Context, className: String): Boolean {
        // Matches running services by substring of their class name; from Android O this call
        // reports only the app's own services.
        val myManager = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningService: List<ActivityManager.RunningServiceInfo> = myManager
                .getRunningServices(Int.MAX_VALUE)
        if (runningService.isEmpty()) {
            return false
        }
        var isRunning = false
        for (serviceInfo in runningService) {
            val sName = serviceInfo.service.className
            if (sName.contains(className)) {
                isRunning = true
            }
        }
        return isRunning
    }


    fun setupViewForVideo(mLocalView: View, uid: String) {
        agoraManager.setupViewForVideo(mLocalView, uid)
    }

    /**
     * Does nothing after finish. Otherwise it repeats the local success steps of joinChannel, then
     * sends JOIN and rebuilds the layout on the main thread instead of running JoinChannelTask.
     */
    fun onRejoinChannel() {
        //视频
        logI("onRejoinChannel.视频channel加入成功:true")
        if (finish.value == true) {
            return
        }
        showMeeting.postValue(true)
        MeetingModel.isInMeeting.postValue(true)
        CzurCloudApplication.isJoinedMeeting = true
        displayMainUid.postValue(UserHandler.czurId.toString())
        uidFromAgoraList.add(UserHandler.czurId.toString())
        uidFromAgoraListLive.postValue(uidFromAgoraList)

        launch(Dispatchers.Main) {
            //加入会议
            starryJoinMeeting()
            updateDisplayData()
        }
    }

    fun goToBackend() {
        MsgProcessor.commonMeetCMD(MeetingCMD.TO_BACKGROUND.cmd, UserHandler.accountNo.toString() ?: "0")
    }

    fun backToTheFrontend() {
        MsgProcessor.commonMeetCMD(MeetingCMD.TO_FRONT.cmd, UserHandler.accountNo.toString() ?: "0")
    }

    /**
     * Runs on the Timer thread, so results are posted. Example: after 61000 ms the seconds value
     * is 61. If isJoinMeetingAndMemberList is still false at 60 s or later, the join-failure event
     * is posted once and the flag is set.
     */
    inner class MyTimerTask : TimerTask() {
        override fun run() {
            millisecondsRecord = SystemClock.uptimeMillis() - startTime
            val totalMillis = millisecondsRecord + timeBuff
            val seconds = (totalMillis / 1000).toInt() //为总的秒数
            nowTime.postValue(Tools.meetingTimeLongFormat(seconds))
            if (!isJoinMeetingAndMemberList && millisecondsRecord >= 60 * 1000) {
                isJoinMeetingAndMemberList = true
                EventBus.getDefault().post(StarryCommonEvent(EventType.STARRY_JOIN_MEETING_FAIL, ""))
            }
        }
    }

    val nowTime: MutableLiveData<String> = MutableLiveData("00:00:00")
    var isShowTimeAndCode: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Set at construction and reset by each startTimer call.
     */
    private var startTime = SystemClock.uptimeMillis()

}
