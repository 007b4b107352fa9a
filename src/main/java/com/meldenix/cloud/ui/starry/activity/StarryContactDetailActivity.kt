/*
 * Shows the detail page for one contact, which arrives as a StarryAddressBookModel in the
 * "userModel" extra, and lets the user rename, add, delete or call that contact. initViews first
 * shows buttons based on the "userType" source and then asks viewModel.getContactDetailV2 for the
 * server record. Only when that call's callback runs does observeDtail start rendering each
 * contactDetail emission, and it decides again which buttons to show. All three ViewModels belong
 * to StarryActivity.mainActivity when it exists, so this page shares contact, company and meeting
 * state with that activity. The company picker, the remark-name editor, the meeting start and the
 * delete flow each begin from a click wired in initViews.
 */
package com.meldenix.cloud.ui.starry.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryCommonEvent
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants
import com.meldenix.cloud.ui.mirror.comm.FastBleToolUtils
import com.meldenix.cloud.ui.starry.base.StarryNewBaseActivity
import com.meldenix.cloud.ui.starry.component.DrawableCenterOneLineTextView
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.meeting.MeetingMainActivity
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.addNoSpaceFilter
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.dp2px
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.utils.singleClick
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopup
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.model.CommonEnterprise
import com.meldenix.cloud.ui.starry.model.ContactDetail
import com.meldenix.cloud.ui.starry.model.MeetingMember
import com.meldenix.cloud.ui.starry.model.StarryAddressBookModel
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.ui.starry.viewmodel.MeetingDetailViewModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryContactViewModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import com.meldenix.czurutils.log.logI

import kotlinx.coroutines.delay

import org.greenrobot.eventbus.EventBus

/**
 * observeDtail reads userFromType and most actions read currentAddressBookModel, so both lateinit
 * fields must be set by initViews before those run; reading either one earlier throws
 * UninitializedPropertyAccessException.
 */
class StarryContactDetailActivity : StarryNewBaseActivity() {

    /**
     * The owner is StarryActivity.mainActivity when it is non-null, otherwise this activity, so
     * the same instance can outlive this page; lazy defers the lookup to first use.
     */
    private val starryViewModel: StarryViewModel by lazy {
        ViewModelProvider(StarryActivity.mainActivity ?: this).get(StarryViewModel::class.java)
    }
    /**
     * Uses the same shared owner as above, so contactDetail and commonEnterprise may still hold
     * data from a contact viewed earlier until initViews resets them.
     */
    val viewModel: StarryContactViewModel by lazy {
        ViewModelProvider(StarryActivity.mainActivity ?: this).get(StarryContactViewModel::class.java)
    }
    /**
     * Resolved with the same owner fallback as the two view models above.
     */
    private val detailViewModel: MeetingDetailViewModel by lazy {
        ViewModelProvider(StarryActivity.mainActivity
                ?: this).get(MeetingDetailViewModel::class.java)
    }

    /**
     * Defaults to "CONTACT" when the extra is absent; only "CONTACT", "COMPANY" and
     * "COMPANY_CONTACT" reveal any buttons in initViews.
     */
    private lateinit var userFromType: String//访问当前页面的类型（来源）CONTACT：点击通讯录进来 COMPANY:点击公司进来
    /**
     * Name currently shown and edited; the text watcher, observeDtail and addOrEditRemarkName all
     * rewrite it, and editAddressBookName saves it.
     */
    private var contactName = ""//当页面显示的联系人名称
    /**
     * Server nickname; editAddressBookName sends it instead of contactName when the edited name is
     * empty.
     */
    private var contactNickName = ""
    /**
     * Snapshot of contactName, taken at load and again on every detail refresh.
     */
    private var contactNameOld = ""
    /**
     * Compared with the literal "MEEETING_DETAIL" in newStartCallMeeting to apply the
     * enterprise-membership check.
     */
    private var meetingFrom = ""
    private var isInAddressbook = false
    /**
     * True while the EditText replaces the name label; addOrEditRemarkName flips it on every
     * click.
     */
    private var isEditFlag = false  //是否处于编辑状态
    /**
     * Display number chosen per source in initViews; newStartCallMeeting overwrites it from the
     * loaded detail before it is used to call.
     */
    private var meetingNo = ""
    /**
     * Created fresh on each popupWindow call and cleared when a company row is picked.
     */
    private var popup: PopupWindow? = null
    private var listView: RecyclerView? = null
    private var isPopWin = false
    /**
     * Copy of the last non-empty commonEnterprise list; MyAdapter reads rows from it, so it must
     * be refilled before the popup opens.
     */
    private var datasList = arrayListOf<CommonEnterprise>()
    private var fromId = ""
    /**
     * Filled by casting the "userModel" extra, which throws if the extra is missing or of another
     * type.
     */
    internal lateinit var currentAddressBookModel: StarryAddressBookModel
    /**
     * Starts as the model id and is then replaced by detail.contactId, or "" when that is null;
     * updateAddressBook receives this value.
     */
    private var contactId = ""



    /**
     * Order matters: reset the shared detail, read extras, hide every action button, reveal
     * buttons for the source, wire clicks, hide content, then fetch. The observer is attached only
     * inside the fetch callback.
     */
    override fun initViews() {
        super.initViews()

        // Clears whatever detail the shared ViewModel kept from an earlier contact; postValue
        // delivers the empty object later on the main thread.
        viewModel.contactDetail.postValue(ContactDetail())
        // 获取传递过来的用户属性
        fromId = "${intent.getStringExtra("INTENT_FROM_ID")}"

       val serializableExtra = intent.getSerializableExtra("userModel")
        currentAddressBookModel = serializableExtra as StarryAddressBookModel

        logI("currentAddressBookModel=$currentAddressBookModel")

        // A null name becomes ""; contactName, contactNameOld and contactNickName all start with
        // the same value.
        contactName = currentAddressBookModel.name ?: ""
        contactNameOld = contactName
        contactNickName = contactName

        findViewById<TextView>(R.id.contact_user_name)?.visibility = View.VISIBLE
        findViewById<EditText>(R.id.contact_user_name_ed)?.visibility = View.GONE
        contactId = currentAddressBookModel.id.toString()
        isInAddressbook = currentAddressBookModel.isInAddressbook

        // All four action controls start hidden, so only the when block below and later
        // observeDtail can make them visible.
        findViewById<TextView>(R.id.user_delete_btn)?.visibility = View.GONE
        findViewById<TextView>(R.id.contact_add_to_btn)?.visibility = View.GONE
        findViewById<DrawableCenterOneLineTextView>(R.id.contact_new_call_btn)?.visibility = View.GONE
        findViewById<ImageView>(R.id.contact_user_name_edit_btn)?.visibility = View.GONE

        meetingFrom = intent.getStringExtra("MEETING_FROM") ?: ""
        userFromType = intent.getStringExtra("userType") ?: "CONTACT"

        // Example: userType "COMPANY" with isInAddressbook false takes meetingNo from
        // meetingAccout and shows the call and add buttons with delete hidden. Any other value
        // reveals nothing and leaves meetingNo as "".
        when (userFromType) {
            "CONTACT" -> {//通讯录
                meetingNo = currentAddressBookModel.meetingNo
                findViewById<TextView>(R.id.user_delete_btn)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.contact_add_to_btn)?.visibility = View.GONE
            }
            "COMPANY" -> {//公司
                meetingNo = currentAddressBookModel.meetingAccout
                findViewById<DrawableCenterOneLineTextView>(R.id.contact_new_call_btn)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.user_delete_btn)?.visibility = View.GONE
                if (isInAddressbook == false)
                    findViewById<TextView>(R.id.contact_add_to_btn)?.visibility = View.VISIBLE
            }
            "COMPANY_CONTACT" -> {//公司成员中的联系人
                meetingNo = currentAddressBookModel.meetingNo
                findViewById<TextView>(R.id.user_delete_btn)?.visibility = View.GONE
                if (isInAddressbook == false)
                    findViewById<TextView>(R.id.contact_add_to_btn)?.visibility = View.VISIBLE
            }
        }
        // A number that starts with DEL_ACCOUNT_PRE ("DELETE#") or DEL_ACCOUNT_000 ("000") is
        // shown as the deleted-account text instead of the raw value.
        if (meetingNo.startsWith(DEL_ACCOUNT_PRE) || meetingNo.startsWith(DEL_ACCOUNT_000)) {
            meetingNo = getString(R.string.starry_account_delete)
        }
        findViewById<TextView>(R.id.contact_mobile)?.text = meetingNo
        val userTitle = findViewById<MediumBoldTextView>(R.id.user_title)
        userTitle.text = getString(R.string.starry_title_detail_contact)

        findViewById<ImageView>(R.id.user_back_btn)?.singleClick {
            onBackPressed()
        }
        findViewById<TextView>(R.id.user_delete_btn)?.singleClick {
            showConfirmDeleteDialog()
        }
        findViewById<TextView>(R.id.contact_add_to_btn)?.singleClick {
            addToAddressBookChangeUI()
        }
        findViewById<ImageView>(R.id.contact_user_name_edit_btn)?.singleClick {
            addOrEditRemarkName()
        }
        // Keeps the edited name within 14 units as measured by Tools.getTextLength. Changing s
        // inside afterTextChanged calls this watcher again with the shorter text, so the check
        // repeats until the text fits.
        findViewById<EditText>(R.id.contact_user_name_ed)?.addTextChangedListener(object : TextWatcher {
            private var selectionStart: Int = 0
            private var selectionEnd: Int = 0
            private var temp: CharSequence? = null
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                temp = s
            }

            // The selection is read after the change. For a single typed character at the cursor,
            // start equals end, so deleting from start − 1 to end removes exactly the character
            // just typed.
            override fun afterTextChanged(s: Editable) {
                selectionStart = findViewById<EditText>(R.id.contact_user_name_ed)?.selectionStart
                    ?: 0
                selectionEnd = findViewById<EditText>(R.id.contact_user_name_ed)?.selectionEnd ?: 0
                // temp holds the latest text from onTextChanged; empty text clears contactName
                // instead of running the length check.
                if (!TextUtils.isEmpty(temp.toString())) {
                    // 超过长度时删掉刚输入的字符
                    if (Tools.getTextLength(temp.toString()) > 14) {
                        // Any exception from the delete or reselect, such as a start of −1 when
                        // the cursor is at 0, is caught and ignored, and the text is left as it
                        // is.
                        try {
                            s.delete(
                                selectionStart - 1,
                                selectionEnd
                            )
                            val tempSelection: Int = selectionEnd
                            findViewById<EditText>(R.id.contact_user_name_ed)?.setText(s)
                            findViewById<EditText>(R.id.contact_user_name_ed)?.setSelection(
                                tempSelection
                            )
                        } catch (e: Exception) {
                        }
                    }
                    // contactName follows the editable text after any trimming, and
                    // editAddressBookName later validates and saves this value.
                    contactName = s.toString()

                } else {
                    contactName = ""
                }
            }
        })
        findViewById<EditText>(R.id.contact_user_name_ed)?.addNoSpaceFilter()
        findViewById<ImageView>(R.id.contact_detail_company_change_btn)?.singleClick {
            changeCompanyBtn(it)
        }
        // The company block stays hidden until commonEnterprise emits a non-empty list, which
        // initData handles.
        findViewById<LinearLayout>(R.id.contact_detail_company_out_ll)?.visibility = View.GONE
        //开始通话
        findViewById<DrawableCenterOneLineTextView>(R.id.contact_new_call_btn)?.singleClick {
            onCheckPCEnter()
        }
        // The progress dialog and hidden content stay in place until the getContactDetailV2
        // callback runs.
        showProgressDialog()
        findViewById<LinearLayout>(R.id.content_ll).visibility = View.GONE
        // The callback hides the dialog and attaches the detail observer, so observeDtail only
        // renders data that arrives after this request.
        viewModel.getContactDetailV2(currentAddressBookModel.id) {
            hideProgressDialog()
            observeDtail()
        }

        // When another screen posts on "STARRY_CONTACT_ADDTO_MEETING", the detail is fetched again
        // without a callback, and the observer already attached renders the result.
        LiveDataBus.get().with("STARRY_CONTACT_ADDTO_MEETING", Boolean::class.java).observe(this,androidx.lifecycle.Observer {
            launch {
                viewModel.getContactDetailV2(currentAddressBookModel.id)
            }
        })



        // Each label is fixed at TITLE_WIDTH dp, converted to pixels, so the value columns line
        // up.
        findViewById<TextView>(R.id.contact_nickname_title)?.width = dp2px(this,TITLE_WIDTH)
        findViewById<TextView>(R.id.contact_mobile_title)?.width = dp2px(this,TITLE_WIDTH)
        findViewById<TextView>(R.id.contact_detail_company_name_tv)?.width = dp2px(this,TITLE_WIDTH)
        findViewById<TextView>(R.id.contact_detail_company_title_tv)?.width = dp2px(this,TITLE_WIDTH)
    }

    /**
     * Removes every contactDetail observer registered with this activity as owner, including any
     * added by repeated observeDtail calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.contactDetail.removeObservers(this)
    }


    /**
     * When MeetingModel.isPCEnter is true, the user must confirm first: the positive button starts
     * the call and then dismisses the dialog, and the negative button only dismisses. Otherwise
     * the call starts at once.
     */
    internal fun onCheckPCEnter() {
        if (MeetingModel.isPCEnter) {
            StarryCommonPopup.Builder(this)
                    .setTitle(getString(R.string.starry_popupwindow_title))
                    .setMessage(getString(R.string.starry_callout_dialog_msg))
                    .setPositiveTitle(getString(R.string.starry_callout_dialog_goon))
                    .setNegativeTitle(getString(R.string.starry_callout_dialog_cancel))
                    .setOnPositiveListener { dialog, which ->
                        val context = this
                        launch {
                            context.newStartCallMeeting()
                        }

                        dialog?.dismiss()
                    }
                    .setOnNegativeListener { dialog, which -> dialog.dismiss() }.create().show()

        } else {
            launch { newStartCallMeeting() }
        }
    }

     /**
      * Runs checks in order and returns early at the first one that fails: caller in the company,
      * contact in the company, MeetingModel.checkIsMeetingCall, a non-expired shared company, and
      * the meeting-detail membership rule. If all pass, it starts MeetingMainActivity with the new
      * meeting data.
      */
     internal suspend fun newStartCallMeeting() {
        //1.主账号是否在当前公司
        val isInCompany = starryViewModel.isSelfInEnterprise(
            StarryPreferences.getInstance().accountNo,
            StarryPreferences.getInstance().name
        )
        logI("newStartCallMeeting.isInCompany=$isInCompany")
        if (!isInCompany) {
            ToastUtils.showLong(
                String.format(
                    getString(R.string.starry_contact_startmeeting_error_msg),
                    StarryPreferences.getInstance().name
                )
            )
            // Disables the call button for the rest of this page, so retrying needs the page to be
            // reopened.
            Tools.setViewButtonEnable(findViewById<DrawableCenterOneLineTextView>(R.id.contact_new_call_btn),false)
            hideProgressDialog()
            return
        }
        //2.对方账号是否在当前公司
        val nameTa = contactName
        val recId = currentAddressBookModel.id
        val isTaInCompany = viewModel.isTaInCompany(recId)
        logI("newStartCallMeeting.nameTa=$nameTa,recId=$recId,isTaInCompany=$isTaInCompany")
        if (!isTaInCompany) {
            ToastUtils.showLong(
                String.format(
                    getString(R.string.starry_contact_startmeeting_error_msg),
                    nameTa
                )
            )
            Tools.setViewButtonEnable(findViewById<DrawableCenterOneLineTextView>(R.id.contact_new_call_btn),false)
            hideProgressDialog()
            return
        }
        // Uses the number from the loaded detail; if no detail is loaded, the template produces
        // the text "null".
        meetingNo = "${viewModel.contactDetail.value?.meetingNo}"
        // Returns before isCallingOutMeeting is set, so this path leaves the flag unchanged and
        // shows no toast here.
        if (!MeetingModel.checkIsMeetingCall()) return
        //2.设置标示
        MeetingModel.isCallingOutMeeting = true
        //3.没有未过期的企业则不能开会
        val expiredCount = viewModel.commonEnterprise.value?.count { !it.expired } ?: 0
        if (expiredCount < 1) {
            ToastUtils.showLong(getString(R.string.meeting_detail_startmeeting_company_expired))
            MeetingModel.isCallingOutMeeting = false
            return
        }

        // Only applies when the page was opened with MEETING_FROM "MEEETING_DETAIL" and the model
        // is marked as not in the enterprise.
        if (meetingFrom == "MEEETING_DETAIL" && currentAddressBookModel.isInEnterprise == false) {//从会议详情进入时，判断当前成员是否在企业中，若不在，则不开会
            ToastUtils.showLong(R.string.starry_meeting_no_enterprise)
            MeetingModel.isCallingOutMeeting = false
            return
        }
        // While the name editor is open, StarryActivity is restarted in a fresh task, which clears
        // the current one, before the meeting screen starts.
        if (isEditFlag) {
            val acIntent = Intent(this, StarryActivity::class.java)
            acIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(acIntent)
        }

        // The call has exactly one invitee: the contact's meeting number with an empty second
        // field.
        val members = mutableListOf<MeetingMember>()
        val member = MeetingMember(meetingNo, "")
        members.add(member)
        // startNewMeeting suspends until it returns the meeting data; that data is passed as
        // "data" with BOOT_TYPE "start".
        val data = starryViewModel.startNewMeeting(members)
        val intent = Intent(this, MeetingMainActivity::class.java)
        intent.putExtra("data", data)
        intent.putExtra("BOOT_TYPE", "start")
        startActivity(intent)


    }


    /**
     * The clicked view is not used; the popup always anchors to the company change button.
     */
    internal fun changeCompanyBtn(view: View) {
        popupWindow()
    }


    /**
     * Each click toggles edit mode. Entering it trims the name to the limit and shows the EditText
     * with the done icon. Leaving it checks the network and then saves.
     */
    internal fun addOrEditRemarkName() {
        isEditFlag = !isEditFlag
        if (isEditFlag) {//显示编辑框状态
            contactName = formatContactName(contactName)
            findViewById<EditText>(R.id.contact_user_name_ed)?.setText(contactName)
            findViewById<TextView>(R.id.contact_user_name)?.visibility = View.GONE
            findViewById<EditText>(R.id.contact_user_name_ed)?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.contact_user_name_edit_btn)?.setImageResource(R.mipmap.starry_contact_done_btn)
            // Posted 150 ms later so the cursor placement, focus request and keyboard call happen
            // after the visibility change.
            findViewById<EditText>(R.id.contact_user_name_ed).postDelayed({
                findViewById<EditText>(R.id.contact_user_name_ed).setSelection(findViewById<EditText>(R.id.contact_user_name_ed).text.length)
                findViewById<EditText>(R.id.contact_user_name_ed).apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                    findFocus()
                }
                showSoftInputFromWindow(
                    findViewById<EditText>(R.id.contact_user_name_ed)
                )
            }, 150)
        } else {//编辑完成后状态，删除编辑框显示文本状态，更改简称,完成会调用修改接口,接口正确需要刷新当前页面
            // By this point isEditFlag is already false, so the next click enters edit mode again.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showLong(R.string.starry_network_error_msg)
                return
            }
            editAddressBookName()
        }
    }

    /**
     * Makes the field focusable again, because hideSoftInputFromWindow turns focus off, and then
     * asks the input method to show the keyboard for it.
     */
    private fun showSoftInputFromWindow(editText: EditText) {
        editText.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            editText,
            0
        )
    }

    /**
     * Turns off focus on the field so it cannot take focus back while it is hidden, then hides the
     * keyboard through the window's decor token.
     */
    private fun hideSoftInputFromWindow(editText: EditText) {
        editText.apply {
            isFocusable = false
            isFocusableInTouchMode = false
        }
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            this.window.decorView.windowToken,
            0
        )
    }

    /**
     * Validates in order: an empty name is rejected only when the shared company list is present
     * and empty; the name must be at most 14 units long and must contain no emoji. After that the
     * remark is updated on the server.
     */
    private fun editAddressBookName() {
        if (viewModel.commonEnterprise.value?.isEmpty() == true && contactName == "") {//如果昵称为空不能被清除
            ToastUtils.showLong(getString(R.string.starry_contact_no_remark))
            return
        }
        if (Tools.getTextLength(contactName) > 14) {
            ToastUtils.showLong(getString(R.string.starry_add_contact_name_long))
            return
        }
        if (Tools.containsEmoji(contactName)) {
            ToastUtils.showLong(getString(R.string.starry_add_contact_judge))
            return
        }
        launch {
            // Example: if the user cleared the field, contactName is "" and the stored nickname is
            // sent instead, so the server never receives an empty remark from this path.
            val nickName = if (contactName.isEmpty()) contactNickName else contactName
            showProgressDialog()
            // The name is trimmed again by formatContactName before it is sent.
            if (viewModel.updateAddressBook(
                    contactId,
                    formatContactName(nickName)
                )
            ) {//更改通讯录成员昵称
                // The label shows contactName right away, even when it is empty; the refresh below
                // replaces it with the name observeDtail chooses.
                findViewById<TextView>(R.id.contact_user_name)?.text = contactName
                findViewById<EditText>(R.id.contact_user_name_ed)?.visibility = View.GONE
                findViewById<TextView>(R.id.contact_user_name)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.contact_user_name_edit_btn)?.setImageResource(R.mipmap.starry_contact_edit)
                hideSoftInputFromWindow(
                    findViewById<EditText>(R.id.contact_user_name_ed)
                )
                findViewById<RelativeLayout>(R.id.contact_user_name_rl)?.requestFocus()
                // Other screens are told through EventBus that a contact name changed.
                EventBus.getDefault().post(StarryCommonEvent(EventType.STARRY_CONTACT_EDIT, ""))
                val mobile = findViewById<TextView>(R.id.contact_mobile)?.text?.toString()
                // Refetches the detail and attaches the observer again through observeDtail once
                // the request completes.
                viewModel.getContactDetailV2(currentAddressBookModel.id) {
                    hideProgressDialog()
                    observeDtail()
                }
            } else {
                hideProgressDialog()
                ToastUtils.showLong(R.string.starry_edit_contact_fail)
            }
        }
    }


    override fun getLayout(): Int = R.layout.starry_activity_contact_detail


    /**
     * Finishes through ActivityUtils and then runs the default back handling.
     */
    override fun onBackPressed() {
        ActivityUtils.finishActivity(this)
        super.onBackPressed()
    }

    /**
     * commonEnterprise drives the company block: it is shown for a non-empty list, with the change
     * button only when there are two or more companies. The list is copied into datasList for the
     * popup, and the current company is looked up from starryViewModel.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewModel.commonEnterprise.observe(this) { data ->
            if (data.isNotEmpty()) {
                findViewById<LinearLayout>(R.id.contact_detail_company_out_ll)?.visibility =
                    View.VISIBLE
                findViewById<ImageView>(R.id.contact_detail_company_change_btn)?.visibility =
                    View.GONE
                if (data.size > 1) findViewById<ImageView>(R.id.contact_detail_company_change_btn)?.visibility =
                    View.VISIBLE
                datasList.clear()
                datasList.addAll(data)
                viewModel.getCurrentCompany(starryViewModel.currentCompanyModel.value)
            } else {
                findViewById<LinearLayout>(R.id.contact_detail_company_out_ll)?.visibility =
                    View.GONE
            }
        }
        // Renders the chosen company: enterprise name and member name, the position or the "none"
        // text when it is null or empty, and the old label only when that company has expired.
        viewModel.currentSelectCompany.observe(this) { data ->
            findViewById<TextView>(R.id.contact_detail_company_name)?.text = data.enterpriseName
            findViewById<TextView>(R.id.contact_detail_company_name_value_tv)?.text =
                data.memberName
            var info = getString(R.string.starry_home_none)
            if (!data.position.isNullOrEmpty()) info = data.position!!
            findViewById<TextView>(R.id.contact_detail_company_title_value_tv)?.text = info

            if (data.expired) {
                findViewById<TextView>(R.id.contact_detail_company_name_old)?.visibility =
                    View.VISIBLE
            } else {
                findViewById<TextView>(R.id.contact_detail_company_name_old)?.visibility =
                    View.GONE
            }
        }
    }

    /**
     * Handles request code 666. A missing contactEditType reads as 0 and updates the name. When
     * data is null, editType is null and not 0, so the else branch sets the mobile text to null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
            val editType = data?.getIntExtra("contactEditType", 0)
            val value = data?.getStringExtra("contactValue")
            if (editType == 0) {
                findViewById<TextView>(R.id.contact_user_name)?.text = value
            } else {
                findViewById<TextView>(R.id.contact_mobile)?.text = value
            }
        }
    }

    /**
     * Renders every contactDetail emission. The shown name prefers the remark, then the nickname,
     * then the member name in the current company. Example: remark "Boss" with nickname "Lee"
     * shows "Boss" plus a nickname row reading "Lee"; an empty remark shows "Lee" and hides that
     * row.
     */
    internal fun observeDtail() {
        viewModel.contactDetail.observe(this) { detail ->
            contactId = detail.contactId ?: ""
            // A blank number means no usable record, so the incomplete-content layout is shown and
            // the rest of the rendering is skipped.
            if (detail.meetingNo.isBlank()) {//未获取此人信息,显示页面内容显示不完整页面
                findViewById<LinearLayout>(R.id.content_ll)?.visibility = View.GONE
                findViewById<LinearLayout>(R.id.not_get_content_ll)?.visibility = View.VISIBLE
                return@observe
            }

            val remarkName = detail.remark ?: ""
            val nickName = detail.nickName ?: ""
            val companyMember = viewModel.getCurrentCompanyInfo(starryViewModel.currentCompanyModel.value)
            val companyName = companyMember?.memberName?: ""
            if (remarkName.isEmpty()) {
                contactName = nickName
                findViewById<RelativeLayout>(R.id.contact_nickname_rl)?.visibility = View.GONE
            } else if (nickName.isEmpty()) {
                findViewById<RelativeLayout>(R.id.contact_nickname_rl)?.visibility = View.GONE
                contactName = remarkName
            }else {
                findViewById<RelativeLayout>(R.id.contact_nickname_rl)?.visibility = View.VISIBLE
                // If the remark equals the nickname, the nickname row would only repeat the name,
                // so it is hidden.
                if (remarkName == nickName) findViewById<RelativeLayout>(R.id.contact_nickname_rl)?.visibility = View.GONE
                contactName = remarkName
            }
            if (contactName.isBlank() && !companyName.isBlank()) {
                findViewById<RelativeLayout>(R.id.contact_nickname_rl)?.visibility = View.GONE
                contactName = companyName
            }

            // With no name at all, both the name row and the divider below it are hidden.
            if (contactName.isBlank()) {
                findViewById<RelativeLayout>(R.id.contact_user_name_rl)?.visibility = View.GONE
                findViewById<View>(R.id.contact_mobile_line)?.visibility = View.GONE
            }else{
                findViewById<RelativeLayout>(R.id.contact_user_name_rl)?.visibility = View.VISIBLE
                findViewById<View>(R.id.contact_mobile_line)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.contact_user_name)?.text = contactName
            }

            findViewById<TextView>(R.id.contact_nickname)?.text = nickName
            contactNameOld = contactName
            contactNickName = nickName
            findViewById<TextView>(R.id.contact_mobile)?.text = detail.meetingNo
            // A contact already in the address book gets the rename button, plus delete only when
            // opened from "CONTACT". Otherwise only the add button is shown.
            if (detail.isMyContact) {//已加入通讯录，则展示删除按钮和备注信息编辑按钮,从公司页面点击进来不显示删除按钮
                if (userFromType == "CONTACT") findViewById<TextView>(R.id.user_delete_btn)?.visibility = View.VISIBLE
                else findViewById<TextView>(R.id.user_delete_btn)?.visibility = View.GONE
                findViewById<ImageView>(R.id.contact_user_name_edit_btn)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.contact_add_to_btn)?.visibility = View.GONE
            } else {//未加入通讯录，则展示加入通讯录按钮
                findViewById<TextView>(R.id.user_delete_btn)?.visibility = View.GONE
                findViewById<ImageView>(R.id.contact_user_name_edit_btn)?.visibility = View.GONE
                findViewById<TextView>(R.id.contact_add_to_btn)?.visibility = View.VISIBLE
            }
            // The call button is shown first and then hidden by each rule that follows: viewing
            // your own account, no shared company, or a deleted account.
            findViewById<DrawableCenterOneLineTextView>(R.id.contact_new_call_btn)?.visibility = View.VISIBLE
            if (detail.meetingNo == StarryPreferences.getInstance().accountNo) {//主账号查看自己，不显示 加入通讯录 和 开始通话
                findViewById<TextView>(R.id.contact_add_to_btn)?.visibility = View.GONE
                findViewById<DrawableCenterOneLineTextView>(R.id.contact_new_call_btn)?.visibility =
                    View.GONE
            }
            if (detail.commonEnterprise.isEmpty()) {//无共同公司时不显示呼叫按钮
                findViewById<DrawableCenterOneLineTextView>(R.id.contact_new_call_btn)?.visibility = View.GONE
            }
            // A deleted account loses its call and add buttons and is shown in grey. The rename
            // and company-change buttons are disabled at 0.3 alpha only if they are currently
            // visible, and delete stays available.
            if (detail.isDelete) {//已注销的账号，不让编辑和开会等相关操作，可以删除
                findViewById<DrawableCenterOneLineTextView>(R.id.contact_new_call_btn)?.visibility = View.GONE
                findViewById<TextView>(R.id.contact_add_to_btn)?.visibility = View.GONE
                findViewById<TextView>(R.id.contact_mobile)?.text = getString(R.string.starry_account_delete)
                findViewById<TextView>(R.id.contact_mobile)?.setTextColor(getColor(R.color.starry_delete_red))
                findViewById<TextView>(R.id.contact_mobile)?.alpha = 0.7f
                findViewById<TextView>(R.id.contact_nickname)?.setTextColor(getColor(R.color.starry_text_color_gray))
                findViewById<TextView>(R.id.contact_detail_company_name)?.setTextColor(getColor(R.color.starry_text_color_gray))
                findViewById<TextView>(R.id.contact_detail_company_name_value_tv)?.setTextColor(getColor(R.color.starry_text_color_gray))
                findViewById<TextView>(R.id.contact_detail_company_title_value_tv)?.setTextColor(getColor(R.color.starry_text_color_gray))
                findViewById<ImageView>(R.id.contact_detail_company_icon_iv)?.setImageResource(R.mipmap.starry_home_comapny_icon_gray)

                findViewById<ImageView>(R.id.contact_user_name_edit_btn)?.let {
                    if (it.visibility==View.VISIBLE){
                        Tools.setViewButtonEnable(it, false,0.3f)
                    }
                }
                findViewById<ImageView>(R.id.contact_detail_company_change_btn)?.let {
                    if (it.visibility==View.VISIBLE){
                        Tools.setViewButtonEnable(it, false,0.3f)
                    }
                }
            }
            if (detail.meetingNo == "" && detail.id == "") {//new出来的一个对象
                findViewById<DrawableCenterOneLineTextView>(R.id.contact_new_call_btn)?.visibility =
                    View.GONE
                findViewById<TextView>(R.id.contact_add_to_btn)?.visibility = View.GONE
                findViewById<TextView>(R.id.user_delete_btn)?.visibility = View.GONE
            }
            // Content is revealed only after every visibility rule above has run.
            findViewById<LinearLayout>(R.id.content_ll)?.visibility = View.VISIBLE
        }

    }

    /**
     * Lists datasList in the company popup, with a check mark on
     * viewModel.currentSelectCompanyIndex. A fresh adapter is built each time the popup opens, so
     * the mark reflects the index at that moment.
     */
    inner class MyAdapter : RecyclerView.Adapter<MyAdapter.InnerHodler>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerHodler {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.starry_contact_detail_change_company_item, parent, false)
            return InnerHodler(itemView)
        }

        override fun getItemCount(): Int = datasList.size

        override fun onBindViewHolder(holder: InnerHodler, position: Int) {
            val data = datasList[position]
            holder.itemView.findViewById<TextView>(R.id.title_tv)?.text = data.enterpriseName
            if (viewModel.currentSelectCompanyIndex == position) {
                holder.itemView.findViewById<ImageView>(R.id.select_iv)?.visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<ImageView>(R.id.select_iv)?.visibility =
                    View.INVISIBLE
            }
            holder.itemView.findViewById<RelativeLayout>(R.id.starry_contact_detail_company_change_cl)
                ?.apply {
                    setOnClickListener {
                        // Selects the company at the bound position, then closes the popup and
                        // clears its reference and flag.
                        viewModel.changeCurrentCompany(position)
                        popup?.dismiss()
                        popup = null
                        isPopWin = false
                    }
                }
        }

        override fun getItemId(position: Int) = position.toLong()

        inner class InnerHodler(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    /**
     * Hides the add button, stops if starryViewModel reports no network, and otherwise opens
     * StarryContactAddToActivity with the contact model and the current user type.
     */
    internal fun addToAddressBookChangeUI() {
        findViewById<TextView>(R.id.contact_add_to_btn)?.visibility = View.GONE
        val noNetWork = starryViewModel.clickNoNetwork()
        if (noNetWork) return
        val type = starryViewModel.currentUserType

        // Assigns a new Intent to this activity's intent property, so later reads of intent on
        // this page see this one.
        intent = Intent(applicationContext, StarryContactAddToActivity::class.java)

        intent.putExtra("userModel", currentAddressBookModel)

        intent.putExtra("userType", type)
        ActivityUtils.startActivity(intent)
    }

    /**
     * Returns silently when offline. On success it posts STARRY_CONTACT_DEL on EventBus and the
     * deleted id on "STARRY_CONTACT_DELETE", waits 500 ms with the dialog showing, and then
     * finishes activities of this class.
     */
    private fun deleteAddressBook() {
        val meetingId = currentAddressBookModel.id.toString()
        if (!NetworkUtils.isConnected()) return
        launch {
            showProgressDialog()
            if (viewModel.deleteAddressBook(meetingId)) {
                EventBus.getDefault().post(StarryCommonEvent(EventType.STARRY_CONTACT_DEL, ""))
                LiveDataBus.get()
                    .with("STARRY_CONTACT_DELETE")
                    .value = meetingId
                delay(500)
                hideProgressDialog()
                ActivityUtils.finishActivity(StarryContactDetailActivity::class.java)

            } else {
                hideProgressDialog()
                ToastUtils.showLong(getString(R.string.starry_del_contact_fail))
            }
        }
    }

    /**
     * Dismisses the confirmation dialog before the delete starts; cancelling only dismisses it.
     */
    internal fun showConfirmDeleteDialog() {
        val activity = this
        CloudCommonPopup.Builder(this, CloudCommonPopupConstants.COMMON_TWO_BUTTON_YES_NO)
                .setTitle(resources.getString(R.string.prompt))
                .setMessage(resources.getString(R.string.starry_contact_remove_confirm))
                .setOnPositiveListener { dialog, which ->
                    dialog?.dismiss()
                    activity.deleteAddressBook()
                }.setOnNegativeListener { dialog, which -> dialog.dismiss() }
                .create().show()
    }

    /**
     * Returns "" for null or empty input and returns the input unchanged when it fits within 14
     * units. Longer input is rebuilt one character at a time, and any character that pushes the
     * length past 14 is dropped. Because the loop continues after a drop, a later character is
     * still kept if it fits.
     */
    private fun formatContactName(str: String): String {
        if (TextUtils.isEmpty(str)) return ""
        if (FastBleToolUtils.getTextLength(str) > 14) {
            var temp = ""
            for (ch in str) { // 逐字拼接，超出长度的字符丢弃
                temp += ch
                if (FastBleToolUtils.getTextLength(temp) > 14) {
                    temp = temp.substring(0, temp.length - 1)
                } else {
                    FastBleToolUtils.getTextLength(temp)
                }
            }
            return temp
        }
        return str
    }

    /**
     * Does nothing when datasList is empty. Otherwise it builds a new wrap-content popup with a
     * transparent background and a vertical list using MyAdapter, and shows it below the change
     * button, aligned to its end.
     */
    private fun popupWindow() {
        if (datasList.isEmpty()) return
        isPopWin = true
        popup = PopupWindow(this@StarryContactDetailActivity)
        popup?.apply {
            this.width = WindowManager.LayoutParams.WRAP_CONTENT
            this.height = WindowManager.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(
                this@StarryContactDetailActivity.getDrawable(R.color.transparent)
            )
            val view = LayoutInflater.from(this@StarryContactDetailActivity).inflate(
                R.layout.starry_contact_detail_change_company_popup_layout, null, false
            )
            listView = view.findViewById(R.id.rvList)
            listView?.apply {
                isVerticalScrollBarEnabled = false
                val linearLayoutManager = LinearLayoutManager(context)
                linearLayoutManager.orientation = RecyclerView.VERTICAL
                layoutManager = linearLayoutManager
                adapter = MyAdapter()
            }
            contentView = view
            // Together with the background drawable, this lets a touch outside the popup close it;
            // being focusable lets it receive key events such as back.
            setOutsideTouchable(true)
            isTouchable = true
            isFocusable = true
        }
        popup?.showAsDropDown(
            findViewById<ImageView>(R.id.contact_detail_company_change_btn),
            0,
            0,
            Gravity.END
        )
    }



    /**
     * The two DEL_ACCOUNT prefixes mark deleted accounts in initViews, and TITLE_WIDTH is the
     * label width in dp.
     */
    companion object {

         const val DEL_ACCOUNT_PRE = "DELETE#"
        const val DEL_ACCOUNT_000 = "000"

        const val TITLE_WIDTH = 80f
    }
}
