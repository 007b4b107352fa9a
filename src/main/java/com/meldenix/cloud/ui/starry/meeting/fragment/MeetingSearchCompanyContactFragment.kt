/*
 * Lets the user search the company address book and tick members for a meeting, shown as a
 * floating fragment. Each edit to the search box sets searchKey and calls searchFromList, which
 * matches contacts against the company's member names, remarks, nicknames and meeting accounts and
 * gives the grouped hits to the adapter. Selection state lives in contactViewModel.tempCheckedMap,
 * which this screen and the adapter click callback both write. The observer in initData reads that
 * map to record the starting selection and to apply the member limit. The fragment closes itself
 * on back, on stop or remove events, or when the meeting locks for a non-admin.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Checkable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.BaseEvent
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.starry.activity.StarryActivity
import com.meldenix.cloud.ui.starry.adapter.StarryCompanyListContactAdapter
import com.meldenix.cloud.ui.starry.adapter.StarryContactAdapter
import com.meldenix.cloud.ui.starry.meeting.base.FloatFragment
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.isPinyinContains
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.model.Contact
import com.meldenix.cloud.ui.starry.model.StarryAddressBookModel
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import com.meldenix.cloud.ui.starry.viewmodel.StarryContactViewModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import com.meldenix.czurutils.log.logI
import kotlinx.android.synthetic.main.starry_activity_search_company_contact.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val TAG = "MeetingSearchCompanyContactFragment"

/*
 * 搜索企业通讯录查看界面
 */
class MeetingSearchCompanyContactFragment : FloatFragment() {
    /**
     * Model list in the same order as the rows passed to the adapter; after each search it is
     * replaced by the adapter's own list.
     */
    private var resultListContacts = ArrayList<StarryAddressBookModel>()
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    private val mAdapter: StarryCompanyListContactAdapter by lazy {
        StarryCompanyListContactAdapter(requireContext())
    }

    /**
     * Current query; an empty string means no search, and searchFromList then clears the results
     * instead of filtering.
     */
    var searchKey: String = ""
    /**
     * Set after each click and on each non-empty observed map, so the limit check in the click
     * callback uses the count left by the previous change.
     */
    private var isMaxSelectedCount: Boolean = false
    /**
     * Read once when the fragment is created, so a later change to MeetingModel.memberLimitCount
     * does not reach this screen.
     */
    private val selectMaxCountNumber: Int = MeetingModel.memberLimitCount
    /**
     * Sorted keys of the first non-empty checked map seen by the observer; compared with later
     * selections to choose the button label.
     */
    var initList: ArrayList<String> = ArrayList()

    /**
     * Scoped to StarryActivity.mainActivity when it is set, otherwise to this fragment, so
     * tempCheckedMap is shared with the activity's other screens only in the first case.
     */
    private val contactViewModel:
            StarryContactViewModel by lazy {
        ViewModelProvider(
            (StarryActivity.mainActivity ?:
            this) as ViewModelStoreOwner
        )[StarryContactViewModel::class.java]
    }
    private val viewModel: StarryViewModel by lazy {
        ViewModelProvider(
                (StarryActivity.mainActivity ?:
                this) as ViewModelStoreOwner
        )[StarryViewModel::class.java]
    }

    /**
     * Lazy, so it is read once; "MEETING_SELECT_ADD" takes the add-members path in initView, and
     * any other value, including the null default, takes the new-call path.
     */
    private val selectType: String by lazy {
        viewModel.selectType ?: "MEETING_SELECT_START"
    }

    override fun getLayoutId(): Int {
        return R.layout.starry_activity_search_company_contact
    }

    override fun initView() {
        super.initView()
        logI("MeetingSearchCompanyContactFragment.initViews")

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        starry_search_result_tv?.visibility = View.INVISIBLE
        starry_no_search_result_tv?.visibility= View.GONE

        recycler_view_search_result_company?.run {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener(object: StarryCompanyListContactAdapter.OnClickListener {
            override fun onclickSel(position: Int, checkMap: LinkedHashMap<String, String>) {
                logI("mAdapter.setOnItemClickListener.onclickSel.position=$position,checkMap=${checkMap.size},$checkMap",
                        "isMaxSelectedCount=$isMaxSelectedCount,selectMaxCountNumber=$selectMaxCountNumber")
                //判断添加人数是否超过了上限
                if (isMaxSelectedCount && checkMap.size>=selectMaxCountNumber) {
                    val msg= String.format(getString(R.string.starry_company_list_contacts_selected_more),
                            (selectMaxCountNumber-1).toString())
                    ToastUtils.showLong(msg)
                } else {
                    //判断是否后来选的和进来加载的相同，相同改成取消按钮
                    val tempList = ArrayList<String>()
                    val tempCheckedMap = checkMap
                    for (tempId in tempCheckedMap) {
                        tempList.add(tempId.key)
                    }
                    tempList.sort()
                    tempList.containsAll(initList)
                    if (CollectionUtils.isEqualCollection(initList,tempList)) {
                        starry_search_tv?.text = getString(R.string.cancel)
                    } else {
                        starry_search_tv?.text = getString(R.string.ok)
                    }
                }
                // Runs on both branches, so the observer in initData sees the map even when the
                // toast was shown.
                contactViewModel.tempCheckedMap.value = checkMap
                //判断是否超出最大值
                isMaxSelectedCount = checkMap.size>= selectMaxCountNumber
            }
        })

        // Debounced to one action per 800 ms through the view's stored last click time; Checkable
        // views skip the check.
        starry_search_del_iv?.let { delView ->
            delView.setOnClickListener(object: View.OnClickListener {
                override fun onClick(p0: View?) {
                    //快速点击的时间间隔
                    val currentTime = System.currentTimeMillis()
                    if ((currentTime - delView.getLastClickTime()) > 800L || delView is Checkable) {
                        delView.setLastClickTime(currentTime)
                        searchKey = ""
                        // setText also fires the text watcher added below, which sets searchKey
                        // and runs searchFromList again.
                        starry_search_et?.setText(searchKey)
                        searchFromList()
                    }
                }
            })
        }


        // searchKey is public and can be set before initView runs, so the clear icon starts
        // visible only for a preset query.
        if(searchKey.isNotEmpty()){
            starry_search_del_iv?.visibility = View.VISIBLE
        }else{
            starry_search_del_iv?.visibility = View.GONE
        }

        // Clearing and then requesting focus before showSoftInput lets the keyboard open on the
        // search box straight away.
        starry_search_et?.clearFocus()
        starry_search_et?.run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            findFocus()

            val imm: InputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this, 0) //显示键盘
        }
        starry_search_et?.addTextChangedListener(object: TextWatcher {

            private var temp: CharSequence? = null

            // Every edit reruns the whole search; empty text hides the clear icon as INVISIBLE
            // here, while the initial state uses GONE.
            override fun afterTextChanged(p0: Editable) {
                val temp = p0.toString()
                if(!TextUtils.isEmpty(temp)){
                    searchKey = temp
                    starry_search_del_iv?.visibility = View.VISIBLE
                }else{
                    starry_search_del_iv?.visibility = View.INVISIBLE
                    searchKey = ""
                }
                searchFromList()
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                temp = p0
            }

        })

        //取消按钮
        starry_search_tv?.run {
            setOnClickListener(object: View.OnClickListener {
                override fun onClick(p0: View?) {
                    //快速点击的时间间隔
                    val currentTime = System.currentTimeMillis()
                    if ((currentTime - this@run.getLastClickTime()) > 800L || this@run is Checkable) {
                        this@run.setLastClickTime(currentTime)
                        dismiss()
                    }
                }
            })
        }
        starry_search_tv?.text = getString(R.string.cancel)

        var accountNo = StarryPreferences.getInstance().accountNo
        // In add mode, people already in the meeting (the keys of isDisableCheckedMap) cannot be
        // ticked and the add button shows; otherwise only the user's own account is disabled and
        // the new-call button shows.
        if (selectType == "MEETING_SELECT_ADD") {
            val disableChecked = ArrayList<String>()
            for (id in contactViewModel.isDisableCheckedMap.value.orEmpty()) {
                disableChecked.add(id.key)
            }
            mAdapter.setDisableChecked(disableChecked)
            // The ?. leaves the layout alone when the view lacks that id.
            requireView().findViewById<View>(R.id.contact_new_call_btn)?.visibility = View.GONE
            requireView().findViewById<View>(R.id.contact_add_btn)?.visibility = View.VISIBLE
        } else {
            val disableChecked = ArrayList<String>()
            disableChecked.add(accountNo)
            mAdapter.setDisableChecked(disableChecked)

            requireView().findViewById<View>(R.id.contact_new_call_btn)?.visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.contact_add_btn)?.visibility = View.GONE
        }
        // Restores ticks made on an earlier visit before the adapter's map takes over below.
        if ((contactViewModel.tempCheckedMap.value !=null)) {
            val allreadyChecked = ArrayList<String>()
            for (arc in contactViewModel.tempCheckedMap.value!!) {
                allreadyChecked.add(arc.key)
            }
            mAdapter.setAllreadyChecked(allreadyChecked)
        }
        // From here on the view model holds the adapter's checkMap, so clicks and the observer
        // work on the same map.
        contactViewModel.tempCheckedMap.value = mAdapter.checkMap
    }

    //    强制打开键盘
    private fun forceOpenSoftKeyBoard ( context : Context ) {
        val imm : InputMethodManager = context.getSystemService ( Context.INPUT_METHOD_SERVICE ) as InputMethodManager
        imm.toggleSoftInput ( InputMethodManager.SHOW_IMPLICIT , InputMethodManager.HIDE_NOT_ALWAYS )
    }

    override fun initData() {
        super.initData()
        contactViewModel.tempCheckedMap.observe(this) {
            // initList is filled only while empty; if the first value is an empty map it stays
            // empty and is filled by the next non-empty value.
            if (initList.size==0) {
                for (i in it) {
                    initList.add(i.key)
                }
                initList.sort()
            }
            // At or above the limit the adapter is told no more picks are allowed (false); below
            // it, true.
            if (it.size >= selectMaxCountNumber) {
                mAdapter.setSelectedMore(false)
            } else {
                mAdapter.setSelectedMore(true)
            }

            if (contactViewModel.tempCheckedMap.value ==null) {
            } else {
                // An empty map leaves the adapter's ticks and isMaxSelectedCount as they were.
                if ((contactViewModel.tempCheckedMap.value!!.size>0)) {
                    val allreadyChecked = ArrayList<String>()
                    for (arc in contactViewModel.tempCheckedMap.value!!) {
                        allreadyChecked.add(arc.key)
                    }
                    mAdapter.setAllreadyChecked(allreadyChecked)
                    //判断是否超出人数限制
                    isMaxSelectedCount = (contactViewModel.tempCheckedMap.value?.size ?: 0)>=selectMaxCountNumber
                }
            }
        }

        // Copies remarks and pinyin onto the company members before any search reads them.
        formatNamesPinyin()

        //会议锁的预处理
        MeetingModel.isMeetingLocked.observe(this) {
            // A lock turning on removes non-admins from this screen; admins stay and may keep
            // adding.
            if (it) {
                //设置页面是否允许用户添加
                if (!MeetingModel.isAdmin()) {
                    //没有权限的与会者
                    dismiss()
                    return@observe
                }
            }

        }
    }

    /**
     * Needs viewModel.currentContactsList to hold a value; each contact goes into the first of
     * four buckets it matches (company name, remark, nickname, meeting account), so it appears at
     * most once and company-name hits come first. Example: key "li" that matches a contact's
     * nickname but not its company name or remark puts that contact in bucket 2.
     */
    fun searchFromList() {
        val listLocal = listOf(ArrayList<Contact>(), ArrayList<Contact>(),
                ArrayList<Contact>(), ArrayList<Contact>())
        val mails = listOf(ArrayList<StarryAddressBookModel>(), ArrayList<StarryAddressBookModel>(),
                ArrayList<StarryAddressBookModel>(), ArrayList<StarryAddressBookModel>())

        val listData = viewModel.currentContactsList.value!!.toMutableList()
        resultListContacts.clear()
        // An empty query hides both result labels and the list, and gives the adapter an empty
        // list.
        if (searchKey=="") {
            starry_search_result_tv?.visibility = View.INVISIBLE
            starry_no_search_result_tv?.visibility= View.GONE
            recycler_view_search_result_company?.visibility = View.GONE
            mAdapter.setListContacts(resultListContacts, ArrayList(), true)
            return
        } else {
            val list = ArrayList<Contact>()
            for (data in listData) {
                // Entries whose id prints as "0" are skipped.
                if (data.id.toString()=="0") {
                    continue
                }

                val nickname: String = data.nickname.orEmpty()
                val nicknamepinyin = data.nicknamePinyin.orEmpty()
                val phoneNum: String = data.meetingAccout.orEmpty()
                val remark = data.remark.orEmpty().lowercase()
                val remarkName = data.remarkNamePersonalAdress.orEmpty()
                val remarkPinyin = data.remarkNamePersonalAdressPinYin.orEmpty()
                when {
                    // searchEnterpriseName sets nameForCompany as a side effect, and the Contact
                    // built next reads it.
                    searchEnterpriseName(data, true) -> {
                        listLocal[0].add(
                            Contact(mType = StarryContactAdapter.ITEM_TYPE.ITEM_TYPE_CONTACT.ordinal, firstLineContent = nameForCompany, secondLineContent = "")
                        )
                        mails[0].add(data)
                    }
                    remarkName.isPinyinContains(searchKey) || remarkPinyin.isPinyinContains(
                        searchKey
                    ) -> {
                        listLocal[1].add(
                            Contact(mType = StarryContactAdapter.ITEM_TYPE.ITEM_TYPE_CONTACT.ordinal, firstLineContent = getEnterpriseName(data.czurId), secondLineContent = getString(R.string.starry_company_note) + "：" + data.remarkNamePersonalAdress.orEmpty())
                        )
                        mails[1].add(data)
                    }
                    nickname.isPinyinContains(searchKey) || nicknamepinyin.isPinyinContains(searchKey) -> {
                        listLocal[2].add(
                            Contact(mType = StarryContactAdapter.ITEM_TYPE.ITEM_TYPE_CONTACT.ordinal, firstLineContent = getEnterpriseName(data.czurId), secondLineContent = getString(R.string.starry_company_nickname) + "：" + data.nickname.orEmpty())
                        )
                        mails[2].add(data)
                    }
                    phoneNum.isPinyinContains(searchKey) -> {
                        // Accounts starting with "DELETE#" or "000" are dropped here rather than
                        // tried against later buckets, because this branch has already been
                        // chosen.
                        if (!phoneNum.startsWith("DELETE#") && !phoneNum.startsWith("000")) {
                            listLocal[3].add(
                                Contact(mType = StarryContactAdapter.ITEM_TYPE.ITEM_TYPE_CONTACT.ordinal, firstLineContent = getEnterpriseName(data.czurId), secondLineContent = getString(R.string.starry_company_mobile) + "：" + data.meetingAccout.orEmpty())
                            )
                            mails[3].add(data)
                        }
                    }
                }
            }
            // Rows and models are joined in the same bucket order, so index i in list and in
            // resultListContacts refers to the same person.
            for (item in listLocal) {
                list.addAll(item)
            }
            for (item in mails) {
                resultListContacts.addAll(item)
            }
            mAdapter.setNoIndex(true)
            mAdapter.setListContacts(resultListContacts, list, true)
            resultListContacts = mAdapter.listContacts
            // With one or more hits the list and result label show; with none, only the no-result
            // text shows.
            if ((resultListContacts.size>0)) {
                starry_search_result_tv?.visibility = View.VISIBLE
                starry_no_search_result_tv?.visibility= View.GONE
                recycler_view_search_result_company?.visibility = View.VISIBLE
            } else {
                starry_search_result_tv?.visibility = View.INVISIBLE
                starry_no_search_result_tv?.visibility= View.VISIBLE
                recycler_view_search_result_company?.visibility = View.GONE
            }
        }
    }

    /**
     * Pairs with the register call in initView, so events stop once the fragment leaves its host.
     */
    override fun onDetach() {
        super.onDetach()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Linear scan that returns the first member with this czurId, or "" when none matches or no
     * company model is loaded.
     */
    fun getEnterpriseName(czurId:String): String {
        for (item in viewModel.currentCompanyModel.value?.membersList.orEmpty()) {
            if (item.czurId==czurId) {
                return item.name
            }
        }
        return ""
    }

    /**
     * Valid only right after searchEnterpriseName returns true; a false return leaves the previous
     * value.
     */
    var nameForCompany: String = ""
    /**
     * Requires czurId and meeting account to both match before the name or its pinyin is tested
     * against searchKey.
     */
    fun searchEnterpriseName(mode: StarryAddressBookModel, isCompanySearchMode: Boolean = false): Boolean {
        for (item in viewModel.currentCompanyModel.value?.membersList.orEmpty()) {
            if (item.czurId==mode.czurId && item.meetingAccout==mode.meetingAccout && (item.name.isPinyinContains(searchKey) || item.namePinyin.isPinyinContains(searchKey))) {
                nameForCompany = item.name
                return true
            }
        }
        return false
    }

    /**
     * For each address-book entry, scans all members and copies remark and pinyin onto each member
     * with the same czurId and meeting number; cost grows with entries times members.
     */
    fun formatNamesPinyin() {
        for (enterprise in viewModel.enterpriseMembers.value?.addressBook.orEmpty()) {
            for (item in viewModel.currentCompanyModel.value?.membersList.orEmpty()) {
                if (item.czurId==enterprise.czurId && item.meetingAccout==enterprise.meetingNo) {
                    item.remarkNamePersonalAdress = enterprise.remark
                    item.remarkNamePersonalAdressPinYin = enterprise.pinyin.orEmpty()
                }
            }
        }

        // Null pinyin fields become empty strings, so the pinyin matching in the searches gets
        // non-null text.
        for (item in viewModel.currentCompanyModel.value?.membersList.orEmpty()) {
            item.namePinyin = item.pinyin.orEmpty()
            item.nicknamePinyin = item.nicknamePinyin.orEmpty()
        }
        for (item in resultListContacts) {
            item.nicknamePinyin = item.nicknamePinyin.orEmpty()
        }
    }


    /**
     * Runs on the main thread, so dismiss touches views on the right thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: BaseEvent) {
        when (event.eventType){
            EventType.STARRY_MEETING_CMD_STOP,EventType.STARRY_MEETING_CMD_REMOVE -> {
                dismiss()
            }
            else -> {}
        }

    }

    /**
     * Returning true tells the caller the back press was used up by closing this fragment.
     */
    override fun handleBackPressed(): Boolean {
        logI("MeetingSearchCompanyContactFragment.handleBackPressed")
        dismiss()
        return true
    }

}
