/*
 * Lets the user pick people from a company contact list, either to start a new meeting or to add
 * people to a running one; the mode comes from `selectType` in the shared `StarryViewModel`. Both
 * ViewModels are scoped to `StarryActivity.mainActivity` when it is set, so the selection maps
 * survive across these screens. Adapter clicks go through `refreshSelectTv` into `tempCheckedMap`,
 * and its observer drives the counters, the selection limit and button enabling. In add mode, room
 * user-list events mark current members as disabled, and confirming invites only the newly picked
 * accounts. In start mode, the call button fetches enterprise members, validates the selection and
 * opens `MeetingMainActivity`.
 */
package com.meldenix.cloud.ui.starry.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.BaseEvent
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryUserListEvent
import com.meldenix.cloud.netty.bean.StarryRecivedReply
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.starry.adapter.StarryCompanyListContactAdapter
import com.meldenix.cloud.ui.starry.base.StarryNewBaseActivity
import com.meldenix.cloud.ui.starry.component.DrawableCenterOneLineTextView
import com.meldenix.cloud.ui.starry.component.LetterViewNew
import com.meldenix.cloud.ui.starry.component.SearchView
import com.meldenix.cloud.ui.starry.meeting.MeetingMainActivity
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopup
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.model.StarryAddressBookModel
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.ui.starry.utils.singleClick
import com.meldenix.cloud.ui.starry.viewmodel.StarryContactViewModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import com.meldenix.czurutils.log.logI
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StarryCompanyListContactsActivity : StarryNewBaseActivity() {

    /**
     * Prefix for the log line written when the call button is tapped.
     */
    val TAG = "StarryCompanyListContactsActivity"

    /**
     * Uses `StarryActivity.mainActivity` as the owner when that reference is non-null, so this
     * screen shares one instance with the main starry screen; otherwise the ViewModel lives only
     * as long as this activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(StarryActivity.mainActivity ?: this).get(StarryViewModel::class.java)
    }
    /**
     * Scoped the same way, so `isCheckedMap`, `tempCheckedMap` and `isDisableCheckedMap` persist
     * between visits to this screen.
     */
    private val contactViewModel by lazy {
        ViewModelProvider(StarryActivity.mainActivity ?: this).get(StarryContactViewModel::class.java)
    }
    private val linearLayoutManager by lazy { LinearLayoutManager(this) }
    private val mAdapter by lazy { StarryCompanyListContactAdapter(this) }
    /**
     * Records whether the last known checked map had already reached the limit; `refreshSelectTv`
     * reads it before updating, so the limit toast appears only for a click made while already at
     * the limit.
     */
    private var isMaxSelectedCount = false
    /**
     * Read once when the activity is constructed; every limit check compares the size of a checked
     * map against this value.
     */
    private val selectMaxCountNumber: Int = StarryPreferences.getInstance().starryUserinfoModel.portLimit
    /**
     * Non-empty when another page led here; then the back arrow replaces the cancel text, and
     * leaving after an action also closes `StarryCompanyListActivity`.
     */
    private var preClassName = ""
    /**
     * Falls back to `"MEETING_SELECT_START"` when the ViewModel holds no type; only
     * `"MEETING_SELECT_ADD"` switches the screen into add mode.
     */
    private val selectType by lazy { viewModel.selectType ?: "MEETING_SELECT_START" }


    /**
     * Runs on the main thread and reacts only to room user-list events while in add mode; all
     * other events and modes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent) {
        when (event.eventType) {
            EventType.STARRY_ROOM_USER_LIST -> {
                if (selectType == "MEETING_SELECT_ADD") {
                    val getRoomMemberListEvent = event as StarryUserListEvent
                    val reply: StarryRecivedReply =
                        getRoomMemberListEvent.params.body.reply


                    this@StarryCompanyListContactsActivity.launch {
                        val checkedMap = linkedMapOf<String, String>()
                        val users = reply.users
                        users.forEach {
                            // Only users with one of these status codes are kept; each kept user
                            // becomes an entry from meeting account to name, with an empty name
                            // when the name is null. A repeated account overwrites its earlier
                            // entry.
                            if (it.status == 0 || it.status == 1 || it.status == 2 || it.status == 6 || it.status == 8 || it.status == 7) {
                                checkedMap[it.meetingAccout] = it.name ?: ""
                            }
                        }
                        logI("StarryCompanyListContactsActivity.isCheckedMapTmp=$checkedMap")
                        // Publishing here also fires the `isDisableCheckedMap` observer in
                        // `initData`, which pushes the same keys to the adapter again.
                        contactViewModel.isDisableCheckedMap.value = checkedMap
                        val disableCheckedList = mutableListOf<String>()
                        checkedMap.forEach {
                            disableCheckedList.add(it.key)
                        }
                        // Replaces the adapter's previous disabled set, then the limit flag and
                        // `tempCheckedMap` are recomputed from the adapter's resulting `checkMap`,
                        // so the counters reflect the new room membership.
                        mAdapter.setDisableCheckedAndClearOld(disableCheckedList)

                        val checkMap = mAdapter.checkMap
                        isMaxSelectedCount = checkMap.size >= selectMaxCountNumber
                        contactViewModel.tempCheckedMap.value = checkMap
                    }
                }
            }
            else -> {}
        }
    }

    override fun initViews() {
        super.initViews()
        // EventBus rejects a second registration of the same subscriber, so the check keeps
        // repeated `initViews` calls harmless; `onDestroy` undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The signed-in user's account; it is disabled in start mode and left out of invitations
        // in add mode.
        val accountNo = StarryPreferences.getInstance().accountNo

        findViewById<ImageView>(R.id.user_back_btn)?.singleClick {
            ActivityUtils.finishActivity(this@StarryCompanyListContactsActivity)
        }
        findViewById<TextView>(R.id.msg_top_select_cancel)?.singleClick {
            ActivityUtils.finishActivity(this@StarryCompanyListContactsActivity)
        }
        preClassName = viewModel.starryPrePageName
        if (preClassName.isNotEmpty()) {
            findViewById<TextView>(R.id.msg_top_select_cancel)?.visibility = View.GONE
            findViewById<ImageView>(R.id.user_back_btn)?.visibility = View.VISIBLE
        }
        // Placeholder count of "1" until the `tempCheckedMap` observer writes the real numbers.
        findViewById<MediumBoldTextView>(R.id.msg_top_select_title)?.text =
            String.format(getString(R.string.starry_company_list_contacts_title_num), "1")
        findViewById<TextView>(R.id.contacts_selected_count_tv)?.text = String.format(
            getString(R.string.starry_company_list_contacts_selected_count),
            "1",
            selectMaxCountNumber.toString()
        )

        //联系人
        val arrayListCurrent =
            viewModel.currentContactsList.value?.toMutableList() as ArrayList<StarryAddressBookModel>
        // The adapter's `listContacts` is posted back as `currentContactsSortList`, which the
        // search click later copies into its intent.
        mAdapter.setListContacts(arrayListCurrent)
        viewModel.currentContactsSortList.postValue(mAdapter.listContacts)

        findViewById<RecyclerView>(R.id.recycler_view_contacts)?.apply {
            // The list's size does not depend on its contents, so RecyclerView can skip
            // re-measuring when items change.
            this.setHasFixedSize(true)
            layoutManager = linearLayoutManager
            adapter = mAdapter
        }
        // Each toggle reports the adapter's whole current `checkMap`, not just the changed row.
        mAdapter.setOnItemClickListener(object : StarryCompanyListContactAdapter.OnClickListener {
            override fun onclickSel(position: Int, checkMap: LinkedHashMap<String, String>) {
                logI(
                    "setOnItemClickListener.onclickSel.position=$position,checkMap=${checkMap.size},$checkMap",
                    "isMaxSelectedCount=$isMaxSelectedCount,selectMaxCountNumber=$selectMaxCountNumber"
                )
                refreshSelectTv(checkMap)
            }
        })

        // The letter index is built from the adapter's `characterList`. A tapped letter scrolls to
        // the adapter's position for that letter with zero offset, so its first row sits at the
        // top; the arrow returns to row 0.
        findViewById<LetterViewNew>(R.id.letter_view)?.initViewNew(mAdapter.characterList)
        findViewById<LetterViewNew>(R.id.letter_view)?.setCharacterListener(object :
            LetterViewNew.CharacterClickListener {
            override fun clickCharacter(
                character: String
            ) {

                if (character != null) {
                    val scrollPosition = mAdapter.getScrollPosition(character)
                    linearLayoutManager.scrollToPositionWithOffset(scrollPosition, 0)
                }
            }

            override fun clickArrow() {
                linearLayoutManager.scrollToPositionWithOffset(0, 0)
            }
        })
        findViewById<SearchView>(R.id.contacts_search_rl)?.apply {
            // Opens the company search screen with a copy of the sorted contacts, the user type
            // `"COMPANY"` and request code 666; `onActivityResult` only forwards to super.
            this.setOnClickListener {
                val arrayList =
                    viewModel.currentContactsSortList.value?.toMutableList() as ArrayList<StarryAddressBookModel>

                val intent = Intent(this@StarryCompanyListContactsActivity,StarrySearchCompanyContactActivity::class.java)
                intent.putExtra("contactList",arrayList)
                intent.putExtra("userType","COMPANY")
                ActivityUtils.startActivityForResult(this@StarryCompanyListContactsActivity,intent,666)
            }
        }
        val view = findViewById<DrawableCenterOneLineTextView>(R.id.contact_new_call_btn)
        view?.setOnClickListener {
            logI("$TAG.contact_new_call_btn")
            // Stops here when `clickNoNetwork` reports no network. After this point the button is
            // disabled to block repeat taps, and each failure path in `checkCompanyPerson` or the
            // dialog's cancel re-enables it.
            if (viewModel.clickNoNetwork()) {
                return@setOnClickListener
            }
            Tools.setViewButtonEnable(
                findViewById<DrawableCenterOneLineTextView>(
                    R.id.contact_new_call_btn
                ), false
            )
            val enterpriseList = viewModel.enterpriseList.value ?: listOf()
            // Hands the enterprise list to `getCheckedMemberInfo` before any prompt or fetch.
            contactViewModel.getCheckedMemberInfo(enterpriseList)
            onCheckPCEnter()
        }
        val contactAddBtn =
            findViewById<TextView>(
                R.id.contact_add_btn
            )
        // Commits the temporary selection to `isCheckedMap`, then invites only the newly chosen
        // people. For example, checked {A, B, me} with disabled {A} sends ["B"]. The Gson JSON is
        // only logged; `inviteMemberPC` receives the plain list.
        contactAddBtn?.setOnClickListener {

            contactViewModel.isCheckedMap.value = contactViewModel.tempCheckedMap.value

            logI("contact_add_btn.contactViewModel.isCheckedMap.value=" + contactViewModel.isCheckedMap.value)

            val meetingAccountsList = arrayListOf<String>()
            contactViewModel.isCheckedMap.value?.forEach {
                if (it.key != accountNo) {
                    meetingAccountsList.add(it.key)
                }
            }
            contactViewModel.isDisableCheckedMap.value?.forEach {
                if (meetingAccountsList.contains(it.key)) {
                    meetingAccountsList.remove(it.key)
                }
            }
            val meetingAccounts = Gson().toJson(meetingAccountsList)
            logI("contact_add_btn.meetingAccountsList=$meetingAccountsList")
            logI("contact_add_btn.meetingAccounts=$meetingAccounts")
            viewModel.inviteMemberPC(meetingAccountsList.toList())
            // When reached from another page, that company list page is closed too, so the user
            // returns past it.
            if (preClassName.isNotEmpty()) {
                ActivityUtils.finishActivity(StarryCompanyListActivity::class.java)
            }
            finish()
        }

        // In add mode, everyone already in the room is disabled and the add button is shown. In
        // start mode, only the user's own account is disabled and the call button is shown
        // instead.
        if (selectType == "MEETING_SELECT_ADD") {
            val disableCheckedList = mutableListOf<String>()
            contactViewModel.isDisableCheckedMap.value?.forEach {
                disableCheckedList.add(it.key)
            }
            mAdapter.setDisableChecked(disableCheckedList)
            findViewById<DrawableCenterOneLineTextView>(R.id.contact_new_call_btn)?.visibility =
                View.GONE
            findViewById<TextView>(R.id.contact_add_btn)?.visibility = View.VISIBLE
        } else {//MEETING_SELECT_START
            val disableCheckedList = mutableListOf<String>()
            disableCheckedList.add(accountNo)
            mAdapter.setDisableChecked(disableCheckedList)
            findViewById<DrawableCenterOneLineTextView>(R.id.contact_new_call_btn)?.visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.contact_add_btn)?.visibility = View.GONE
        }

        // Re-checks members confirmed on an earlier visit, so reopening the screen keeps the
        // previous selection.
        if (contactViewModel.isCheckedMap.value != null && contactViewModel.isCheckedMap.value?.size!! > 0) {
            //见过上次备才已经选中的成员
            val currentChecked = arrayListOf<String>()
            contactViewModel.isCheckedMap.value?.forEach {
                currentChecked.add(it.key)
            }
            mAdapter.setAllreadyChecked(currentChecked)
        }

        val tempCheckedValue = contactViewModel.tempCheckedMap.value
        val adapterCheckMap = mAdapter.checkMap
        // Kotlin's map `plus` keeps the left map's order and lets the right side win on duplicate
        // keys. For example, temp {A:a} plus adapter {A:a2, B:b} gives {A:a2, B:b}. An empty
        // result is not published, so it does not trigger the observer.
        val tempMap = if (!tempCheckedValue.isNullOrEmpty()) {
            tempCheckedValue + adapterCheckMap
        } else {
            adapterCheckMap
        }
        if (tempMap.isNotEmpty()) {
            contactViewModel.tempCheckedMap.value = tempMap as LinkedHashMap<String, String>
        }

        findViewById<DrawableCenterOneLineTextView>(R.id.contact_new_call_btn)?.textSize = 14f
    }

    private fun onCheckPCEnter() {
        // When `MeetingModel.isPCEnter` is set, the user must confirm first: continuing shows
        // progress and fetches enterprise members, while cancelling re-enables the call button.
        // Otherwise the fetch starts at once. Either way, `checkCompanyPerson` runs from the fetch
        // callback.
        if (MeetingModel.isPCEnter) {
            StarryCommonPopup.Builder(this)
                .setTitle(getString(R.string.starry_popupwindow_title))
                .setMessage(getString(R.string.starry_callout_dialog_msg))
                .setPositiveTitle(getString(R.string.starry_callout_dialog_goon))
                .setNegativeTitle(getString(R.string.starry_callout_dialog_cancel))
                .setOnPositiveListener { dialog, _ ->
                    showProgressDialog()
                    viewModel.getEnterpriseMembers { checkCompanyPerson() }
                    dialog?.dismiss()
                }.setOnNegativeListener { dialog, _ ->
                    Tools.setViewButtonEnable(
                        findViewById<DrawableCenterOneLineTextView>(
                            R.id.contact_new_call_btn
                        ), true
                    )
                    dialog.dismiss()
                }
                .create()
                .show()
        } else {
            showProgressDialog()
            viewModel.getEnterpriseMembers { checkCompanyPerson() }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Keeps the adapter's disabled rows in step with every change to `isDisableCheckedMap`,
        // but only in add mode.
        contactViewModel.isDisableCheckedMap.observe(this@StarryCompanyListContactsActivity) {
            if (selectType == "MEETING_SELECT_ADD") {
                val disableCheckedList = mutableListOf<String>()
                contactViewModel.isDisableCheckedMap.value?.forEach {
                    disableCheckedList.add(it.key)
                }
                mAdapter.setDisableChecked(disableCheckedList)
                logI("isDisableCheckedMap.observe.checkedList=$disableCheckedList")
            }
            logI("isDisableCheckedMap.observe.checkedList=$it")
        }
        // Each new contact list replaces the adapter data and republishes the adapter's list as
        // the sorted list.
        viewModel.currentContactsList.observe(this@StarryCompanyListContactsActivity) {
            val arrayListCurrent =
                it?.toMutableList() as ArrayList<StarryAddressBookModel>

            mAdapter.setListContacts(arrayListCurrent)
            viewModel.currentContactsSortList.postValue(mAdapter.listContacts)
        }
        // Central UI update for each selection change. With a limit of 10, ten checked entries
        // call `setSelectedMore(false)` and nine call `setSelectedMore(true)`. Both counter texts
        // are also rewritten.
        contactViewModel.tempCheckedMap.observe(this@StarryCompanyListContactsActivity) {
            val checkedNumber = it.size
            Log.i("Robin", "contactViewModel.tempCheckedMap=$checkedNumber,${contactViewModel.tempCheckedMap.value}")
            if (checkedNumber >= selectMaxCountNumber) {
                mAdapter.setSelectedMore(false)
            } else {
                mAdapter.setSelectedMore(true)
            }

            findViewById<MediumBoldTextView>(R.id.msg_top_select_title)?.text =
                String.format(
                    getString(R.string.starry_company_list_contacts_title_num),
                    checkedNumber.toString()
                )
            findViewById<TextView>(R.id.contacts_selected_count_tv)?.text = String.format(
                getString(R.string.starry_company_list_contacts_selected_count),
                checkedNumber.toString(),
                selectMaxCountNumber.toString()
            )
            if (selectType == "MEETING_SELECT_ADD") {
                // Enables the add button only when more entries are checked than are disabled. For
                // example, 3 disabled and 4 checked enables it, while 3 and 3 keeps it off. In
                // start mode, any change re-enables the call button.
                if (checkedNumber > (contactViewModel.isDisableCheckedMap.value?.size
                        ?: 0)
                ) {
                    Tools.setViewButtonEnable(
                        findViewById<TextView>(
                            R.id.contact_add_btn
                        ), true
                    )
                } else {
                    Tools.setViewButtonEnable(
                        findViewById<TextView>(
                            R.id.contact_add_btn
                        ), false
                    )
                }
            } else {
                Tools.setViewButtonEnable(
                    findViewById<DrawableCenterOneLineTextView>(
                        R.id.contact_new_call_btn
                    ), true
                )
            }
            // Pushes the current temporary selection back into the adapter's checked state.
            if (contactViewModel.tempCheckedMap.value != null && contactViewModel.tempCheckedMap.value?.size!! > 0) {
                //见过上次备才已经选中的成员
                val currentChecked = arrayListOf<String>()
                contactViewModel.tempCheckedMap.value?.forEach {
                    currentChecked.add(it.key)
                }
                mAdapter.setAllreadyChecked(currentChecked)
            }
        }
    }

    //检查合法成员 并且开始会议
    internal fun checkCompanyPerson() {
        // Three guards each restore the call button, hide progress and stop: an empty enterprise
        // list (shown as a network error), a false result from `checkValidMembers`, and a false
        // `MeetingModel.checkIsMeetingCall`.
        val enterpriseList = viewModel.enterpriseList.value ?: listOf()
        if (enterpriseList.isEmpty()) {
            ToastUtils.showLong(R.string.starry_network_error_msg)
            Tools.setViewButtonEnable(
                findViewById<DrawableCenterOneLineTextView>(
                    R.id.contact_new_call_btn
                ), true
            )
            hideProgressDialog()
            return
        }
        val result =
            contactViewModel.checkValidMembers(this@StarryCompanyListContactsActivity, enterpriseList)
        if (!result) {
            Tools.setViewButtonEnable(
                findViewById<DrawableCenterOneLineTextView>(
                    R.id.contact_new_call_btn
                ), true
            )
            hideProgressDialog()
            return
        }
        if (!MeetingModel.checkIsMeetingCall()) {
            Tools.setViewButtonEnable(
                findViewById<DrawableCenterOneLineTextView>(
                    R.id.contact_new_call_btn
                ), true
            )
            hideProgressDialog()
            return
        }
        logI("checkCompanyPerson.contactViewModel.checkedMeetingMemberList=${contactViewModel.checkedMeetingMemberList}")
        // `startNewMeeting` turns the validated member list into the JSON passed to
        // `MeetingMainActivity` as `"data"` with boot type `"start"`.
        val jsonParam = viewModel.startNewMeeting(contactViewModel.checkedMeetingMemberList)
        logI("checkCompanyPerson.jsonParam=$jsonParam")
        val intent = Intent(this@StarryCompanyListContactsActivity, MeetingMainActivity::class.java)
        intent.putExtra("data", jsonParam)
        intent.putExtra("BOOT_TYPE", "start")
        startActivity(intent)
        // Emptied after the meeting starts so the shared ViewModel does not carry these members
        // into the next selection.
        contactViewModel.checkedMeetingMemberList.clear()

        if (preClassName.isNotEmpty()) {
            ActivityUtils.finishActivity(StarryCompanyListActivity::class.java)
        }
        finish()
    }

    /**
     * Shows the limit toast only when the previous state was already at the limit and this click
     * still leaves it there. The message shows the limit minus one, so a limit of 10 shows 9.
     * Writing `tempCheckedMap` then triggers the observer in `initData`.
     */
    fun refreshSelectTv(checkMap: LinkedHashMap<String, String>) {

        if (isMaxSelectedCount && checkMap.size >= selectMaxCountNumber) {
            ToastUtils.showLong(
                String.format(
                    getString(R.string.starry_company_list_contacts_selected_more),
                    (selectMaxCountNumber - 1).toString()
                )
            )
        }
        isMaxSelectedCount = checkMap.size >= selectMaxCountNumber
        contactViewModel.tempCheckedMap.value = checkMap
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Unregisters so EventBus keeps no reference to the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Layout that `StarryNewBaseActivity` inflates for this screen.
     */
    override fun getLayout() = R.layout.starry_activity_company_list_contacts

}
