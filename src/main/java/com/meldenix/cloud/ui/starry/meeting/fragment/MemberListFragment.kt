/*
 * Shows the meeting's members as a floating panel and turns taps on rows, per-member menus and the
 * bottom bar into calls on the activity-scoped MeetingViewModel. initView wires the RecyclerView,
 * the bottom-bar buttons and two LiveDataBus events. initData observes the member list, the lock
 * state, user info, the displayed uids and the address book, and from them refreshes the adapter,
 * the title and the admin-only controls. Row clicks arrive as the clicked child view and are
 * dispatched by view id in onItemViewClick, which the full bottom-sheet menu also reuses. Many
 * actions first call meetingViewModel.clickNoNetwork() and stop when it returns true. Member
 * details and the contact picker open as new floating fragments, which read state left in
 * controlBarVM or StarryViewModel.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants
import com.meldenix.cloud.ui.starry.activity.StarryActivity
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.meeting.adapter.MemberAdapter
import com.meldenix.cloud.ui.starry.meeting.base.FloatFragment
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.closeDefChangeAnimations
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.doOnItemClick
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.getColor
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.meeting.bean.vo.Member
import com.meldenix.cloud.ui.starry.meeting.common.UserHandler
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryChangeNickNameInputDialog
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopup
import com.meldenix.cloud.ui.starry.meeting.dialog.bottommenu.PopBottomMenuWindow
import com.meldenix.cloud.ui.starry.meeting.dialog.bottommenu.PopLoadingWindow
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager
import com.meldenix.cloud.ui.starry.meeting.utils.ui.addLineDecoration
import com.meldenix.cloud.ui.starry.meeting.viewmodel.ControlBarViewModel
import com.meldenix.cloud.ui.starry.meeting.viewmodel.MeetingViewModel
import com.meldenix.cloud.ui.starry.model.StarryAddressBookModel
import com.meldenix.cloud.ui.starry.model.StarryEnterpriseModel
import com.meldenix.cloud.ui.starry.model.StarryUserInfoModel
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.ui.starry.utils.singleClick
import com.meldenix.cloud.ui.starry.viewmodel.StarryContactViewModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import com.meldenix.czurutils.log.logD
import com.meldenix.czurutils.log.logI
import com.belnenex.api.utils.DisplayUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "MemberListFragment"

class MemberListFragment : FloatFragment() {

    /**
     * Scoped to the hosting activity, so the member list, mute and lock state here are the
     * instances the activity's other screens use. Because it uses requireActivity(), it must not
     * be read before the fragment is attached.
     */
    internal val meetingViewModel: MeetingViewModel by viewModels({ requireActivity() })

    /**
     * Resolved lazily. The owner is StarryActivity.mainActivity when that is non-null, otherwise
     * this fragment, so the instance is shared with the main activity only while one exists. The
     * cast requires the chosen owner to be a ViewModelStoreOwner.
     */
    private val viewModel: StarryViewModel by lazy {
        ViewModelProvider((StarryActivity.mainActivity ?: this) as ViewModelStoreOwner).get(
            StarryViewModel::class.java
        )
    }
    /**
     * Uses the same owner choice as viewModel. It holds the checked and disabled-checked maps for
     * the contact picker, which this fragment clears, edits and fills.
     */
    private val contactViewModel: StarryContactViewModel  by lazy{
        ViewModelProvider((StarryActivity.mainActivity ?: this) as ViewModelStoreOwner).get(
            StarryContactViewModel::class.java
        )
    }

    /**
     * Also activity-scoped. It carries the detail fragment, the detail member and its address-book
     * model, and the member-list fragment reference between screens.
     */
    internal val controlBarVM: ControlBarViewModel by viewModels({ requireActivity() })

    /**
     * Created once per fragment instance. The code refreshes it by reassigning rawData from
     * meetingViewModel.memberList rather than editing adapter items.
     */
    internal val memberAdapter: MemberAdapter = MemberAdapter()

    /**
     * 点击提醒的成员
     */
    private val remindClickedArrayList = ArrayList<String>()

    /**
     * Every lookup goes through requireView(), so this throws if it runs before the fragment's
     * view has been created.
     */
    override fun initView() {
        super.initView()
        requireView().findViewById<RecyclerView>(R.id.itemMemberRv)?.setItemViewCacheSize(20)
        requireView().findViewById<RecyclerView>(R.id.itemMemberRv)?.layoutManager =
            LinearLayoutManager(requireContext())
        // Must come before the adapter is attached on the next line. RecyclerView rejects a change
        // to stable-id mode once the adapter has registered observers.
        memberAdapter.setHasStableIds(true)
        requireView().findViewById<RecyclerView>(R.id.itemMemberRv)?.adapter = memberAdapter

        // The handler receives the view holder and the clicked child view, and
        // bindingAdapterPosition maps them to a raw member. A position with no member is reported
        // as handled (true) without any action.
        requireView().findViewById<RecyclerView>(R.id.itemMemberRv)?.doOnItemClick { vh, v ->
            val pos = vh.bindingAdapterPosition
            val member = memberAdapter.getRawMember(pos)
            Log.i("Jason", "MemberListFragment.itemMemberRv.doOnItemClick.pos=${pos},member=${member}")
            return@doOnItemClick if (member != null) onItemViewClick(member, v, pos) else true
        }
        requireView().findViewById<RecyclerView>(R.id.itemMemberRv).addLineDecoration(97)
        requireView().findViewById<RecyclerView>(R.id.itemMemberRv).closeDefChangeAnimations()
        requireView().findViewById<ImageView>(R.id.btnCloseIv)?.singleClick {
            dismiss()
        }
        requireView().findViewById<LinearLayout>(R.id.user_bottom_bar_mic_on_ll)?.singleClick {
            val items = arrayListOf(
                getString(R.string.starry_member_bottom_mic_on_unmuted),
                getString(R.string.starry_member_bottom_mic_on_unmute_on),
            )
            showOptionsWithTitleStyle(
                requireContext(),
                "",
                items,
                32 ,
                0 ,
                32 ,
                "#000000" ,
                object : OptionsInterface {
                    override fun onOptionsClick(value: String?, position: Int) {
                        Log.i("MemberListFragment", "popDialogUtils.onOptionsClick.position=" + position)
                        launch {
                            // Option 0 makes four MeetingViewModel calls in this order, and the
                            // last one tags the mic change "userMic". Option 1 hands off to
                            // OpenAllAudioSecondAction. Any other position falls through without
                            // action.
                            when (position) {
                                0 -> {
                                    meetingViewModel.muteAudioOrNot(true, false)
                                    meetingViewModel.muteAudioOrNot(false, true)
                                    meetingViewModel.muteVideoOrNot(false)
                                    meetingViewModel.muteMeetingMicOrNot(false, "userMic")
                                }
                                1 -> {
                                    OpenAllAudioSecondAction(this@MemberListFragment).run()
                                }
                            }
                        }
                    }
                }
            )
        }
        // Mirrors the mic-on menu for the mic-off button. Option 0 leaves out the video call and
        // tags the mic change "meetingMic", and option 1 runs MuteAllAudioSecondAction.
        requireView().findViewById<LinearLayout>(R.id.user_bottom_bar_mic_off_ll)?.singleClick {
            val items = arrayListOf(
                getString(R.string.starry_member_bottom_mic_on_muted),
                getString(R.string.starry_member_bottom_mic_on_unmute_off),
            )
            showOptionsWithTitleStyle(
                requireContext(),
                "",
                items,
                32 ,
                0 ,
                32 ,
                "#000000" ,
                object : OptionsInterface {
                    override fun onOptionsClick(value: String?, position: Int) {
                        Log.i("MemberListFragment", "popDialogUtils.onOptionsClick.position=" + position)
                        launch {
                            when (position) {
                                0 -> {
                                    meetingViewModel.muteAudioOrNot(true, false)
                                    meetingViewModel.muteAudioOrNot(false, true)
                                    meetingViewModel.muteMeetingMicOrNot(false, "meetingMic")
                                }
                                1 -> {
                                    MuteAllAudioSecondAction(this@MemberListFragment).run()
                                }
                            }
                        }
                    }
                }
            )
        }
        // Raw touch handling. ACTION_DOWN swaps in the gray circle and returns true so that the
        // gesture's ACTION_UP is delivered here. ACTION_UP restores the lighter circle and only
        // then acts.
        requireView().findViewById<ImageView>(R.id.user_bottom_bar_mic_off_iv)?.setOnTouchListener { v, event ->
            logI("MemberListFragment.user_bottom_bar_mic_iv-静音全部")
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    requireView().findViewById<ImageView>(R.id.user_bottom_bar_mic_off_iv)?.background = requireContext().getDrawable(R.drawable.circle_with_gray)
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_UP -> {
                    //实际操作
                    requireView().findViewById<ImageView>(R.id.user_bottom_bar_mic_off_iv)?.background = requireContext().getDrawable(R.drawable.circle_with_gray_f2)
                    // Without network the background has already been restored, but the handler
                    // returns false and MuteAllAudioAction does not run.
                    if (meetingViewModel.clickNoNetwork()) return@setOnTouchListener false
                    launch {
                        MuteAllAudioAction(this@MemberListFragment).run()
                    }
                    return@setOnTouchListener true
                }
                else -> {}
            }
            // Move and every other action fall through to here and are not consumed.
            return@setOnTouchListener false
        }
        // Uses the same touch pattern as the mute-all icon above, but ACTION_UP launches
        // OpenAllAudioAction.
        requireView().findViewById<ImageView>(R.id.user_bottom_bar_mic_on_iv)?.setOnTouchListener { v, event ->
            logI("MemberListFragment.user_bottom_bar_mic_iv-静音全部")
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    requireView().findViewById<ImageView>(R.id.user_bottom_bar_mic_on_iv)?.background = requireContext().getDrawable(R.drawable.circle_with_gray)
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_UP -> {
                    requireView().findViewById<ImageView>(R.id.user_bottom_bar_mic_on_iv)?.background = requireContext().getDrawable(R.drawable.circle_with_gray_f2)
                    if (meetingViewModel.clickNoNetwork()) return@setOnTouchListener false
                    launch {
                        OpenAllAudioAction(this@MemberListFragment).run()
                    }
                    return@setOnTouchListener true
                }
                else -> {}
            }
            return@setOnTouchListener false
        }
        // The toggle runs as a suspend call through MemberListFragmentSwitchLock. The new lock
        // state reaches the UI only through the isRoomLockedLive observer in initData.
        requireView().findViewById<LinearLayout>(R.id.user_bottom_bar_lock_ll)?.singleClick {
            if (meetingViewModel.clickNoNetwork()) return@singleClick
            //处理会议锁定与解锁
            launch { MemberListFragmentSwitchLock(this@MemberListFragment)() }

        }
        // Applies the admin visibility rules once here. initData's observers re-run them when the
        // member list, the lock state or user info changes.
        updateControlVisible()
        // Both add buttons open the same contact picker after the network check.
        // updateControlVisible shows this one only to admins and the company variant only to
        // non-admins.
        requireView().findViewById<LinearLayout>(R.id.user_bottom_bar_add_ll)?.singleClick {
            if (meetingViewModel.clickNoNetwork()) return@singleClick
            addChooseFragment()


        }
        requireView().findViewById<LinearLayout>(R.id.user_bottom_bar_add_ll_company)?.singleClick {
            if (meetingViewModel.clickNoNetwork()) return@singleClick
            addChooseFragment()


        }


        /**
         * 编辑通讯录之后刷新界面
         */
        LiveDataBus.get().with("STARRY_CONTACT_EDIT_MEETING", Boolean::class.java)
            .observe(this) {
                // Finds the member whose details were last opened
                // (controlBarVM.detailFragmentMember, set by showMemberDetail) and copies its
                // nickname onto every list entry with the same accountId. The list objects are
                // mutated in place, then rawData is reassigned so the adapter shows the change.
                // The event's Boolean value is ignored.
                val selectMember = controlBarVM.detailFragmentMember
                val accountID = selectMember?.accountId
                meetingViewModel.memberList.value?.forEach { members ->
                    if (accountID == members.accountId) {
                        members.nickName =selectMember!!.nickName.toString()

                    }
                }
                if(meetingViewModel.memberList.value != null){
                    memberAdapter.rawData = meetingViewModel.memberList.value!!
                }
            }
        /**
         * 添加到会议
         */
        LiveDataBus.get().with("STARRY_CONTACT_ADDTO_MEETING", Boolean::class.java)
            .observe(this) {
                // Only a true value triggers an invite; a false value is dropped.
                if (!it) {
                    return@observe
                }
                launch {
                    // Each checked entry is either an address-book contact or a user-info record;
                    // any other type is skipped. Their meeting numbers are invited together.
                    val accountNos = ArrayList<String>()
                    controlBarVM.getCheckedCompanyMap().forEach {
                        var selectData = it.value
                        if (selectData is StarryAddressBookModel) {
                            accountNos.add(selectData.meetingNo)
                        } else {
                            selectData = it.value
                            if (selectData is StarryUserInfoModel) {
                                accountNos.add(selectData.accountNo)
                            }
                        }
                    }
                    // An empty selection sends no request. Otherwise one inviteMemberPC call
                    // carries every collected number: two address-book entries and one user-info
                    // record give a list of three.
                    if (accountNos.isNotEmpty()) viewModel.inviteMemberPC(accountNos)
                }
            }


    }

    override fun onDismiss() {
        super.onDismiss()
        logI("MemberListFragment.onDismiss")
    }

    /**
     * Dispatches member actions by the clicked view's id, for both row clicks and the full
     * bottom-sheet menu. It returns false when the id is unknown or when the network check fails
     * before anything runs, and true otherwise. pos defaults to -1 when the caller has no row
     * position, and only the remind branch reads it.
     */
    private fun onItemViewClick(
        member: Member,
        view: View,
        pos: Int = -1
    ): Boolean {
        logI("MemberListFragment.onItemViewClick.pos=${pos},member=${member}")
        return when (view.id) {

            R.id.bottom_menu_change_admin -> {
                logI("MemberListFragment.转让管理员")
                if (meetingViewModel.clickNoNetwork()) {
                    return false
                }
                //转让管理员
                showConfirmChangeAdminDialog(member)
                memberAdapter.setIsSelfAdmin(false)
                true
            }

            R.id.bottom_menu_del -> {
                logI("MemberListFragment.移除")
                //移除出会议
                if (meetingViewModel.clickNoNetwork()) {
                    return false
                }
                showConfirmRemoveDialog(member)
                true
            }

            R.id.bottom_menu_detail,
            R.id.itemMemberHeadIv,
            R.id.itemMemberNickNameTv -> {
                logI("MemberListFragment.详情")
                //进入成员详情
                if (meetingViewModel.clickNoNetwork()) {
                    return false
                }
                showMemberDetail(member)
                true
            }

            R.id.bottom_menu_audio -> {
                logI("MemberListFragment.静音/取消静音")
                // An audioStatus of -1 only shows a toast and skips both the network check and the
                // request. Any other value passes the member to requestChangeAudioStatus.
                if (member.audioStatus == -1) {
                    ToastUtils.showLong(R.string.remote_audio_disable)
                } else {
                    if (meetingViewModel.clickNoNetwork()) return false
                    meetingViewModel.requestChangeAudioStatus(member)
                }
                true
            }

            R.id.bottom_menu_video -> {
                logI("MemberListFragment.关闭摄像头/开启摄像头")
                // Video follows the same rule: a videoStatus of -1 only shows a toast, and any
                // other value calls requestChangeVideoStatus after the network check.
                if (member.videoStatus == -1) {
                    ToastUtils.showLong(R.string.remote_video_disable)
                } else {
                    if (meetingViewModel.clickNoNetwork()) return false
                    meetingViewModel.requestChangeVideoStatus(member)
                }
                true
            }

            R.id.itemMemberRemindIcon -> {
                logI("MemberListFragment.提醒")
                if (meetingViewModel.clickNoNetwork()) {
                    return false
                }
                // The remind call runs in a coroutine. On a false result the adapter row at pos
                // receives status 1 through updateStatus, and no toast is shown.
                launch {
                    val remind = meetingViewModel.remindMember(member.accountId)
                    if (!remind) {
                        memberAdapter.updateStatus(1, pos)
                        logD("提醒失败")
                    }
                }
                true
            }

            R.id.itemMemberMoreIcon -> {
                logI("MemberListFragment.More")
                // Members with status 2 or 8 get the full menu, with audio, video, admin transfer
                // and removal. Every other status gets the reduced menu, which offers only
                // removal.
                if (member.status == 2 || member.status == 8) {
                    onCreateBottomSheetDialog(member)
                } else {
                    onCreateBottomSheetDialogOne(member)
                }
                true
            }

            R.id.name_edit_btn -> {
                logI("MemberListFragment.修改昵称")
                if (meetingViewModel.clickNoNetwork()) {
                    return false
                }
                changeNickNameDialog(member)
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Passes the member to the detail screen through controlBarVM rather than through arguments.
     * It stores a fresh MeetingContactDetailFragment, an address-book model built from the member,
     * and the member itself, which the STARRY_CONTACT_EDIT_MEETING observer reads later.
     */
    private fun showMemberDetail(member: Member) {
        controlBarVM.detailFragment = MeetingContactDetailFragment()
        // accountId is copied into accountNo, meetingAccout and meetingNo alike, so all three name
        // the same account in the detail model.
        val starryAddressBookModel = StarryAddressBookModel().apply {
            this.accountNo = member.accountId
            this.meetingAccout = member.accountId
            this.meetingNo = member.accountId
            this.name = member.nickName
            this.czurId = member.czurID
        }
        controlBarVM.detailFragmentAddressBookModel = starryAddressBookModel
        controlBarVM.detailFragmentMember = member
        // The direction follows MeetingModel.currentOrientationStatus, not the current resources
        // configuration. Landscape slides in from the right and anything else from the bottom.
        if(MeetingModel.currentOrientationStatus == Configuration.ORIENTATION_LANDSCAPE){
            controlBarVM.detailFragment?.show(
                FloatFragment.ByScreenParams(),
                FloatFragment.AnimDirection.RIGHT
            )
        }else{
            controlBarVM.detailFragment?.show(
                FloatFragment.ByScreenParams(),
                FloatFragment.AnimDirection.BOTTOM
            )
        }
    }

    /**
     * Builds the reduced menu: a popup sized to the full display in pixels, with one item
     * (removal) and a cancel button. Tapping cancel or the background area dismisses it. Picking
     * an item forwards its index and then dismisses.
     */
    private fun onCreateBottomSheetDialogOne(member: Member) {
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popWidth = resources.displayMetrics.widthPixels
        val popHeight = resources.displayMetrics.heightPixels
        val window = PopBottomMenuWindow(inflater, popWidth, popHeight)
        val setData = mutableListOf(
            getString(R.string.starry_member_bottom_menu_del)
        )
        window.setDatasList(setData, "", getString(R.string.starry_meeting_exit_admin_menu_cancel))
        window.setBackground(resources.getDrawable(R.drawable.popup_window_grey_bg))
        window.setLastItemIsRed(false)
        //点击“取消”
        window.bottom_menu_cancel?.setOnClickListener { v: View? ->
            window.dismiss()
        }
        //点击消失
        window.popup_window_dialog_cl?.setOnClickListener { v: View? ->
            window.dismiss()
        }
        window.mAdapter.setOnItemClickListener(object : PopBottomMenuWindow.MyAdapter.OnClickListener {
            override fun onclick(position: Int, item: String) {
                logI("MainActivity.mAdapter.setOnItemClickListener.position=$position")
                onItemClickBottomSheetDialogOne(position, member)
                window.dismiss()
            }
        })

        window.show()
    }

    /**
     * Index 0 is the only entry the reduced menu creates; other indices do nothing.
     */
    private fun onItemClickBottomSheetDialogOne(position: Int, member: Member) {
        when (position) {

            0 -> {
                //移除出会议
                showConfirmRemoveDialog(member)
            }

        }
    }

    /**
     * Confirming passes the member to transferAdministrator and closes the dialog; cancelling only
     * closes it.
     */
    private fun showConfirmChangeAdminDialog(member: Member) {
        StarryCommonPopup.Builder(requireContext())
            .setTitle(getString(R.string.starry_popupwindow_title))
            .setMessage(
                getString(
                    R.string.starry_popupwindow_msg_change_admin,
                    member.nickName
                )
            )
            .setOnPositiveListener { dialog, _ ->
                meetingViewModel.transferAdministrator(member)
                dialog?.dismiss()
            }
            .setOnNegativeListener { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Uses the yes/no two-button style. Admin rights are checked again at confirm time with
     * isAdmin(), so the dialog can open for a non-admin, but confirming then only shows a
     * permission toast.
     */
    private fun showConfirmRemoveDialog(member: Member) {
        StarryCommonPopup.Builder(
            requireContext(),
            CloudCommonPopupConstants.COMMON_TWO_BUTTON_YES_NO
        )
            .setTitle(getString(R.string.starry_popupwindow_title))
            .setMessage(
                getString(
                    R.string.starry_popupwindow_msg_remove,
                    member.nickName
                )
            )
            .setOnPositiveListener { dialog, _ ->
                //移除成员
                val adminTag = meetingViewModel.isAdmin()
                if(adminTag){
                    meetingViewModel.removeTarget(member)
                    // Also removes the member's accountId from the contact view model's checked
                    // map, when that map and its value exist.
                    contactViewModel.isCheckedMap?.value?.remove(member.accountId)
                }else{
                    ToastUtils.showLong(R.string.starry_no_permission_msg)
                }

                dialog?.dismiss()
            }
            .setOnNegativeListener { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }


    /**
     * Opens the nickname editor for one member. On confirm, text that contains emoji is rejected
     * with a toast. Any other text renames the passed Member in place, is sent through
     * updateNicknameTarget, and refreshes the adapter.
     */
    private fun changeNickNameDialog(member: Member) {
        val changeNickNameDialog = StarryChangeNickNameInputDialog(
            requireContext(),
            getString(R.string.starry_changenickname_title),
            yesCallBack = object : StarryChangeNickNameInputDialog.clickCallBack {
                override fun yesClick(dialog: StarryChangeNickNameInputDialog) {
                    val memberNickname = dialog.editText?.text.toString()
                    if (Tools.containsEmoji(memberNickname)) {
                        dialog.yesButton?.let { Tools.setViewButtonEnable(it, false) }
                        ToastUtils.showLong(getString(R.string.starry_add_contact_judge))
                        // The confirm button is enabled again after 1000 ms, whether or not the
                        // text has changed.
                        dialog.yesButton?.postDelayed({
                            Tools.setViewButtonEnable(dialog.yesButton!!, true)
                        }, 1000)
                    } else {
                        member.nickName = memberNickname
                        meetingViewModel.updateNicknameTarget(member)
                        changeShowNickName()
                        // Uses the same orientation and ROM test as when the dialog opened, so
                        // FLAG_FULLSCREEN is added back only where it was cleared; noClick does
                        // the same.
                        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            if (RomUtils.isXiaomi()) {
                                val _window = requireActivity().window
                                _window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                            }
                        }
                        dialog.dismiss()
                    }
                }

                override fun noClick(dialog: StarryChangeNickNameInputDialog) {
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        if (RomUtils.isXiaomi()) {
                            val _window = requireActivity().window
                            _window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                        }
                    }
                    dialog.dismiss()
                }

            }
        )
        changeNickNameDialog.show()
        // The dialog width is fixed at 300 dp converted to pixels, and the height wraps the
        // content. This is applied after show().
        changeNickNameDialog.window?.setLayout(
            DisplayUtils.dp2px(requireContext(), 300f),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        changeNickNameDialog.editText?.setHintTextColor(resources.getColor(R.color.starry_title_gray))//当hint的字符串不存在默认text的字符串不存在时，显示的就是这个hint
        changeNickNameDialog.editText?.invalidate()
        // Makes the soft keyboard visible whenever the dialog window gains input focus.
        changeNickNameDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // In landscape on the ROM family that RomUtils tests for, fullscreen is cleared and the
        // status bar made transparent while the dialog is open.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (RomUtils.isXiaomi()) {
                val _window = requireActivity().window
                _window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                _window?.statusBarColor = Color.TRANSPARENT
                _window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    /**
     * Rebinds the adapter from the activity-scoped member list, and leaves the adapter untouched
     * when the list is null. It runs after nickname edits and after address-book list changes.
     */
    internal fun changeShowNickName() {
        Log.i("MemberListFragment", "changeShowNickName.memberList=" + meetingViewModel.memberList.value)
        if (meetingViewModel.memberList.value != null) {
            memberAdapter.rawData = meetingViewModel.memberList.value!!
        }
    }

    /**
     * Builds the full per-member menu. PopLoadingWindow receives the member, and each action
     * button passes its own view to onItemViewClick, whose id picks the branch while pos stays at
     * -1. The popup is dismissed after every action, whatever value onItemViewClick returns.
     */
    private fun onCreateBottomSheetDialog(member: Member) {
        Log.i("MemberListFragment", "onCreateBottomSheetDialog.member=" + member)
        val inflater =
            activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popWidth = resources.displayMetrics.widthPixels
        val popHeight = resources.displayMetrics.heightPixels
        val window =
            PopLoadingWindow(inflater, popWidth, popHeight, member)
        //点击“打开/静音”
        window.bottom_menu_audio?.setOnClickListener { v: View? ->
            onItemViewClick(member, v!!)
            window.dismiss()
        }
        //点击“关闭/打开”摄像头
        window.bottom_menu_video?.setOnClickListener { v: View? ->
            onItemViewClick(member, v!!)
            window.dismiss()
        }
        //点击“转让管理员”
        window.bottom_menu_change_admin?.setOnClickListener { v: View? ->
            onItemViewClick(member, v!!)
            window.dismiss()
        }
        // 点击“移除”
        window.bottom_menu_del?.setOnClickListener { v: View? ->
            onItemViewClick(member, v!!)
            window.dismiss()
        }
        //点击“取消”
        window.bottom_menu_cancel?.setOnClickListener { v: View? ->
            window.dismiss()
        }
        //点击消失
        window.popup_window_dialog_rl?.setOnClickListener { v: View? ->
            window.dismiss()
        }
        window.show()
    }

    /**
     * Admins see adminControlGroup and not the company add button, and non-admins see the reverse.
     * The same admin flag is passed to memberAdapter.setIsSelfAdmin.
     */
    private fun updateControlVisible() {
        memberAdapter.setIsSelfAdmin(meetingViewModel.isAdmin())
        requireView().findViewById<Group>(R.id.adminControlGroup)
            .setVisibility(
                if (meetingViewModel.isAdmin()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )
        requireView().findViewById<LinearLayout>(R.id.user_bottom_bar_add_ll_company)?.apply {
            setVisibility(
                if (meetingViewModel.isAdmin()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            )
        }
    }

    /**
     * Registers the observers that keep the panel in sync. Each one uses this fragment as its
     * lifecycle owner.
     */
    override fun initData() {
        super.initData()
        meetingViewModel.memberList.observe(this) {
            Log.i("Jason", "MemberListFragment.memberList.observe=" + it)
            // Row data goes through DelayedMemberDataSetter inside a coroutine, while the title
            // and the admin controls below update at once in the same callback.
            launch {
                DelayedMemberDataSetter(this@MemberListFragment, it).run()
            }
            // A positive MeetingModel.memberLimitCount wins, and zero or a negative value falls
            // back to UserHandler.portLimit. For example, a limit of 0, a portLimit of 50 and 3
            // members format the title with 3 and 50.
            val memberCount = if(MeetingModel.memberLimitCount>0) MeetingModel.memberLimitCount else UserHandler.portLimit
            val number =
                getString(R.string.tv_member_title, it.size ,memberCount)
            requireView().findViewById<TextView>(R.id.memberTitleTv).text = number
            updateControlVisible()

        }
        meetingViewModel.isRoomLockedLive.observe(this) {
            //是否锁定会议
            if (it) {
                // When locked, the icon and the label switch to their other resources, the label
                // turns red, and the company add button is dimmed to alpha 0.5 without being
                // disabled.
                requireView().findViewById<ImageView>(R.id.user_bottom_bar_lock_iv)
                    ?.setImageResource(R.mipmap.starry_user_all_lock_off)
                requireView().findViewById<TextView>(R.id.user_bottom_bar_lock)
                    ?.setText(getString(R.string.starry_user_all_lock_on))
                requireView().findViewById<TextView>(R.id.user_bottom_bar_lock)
                    ?.setTextColor(getColor(R.color.starry_text_color_red))
                requireView().findViewById<LinearLayout>(R.id.user_bottom_bar_add_ll_company)?.alpha =
                    0.5f

            } else {
                requireView().findViewById<ImageView>(R.id.user_bottom_bar_lock_iv)
                    ?.setImageResource(R.mipmap.starry_user_all_lock_on)
                requireView().findViewById<TextView>(R.id.user_bottom_bar_lock)
                    ?.setText(getString(R.string.starry_user_all_lock_off))
                requireView().findViewById<TextView>(R.id.user_bottom_bar_lock)
                    ?.setTextColor(getColor(R.color.starry_common_text_color))
                requireView().findViewById<LinearLayout>(R.id.user_bottom_bar_add_ll_company)?.alpha = 1f

            }
            // Lock changes also re-run the admin visibility rules.
            updateControlVisible()
        }

        // Any change to user info recomputes the admin visibility.
        viewModel.userInfo.observe(this) {
            updateControlVisible()
        }
        // Copies the displayed participants into contactViewModel.isDisableCheckedMap as accountID
        // to nickname, storing a null nickname as an empty string. A duplicate accountID keeps the
        // last nickname and its first insertion position.
        meetingViewModel.displayUids.observe(this){
            val disableCheckedMap =  linkedMapOf<String, String>()
            it.forEach {
                disableCheckedMap[it.accountID] = it.nickName ?: ""
            }
            contactViewModel.isDisableCheckedMap?.value = disableCheckedMap
        }
        // Address-book changes rebind the adapter from the current member list.
        ModelManager.membersModel.addressBookList.observe(this) {
            changeShowNickName()
        }

    }

    /**
     * Opens the contact picker for adding members. It fetches the enterprise members, sets the
     * selection mode to "MEETING_SELECT_ADD" and clears both checked maps so the picker starts
     * with nothing selected. The new MeetingCompanyListFragment is kept in viewModel and slides in
     * from the right in landscape, or from the bottom otherwise.
     */
    internal fun addChooseFragment() {
        viewModel.getEnterpriseMembers()
        viewModel.starryPrePageName = ""
        viewModel.selectType = "MEETING_SELECT_ADD"
        contactViewModel.isCheckedMap?.value?.clear()
        contactViewModel.tempCheckedMap.value?.clear()
        val disableCheckedMap = mutableMapOf<String, String>()
        logI("MemberListFragment.addChooseFragment.meetingViewModel.displayUids.size=${meetingViewModel.displayUids.value?.size},${meetingViewModel.displayUids.value}")
        meetingViewModel.displayUids.value?.forEach {
            disableCheckedMap[it.accountID] = it.nickName ?: ""
        }
        viewModel.meetingCompanyListFragment = MeetingCompanyListFragment()
        if (MeetingModel.currentOrientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
            viewModel.meetingCompanyListFragment?.show(
                FloatFragment.ByScreenParams(),
                FloatFragment.AnimDirection.RIGHT
            )
        } else {
            viewModel.meetingCompanyListFragment?.show(
                FloatFragment.ByScreenParams(),
                FloatFragment.AnimDirection.BOTTOM
            )
        }
    }

    private fun onClickEnterCompany(
        enterprise: StarryEnterpriseModel,
    ) {
        viewModel.setCurrentUserTypeCompany(enterprise)
        viewModel.starryPrePageName = ""
        if (MeetingModel.currentOrientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
            MeetingCompanyListContactsFragment().show(
                FloatFragment.ByScreenParams(),
                FloatFragment.AnimDirection.RIGHT
            )
        } else {
            MeetingCompanyListContactsFragment().show(
                FloatFragment.ByScreenParams(),
                FloatFragment.AnimDirection.BOTTOM
            )
        }
    }


    /**
     * Clears controlBarVM.memberListFragment before dismissing, and returns true so the back press
     * goes no further.
     */
    override fun handleBackPressed(): Boolean {
        logI("MemberListFragment.handleBackPressed-关闭")
        controlBarVM.memberListFragment = null
        dismiss()
        return true
    }

    override fun getLayoutId() = R.layout.starry_fragment_members_list_float


}
