/*
 * Drives the meeting home screen: the user header, the enterprise list, the join and start meeting
 * buttons, and the no-network and permission banners. Data flows one way from StarryViewModel (the
 * userInfo and isUnReadNoticesFlag LiveData and the enterpriseList flow) into the views, while
 * taps call view-model methods or start activities. Main-thread EventBus events and LiveDataBus
 * channels trigger reloads of account, member and notice data. Joining runs from the meeting-code
 * dialog through the optional password dialog to checkJoinMeetingRetCode, which maps the server
 * result code to a toast or to entering the meeting. initView registers the EventBus subscription
 * and a network listener, and onDestroyView releases both.
 */
package com.meldenix.cloud.ui.starry.frgment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.BaseEvent
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryCommonEvent
import com.meldenix.cloud.netty.bean.StarryRecivedNoticeData
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.starry.activity.StarryActivity
import com.meldenix.cloud.ui.starry.activity.StarryCompanyDetailActivity
import com.meldenix.cloud.ui.starry.activity.StarryCompanyListContactsActivity
import com.meldenix.cloud.ui.starry.activity.StarryContactsActivity
import com.meldenix.cloud.ui.starry.activity.StarryMessageActivity
import com.meldenix.cloud.ui.starry.adapter.StarryEnterpriseAdapter
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.meeting.base.BaseFragment
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.getString as getResString
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.utils.singleClick
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopup
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopupAlert
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryMeetingInputDialog
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView
import com.meldenix.cloud.ui.starry.meeting.widget.setUrlOrText
import com.meldenix.cloud.ui.starry.model.StarryEnterpriseModel
import com.meldenix.cloud.ui.starry.utils.RomUtils
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.ui.starry.viewmodel.RecentlyViewModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryContactViewModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import com.meldenix.cloud.util.AppClearUtils
import com.meldenix.czurutils.log.logI
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeetFragment : BaseFragment() {

    /**
     * Used as the Log.d tag and as the prefix of logI messages.
     */
    val TAG: String = "MeetFragment"

    var requestPermissionClickTime: Long = 0

    /**
     * Scoped to StarryActivity.mainActivity when that is set, otherwise to the host activity, so
     * every fragment under that owner shares one StarryViewModel; first access needs the fragment
     * attached because requireActivity throws otherwise.
     */
    internal val viewModel: StarryViewModel by lazy {
        ViewModelProvider(StarryActivity.mainActivity ?: requireActivity()).get(StarryViewModel::class.java)
    }

    /**
     * Unlike viewModel, this falls back to the fragment itself as owner, so without mainActivity
     * its state lives only as long as this fragment.
     */
    internal val contactViewModel: StarryContactViewModel by lazy {
        ViewModelProvider(StarryActivity.mainActivity ?: this).get(StarryContactViewModel::class.java)
    }

    /**
     * Created lazily from the current activity; initView sets it vertical and attaches it to the
     * company list.
     */
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(activity)
    }
    /**
     * The first access comes from enterpriseListChange in initView, which already has an attached
     * activity for requireActivity.
     */
    private val mAdapter: StarryEnterpriseAdapter by lazy {
        StarryEnterpriseAdapter(requireActivity())
    }

    /**
     * Uses the same owner choice as viewModel, so meeting and call records are shared with other
     * screens of that activity.
     */
    val recentlyViewModel: RecentlyViewModel by lazy {
        ViewModelProvider(StarryActivity.mainActivity ?: requireActivity()).get(RecentlyViewModel::class.java)
    }

    /**
     * Both dialog fields are kept so a new dialog replaces the old one and the network listener
     * can dismiss whatever is open.
     */
    private var dlgMeetCode: StarryMeetingInputDialog? = null
    private var dlgMeetPwd: StarryMeetingInputDialog? = null
    /**
     * Held so onDestroyView can unregister the exact instance that initNetListener registered.
     */
    private var netListener: NetworkUtils.OnNetworkStatusChangedListener? = null

    companion object {
        /**
         * Puts the device string into the fragment arguments under the key "device".
         */
        @JvmStatic
        fun newInstance(device: String) =
            MeetFragment().apply {
                arguments = Bundle().apply {
                    putString("device", device)
                }
            }

        // 加入会议连续输入会议号最大次数
        private const val JOIN_MAX_TIMES = 5

        // 在JOIN_MAX_TIME时间内，加入会议连续输入会议号最大次数
        private const val JOIN_MAX_TIME = 60 * 1000

        // 加入会议连续输入密码最大次数
        private const val JOIN_PWD_MAX_TIMES = 5

        // 相机权限
        private const val RESULT_CODE_CAMERA = 7461

        // 录音权限
        private const val RESULT_CODE_RECORD_AUDIO = 7463
    }


    /**
     * Receives every BaseEvent posted to the default EventBus on the main thread while this
     * fragment is registered; each case picks which account, member or notice reloads to run, and
     * unknown types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent) {
        val eventType = event.eventType
        when (eventType) {
            // A phone change only affects the account, so only the account is reloaded, behind the
            // progress dialog.
            EventType.STARRY_CHANGE_PHONE -> {
                showProgressDialog()
                viewModel.getUserAccount()
            }
            // Redraws the avatar from the stored photo and name; view is null after the view is
            // destroyed, so the update is skipped then.
            EventType.EDIT_USER_IMAGE -> {
                val userImage = UserPreferences.getInstance().userPhoto ?: ""
                val userName = UserPreferences.getInstance().userName ?: ""
                view?.findViewById<HeadImageView>(R.id.starry_home_user_iv)?.setUrlOrText(userImage, userName)
            }
            EventType.STARRY_NOTICE_OTHER_DEVICE_LOGIN -> {
                AppClearUtils.requestUserInfo()
            }
            EventType.STARRY_DEVICE_ONLINE -> {
                logI("MeetFragment.Starry设备上线")
            }
            // All three outcomes change membership, so both the account and the enterprise member
            // list are reloaded.
            EventType.STARRY_COMPANY_REJECT,
            EventType.STARRY_COMPANY_JOIN,
            EventType.STARRY_COMPANY_INVENT_GONE -> {
                showProgressDialog()
                viewModel.getUserAccount()
                viewModel.getEnterpriseMembers()
            }
            // Also rechecks unread notices so the red dot matches, without a progress dialog.
            EventType.STARRY_COMPANY_NOTICE_CLEAR -> {
                viewModel.getUserAccount()
                viewModel.getEnterpriseMembers()
                viewModel.hasUnReadNotices()
            }
            // Posted by the two delayed handlers in the STARRY_COMPANY_NOTICE case; it only
            // reloads the member list.
            EventType.STARRY_COMPANY_NOTICE_DELAY -> {
                viewModel.getEnterpriseMembers()
            }
            EventType.STARRY_COMPANY_NOTICE -> {
                // The cast throws if a plain BaseEvent arrives with this type; params is JSON
                // parsed by Gson, and because the result can be null each field falls back to "".
                val event = event as StarryCommonEvent
                val data = event.params
                logI("MeetFragment.onEvent.STARRY_COMPANY_NOTICE.data=$data")
                val dataModel = Gson().fromJson(data, StarryRecivedNoticeData::class.java)
                val enterpriseName = dataModel?.enterpriseName ?: ""
                val enterpriseId = dataModel?.enterpriseId ?: ""
                val from_api = dataModel?.from_api ?: ""
                // A notice that only reports a status update refreshes the list and the red dot,
                // then returns before the dialog, the pause and the delayed reloads.
                if (from_api == "updateNoticesStatus"){
                    viewModel.getEnterpriseMembers()
                    viewModel.hasUnReadNotices()
                    return
                }

                // The removal dialog appears only when the notice names an enterprise.
                if (enterpriseName.isNotEmpty()) {
                    showRemoveCompanyDialog(enterpriseName, enterpriseId)
                }
                //增加延迟
                Thread.sleep(300)
                // Reloads run after the 300 ms pause.
                viewModel.getUserAccount()
                viewModel.getEnterpriseMembers()
                viewModel.hasUnReadNotices()

                // Queues two more member reloads on the current thread's Looper, 10 000 ms and 20
                // 000 ms later; a notice at t=0 gives reloads at about 0.3 s, 10 s and 20 s, and
                // the later ones reach onEvent only while the fragment is still registered.
                Handler().postDelayed(Runnable {
                    EventBus.getDefault().post(StarryCommonEvent(EventType.STARRY_COMPANY_NOTICE_DELAY, ""))
                }, 10000)

                Handler().postDelayed(Runnable {
                    EventBus.getDefault().post(StarryCommonEvent(EventType.STARRY_COMPANY_NOTICE_DELAY, ""))
                }, 20000)
            }
            EventType.STARRY_COMPANY_NOTICE_REMOVE -> {
                // Unlike STARRY_COMPANY_NOTICE, the removal dialog is shown even when the name
                // parsed to "".
                val event = event as StarryCommonEvent
                val data = event.params
                logI("MeetFragment.onEvent.STARRY_COMPANY_NOTICE_REMOVE.data=$data")
                val dataModel = Gson().fromJson(data, StarryRecivedNoticeData::class.java)
                val enterpriseName = dataModel?.enterpriseName ?: ""
                val enterpriseId = dataModel?.enterpriseId ?: ""
                showRemoveCompanyDialog(enterpriseName, enterpriseId)
                //增加延迟
                Thread.sleep(300)

                showProgressDialog()
                viewModel.getUserAccount()
                viewModel.getEnterpriseMembers()
                viewModel.hasUnReadNotices()
            }
            else -> {
            }
        }
    }

    /**
     * Runs when the fragment object is constructed, before any view exists, and starts the account
     * and meeting-record loads early; an exception thrown while starting them is caught and
     * dropped.
     */
    init {
        try {
            showProgressDialog()
            launch {
                viewModel.getDataFromServer()
                recentlyViewModel.getDingMeetingAndCallRecords()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Order matters: enterpriseListChange with an empty list clears the adapter and hides the
     * start button, then the no-company panel is hidden again so nothing shows as empty until the
     * real list arrives.
     */
    override fun initView() {
        super.initView()
        enterpriseListChange(ArrayList())
        // Restores the last show-password choice, defaulting to false; when it is on,
        // onRandMeetingPwd is called on the view model.
        viewModel.starryMeetingIsShowPwd = StarryPreferences.getInstance().lastShowPwd ?: false
        if (viewModel.starryMeetingIsShowPwd) viewModel.onRandMeetingPwd()
        // The guard keeps a recreated view from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        logI("MeetFragment.initView")
        requireView().findViewById<RelativeLayout>(R.id.starry_home_company_none).visibility = View.GONE
        val userImage = UserPreferences.getInstance().userPhoto ?: ""
        val userName = UserPreferences.getInstance().userName ?: ""
        requireView().findViewById<HeadImageView>(R.id.starry_home_user_iv)?.setUrlOrText(userImage, userName)

        /**
         * 跳转到消息页面
         */
        val starry_home_message_btn: ImageView? = requireView().findViewById(R.id.starry_home_message_btn)
        // clickNoNetwork returning true aborts the tap; the same guard protects the other
        // network-bound buttons and list actions.
        starry_home_message_btn?.singleClick {
            if (viewModel.clickNoNetwork()) return@singleClick
            startActivity(Intent(activity, StarryMessageActivity::class.java))
        }

        val recycler_view_company: RecyclerView? = requireView().findViewById(R.id.recycler_view_company)
        recycler_view_company?.let {
            val layoutManager = linearLayoutManager
            // Fixed size tells RecyclerView that content changes do not resize the list itself.
            it.setHasFixedSize(true)
            layoutManager.orientation = RecyclerView.VERTICAL
            it.layoutManager = layoutManager
            it.adapter = mAdapter

        }

        // Routes a tap by state: joinStatus "2" and not expired opens the contacts screen as
        // COMPANY; any expired enterprise, even a joined one, opens details as COMPANY_EXPRIED;
        // everything else opens details as COMPANY_NO.
        mAdapter.setOnItemPickListener { position, enterprise ->

            if (viewModel.clickNoNetwork()) return@setOnItemPickListener

            val joinStatus = enterprise.joinStatus
            val expired = enterprise.expired

            if (joinStatus == "2" && !expired) {
                //已加入有效企业
                viewModel.setCurrentUserTypeCompany(enterprise)
                val toContact = Intent(activity, StarryContactsActivity::class.java)
                toContact.putExtra("userModel", enterprise)
                toContact.putExtra("INTENT_FROM_TYPE", 2)
                toContact.putExtra("userType", "COMPANY")
                toContact.putExtra("userTitle", enterprise.enterpriseName)
                ActivityUtils.startActivity(toContact)
            } else {
                if (expired) {
                    //企业已过期
                    val toDetail = Intent(activity, StarryCompanyDetailActivity::class.java)
                    toDetail.putExtra("userModel", enterprise)
                    toDetail.putExtra("userType", "COMPANY_EXPRIED")
                    ActivityUtils.startActivity(toDetail)
                } else {
                    //未加入企业
                    val toDetail = Intent(activity, StarryCompanyDetailActivity::class.java)
                    toDetail.putExtra("userModel", enterprise)
                    toDetail.putExtra("userType", "COMPANY_NO")
                    ActivityUtils.startActivity(toDetail)
                }
            }
        }
        // Rejecting sends status 3 to updateStatus; a null id is sent as "".
        mAdapter.setOnItemPickRejectListener { position, enterprise ->
            if (viewModel.clickNoNetwork()) return@setOnItemPickRejectListener
            val enterpriseId = enterprise.enterpriseId ?: ""
            logI("MeetFragment.mAdapter.setOnItemPickRejectListener.position=" + position + ",enterprise=" + enterprise.enterpriseName)
            updateStatus(enterpriseId, 3)
        }
        // Accepting sends status 2 to updateStatus.
        mAdapter.setOnItemPickJoinListener { position, enterprise ->
            if (viewModel.clickNoNetwork()) return@setOnItemPickJoinListener
            val enterpriseId = enterprise.enterpriseId ?: ""
            logI("MeetFragment.mAdapter.setOnItemPickJoinListener.position=" + position + ",enterprise=" + enterprise.enterpriseName)
            updateStatus(enterpriseId, 2)
        }

        /**
         * 跳转到常用联系人
         */
        val starry_home_contacts_rl: RelativeLayout? = requireView().findViewById(R.id.starry_home_contacts_rl)
        starry_home_contacts_rl?.setOnClickListener(ContactsClickListener(starry_home_contacts_rl, 800, this))

        // Pull-to-refresh: when offline, the banner is shown and the refresh ends as failed with
        // no request; when online, three loads start and the refresh ends as successful at once,
        // without waiting for them.
        val refresh_layout: SmartRefreshLayout? = requireView().findViewById(R.id.refresh_layout)
        refresh_layout?.let {
            it.setEnableOverScrollDrag(false)
            it.setEnableOverScrollBounce(false)
            it.setEnableRefresh(true)  //启用下拉刷新
            it.setEnableNestedScroll(false)  //关闭嵌套滚动
            it.setOnRefreshListener { refreshLayout: RefreshLayout ->
                if (this@MeetFragment.noNetworkUI())
                    refreshLayout.finishRefresh(false)
                else {
                    viewModel.getDataFromServer()
                    recentlyViewModel.getDingMeetingAndCallRecords()
                    viewModel.missedCallRecords()
                    refreshLayout.finishRefresh(true)
                }
            }
        }


        val home_start_btn_ll = requireView().findViewById<LinearLayout>(R.id.home_start_btn_ll)
        home_start_btn_ll?.setOnClickListener(NewMeetingClickListener(home_start_btn_ll, 800, this))

        /**
         * 点击刷新数据
         */
        val tv_click_refresh: MediumBoldTextView? = requireView().findViewById(R.id.tv_click_refresh)
        // Same three loads as pull-to-refresh, but behind the progress dialog and without a
        // network check.
        tv_click_refresh?.singleClick {
            showProgressDialog()
            viewModel.getDataFromServer()
            recentlyViewModel.getDingMeetingAndCallRecords()
            viewModel.missedCallRecords()
        }


        // Sets the no-network banner to match the current connection before any network callback
        // arrives.
        noNetworkUI()

        initNetListener()

        val home_belnenex_btn_ll = requireView().findViewById<LinearLayout>(R.id.home_belnenex_btn_ll)
        // Needs the network, then hands off to AppClearUtils.checkBelneNexPermission;
        // onActivityResult repeats that check for request 777.
        home_belnenex_btn_ll?.singleClick {
            if (viewModel.clickNoNetwork()) return@singleClick
            AppClearUtils.checkBelneNexPermission(requireContext(), requireActivity())
        }


        val home_join_btn_ll = requireView().findViewById<LinearLayout>(R.id.home_join_btn_ll)
        home_join_btn_ll?.singleClick {
            if (viewModel.clickNoNetwork()) return@singleClick
            openDlgMeetCode()
        }


        //监听是否打开权限提示
        val mPermissionCancel = LiveDataBus.get().with("MEETING_PERMISSIONS_CANCEL", Boolean::class.java)
        // Any value posted on "MEETING_PERMISSIONS_CANCEL" re-evaluates the permission banner; the
        // value itself is ignored and the observer follows the fragment's lifecycle.
        mPermissionCancel.observe(this, Observer {
           permissionRemindLayout()
        })


        val home_user_account_no = requireView().findViewById<MediumBoldTextView>(R.id.home_user_account_no)
        // Copies the account number from StarryPreferences, not the displayed text, to the
        // clipboard; returning false leaves the long click unconsumed.
        home_user_account_no?.setOnLongClickListener {
            val meetingCode = StarryPreferences.getInstance().accountNo
            val cs = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText("acme", meetingCode)
            cs.setPrimaryClip(mClipData)

            ToastUtils.showLong(R.string.starry_meetingcode_copy_ok)
            false
        }



        val mObserverForUnReadMeetingNotice =
            LiveDataBus.get().with("MEETING_DELETE_MESSAGE_REDPOINT", Boolean::class.java)
        // Any post on this channel re-queries unread notices so the red dot updates.
        mObserverForUnReadMeetingNotice.observe(this, Observer<Boolean?> { t ->
            viewModel.hasUnReadNotices()
        })
    }

    /**
     * 打开加入会议dialog
     */
    internal fun openDlgMeetCode() {
        // Dismisses and drops any earlier code dialog so at most one is open and dlgMeetCode
        // always points to the visible one.
        if (dlgMeetCode != null) {
            dlgMeetCode?.dismiss()
            dlgMeetCode = null
        }
        dlgMeetCode = StarryMeetingInputDialog(
            requireContext(),
            2, // 输入会议号
            getString(R.string.starry_join_meet_title),
            "",
            getString(R.string.starry_join_meet_hint),
            getString(R.string.starry_join_meet_join),
            getString(R.string.starry_join_meet_cancel),
            object : StarryMeetingInputDialog.clickCallBack {
                override fun yesClick(dialog: StarryMeetingInputDialog) {
                    launch {
                        // Checks the code (without its grouping spaces) first: a meeting with a
                        // password opens the password dialog, others join with an empty password.
                        handleMeetCodeInput(dialog, this@MeetFragment)
                    }
                }

                override fun noClick(dialog: StarryMeetingInputDialog) {
                    dialog.dismiss()
                }
            })

        //去除弹窗背景阴影
        dlgMeetCode?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dlgMeetCode?.show()
    }

    /**
     * 判断是否与PC会议冲突
     */
    internal fun onCheckPCMeeting(context: Context, meetCode: String, meetPwd: String) {
        // A conflict exists only when MeetingModel.isPCEnter is true and the code differs from
        // MeetingModel.isPCEnterMeetingCode; for example PC in "123" and input "456" asks first,
        // while input "123" joins at once.
        if (MeetingModel.isPCEnter && meetCode != MeetingModel.isPCEnterMeetingCode) {
            dlgMeetCode?.dismiss()
            StarryCommonPopup.Builder(context)
                .setTitle(
                    getResString(R.string.starry_popupwindow_title)
                )
                .setMessage(getResString(R.string.starry_callin_dialog_msg))
                .setPositiveTitle(getResString(R.string.starry_callin_dialog_join))
                .setNegativeTitle(getResString(R.string.starry_callin_dialog_cancel))
                .setOnPositiveListener { dialog, _ ->
                    launch {
                        // The confirmation is closed before the join request runs.
                        dialog?.dismiss()
                        checkJoinMeetingRetCode(context, meetCode, meetPwd)
                    }
                }
                .setOnNegativeListener { dialog, _ ->
                    dialog?.dismiss()
                }
                .create().show()
        } else {
            // 无冲突
            launch {
                checkJoinMeetingRetCode(context, meetCode, meetPwd)
            }
        }
    }

    /**
     * 检测会议加入回调
     */
    suspend fun checkJoinMeetingRetCode(context: Context, meetCode: String, meetPwd: String) {
        // Maps the join result: only 1000 enters the meeting and closes the code dialog; 2031 and
        // 6002 re-enable its yes button after 3 s; 6007 and 6001 only toast; any other code shows
        // the no-network toast.
        when (viewModel.joinMeeting(meetCode, meetPwd)) {
            1000 -> { // 加入成功
                StarryActivity.onJoinMeetingNew(context)
                dlgMeetCode?.dismiss()
            }
            2031 -> { // 会议成员到达最大值
                ToastUtils.showLong(R.string.starry_join_error_member_over)
                // delay suspends for 3000 ms, keeping the button disabled that long; when there is
                // no dialog or button, nothing is re-enabled.
                dlgMeetCode?.yesButton?.let {
                    delay(3000)
                    Tools.setViewButtonEnable(it, true)
                }
            }
            6007 -> { // 会议结束
                ToastUtils.showLong(R.string.starry_join_error_over)
            }
            6001 -> { // 会议不存在
                ToastUtils.showLong(R.string.starry_join_error_not_exist)
            }
            6002 -> { // 会议未到预定时间不允许进入
                ToastUtils.showLong(R.string.starry_join_error_clock)
                dlgMeetCode?.yesButton?.let {
                    delay(3000)
                    Tools.setViewButtonEnable(it, true)
                }
            }
            else -> {
                ToastUtils.showLong(R.string.starry_join_error_no_network)
            }
        }
    }

    /**
     * 打开输入密码弹窗
     */
    internal fun openDlgPassword(meetNo: String) {
        // Replaces any open password dialog the same way openDlgMeetCode does; meetNo is captured
        // for the yes callback.
        if (dlgMeetPwd != null) {
            dlgMeetPwd?.dismiss()
            dlgMeetPwd = null
        }
        dlgMeetPwd = StarryMeetingInputDialog(
            requireContext(),
            1, // 输入密码
            getString(R.string.starry_join_meet_pwd),
            "",
            getString(R.string.starry_join_meet_pwd_hint),
            getString(R.string.starry_join_meet_join),
            getString(R.string.starry_join_meet_cancel),
            object : StarryMeetingInputDialog.clickCallBack {
                // The yes button is disabled at once so repeat taps cannot submit again while
                // checkPasswordAndJoin suspends.
                override fun yesClick(dialog: StarryMeetingInputDialog) {
                    dialog.yesButton?.let {
                        Tools.setViewButtonEnable(it, false)
                    }
                    launch {
                        checkPasswordAndJoin(dialog, this@MeetFragment, meetNo)
                    }
                }

                override fun noClick(dialog: StarryMeetingInputDialog) {
                    dialog.dismiss()
                }
            })
        //去除弹窗背景阴影
        dlgMeetPwd?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // setPwdShowHide is applied to this dialog before it is shown.
        dlgMeetPwd?.setPwdShowHide()

        dlgMeetPwd?.show()
    }


    /**
     * Only the first grant result is checked, and an empty array counts as denied; request 1015
     * shows the same camera toast as RESULT_CODE_CAMERA and also logs the outcome.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val isGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        if (requestCode == 1015) {
            if (!isGranted) {
                ToastUtils.showLong("请开启摄像头的使用权限。")
                logI("$TAG.PermissionUtils 用户拒绝")
            } else {
                logI("$TAG.PermissionUtils 用户允许")
            }
        } else if (requestCode == RESULT_CODE_CAMERA) {
            if (!isGranted) {
                ToastUtils.showLong("请开启摄像头的使用权限。")
            }
        } else if (requestCode == RESULT_CODE_RECORD_AUDIO) {
            if (!isGranted) {
                ToastUtils.showLong("请开启麦克风的使用权限。")
            }
        }
    }

    private fun initNetListener() {
        val listener = object : NetworkUtils.OnNetworkStatusChangedListener {
            // Losing the network closes the progress dialog and both input dialogs so no request
            // is left waiting on screen.
            override fun onDisconnected() {
                hideProgressDialog()
                dlgMeetPwd?.dismiss()
                dlgMeetCode?.dismiss()
            }

            // On reconnect the socket service is restarted first, then after 100 ms the banner is
            // hidden and account and missed-call data reload, and after another 500 ms the meeting
            // records reload.
            override fun onConnected(networkType: NetworkUtils.NetworkType) {
                logI("$TAG.onConnected.startNettyStarryService")
                AppClearUtils.startNettyStarryService()
                //延迟100毫秒
                Thread.sleep(100)
                view?.findViewById<RelativeLayout>(R.id.starry_no_network)?.visibility = View.GONE
                viewModel.getDataFromServer()
                viewModel.missedCallRecords()
                //延迟500毫秒
                Thread.sleep(500)
                recentlyViewModel.getDingMeetingAndCallRecords()

            }
        }
        netListener = listener
        NetworkUtils.registerNetworkStatusChangedListener(listener)
    }

    /**
     * Returns true and shows the banner when offline; with no view, only the visibility update is
     * skipped and the result is still returned.
     */
    internal fun noNetworkUI(): Boolean {
        var result = false
        if (!NetworkUtils.isConnected()) {
            view?.findViewById<RelativeLayout>(R.id.starry_no_network)?.visibility = View.VISIBLE
            result = true
        } else {
            view?.findViewById<RelativeLayout>(R.id.starry_no_network)?.visibility = View.GONE
            result = false
        }
        return result
    }

    /**
     * Marks the enterprise as the current company type before opening the company contact list,
     * which reads that selection from the shared view model.
     */
    private fun onClickEnterCompany(enterprise: StarryEnterpriseModel) {
        viewModel.setCurrentUserTypeCompany(enterprise)
        ActivityUtils.startActivity(Intent(requireActivity(), StarryCompanyListContactsActivity::class.java))
    }

    override fun getLayoutId(): Int {
        return R.layout.starry_fragment_meet
    }

    /**
     * Observers are tied to the fragment's lifecycle; the progress dialog opened here is closed by
     * the first userInfo emission.
     */
    override fun initData() {
        super.initData()
        showProgressDialog()
        viewModel.userInfo.observe(this, Observer {
            hideProgressDialog()
            // An emission whose id is "0" leaves the header as it is, though the progress dialog
            // is still closed.
            if (it?.id == "0") return@Observer
            view?.findViewById<MediumBoldTextView>(R.id.home_user_account_no)?.text = it.accountNo
            view?.findViewById<MediumBoldTextView>(R.id.home_user_account_title)?.text = it.name
            val userImage = it.headImage ?: ""
            val userName = it.name ?: ""
            view?.findViewById<HeadImageView>(R.id.starry_home_user_iv)?.setUrlOrText(userImage, userName)
        })

        // Shows the top red point while unread notices exist and hides it otherwise.
        viewModel.isUnReadNoticesFlag.observe(this, Observer {
            if (it) {
                requireView().findViewById<View>(R.id.starry_home_top_red_point).visibility = View.VISIBLE
            } else {
                requireView().findViewById<View>(R.id.starry_home_top_red_point).visibility = View.GONE
            }
        })



        //加载列表
        launch {
            // Each emitted list fully replaces the adapter data through enterpriseListChange, for
            // as long as the launched collection runs.
            viewModel.enterpriseList.collect(object : FlowCollector<List<StarryEnterpriseModel>> {
                override suspend fun emit(value: List<StarryEnterpriseModel>) {
                    enterpriseListChange(value)
                }
            })
        }
    }

    /**
     * Mirrors initView: the EventBus subscription and the network listener are removed with the
     * view so callbacks stop touching it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        netListener?.let { NetworkUtils.unregisterNetworkStatusChangedListener(it) }
        netListener = null
    }

    /**
     * With an empty list, the no-company panel shows and the start button hides; otherwise the
     * start button shows only when at least one item is joined ("2") and not expired, so [joined
     * but expired, status "1"] counts 0 and hides it.
     */
    internal fun enterpriseListChange(it: List<StarryEnterpriseModel>) {
        if (it.size <= 0) {
            view?.findViewById<RelativeLayout>(R.id.starry_home_company_none)?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.home_start_btn_ll)?.visibility = View.GONE
        } else {
            view?.findViewById<RelativeLayout>(R.id.starry_home_company_none)?.visibility = View.GONE
            // Set visible here, then overridden just below by the joined-count check.
            view?.findViewById<LinearLayout>(R.id.home_start_btn_ll)?.visibility = View.VISIBLE
            var isCanStart = 0
            for (item in it) {
                if (item.expired) continue
                if (item.joinStatus != "2") continue
                isCanStart++
            }
            if (isCanStart > 0) {
                view?.findViewById<LinearLayout>(R.id.home_start_btn_ll)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<LinearLayout>(R.id.home_start_btn_ll)?.visibility = View.GONE
            }

        }
        // The adapter is updated and the progress dialog closed in both branches.
        mAdapter.setmDatas(it)
        hideProgressDialog()
    }

    /**
     * 弹窗-被移出企业
     */
    private fun showRemoveCompanyDialog(companyName: String, enterpriseId: String) {
        // A single-button alert; the remove-status update and the dismissal happen in order inside
        // one launch, so the alert stays open until the update returns.
        StarryCommonPopupAlert.Builder(requireActivity())
            .setTitle(
                getString(R.string.starry_popupwindow_title)
            )
            .setMessage(getString(R.string.starry_msg_remove_company, companyName))
            .setOnPositiveListener { dialog, _ ->
                launch {
                    // The removal status is updated only when enterpriseId is a decimal integer
                    // string; "" or any non-numeric text skips the update.
                    enterpriseId.toIntOrNull()?.let { contactViewModel.updateRemoveStatus(it) }
                    dialog?.dismiss()
                }
            }
            .create().show()
    }

    /**
     * 加入或拒绝加入企业
     * @param enterpriseId 企业Id
     * @param status 2:加入 3:拒绝
     */
    private fun updateStatus(enterpriseId: String, status: Int) {
        // Code 2042 means the invite is gone, and posting STARRY_COMPANY_INVENT_GONE reloads
        // account and members through onEvent; code 1000 posts REJECT or JOIN by status, then
        // marks that enterprise's notices read with "2" and rechecks the red dot; other codes do
        // nothing.
        launch {
            val result = viewModel.updateJoinStatus(enterpriseId, status)
            if (result.code == 2042) {
                //该邀请信息已经不存在
                ToastUtils.showShort(getString(R.string.starry_invite_msg_gone))

                EventBus.getDefault().post(StarryCommonEvent(EventType.STARRY_COMPANY_INVENT_GONE, ""))
            } else if (result.code == 1000) {
                if (status == 3) {
                    //拒绝通知
                    EventBus.getDefault().post(StarryCommonEvent(EventType.STARRY_COMPANY_REJECT, ""))
                } else {
                    //加入通知
                    EventBus.getDefault().post(StarryCommonEvent(EventType.STARRY_COMPANY_JOIN, ""))
                }

                viewModel.readByEnterpriseId(enterpriseId, "2")
                viewModel.hasUnReadNotices()
            }
        }
    }

    /*********************以下为小米华为的权限隐私检测提示************************************/
    private fun permissionRemindLayout() {
        val context = requireContext()

        RomUtils.isOverlayPermissionAllowed(context)
        // Each flag is read fresh on every call, so the banner follows changes made in system
        // settings.
        val backgroundStart = RomUtils.isBackgroundStartPermissionAllowed(context)//全局
        val backgroundLock = RomUtils.isBackgroundLockPermissionAllowed(context)//锁屏
        val overlayPermission = RomUtils.isOverlayPermissionAllowed(context)//显示在其他应用



        // When the isSpecialXiaomi preference is set or RomUtils.isXiaomiVivo() is false, only the
        // overlay permission counts; otherwise all three must be allowed.
        val isOkPermission = if(StarryPreferences.getInstance().isSpecialXiaomi || !RomUtils.isXiaomiVivo()){
            overlayPermission
        }else{
            backgroundStart && backgroundLock && overlayPermission
        }

        // The banner stays hidden until the permissions dialog has been shown once, and again
        // whenever the required permissions are allowed.
        if (!StarryPreferences.getInstance().hasShowedPermissionsDialog || isOkPermission) {//权限已开启或未弹过权限弹窗时，提示消失
            requireView().findViewById<RelativeLayout>(R.id.show_permission_status_rl).visibility = View.GONE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.show_permission_status_rl).visibility = View.VISIBLE
            val mShowOnLock = getString(R.string.starry_permission_show_on_lock) + ","
            val mBackgroundStart = getString(R.string.starry_permission_display_pop_up_background) + ","
            val mPopUp = getString(R.string.starry_permission_display_pop_up) + ","
            // Background-start and lock-screen labels are listed only when RomUtils.isXiaomiVivo()
            // is true, and only those not yet allowed.
            val showOnLock = if(RomUtils.isXiaomiVivo()){
                "" + (if (backgroundStart) "" else mBackgroundStart) + (if (backgroundLock) "" else mShowOnLock)
            }else{
                ""
            }
            val popUp = if(overlayPermission) "" else mPopUp

            val permissionStr = showOnLock + popUp
            // Every label ends with ",", so dropping the last character removes the trailing one:
            // background start missing plus overlay missing gives mBackgroundStart + mPopUp
            // without its final comma.
            val mPermissionState = permissionStr.substring(0, permissionStr.length - 1)
            val getString: String
            getString = String.format(getString(R.string.starry_permission_explain_layout), mPermissionState)
            val ssb = SpannableStringBuilder()
            ssb.append(getString) //将文字部分添加到ssb里面
            val clickText = getString(R.string.starry_go_setting)
            // The styled, clickable range runs from the start of the go-setting text to the end of
            // the formatted string.
            val clickTextPosition = ssb.indexOf(clickText) //获取可点击文字的开始位置
            val mTextShowStatus: TextView = requireView().findViewById(R.id.show_permission_status_tv)
            setTextViewClick(mTextShowStatus, getString, clickTextPosition)//设置部分字体点击事件
        }
    }

    /**
     * Both spans cover the same range, from clickTextPosition to the end of contentStr, so that
     * tail of the text is colored and clickable.
     */
    private fun setTextViewClick(mTextView: TextView, contentStr: String, clickTextPosition: Int) {
        val mWordtoSpan: SpannableStringBuilder = SpannableStringBuilder(contentStr)
        //部分文字的颜色
        mWordtoSpan.setSpan(
            ForegroundColorSpan(
                Color.parseColor("#FF2c86e4")
            ),
            clickTextPosition,
            contentStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //部分文字的点击事件
        val pkgName: String = context?.applicationContext?.packageName.toString()
        mWordtoSpan.setSpan(
            object : ClickableSpan() {
                // Permission state is read again at tap time; with RomUtils.isXiaomiVivo() true,
                // the special preference or only-overlay-missing opens the system overlay screen
                // for this package, otherwise RomUtils.isXiaoMi() or RomUtils.isVivo() picks a
                // settings page; on other devices only a missing overlay permission opens
                // anything.
                override fun onClick(widget: View) {
                    val backgroundStart = RomUtils.isBackgroundStartPermissionAllowed(context!!)//全局
                    val backgroundLock = RomUtils.isBackgroundLockPermissionAllowed(context!!)//锁屏
                    val overlayPermission = RomUtils.isOverlayPermissionAllowed(context!!)//显示在其他应用
                    val isXiaoMi = RomUtils.isXiaoMi()//小米
                    val isVivo = RomUtils.isVivo()//vivo


                    if(RomUtils.isXiaomiVivo()){
                        if (StarryPreferences.getInstance().isSpecialXiaomi || !overlayPermission && backgroundStart && backgroundLock) {
                            //仅缺少显示在其他应用上层的权限
                            val mIntent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                            val uri: Uri = Uri.parse("package:" + context!!.packageName)
                            mIntent.data = uri
                            startActivity(mIntent)
                        } else if (isXiaoMi) {//小米
                            RomUtils.openXiaoMiPermissionEdit(context!!, pkgName)
                        } else if (isVivo) {//vivo
                            RomUtils.PermissionPageManagement.goToSetting(
                                ActivityUtils.getTopActivity()
                            )
                        } else {
                            RomUtils.PermissionPageManagement.goToSetting(requireActivity())
                        }
                    }else{
                        if(!overlayPermission){
                            val mIntent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                            val uri: Uri = Uri.parse("package:" + context!!.packageName)
                            mIntent.data = uri
                            startActivity(mIntent)
                        }
                    }
                }

                // Sets the link color on every draw and removes the default underline of
                // ClickableSpan.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#3072F6") //设置可点击文字颜色
                    ds.isUnderlineText = false
                }
            },
            clickTextPosition,
            contentStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is what delivers taps to the ClickableSpan; the transparent highlight
        // hides the pressed-state box.
        mTextView.movementMethod = LinkMovementMethod.getInstance()
        mTextView.setText(mWordtoSpan)
        mTextView.highlightColor = Color.parseColor("#00000000")
    }

    /**
     * Fires on show and hide transactions, not on resume; each time the fragment is shown again,
     * the socket service is started.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d(TAG, "onHiddenChanged=$hidden")
        if (!hidden) {// 显示时，建立socket连接
            logI("$TAG.onHiddenChanged.startNettyStarryService")
            AppClearUtils.startNettyStarryService()
        }
    }


    /**
     * 在后台存活时，如果小米进入app获取到的数据为空，则加载请求获取数据
     * 此方法解决小米手机在首页部分数据为空的问题
     */
    override fun onResume() {
        // When RomUtils.isXiaoMi() is true, after 500 ms a reload runs if userInfo is null or its
        // non-null name is blank: name "  " triggers it, but a user whose name is null does not;
        // the permission banner is re-evaluated on every resume.
        super.onResume()
        Log.d(TAG, "onResume")
        launch {
            if (RomUtils.isXiaoMi()) {
                delay(500)
                //判断null/"" 还不够，要是全是空格呢？
                if (viewModel.userInfo.value == null ||
                    (viewModel.userInfo.value?.name != null && viewModel.userInfo.value?.name?.isBlank() == true)) {
                    showProgressDialog()
                    launch {
                        viewModel.getDataFromServer()
                        recentlyViewModel.getDingMeetingAndCallRecords()
                    }
                }
            }
            permissionRemindLayout()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 777 re-runs the belneNex permission check on return, with a 500 ms wait first on
        // Xiaomi.
        if(requestCode == 777){
            launch {
                if(RomUtils.isXiaoMi()){
                    delay(500)
                }
                // Both are read after the optional wait, when the fragment must still be attached
                // or these calls throw.
                val context = requireContext()
                val act = requireActivity()
                AppClearUtils.checkBelneNexPermission(context,act)
            }
        }
    }
    /*********************以上为小米华为的权限隐私检测提示************************************/
}
