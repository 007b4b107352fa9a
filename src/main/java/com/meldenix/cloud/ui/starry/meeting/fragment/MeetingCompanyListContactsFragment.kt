/*
 * Runs a floating contact picker for meetings: it lists company contacts, lets the user tick
 * members up to a limit, and then either starts a new meeting or invites the ticked accounts into
 * the current one, depending on selectType. A tick travels from the adapter's checkMap through
 * refreshSelectTv into contactViewModel.tempCheckedMap. The tempCheckedMap observer then redraws
 * the counters, enables or disables the action button, and feeds the selection back into the
 * adapter. On call or add, tempCheckedMap is copied into isCheckedMap, filtered, checked against
 * the enterprise member lists and handed to StarryViewModel. The fragment registers with EventBus
 * in initView and unregisters in onDetach; room user-list events keep the set of unselectable
 * accounts current while it is shown.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.BaseEvent
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryUserListEvent
import com.meldenix.cloud.netty.bean.StarryRecivedUser
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.base.CzurCloudApplication
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.starry.activity.StarryActivity
import com.meldenix.cloud.ui.starry.adapter.StarryCompanyListContactAdapter
import com.meldenix.cloud.ui.starry.component.DrawableCenterOneLineTextView
import com.meldenix.cloud.ui.starry.component.LetterViewNew
import com.meldenix.cloud.ui.starry.component.SearchView
import com.meldenix.cloud.ui.starry.meeting.MeetingMainActivity
import com.meldenix.cloud.ui.starry.meeting.base.FloatFragment
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.meeting.common.UserHandler
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.model.MeetingMember
import com.meldenix.cloud.ui.starry.model.StarryAddressBookModel
import com.meldenix.cloud.ui.starry.utils.Tools.setViewButtonEnable
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import com.meldenix.cloud.ui.starry.viewmodel.StarryContactViewModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import com.meldenix.czurutils.log.logI
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows the picker in either start mode or add mode. Both modes keep their selection in the shared
 * StarryContactViewModel, so a selection survives when the picker is reopened or the search page
 * is used.
 */
class MeetingCompanyListContactsFragment : FloatFragment() {
    private var callBtnClicked = false

    /**
     * Scoped to StarryActivity.mainActivity when that exists, so the contacts, enterprise lists
     * and page name are shared with other screens. Otherwise it falls back to a ViewModel owned by
     * this fragment alone.
     */
    private val viewModel by lazy {
        StarryActivity.Companion.mainActivity?.let {
            ViewModelProvider(it).get(StarryViewModel::class.java)
        } ?: let {
            ViewModelProvider(this).get(StarryViewModel::class.java)
        }
    }

    /**
     * Holds tempCheckedMap (live ticks), isCheckedMap (the last confirmed selection) and
     * isDisableCheckedMap (accounts that cannot be ticked). It uses the same owner choice as
     * viewModel.
     */
    internal val contactViewModel by lazy {
        StarryActivity.Companion.mainActivity?.let {
            ViewModelProvider(it).get(StarryContactViewModel::class.java)
        } ?: let {
            ViewModelProvider(this).get(StarryContactViewModel::class.java)
        }
    }
    private val linearLayoutManager by lazy { LinearLayoutManager(requireContext()) }

    internal val mAdapter by lazy { StarryCompanyListContactAdapter(requireContext()) }

    /**
     * initView replaces this with UserHandler.portLimit when the value is below 1.
     */
    private var selectMaxCountNumber = MeetingModel.memberLimitCount

    /**
     * Holds whether the selection had already reached the limit before the latest click.
     * refreshSelectTv reads this old value before overwriting it, so the limit toast appears only
     * on a click made while already full.
     */
    private var isMaxSelectedCount = false


    /**
     * A non-empty value means the picker was opened from another page. The picker then shows the
     * back button instead of cancel, and a successful add also closes
     * viewModel.meetingCompanyListFragment.
     */
    private var preClassName = ""
    /**
     * Read once on first use. Any value other than "MEETING_SELECT_ADD", including the null
     * default, takes the start-meeting path.
     */
    private val selectType by lazy {
        viewModel.selectType ?: "MEETING_SELECT_START"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: BaseEvent) {

        // Meeting stop or remove commands close the picker. Room user lists matter only in add
        // mode, where they refresh which accounts can't be ticked.
        when (event.eventType) {
            EventType.STARRY_MEETING_CMD_STOP,
            EventType.STARRY_MEETING_CMD_REMOVE,
            -> {
                dismiss()
            }
            EventType.STARRY_ROOM_USER_LIST -> {
                if (selectType == "MEETING_SELECT_ADD") {
                    val e = event as StarryUserListEvent
                    val reply = e.params.body.reply

                    launch {
                        val disableCheckedMap:LinkedHashMap<String,String> = linkedMapOf<String,String>()
                        val users = reply.users as ArrayList<StarryRecivedUser>
                        for (user in users) {

                            // Users with any of these six status codes become unselectable. Users
                            // with any other status stay selectable.
                            if (user.status == 0 || user.status == 1 || user.status == 2 || user.status == 6 || user.status == 8 || user.status == 7) {
                                // The map is keyed by meetingAccout, so a duplicate account keeps
                                // only its last name. A null name is stored as an empty string.
                                disableCheckedMap[user.meetingAccout] = user.name ?: ""
                            }
                        }
                        // Setting this value also fires the isDisableCheckedMap observer in
                        // initData, which hands the same keys to the adapter again.
                        contactViewModel.isDisableCheckedMap.value = disableCheckedMap;
                        val disableCheckedList = arrayListOf<String>()
                        for ((key, value) in disableCheckedMap) {
                            disableCheckedList.add(key)
                        }
                        mAdapter.setDisableCheckedAndClearOld(disableCheckedList)
                        // Passing isToast = false re-publishes the adapter's current checkMap
                        // without a limit tip. The tempCheckedMap observer then recounts and
                        // re-evaluates the add button against the new disabled set.
                        refreshSelectTv(mAdapter.checkMap, false)
                    }
                }
            }
            else -> {}
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.starry_activity_company_list_contacts
    }

    override fun initView() {
        super.initView()
        logI("MeetingCompanyListContactsFragment.initViews")
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val accountNo = StarryPreferences.getInstance().accountNo

        // Clicks are taken by the background view; the arrow itself is only shown when
        // preClassName is set.
        requireView().findViewById<ImageView>(R.id.user_back_btn)?.visibility = View.INVISIBLE
        requireView().findViewById<ImageView>(R.id.user_back_btn_bg)?.visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.user_back_btn_bg)?.let { backBtnBg ->
            backBtnBg.setOnClickListener {
                //防止重复点击
                val currentTimeMillis = System.currentTimeMillis()
                // Ignores a second click within 800 ms of the last one recorded on the same view.
                // For example, clicks at 1000 and 1500 ms: the second is dropped because 500 is
                // not above 800. Checkable views skip this check.
                if (currentTimeMillis - backBtnBg.getLastClickTime() > 800L || backBtnBg is Checkable) {
                    backBtnBg.setLastClickTime(currentTimeMillis)
                    dismiss()
                }
            }
        }
        requireView().findViewById<TextView>(R.id.msg_top_select_cancel)?.let { cancelBtn ->
            cancelBtn.setOnClickListener {
                //防止重复点击
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - cancelBtn.getLastClickTime() > 800L || cancelBtn is Checkable) {
                    cancelBtn.setLastClickTime(currentTimeMillis)
                    dismiss()
                }
            }
        }
        preClassName = viewModel.starryPrePageName
        if (preClassName.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.msg_top_select_cancel)?.visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.user_back_btn)?.visibility = View.VISIBLE
        }


        // A limit below 1, such as 0, would block every selection, so the port limit is used
        // instead.
        if (selectMaxCountNumber < 1) {
            selectMaxCountNumber = UserHandler.portLimit
        }
        // Placeholder text only. The tempCheckedMap observer overwrites both counters with the
        // real count once a selection is published.
        requireView().findViewById<MediumBoldTextView>(R.id.msg_top_select_title)?.text =
            String.format(
                getString(R.string.starry_company_list_contacts_title_num),
                "1"
            )
        requireView().findViewById<TextView>(R.id.contacts_selected_count_tv)?.text = String.format(
            getString(R.string.starry_company_list_contacts_selected_count),
            "1", selectMaxCountNumber.toString()
        )
        val callBtn: DrawableCenterOneLineTextView =
            requireView().findViewById<DrawableCenterOneLineTextView>(R.id.contact_new_call_btn)
        // Starts disabled; the tempCheckedMap observer enables it once more than one entry is
        // selected.
        setViewButtonEnable(callBtn, false)
        callBtn.setOnClickListener {
            checkCompanyPerson()
        }

        launch {
            // The `!!` throws if currentContactsList has no value yet. ArrayList(...) builds a new
            // list holding the same element objects, so the adapter does not share the ViewModel's
            // list instance.
            val deepCopy = ArrayList(viewModel.currentContactsList.value!!)
            delay(200)
            mAdapter?.setListContacts(deepCopy)
            // Publishes the adapter's listContacts after setListContacts has run. postValue
            // delivers it to observers on the main thread later.
            viewModel.currentContactsSortList.postValue(mAdapter.listContacts)
        }

        requireView().findViewById<RecyclerView>(R.id.recycler_view_contacts)?.visibility =
            View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.recycler_view_contacts)?.let { recyclerView ->
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = mAdapter
        }
        // Each tick or untick goes through refreshSelectTv with toasts enabled.
        mAdapter?.setOnItemClickListener(object : StarryCompanyListContactAdapter.OnClickListener {
            override fun onclickSel(
                position: Int,
                checkMap: LinkedHashMap<String, String>
            ) {
                logI("setOnItemClickListener.onclickSel.position=$position")
                refreshSelectTv(checkMap)
            }
        })
        // Waits 100 ms so the list is attached, then focuses it and scrolls to the top.
        requireView().findViewById<RecyclerView>(R.id.recycler_view_contacts)?.postDelayed({
            requireView().findViewById<RecyclerView>(R.id.recycler_view_contacts)?.requestFocus()
            (requireView().findViewById<RecyclerView>(R.id.recycler_view_contacts)?.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(
                0,
                0
            )
        }, 100)

        //字母索引
        requireView().findViewById<LetterViewNew>(R.id.letter_view)
            ?.initViewNew(mAdapter.characterList)
        // The index is built from mAdapter.characterList as it stands now. Tapping a letter
        // scrolls to the adapter's first position for it, and the arrow scrolls back to the top.
        requireView().findViewById<LetterViewNew>(R.id.letter_view)
            ?.setCharacterListener(object : LetterViewNew.CharacterClickListener {
                override fun clickCharacter(character: String) {
                    character?.let {
                        val scrollPosition = mAdapter.getScrollPosition(it)
                        linearLayoutManager.scrollToPositionWithOffset(scrollPosition, 0)
                    }
                }

                override fun clickArrow() {
                    linearLayoutManager.scrollToPositionWithOffset(0, 0)
                }

            })


        //搜索框点击
        requireView().findViewById<SearchView>(R.id.contacts_search_rl)
            ?.setOnClickListener {
                // The search page slides in from the right in landscape and from the bottom
                // otherwise, following MeetingModel.currentOrientationStatus rather than the live
                // configuration.
                if (MeetingModel.currentOrientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
                    MeetingSearchCompanyContactFragment().show(
                        FloatFragment.ByScreenParams(), FloatFragment.AnimDirection.RIGHT
                    )
                } else {
                    MeetingSearchCompanyContactFragment().show(
                        FloatFragment.ByScreenParams(), FloatFragment.AnimDirection.BOTTOM
                    )

                }
            }

        //添加按钮
        requireView().findViewById<TextView>(R.id.contact_add_btn)
            ?.setOnClickListener {
                logI("MeetingCompanyListContactsFragment.contact_add_btn")
                // An expired company blocks inviting before any button or dialog state is changed,
                // so nothing needs restoring.
                if (viewModel.currentCompanyModel.value?.expired == true) {
                    ToastUtils.showShort(R.string.starry_invite_msg_no_permission)
                    return@setOnClickListener
                }
                if (!isAdded) return@setOnClickListener
                // The button is disabled, and in portrait a progress dialog is shown. Both are
                // undone in the getEnterpriseMembers callback, which also guards with isAdded
                // because checkCompanyPersonAdd may already have dismissed the fragment.
                setViewButtonEnable(requireView().findViewById<TextView>(R.id.contact_add_btn), false)
                if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                    showProgressDialog()
                contactViewModel.getCheckedMemberInfo(viewModel.enterpriseList.value ?: listOf())
                viewModel.getEnterpriseMembers {
                    checkCompanyPersonAdd()
                    if (!isAdded) return@getEnterpriseMembers
                    setViewButtonEnable(requireView().findViewById<TextView>(R.id.contact_add_btn), true)
                    hideProgressDialog()
                }
            }


        //界面设置
        if (selectType == "MEETING_SELECT_ADD") {
            // In add mode the unselectable accounts come from isDisableCheckedMap and only the add
            // button is shown. In start mode only the signed-in account is passed as disabled, and
            // only the call button is shown.
            val disableCheckedList = arrayListOf<String>()
            contactViewModel.isDisableCheckedMap.value?.let {
                for ((key, value) in it) {
                    disableCheckedList.add(key)
                }
            }
            mAdapter.setDisableChecked(disableCheckedList)
            requireView().findViewById<DrawableCenterOneLineTextView>(R.id.contact_new_call_btn)
                ?.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.contact_add_btn)
                ?.visibility = View.VISIBLE
        } else {
            val disableCheckedList = arrayListOf<String>()
            disableCheckedList.add(accountNo)
            mAdapter.setDisableChecked(disableCheckedList)

            requireView().findViewById<DrawableCenterOneLineTextView>(R.id.contact_new_call_btn)
                ?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.contact_add_btn)
                ?.visibility = View.GONE
        }
        // Restores the last confirmed selection into the adapter, so reopening the picker shows
        // the earlier ticks.
        if (contactViewModel.isCheckedMap.value != null) {
            if (contactViewModel.isCheckedMap.value!!.size > 0) {
                val allreadyCheckedList = arrayListOf<String>()
                contactViewModel.isCheckedMap.value?.let {
                    for ((key, value) in it) {
                        allreadyCheckedList.add(key)
                    }
                }
                mAdapter.setAllreadyChecked(allreadyCheckedList)
            }
        }

        // Kotlin's Map `+` returns a LinkedHashMap, which makes the cast hold. Adapter entries win
        // on equal keys. For example, temp {A:x} plus adapter {A:y, B:z} gives {A:y, B:z}.
        val tempCheckedMap = contactViewModel.tempCheckedMap.value
        val newTempCheckedMap = mAdapter.checkMap
        val mergedCheckedMap = if (!tempCheckedMap.isNullOrEmpty()) {
            (tempCheckedMap + newTempCheckedMap) as LinkedHashMap<String, String>
        } else {
            newTempCheckedMap
        }
        // Writes only a non-empty result, so an empty adapter map never replaces the ViewModel
        // with an empty selection. LiveData delivers the current value to the tempCheckedMap
        // observer when it becomes active.
        if (mergedCheckedMap.isNotEmpty()) {
            contactViewModel.tempCheckedMap.value = mergedCheckedMap
        }
    }

    override fun initData() {
        super.initData()
        // In add mode, every new disabled map is re-applied to the adapter. The code reads .value
        // rather than the lambda argument.
        contactViewModel.isDisableCheckedMap
            .observe(this, Observer { disableCheckedMap ->
                if (selectType == "MEETING_SELECT_ADD") {
                    val disableCheckedList = arrayListOf<String>()
                    contactViewModel.isDisableCheckedMap.value?.let {
                        for ((key, value) in it) {
                            disableCheckedList.add(key)
                        }
                    }
                    mAdapter.setDisableChecked(disableCheckedList)
                }
            })
        // Every new contacts list reloads the adapter with a new list and republishes the sorted
        // list. The `!!` throws on a null value.
        viewModel.currentContactsList.observe(this, Observer<List<StarryAddressBookModel>?> {
            val deepCopy = ArrayList(it!!)
            mAdapter.setListContacts(deepCopy)
            viewModel.currentContactsSortList.postValue(mAdapter.listContacts)
        })
        contactViewModel.tempCheckedMap.observe(
            this,
            Observer { tempCheckedMap ->
                val selectedCount = tempCheckedMap.size
                // Blocks further ticks once the count reaches the limit. With a limit of 10, 10
                // selected sets false and 9 sets true.
                if (selectedCount >= selectMaxCountNumber) {
                    mAdapter.setSelectedMore(false)
                } else {
                    mAdapter.setSelectedMore(true)
                }
                requireView().findViewById<MediumBoldTextView>(R.id.msg_top_select_title)
                    ?.let { msgTopSelectTitle ->
                        msgTopSelectTitle.text =
                            String.format(
                                getString(R.string.starry_company_list_contacts_title_num),
                                selectedCount.toString()
                            )
                    }

                requireView().findViewById<TextView>(R.id.contacts_selected_count_tv)
                    ?.let { selectedCountTv ->
                        selectedCountTv.text = String.format(
                            getString(R.string.starry_company_list_contacts_selected_count),
                            selectedCount.toString(), selectMaxCountNumber.toString()
                        )

                    }
                if (selectType == "MEETING_SELECT_ADD") {
                    // Enables add only when the selection is larger than the disabled map. This
                    // compares sizes only: 4 selected against 3 disabled enables the button, and 3
                    // against 3 does not.
                    if (selectedCount > contactViewModel.isDisableCheckedMap.value?.size ?: 0) {
                        requireView().findViewById<TextView>(R.id.contact_add_btn)
                            ?.let { setViewButtonEnable(it, true) }
                    } else {
                        requireView().findViewById<TextView>(R.id.contact_add_btn)
                            ?.let { setViewButtonEnable(it, false) }

                    }
                } else {

                    // Starting a meeting needs at least two selected entries, for example 2
                    // enables the button and 1 does not.
                    if (selectedCount > 1) {
                        requireView().findViewById<DrawableCenterOneLineTextView>(R.id.contact_new_call_btn)
                            ?.let { setViewButtonEnable(it, true) }
                    } else {
                        requireView().findViewById<DrawableCenterOneLineTextView>(R.id.contact_new_call_btn)
                            ?.let { setViewButtonEnable(it, false) }

                    }
                }
                // Marks every selected key as checked in the adapter and refreshes
                // isMaxSelectedCount, so toasts stay correct after selections made elsewhere, such
                // as in search.
                if (contactViewModel.tempCheckedMap.value != null) {
                    if (contactViewModel.tempCheckedMap.value!!.size > 0) {
                        val allreadyCheckedList = arrayListOf<String>()
                        contactViewModel.tempCheckedMap.value?.let {
                            for ((key, value) in it) {
                                allreadyCheckedList.add(key)
                            }
                        }
                        mAdapter.setAllreadyChecked(allreadyCheckedList)
                        isMaxSelectedCount = tempCheckedMap.size >= selectMaxCountNumber
                    }
                }


            })
        // When the meeting becomes locked, non-admins have the picker closed; admins keep it open.
        MeetingModel.isMeetingLocked.observe(this, Observer {
            if (it) {
                if (!MeetingModel.isAdmin()) {
                    dismiss()
                }
            }
        })
    }

    /**
     * Publishes the adapter's selection to tempCheckedMap. A tip is shown only if the selection
     * was full before this click and still is. With a limit of 10, the tip shows 9, which is
     * selectMaxCountNumber - 1.
     */
    fun refreshSelectTv(
        checkMap: LinkedHashMap<String, String>,
        isToast: Boolean = true
    ) {
        if (isToast) {
            if (isMaxSelectedCount) {
                if (checkMap.size >= selectMaxCountNumber) {
                    val tips = String.format(
                        getString(R.string.starry_company_list_contacts_selected_more),
                        (selectMaxCountNumber - 1).toString()
                    )
                    ToastUtils.showLong(tips)
                }
            }
        }

        isMaxSelectedCount = checkMap.size >= selectMaxCountNumber



        // This assignment is what drives the tempCheckedMap observer, which recounts the selection
        // and re-enables the buttons.
        contactViewModel.tempCheckedMap.value = checkMap
    }

    /**
     * Confirms the live selection and invites every selected account except UserHandler.accountNo
     * and those already in isDisableCheckedMap. Only accountNoList reaches inviteMemberPC; members
     * is used for nothing else after filtering.
     */
    internal fun checkCompanyPersonAdd() {
        contactViewModel.isCheckedMap.value = contactViewModel.tempCheckedMap.value
        val members = arrayListOf<MeetingMember>()
        val accountNoList = arrayListOf<String>()
        contactViewModel.isCheckedMap.value?.let {
            for ((key, value) in it) {
                if (key != UserHandler.accountNo) {
                    accountNoList.add(key)
                    members.add(MeetingMember(key, value))
                }
            }
        }
        //移除新增时已入会的号码
        contactViewModel.isDisableCheckedMap.value?.let {
            for ((key, value) in it) {
                if (accountNoList.contains(key)) {
                    accountNoList.remove(key)
                    members.remove(MeetingMember(key, value))
                }
            }
        }

        val enterpriseList = viewModel.enterpriseList.value ?: listOf()
        // An empty enterprise list aborts with the network error toast, before any validation or
        // invite.
        if (enterpriseList.isEmpty()) {
            ToastUtils.showLong(R.string.starry_network_error_msg)
            return
        }
        if (!isAdded) return
        val context = (requireContext() ?: CzurCloudApplication.getApplication()?.applicationContext
 )
        // Validation is done by contactViewModel here, not by the private checkValidMembers of
        // this fragment.
        if (!contactViewModel.checkValidMembers(context!!, enterpriseList)) return

        viewModel.inviteMemberPC(accountNoList.toList())

        // When opened from another page, that page's company list fragment is closed as well as
        // this one.
        if (preClassName.isNotEmpty()) {
            viewModel.meetingCompanyListFragment?.dismiss()
        }
        dismiss()

    }

    /**
     * Counts the members whose accountNo matches no meetingAccout in any enterprise's membersList,
     * and remembers the first failure's contactID (or its number). One failure shows the
     * single-name message. Several failures, for example 2 of 3, show the first name with the
     * count 2. Any failure returns false.
     */
    private fun checkValidMembers(members: ArrayList<MeetingMember>): Boolean {
        logI("checkValidMembers.members=$members")
        var meetingNoErrorNum = 0
        var meetingNo = ""
        var s = ""
        for (member in members) {
            var isInEnterprise = false
            meetingNo = member.accountNo.toString()

            for (starryEnterpriseModel in viewModel.enterpriseList.value ?: listOf()) {
                var members = starryEnterpriseModel.membersList?.filter {
                    it.meetingAccout == meetingNo
                }
                logI("MeetingCompanyListContactsFragment.contact_new_call_btn.meetingNo=$meetingNo;isInEnterprise=${isInEnterprise}")
                // A match in any one enterprise is enough; later enterprises cannot reset the
                // flag.
                if ((members?.size ?: 0) > 0) {
                    isInEnterprise = true
                }
            }
            if (!isInEnterprise) {
                meetingNoErrorNum++
                if (meetingNoErrorNum == 1) {
                    s = member?.contactID ?: meetingNo
                }
            }
        }
        if (meetingNoErrorNum == 1) {
            ToastUtils.showLong(
                String.format(
                    getString(R.string.starry_contact_startmeeting_check_msg),
                    s
                )
            )
            return false
        } else if (meetingNoErrorNum > 1) {
            ToastUtils.showLong(
                String.format(
                    getString(R.string.starry_contact_startmeeting_check2_msg),
                    s,
                    meetingNoErrorNum
                )
            )
            return false

        }
        return true
    }

    private fun checkCompanyPerson() {
        // The signed-in account comes from StarryPreferences here, while checkCompanyPersonAdd
        // uses UserHandler.accountNo.
        val currAccountNo = StarryPreferences.getInstance().accountNo
        contactViewModel.isCheckedMap.value = contactViewModel.tempCheckedMap.value
        val members = arrayListOf<MeetingMember>()

        contactViewModel.isCheckedMap.value?.let {
            for ((key, value_) in it) {
                if (key != currAccountNo) {
                    members.add(MeetingMember(key, value_))
                }
            }
        }
        // Nothing is started unless every remaining member belongs to some enterprise.
        if (!checkValidMembers(members)) return

        // The value from startNewMeeting is passed to MeetingMainActivity under "data", with
        // BOOT_TYPE set to "start".
        val data = viewModel.startNewMeeting(members)

        //发起会议
        val intent =
            Intent(requireContext(), MeetingMainActivity::class.java)
        intent.putExtra("data", data)
        intent.putExtra("BOOT_TYPE", "start")
        startActivity(intent)
        if (preClassName.isNotEmpty()) {
        }
        dismiss()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        // Matches the guarded registration in initView. Both checks avoid the error EventBus
        // raises on double registration, and stop events from reaching a detached fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Back always closes the picker and reports the press as handled.
     */
    override fun handleBackPressed(): Boolean {
        logI("MeetingCompanyListContactsFragment.handleBackPressed-关闭")
        dismiss()
        return true
    }
}
