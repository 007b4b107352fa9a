/*
 * Adds a person from an address-book entry to the user's own contacts under a name the user can
 * edit. It reads the entry from the intent and fills the account field by source type. It then
 * asks StarryContactViewModel for the contact detail, and the observers in initData fill the name,
 * nickname and enterprise fields as that LiveData arrives. Picking an enterprise in the popup goes
 * back through the view model to the currentSelectCompany observer. Saving checks the network,
 * emoji, length and duplicates, calls addAddressBook in a coroutine, notifies other screens, then
 * finishes.
 */
package com.meldenix.cloud.ui.starry.activity

import android.annotation.SuppressLint
import android.content.Context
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
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.mirror.comm.FastBleToolUtils
import com.meldenix.cloud.ui.starry.base.StarryNewBaseActivity
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.addNoSpaceFilter
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.dp2px
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.model.CommonEnterprise
import com.meldenix.cloud.ui.starry.model.StarryAddressBookModel
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.ui.starry.utils.singleClick
import com.meldenix.cloud.ui.starry.viewmodel.StarryContactViewModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel

import kotlinx.coroutines.delay

import org.greenrobot.eventbus.EventBus

class StarryContactAddToActivity : StarryNewBaseActivity() {
    /**
     * Scoped to StarryActivity.mainActivity when it exists, so currentCompanyModel and
     * currentContactsList are read from that activity's shared instance; otherwise this screen
     * owns a fresh instance.
     */
    private val starryViewModel by lazy {
            ViewModelProvider(StarryActivity.mainActivity?:this@StarryContactAddToActivity).get(StarryViewModel::class.java)
    }

    /**
     * Uses the same scoping as starryViewModel, so contact detail, enterprise list and
     * selected-company state live in the shared instance when the main activity exists.
     */
    private val viewModel by lazy {
        ViewModelProvider(StarryActivity.mainActivity?:this@StarryContactAddToActivity).get(StarryContactViewModel::class.java)
    }

    /**
     * Set first thing in initViews from the "userModel" extra; the cast requires the intent to
     * carry a StarryAddressBookModel.
     */
    private lateinit var currentAddressBookModel : StarryAddressBookModel

    /**
     * Copy of the enterprises shared with the contact, refilled by the commonEnterprise observer;
     * the popup adapter reads it and the popup will not open while it is empty.
     */
    private val datasList = arrayListOf<CommonEnterprise>()

    private var popup: PopupWindow? = null
    /**
     * 企业选择列表
     */
    private var listView: RecyclerView? = null

    /**
     * Name that addToAddressBook saves; written by initViews, the text watcher, the detail
     * observer and formatContactName.
     */
    private var contactName = ""
    private var contactNameOld = ""
    /**
     * 参会人来源类型
     */
    private lateinit var userFromType : String

    override fun getLayout(): Int {
        return R.layout.starry_activity_contact_addto
    }

    override fun initViews() {
        super.initViews()

        // The intent model's name is only a first value; the detail observer replaces it once the
        // server detail arrives.
        currentAddressBookModel = intent.getSerializableExtra("userModel") as StarryAddressBookModel
        contactName = currentAddressBookModel.name ?: ""
        formatContactName()
        contactNameOld = contactName

        // Fields are blanked so nothing stale shows before the detail and enterprise data arrive.
        findViewById<EditText>(R.id.contact_user_name)?.setText("")
        findViewById<TextView>(R.id.contact_mobile)?.setText("")
        findViewById<TextView>(R.id.contact_detail_company_name)?.setText("")
        findViewById<TextView>(R.id.contact_detail_company_name_value_tv)?.setText("")
        findViewById<TextView>(R.id.contact_save_to_btn)?.setVisibility(View.VISIBLE)
        /**
         * 添加到通讯录，判断不同的参会人来源，取不同的服务类型
         * 如果是从公司通讯录来的，取 MEETING_ACCOUNT，如果是从公司联系人来的，取 MEETING_NO，如果是普通通讯录，取 MEETING_NO
         */
        userFromType = intent.getStringExtra("userType") ?: "CONTACT"
        // Source type picks the account shown: meetingAccout for COMPANY, meetingNo for
        // COMPANY_CONTACT and CONTACT, empty otherwise. This text is what gets saved and
        // duplicate-checked as the mobile value, until the detail observer replaces it with
        // detail.meetingNo.
        findViewById<TextView>(R.id.contact_mobile)?.setText(when(userFromType){
            "COMPANY" -> currentAddressBookModel.meetingAccout
            "COMPANY_CONTACT", "CONTACT" -> currentAddressBookModel.meetingNo
            else -> ""
        })

        findViewById<MediumBoldTextView>(R.id.user_title).setText(
                getString(R.string.starry_title_detail_contact)
        )

        findViewById<ImageView>(R.id.user_back_btn)?.singleClick {
            ActivityUtils.finishActivity(this@StarryContactAddToActivity)
        }

        findViewById<TextView>(R.id.contact_save_to_btn)?.singleClick {
            addOrEditRemarkName()
        }

        findViewById<EditText>(R.id.contact_user_name)?.addTextChangedListener(object : TextWatcher {
            private var temp: CharSequence? = null
            private var selectionStart: Int = 0
            private var selectionEnd: Int = 0

            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
                temp = s
            }

            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {
            }

            // Enforces the 14-unit limit measured by Tools.getTextLength. When exceeded, it
            // deletes from one before the cursor to the selection end, then rewrites the text and
            // restores the cursor. For example, typing a character at the end with the cursor at
            // 15 removes the range 14 to 15. Any exception from the delete or reselect is ignored.
            // The setText call fires this watcher again with the shorter text.
            override fun afterTextChanged(s: Editable) {
                selectionStart = findViewById<EditText>(R.id.contact_user_name)?.getSelectionStart() ?: 0
                selectionEnd = findViewById<EditText>(R.id.contact_user_name)?.getSelectionEnd() ?: 0
                val inputStr  = temp.toString()
                if (!TextUtils.isEmpty(inputStr)) {
                    val nameLength = Tools.getTextLength(inputStr)
                    if (nameLength > 14) {
                        try {
                            s.delete(selectionStart - 1, selectionEnd)
                            val tempSelection = selectionEnd
                            findViewById<EditText>(R.id.contact_user_name)?.setText(s)
                            findViewById<EditText>(R.id.contact_user_name)?.setSelection(tempSelection)
                        } catch (e: Exception) {
                        }

                    }
                    contactName = s.toString()
                } else {
                    // An emptied field falls back to the nickname of the loaded detail rather than
                    // leaving the name blank.
                    contactName = "${viewModel.contactDetail.value?.nickName}"
                }
            }
        })
        findViewById<EditText>(R.id.contact_user_name)?.addNoSpaceFilter()

        findViewById<EditText>(R.id.contact_user_name)?.let {
            it.setFocusable(true);
            it.setFocusableInTouchMode(true);
            it.requestFocus();
            it.findFocus()
        }
        // Keyboard is forced open on entry; hideSoftInputFromWindow closes it after a successful
        // save.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        findViewById<ImageView>(R.id.contact_detail_company_change_btn)?.singleClick {
            changeCompanyBtn(it)
        }

        // Enterprise section stays hidden until the commonEnterprise observer finds at least one
        // enterprise.
        findViewById<LinearLayout>(R.id.contact_detail_company_out_ll)?.setVisibility(View.GONE)

        // Results are not returned here; they reach this screen through the LiveData observed in
        // initData.
        viewModel.getContactDetailV2(currentAddressBookModel.id)

        findViewById<TextView>(R.id.contact_nickname_title)?.setWidth(dp2px(80f))
        findViewById<TextView>(R.id.contact_mobile_title1)?.setWidth(dp2px(80f))
        findViewById<TextView>(R.id.contact_detail_company_name_tv)?.setWidth(dp2px(80f))
        findViewById<TextView>(R.id.contact_detail_company_title_tv)?.setWidth(dp2px(80f))
    }

    fun changeCompanyBtn(view: View) {
        popupWindow()
    }

    fun addOrEditRemarkName() {
        // No request is made offline; the user only sees a toast.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(R.string.starry_network_error_msg)
            return
        }
        addToAddressBook()
    }

    private fun hideSoftInputFromWindow(editText: EditText) {
        // Focus is removed first so the field cannot pull the keyboard back up after it is hidden.
        editText.setFocusable(false)
        editText.setFocusableInTouchMode(false)
        val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.hideSoftInputFromWindow(window.decorView.windowToken, 0) // 强制隐藏键盘
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // Name choice: with a blank enterpriseId the first enterprise's memberName wins. Otherwise
        // the enterprise with the same id wins, and with no match, or an empty list, the nickname
        // is used. Example: id "E2" with [E1 "Ann", E2 "Bo"] gives "Bo". return@run leaves the run
        // block and so skips the nickname fallback.
        viewModel.contactDetail.observe(this) { detail ->
            val enterpriseId = currentAddressBookModel.enterpriseId
            // 取匹配企业中的成员名，没有匹配时取昵称
            run {
                detail.commonEnterprise.forEach {
                    if (enterpriseId.isEmpty()) {
                        contactName = it.memberName
                        return@run
                    } else if (enterpriseId.isNotEmpty()) {
                        if (it.enterpriseId == enterpriseId) {
                            contactName = it.memberName
                            return@run
                        }
                    }
                }
                contactName = detail.nickName ?: ""
            }
            // Truncation runs before setText, so the field never receives an over-long name;
            // setText also fires the text watcher.
            formatContactName()
            findViewById<EditText>(R.id.contact_user_name)?.setText(contactName)
            val nickName = detail.nickName
            if (nickName.isNullOrBlank()) {
                findViewById<RelativeLayout>(R.id.contact_nickname_rl)?.setVisibility(View.GONE)
            } else {
                findViewById<RelativeLayout>(R.id.contact_nickname_rl)?.setVisibility(View.VISIBLE)
                findViewById<TextView>(R.id.contact_nickname)?.setText(nickName)
            }

            contactNameOld = contactName

            // Overwrites the source-based value from initViews with meetingNo, whatever the user
            // type was.
            findViewById<TextView>(R.id.contact_mobile)?.setText(detail.meetingNo)

        }

        viewModel.commonEnterprise.observe(this){
            // One enterprise shows the section without the change button; two or more also show
            // the button, since only then is there a choice.
            if (it.isNotEmpty()) {
                findViewById<LinearLayout>(R.id.contact_detail_company_out_ll)?.setVisibility(View.VISIBLE)
                findViewById<ImageView>(R.id.contact_detail_company_change_btn)?.setVisibility(View.GONE)
                if (it.size > 1) {
                    findViewById<ImageView>(R.id.contact_detail_company_change_btn)?.setVisibility(View.VISIBLE)
                }
                datasList.clear()
                datasList.addAll(it)
                // Choosing the current company from the shared currentCompanyModel is left to the
                // view model; its answer arrives in the currentSelectCompany observer.
                viewModel.getCurrentCompany(starryViewModel.currentCompanyModel.value)
            } else {
                findViewById<LinearLayout>(R.id.contact_detail_company_out_ll)?.setVisibility(View.GONE)
            }
        }

        viewModel.currentSelectCompany.observe(this){
            findViewById<TextView>(R.id.contact_detail_company_name)?.setText(it.enterpriseName)
            findViewById<TextView>(R.id.contact_detail_company_name_value_tv)?.setText(it.memberName)
            // Replaces whatever the user typed with the selected enterprise's member name. The
            // watcher then copies it into contactName, and the cursor is moved to the end.
            findViewById<EditText>(R.id.contact_user_name)?.setText(it.memberName)
            findViewById<EditText>(R.id.contact_user_name)?.let { et -> et.setSelection(et.text.length) }
            var position = getString(R.string.starry_home_none)
            // Blank or null position shows the starry_home_none text instead.
            if (it.position != null && it.position.isNotEmpty()) {
                position = it.position
            }
            findViewById<TextView>(R.id.contact_detail_company_title_value_tv)?.setText(position)
            if (it.expired) {
                findViewById<TextView>(R.id.contact_detail_company_name_old)?.setVisibility(View.VISIBLE)
            } else {
                findViewById<TextView>(R.id.contact_detail_company_name_old)?.setVisibility(View.GONE)
            }
        }

    }


    /**
     * 添加到通讯录
     */
    private fun addToAddressBook() {
        // Saves contactName, not the raw field text; the watcher keeps the two in step while the
        // field is non-empty.
        val nickname = contactName
        val mobile = findViewById<TextView>(R.id.contact_mobile)?.text?.toString() ?: ""
        // Checks run in order: emoji, then length over 14, then an existing contact with the same
        // number. The first to fail shows its toast and stops.
        if (Tools.containsEmoji(nickname)) {
            ToastUtils.showLong(getString(R.string.starry_add_contact_judge))
            return
        }
        val nicknameLength = Tools.getTextLength(nickname)
        if (nicknameLength > 14) {
            ToastUtils.showLong(getString(R.string.starry_add_contact_name_long))
            return
        } else {
            if (checkRepeatAddressBook(mobile)){
                ToastUtils.showLong(R.string.starry_contact_add_repeat_msg)
                return
            }
        }

        launch {
            // Button is disabled and the dialog shown before the suspending call, so repeated taps
            // cannot send a second request; both are undone on failure.
            Tools.setViewButtonEnable(findViewById<TextView>(R.id.contact_save_to_btn), false)
            showProgressDialog()
            // First argument is passed empty; the number comes from the account field and the name
            // from contactName.
            val result = viewModel.addAddressBook("" , mobile, nickname)
            if (!result) {
                Tools.setViewButtonEnable(findViewById<TextView>(R.id.contact_save_to_btn), true)
                hideProgressDialog()
                ToastUtils.showLong(getString(R.string.starry_add_contact_fail))
                return@launch
            }
            findViewById<EditText>(R.id.contact_user_name)?.setText(contactName)
            findViewById<EditText>(R.id.contact_user_name)?.setVisibility(View.VISIBLE)
            hideSoftInputFromWindow(findViewById<EditText>(R.id.contact_user_name)!!)
            /**
             * 刷新当前通讯录数据
             */
            LiveDataBus.get().with("STARRY_CONTACT_ADDTO_MEETING").setValue(true)
            /**
             * 刷新当前页面通讯录数据
             */
            EventBus.getDefault().post(StarryCommonEvent(EventType.STARRY_CONTACT_ADDTO, ""))
            // Short pause before hiding the dialog and closing, after the refresh signals have
            // been sent.
            delay(100)
            hideProgressDialog()
            finish()
        }
    }

    /**
     * 选择列表中是否重复,搜索电话或云镜号
     */
    private fun checkRepeatAddressBook(userMobile: String): Boolean {
        // Counts contacts whose meetingNo equals the given text; any match means a duplicate, and
        // a null list means none.
        var repeatIndex = 0
        starryViewModel.currentContactsList.value?.forEach {
            if (it.meetingNo == userMobile){
                repeatIndex++
            }
        }

        return repeatIndex > 0
    }

    /**
     * Limit is measured with FastBleToolUtils.getTextLength here, while the watcher and save check
     * use Tools.getTextLength.
     */
    private val MAX_DEVICE_NAME_LENGTH = 14
    /**
     * 名称过长时截断到最大长度
     */
    private fun formatContactName() {
        // Rebuilds the name one character at a time and removes a character again when adding it
        // pushes the measure past 14. return@forEach only moves on to the next character, so every
        // character is visited and later ones that still fit are kept.
        if (!TextUtils.isEmpty(contactName) && FastBleToolUtils.getTextLength(contactName) > MAX_DEVICE_NAME_LENGTH) {
            var reName = ""
            contactName.forEach {
                reName += "$it"
                val length = FastBleToolUtils.getTextLength("$reName")
                if (length > MAX_DEVICE_NAME_LENGTH) {
                    reName = reName.substring(0, reName.length - 1)
                } else if(length == MAX_DEVICE_NAME_LENGTH){
                    return@forEach
                }
            }
            contactName = reName ?: ""
            // The old-name copy is updated only when truncation happened.
            contactNameOld = contactName
        }

        // Runs 100 ms later, after the caller has set the field text, and puts the cursor at the
        // end of the field text.
        findViewById<EditText>(R.id.contact_user_name).postDelayed({
            findViewById<EditText>(R.id.contact_user_name).setSelection(findViewById<EditText>(R.id.contact_user_name).text.length)
            findViewById<EditText>(R.id.contact_user_name).setVisibility(View.VISIBLE)
            // Restores the focusability that hideSoftInputFromWindow switches off.
            findViewById<EditText>(R.id.contact_user_name).setFocusable(true)
            findViewById<EditText>(R.id.contact_user_name).setFocusableInTouchMode(true)
            findViewById<EditText>(R.id.contact_user_name).requestFocus()
            findViewById<EditText>(R.id.contact_user_name).findFocus()
        }, 100)
    }

    /**
     * popupWindow
     */
    @SuppressLint("InflateParams")
    private fun popupWindow() {
        // Nothing to choose from, so no popup is built.
        if (datasList.isEmpty()) {
            return
        }
        // A new popup and adapter are built on each open, so the list always reflects the current
        // datasList. Its transparent background together with outside-touchable lets a tap outside
        // dismiss it.
        popup = PopupWindow(this)
        popup?.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(getDrawable(R.color.transparent))
        }

        val view = LayoutInflater.from(this).inflate(R.layout.starry_contact_detail_change_company_popup_layout, null, false)
        listView = view.findViewById<RecyclerView>(R.id.rvList)

        listView?.apply {
            isVerticalScrollBarEnabled = false
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            this.layoutManager = layoutManager
            adapter = MyAdapter()
        }

        popup?.apply {
            contentView = view
            isOutsideTouchable = true
            // Dropped down below the change button and aligned to its end edge.
            showAsDropDown(findViewById<ImageView>(R.id.contact_detail_company_change_btn), 0, 0, Gravity.END)
        }
    }

    /**
     * 企业列表的适配器
     */
    inner class MyAdapter : RecyclerView.Adapter<MyAdapter.InnerHodler>() {
        /**
         * Inner class so rows can read datasList, the view model's selection and the open popup.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerHodler {
            return InnerHodler(
                LayoutInflater.from(parent.context).inflate(R.layout.starry_contact_detail_change_company_item, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return datasList.size
        }

        override fun onBindViewHolder(holder: InnerHodler, position: Int) {
            val data = datasList[position]

            holder.itemView.findViewById<TextView>(R.id.title_tv)?.setText(data.enterpriseName)
            // Check mark follows the view model's selected index, not the row last tapped in this
            // list.
            if (viewModel.currentSelectCompanyIndex == position) {
                holder.itemView.findViewById<ImageView>(R.id.select_iv)?.setVisibility(View.VISIBLE)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.select_iv)?.setVisibility(View.INVISIBLE)
            }
            holder.itemView.findViewById<RelativeLayout>(R.id.starry_contact_detail_company_change_cl)?.setOnClickListener {
                // Selecting a row updates the view model, which drives the currentSelectCompany
                // observer to refill the company and name fields; the popup then closes.
                viewModel.changeCurrentCompany(position)
                popup?.dismiss()
            }
        }

        override fun getItemId(position: Int): Long {
            // Item id is just the position, so ids follow row order rather than the enterprise.
            return position.toLong()
        }

        //每个Item的布局
        inner class InnerHodler(view: View) : RecyclerView.ViewHolder(view)
    }
}
