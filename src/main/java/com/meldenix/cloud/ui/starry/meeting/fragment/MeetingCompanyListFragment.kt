/*
 * Shows a floating in-meeting panel that lists the user's joined enterprises, displays the meeting
 * code and password, and offers copy, share, password refresh and show/hide controls. initView
 * wires the views and click handlers, then calls onJudgeAdmin to set the password and
 * admin-dependent visibility. initData and onEvent then re-apply that state when the room lock,
 * the password broadcast or host commands change. State is shared through StarryViewModel, the
 * activity-scoped MeetingViewModel and MeetingModel's shared properties. The EventBus registration
 * made in initView is undone in onDetach.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.common.ShareSDKUtils
import com.meldenix.cloud.event.BaseEvent
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.auramate.reportfragment.ReportUtil
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.starry.activity.StarryActivity
import com.meldenix.cloud.ui.starry.adapter.StarryCompanyAdapter
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.meeting.base.FloatFragment
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.meeting.dialog.StarrySocialShareDialog
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.viewmodel.MeetingViewModel
import com.meldenix.cloud.ui.starry.model.StarryEnterpriseModel
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import com.meldenix.czurutils.log.logI
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeetingCompanyListFragment  : FloatFragment() {
    /**
     * Uses StarryActivity.mainActivity as the store owner when it is set, so this fragment shares
     * that activity's StarryViewModel; otherwise the instance is scoped to this fragment alone.
     * The owner must be a ViewModelStoreOwner or the cast throws, and the lookup happens lazily on
     * first access.
     */
    private val viewModel: StarryViewModel by lazy {
        ViewModelProvider(
            (StarryActivity.mainActivity ?: this) as ViewModelStoreOwner
        ).get(StarryViewModel::class.java)
    }

    /**
     * Scoped to the host activity, so it is the same instance other fragments of that activity
     * see; it can only be read after the fragment is attached.
     */
    private val meetingViewModel: MeetingViewModel by viewModels({ requireActivity() })

    /**
     * Lazy because requireContext() only works once attached; its first use is in initView.
     */
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    /**
     * Created on first use in initView; item picks reach onClickEnterCompany through the listener
     * set there.
     */
    internal val mAdapter: StarryCompanyAdapter by lazy {
        StarryCompanyAdapter(
            requireActivity() as Activity
        )
    }

    /**
     * Null until initView creates it, so every call made through ?. before then does nothing.
     */
    internal var socialShareDialog: StarrySocialShareDialog? = null

    @Override
    override fun getLayoutId(): Int {
        return R.layout.starry_activity_company_list
    }

    /**
     * Must run after the view exists, because every lookup below goes through requireView().
     */
    @Override
    override fun initView() {
        super.initView()
        logI("MeetingCompanyListFragment.initViews")
        // Each emission waits 200 ms in a coroutine before replacing the adapter data; the list is
        // expected to be non-null, as a null value would throw at !!.
        viewModel.enterpriseListJoined.observe(this) { list ->
            launch {
                delay(200)
                mAdapter.setmDatas(list!!)
            }
        }
        // The check keeps a second initView run from registering twice, which EventBus rejects;
        // the matching unregister is in onDetach.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        //返回iv
        requireView().findViewById<ImageView>(R.id.user_back_btn)?.visibility = View.INVISIBLE
        requireView().findViewById<ImageView>(R.id.user_back_btn_bg)?.visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.user_back_btn_bg)?.setOnClickListener {
            dismiss()
        }
        //标题tv
        requireView().findViewById<MediumBoldTextView>(R.id.user_title)
            .setText(getString(R.string.starry_select_company_list))
        requireView().findViewById<MediumBoldTextView>(R.id.user_title)?.textSize = 16f
        requireView().findViewById<MediumBoldTextView>(R.id.user_title)?.maxEms = 14
        //列表rv
        requireView().findViewById<RecyclerView>(R.id.recycler_view_company)?.run {
            setHasFixedSize(true)
            layoutManager = this@MeetingCompanyListFragment.linearLayoutManager
            adapter = mAdapter
        }

        mAdapter.onItemPickListener = object : StarryCompanyAdapter.OnItemPickListener {
            override fun onItemPick(position: Int, enterprise: StarryEnterpriseModel) {
                onClickEnterCompany(position, enterprise)
            }
        }
        // The company-password row is hidden and both meeting code and password rows are shown;
        // onJudgeAdmin may hide the second row again when the room is locked.
        requireView().findViewById<RelativeLayout>(R.id.starry_company_password_rl)?.visibility =
            View.GONE
        requireView().findViewById<RelativeLayout>(R.id.starry_meeting_code_pwd_rl)?.visibility =
            View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.starry_meeting_code_pwd_rl2)?.visibility =
            View.VISIBLE
        requireView().findViewById<ImageView>(R.id.starry_meeting_code_copy)?.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    //忽略800ms内的重复点击
                    val currentClickTime = System.currentTimeMillis()
                    val lastClickTime = view.getLastClickTime()
                    // A click counts only if more than 800 ms passed since the last accepted one,
                    // or the view is Checkable. Only accepted clicks update the stored time, so
                    // clicks at 1000, 1500 and 1900 ms give 500 (ignored) and then 900 (accepted)
                    // measured from 1000.
                    if (currentClickTime - lastClickTime > 800 || view is Checkable) {
                        view.setLastClickTime(currentClickTime)
                        logI("MeetingCompanyListFragment.starry_meeting_code_copy")
                        launch {
                            // A null code string becomes empty, so an empty clip is copied and the
                            // success toast still shows.
                            val pasteStr = viewModel.getMeetingCodeString() ?: ""
                            //剪切到粘贴板
                            val cmb = requireActivity().getSystemService(
                                Context.CLIPBOARD_SERVICE
                            ) as ClipboardManager
                            cmb.setPrimaryClip(ClipData.newPlainText("czur", pasteStr))
                            ToastUtils.showLong(R.string.starry_meetingcode_copy_ok)
                        }
                    }
                }
            }
        )

        // The listener is a property declared further down; property initializers run at
        // construction, so it is already set when this line runs.
        socialShareDialog = StarrySocialShareDialog(
            requireContext(),
            shareDialogOnClickListener
        )

        requireView().findViewById<ImageView>(R.id.starry_meeting_share)
            ?.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val currentClickTime = System.currentTimeMillis()
                        val lastClickTime = view.getLastClickTime()
                        if (currentClickTime - lastClickTime > 800 || view is Checkable) {
                            view.setLastClickTime(currentClickTime)
                            logI("MeetingCompanyListFragment.starry_meeting_share")
                            socialShareDialog?.show()
                        }
                    }
                }
            )
        requireView().findViewById<ImageView>(R.id.starry_meeting_pwd_refresh)
            ?.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val currentClickTime = System.currentTimeMillis()
                        val lastClickTime = view.getLastClickTime()
                        if (currentClickTime - lastClickTime > 800 || view is Checkable) {
                            view.setLastClickTime(currentClickTime)
                            logI("MeetingCompanyListFragment.starry_meeting_pwd_refresh")
                            // After onRandMeetingPwdInMeeting returns, the title shows
                            // starryMeetingPwdAuto, and that same value is sent for
                            // MeetingModel.room through updateMeetingPassword.
                            launch {
                                viewModel.onRandMeetingPwdInMeeting()
                                requireView().findViewById<TextView>(R.id.starry_meeting_pwd_title)?.apply {
                                    text = String.format(
                                        getString(R.string.starry_company_pwd_title),
                                        viewModel.starryMeetingPwdAuto
                                    )
                                }
                                viewModel.updateMeetingPassword(
                                    MeetingModel.room,
                                    viewModel.starryMeetingPwdAuto
                                )

                                // Stored as the last password only when isInMeeting is exactly
                                // false; a null value also skips the save.
                                if (MeetingModel.isInMeeting.value == false) {
                                    StarryPreferences.getInstance().setLastPwd(viewModel.starryMeetingPwdAuto)
                                }
                            }
                        }
                    }
                }
            )
        requireView().findViewById<ImageView>(R.id.starry_meeting_code_pwd_show)
            ?.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val currentClickTime = System.currentTimeMillis()
                        val lastClickTime = view.getLastClickTime()
                        if (currentClickTime - lastClickTime > 800 || view is Checkable) {
                            view.setLastClickTime(currentClickTime)
                            logI("MeetingCompanyListFragment.starry_meeting_code_pwd_show")
                            // The button's selected state records whether the password is shown,
                            // so it is flipped before onSetShowPwd applies the new state.
                            val show = view.isSelected
                            //展示或隐藏密码
                            requireView().findViewById<ImageView>(R.id.starry_meeting_code_pwd_show)
                                ?.isSelected = !show
                            onSetShowPwd(!show)
                            // Runs after onSetShowPwd, so hiding sends an empty password (that
                            // method clears starryMeetingPwdAuto) and showing sends the value it
                            // picked.
                            viewModel.updateMeetingPassword(
                                MeetingModel.room,
                                viewModel.starryMeetingPwdAuto
                            )
                        }
                    }
                }
            )
        //显示会议码
        val meetingCode = MeetingModel.meetingCode
        // A missing meeting code is formatted as an empty string rather than skipped.
        val meetingCodeNew=Tools.formateMeetCode(meetingCode?:"")
        requireView().findViewById<TextView>(R.id.starry_meeting_code_title)?.apply {
            text = String.format(getString(R.string.starry_meeting_code_title), meetingCodeNew)
        }

        // Called last so its visibility choices override the defaults set above.
        onJudgeAdmin()
    }

    /**
     * Uses view?. rather than requireView() because onEvent also calls it after a delay, when the
     * view may already be gone; in that case every step is a no-op.
     */
    private fun onJudgeAdmin() {
        //显示会议密码
        val pwdMeeting = MeetingModel.meetingPassword
        // With a password, the title is fully opaque, shows it, and the refresh button appears.
        // Without one, the title is dimmed to 0.5, refresh is hidden and the view model's auto
        // password is cleared.
        if (pwdMeeting.isNotEmpty()) {
            //有密码，先展示
            view?.findViewById<TextView>(R.id.starry_meeting_pwd_title)?.alpha = 1f
            view?.findViewById<ImageView>(R.id.starry_meeting_pwd_refresh)?.visibility =
                View.VISIBLE
            view?.findViewById<TextView>(R.id.starry_meeting_pwd_title)?.apply {
                text = String.format(
                    getString(R.string.starry_company_pwd_title),
                    MeetingModel.meetingPassword
                )
            }
        } else {
            view?.findViewById<TextView>(R.id.starry_meeting_pwd_title)?.alpha = 0.5f
            view?.findViewById<ImageView>(R.id.starry_meeting_pwd_refresh)?.visibility =
                View.INVISIBLE
            viewModel.starryMeetingPwdAuto = ""
            view?.findViewById<TextView>(R.id.starry_meeting_pwd_title)?.apply {
                text = getString(
                    R.string.starry_company_pwd_title_no
                )
            }
        }
        //管理员权限调整
        if (meetingViewModel.isAdmin()) {
            view?.findViewById<ImageView>(R.id.starry_meeting_code_pwd_show)?.visibility =
                View.VISIBLE
            //是否显示
            view?.findViewById<ImageView>(R.id.starry_meeting_code_pwd_show)?.isSelected =
                pwdMeeting.isNotEmpty()
        } else {
            view?.findViewById<ImageView>(R.id.starry_meeting_pwd_refresh)?.visibility =
                View.INVISIBLE
            view?.findViewById<ImageView>(R.id.starry_meeting_code_pwd_show)?.visibility =
                View.INVISIBLE
        }

        // A locked room hides the second code/password row and the share button; an unlocked room
        // shows both again.
        if (MeetingModel.isRoomLocked) {

            view?.findViewById<RelativeLayout>(
                R.id.starry_meeting_code_pwd_rl2
            )?.visibility = View.GONE
            view?.findViewById<ImageView>(R.id.starry_meeting_share)?.visibility =
                View.GONE
        } else {
            view?.findViewById<RelativeLayout>(
                R.id.starry_meeting_code_pwd_rl2
            )?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.starry_meeting_share)?.visibility =
                View.VISIBLE
        }
    }

    /**
     * Uses requireView(), so it must only be called while the view exists.
     */
    internal fun onSetShowPwd(show: Boolean) {
        if (show) {
            // Starts from inMeetingResetPwd and only calls onRandMeetingPwdInMeeting when no last
            // password was saved; the title then shows whatever starryMeetingPwdAuto holds after
            // that call.
            viewModel.starryMeetingPwdAuto = viewModel.inMeetingResetPwd
            requireView().findViewById<TextView>(R.id.starry_meeting_pwd_title)?.alpha = 1f
            requireView().findViewById<ImageView>(R.id.starry_meeting_pwd_refresh)?.visibility =
                View.VISIBLE
            if (StarryPreferences.getInstance().getLastPwd() == "") {
                viewModel.onRandMeetingPwdInMeeting()
            }
            requireView().findViewById<TextView>(R.id.starry_meeting_pwd_title)?.apply {
                text = String.format(
                    getString(R.string.starry_company_pwd_title),
                    viewModel.starryMeetingPwdAuto
                )
            }
        } else {
            requireView().findViewById<TextView>(R.id.starry_meeting_pwd_title)?.alpha = 0.5f
            requireView().findViewById<ImageView>(R.id.starry_meeting_pwd_refresh)?.visibility =
                View.INVISIBLE
            // Clearing the auto password here is what makes the toggle handler send an empty
            // password when hiding.
            viewModel.starryMeetingPwdAuto = ""
            requireView().findViewById<TextView>(R.id.starry_meeting_pwd_title)?.apply {
                text = getString(
                    R.string.starry_company_pwd_title_no
                )
            }
        }
    }

    /**
     * Records the picked enterprise and the previous page name in the shared view model before
     * opening the contacts panel, which reads from that view model.
     */
    private fun onClickEnterCompany(position: Int, item: StarryEnterpriseModel) {
        //保存当前的点击
        viewModel.setCurrentUserTypeCompany(item)
        viewModel.starryPrePageName = "StarryCompanyListActivity"

        // Orientation status 2 is treated as landscape, so the contacts panel slides in from the
        // right; any other value slides it up from the bottom.
        if (MeetingModel.currentOrientationStatus == 2) {
            //如果是横屏
             MeetingCompanyListContactsFragment().show(FloatFragment.ByScreenParams(),
                 FloatFragment.AnimDirection.RIGHT)
        } else {
            MeetingCompanyListContactsFragment().show(FloatFragment.ByScreenParams(),
                FloatFragment.AnimDirection.BOTTOM)
        }
    }

    /**
     * Observers are tied to this fragment's lifecycle rather than the view's, which is what the
     * suppression covers.
     */
    @SuppressLint("FragmentLiveDataObserve")
    override fun initData() {
        super.initData()
        //进入房间加锁成功，离开房间
        MeetingModel.isMeetingLocked.observe(this) {
            // Only a non-admin is pushed out when the room becomes locked; the share dialog is
            // closed first so it does not outlive the panel.
            if (it && !MeetingModel.isAdmin()) {
                socialShareDialog?.apply {
                    if (isShowing) {
                        dismiss()
                    }
                }
                dismiss()
            }
        }
        // Updates only the password title's text and opacity, not the refresh or toggle
        // visibility. It tests isNotBlank, while onJudgeAdmin tests isNotEmpty, so a
        // whitespace-only password counts as none here but as set there.
        LiveDataBus.get().with("MEETING_USER_LIST_CHANGE_PWD", Boolean::class.java)
            .observe(this) {
                if (MeetingModel.meetingPassword.isNotBlank()) {
                    view?.findViewById<TextView>(R.id.starry_meeting_pwd_title)?.alpha = 1f
                    view?.findViewById<TextView>(R.id.starry_meeting_pwd_title)?.apply {
                        text = String.format(
                            getString(R.string.starry_company_pwd_title),
                            MeetingModel.meetingPassword
                        )
                    }

                } else {
                    view?.findViewById<TextView>(R.id.starry_meeting_pwd_title)?.alpha =
                        0.5f
                    view?.findViewById<TextView>(R.id.starry_meeting_pwd_title)?.apply {
                        text = getString(R.string.starry_company_pwd_title_no)
                    }
                }
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: BaseEvent) {
        when (event.eventType) {
            // A remove or stop command closes the panel.
            EventType.STARRY_MEETING_CMD_REMOVE, EventType.STARRY_MEETING_CMD_STOP -> {
                dismiss()
            }
            EventType.STARRY_MEETING_CMD_HOST -> {
                logI("MeetingCompanyListFragment.onEvent=STARRY_MEETING_CMD_HOST")
                // Waits 1000 ms before onJudgeAdmin re-reads the admin state so the controls match
                // the new host; other events are ignored.
                launch {
                    delay(1000)
                    onJudgeAdmin()
                }
            }
            else -> {}
        }
    }

    /**
     * Only calls super; nothing extra happens on attach.
     */
    @SuppressLint("UnsafeOptInUsageError")
    @Override
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    @Override
    override fun onDetach() {
        super.onDetach()
        // Pairs with the guarded register in initView, so detaching without a prior initView does
        // not throw.
        if (EventBus.getDefault().isRegistered(this)
        ) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Override
    override fun handleBackPressed(): Boolean {
        // Returning true consumes the back press after closing the panel.
        logI("MeetingCompanyListFragment.handleBackPressed")
        dismiss()
        return true
    }

    /**
     * Routes clicks from the share dialog by view id; ids not listed are ignored.
     */
    private val shareDialogOnClickListener: StarrySocialShareDialog.ShareDialogOnClickListener =
        object : StarrySocialShareDialog.ShareDialogOnClickListener {
            override fun onShareItemClick(viewId: Int) {
                val mContext = requireContext()
                when (viewId) {
                    R.id.share_dialog_cancel_btn -> socialShareDialog?.dismiss()
                    R.id.copy_share -> {
                        // The copy button is disabled and dimmed to 0.6 while the code string is
                        // fetched, then re-enabled after the dialog has been dismissed.
                        launch {
                            //禁用点击
                            socialShareDialog?.findViewById<View>(R.id.copy_share)
                                ?.let {
                                    Tools.setViewButtonEnable(
                                        it, false, 0.6f
                                    )
                                }
                            val pasteStr = viewModel.getMeetingCodeString() ?: ""
                            //剪切到粘贴板
                            val cmb = requireActivity().getSystemService(
                                Context.CLIPBOARD_SERVICE
                            ) as ClipboardManager
                            cmb.setPrimaryClip(ClipData.newPlainText("czur", pasteStr))
                            ToastUtils.showLong(R.string.starry_meetingcode_copy_ok)
                            socialShareDialog?.dismiss()
                            socialShareDialog?.findViewById<View>(R.id.copy_share)
                                ?.let {
                                    Tools.setViewButtonEnable(it, true)
                                }

                        }
                    }
                    R.id.weixin_share -> {
                        // The dialog is dismissed right away in both branches, before the launched
                        // share coroutine finishes.
                        if (ReportUtil.isWeixinInstalled(mContext)) {
                            launch {
                                val pasteStr = viewModel.getMeetingCodeString() ?: ""
                                shareTextToWechat(pasteStr)
                            }
                        } else {
                            showMessage(R.string.share_not_install_wechat)
                        }
                        socialShareDialog?.dismiss()
                    }
                    else -> {}
                }
            }
        }


    internal fun shareTextToWechat(content: String) {
        // The match is exact and case-sensitive; only a manufacturer string of exactly HUAWEI
        // takes the direct intent path, and all others go through ShareSDKUtils.
        if (Build.MANUFACTURER == ("HUAWEI")) {
            shareTextToWechatByDirect(content)
        } else {
            ShareSDKUtils.shareTextToWechatByShareSDK(requireContext(), content)
        }
    }

    /**
     * Builds an explicit ACTION_SEND intent aimed at a fixed component with the text in
     * EXTRA_TEXT. startActivity throws ActivityNotFoundException if that component is absent, and
     * only the share-dialog path checks for installation first.
     */
    private fun shareTextToWechatByDirect(content: String) {
        val intent = Intent()
        val componentName = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
        intent.component = componentName
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, content)
        intent.putExtra("Kdescription", "shareTextToWechatFriend")
        startActivity(intent)
    }
}
