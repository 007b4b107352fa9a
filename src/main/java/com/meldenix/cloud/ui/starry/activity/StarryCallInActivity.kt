/*
 * Shows a full-screen incoming meeting call over the lock screen, lets the user toggle mic and
 * camera, and then either joins by starting MeetingMainActivity or declines by sending a HOLD
 * command for the room. onCreate wakes the screen and registers for EventBus and screen-off
 * broadcasts. initComponent reads the intent extras and starts ringing, vibration and a background
 * timeout thread. The volatile isRun and isMissedCall flags are how the UI thread stops that
 * thread. MeetingModel.isCallingInMeeting is set true in onCreate, and onDestroy always sets it
 * back to false, so any way the screen closes clears it.
 */
package com.meldenix.cloud.ui.starry.activity

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.os.Vibrator
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.BaseEvent
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryCommonEvent
import com.meldenix.cloud.event.StarryMeetingCMDRoomEvent
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.belnenex.ESPermissionUtils
import com.meldenix.cloud.ui.belnenex.BelneNexActivity
import com.meldenix.cloud.ui.starry.base.StarryBaseActivity
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.meeting.MeetingMainActivity
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.meeting.common.MeetingCMD
import com.meldenix.cloud.ui.starry.meeting.common.MsgProcessor
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopup
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView
import com.meldenix.cloud.ui.starry.meeting.widget.setUrlOrText
import com.meldenix.cloud.ui.starry.model.NewCallViewModel
import com.meldenix.cloud.ui.starry.model.StarryCallInModel
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import com.meldenix.czurutils.log.logE
import com.meldenix.czurutils.log.logI
import com.facebook.drawee.backends.pipeline.Fresco

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers itself as the click listener for the accept, decline, mic and camera views in
 * registerEvent.
 */
class StarryCallInActivity : StarryBaseActivity(), View.OnClickListener {
    /**
     * Mic and camera choices. initComponent replaces these defaults with the last saved values,
     * and initMeetingAndLogin saves them back when the call is accepted.
     */
    private var isOpenMic = true
    private var isOpenCam = false
    /**
     * Vibration pattern in Vibrator's format: the first entry is a delay, then on and off times
     * alternate. Here that is 100 ms wait, 1200 on, 500 off, 1200 on, 500 off, repeated from index
     * 0.
     */
    private lateinit var pattern: LongArray
    private var vibrator: Vibrator? = null
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * Seconds counted by the timeout thread, which is the only code that reads or writes this
     * field.
     */
    private var callingTimeIndex: Int = 0
    /**
     * Set by onDestroy so the timeout thread leaves its loop at the next check. It is volatile
     * because that thread reads it.
     */
    @Volatile
    private var isMissedCall: Boolean = false
    /**
     * Becomes true once the call is accepted, or at once for an outgoing call. The timeout thread
     * then breaks out and does not close the screen as a missed call.
     */
    @Volatile
    private var isRun: Boolean = false
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Read from the "isCallIn" extra, default true. When it is false, no ringing, vibration or
     * timeout is started.
     */
    private var isCallIn: Boolean = true //true-主动呼入 false-被动呼出，发起会议
    private var callId: String = ""
    private var useridFrom: String = ""
    private var udidFrom: String = ""
    private var nicknameFrom: String = ""
    /**
     * Room number from the intent. The STARRY_CLOSE_MEETING and STARRY_MEETING_CMD_STOP events
     * close this screen only when their room matches it.
     */
    private var Room: String = ""
    private var roomName: String = ""
    private var headImage: String = ""
    /**
     * When true, accepting shows a confirmation popup before joining.
     */
    private var otherMeeting: Boolean = false
    private val newCallVM by viewModels<NewCallViewModel>()
    private var receiver: BroadcastReceiver? = null
    private val starryViewModel by lazy {
        ViewModelProvider(this).get(StarryViewModel::class.java)
    }
    private val audioManager by lazy { getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    companion object {
        private const val LOG_TAG = "StarryCallInActivity"
        private const val PERMISSION_REQ_ID_RECORD_AUDIO = 22
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns before any window, wake lock or receiver setup. onDestroy still runs after this
        // finish and resets the calling flags.
        if (!MeetingModel.checkIsMeetingCall()) {
            finish()
            return
        }
        // Sets the flag synchronously for direct readers. postValue notifies LiveData observers
        // later on the main thread.
        MeetingModel.isCallingInMeeting = true
        MeetingModel.isCallingInMeetingFlag.postValue(true)
        setStatusBarColor(R.color.transparent)
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired. The 10-minute
        // timeout releases it even if onDestroy never runs, so onDestroy checks isHeld before
        // releasing.
        wakeLock = powerManager.newWakeLock(
            PowerManager.SCREEN_DIM_WAKE_LOCK or
                    PowerManager.ACQUIRE_CAUSES_WAKEUP
            , "TAG")
        wakeLock?.acquire(10 * 60 * 1000L /*10 minutes*/)
        val km = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val kl = km.newKeyguardLock("unLock")
        kl.disableKeyguard()
        // These window flags let the call screen appear over a locked, sleeping device and keep
        // the screen on while it is open.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED //锁屏状态显示
                    or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD //亮屏状态显示
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        window.attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
        BarUtils.setNavBarVisibility(this, false)
        ScreenUtils.setFullScreen(this)
        // setShowWhenLocked exists only from API 27, so older devices rely on
        // FLAG_SHOW_WHEN_LOCKED above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        }
        setContentView(R.layout.starry_activity_callin)
        Fresco.initialize(this)
        // Guards against registering twice, because EventBus throws if the same subscriber is
        // registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        LiveDataBus.get().with("STARRY_BLANK_CLOSE").value = ""
        // Both calls use findViewById, so they must run after setContentView.
        initComponent()
        registerEvent()
    }


    /**
     * Fills the fields from preferences and intent extras, binds the caller's details, sets the
     * check icons, and starts alerting for incoming calls.
     */
    private fun initComponent() {
        isOpenCam = StarryPreferences.getInstance()?.lastCam ?: false
        isOpenMic = StarryPreferences.getInstance()?.lastMic ?: true
        isCallIn = intent.getBooleanExtra("isCallIn", true)
        // getStringExtra returns null for a missing key, and Kotlin's toString on null gives the
        // text "null". These fields are therefore never null but may hold that text.
        callId = intent.getStringExtra("callId").toString()
        useridFrom = intent.getStringExtra("useridFrom").toString()
        udidFrom = intent.getStringExtra("udidFrom").toString()
        nicknameFrom = intent.getStringExtra("nicknameFrom").toString()
        Room = intent.getStringExtra("Room").toString()
        roomName = intent.getStringExtra("roomName").toString()
        headImage = intent.getStringExtra("headImage").toString()
        otherMeeting = intent.getBooleanExtra("otherMeeting", false)
        findViewById<HeadImageView>(R.id.callin_icon)?.setUrlOrText(headImage, nicknameFrom)
        findViewById<TextView>(R.id.callin_username)?.text = nicknameFrom
        findViewById<TextView>(R.id.callin_mobile)?.text = useridFrom
        findViewById<TextView>(R.id.callin_title)?.text =
                getString(R.string.starry_callin_title, roomName)
        if (isOpenCam) {
            findViewById<ImageView>(R.id.callin_setting_cam_check)?.apply {
                setImageDrawable(getDrawable(R.mipmap.starry_callin_select))
            }

        } else {
            findViewById<ImageView>(R.id.callin_setting_cam_check)?.apply {
                setImageDrawable(getDrawable(R.mipmap.starry_callin_unselect))
            }
        }

        if (isOpenMic) {
            findViewById<ImageView>(R.id.callin_setting_mic_check)?.apply {
                setImageDrawable(getDrawable(R.mipmap.starry_callin_select))
            }

        } else {
            findViewById<ImageView>(R.id.callin_setting_mic_check)?.apply {
                setImageDrawable(getDrawable(R.mipmap.starry_callin_unselect))
            }

        }

        //获取系统震动服务
        if (audioManager.ringerMode != AudioManager.RINGER_MODE_SILENT) {
            vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator   //获取系统震动服务
        }
        pattern =
            longArrayOf(100, 1200, 500, 1200, 500)
        // For an incoming call, the timeout thread starts before the alerts. isMissedCall is reset
        // so the thread's loop can run.
        if (isCallIn) {
            isMissedCall = false
            checkVideoTimeOut()
            vibrator?.vibrate(pattern, 0) //从下标0开始循环震动
            newCallVM.playRing()
        } else {
            isRun = true
        }
        starryViewModel.showMeetingRemindDialog()
    }

    private fun playAudio() {
        try {
            killMediaPlayer()
            mMediaPlayer = MediaPlayer.create(this, R.raw.bright_60s)
            mMediaPlayer?.start()
            mMediaPlayer?.isLooping = true
        } catch (e: IllegalStateException) {
            logE("playAudio.e=$e")
        }
    }

    /**
     * Runs a background loop while callingTimeIndex is at most 46, adding 1 and sleeping one
     * second each time. From 0 that is 47 passes, ending at 47, or about 47 seconds. If isRun or
     * isMissedCall becomes true, the loop resets the counter and exits early.
     */
    private fun checkVideoTimeOut() {
        Thread {
            while (callingTimeIndex <= 46) {
                try {
                    if (!isRun && !isMissedCall) {
                        callingTimeIndex++
                        Thread.sleep(1000)
                    } else {
                        callingTimeIndex = 0
                        break
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            // The LiveData setValue and finish must run on the main thread. If the call was never
            // accepted, the screen is marked as not joined and closed, including when the loop
            // ended because of isMissedCall.
            runOnUiThread {
                if (!isRun) {
                    logI("StarryCallInActivity.checkVideoTimeOut.MEETING_NOJOIN_RED")
                    LiveDataBus.get().with("MEETING_NOJOIN_RED").value = true
                    MeetingModel.isCallingInMeeting = false
                    MeetingModel.isCallingInMeetingFlag.postValue(false)
                    finish()
                }
            }
        }.start()
    }

    /**
     * Ringing and vibration stop whenever the screen is no longer visible. A CHECK_MEETING command
     * is also sent off the main thread through getDoingMeeting.
     */
    override fun onStop() {
        super.onStop()
        newCallVM.pauseRing()
        vibrator?.cancel()
        launch {
            getDoingMeeting()
        }
    }

    /**
     * Releases the current player but leaves the field set. Each handler that closes the screen
     * calls it together with vibrator?.cancel.
     */
    private fun killMediaPlayer() {
        mMediaPlayer?.release()
    }

    /**
     * Listens for SCREEN_OFF so that pressing power dismisses the call. RECEIVER_NOT_EXPORTED
     * still delivers this system broadcast.
     */
    private fun registerEvent() {
        findViewById<ImageView>(R.id.call_out_btn)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.call_in_btn)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.callin_setting_mic)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.callin_setting_cam)?.setOnClickListener(this)
        val filter = IntentFilter()
        filter.addAction("android.intent.action.SCREEN_OFF")
        receiver = LockScreenReceiver()
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Decline: marks the call as not joined and sets the cancel flag for call records. It
            // stops the alerts, finishes the screen, sends a HOLD command for Room, and clears the
            // calling flags.
            R.id.call_out_btn -> {
                logI("StarryCallInActivity.call_out_btn")
                LiveDataBus.get().with("MEETING_NOJOIN_RED").value = true
                MeetingModel.isCancelCallRecordsFlag = true
                vibrator?.cancel()
                killMediaPlayer()
                ActivityUtils.finishActivity(this)
                starryHoldMeeting(Room)
                MeetingModel.isCallingInMeeting = false
                MeetingModel.isCallingInMeetingFlag.postValue(false)
            }
            R.id.call_in_btn -> {
                // The accept button is disabled at once to block double taps. It is only enabled
                // again if the user cancels the popup.
                val iv: ImageView = findViewById(R.id.call_in_btn)
                Tools.setViewButtonEnable(iv, false)
                logI("StarryCallInActivity.call_in_btn")
                if (otherMeeting) {
                    StarryCommonPopup.Builder(this).setTitle(getString(R.string.starry_popupwindow_title))
                        .setMessage(getString(R.string.starry_callin_dialog_msg))
                        .setPositiveTitle(getString(R.string.starry_callin_dialog_join))
                        .setNegativeTitle(getString(R.string.starry_callin_dialog_cancel))
                        .setOnPositiveListener { dialog, _ ->
                            dialog?.dismiss()
                            onStartCallMeeting()
                        }.setOnNegativeListener { dialog, _ ->
                            val callInBtnIv: ImageView = findViewById(R.id.call_in_btn)
                            Tools.setViewButtonEnable(callInBtnIv, true)
                            dialog.dismiss()
                        }.create().show()

                } else {
                    // Both branches do the same thing, so joining does not depend on
                    // belnenexIsRunning.
                    if (BelneNexActivity.belnenexIsRunning) {
                        onStartCallMeeting()
                    } else {
                        onStartCallMeeting()
                    }
                }
            }
            // Mic and camera toggles only change the local flag and icon. Nothing is saved until
            // the call is accepted.
            R.id.callin_setting_mic -> {
                isOpenMic = !isOpenMic
                if (isOpenMic) {
                    findViewById<ImageView>(R.id.callin_setting_mic_check)?.apply {
                        setImageDrawable(getDrawable(R.mipmap.starry_callin_select))
                    }
                } else {
                    findViewById<ImageView>(R.id.callin_setting_mic_check)?.apply {
                        setImageDrawable(getDrawable(R.mipmap.starry_callin_unselect))
                    }

                }
            }
            R.id.callin_setting_cam -> {
                isOpenCam = !isOpenCam
                if (isOpenCam) {
                    findViewById<ImageView>(R.id.callin_setting_cam_check)?.apply {
                        setImageDrawable(getDrawable(R.mipmap.starry_callin_select))
                    }
                } else {
                    findViewById<ImageView>(R.id.callin_setting_cam_check)?.apply {
                        setImageDrawable(getDrawable(R.mipmap.starry_callin_unselect))
                    }

                }
            }
            else -> {

            }
        }
    }


    /**
     * isRun is set first so the timeout thread exits without treating the call as missed. With no
     * network the screen just closes after a toast. Otherwise the meeting screen is started, and
     * then this screen finishes.
     */
    private fun onStartCallMeeting() {
        isRun = true
        vibrator?.cancel()
        killMediaPlayer()
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(R.string.starry_network_error_msg)
            ActivityUtils.finishActivity(this)
            return
        }
        initMeetingAndLogin()
        ActivityUtils.finishActivity(this)
    }


    /**
     * Delivered on the main thread, so UI and finish calls are allowed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent) {
        when (event.eventType) {
            // The same room's meeting was closed elsewhere, so the matching call screen is
            // dismissed.
            EventType.STARRY_CLOSE_MEETING -> {  //直呼会议已经存在，方便后台关闭
                val eventMsg = event as StarryCommonEvent
                if (Room == eventMsg.params) {
                    finishSelfActivity()
                }
            }
            EventType.STARRY_MEETING_CMD_STOP -> {  //结束会议
                val eventMsg = event as StarryMeetingCMDRoomEvent
                if (Room == eventMsg.room) {
                    finishSelfActivity()
                }
            }
            // Remove and stop-call events close the screen for any room.
            EventType.STARRY_MEETING_CMD_REMOVE,
            EventType.STARRY_MEETING_CMD_STOP_CALL -> {  //踢出会议
                finishSelfActivity()
            }
            // Unlike finishSelfActivity, this path sends no CHECK_MEETING command.
            EventType.DE_REGISTER -> {
                vibrator?.cancel()
                MeetingModel.isCallingInMeeting = false
                MeetingModel.isCallingInMeetingFlag.postValue(false)
                killMediaPlayer()
                ActivityUtils.finishActivity(this)
            }
            else -> {}
        }
    }

    /**
     * Clears the calling flags, sends a CHECK_MEETING command in a coroutine, stops the alerts and
     * finishes. A toast about being removed is shown only when toastShow is true.
     */
    private fun finishSelfActivity(toastShow: Boolean = false) {
        MeetingModel.isCallingInMeeting = false
        MeetingModel.isCallingInMeetingFlag.postValue(false)
        launch {
            getDoingMeeting()
        }
        vibrator?.cancel()
        killMediaPlayer()
        ActivityUtils.finishActivity(this)
        if (toastShow) {
            ToastUtils.showLong(R.string.starry_meeting_remove_msg)
        }
    }

    /**
     * A null room is sent as "0" together with the HOLD command.
     */
    private fun starryHoldMeeting(room: String?) {
        var room = room
        if (room == null) {
            room = "0"
        }
        val cmd = MeetingCMD.HOLD.cmd
        MsgProcessor.commonMeetCMD(cmd, room)
    }

    /**
     * Sends CHECK_MEETING for the user's account number, or "0" if there is none, on the IO
     * dispatcher. Any exception is caught and ignored, so a failed send cannot crash the stop or
     * close paths.
     */
    private suspend fun getDoingMeeting() {
        withContext(Dispatchers.IO) {
            val meetNo = StarryPreferences.getInstance()?.accountNo ?: "0"
            logI("StarryCallInActivity.getDoingMeeting.meetNo=$meetNo")
            val cmd = MeetingCMD.CHECK_MEETING.cmd
            try {
                MsgProcessor.commonMeetCMD(cmd, meetNo)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Releases everything that onCreate and initComponent acquired. isMissedCall makes the timeout
     * thread stop at its next check. The receiver and EventBus are unregistered so the destroyed
     * activity receives nothing more.
     */
    override fun onDestroy() {
        super.onDestroy()
        isMissedCall = true
        wakeLock?.let {
            if (it.isHeld) it.release()
        }
        vibrator?.cancel()
        killMediaPlayer()
        MeetingModel.isCallingInMeeting = false
        MeetingModel.isCallingInMeetingFlag.postValue(false)
        receiver?.let {
            unregisterReceiver(it)
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * On screen off, stops the alerts and finishes every open StarryCallInActivity by class, not
     * just this instance.
     */
    private inner class LockScreenReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            vibrator?.cancel()
            killMediaPlayer()
            ActivityUtils.finishActivity(StarryCallInActivity::class.java)
        }
    }

    /**
     * Builds the call model, saves the mic and camera choices, and starts MeetingMainActivity with
     * the model, room and "newCALL" boot type. It then posts an equipment-list check event and
     * clears the calling flags.
     */
    private fun initMeetingAndLogin() {
        logI("StarryCallInActivity.initMeetingAndLogin.starryUserinfoModel=${StarryPreferences.getInstance().starryUserinfoModel}")
        // accountNo falls back to the user's mobile number, and czurId falls back to the user id.
        // When starryUserinfoModel is null, the final id becomes the text "null".
        val model = StarryCallInModel(callId,
            useridFrom,
            udidFrom,
            nicknameFrom,
            Room,
            roomName,
            headImage,
            "",
            "",
            isOpenMic,
            isOpenCam,
            StarryPreferences.getInstance().userId,
            StarryPreferences.getInstance().accountNo ?: UserPreferences.getInstance().userMobile,
            StarryPreferences.getInstance().czurId ?: UserPreferences.getInstance().userId,
            "",
            StarryPreferences.getInstance().starryUserinfoModel?.id.toString())
        StarryPreferences.getInstance()?.lastCam = isOpenCam
        StarryPreferences.getInstance()?.lastMic = isOpenMic
        // Only when video and audio permissions are not yet granted are the chosen camera and mic
        // states also saved, as "1" or "0".
        if (!ESPermissionUtils.checkVideoAndAudioPermission()) {
            StarryPreferences.getInstance().setCallInTargetCamStatus(if (isOpenCam) "1" else "0")
            StarryPreferences.getInstance().setCallInTargetMicStatus(if (!isOpenMic) "0" else "1")
        }
        val intent = Intent(this, MeetingMainActivity::class.java).apply {
            putExtra("ACTION_KEY_CALLIN_MODEL", model as Serializable)
            putExtra("room", Room)
            putExtra("BOOT_TYPE", "newCALL")
        }
        startActivity(intent)
        EventBus.getDefault().post(StarryCommonEvent(EventType.STARRY_EQUIPMENTLIST_CHECK_ADD, ""))
        MeetingModel.isCallingInMeeting = false
        MeetingModel.isCallingInMeetingFlag.postValue(false)
    }
}
