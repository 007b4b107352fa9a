/*
 * Drives the meeting's top bar: title, meeting code and its copy button, elapsed time, camera
 * switch, hang-up and smart-focus lock. Each button guards against repeat taps using the
 * lastClickTime stored on its own view. Hang-up picks one of three bottom menus by admin status
 * and joined member count, and each menu maps item positions to exit, step-out, end-meeting or
 * admin-transfer actions. initData observes view-model LiveData to show the code area, time and
 * lock state, and fades the bar through ControlTopBarAnim when the user is idle.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.meeting.base.BaseFragment
import com.meldenix.cloud.ui.starry.meeting.base.FloatFragment
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.meeting.bean.vo.DisplayData
import com.meldenix.cloud.ui.starry.meeting.dialog.bottommenu.PopBottomMenuWindow
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.viewmodel.ControlBarViewModel
import com.meldenix.cloud.ui.starry.meeting.viewmodel.MeetingViewModel
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.ui.starry.utils.lastClickTime
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import com.meldenix.czurutils.log.logD
import com.meldenix.czurutils.log.logI
import kotlinx.android.synthetic.main.starry_fragment_meeting_control_topbar.*

private const val TAG = "ControlTopBarFragment"

class ControlTopBarFragment : BaseFragment() {

    /**
     * Time of the last counted camera switch; together with totalOpenCam it drives the switch
     * limit in the changeCam handler.
     */
    var lastOpenCamTime : Long = 0
    var totalOpenCam = 0

    /**
     * These are the same activity instances ControlBarFragment uses, so meetVM.tabMemberLl set
     * there is available to showTransAdmin.
     */
    val meetVM: MeetingViewModel by activityViewModels()
    //按ui显隐-和演讲者-和起始时间
    private val controlBarVM: ControlBarViewModel by activityViewModels()
    //StarryViewModel(获取会议码)
    val starryViewModel: StarryViewModel by activityViewModels()

    //首次收到锁定状态时不提示
    private var isFirstShowLock = true

    override fun initView() {
        super.initView()

        meetingTitle?.run {
            // An empty roomTitle falls back to the default title string.
            text = if (MeetingModel.roomTitle == "") getString(R.string.starry_main_meeting_title) else MeetingModel.roomTitle
        }

        //复制会议码
        meet_code_copy_rr?.let { view ->
            view.setOnClickListener {
                //防重复点击
                val clickTime = System.currentTimeMillis()
                // A click is accepted only if more than 800 ms have passed since the last accepted
                // click on this view, while Checkable views bypass the check; for example, clicks
                // at 0, 500 and 900 ms accept the first and third.
                if (clickTime - view.lastClickTime > 800L || view is Checkable) {
                    view.lastClickTime = clickTime
                    logI("ControlTopBarFragment.meet_code_copy_rr")
                    launch {
                        // A null code becomes an empty string, so the clipboard is still set and
                        // the success toast still shown.
                        val meetingCodeString = starryViewModel.getMeetingCodeString() ?: ""
                        val cm = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText("meetcode", meetingCodeString))
                        ToastUtils.showLong(R.string.starry_meetingcode_copy_ok)
                    }
                }
            }
        }

        //摄像头切换
        changeCam?.let { view ->
            view.setOnClickListener {
                //防重复点击
                val clickTime = System.currentTimeMillis()
                if (clickTime - view.lastClickTime > 1600L || view is Checkable) {
                    view.lastClickTime = clickTime
                    logI("ControlTopBarFragment.changeCam-切换摄像头")

                    // Counts switches made less than 4 s after the previous one. The first click
                    // after a pause longer than 4 s is counted and then reset to 0. The ninth
                    // quick click after that pushes the count past 8: the message shows, further
                    // clicks are ignored for 4 s, the count restarts, and the camera still switches.
                    // With the 1600 ms click guard above, nine clicks spaced 1.6 to 4 s apart
                    // reach it.
                    totalOpenCam++
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastOpenCamTime > 4000){
                        lastOpenCamTime = currentTime
                        totalOpenCam = 0
                    }else{
                        lastOpenCamTime = currentTime
                        if (totalOpenCam > 8){
                            ToastUtils.showLong(R.string.starry_opencam_msg)
                            // This pushes the next accepted click to more than 4000 ms after this
                            // one, since the 1600 ms guard is added on top. For example, a click
                            // at t = 10000 stores 12400, so the next accepted click must come
                            // after t = 14000.
                            view.lastClickTime = clickTime + 4000L - 1600L
                            totalOpenCam = 0
                        }
                    }

                    // Runs on every accepted click, whether or not the limit above was reached.
                    meetVM.changeLocalCarmea()
                }
            }
        }

        //挂断
        meetingOver?.let { view ->
            view.setOnClickListener {
                //防重复点击
                val clickTime = System.currentTimeMillis()
                if (clickTime - view.lastClickTime > 800L || view is Checkable) {
                    view.lastClickTime = clickTime
                    logI("ControlTopBarFragment.meetingOver-挂断电话")

                    // An admin with more than one joined member gets the admin menu, a non-admin
                    // with others gets the participant menu, and anyone alone gets the one-item
                    // menu. For example, an admin with joinedMemberCount 1 gets the one-item menu,
                    // whose item ends the meeting.
                    if(meetVM.isAdmin()){
                        logD("是管理员, 弹出提示对话框")

                        if(meetVM.joinedMemberCount>1){
                            //多人弹框
                            onCreateBottomSheetDialogAdmin()
                        }else{
                            //只有1人
                            onCreateBottomSheetDialogOne()
                        }

                    }else{
                        logD("不是管理员")
                        if(meetVM.joinedMemberCount>1){
                            //多人弹框
                            onCreateBottomSheetDialog()
                        }else{
                            //只有1人
                            onCreateBottomSheetDialogOne()
                        }
                    }
                }
            }
        }

        //锁定
        mainBottomLcokIV?.let { view ->
            view.setOnClickListener {
                //防重复点击
                val clickTime = System.currentTimeMillis()
                if (clickTime - view.lastClickTime > 800L || view is Checkable) {
                    view.lastClickTime = clickTime
                    logI("ControlTopBarFragment.mainBottomLcokIV-lock")
                    // The lock toggles smart focus only when clickNoNetwork() returns false.
                    if(meetVM.clickNoNetwork()){
                    }else{
                        meetVM.switchSmartFocus()
                    }
                }
            }
        }

        //监听成员列表变动
        LiveDataBus.get().with("MEETING_USER_LIST_CHANGE_CODE", Boolean::class.java).observe(this, Observer {
            val formatMeetCode = Tools.formateMeetCode(MeetingModel.meetingCode)
            if (!formatMeetCode.isBlank()) {
                meeting_main_meetcode?.run {
                    text = String.format(getString(R.string.starry_meeting_code_title), formatMeetCode)
                }

                name_edit_btn?.run {
                    visibility = View.VISIBLE
                }
            }
        })

        //小米低版本系统上缩小字号
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && RomUtils.isXiaomi()){
            meetingTitle?.run {
                textSize = 16f
            }
            meeting_main_meetcode?.run {
                textSize = 10f
            }
            meeting_main_timelong?.run {
                textSize = 10f
            }
            logI("ControlTopBarFragment.initView.meetingTitle222.textSize=${meetingTitle?.textSize}")
            logI("ControlTopBarFragment.initView.meeting_main_timelong222.textSize=${meeting_main_timelong?.textSize}")
        }
    }

    /**
     * 弹出挂电话的底部弹框--1人
     */
    internal fun onCreateBottomSheetDialogOne(){
        // The cancel button and the popup_window_dialog_cl backdrop both just dismiss; an item
        // click is routed by position and then dismisses.
        val layoutInflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popBottomMenuWindow = PopBottomMenuWindow(layoutInflater,
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels)
        val list = mutableListOf(getString(R.string.starry_meeting_exit_menu_1))
        popBottomMenuWindow.setDatasList(list,getString(R.string.starry_meeting_exit_menu_title)
                ,getString(R.string.starry_meeting_exit_admin_menu_cancel))
        // With a single item, the red last item is that one exit entry.
        popBottomMenuWindow.setLastItemIsRed(true)

        popBottomMenuWindow.bottom_menu_cancel?.let {
            it.setOnClickListener{
                popBottomMenuWindow.dismiss()
            }
        }
        popBottomMenuWindow.popup_window_dialog_cl?.let {
            it.setOnClickListener{
                popBottomMenuWindow.dismiss()
            }
        }

        popBottomMenuWindow.mAdapter.setOnItemClickListener(object : PopBottomMenuWindow.MyAdapter.OnClickListener {
            override fun onclick(position: Int, item: String) {
                logI("ControlTopBarFragment.onCreateBottomSheetDialogOne.mAdapter.position=$position,item=$item")
                onItemClickBottomSheetDialogOne(position,item)
                popBottomMenuWindow.dismiss()
            }
        })

        popBottomMenuWindow.show()
    }

    private fun onItemClickBottomSheetDialogOne(position: Int, item: String) {
        // Position 0 is the only entry: an admin alone ends the meeting through exitMeetingAdmin,
        // and anyone else only exits.
        when (position) {
            0 -> {
                if (meetVM.isAdmin()) {
                    //管理员离开会议然后结束会议
                    exitMeetingAdmin()
                } else {
                    //退出会议
                    exitMeeting()
                }
            }
        }
    }

    /**
     * 弹出挂电话的底部弹框--管理员
     */
    internal fun onCreateBottomSheetDialogAdmin(){
        val layoutInflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popBottomMenuWindow = PopBottomMenuWindow(layoutInflater,
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels)
        // The item order of transfer admin, step out and end meeting must match positions 0, 1 and
        // 2 in onItemClickBottomSheetDialogAdmin; reordering one without the other triggers the
        // wrong action.
        val list = mutableListOf(getString(R.string.starry_meeting_exit_admin_menu_1)
                ,getString(R.string.starry_meeting_exit_menu_0)
                ,getString(R.string.starry_meeting_exit_admin_menu_2))
        popBottomMenuWindow.setDatasList(list,getString(R.string.starry_meeting_exit_admin_menu_title)
                ,getString(R.string.starry_meeting_exit_admin_menu_cancel))
        popBottomMenuWindow.setLastItemIsRed(true)

        popBottomMenuWindow.bottom_menu_cancel?.let {
            it.setOnClickListener{
                popBottomMenuWindow.dismiss()
            }
        }
        popBottomMenuWindow.popup_window_dialog_cl?.let {
            it.setOnClickListener{
                popBottomMenuWindow.dismiss()
            }
        }

        popBottomMenuWindow.mAdapter.setOnItemClickListener(object : PopBottomMenuWindow.MyAdapter.OnClickListener {
            override fun onclick(position: Int, item: String) {
                logI("ControlTopBarFragment.onCreateBottomSheetDialogAdmin.mAdapter.position=$position,item=$item")
                onItemClickBottomSheetDialogAdmin(position,item)
                popBottomMenuWindow.dismiss()
            }
        })

        popBottomMenuWindow.show()
    }

    private fun onItemClickBottomSheetDialogAdmin(position: Int, item: String) {
        // Transfer needs the network and opens the member list; positions outside 0 to 2 do
        // nothing.
        when (position) {
            0 -> {
                //无网络时不处理
                if (meetVM.clickNoNetwork()) {
                    return
                } else {
                    showTransAdmin()
                }
            }
            1 -> stepOut()
            2 -> stopMeeting()
        }
    }

    /**
     * 弹出挂电话的底部弹框--普通参会人
     */
    internal fun onCreateBottomSheetDialog(){
        val layoutInflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popBottomMenuWindow = PopBottomMenuWindow(layoutInflater,
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels)
        // The order of step out then exit must match positions 0 and 1 in
        // onItemClickBottomSheetDialog.
        val list = mutableListOf(getString(R.string.starry_meeting_exit_menu_0)
                ,getString(R.string.starry_meeting_exit_menu_1))
        popBottomMenuWindow.setDatasList(list,getString(R.string.starry_meeting_exit_menu_title)
        ,getString(R.string.starry_meeting_exit_admin_menu_cancel))
        popBottomMenuWindow.setLastItemIsRed(true)

        //成功将我设置为管理员,自动取消挂电话的底部弹框
        LiveDataBus.get().with("MEETING_BE_ADMIN", Boolean::class.java).observe(this, Observer {
            // Closes this participant menu whenever MEETING_BE_ADMIN emits, whatever the value;
            // the observer follows this fragment's lifecycle.
            logI("LiveDataBus.get().with(StarryConstants.MEETING_BE_ADMIN)=$it")
            popBottomMenuWindow.dismiss()
        })

        popBottomMenuWindow.bottom_menu_cancel?.let {
            it.setOnClickListener{
                popBottomMenuWindow.dismiss()
            }
        }
        popBottomMenuWindow.popup_window_dialog_cl?.let {
            it.setOnClickListener{
                popBottomMenuWindow.dismiss()
            }
        }

        popBottomMenuWindow.mAdapter.setOnItemClickListener(object : PopBottomMenuWindow.MyAdapter.OnClickListener {
            override fun onclick(position: Int, item: String) {
                logI("ControlTopBarFragment.onCreateBottomSheetDialog.mAdapter.position=$position,item=$item")
                onItemClickBottomSheetDialog(position,item)
                popBottomMenuWindow.dismiss()
            }
        })

        popBottomMenuWindow.show()
    }

    private fun onItemClickBottomSheetDialog(position: Int, item: String) {
        when (position) {
            0 -> stepOut()
            1 -> exitMeeting()
        }
    }

    /**
     * Replaces controlBarVM.memberListFragment with a new one. In landscape it is shown over the
     * screen from the right; otherwise it is anchored to meetVM.tabMemberLl with margins of 10.
     */
    private fun showTransAdmin() {
        //显示与会人列表,用于转让管理员
        controlBarVM.memberListFragment = MemberListFragment()
        controlBarVM.memberListFragment?.setOnDismissListener{
            logI("ControlTopBarFragment.showMemberFloat.setOnDismissListener")
        }

        if(MeetingModel.currentOrientationStatus == Configuration.ORIENTATION_LANDSCAPE){
            controlBarVM.memberListFragment?.show(FloatFragment.ByScreenParams(),FloatFragment.AnimDirection.RIGHT)
        }else{
            controlBarVM.memberListFragment?.show(
                    FloatFragment.ByViewParams(meetVM.tabMemberLl).apply {
                        location = FloatFragment.ByViewParams.Location.NONE
                        align = FloatFragment.ByViewParams.Align.NONE
                        marginY = 10
                        marginX = 10
                    }
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // setMaxEms caps the title's width in ems, 12 in portrait and 30 otherwise; this runs only
        // on configuration changes, not at creation.
        if(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
            meetingTitle?.run {
                //竖屏只显示前12个字,后面显示..
                setMaxEms(12)
            }
        }else{
            meetingTitle?.run {
                //横屏显示长些,只显示前30个字,后面显示..
                setMaxEms(30)
            }
        }
    }

    override fun initData() {
        super.initData()

        //显示会议码复制区域
        meetVM.isShowTimeAndCode.observe(this,Observer{
            // The copy area is shown once the flag is true, and a false value does not hide it
            // again.
            if (it){
                meet_code_copy_rr?.run {
                    visibility = View.VISIBLE
                }
            }
        })

        //会议时长
        meetVM.nowTime.observe(this, Observer {
            meeting_main_timelong?.text = it
        })

        //渐显渐隐动画
        controlBarVM.userIdle.observe(this, Observer {
            // The first emission creates ControlTopBarAnim around control_layout, which throws if
            // the view is not inflated yet.
            controlBarAnim.updateAnim(it)
        })

        val smartFocus: LiveData<Boolean> = meetVM.smartFocus
        //锁定状态监听
        smartFocus.observe(this, Observer<Boolean> {
            mainBottomLcokIV?.run {
                // The icon is activated when smartFocus is false. The first emission only sets the
                // icon; later ones toast the unlock text for true and the locked text for false.
                isActivated = !it
            }
            if(isFirstShowLock){
                isFirstShowLock = false
            }else{
                if(it){
                    ToastUtils.showLong(R.string.starry_main_unlock)
                }else{
                    ToastUtils.showLong(R.string.starry_main_locked)
                }
            }
        })

        val displayJoinedUids: MutableLiveData<List<DisplayData>> = meetVM.displayJoinedUids
        //与会人数量监听
        displayJoinedUids.observe(this, Observer<List<DisplayData>> {
            // In share mode one entry is subtracted before the check, and the lock shows only
            // above 2; for example, 3 entries in share mode give 2 and hide it.
            var size = it.size
            if(MeetingModel.shareMode){
                size = size -1
            }
            if(size > 2){
                mainBottomLcokIV?.run {
                    visibility = View.VISIBLE
                }
            }else{
                mainBottomLcokIV?.run {
                    visibility = View.GONE
                }
            }
        })

    }

    override
    fun getLayoutId(): Int {
        return R.layout.starry_fragment_meeting_control_topbar
    }

    /**
     * Built on first use in the userIdle observer, from the inflated control_layout.
     */
    private val controlBarAnim:  ControlTopBarAnim by lazy {
        ControlTopBarAnim(control_layout!!)
    }

    /**
     * 管理员离开会议然后结束会议
     */
    private fun exitMeetingAdmin() {
        // Order: mark the meeting as over, end it, block the calling thread for 200 ms, then exit;
        // stopMeeting below runs the same steps.
        MeetingModel.isInMeeting.postValue(false)  // 会议结束
        //结束会议
        meetVM.stopMeeting()
        Thread.sleep(200)
        //退出会议
        meetVM.exitMeeting()
    }

    /**
     * 退出会议
     */
    private fun exitMeeting() {
        // Only leaves; unlike the other exits, it posts no isInMeeting change.
        meetVM.exitMeeting()

    }

    /**
     * 离开会议
     */
    private fun stepOut() {
        //会议未加入红点
        LiveDataBus.get()
                .with("MEETING_NOJOIN_RED").value = true

        // The bus flag above is set synchronously with value, while isInMeeting is posted before
        // meetVM.stepOut is called.
        MeetingModel.isInMeeting.postValue(false)  // 会议结束
        meetVM.stepOut()

    }

    /**
     * 结束会议然后退出
     */
    private fun stopMeeting() {
        // Same sequence as exitMeetingAdmin: post, stop, pause 200 ms, exit.
        MeetingModel.isInMeeting.postValue(false)  // 会议结束
        //结束会议
        meetVM.stopMeeting()
        Thread.sleep(200)
        //退出会议
        meetVM.exitMeeting()

    }
}
