/*
 * Shows a meeting participant's contact card in a floating panel and lets the user save that
 * participant to their address book. initView seeds the card from the activity-scoped
 * ControlBarViewModel, locks the name field and asks StarryContactViewModel for the participant's
 * details. The LiveData observers registered in initData then fill in the display name, the
 * company list and the selected company. The company popup and its adapter read the same datasList
 * that the company observer fills. The save button checks the network, emoji, name length and
 * duplicate contacts before adding the contact in a coroutine, then notifies other screens and
 * closes.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryCommonEvent
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.mirror.comm.FastBleToolUtils
import com.meldenix.cloud.ui.starry.activity.StarryActivity
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.meeting.base.FloatFragment
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.addNoSpaceFilter
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.getDrawable
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.meeting.viewmodel.ControlBarViewModel
import com.meldenix.cloud.ui.starry.model.CommonEnterprise
import com.meldenix.cloud.ui.starry.model.StarryAddressBookModel
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.ui.starry.utils.singleClick
import com.meldenix.cloud.ui.starry.viewmodel.StarryContactViewModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import com.meldenix.czurutils.log.logI
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

/**
 * Uses the views from starry_activity_contact_addto; contactName is the value that gets saved,
 * whichever path last set it.
 */
class MeetingContactAddToFragment :FloatFragment()  {

    private var userFromType: String? = null

    /**
     * Shared with StarryActivity.mainActivity when it exists, so currentCompanyModel and
     * currentContactsList come from the activity's instance; otherwise the ViewModel is scoped to
     * this fragment alone.
     */
    private val starryViewModel: StarryViewModel by lazy {
        ViewModelProvider(StarryActivity.mainActivity?:this).get(StarryViewModel::class.java)
    }
    private val viewModel: StarryContactViewModel by lazy {
        ViewModelProvider(StarryActivity.mainActivity?:this).get(StarryContactViewModel::class.java)
    }
    /**
     * Activity-scoped, so detailFragmentAddressBookModel, detailFragmentMember and addToFragment
     * are shared with whatever screen opened this fragment.
     */
    private val controlBarVM by viewModels<ControlBarViewModel>({ requireActivity() })
    /**
     * Assigned at the start of initView and read later by the observers and addToAddressBook, so
     * it must not be touched before initView runs.
     */
    private lateinit var currentAddressBookModel: StarryAddressBookModel
    /**
     * Filled only by the commonEnterpriseInMeeting observer; the popup and MyAdapter index into it
     * by position.
     */
    private val datasList = ArrayList<CommonEnterprise>()
    private var popup: PopupWindow? = null
    private var contactName = ""
    /**
     * Fallback name restored when the name field is emptied; kept equal to contactName after each
     * load or trim.
     */
    private var contactNameOld = ""
    /**
     * Limit measured with the getTextLength helpers, not String.length.
     */
    private val MAX_DEVICE_NAME_LENGTH = 14
    private var listView: RecyclerView? = null

    override fun initView() {
        super.initView()
        // With no model handed over, a placeholder with id "0" is used, so later reads of czurId,
        // name and enterpriseId do not fail.
        currentAddressBookModel = controlBarVM.detailFragmentAddressBookModel ?: StarryAddressBookModel("0")
        logI("StarryContactDetailActivity.currentAddressBookModel=${Gson().toJson(currentAddressBookModel)}")
        contactName = currentAddressBookModel.name ?: ""
        formatContactName()
        contactNameOld = contactName
        // All text fields are cleared first so that values left from an earlier contact are not
        // shown while the new details load.
        requireView().findViewById<EditText>(R.id.contact_user_name)?.setText("")
        requireView().findViewById<TextView>(R.id.contact_mobile)?.setText("")
        requireView().findViewById<TextView>(R.id.contact_detail_company_name)?.setText("")
        requireView().findViewById<TextView>(R.id.contact_detail_company_name_value_tv)?.setText("")
        requireView().findViewById<TextView>(R.id.contact_save_to_btn)?.setVisibility(View.VISIBLE)
        requireView().findViewById<TextView>(R.id.contact_mobile)?.setText(currentAddressBookModel.meetingNo)
        requireView().findViewById<MediumBoldTextView>(R.id.user_title)!!.setText(getString(R.string.starry_title_detail_contact))
        requireView().findViewById<ImageView>(R.id.user_back_btn)?.singleClick {
            // Clearing the shared reference tells the opener that this panel is no longer showing.
            controlBarVM.addToFragment = null
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.contact_save_to_btn)?.singleClick {
            addOrEditRemarkName()
        }
        // The name cannot be typed into: no input type and no focus, so the watcher below only
        // reacts to setText calls from this class.
        requireView().findViewById<EditText>(R.id.contact_user_name)?.apply {
            inputType = InputType.TYPE_NULL
            isFocusable = false
            isFocusableInTouchMode = false
        }
        requireView().findViewById<EditText>(R.id.contact_user_name)?.addTextChangedListener(object : TextWatcher {
            private var temp: CharSequence? = null
            private var selectionStart: Int = 0
            private var selectionEnd: Int = 0

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                temp = s
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // If the field is empty, contactName reverts to contactNameOld; otherwise, when the
            // text measures over 14, the character just before the cursor is removed. For example,
            // with the cursor at the end of a 15-unit text at index 15, delete(14, 15) drops the
            // last character.
            override fun afterTextChanged(s: Editable) {
                selectionStart = requireView().findViewById<EditText>(R.id.contact_user_name)?.getSelectionStart() ?: 0
                selectionEnd = requireView().findViewById<EditText>(R.id.contact_user_name)?.getSelectionEnd() ?: 0
                val tempStr = temp.toString()
                if (TextUtils.isEmpty(tempStr)) {
                    contactName = contactNameOld
                } else {
                    if (Tools.getTextLength(tempStr) > 14) {
                        try {
                            s.delete(selectionStart - 1, selectionEnd)
                            val tempSelection = selectionEnd
                            // setText runs this watcher again with the shortened text, and it
                            // keeps trimming until the text fits; exceptions from delete or
                            // setText are caught and ignored.
                            requireView().findViewById<EditText>(R.id.contact_user_name)?.setText(s)
                            requireView().findViewById<EditText>(R.id.contact_user_name)?.setSelection(tempSelection)
                        } catch (e: Exception) {
                        }
                    }
                    contactName = s.toString()
                }
            }
        })
        requireView().findViewById<EditText>(R.id.contact_user_name)?.addNoSpaceFilter() 
        requireView().findViewById<ImageView>(R.id.contact_detail_company_change_btn)?.singleClick {
            changeCompanyBtn(it)
        }
        requireView().findViewById<LinearLayout>(R.id.contact_detail_company_out_ll)?.setVisibility(View.GONE)
        // The reply comes back through contactDetailInMeeting and commonEnterpriseInMeeting, which
        // initData observes.
        viewModel.getContactDetailByCzurIdInMeeting(currentAddressBookModel.czurId)
    }

    /**
     * The clicked view is not used; the popup always anchors to the change button.
     */
    internal fun changeCompanyBtn(view: View) {
        popupWindow()
    }

    /**
     * With no network only a toast is shown and nothing is sent.
     */
    internal fun addOrEditRemarkName() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(R.string.starry_network_error_msg)
            return
        }
        addToAddressBook()
    }

    private fun showSoftInputFromWindow(editText: EditText) {
        editText.setFocusable(true)
        editText.setFocusableInTouchMode(true)
        editText.requestFocus()
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

    /**
     * Focus is turned off again to match the locked state set in initView; the keyboard is hidden
     * using the window's decor view token, not the token of the edit text.
     */
    private fun hideSoftInputFromWindow(editText: EditText) {
        editText.setFocusable(false)
        editText.setFocusableInTouchMode(false)
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireActivity().window.decorView.windowToken, 0)
    }

    override fun initData() {
        super.initData()
        // Chooses the display name. If the contact has no enterpriseId, the first company's
        // memberName is used. Otherwise only the company with the same enterpriseId counts; if
        // none matches, or the list is empty, nickName is used. For example, with enterpriseId "B"
        // and companies A and B, B's memberName is chosen.
        viewModel.contactDetailInMeeting.observe(this) {
            logI("initData.viewModel.contactDetailInMeeting.it=${it}")
            val enterpriseId = currentAddressBookModel.enterpriseId
            var matched = false
            for (item in it.commonEnterprise) {
                if (enterpriseId.isNullOrEmpty()) {
                    contactName = item.memberName
                    matched = true
                    break
                } else if (enterpriseId.isNotEmpty() && item.enterpriseId == enterpriseId) {
                    contactName = item.memberName
                    matched = true
                    break
                }
            }
            // No matching enterprise: fall back to the nickname
            if (!matched) {
                contactName = it.nickName ?: ""
            }
            // The name is trimmed before it is shown, and contactNameOld is updated only
            // afterwards, so the fallback is the trimmed name.
            formatContactName()
            requireView().findViewById<EditText>(R.id.contact_user_name)?.setText(contactName)
            // The nickname row is hidden, but its text is still filled in.
            requireView().findViewById<RelativeLayout>(R.id.contact_nickname_rl)?.setVisibility(View.GONE)
            requireView().findViewById<TextView>(R.id.contact_nickname)?.setText(it.nickName ?: "")
            contactNameOld = contactName
            // This overwrites the meeting number set in initView; addToAddressBook reads it back
            // from this view.
            requireView().findViewById<TextView>(R.id.contact_mobile)?.setText(it.meetingNo)
        }
        // The company section appears only when there is at least one company, and the change
        // button only when there are two or more to pick from.
        viewModel.commonEnterpriseInMeeting.observe(this) {
            if (it.isNotEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.contact_detail_company_out_ll)?.setVisibility(View.VISIBLE)
                requireView().findViewById<ImageView>(R.id.contact_detail_company_change_btn)?.setVisibility(View.GONE)
                if (it.size > 1) {
                    requireView().findViewById<ImageView>(R.id.contact_detail_company_change_btn)?.setVisibility(View.VISIBLE)
                }
                datasList.clear()
                datasList.addAll(it)
                // Passes the activity's current company so the view model can pick which of the
                // new list is selected.
                viewModel.getCurrentCompanyInMeeting(starryViewModel.currentCompanyModel.value)
            } else {
                requireView().findViewById<LinearLayout>(R.id.contact_detail_company_out_ll)?.setVisibility(View.GONE)
            }
        }
        viewModel.currentSelectCompanyInMeeting.observe(this) {
            requireView().findViewById<TextView>(R.id.contact_detail_company_name)?.setText(it.enterpriseName)
            requireView().findViewById<TextView>(R.id.contact_detail_company_name_value_tv)?.setText(it.memberName)
            // An empty or null position shows the "none" string instead of a blank.
            var position = getString(R.string.starry_home_none)
            if (!it.position.isNullOrEmpty()) {
                position = it.position
            }
            requireView().findViewById<TextView>(R.id.contact_detail_company_title_value_tv)?.setText(position)
            // Expired memberships show the extra label.
            if (it.expired) {
                requireView().findViewById<TextView>(R.id.contact_detail_company_name_old)?.setVisibility(View.VISIBLE)
            } else {
                requireView().findViewById<TextView>(R.id.contact_detail_company_name_old)?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Checks run in order: emoji, then length, then duplicate. The first one that fails shows its
     * toast and returns, so no request is made.
     */
    private fun addToAddressBook() {
        val userName = contactName
        // The meeting number is taken from the displayed text and becomes an empty string if the
        // view is missing.
        val userMobile = requireView().findViewById<TextView>(R.id.contact_mobile)?.text?.toString()?:""
        if (Tools.containsEmoji(userName)) {
            ToastUtils.showLong(getString(R.string.starry_add_contact_judge))
            return
        }
        if (Tools.getTextLength(userName) > 14) {
            ToastUtils.showLong(getString(R.string.starry_add_contact_name_long))
            return
        }
        if (checkRepeatAddressBook(userMobile)) {
            ToastUtils.showLong(R.string.starry_contact_add_repeat_msg)
            return
        }
        launch {
            // Runs in a coroutine from the launch helper; the first argument is passed as an empty
            // string.
            val addState = viewModel.addAddressBook("", userMobile, userName)  
            if (addState) {
                requireView().findViewById<EditText>(R.id.contact_user_name)?.setText(contactName)
                requireView().findViewById<EditText>(R.id.contact_user_name)?.setVisibility(View.VISIBLE)
                // On success the field is refreshed and locked, an event is posted on EventBus,
                // the shared member's nickName is renamed, a flag is set on LiveDataBus and the
                // details are reloaded before the panel is dismissed.
                hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.contact_user_name)!!)
                EventBus.getDefault().post(StarryCommonEvent(EventType.STARRY_CONTACT_ADDTO,""))
                val member = controlBarVM.detailFragmentMember
                // If detailFragmentMember is null, null is written back and no name is changed.
                member?.nickName = contactName
                controlBarVM.detailFragmentMember=member
                LiveDataBus.get()
                    .with("STARRY_CONTACT_EDIT_MEETING").value = true
                viewModel.getContactDetailByCzurIdInMeeting(currentAddressBookModel.czurId)
                dismiss()
            } else {
                ToastUtils.showLong(getString(R.string.starry_add_contact_fail))
            }
        }
    }

    /**
     * True if any stored contact has the same meeting number; a null contacts list counts as no
     * match.
     */
    private fun checkRepeatAddressBook(userMobile: String): Boolean {
        var tempContacts = 0
        val contactsList: List<StarryAddressBookModel>? = starryViewModel.currentContactsList.value
        contactsList?.let {
            for (item in it) {
                val mobile = item.meetingNo
                if (mobile == userMobile) {
                    tempContacts++
                }
            }
        }
        return tempContacts > 0
    }

    // Trims the name so its display length does not exceed MAX_DEVICE_NAME_LENGTH
    private fun formatContactName() {
        if (!TextUtils.isEmpty(contactName)) {
            if (FastBleToolUtils.getTextLength(contactName) > MAX_DEVICE_NAME_LENGTH) {
                var bluetoothDeviceNameStr = ""
                var bluetoothDeviceNameSum = 0
                for (i in contactName) {
                    bluetoothDeviceNameStr = bluetoothDeviceNameStr + i
                    if (FastBleToolUtils.getTextLength(bluetoothDeviceNameStr) > MAX_DEVICE_NAME_LENGTH) {
                        bluetoothDeviceNameStr = bluetoothDeviceNameStr.substring(0, bluetoothDeviceNameStr.length - 1)
                    } else {
                        bluetoothDeviceNameSum = FastBleToolUtils.getTextLength(bluetoothDeviceNameStr)
                    }
                }
                contactName = bluetoothDeviceNameStr
                contactNameOld = bluetoothDeviceNameStr
            }
        }
    }

    /**
     * Lists the companies from datasList; the row at viewModel.currentSelectCompanyIndexInMeeting
     * shows the check mark.
     */
    inner class MyAdapter : RecyclerView.Adapter<MyAdapter.InnerHodler>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerHodler {
            return InnerHodler(LayoutInflater.from(parent.context).inflate(R.layout.starry_contact_detail_change_company_item, parent, false))
        }

        override fun getItemCount(): Int {
            return datasList.size
        }

        /**
         * The id is just the position, so ids shift if datasList changes.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun onBindViewHolder(holder: InnerHodler, position: Int) {
            val item = datasList[position]
            holder.itemView.findViewById<TextView>(R.id.title_tv)?.setText(item.enterpriseName)
            if (viewModel.currentSelectCompanyIndexInMeeting == position) {
                holder.itemView.findViewById<ImageView>(R.id.select_iv)?.setVisibility(View.VISIBLE)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.select_iv)?.setVisibility(View.INVISIBLE)
            }
            // Tapping a row asks the view model to switch to that company by index and closes the
            // popup; the new selection arrives through the observer.
            holder.itemView.findViewById<RelativeLayout>(R.id.starry_contact_detail_company_change_cl)?.setOnClickListener {
                viewModel.changeCurrentCompanyInMeeting(position)
                popup?.dismiss()
            }
        }

        inner class InnerHodler(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    /**
     * Does nothing if there are no companies. Otherwise each call builds a new PopupWindow and
     * replaces the stored reference.
     */
    private fun popupWindow() {
        if (datasList.isEmpty()) {
            return
        }
        popup = PopupWindow(context)
        popup?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popup?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A transparent background together with isOutsideTouchable lets a tap outside close the
        // popup.
        popup?.setBackgroundDrawable(getDrawable(R.color.transparent))
        val view = LayoutInflater.from(context).inflate(R.layout.starry_contact_detail_change_company_popup_layout, null, false)
        listView = view.findViewById<RecyclerView>(R.id.rvList)
        listView?.run {
            isVerticalScrollBarEnabled = false
            val mLayoutManager = LinearLayoutManager(context)
            mLayoutManager.orientation = LinearLayoutManager.VERTICAL
            layoutManager = mLayoutManager
            adapter = MyAdapter()
        }
        popup?.contentView = view
        popup?.isOutsideTouchable = true
        // The popup drops down below the change button, aligned to its end edge.
        popup?.showAsDropDown(requireView().findViewById<ImageView>(R.id.contact_detail_company_change_btn), 0, 0, Gravity.END)
    }

    override fun getLayoutId(): Int {
        return R.layout.starry_activity_contact_addto
    }
}
