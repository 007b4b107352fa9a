/*
 * Runs the meeting home screen, which has a meeting tab and a recent tab whose fragments
 * StarryFragmentAttacher swaps, and restyles the top bar for each tab and for the no-network
 * state. EventBus meeting events refresh RecentlyViewModel, and an invalid-token event restarts
 * NettyService and reloads the activity. The companion builds a StarryCallInModel from
 * JoinMeetModel.joinMeetingReturnData and starts MeetingMainActivity with it. View models are
 * scoped to the first live instance, held in mainActivity, so several instances share reloadCounts
 * and the red-point flags. In onCreate an instance may relaunch itself and return before
 * registering anything, so onDestroy has to handle both kinds of instance.
 */
package com.meldenix.cloud.ui.starry.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ServiceUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.BaseEvent
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryCheckMeetingListEvent
import com.meldenix.cloud.netty.observer.NettyService
import com.meldenix.cloud.preferences.FirstPreferences
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.base.BaseActivity
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.home.IndexActivity
import com.meldenix.cloud.ui.starry.frgment.StarryFragmentAttacher
import com.meldenix.cloud.ui.starry.livedatabus.BlankActivityForJoinMeeting
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.meeting.MeetingMainActivity
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.getString
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopup
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.model.JoinMeetData
import com.meldenix.cloud.ui.starry.model.JoinMeetModel
import com.meldenix.cloud.ui.starry.model.StarryCallInModel
import com.meldenix.cloud.ui.starry.model.StarryDoingMeetingModel
import com.meldenix.cloud.ui.starry.utils.RomUtils
import com.meldenix.cloud.ui.starry.utils.singleClick
import com.meldenix.cloud.ui.starry.viewmodel.RecentlyViewModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import com.meldenix.cloud.util.AppClearUtils
import com.meldenix.cloud.util.validator.Validator
import com.meldenix.czurutils.log.logD
import com.meldenix.czurutils.log.logI

import java.io.Serializable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StarryActivity : BaseActivity(), View.OnClickListener {

    companion object {
        const val TAG = "StarryActivity"
        /**
         * Holds the first StarryActivity created. The init block below sets it only while it is
         * null, so later instances keep scoping their view models to that first one until it is
         * destroyed.
         */
        var mainActivity: AppCompatActivity? = null

        /**
         * Builds the call-in model from the last join result and opens MeetingMainActivity with
         * BOOT_TYPE "join". Only room, room name, camera, mic and the user's own ids are filled,
         * and the caller fields are set to empty strings. The room name falls back to a formatted
         * title containing the logged-in user's name.
         */
        @JvmStatic
        fun onJoinMeetingNew(context: Context){
            // When no join result is stored, an empty JoinMeetData is used, so the fallbacks below
            // decide every field it leaves null.
            var model = JoinMeetModel.joinMeetingReturnData ?: JoinMeetData()
            logI("StarryActivity.onJoinMeeting.model=$model")
            logI("StarryActivity.onJoinMeeting.MeetingModel.isPCEnter=${MeetingModel.isPCEnter}")
            logI("StarryActivity.onJoinMeeting.MeetingModel.isPCEnterMeetingCode=${MeetingModel.isPCEnterMeetingCode}")
            var roomName = getString(R.string.starry_main_meeting_start_title, UserPreferences.getInstance().getUser().name)
            if (model.roomName != null) {
                roomName = model.roomName!!
            }
            // "0" is used when the model has no room, and that same string goes both into the
            // model and into the "room" extra.
            var room = "0"
            if (model.room != null) {
                room = model.room!!
            }
            // Camera defaults to off and mic to on, but only when the preferences instance or its
            // stored value is null.
            val camOpen =
                StarryPreferences.getInstance()?.lastCam ?: false
            val micOpen =
                StarryPreferences.getInstance()?.lastMic ?: true

            val callInModel = StarryCallInModel()
            callInModel.room_name = roomName
            callInModel.room = room
            callInModel.udid_from = ""
            callInModel.callId = ""
            callInModel.userid_from = ""
            callInModel.nickname_from = ""
            callInModel.headImage = ""
            callInModel.camOpen = camOpen
            callInModel.micOpen = micOpen
            callInModel.userid =
                StarryPreferences.getInstance().userId
            callInModel.czurId =
                StarryPreferences.getInstance().czurId
            callInModel.accountNo =
                StarryPreferences.getInstance().accountNo
            callInModel.agoraId =
                StarryPreferences.getInstance().starryUserinfoModel.id.toString()

            val intent = Intent(context, MeetingMainActivity::class.java)
            // The cast selects the putExtra overload that takes a Serializable.
            intent.putExtra("ACTION_KEY_CALLIN_MODEL", callInModel as Serializable)
            intent.putExtra("room", room)
            intent.putExtra("BOOT_TYPE", "join")
            ActivityUtils.startActivity(intent)
        }

        /**
         * Does the same as onJoinMeetingNew, except that the room name is copied as is with no
         * fallback, so it stays null when the join result has none. The
         * MEETING_REJOIN_MEETING_FROM_WEB observer in initComponent calls it 1.5 s after each
         * signal.
         */
        @JvmStatic
        fun onJoinMeetingFromWeb(context: Context){
            var model = JoinMeetModel.joinMeetingReturnData ?: JoinMeetData()
            logI("StarryActivity.onJoinMeetingFromWeb.model=$model")
            val roomName = model.roomName
            var room = "0"
            if (model.room != null) {
                room = model.room!!
            }
            val camOpen =
                StarryPreferences.getInstance()?.lastCam ?: false
            val micOpen =
                StarryPreferences.getInstance()?.lastMic ?: true

            val callInModel = StarryCallInModel()
            callInModel.room_name = roomName
            callInModel.room = room
            callInModel.udid_from = ""
            callInModel.callId = ""
            callInModel.userid_from = ""
            callInModel.nickname_from = ""
            callInModel.headImage = ""
            callInModel.camOpen = camOpen
            callInModel.micOpen = micOpen
            callInModel.userid =
                StarryPreferences.getInstance().userId
            callInModel.czurId =
                StarryPreferences.getInstance().czurId
            callInModel.accountNo =
                StarryPreferences.getInstance().accountNo
            callInModel.agoraId =
                StarryPreferences.getInstance().starryUserinfoModel.id.toString()

            val intent = Intent(context, MeetingMainActivity::class.java)
            intent.putExtra("ACTION_KEY_CALLIN_MODEL", callInModel as Serializable)
            intent.putExtra("room", room)
            intent.putExtra("BOOT_TYPE", "join")
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * Null when mainActivity is null at first access. For example, if instance A is first and B is
     * created, then A is destroyed before B touches this property, B gets null. That is why every
     * use below is written with ?.
     */
    private val starryViewModel: StarryViewModel? by lazy {
        mainActivity?.let { ViewModelProvider(it).get(StarryViewModel::class.java) }
    }

    /**
     * Falls back to scoping on this activity when mainActivity is null. In that case reloadCounts
     * and the lists are no longer shared with other instances.
     */
    private val recentlyViewModel: RecentlyViewModel by lazy {
        ViewModelProvider(mainActivity ?: this).get(RecentlyViewModel::class.java)
    }

    /**
     * Index 0 is the meeting tab and 1 is the recent tab. Only those two values change the tab
     * icons or the status bar styling.
     */
    private var showFragmentIndex: Int = 0 // 显示的Fragment
    private var willShowFragmentIndex: Int = 0 // 将要显示的Fragment
    private var currentShowFragmentIndex: Int = 0 // 当前显示的Fragment
    private var starryFragmentAttacher: StarryFragmentAttacher? = null
    private var showFragment: Fragment? = null
    /**
     * Set from two different LiveData sources. The red point on the recent tab shows while either
     * one is true.
     */
    private var isRedPointGoing = false
    private var isRedPointDone = false
    /**
     * Kept so that onDestroy can unregister the same listener object.
     */
    private var netStatusListener: NetworkUtils.OnNetworkStatusChangedListener? = null

    /**
     * Runs at construction, before onCreate, so the lazy view models below already see
     * mainActivity when they are first read.
     */
    init {
        if (mainActivity == null) {
            mainActivity = this
        }
    }

    /**
     * Delivered on the main thread and only after onCreate has registered this instance. An
     * instance that returned early from onCreate never gets here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent) {
        when (event.eventType) {

            EventType.STARRY_MEETING_CMD_CHECK_MEETING_LIST -> {
                // 查询正在开的会
                val params: MutableList<StarryDoingMeetingModel> =
                    (event as StarryCheckMeetingListEvent).params
                // postValue delivers the list on a later main-loop pass, after the call-record
                // refresh and the remind dialog below have been started.
                recentlyViewModel.listDoingMeeting.postValue(params)

                recentlyViewModel.getCallRecordsRefresh()
                starryViewModel?.showMeetingRemindDialog()
            }
            //收到停止拨号，刷新通话记录
            EventType.STARRY_MEETING_CMD_STOP,
            EventType.STARRY_MEETING_CMD_STOP_CALL,
            EventType.STARRY_MEETING_CMD_EXIT,
            EventType.STARRY_CLOSE_MEETING -> {
                // Only a plain STOP with isCancelCallRecordsFlag set marks the red point as read.
                // All four events then reload the ongoing meetings and call records.
                if (EventType.STARRY_MEETING_CMD_STOP == event.eventType) {
                    if (MeetingModel.isCancelCallRecordsFlag) {
                        starryViewModel?.redpointRead()
                    }
                }
                recentlyViewModel.getDingMeetingAndCallRecords()
            }
            EventType.STARRY_RESULT_CODE_INVALID_TOKEN -> {
                logI("StarryActivity.onEvent.STARRY_RESULT_CODE_INVALID_TOKEN")
                // reloadCounts works as a 60 s latch. The first invalid-token event restarts the
                // service and reloads, and further events are ignored until the delayed reset sets
                // it back to 0. The onCreate branch holds it at 1 until its finished instance is
                // destroyed.
                if(recentlyViewModel.reloadCounts==0){
                    recentlyViewModel.reloadCounts = 1
                    // The scope is not tied to this activity's lifecycle, so the 60 s reset still
                    // runs on the view model after this instance finishes.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay((60000).toLong())
                        recentlyViewModel.reloadCounts = 0
                    }
                    // The service is stopped first, then the thread waits 200 ms before starting
                    // it again and 100 ms more before reload. Both waits block the main thread.
                    ServiceUtils.stopService(NettyService::class.java)
                    try {
                        Thread.sleep(200)
                        AppClearUtils.startNettyStarryService()
                        Thread.sleep(100)
                        this.reload()

                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar colour is set before the layout is inflated. setStatusBarBackgroundStarry
        // later overrides it with the meeting colour.
        setStatusBarColor(R.color.gary_f9)
        setContentView(R.layout.starry_activity_home)
        logI("======CZUR Starry======")
        // Relaunches itself once when no activity named IndexActivity is in the stack. Setting
        // reloadCounts to 1 first makes the relaunched instance skip this branch; onDestroy of the
        // instance being finished sets it back to 0. Returning here also skips EventBus
        // registration for the instance being finished.
        if (!getMeetingActivity() && recentlyViewModel.reloadCounts == 0) {
            recentlyViewModel.reloadCounts = 1
            this.reload()
            return
        }

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Defaults to 0, the meeting tab, when the extra is missing. reload carries this extra
        // over because it reuses the same intent.
        showFragmentIndex = intent.getIntExtra("showFragmentIndex", 0)
        currentShowFragmentIndex = showFragmentIndex
        initComponent()
        registerEvent()
        initNetListener()
        initIndexFragment(savedInstanceState)
        ignoreBatteryOptimization()
        setStatusBarBackgroundStarry()

        // Runs after setStatusBarBackgroundStarry, so when offline the no-network styling replaces
        // the meeting styling at first.
        if (!NetworkUtils.isConnected()) {
            showNoNetworkUI()
        }

        checkPermissionBackgroundStart()

        // performClick goes through onClick, so the start-up tab also gets the 500 ms wait and its
        // status bar styling. Values other than 0 or 1 click no tab.
        if (showFragmentIndex == 0) {
            findViewById<RelativeLayout>(R.id.bottom_tab_meet).performClick()
        } else if (showFragmentIndex == 1) {
            // 跳转最近页面
            findViewById<RelativeLayout>(R.id.bottom_tab_recently).performClick()
        }

        // Only the shortcut type, for a logged-in user, opens BlankActivityForJoinMeeting, and it
        // passes the same type on.
        val starryBlankClipboard =
            intent.getStringExtra("STARRY_BLANK_CLIPBOARD_TYPE") ?: ""
        if (starryBlankClipboard.isNotBlank()&&starryBlankClipboard == "STARRY_BLANK_TYPE_SHORTCUT" && UserPreferences.getInstance().isUserLogin) {
            val intent =
                Intent(this, BlankActivityForJoinMeeting::class.java)
            intent.putExtra("STARRY_BLANK_CLIPBOARD_TYPE", "STARRY_BLANK_TYPE_SHORTCUT")
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * 检查并引导开启后台弹出、锁屏显示、悬浮窗权限
     */
    private fun checkPermissionBackgroundStart() {
        // Shown at most once. Both buttons set hasShowedPermissionsDialog, so after either one
        // this method returns here.
        if (StarryPreferences.getInstance().hasShowedPermissionsDialog) {
            return
        }
        val backgroundStart =
            RomUtils.isBackgroundStartPermissionAllowed(this)
        val backgroundLock =
            RomUtils.isBackgroundLockPermissionAllowed(this)
        val backgroundOverlay = RomUtils.isOverlayPermissionAllowed(this)

        // 小米vivo机型，后台弹出权限，锁屏显示权限，悬浮窗权限；其他机型只检查悬浮窗权限
        val needPermission =
            if (!StarryPreferences.getInstance().isSpecialXiaomi && RomUtils.isXiaomiVivo()) {
                !backgroundStart || !backgroundLock || !backgroundOverlay
            } else {
                !backgroundOverlay
            }
        if (!needPermission) {
            return
        }

        val pkgname = applicationContext?.packageName.toString()
        var content = ""
        // Xiaomi and Vivo list three items and other devices list one. The bullet text is put into
        // starry_permission_explain through String.format.
        if (RomUtils.isXiaomiVivo()) {
            val backDisplayTitle =
                getString(R.string.starry_permission_show_on_lock)
            val showPopWindowTitle =
                getString(R.string.starry_permission_display_pop_up_background)
            val showPopWindowTitleBg =
                getString(R.string.starry_permission_display_pop_up)
            content =
                "\n•$backDisplayTitle\n•$showPopWindowTitle\n•$showPopWindowTitleBg"
        } else {
            val backDisplayTitleBg =
                getString(R.string.starry_permission_display_pop_up)
            content = "\n•$backDisplayTitleBg"
        }
        val desc = String.format(getString(R.string.starry_permission_explain), content)
        val title = getString(R.string.starry_popupwindow_title)
        val positive = getString(R.string.starry_background_start_msg_open)
        val negative = getString(R.string.starry_background_start_msg_cancel)

        val popup = StarryCommonPopup.Builder(this)
            .setTitle(title)
            .setMessage(desc)
            .setPositiveTitle(positive)
            .setNegativeTitle(negative)
            .setTextContentGravity(Gravity.CENTER_VERTICAL or Gravity.LEFT)
            .setOnPositiveListener { dialogInterface: DialogInterface?, i: Int ->
                StarryPreferences.getInstance().hasShowedPermissionsDialog = true
                // On other devices, overlay settings open only if the overlay permission is
                // missing. On Xiaomi or Vivo, the overlay page opens when the device is a special
                // Xiaomi or when overlay is the only permission missing. Otherwise Xiaomi opens
                // its own permission editor and Vivo goes through goToSetting.
                val xiaoMi = RomUtils.isXiaoMi()
                val vivo = RomUtils.isVivo()

                if (!RomUtils.isXiaomiVivo()){
                    if (!backgroundOverlay) {
                        val intentOverlay = Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:$packageName")
                        )
                        startActivity(intentOverlay)
                    }
                }else {
                    // && binds tighter than ||, so this reads as special Xiaomi OR (overlay denied
                    // AND both background permissions allowed).
                    if ((StarryPreferences.getInstance().isSpecialXiaomi || !backgroundOverlay && backgroundStart && backgroundLock)) {
                        // 跳转系统悬浮窗设置界面
                        val intentOverlay = Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:$packageName")
                        )
                        startActivity(intentOverlay)
                    } else if (xiaoMi) {
                        RomUtils.openXiaoMiPermissionEdit(this, pkgname)
                    } else if (vivo) {
                        // 引导用户自己设置权限
                        RomUtils.PermissionPageManagement.goToSetting(this)
                    } else {
                        // 引导用户自己设置权限
                        RomUtils.PermissionPageManagement.goToSetting(this)
                    }
                }
                // The dialog is dismissed only after the settings screen has been started.
                dialogInterface?.dismiss()
            }
            .setOnNegativeListener { dialogInterface: DialogInterface, i: Int ->
                dialogInterface.dismiss()
                StarryPreferences.getInstance().hasShowedPermissionsDialog = true
                // 通知权限取消
                LiveDataBus.get().with("MEETING_PERMISSIONS_CANCEL").value = true
            }
            .create()
        popup.show()

    }

    /**
     * When the connection drops, the no-network banner and styling are shown. When it comes back,
     * the banner is hidden and the current tab's styling is restored.
     */
    private fun initNetListener() {
        val listener = object :
            NetworkUtils.OnNetworkStatusChangedListener {
            override fun onDisconnected() {
                showNoNetworkUI()
            }

            override fun onConnected(networkType: NetworkUtils.NetworkType?) {
                showHasNetworkUI()
            }
        }
        netStatusListener = listener
        NetworkUtils.registerNetworkStatusChangedListener(listener)
    }

    private fun showNoNetworkUI() {
        setStatusBarBackgroundNoNetwork()
        findViewById<View>(R.id.starry_main_no_network)?.visibility = View.VISIBLE

    }

    /**
     * Any index other than 0 gets the recent tab styling.
     */
    private fun showHasNetworkUI() {
        findViewById<View>(R.id.starry_main_no_network)?.visibility = View.GONE
        if (currentShowFragmentIndex == 0) {
            setStatusBarBackgroundStarry()
        } else {
            setStatusBarBackgroundRecently()
        }
    }

    /**
     * Loads meetings, call records and missed calls once at start. The LiveDataBus observers are
     * bound to this activity's lifecycle, so each instance receives signals only while it is
     * alive.
     */
    private fun initComponent() {
        RomUtils.checkSpecialXiaomi(this)
        recentlyViewModel.getDingMeetingAndCallRecords()
        starryViewModel?.missedCallRecords()

        LiveDataBus.get().with("MEETING_NOJOIN_RED", Boolean::class.java)
            .observe(this) {
                logI("StarryActivity.LiveDataBus.missedCallRecords=$it")
                starryViewModel?.missedCallRecords()
                recentlyViewModel.getDingMeetingAndCallRecords()
            }

        LiveDataBus.get().with("MEETING_REJOIN_MEETING_FROM_WEB", Boolean::class.java)
            .observe(this){
                logI("StarryActivity.LiveDataBus.MEETING_REJOIN_MEETING_FROM_WEB=$it")
                launch {
                    delay(1500)
                    onJoinMeetingFromWeb(this@StarryActivity)
                }
            }

        // The red point is hidden only when both flags are false. For example, going=false and
        // done=true keeps it visible.
        recentlyViewModel.isMissedCallRecordsFlag.observe(this) {
            isRedPointGoing = it
            if (!isRedPointGoing && !isRedPointDone) {
                findViewById<View>(R.id.bottom_tab_recently_red_point)?.visibility = View.GONE
            } else {
                findViewById<View>(R.id.bottom_tab_recently_red_point)?.visibility = View.VISIBLE
            }
        }
        
        // Mirrors the observer above for the other flag, and is skipped when starryViewModel is
        // null.
        starryViewModel?.isMissedCallRecordsFlag?.observe(this) {
            isRedPointDone = it
            if (!isRedPointGoing && !isRedPointDone) {
                findViewById<View>(R.id.bottom_tab_recently_red_point)?.visibility = View.GONE
            } else {
                findViewById<View>(R.id.bottom_tab_recently_red_point)?.visibility = View.VISIBLE
            }
        }

        // The clear button is shown only while the recent tab is active and its list has entries.
        // On the meeting tab its visibility is left as it is.
        recentlyViewModel.listRecently.observe(this) {
            if (currentShowFragmentIndex == 1) {
                findViewById<TextView>(R.id.starry_home_clear_btn)?.visibility = View.GONE
                if (it.isNotEmpty()) {
                    findViewById<TextView>(R.id.starry_home_clear_btn)?.visibility = View.VISIBLE
                }
            }
        }

        RomUtils.isBackgroundStartAllowed(this)

    }

    private fun registerEvent() {
        // Tab and back clicks go straight to onClick, while more, clear and refresh are attached
        // through singleClick with the same listener.
        findViewById<RelativeLayout>(R.id.bottom_tab_meet)?.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.bottom_tab_schedule)?.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.bottom_tab_recently)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.starry_home_back_btn)?.setOnClickListener(this)

        findViewById<RelativeLayout>(R.id.starry_home_more_btn)?.singleClick(this)
        findViewById<TextView>(R.id.starry_home_clear_btn)?.singleClick(this)
        findViewById<MediumBoldTextView>(R.id.tv_click_refresh)?.singleClick(this)

    }

    /**
     * After recreation, both indices 0 and 1 are asked from the attacher, and any fragment
     * returned is hidden in its own transaction. changeDefaultPage then shows only the current
     * one.
     */
    private fun initIndexFragment(savedInstanceState: Bundle?) {
        val supportFragmentManager = supportFragmentManager
        starryFragmentAttacher = StarryFragmentAttacher(
            supportFragmentManager, "device", "relationId"
        )

        if (savedInstanceState != null) {
            for (i in 0 until 2) {
                val fragment: Fragment? =
                    starryFragmentAttacher?.getFragment(i)
                if (Validator.isNotEmpty(fragment)) {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.hide(fragment!!).commit()
                }
            }
        }

        changeDefaultPage()
    }

    /**
     * Highlights the current tab and asks the attacher to show its fragment, with no previous
     * index given.
     */
    private fun changeDefaultPage() {
        changeTabIcon(currentShowFragmentIndex)
        showFragment =
            starryFragmentAttacher?.showFragment(currentShowFragmentIndex)
    }

    /**
     * Clears all three tab selections, then selects the one for the index. Any index other than 0
     * or 1 changes nothing, not even the clearing.
     */
    private fun changeTabIcon(index: Int) {
        when (index) {
            0 -> {
                setSelectFalse()
                findViewById<ImageView>(R.id.bottom_tab_meet_img)?.isSelected = true
                findViewById<MediumBoldTextView>(R.id.bottom_tab_meet_title)?.isSelected = true
                return
            }
            1 -> {
                setSelectFalse()
                findViewById<ImageView>(R.id.bottom_tab_recently_img)?.isSelected = true
                findViewById<MediumBoldTextView>(R.id.bottom_tab_recently_title)?.isSelected = true
                return
            }
        }
    }

    private fun setSelectFalse() {
        findViewById<ImageView>(R.id.bottom_tab_meet_img)?.isSelected = false
        findViewById<ImageView>(R.id.bottom_tab_schedule_img)?.isSelected = false
        findViewById<ImageView>(R.id.bottom_tab_recently_img)?.isSelected = false
        findViewById<MediumBoldTextView>(R.id.bottom_tab_meet_title)?.isSelected = false
        findViewById<MediumBoldTextView>(R.id.bottom_tab_schedule_title)?.isSelected = false
        findViewById<MediumBoldTextView>(R.id.bottom_tab_recently_title)?.isSelected = false
    }


    /**
     * Maps a tab view id to an index. Any other id leaves willShowFragmentIndex as it was, so the
     * last target is shown again.
     */
    private fun changeFragment(id: Int) {
        when (id) {
            R.id.bottom_tab_meet -> {
                changeTabIcon(0)
                willShowFragmentIndex = 0
            }
            R.id.bottom_tab_recently -> {
                changeTabIcon(1)
                willShowFragmentIndex = 1
            }
        }
        // The old index has to be passed before currentShowFragmentIndex is overwritten, so the
        // attacher receives both the new and the previous tab.
        showFragment = starryFragmentAttacher?.showFragment(
            willShowFragmentIndex, currentShowFragmentIndex
        )
        currentShowFragmentIndex = willShowFragmentIndex

    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.bottom_tab_meet -> {
                // Blocks the main thread for 500 ms before each tab switch. The meeting tab is
                // styled before its fragment is switched, and the recent tab after.
                Thread.sleep(500)
                setStatusBarBackgroundStarry()
                changeFragment(v.id)
                changeTabIcon(0)
            }
            R.id.bottom_tab_recently -> {
                Thread.sleep(500)
                changeFragment(v.id)
                changeTabIcon(1)
                setStatusBarBackgroundRecently()
            }
            R.id.starry_home_back_btn -> {
                // Finishes the activities above IndexActivity while keeping IndexActivity itself.
                ActivityUtils.finishToActivity(IndexActivity::class.java, false)
            }
            R.id.starry_home_clear_btn -> {
                //清空最近页面的数据
                LiveDataBus.get().with("MEETING_CLEAR").value = true
            }
            R.id.starry_home_more_btn -> {
                //更多
                ActivityUtils.startActivity(StarryMenuActivity::class.java)
            }
            // When connected, the click does nothing. Only when offline does it show the brief
            // progress dialog.
            R.id.tv_click_refresh -> {
                if (NetworkUtils.isConnected()) {
                    return
                }
                showProgressDialogMoment()
            }
        }
    }


    /**
     * Meeting styling uses dark status bar icons on account_bg_color, a white title and back icon,
     * shows the more button and hides the clear button.
     */
    private fun setStatusBarBackgroundStarry() {
        findViewById<RelativeLayout>(R.id.starry_tab_meeting)?.visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.starry_tab_recently)?.visibility = View.GONE

        BarUtils.setStatusBarLightMode(window, false)
        setStatusBarColor(R.color.account_bg_color)
        findViewById<RelativeLayout>(R.id.starry_home_top_bar)?.background =
            getDrawable(R.color.account_bg_color)
        findViewById<MediumBoldTextView>(R.id.sitting_home_title)?.text =
            getString(R.string.starry_title)
        findViewById<MediumBoldTextView>(R.id.sitting_home_title)?.setTextColor(getColor(R.color.white))
        findViewById<RelativeLayout>(R.id.starry_home_more_btn)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.starry_home_clear_btn)?.visibility = View.GONE
        findViewById<ImageView>(R.id.starry_home_back_btn)
            ?.setImageResource(R.mipmap.white_back_icon)
    }

    /**
     * Recent styling uses a white bar with light-mode icons. The clear button shows only when
     * listRecently holds entries, and a null or empty list hides it.
     */
    private fun setStatusBarBackgroundRecently() {
        findViewById<RelativeLayout>(R.id.starry_tab_meeting)?.visibility = View.GONE
        findViewById<RelativeLayout>(R.id.starry_tab_recently)?.visibility = View.VISIBLE

        BarUtils.setStatusBarLightMode(window, true)
        setStatusBarColor(R.color.starry_title_bar_bg_white)

        findViewById<RelativeLayout>(R.id.starry_home_top_bar)?.background =
            getDrawable(R.color.starry_title_bar_bg_white)
        findViewById<MediumBoldTextView>(R.id.sitting_home_title).text =
            getString(R.string.bottom_tab_recently_title)
        findViewById<MediumBoldTextView>(R.id.sitting_home_title)?.setTextColor(getColor(R.color.account_title))
        findViewById<RelativeLayout>(R.id.starry_home_more_btn)?.visibility = View.GONE
        val records = recentlyViewModel.listRecently.value

        if (records.isNullOrEmpty()) {
            findViewById<TextView>(R.id.starry_home_clear_btn)?.visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.starry_home_clear_btn)?.visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.starry_home_back_btn)
            ?.setImageResource(R.mipmap.login_back_icon)
    }

    /**
     * Uses the same white styling as the recent tab, but keeps the main title and hides both the
     * more and the clear buttons. The two tab headers keep their current visibility.
     */
    private fun setStatusBarBackgroundNoNetwork() {
        BarUtils.setStatusBarLightMode(window, true)
        setStatusBarColor(R.color.starry_title_bar_bg_white)
        findViewById<RelativeLayout>(R.id.starry_home_top_bar)?.background =
            getDrawable(R.color.starry_title_bar_bg_white)

        findViewById<MediumBoldTextView>(R.id.sitting_home_title).text =
            getString(R.string.starry_title)
        findViewById<MediumBoldTextView>(R.id.sitting_home_title)?.setTextColor(getColor(R.color.account_title))
        findViewById<RelativeLayout>(R.id.starry_home_more_btn)?.visibility = View.GONE
        findViewById<TextView>(R.id.starry_home_clear_btn)?.visibility = View.GONE
        findViewById<ImageView>(R.id.starry_home_back_btn)
            ?.setImageResource(R.mipmap.login_back_icon)
    }

    /**
     * A null isInMeeting value counts as not in a meeting. Otherwise the meeting screen is brought
     * back each time this activity resumes.
     */
    override fun onResume() {
        super.onResume()
        logD("StarryActivity.onResume")
        if (MeetingModel.isInMeeting.value == true) {
            ActivityUtils.startActivity(MeetingMainActivity::class.java)
        }

    }

    /**
     * Unregisters only if registered, because an instance that returned early from onCreate never
     * registered. Such an instance relaunched itself, so it releases reloadCounts for the
     * invalid-token restart.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        } else {
            recentlyViewModel.reloadCounts = 0
        }
        netStatusListener?.let { NetworkUtils.unregisterNetworkStatusChangedListener(it) }
        netStatusListener = null
        starryViewModel?.clearedData()
        // Only the instance held in mainActivity clears it, so a later instance's destruction
        // never drops the first one.
        if (mainActivity === this) {
            mainActivity = null
        }
    }

    /**
     * Runs only on the first launch. The flag is cleared before the check, so the request is made
     * at most once, even when the app is already exempt or no settings screen resolves.
     */
    private fun ignoreBatteryOptimization() {
        if (FirstPreferences.getInstance(this).isFirstIgnoreBattery) {
            var powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            var hasIgnored = powerManager.isIgnoringBatteryOptimizations(packageName)
            //  判断当前APP是否有加入电池优化的白名单，如果没有，弹出加入电池优化的白名单的设置对话框。
            FirstPreferences.getInstance(this).setIsFirstIgnoreBattery(false)
            if (!hasIgnored) {
                // 不在忽略列表中
                var intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                intent.setData(Uri.parse("package:" + packageName));

                // Starts the system request only if some activity can handle it, so startActivity
                // is not called for an intent that nothing resolves.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 777 is handled, and it only logs when the overlay permission is still
        // not granted.
        if (requestCode == 777) {
            if (!Settings.canDrawOverlays(this)) {
                logI("StarryActivity.onActivityResult.checkPermission.授权失败")
            }
        }
    }

    /**
     * Returns true as soon as any activity in the list has the simple class name IndexActivity,
     * for example a stack of IndexActivity and StarryActivity. The scan repeats up to 5 times with
     * no wait between passes.
     */
    private fun getMeetingActivity(): Boolean {
        for (i in 0 until 5) {
            val lists = ActivityUtils.getActivityList()
            var flag = false
            for (item in lists) {
                if ("IndexActivity" == item.javaClass.simpleName) {
                    flag = true
                    break
                }
            }
            if (flag) {
                return true
            }
        }
        return false
    }

    /**
     * Reuses this activity's own intent, so extras such as showFragmentIndex and the clipboard
     * type reach the new instance. The no-animation flag and the zero transitions around finish
     * keep the restart from showing an animation.
     */
    fun reload() {
        val intent = intent
        overridePendingTransition(0, 0)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        finish()
        overridePendingTransition(0, 0)
        startActivity(intent)
    }

}
