/*
 * Shows one contact's details in a floating panel during a meeting, and lets the user add the
 * contact to the address book or switch which of the contact's companies is shown. initView takes
 * the chosen contact from the activity-scoped ControlBarViewModel and sets every optional control
 * to hidden. It then asks StarryContactViewModel for the detail by czurId. Only when that request
 * calls back does observeDtail register the three LiveData observers that fill the name, number
 * and company rows. The company list is copied into datasList, which the popup switcher and
 * MyAdapter both read; a tap in the popup goes back through the view model, whose current-company
 * LiveData then redraws the rows. Both view models may be scoped to StarryActivity.mainActivity,
 * so their LiveData can outlive this fragment, which is why initView and the back paths reset it.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Checkable
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryCommonEvent
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.starry.activity.StarryActivity
import com.meldenix.cloud.ui.starry.component.DrawableCenterOneLineTextView
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.meeting.base.FloatFragment
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.addNoEmojiFilter
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.addNoSpaceFilter
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.dp2px
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.getDrawable
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.meeting.viewmodel.ControlBarViewModel
import com.meldenix.cloud.ui.starry.model.CommonEnterprise
import com.meldenix.cloud.ui.starry.model.ContactDetail
import com.meldenix.cloud.ui.starry.model.StarryAddressBookModel
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.ui.starry.utils.lastClickTime
import com.meldenix.cloud.ui.starry.viewmodel.StarryContactViewModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import com.meldenix.czurutils.log.logI
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

class MeetingContactDetailFragment : FloatFragment() {
    /**
     * Set at the start of initView from controlBarVM, so it must not be read before initView runs.
     */
    private lateinit var currentAddressBookModel: StarryAddressBookModel
    /**
     * True from when the company popup is shown until an item in it is tapped.
     */
    private var isPopWin = false
    private var listView: RecyclerView? = null
    private var popup: PopupWindow? = null
    private var isEditFlag = false
    /**
     * Scoped to StarryActivity.mainActivity when that is set, otherwise to this fragment, so state
     * here can outlive the panel.
     */
    private val starryViewModel: StarryViewModel by lazy {
        ViewModelProvider((StarryActivity.mainActivity ?: this) as ViewModelStoreOwner).get(
            StarryViewModel::class.java
        )
    }
    /**
     * Same scoping as starryViewModel; holds the contact detail, the company list and the
     * selected-company index that the observers and MyAdapter read.
     */
    internal val viewModel: StarryContactViewModel by lazy {
        ViewModelProvider((StarryActivity.mainActivity ?: this) as ViewModelStoreOwner).get(
            StarryContactViewModel::class.java
        )
    }
    private var isInAddressbook: Boolean = false
    /**
     * Activity-scoped; supplies the contact to show and keeps a detailFragment reference that the
     * back button clears.
     */
    internal val controlBarVM : ControlBarViewModel by viewModels({ requireActivity() })
    /**
     * Starts as the address-book model's id and is replaced by the fetched detail's contactId in
     * the detail observer.
     */
    private var contactId = ""
    /**
     * Local copy of the fetched companies; popupWindow refuses to open while it is empty, and
     * MyAdapter renders it.
     */
    private val datasList = ArrayList<CommonEnterprise>()
    private var contactName = ""
    private var contactNickName = ""
    private var contactNameOld = ""
    private var meetingNo = ""

    override fun initView() {
        super.initView()
        // With no contact chosen, falls back to a placeholder model built from "0", so lateinit
        // access below cannot fail.
        currentAddressBookModel = controlBarVM.detailFragmentAddressBookModel?:StarryAddressBookModel("0")
        logI("MeetingContactDetailFragment.currentAddressBookModel=",Gson().toJson(currentAddressBookModel))
        contactName = currentAddressBookModel?.name?:""
        contactNameOld = contactName
        contactNickName = contactName

        //初始化名称显示和编辑
        requireView().findViewById<TextView>(R.id.contact_user_name)?.visibility = VISIBLE
        requireView().findViewById<EditText>(R.id.contact_user_name_ed)?.visibility = GONE
        contactId = currentAddressBookModel.id?.toString() ?: ""
        isInAddressbook = currentAddressBookModel.isInAddressbook ?: false
        requireView().findViewById<TextView>(R.id.user_delete_btn)?.visibility = GONE
        requireView().findViewById<TextView>(R.id.contact_add_to_btn)?.visibility = GONE
        requireView().findViewById<DrawableCenterOneLineTextView>(R.id.contact_new_call_btn)?.visibility = GONE
        requireView().findViewById<ImageView>(R.id.contact_user_name_edit_btn)?.visibility = GONE

        if (meetingNo.startsWith("DELETE#") || meetingNo.startsWith("000") ) {
            meetingNo = getString(R.string.starry_account_delete)
        }
        requireView().findViewById<TextView>(R.id.contact_mobile)?.text = meetingNo

        requireView().findViewById<MediumBoldTextView>(R.id.user_title)
            ?.setText(getString(R.string.starry_title_detail_contact))
        requireView().findViewById<ImageView>(R.id.user_back_btn_bg)?.visibility = VISIBLE
        requireView().findViewById<ImageView>(R.id.user_back_btn)?.visibility = INVISIBLE
        requireView().findViewById<ImageView>(R.id.user_back_btn_bg)?.run {
            setOnClickListener {
                // Debounce: a click passes only if more than 800 ms have gone by since the last
                // accepted one on this view, or if the view is Checkable.
                if ((System.currentTimeMillis() - it.lastClickTime > 800 || it is Checkable) ) {
                    it.lastClickTime = System.currentTimeMillis()
                    // Replaces the shared detail with an empty ContactDetail, so an observer
                    // attached later does not receive this contact's data.
                    viewModel.contactDetailInMeeting.postValue(ContactDetail())
                    controlBarVM.detailFragment = null
                    dismiss()
                }
            }
        }

        requireView().findViewById<TextView>(R.id.user_delete_btn)?.visibility = GONE
        requireView().findViewById<TextView>(R.id.contact_add_to_btn)?.visibility = GONE
        requireView().findViewById<TextView>(R.id.contact_add_to_btn)?.run {
            setOnClickListener {
                if ((System.currentTimeMillis() - it.lastClickTime > 800 || it is Checkable) ) {
                    it.lastClickTime = System.currentTimeMillis()
                    // Uses the same 800 ms debounce as the back button, so a double tap does not
                    // send two add requests.
                    addToAddressBookChangeUI()
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.contact_user_name_edit_btn)?.visibility = GONE

        // Caps the editable name: when Tools.getTextLength of the new text exceeds 14, the
        // character just before the cursor is removed.
        requireView().findViewById<EditText>(R.id.contact_user_name_ed)?.addTextChangedListener(object : TextWatcher {
            private var temp: CharSequence? = null
            private var selectionStart: Int = 0
            private var selectionEnd: Int = 0
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Remembers the latest text so afterTextChanged can measure it.
                temp = s
            }

            override fun afterTextChanged(s: Editable) {
                selectionStart = requireView().findViewById<EditText>(R.id.contact_user_name_ed)?.selectionStart?:0
                selectionEnd = requireView().findViewById<EditText>(R.id.contact_user_name_ed)?.selectionEnd?:0
                val tempStr = temp.toString()
                if (!TextUtils.isEmpty(tempStr)) {
                    if (Tools.getTextLength(tempStr) > 14) {
                        try {
                            // Deletes from one before the selection start to the selection end;
                            // with the cursor at 15 after a 15th character is typed, this removes
                            // range 14..15, the character just typed.
                            s.delete(
                                selectionStart - 1,
                                selectionEnd
                            )
                            val tempSelection = selectionEnd
                            // setText runs this watcher again on the shortened text; at 14 it no
                            // longer exceeds the limit, so the loop stops after one pass.
                            requireView().findViewById<EditText>(R.id.contact_user_name_ed)?.setText(s)
                            requireView().findViewById<EditText>(R.id.contact_user_name_ed)?.setSelection(tempSelection)
                        } catch (e: Exception) {
                        }
                    }
                    // contactName follows the text after any trimming, so addToAddressBook sends
                    // the capped value.
                    contactName = s.toString()
                } else {
                    contactName= ""
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }


        })
        requireView().findViewById<EditText>(R.id.contact_user_name_ed)?.addNoSpaceFilter()
        requireView().findViewById<EditText>(R.id.contact_user_name_ed)?.addNoEmojiFilter()

        requireView().findViewById<ImageView>(R.id.contact_detail_company_change_btn)?.setOnClickListener {
            if ((System.currentTimeMillis() - it.lastClickTime > 800 || it is Checkable) ) {
                it.lastClickTime = System.currentTimeMillis()
                changeCompanyBtn(it)
            }
        }
        requireView().findViewById<LinearLayout>(R.id.contact_detail_company_out_ll)?.visibility = GONE

        // Clears the shared company list before the fetch, so a list left over from the last
        // contact cannot show.
        viewModel.commonEnterpriseInMeeting.value = emptyList()
        // The content stays hidden until the fetch callback below shows it and attaches the
        // observers.
        requireView().findViewById<LinearLayout>(R.id.content_ll)?.visibility = GONE
        viewModel.getContactDetailByCzurIdInMeeting(currentAddressBookModel.czurId) {
            // Uses view? rather than requireView because the callback may arrive after this
            // fragment's view is gone.
            view?.findViewById<LinearLayout>(R.id.content_ll)?.visibility = VISIBLE
            observeDtail()
        }
        // The four row labels get one fixed 80 dp width so their value columns start at the same
        // place.
        requireView().findViewById<TextView>(R.id.contact_nickname_title)?.setWidth(requireContext().dp2px(80f))
        requireView().findViewById<TextView>(R.id.contact_mobile_title)?.setWidth(requireContext().dp2px(80f))
        requireView().findViewById<TextView>(R.id.contact_detail_company_name_tv)?.setWidth(requireContext().dp2px(80f))
        requireView().findViewById<TextView>(R.id.contact_detail_company_title_tv)?.setWidth(requireContext().dp2px(80f))
    }

    /**
     * 显示添加到通讯录修改显示后的UI
     */
    internal fun addToAddressBookChangeUI() {
        //无网络
        if (starryViewModel.clickNoNetwork()) {
            // Nothing is sent and the add button keeps its state when clickNoNetwork reports no
            // connection.
            return
        }
        addToAddressBook()
    }

    private fun addToAddressBook() {
        // The number is read back from the screen, where the detail observer placed the fetched
        // meetingNo.
        val phone = requireView().findViewById<TextView>(R.id.contact_mobile)?.text?.toString()?:""
        val name = contactName
        // Hidden before the request so it cannot be tapped again meanwhile; it is shown again only
        // on failure.
        requireView().findViewById<TextView>(R.id.contact_add_to_btn)?.visibility = GONE
        launch {
            val rst = viewModel.addAddressBook("", phone, name)
            if (rst) {
                // On success, the app-wide EventBus event and the LiveDataBus key both announce
                // the new contact, and the enterprise members are fetched again.
                EventBus.getDefault().post(
                    StarryCommonEvent(
                        EventType.STARRY_CONTACT_ADDTO,
                        ""
                    )
                )
                LiveDataBus.get().with("STARRY_CONTACT_ADDTO_MEETING").value =true
                //添加成功
                ToastUtils.showLong(getString(R.string.starry_add_contact_success))
                starryViewModel.getEnterpriseMembers()
            } else {
                //添加失败
                ToastUtils.showLong(getString(R.string.starry_add_contact_fail1))
                // view? because the request may finish after the view is destroyed.
                view?.findViewById<TextView>(R.id.contact_add_to_btn)?.visibility = VISIBLE
            }

        }
    }

    internal fun changeCompanyBtn(view: View) {
        popupWindow() //弹窗选择企业
    }

    private fun popupWindow() {
        // No popup while the company list is empty; the change button itself is shown only when
        // there are two or more companies.
        if (datasList.isEmpty()) {
            return
        }
        isPopWin = true
        val win = PopupWindow(context)
        popup = win
        win.width = WindowManager.LayoutParams.WRAP_CONTENT
        win.height = WindowManager.LayoutParams.WRAP_CONTENT
        // A background drawable is set together with outside-touchable and focusable below, so a
        // tap outside closes the popup.
        win.setBackgroundDrawable(getDrawable(R.color.transparent))
        //加载弹出框的布局
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.starry_contact_detail_change_company_popup_layout, null, false)
        listView = contentView.findViewById(R.id.rvList)

        //向弹出框设置布局的适配器
        listView?.run {
            isVerticalScrollBarEnabled = false
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = RecyclerView.VERTICAL
            setLayoutManager(layoutManager)
            // MyAdapter reads datasList directly, so the popup shows the list as it stands when it
            // opens.
            adapter = MyAdapter()
        }
        //将布局设置给弹窗
        win.contentView = contentView
        win.isOutsideTouchable = true
        win.isTouchable = true
        win.isFocusable = true
        //设置弹窗的目的所在
        win.showAsDropDown(requireView().findViewById(R.id.contact_detail_company_change_btn), 0, 0, Gravity.END);
    }

    /**
     * Consumes the back press by dismissing the panel and returning true.
     */
    override fun handleBackPressed(): Boolean {
        logI("MeetingContactDetailFragment.handleBackPressed")
        dismiss()
        return true
    }

    override fun onBackPressed(): Boolean {
        // Clears the shared detail, as the back button does, before the default back handling.
        viewModel.contactDetailInMeeting.postValue(ContactDetail())
        return super.onBackPressed()
    }
    private fun observeDtail(){
        // Registered with this fragment as the owner, so the observers stop with its lifecycle;
        // LiveData also hands each one its current value at once.
        viewModel.commonEnterpriseInMeeting.observe(this) { enterprises ->
            if (enterprises.isNotEmpty()) {
                view?.findViewById<LinearLayout>(R.id.contact_detail_company_out_ll)?.visibility =
                    VISIBLE
                view?.findViewById<ImageView>(R.id.contact_detail_company_change_btn)?.visibility =
                    GONE
                // One company shows the section without a change button; for example, with 3
                // companies the button becomes visible.
                if (enterprises.size > 1) {
                    view?.findViewById<ImageView>(R.id.contact_detail_company_change_btn)?.visibility =
                        VISIBLE
                }
                datasList.clear()
                datasList.addAll(enterprises)
                // Asks the view model to select a company from the list using the user's current
                // company; the result arrives through currentSelectCompanyInMeeting below.
                viewModel.getCurrentCompanyInMeeting(starryViewModel.currentCompanyModel.value)
            } else {
                view?.findViewById<LinearLayout>(R.id.contact_detail_company_out_ll)?.visibility =
                    GONE
            }
        }
        viewModel.currentSelectCompanyInMeeting.observe(this) {
            view?.findViewById<TextView>(R.id.contact_detail_company_name)?.text = it.enterpriseName
            view?.findViewById<TextView>(R.id.contact_detail_company_name_value_tv)?.text = it.memberName
            // A null or empty position shows the "none" string instead of a blank.
            var title = getString(R.string.starry_home_none)
            val temp = it.position
            if (temp != null && temp.isNotEmpty()) {
                title = temp
            }
            view?.findViewById<TextView>(R.id.contact_detail_company_title_value_tv)?.text = title
            // An expired company shows the extra label; otherwise the label is hidden.
            if (it.expired) {
                view?.findViewById<TextView>(R.id.contact_detail_company_name_old)?.visibility = VISIBLE
            } else {
                view?.findViewById<TextView>(R.id.contact_detail_company_name_old)?.visibility = GONE
            }
        }
        viewModel.contactDetailInMeeting.observe(this) {
            logI("initData.viewModel.contactDetail.it=$it")
            contactId = it.contactId ?: ""
            // A blank meetingNo is treated as "no detail": the content is swapped for the
            // not-found layout.
            if (it.meetingNo.isBlank()) {
                view?.findViewById<LinearLayout>(R.id.content_ll)?.visibility = GONE
                view?.findViewById<LinearLayout>(R.id.not_get_content_ll)?.visibility =
                    VISIBLE
            } else {
                val remark = it.remark
                val tempRemark = remark ?: ""
                val nickName = it.nickName
                // Name rule: without a remark, the nickname is the title and the nickname row is
                // hidden; without a nickname, the remark is the title. With both present, the
                // remark is the title and the row shows the nickname unless the two are equal. For
                // example, remark "Lee" and nickname "Leo" give the title Lee and a nickname row
                // Leo.
                if (tempRemark.isEmpty() ) {
                    contactName = nickName
                    view?.findViewById<RelativeLayout>(R.id.contact_nickname_rl)?.visibility = GONE
                } else if (nickName.isEmpty()) {
                    view?.findViewById<RelativeLayout>(R.id.contact_nickname_rl)?.visibility = GONE
                    contactName = tempRemark
                } else {
                    view?.findViewById<RelativeLayout>(R.id.contact_nickname_rl)?.visibility = VISIBLE
                    if (tempRemark == nickName) {
                        view?.findViewById<RelativeLayout>(R.id.contact_nickname_rl)?.visibility = GONE
                    }
                    contactName = tempRemark
                }
                // When both remark and nickname are empty, the meeting number stands in as the
                // title.
                if (contactName.isBlank()) {
                    view?.findViewById<TextView>(R.id.contact_user_name)?.text = it.meetingNo
                } else {
                    view?.findViewById<TextView>(R.id.contact_user_name)?.text = contactName
                }

                view?.findViewById<TextView>(R.id.contact_nickname)?.text = nickName
                contactNameOld = contactName
                contactNickName = nickName
                view?.findViewById<TextView>(R.id.contact_mobile)?.text = it.meetingNo

                // The add button is shown only for someone not yet a contact, and never for the
                // user's own account number.
                if (it.isMyContact) {
                    view?.findViewById<TextView>(R.id.contact_add_to_btn)?.visibility = GONE
                } else {
                    view?.findViewById<TextView>(R.id.contact_add_to_btn)?.visibility = VISIBLE
                }
                if (it.meetingNo == StarryPreferences.getInstance().accountNo) {
                    view?.findViewById<TextView>(R.id.contact_add_to_btn)?.visibility = GONE
                }
                //删除账号做一下处理
                if (it.isDelete) {
                    view?.findViewById<DrawableCenterOneLineTextView>(R.id.contact_new_call_btn)?.visibility = GONE
                    view?.findViewById<TextView>(R.id.contact_add_to_btn)?.visibility = GONE
                    view?.findViewById<TextView>(R.id.contact_mobile)?.text =  getString(R.string.starry_account_delete)
                    view?.findViewById<TextView>(R.id.contact_mobile)?.setTextColor(requireActivity().getColor(R.color.starry_delete_red))
                    view?.findViewById<TextView>(R.id.contact_mobile)?.alpha = 0.7f

                    view?.findViewById<TextView>(R.id.contact_user_name)?.setTextColor(requireActivity().getColor(R.color.starry_text_color_gray))
                    view?.findViewById<TextView>(R.id.contact_nickname)?.setTextColor(requireActivity().getColor(R.color.starry_text_color_gray))
                    view?.findViewById<TextView>(R.id.contact_detail_company_name)?.setTextColor(requireActivity().getColor(R.color.starry_text_color_gray))
                    view?.findViewById<TextView>(R.id.contact_detail_company_name_value_tv)?.setTextColor(requireActivity().getColor(R.color.starry_text_color_gray))
                    view?.findViewById<TextView>(R.id.contact_detail_company_title_value_tv)?.setTextColor(requireActivity().getColor(R.color.starry_text_color_gray))
                    view?.findViewById<ImageView>(R.id.contact_detail_company_icon_iv)?.setImageResource(R.mipmap.starry_home_comapny_icon_gray)
                    view?.findViewById<ImageView>(R.id.contact_user_name_edit_btn)?.apply {
                        // Only a button already visible is disabled and faded to 0.3 alpha; a
                        // hidden one is left alone.
                        if (this.visibility  == VISIBLE) {
                            Tools.setViewButtonEnable(this, false, 0.3f)
                        }
                    }
                    view?.findViewById<ImageView>(R.id.contact_detail_company_change_btn)?.apply {
                        if (this.visibility  == VISIBLE) {
                            Tools.setViewButtonEnable(this, false, 0.3f)
                        }
                    }
                }
            }


        }
    }
    inner class MyAdapter : RecyclerView.Adapter<MyAdapter.InnerHodler>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerHodler {
            //因为设置的布局，所以这里使用布局填充器
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.starry_contact_detail_change_company_item, parent, false)
            return InnerHodler(view)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getItemCount(): Int {
            // Sized from datasList, which the enterprise observer refills.
            return datasList.size
        }

        override fun onBindViewHolder(holder: InnerHodler, @SuppressLint("RecyclerView") position: Int) {
            val enterprise = datasList[position]
            holder.itemView.findViewById<TextView>(R.id.title_tv)?.text = enterprise.enterpriseName
            //如果是选中就加个对号
            if (viewModel.currentSelectCompanyIndexInMeeting == position) {
                holder.itemView.findViewById<ImageView>(R.id.select_iv)?.visibility = VISIBLE
                //否则隐藏
            } else {
                holder.itemView.findViewById<ImageView>(R.id.select_iv)?.visibility = INVISIBLE
            }

            holder.itemView.findViewById<RelativeLayout>(R.id.starry_contact_detail_company_change_cl)?.run {
                setOnClickListener {
                    // The click captures the position it was bound with; the view model changes
                    // the selection and its LiveData redraws the company rows, and then the popup
                    // is closed and cleared.
                    viewModel.changeCurrentCompanyInMeeting(position)
                    popup?.dismiss()
                    popup = null
                    isPopWin = false
                }
            }
        }

        inner class InnerHodler(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    override fun getLayoutId(): Int {
        return R.layout.starry_activity_contact_detail
    }
}
