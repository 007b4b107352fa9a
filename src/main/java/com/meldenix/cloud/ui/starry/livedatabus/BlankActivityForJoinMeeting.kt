/*
 * Runs a join-meeting flow over dialogs and then hands off to MeetingMainActivity, choosing the
 * start point from the STARRY_BLANK_CLIPBOARD_TYPE intent extra. initData picks one of three
 * paths: a pasted link, the code input dialog, or a meeting UUID. The code path runs through
 * joinInMeeting, which may open the password dialog, and that dialog runs through
 * joinInMeetingWithPassword to checkJoinMeetingRetCode. Before joining, the shared
 * MeetingModel.isPCEnter and isPCEnterMeetingCode flags, which onEvent refreshes, decide whether a
 * confirmation popup comes first. Most paths end in finish(). The dialog fields are nulled after
 * each dismiss so that later ?. calls do nothing.
 */
package com.meldenix.cloud.ui.starry.livedatabus

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.BaseEvent
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryCheckMeetingListEvent
import com.meldenix.cloud.event.StarryCommonEvent
import com.meldenix.cloud.netty.observer.NettyService
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.base.BaseActivity
import com.meldenix.cloud.ui.home.IndexActivity
import com.meldenix.cloud.ui.starry.activity.StarryActivity
import com.meldenix.cloud.ui.starry.api.StarryRepository
import com.meldenix.cloud.ui.starry.meeting.MeetingMainActivity
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopup
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryMeetJoinCodePopup
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryMeetJoinPwdDialog
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryMeetingInputDialog
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.model.JoinMeetData
import com.meldenix.cloud.ui.starry.model.JoinMeetModel
import com.meldenix.cloud.ui.starry.model.StarryCallInModel
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.ui.starry.utils.Tools.setViewButtonEnable
import com.meldenix.cloud.ui.starry.viewmodel.RecentlyViewModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import com.meldenix.czurutils.log.logI
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BlankActivityForJoinMeeting : BaseActivity(), AndroidExtensions by AndroidExtensionsImpl() {

    /**
     * Code-confirmation popup from showMeetingJoinDlgWithCode; it is nulled on dismiss, back and
     * cancel, so a null value means none is showing.
     */
    var dlgMeetJoinCode: StarryMeetJoinCodePopup? = null
    /**
     * Password dialog from showMeetingJoinPwdDlg; its own dismiss listener also clears this field.
     */
    var dlgMeetJoinPwd: StarryMeetJoinPwdDialog? = null
    private var dlgMeetCode: StarryMeetingInputDialog? = null
    /**
     * ViewModel scoped to this activity, used to refresh meeting and call records before each join
     * decision.
     */
    val recentlyViewModel by lazy {
        ViewModelProvider(this).get(RecentlyViewModel::class.java)
    }

    /**
     * Scoped to StarryActivity.mainActivity when that is non-null, so the ViewModel is shared with
     * that activity; otherwise it is scoped to this one.
     */
    val viewModel by lazy {
        ViewModelProvider(StarryActivity.mainActivity ?: this)[StarryViewModel::class.java]
    }

    companion object {
        private const val TAG = "BlankActivityForJoinMeeting"
    }

    /**
     * Kept in a field so the callbacks passed to showInMeetingDialog can dismiss the popup.
     */
    var pcIsInMeetingPopup: StarryCommonPopup? = null

    /**
     * Delivered on the main thread, so MeetingModel flags are written on the same thread that
     * later reads them in onCheckPCMeeting and isPCEnterMeetingNew.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(event: BaseEvent) {
        when (event.eventType) {
            EventType.LOG_OUT -> {
                // On logout, only an activity started with the shortcut type closes itself; the
                // other launch types keep running.
                val type = intent?.getStringExtra("STARRY_BLANK_CLIPBOARD_TYPE") ?: ""
                if (type == "STARRY_BLANK_TYPE_SHORTCUT") {
                    finish()
                }
            }
            EventType.STARRY_MEETING_CMD_CHECK_MEETING_LIST -> {
                val data = event as StarryCheckMeetingListEvent
                // The flag is set only when some entry has isPCEnter() and status 2; with an empty
                // list, count is 0 and the flag becomes false.
                val checkRet = data.params.count { it.isPCEnter() && it.status == 2 } > 0
                MeetingModel.isPCEnter = checkRet
                if (checkRet) {
                    // first picks the first entry with isPCEnter(), without the status check;
                    // checkRet guarantees at least one such entry, so first cannot throw here.
                    val model = data.params.first { it.isPCEnter() }
                    MeetingModel.isPCEnterMeetingCode = model.meetingCode ?: ""
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android 8.0 (API 26) throws when a translucent or floating activity asks for a fixed
        // orientation, so on that level the request is reset before super.onCreate applies the
        // manifest orientation.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            val result = fixOrientation()
            android.util.Log.i("BlankActivityForJoinMeeting", "onCreate fixOrientation when Oreo, result = $result")
        }
        super.onCreate(savedInstanceState)
        window.statusBarColor = resources.getColor(R.color.transparent)
        setContentView(R.layout.starry_activity_blank)
        // The guard keeps a second register call from reaching EventBus, which rejects duplicate
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // onNewIntent calls initData again, so a relaunch of this activity re-runs the whole
        // dispatch with the new extras.
        initData(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initData(intent)
    }

    /**
     * An empty or missing type does nothing. Example: type "STARRY_BLANK_TYPE_COPY" with content
     * opens the link path; both shortcut types open the code input dialog; any other non-empty
     * type uses the UUID extra.
     */
    fun initData(intent: Intent?) {
        val acitivtyList = ActivityUtils.getActivityList()
        val type = intent?.getStringExtra("STARRY_BLANK_CLIPBOARD_TYPE") ?: ""
        if (type != "") {
            launch {
                // The records are refreshed after a 500 ms wait, and a further 200 ms passes
                // before any dialog opens, so the dialog always appears after that refresh has
                // been started.
                delay(500)
                recentlyViewModel.getDingMeetingAndCallRecords()
                delay(200)
                if (type == "STARRY_BLANK_TYPE_COPY") {
                    val ret = intent?.getStringExtra("STARRY_BLANK_CLIPBOARD_CONTENT") ?: ""
                    if (ret != "") {
                        showMeetingJoinDlg(this@BlankActivityForJoinMeeting, ret)
                    }
                } else if (type == "STARRY_BLANK_TYPE_SHORTCUT" || type == "STARRY_BLANK_TYPE_SHORTCUT_INMEETING") {
                    showJoinDlg()
                } else {
                    val meetingUUID = intent?.getStringExtra("STARRY_BLANK_CLIPBOARD_UUID") ?: ""
                    if (meetingUUID != "") {
                        showMeetingJoinDlgWithUUID(this@BlankActivityForJoinMeeting, meetingUUID)
                    }
                }
            }
        }
    }

    /**
     * Runs inside lifecycleScope, so the UUID join is cancelled if the activity is destroyed
     * first.
     */
    private fun showMeetingJoinDlgWithUUID(context: Context, meetingUUID: String) {
        lifecycleScope.launch {
            joinMeetingByUuid(this@BlankActivityForJoinMeeting, context, meetingUUID)
        }
    }

    private fun showMeetingJoinDlg(context: Context, ret: String) {
        Log.i(TAG, "showMeetingJoinDlg.ret=$ret")
        // The share key (uuid) is cut out of the pasted text using the link prefix, then trimmed.
        val meetUUID = Tools.getMeetingNameFromClipboard(ret, "https://meeting.example/m/")
            .trim()

        lifecycleScope.launch {
            showMeetingJoinDlgForUuid(meetUUID, context)
        }
    }

    /**
     * Dismissing every open dialog first means a repeated shortcut launch shows only one input
     * dialog.
     */
    private fun showJoinDlg() {
        closeAllDlg()
        openDlgMeetCode()
    }

    /**
     * Each dialog is dismissed and then nulled, so later ?. calls on these fields become no-ops.
     */
    private fun closeAllDlg() {
        dlgMeetJoinCode?.dismiss()
        dlgMeetJoinCode = null
        dlgMeetJoinPwd?.dismiss()
        dlgMeetJoinPwd = null
        dlgMeetCode?.dismiss()
        dlgMeetCode = null
    }

    private fun openDlgMeetCode() {
        val title = getString(R.string.starry_join_meet_title)
        val yesString = getString(R.string.starry_join_meet_join)
        val noString = getString(R.string.starry_join_meet_cancel)
        val hintString = getString(R.string.starry_join_meet_hint)
        val back = object : StarryMeetingInputDialog.clickCallBack {
            override fun yesClick(dlg: StarryMeetingInputDialog) {
                // The meeting-code check runs in a coroutine because the click callback itself
                // cannot suspend.
                launch {
                    handleMeetCodeYesClick(dlg)
                }
            }

            override fun noClick(dlg: StarryMeetingInputDialog) {
                dlg.dismiss()
                // Cancelling the input dialog also ends the activity.
                finish()
            }
        }

        dlgMeetCode = StarryMeetingInputDialog(
            this@BlankActivityForJoinMeeting,
            2,
            title,
            "",
            hintString,
            yesString,
            noString,
            back
        )
        dlgMeetCode?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dlgMeetCode?.show()
    }

    /**
     * meetCode is formatted only for display in the popup; the raw meetCode and meetPwd are what
     * onCheckPCMeeting receives.
     */
    fun showMeetingJoinDlgWithCode(
        context: Context,
        meetName: String,
        meetCode: String,
        meetPwd: String
    ) {
        val code = Tools.formateMeetCode(meetCode)
        // Earlier code and password dialogs are removed before building a new popup, so at most
        // one of each is held.
        dlgMeetJoinCode?.dismiss()
        dlgMeetJoinCode = null
        dlgMeetJoinPwd?.dismiss()
        dlgMeetJoinPwd = null
        dlgMeetJoinCode = StarryMeetJoinCodePopup.Builder(context)
            .setTitle(meetName)
            .setMessage(code)
            .setPositiveTitle(getString(R.string.starry_join_meet_joinmeet))
            .setNegativeTitle(getString(R.string.starry_join_meet_cancel))
            .setOnPositiveListener { dialog, which ->
                //先查询官网是否有会议
                lifecycleScope.launch {
                    // onCheckPCMeeting starts its own lifecycleScope coroutine, so this outer
                    // launch only schedules that call.
                    onCheckPCMeeting(context, meetCode, meetPwd)
                }
            }
            .setOnNegativeListener { dialog, which ->
                dlgMeetJoinCode?.dismiss()
                // Every way out of this popup (cancel, dismiss, back) clears
                // IndexActivity.isJumpToApp.
                IndexActivity.isJumpToApp = false
                dlgMeetJoinCode = null
                finish()
            }
            .setOnDismissListener {
                IndexActivity.isJumpToApp = false
                dlgMeetJoinCode = null
            }
            .setOnKeyBackListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dlgMeetJoinCode?.dismiss()
                    dlgMeetJoinCode = null
                    IndexActivity.isJumpToApp = false
                    finish()
                }
                // Returning false leaves the key event unconsumed even after the back key has been
                // handled.
                false
            }.create()
        dlgMeetJoinCode?.show()
    }

    /**
     * The records are refreshed and 200 ms passes before the shared flags are read. Example:
     * isPCEnter true with isPCEnterMeetingCode "123" and meetCode "456" shows the confirmation
     * popup; meetCode "123", or isPCEnter false, joins straight away.
     */
    fun onCheckPCMeeting(context: Context, meetCode: String, meetPwd: String) {
        lifecycleScope.launch {
            recentlyViewModel.getDingMeetingAndCallRecords()
            delay(200)
            val title = getString(R.string.starry_join_meet_pwd)
            // The password dialog title is read here so joinInMeeting can pass it on if the server
            // asks for a password.
            if (MeetingModel.isPCEnter && meetCode != MeetingModel.isPCEnterMeetingCode) {
                val popup = StarryCommonPopup.Builder(context)
                    .setTitle(getString(R.string.starry_popupwindow_title))
                    .setMessage(getString(R.string.starry_callin_dialog_msg))
                    .setPositiveTitle(getString(R.string.starry_callin_dialog_join))
                    .setNegativeTitle(getString(R.string.starry_callin_dialog_cancel))
                    .setOnPositiveListener { dialog, which ->
                        lifecycleScope.launch {
                            joinInMeeting(context, title, meetCode, meetPwd)
                        }
                    }
                    .setOnNegativeListener { dialog, which ->
                        dialog.dismiss()
                        finish()
                    }
                    .setOnDismissListener {
                        // Dismissing the popup in any way, including after the join button, also
                        // finishes the activity.
                        it.dismiss()
                        finish()
                    }
                    .create()
                popup.show()
                // The code popup is closed once the confirmation popup is up, so only the
                // confirmation stays visible.
                dlgMeetJoinCode?.dismiss()
                dlgMeetJoinCode = null
            } else {
                joinInMeeting(context, title, meetCode, meetPwd)
            }
        }
    }

    /**
     * The join call's return code chooses the branch. 1000 goes on to onJoinMeeting, 6005 opens
     * the password dialog, and every other code only shows a toast while the code popup stays
     * open. isJumpToApp is cleared whatever the result.
     */
    suspend fun joinInMeeting(
        context: Context,
        title: String,
        meetCode: String,
        meetPwd: String
    ) {
        val repository = StarryRepository()
        val ret = repository.joinMeeting(
            meetCode,
            meetPwd
        )
        logI("BlankActivityForJoinMeeting.showMeetingJoinDlgWithCode.joinMeeting.ret=$ret")
        when (ret) {
            1000 -> {
                // Records are refreshed and 200 ms passes before onJoinMeeting reads JoinMeetModel
                // and MeetingModel.
                recentlyViewModel.getDingMeetingAndCallRecords()
                delay(200)
                // The popup is hidden first and dismissed only after the handoff, so it is gone
                // before the next screen without being released early.
                dlgMeetJoinCode?.hide()
                onJoinMeeting(context)
                dlgMeetJoinCode?.dismiss()
                dlgMeetJoinCode = null
            }
            6007 -> {
                ToastUtils.showLong(R.string.starry_join_error_over)
            }
            6005 -> {
                dlgMeetJoinCode?.hide()
                // showMeetingJoinPwdDlg calls closeAllDlg, so the code popup is already dismissed
                // by the time the dismiss and null on the next lines run.
                showMeetingJoinPwdDlg(this@BlankActivityForJoinMeeting, title, meetCode)
                dlgMeetJoinCode?.dismiss()
                dlgMeetJoinCode = null
            }
            6001 -> {
                ToastUtils.showLong(R.string.starry_join_error_not_exist_check)
            }
            2031 -> {
                ToastUtils.showLong(R.string.starry_join_error_member_over)
            }
            6002 -> {
                ToastUtils.showLong(R.string.starry_join_error_clock)
            }
            else -> {
                // Any code not listed, including network failures, falls through to the no-network
                // message.
                ToastUtils.showLong(R.string.starry_join_error_no_network)
            }
        }
        IndexActivity.isJumpToApp = false
    }

    /**
     * meetCode is shown formatted, but the raw value goes to the password check.
     */
    fun showMeetingJoinPwdDlg(context: Context, title: String, meetCode: String) {
        val code = Tools.formateMeetCode(meetCode)
        closeAllDlg()
        val msg = getString(R.string.starry_join_meet_pwd_hint)
        val yesString = getString(R.string.starry_join_meet_joinmeet)
        val noString = getString(R.string.starry_join_meet_cancel)
        val back = object : StarryMeetJoinPwdDialog.clickCallBack {
            override fun yesClick(dlg: StarryMeetJoinPwdDialog) {
                // The join button is disabled until the check returns, which blocks repeat taps;
                // recoverable errors in joinInMeetingWithPassword enable it again.
                dlgMeetJoinPwd?.yesButton?.setViewButtonEnable(false)
                val editText = dlg.editText
                val meetPwd = editText?.text.toString()
                lifecycleScope.launch {
                    joinInMeetingWithPassword(context, meetPwd, meetCode)
                }
            }

            override fun noClick(dlg: StarryMeetJoinPwdDialog) {
                dlgMeetJoinPwd?.dismiss()
                dlgMeetJoinPwd = null
                finish()
            }
        }
        dlgMeetJoinPwd = StarryMeetJoinPwdDialog(
            context,
            title,
            code,
            msg,
            yesString,
            noString,
            back
        )
        dlgMeetJoinPwd?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // This listener keeps the field null whenever the dialog is closed in a way the other
        // handlers don't cover.
        dlgMeetJoinPwd?.setOnDismissListener { dialog -> dlgMeetJoinPwd = null }
        dlgMeetJoinPwd?.setOnKeyListener { dialog, keyCode, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
                dlgMeetJoinPwd?.dismiss()
                dlgMeetJoinPwd = null
                finish()
            }
            false
        }
        dlgMeetJoinPwd?.show()
    }

    /**
     * A correct password (1000) refreshes records twice, 200 ms apart, then goes on to
     * isPCEnterMeetingNew. The listed error codes show a toast and re-enable the join button so
     * the user can retry. Any other code closes the dialog and finishes the activity.
     */
    suspend fun joinInMeetingWithPassword(
        context: Context,
        meetPwd: String,
        meetCode: String
    ) {
        val repository = StarryRepository()
        val ret = repository.checkPasswordNew(
            meetCode,
            meetPwd
        )
        logI("BlankActivityForJoinMeeting.showMeetingJoinPwdDlg.joinMeeting.ret=$ret")
        when (ret) {
            1000 -> {
                recentlyViewModel.getDingMeetingAndCallRecords()
                delay(200)
                recentlyViewModel.getDingMeetingAndCallRecords()
                delay(200)
                dlgMeetJoinPwd?.dismiss()
                dlgMeetJoinPwd = null
                isPCEnterMeetingNew(context, meetCode, meetPwd)
            }
            6007 -> {
                ToastUtils.showLong(R.string.starry_join_error_over)
                dlgMeetJoinPwd?.yesButton?.setViewButtonEnable(true)
            }
            6005 -> {
                ToastUtils.showLong(R.string.starry_join_error_pwd_wrong)
                dlgMeetJoinPwd?.yesButton?.setViewButtonEnable(true)
            }
            6001 -> {
                ToastUtils.showLong(R.string.starry_join_error_not_exist_check)
                dlgMeetJoinPwd?.yesButton?.setViewButtonEnable(true)
            }
            2031 -> {
                ToastUtils.showLong(R.string.starry_join_error_member_over)
                dlgMeetJoinPwd?.yesButton?.setViewButtonEnable(true)
            }
            6002 -> {
                ToastUtils.showLong(R.string.starry_join_error_clock)
                dlgMeetJoinPwd?.yesButton?.setViewButtonEnable(true)
            }
            6008 -> {
                var answer = getString(R.string.starry_join_error_much)
                // The error message is a format string; JoinMeetModel.returnLeftTimes fills its
                // placeholder, for example 3 gives a message containing 3.
                answer = String.format(answer, JoinMeetModel.returnLeftTimes)
                ToastUtils.showLong(answer)
                dlgMeetJoinPwd?.yesButton?.setViewButtonEnable(true)
            }
            else -> {
                ToastUtils.showLong(R.string.starry_join_error_no_network)
                dlgMeetJoinPwd?.dismiss()
                dlgMeetJoinPwd = null
                finish()
            }
        }
    }

    private fun isPCEnterMeeting(context: Context) {
        val meetingCode = (JoinMeetModel.joinMeetingReturnData ?: JoinMeetData()).meetingCode
        if (MeetingModel.isPCEnter && meetingCode != MeetingModel.isPCEnterMeetingCode) {
            showInMeetingDialog(context) {
                if (it) {
                    pcIsInMeetingPopup?.dismiss()
                    onJoinMeeting(context)
                } else {
                    pcIsInMeetingPopup?.dismiss()
                    finish()
                }
            }
        } else {
            onJoinMeeting(context)
        }
    }

    /**
     * Same PC-meeting check as onCheckPCMeeting, but on confirmation it runs
     * checkJoinMeetingRetCode, which calls joinMeeting again with the password that was just
     * accepted.
     */
    private fun isPCEnterMeetingNew(context: Context, meetCode: String, meetPwd: String) {
        if (MeetingModel.isPCEnter && meetCode != MeetingModel.isPCEnterMeetingCode) {
            showInMeetingDialog(context) {
                if (it) {
                    lifecycleScope.launch {
                        checkJoinMeetingRetCode(
                            context,
                            meetCode,
                            meetPwd
                        )
                    }
                } else {
                    pcIsInMeetingPopup?.dismiss()
                    finish()
                }
            }
        } else {
            lifecycleScope.launch { checkJoinMeetingRetCode(context, meetCode, meetPwd) }
        }
    }

    /**
     * Unlike joinInMeeting, every code other than 1000 shows a toast and finishes the activity,
     * because no dialog is left to retry from.
     */
    suspend fun checkJoinMeetingRetCode(context: Context, meetCode: String, meetPwd: String) {
        val repository = StarryRepository()
        val ret = repository.joinMeeting(
            meetCode,
            meetPwd
        )
        when (ret) {
            1000 -> {
                onJoinMeeting(context)
            }
            6007 -> {
                ToastUtils.showLong(R.string.starry_join_error_over)
                finish()
            }
            6001 -> {
                ToastUtils.showLong(R.string.starry_join_error_not_exist)
                finish()
            }
            2031 -> {
                ToastUtils.showLong(R.string.starry_join_error_member_over)
                finish()
            }
            6002 -> {
                ToastUtils.showLong(R.string.starry_join_error_clock)
                finish()
            }
            else -> {
                ToastUtils.showLong(R.string.starry_join_error_no_network)
                finish()
            }
        }
    }

    /**
     * Builds the call-in model from JoinMeetModel.joinMeetingReturnData, falling back to an empty
     * JoinMeetData when it is null.
     */
    private fun onJoinMeeting(context: Context) {
        val joinInfo = JoinMeetModel.joinMeetingReturnData ?: JoinMeetData()
        logI("BlankActivityForJoinMeeting.onJoinMeeting.model=$joinInfo")
        logI("BlankActivityForJoinMeeting.onJoinMeeting.MeetingModel.isPCEnter=${MeetingModel.isPCEnter}")
        logI("BlankActivityForJoinMeeting.onJoinMeeting.MeetingModel.isPCEnterMeetingCode=${MeetingModel.isPCEnterMeetingCode}")
        val username = UserPreferences.getInstance().user.name
        // The default room name is the string resource formatted with the user's name; a non-null
        // roomName from the join data replaces it.
        var roomName = com.meldenix.cloud.ui.starry.meeting.baselib.utils.getString(
            R.string.starry_main_meeting_start_title,
            username
        )
        joinInfo.roomName?.let {
            roomName = it
        }
        // room stays "0" when the join data has no room.
        var room = "0"
        if (joinInfo.room != null) {
            room = joinInfo.room ?: "0"
        }
        // When the preferences instance is null, the camera defaults to off and the microphone to
        // on.
        val isCamOpen = StarryPreferences.getInstance()?.lastCam ?: false
        val isMicOpen = StarryPreferences.getInstance()?.lastMic ?: true

        val callInModel = StarryCallInModel().apply {
            this.room_name = roomName
            this.room = room
            this.udid_from = ""
            this.callId = ""
            this.userid_from = ""
            this.nickname_from = ""
            this.headImage = ""
            this.camOpen = isCamOpen
            this.micOpen = isMicOpen
            this.userid = StarryPreferences.getInstance().userId
            this.czurId = StarryPreferences.getInstance().czurId
            this.accountNo = StarryPreferences.getInstance().accountNo
            this.agoraId = StarryPreferences.getInstance().starryUserinfoModel.id.toString()
        }
        // When a meeting is already running, no new meeting screen starts: true is posted on
        // MEETING_REJOIN_STOP_FROM_WEB and the activity closes.
        if (MeetingModel.isInMeeting.value == true) {
            LiveDataBus.get().with("MEETING_REJOIN_STOP_FROM_WEB").setValue(true)
            finish()
            return
        }

        //如果netty服务断连,需要重连后再进行会议操作
        var isDisconnect = ServiceUtils.isServiceRunning(NettyService::class.java)
        if (isDisconnect) {
            joinMeeting(context, callInModel, room)
        } else {
            // This branch re-queries the service state on the IO dispatcher, then switches back to
            // Main, because starting an activity needs the main thread.
            launch(Dispatchers.IO) {
                isDisconnect = ServiceUtils.isServiceRunning(NettyService::class.java)
                withContext(Dispatchers.Main) {
                    joinMeeting(context, callInModel, room)
                }
            }
        }
    }

    /**
     * The cast requires StarryCallInModel to implement Serializable; otherwise it throws
     * ClassCastException.
     */
    fun joinMeeting(context: Context, callInModel: StarryCallInModel, room: String) {
        val i = Intent(context, MeetingMainActivity::class.java)
        i.putExtra("ACTION_KEY_CALLIN_MODEL", callInModel as Serializable)
        i.putExtra("room", room)
        i.putExtra("BOOT_TYPE", "join")
        ActivityUtils.startActivity(i)
        EventBus.getDefault().post(StarryCommonEvent(EventType.STARRY_EQUIPMENTLIST_CHECK_ADD, ""))
        // The meeting screen has been started before this finishes, so control passes to
        // MeetingMainActivity.
        finish()
    }

    /**
     * Unregistering stops EventBus from calling onEvent on a destroyed activity. Dismissing the
     * dialogs here keeps them from outliving their window.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy")
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        IndexActivity.isJumpToApp = false
        dlgMeetJoinCode?.dismiss()
        dlgMeetJoinCode = null
        dlgMeetJoinPwd?.dismiss()
        dlgMeetJoinPwd = null
    }

    /**
     * objects receives true from the join button and false from cancel. Cancel and any dismiss
     * also finish the activity, so the caller's false branch only needs to close the popup.
     */
    private fun showInMeetingDialog(context: Context, objects: (Boolean) -> Unit) {
        pcIsInMeetingPopup = StarryCommonPopup.Builder(context)
            .setTitle(getString(R.string.starry_popupwindow_title))
            .setMessage(getString(R.string.starry_callin_dialog_msg))
            .setPositiveTitle(getString(R.string.starry_callin_dialog_join))
            .setNegativeTitle(getString(R.string.starry_callin_dialog_cancel))
            .setOnPositiveListener { dialog, which ->
                objects(true)
            }
            .setOnNegativeListener { dialog, which ->
                objects(false)
                dialog.dismiss()
                finish()
            }
            .setOnDismissListener {
                it.dismiss()
                finish()
            }
            .create()
        pcIsInMeetingPopup?.show()
        // The code popup is removed once this popup is showing.
        dlgMeetJoinCode?.dismiss()
        dlgMeetJoinCode = null
    }

    /**
     * Orientation requests are dropped on API 26 for translucent or floating themes, for the same
     * reason as the check in onCreate.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            android.util.Log.i("BlankActivityForJoinMeeting", "avoid calling setRequestedOrientation when Oreo.")
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    /**
     * Reads both window attributes from the current theme; indexes 0 and 1 follow the order of the
     * array. Any exception leaves the result false.
     */
    private fun isTranslucentOrFloating(): Boolean {
        var result = false
        try {
            val ta = theme.obtainStyledAttributes(
                intArrayOf(
                    android.R.attr.windowIsTranslucent,
                    android.R.attr.windowIsFloating
                )
            )
            val isTranslucent = ta.getBoolean(0, false)
            val isFloating = ta.getBoolean(1, false)
            // The TypedArray is recycled once both values are read.
            ta.recycle()
            result = isTranslucent || isFloating
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Returns true when no exception is thrown, whether or not the orientation call ran.
     */
    private fun fixOrientation(): Boolean {
        try {
            if (android.os.Build.VERSION.SDK_INT < 36) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
