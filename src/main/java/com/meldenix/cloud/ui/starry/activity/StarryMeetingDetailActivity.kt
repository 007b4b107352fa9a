/*
 * Shows one meeting record, fetched by the meeting ID passed in the intent, and lets the user copy
 * invite text, join a meeting that is in progress, delete the record, or start a new meeting with
 * the same members. onCreate hides every detail section and wires the listeners. onResume requests
 * the record, and only after the first response does initObserver subscribe to the member list and
 * the delete result. From then on each member-list emission runs onRefreshUI, which fills the
 * header and switches buttons by meeting status and the user's own status. Joining and restarting
 * both end by opening MeetingMainActivity with a "join" or "start" BOOT_TYPE and finishing this
 * screen.
 */
package com.meldenix.cloud.ui.starry.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.BaseEvent
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryCommonEvent
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants
import com.meldenix.cloud.ui.starry.adapter.MeetingDetailMemberAdapter
import com.meldenix.cloud.ui.starry.base.StarryBaseActivity
import com.meldenix.cloud.ui.starry.component.DrawableCenterOneLineTextView
import com.meldenix.cloud.ui.starry.meeting.MeetingMainActivity
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopup
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager
import com.meldenix.cloud.ui.starry.model.MeetingMember
import com.meldenix.cloud.ui.starry.model.RecentlyModel
import com.meldenix.cloud.ui.starry.model.StarryAddressBookModel
import com.meldenix.cloud.ui.starry.model.StarryCallInModel
import com.meldenix.cloud.ui.starry.model.StarryCallRecordDetailMemberModel
import com.meldenix.cloud.ui.starry.model.StarryCallRecordDetailModel
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.ui.starry.utils.singleClick
import com.meldenix.cloud.ui.starry.viewmodel.MeetingDetailViewModel
import com.meldenix.cloud.ui.starry.viewmodel.RecentlyViewModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryContactViewModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import com.meldenix.czurutils.log.logI

import kotlinx.coroutines.delay

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements View.OnClickListener so that the back, join, restart and delete buttons all go
 * through the single onClick dispatch by view id.
 */
class StarryMeetingDetailActivity : StarryBaseActivity(), View.OnClickListener {

    /**
     * Read from the "meetingIsPCEnter" extra; when true, onJoinMeeting skips the confirmation it
     * otherwise shows while recentlyViewModel reports another meeting.
     */
    private var isPCEnter: Boolean = false // 是否是pc端进入的会议
    /**
     * Elapsed-realtime timestamp of the last accepted member-row tap, used to drop taps that come
     * less than 800 ms apart.
     */
    private var mLastClickTime: Long = 0
    private val mAdapter: MeetingDetailMemberAdapter by lazy { MeetingDetailMemberAdapter() }

    /**
     * All four view models use StarryActivity.mainActivity as the owner when it is non-null, so
     * they are the same instances that activity holds and share its state; only when it is null
     * are they scoped to this activity.
     */
    private val contactViewModel by lazy {
        ViewModelProvider(
            StarryActivity.mainActivity ?: this@StarryMeetingDetailActivity,
        )[StarryContactViewModel::class.java]
    }

    internal val viewModel by lazy {
        ViewModelProvider(
            StarryActivity.mainActivity ?: this@StarryMeetingDetailActivity,
        )[MeetingDetailViewModel::class.java]
    }
    private val recentlyViewModel by lazy {
        ViewModelProvider(
            StarryActivity.mainActivity ?: this@StarryMeetingDetailActivity,
        )[RecentlyViewModel::class.java]
    }
    private val starryViewModel by lazy {
        ViewModelProvider(
            StarryActivity.mainActivity ?: this@StarryMeetingDetailActivity,
        )[StarryViewModel::class.java]
    }

    /**
     * Taken from the "meetingId" extra, or "0" when the extra is absent; used for every fetch, for
     * delete and for restart.
     */
    private var meetingID = ""

    /**
     * The user's own status in this meeting, copied as a string from the detail model in
     * onRefreshUI; "4" blocks joining with a toast and hides the join button, and "5" also hides
     * it.
     */
    private var memberStatus = "0"
    /**
     * Stays true until the first fetch callback, so initObserver registers its observer and
     * collector only once and not on every onResume.
     */
    var firstIn = true

    /**
     * Delivered on the main thread; a stop or close event re-requests the record, and the screen
     * redraws through the memberList observer once initObserver has run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent) {
        when (event.eventType) {
            EventType.STARRY_MEETING_CMD_STOP, EventType.STARRY_CLOSE_MEETING -> {
                viewModel.getCallRecordDetail(meetingID)
            }

            else -> {
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.white)
        BarUtils.setStatusBarLightMode(this, true)
        setContentView(R.layout.starry_activity_meeting_detail)

        // EventBus throws if the same subscriber is registered twice, so registration is guarded;
        // onDestroy undoes it the same way.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        initComponent()
        registerEvent()
    }

    private fun initComponent() {
        findViewById<MediumBoldTextView>(R.id.user_title)?.text =
            getString(R.string.starry_title_meeting_detail)

        contactViewModel.currentFromType = 3
        // The detail view and its sections start hidden and become visible only once data arrives,
        // through the memberList observer and onRefreshUI.
        findViewById<LinearLayout>(R.id.detailView).visibility = View.GONE
        findViewById<TextView>(R.id.user_delete_btn)?.visibility = View.GONE
        findViewById<TextView>(R.id.meeting_longtime)?.visibility = View.GONE
        findViewById<TextView>(R.id.meeting_doing)?.visibility = View.GONE
        findViewById<DrawableCenterOneLineTextView>(R.id.meeting_join_btn)?.visibility = View.GONE
        findViewById<DrawableCenterOneLineTextView>(R.id.meeting_restart_btn)?.visibility =
            View.GONE
        findViewById<RelativeLayout>(R.id.starry_meeting_info_rl)?.visibility = View.GONE
        meetingID = intent.getStringExtra("meetingId") ?: "0"
        isPCEnter = intent.getBooleanExtra("meetingIsPCEnter", false)
        findViewById<RecyclerView>(R.id.recycler_view_member_list)?.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        findViewById<RecyclerView>(R.id.recycler_view_member_list)?.layoutManager =
            linearLayoutManager
        findViewById<RecyclerView>(R.id.recycler_view_member_list)?.adapter = mAdapter
        // Tapping a member opens that member's contact detail; it returns early when
        // clickNoNetwork reports no network or when the tap is debounced.
        mAdapter.onItemPickListener = (object : MeetingDetailMemberAdapter.OnItemPickListener {
            override fun onItemPick(position: Int, model: StarryCallRecordDetailMemberModel) {
                logI("StarryMeetingDetailActivity.setOnItemPickListener")
                if (starryViewModel.clickNoNetwork()) return
                val realtime = SystemClock.elapsedRealtime()
                // Example: with the last accepted tap at 9,500 ms, a tap at 10,000 ms (500 ms
                // later) is ignored and the timestamp is left unchanged, so a tap at 10,300 ms
                // (800 ms later) is accepted.
                if (realtime - mLastClickTime < 800) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                // The member's accountNo is copied into accountNo, meetingAccout and meetingNo
                // alike; the other fields are copied across one to one.
                val addressBookModel = StarryAddressBookModel()
                addressBookModel.accountNo = model.accountNo
                addressBookModel.meetingAccout = model.accountNo
                addressBookModel.meetingNo = model.accountNo
                addressBookModel.isInAddressbook = model.isInAddressbook
                addressBookModel.isInEnterprise = model.isInEnterprise
                addressBookModel.isMarked = model.isMarked
                addressBookModel.name = model.name
                addressBookModel.response = model.response
                addressBookModel.id = model.id

                val detailIntent =
                    Intent(this@StarryMeetingDetailActivity, StarryContactDetailActivity::class.java)
                detailIntent.putExtra("userModel", addressBookModel)
                detailIntent.putExtra("userType", "COMPANY_CONTACT")
                detailIntent.putExtra(
                    "MEETING_FROM",
                    "MEEETING_DETAIL"
                )  // 从会议详情页跳转到联系人详情页
                ActivityUtils.startActivity(detailIntent)
            }
        })

        // A null enterprise list value is treated as empty, so the restart button also stays
        // hidden then.
        val enterpriseList = starryViewModel.enterpriseList.value ?: emptyList()
        // 没有企业时隐藏重开会议按钮
        if (enterpriseList.size < 1) {
            findViewById<DrawableCenterOneLineTextView>(R.id.meeting_restart_btn)?.visibility =
                View.GONE
        }
        // Builds the invite link from the loaded detail model's meetingId and accountNo, formats
        // the share text with the user's name, meeting name, link and code, then puts it on the
        // clipboard as plain text and confirms with a toast.
        findViewById<ImageView>(R.id.starry_meetingcode_copy)?.singleClick {
            val url =
                "https://meeting.company.example/m/" + viewModel.detailModel.meetingId + "/" + viewModel.detailModel.accountNo
            var content = ""
            // An empty password selects the template without a password slot; otherwise the
            // password is passed as a fifth argument.
            if (viewModel.detailModel.meetingPassword == "") {
                content = String.format(
                    getString(R.string.starry_meeting_paste_title_no_pwd),
                    StarryPreferences.getInstance().name,
                    viewModel.detailModel.meetingName,
                    url,
                    viewModel.detailModel.meetingCode
                )
            } else {
                content = String.format(
                    getString(R.string.starry_meeting_paste_title),
                    StarryPreferences.getInstance().name,
                    viewModel.detailModel.meetingName,
                    url,
                    viewModel.detailModel.meetingCode,
                    viewModel.detailModel.meetingPassword
                )
            }
            val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("company", content)
            cmb.setPrimaryClip(clipData)
            ToastUtils.showLong(R.string.starry_meetingcode_copy_ok)
        }

    }

    /**
     * Each button hands clicks to this activity's onClick through singleClick.
     */
    private fun registerEvent() {
        findViewById<ImageView>(R.id.user_back_btn)?.singleClick(onClickListener = this)
        findViewById<DrawableCenterOneLineTextView>(R.id.meeting_join_btn)?.singleClick(onClickListener = this)
        findViewById<DrawableCenterOneLineTextView>(R.id.meeting_restart_btn)?.singleClick(onClickListener = this)
        findViewById<TextView>(R.id.user_delete_btn)?.singleClick(onClickListener = this)
    }

    /**
     * Called once from the first onResume fetch callback. Each memberList emission redraws the
     * header from viewModel.detailModel, so that model must already hold the new record when the
     * list is posted; the handler then fills the adapter, shows the detail view and closes the
     * progress dialog opened in onResume.
     */
    internal fun initObserver() {
        viewModel.memberList.observe(this@StarryMeetingDetailActivity) {
            onRefreshUI(viewModel.detailModel)
            mAdapter.setmDatas(it)
            findViewById<LinearLayout>(R.id.detailView).visibility = View.VISIBLE
            hideProgressDialog()
        }
        launch {
            // A positive delete result posts STARRY_RECENTLY_DEL and then finishes every running
            // instance of this activity class.
            viewModel.isDelete.collect {
                if (it > 0) {
                    EventBus.getDefault()
                        .post(StarryCommonEvent(EventType.STARRY_RECENTLY_DEL, ""))
                    ActivityUtils.finishActivity(StarryMeetingDetailActivity::class.java)
                }
            }
        }
    }


    /**
     * Join, delete and restart all return at once when clickNoNetwork reports no network; back
     * just finishes this activity.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.user_back_btn -> {
                ActivityUtils.finishActivity(this)
            }
            R.id.meeting_join_btn -> {
                // 检查网络状态
                if (starryViewModel.clickNoNetwork()) {
                    return
                }
                onMeetingJoin()
            }
            R.id.user_delete_btn -> {
                logI("StarryMeetingDetailActivity.user_delete_btn")
                // 检查网络状态
                if (starryViewModel.clickNoNetwork()) {
                    return
                }
                showConfirmDeleteDialog()
            }
            R.id.meeting_restart_btn -> {
                logI("StarryMeetingDetailActivity.meeting_restart_btn")
                // 检查网络状态
                if (starryViewModel.clickNoNetwork()) {
                    return
                }
                onCheckPCEnter()
            }
            else -> {
            }
        }
    }

    /**
     * A removed user (status "4") gets a toast instead of joining; any other status joins with the
     * currently loaded detail model.
     */
    private fun onMeetingJoin() {
        logI("StarryMeetingDetailActivity.meeting_join_btn")
        if (memberStatus == "4") {
            ToastUtils.showLong(R.string.starry_meeting_removed_msg)
        } else {
            onJoinMeeting(viewModel.detailModel)
        }
    }

    /**
     * Offline resumes do nothing, with no progress dialog and no fetch, so if the first resume is
     * offline the observers are not set until a later online resume; every online resume fetches
     * the record again.
     */
    override fun onResume() {
        super.onResume()
        if (!NetworkUtils.isConnected()) {
            return
        }
        launch {
            showProgressDialog()
            // On the first callback, firstIn is cleared before the 200 ms wait and initObserver
            // runs after it, so a later resume cannot start a second registration.
            viewModel.getCallRecordDetail(meetingID) {
                if (firstIn) {
                    launch {
                        firstIn = false
                        delay(200L)
                        initObserver()
                    }
                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the guarded registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun showConfirmRemovedDialog() {
        CloudCommonPopup.Builder(this, CloudCommonPopupConstants.KNOWN_ONE_BUTTON)
            .setTitle(resources.getString(R.string.prompt))
            .setMessage(resources.getString(R.string.starry_meeting_removed_confirm))
            .setOnNegativeListener { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * A confirmed delete sends deleteCallRecords for meetingID; the screen closes only when the
     * isDelete collector in initObserver sees a positive result.
     */
    private fun showConfirmDeleteDialog() {
        CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON_YES_NO)
            .setTitle(resources.getString(R.string.prompt))
            .setMessage(resources.getString(R.string.starry_meeting_remove_confirm))
            .setOnPositiveListener { dialog, _ ->
                viewModel.deleteCallRecords(meetingID)
                dialog?.dismiss()
            }
            .setOnNegativeListener { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Fills the header from the record and switches the buttons. Example: meetingStatus 2 shows
     * the in-progress label and the join button (hidden again for status "4" or "5") and hides
     * duration, delete and restart; any other meetingStatus shows duration, delete and restart and
     * hides join.
     */
    private fun onRefreshUI(currentMeetingDetailModel: StarryCallRecordDetailModel) {
        // 会议名称
        findViewById<TextView>(R.id.meeting_title)?.text =
            currentMeetingDetailModel.meetingName
        //当前用户在当前会议中的状态
        memberStatus = currentMeetingDetailModel.status.toString()
        // 已参会人数
        val meetingNum = currentMeetingDetailModel.num
        // 成员列表
        val meetingMemberList = currentMeetingDetailModel.details
        // 会议时长
        val meetingDuration = currentMeetingDetailModel.meetingDuration
        // The duration line is formatted with the number of entries in details and the formatted
        // duration.
        val durationStr: String = Tools.meetingTimeLongFormat(meetingDuration)
        findViewById<TextView>(R.id.meeting_longtime)?.text =
            getString(R.string.starry_recently_timespace, meetingMemberList.size, durationStr)
        // 开会时间
        val startTime: String = currentMeetingDetailModel.timeStr
        val uiStartTimeStr: String = Tools.getFormatDateTimeForMeetDetail(startTime)
        findViewById<TextView>(R.id.meeting_starttime)?.text =
            uiStartTimeStr
        val code = Tools.formateMeetCode(currentMeetingDetailModel.meetingCode ?: "")
        // An empty formatted code is shown as the literal text "null".
        val codeStr = if (code == "") "null" else code
        findViewById<TextView>(R.id.starry_meeting_code_title)?.text = String.format(getString(R.string.starry_meeting_code_title),
            codeStr)
        findViewById<RelativeLayout>(R.id.starry_meeting_info_rl)?.visibility = View.VISIBLE
        if (currentMeetingDetailModel.meetingStatus == 2) {
            findViewById<TextView>(R.id.user_delete_btn)?.visibility = View.GONE
            findViewById<TextView>(R.id.meeting_doing)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.meeting_longtime)?.visibility = View.GONE
            findViewById<DrawableCenterOneLineTextView>(R.id.meeting_join_btn)?.visibility =
                View.VISIBLE
            if (memberStatus == "4") {
                findViewById<DrawableCenterOneLineTextView>(R.id.meeting_join_btn)?.visibility =
                    View.GONE
            }
            if (memberStatus == "5") {
                findViewById<DrawableCenterOneLineTextView>(R.id.meeting_join_btn)?.visibility =
                    View.GONE
            }

            findViewById<DrawableCenterOneLineTextView>(R.id.meeting_restart_btn)?.visibility =
                View.GONE
        } else {
            findViewById<TextView>(R.id.meeting_doing)?.visibility = View.GONE
            findViewById<TextView>(R.id.meeting_longtime)?.visibility = View.VISIBLE
            findViewById<DrawableCenterOneLineTextView>(R.id.meeting_join_btn)?.visibility =
                View.GONE
            findViewById<TextView>(R.id.user_delete_btn)?.visibility = View.VISIBLE
            findViewById<DrawableCenterOneLineTextView>(R.id.meeting_restart_btn)?.visibility =
                View.VISIBLE
        }
    }

    /**
     * 加入会议
     */
    private fun onJoinMeeting(currentMeetingDetailModel: StarryCallRecordDetailModel) {
        // Builds a join request for the existing room. Mic and camera start from the last saved
        // choices, defaulting to mic on and camera off when none are stored, and the same values
        // are pushed into ModelManager.membersModel before the meeting screen opens. The caller
        // fields are left empty because the user is joining on their own.
        val roomNo = currentMeetingDetailModel.meetingId
        val callInModel = StarryCallInModel()
        val lastMic: Boolean = StarryPreferences.getInstance()?.lastMic ?: true
        val lastCam: Boolean = StarryPreferences.getInstance()?.lastCam ?: false
        ModelManager.membersModel.selfVideoInUseLive.value = lastCam
        ModelManager.membersModel.selfAudioInUseLive.value = lastMic
        callInModel.room_name = currentMeetingDetailModel.meetingName
        callInModel.room = roomNo
        callInModel.udid_from = ""
        callInModel.callId = ""
        callInModel.userid_from = ""
        callInModel.nickname_from = ""
        callInModel.headImage = ""
        callInModel.camOpen = lastCam
        callInModel.micOpen = lastMic
        callInModel.userid = StarryPreferences.getInstance().userId
        callInModel.czurId = StarryPreferences.getInstance().czurId
        callInModel.accountNo = currentMeetingDetailModel.accountNo
        callInModel.agoraId =
            StarryPreferences.getInstance().starryUserinfoModel.id.toString()
        logI("StarryMeetingDetailActivity.onJoinMeeting.roomNo=$roomNo,callInModel=$callInModel")
        // When recentlyViewModel reports another meeting and this screen was not opened with the
        // PC flag, the user must confirm before joining; both paths start MeetingMainActivity with
        // the call-in model, room and BOOT_TYPE "join", then finish this screen.
        if (recentlyViewModel.otherMeeting && !isPCEnter) {
            StarryCommonPopup.Builder(this)
                .setTitle(getString(R.string.starry_popupwindow_title))
                .setMessage(getString(R.string.starry_callin_dialog_msg))
                .setPositiveTitle(getString(R.string.starry_callin_dialog_join))
                .setNegativeTitle(getString(R.string.starry_callin_dialog_cancel))
                .setOnPositiveListener { dialog, _ ->
                    val callInIntent =
                        Intent(this@StarryMeetingDetailActivity, MeetingMainActivity::class.java)
                    callInIntent.putExtra("ACTION_KEY_CALLIN_MODEL", callInModel)
                    callInIntent.putExtra("room", roomNo)
                    callInIntent.putExtra("BOOT_TYPE", "join")
                    startActivity(callInIntent)
                    ActivityUtils.finishActivity(this@StarryMeetingDetailActivity)
                    dialog?.dismiss()
                }
                .setOnNegativeListener { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        } else {
            val callInIntent =
                Intent(this@StarryMeetingDetailActivity, MeetingMainActivity::class.java)
            callInIntent.putExtra("ACTION_KEY_CALLIN_MODEL", callInModel)
            callInIntent.putExtra("room", roomNo)
            callInIntent.putExtra("BOOT_TYPE", "join")
            startActivity(callInIntent)
            ActivityUtils.finishActivity(this@StarryMeetingDetailActivity)
        }
    }


    /**
     * 检查是否是PC端进入
     */
    private fun onCheckPCEnter() {
        // Checks the global MeetingModel.isPCEnter rather than this activity's isPCEnter field;
        // when set, the user must confirm before a new meeting starts.
        if (MeetingModel.isPCEnter) {
            StarryCommonPopup.Builder(this)
                .setTitle(getString(R.string.starry_popupwindow_title))
                .setMessage(getString(R.string.starry_callout_dialog_msg))
                .setPositiveTitle(getString(R.string.starry_callout_dialog_goon))
                .setNegativeTitle(getString(R.string.starry_callout_dialog_cancel))
                .setOnPositiveListener { dialog, _ ->
                    newStartCallMeeting()
                    dialog?.dismiss()
                }
                .setOnNegativeListener { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        } else {
            newStartCallMeeting()
        }
    }

    private fun newStartCallMeeting() {
        // Nothing happens when MeetingModel.checkIsMeetingCall returns false. Otherwise a progress
        // dialog is shown, the view model refetches, and isCallingOutMeeting is set before the
        // member checks.
        if (!MeetingModel.checkIsMeetingCall()) return
        showProgressDialog()
        viewModel.getCallRecordDetail(meetingID)
        MeetingModel.isCallingOutMeeting = true
        launch {
            // 重新请求下最新的列表,更新一下数据
            val newModel = RecentlyModel.getCallRecordDetail(meetingID)
            val members = viewModel.findMyselfInMemberList(newModel)
            // 成员列表为空时不能开会
            if (members.isNullOrEmpty()) {
                ToastUtils.showLong(R.string.starry_meeting_no_enterprise)
                MeetingModel.isCallingOutMeeting = false
                return@launch
            }
            //检查当前的会议成员是否都在企业中
            val hasNotInEnterpriseCount = members.count { !it.isInEnterprise }
            if (hasNotInEnterpriseCount > 0) {
                mAdapter.setIsInEnterpriseFlag(false)
                ToastUtils.showLong(R.string.starry_meeting_no_enterprise)
                MeetingModel.isCallingOutMeeting = false
                return@launch
            }
            //检查当前的会议成员是都包含已经删除的用户(账号上会包含被删除的前缀)
            val hasDeleteCount = members
                .count { it.accountNo.startsWith("DELETE#") || it.accountNo.startsWith("000") }
            if (hasDeleteCount > 0) {
                mAdapter.setIsDeleteFlag(true)
                ToastUtils.showLong(R.string.starry_meeting_no_delete)
                MeetingModel.isCallingOutMeeting = false
                return@launch
            }
            //判断当前会议人数是否超限
            if (members.size > StarryPreferences.getInstance().starryUserinfoModel.portLimit) {
                ToastUtils.showLong(getString(R.string.meeting_detail_startmeeting_limit_member))
                MeetingModel.isCallingOutMeeting = false
                return@launch
            }

            // Builds the invite list without the current user's account; null accountNo or name
            // become "". Example: members [self, A, B] give [A, B].
            val meetingMember = ArrayList<MeetingMember>().apply {
                for (item in members) {
                    val accountNo = item.accountNo ?: ""
                    val name = item.name ?: ""
                    if (accountNo != StarryPreferences.getInstance().accountNo) { // 排除自己
                        this.add(MeetingMember(accountNo, name))
                    }
                }
            }

            hideProgressDialog()
            intentToMeetingMainActivity(meetingMember)
        }


    }

    /**
     * Asks starryViewModel for a new room for these members and hands the result to
     * MeetingMainActivity as "data" with BOOT_TYPE "start". On this path isCallingOutMeeting stays
     * true.
     */
    private fun intentToMeetingMainActivity(members: ArrayList<MeetingMember>) {
        val newRoom = starryViewModel.startNewMeeting(members)
        val meetingIntent =
            Intent(this@StarryMeetingDetailActivity, MeetingMainActivity::class.java)
        meetingIntent.putExtra("data", newRoom)
        meetingIntent.putExtra("BOOT_TYPE", "start")
        startActivity(meetingIntent)
        ActivityUtils.finishActivity(this@StarryMeetingDetailActivity)
    }

}
