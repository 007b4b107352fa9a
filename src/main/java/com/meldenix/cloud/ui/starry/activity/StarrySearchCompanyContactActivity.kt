/*
 * Provides a live search over enterprise contacts, showing matches in a selectable list whose
 * checked set stays shared with the contact list screen. initViews wires the adapter, the text
 * watcher and the confirm button, locks rows according to selectType and seeds the adapter with
 * the selection saved in tempCheckedMap. initData observes tempCheckedMap, recording the starting
 * selection once and enforcing the member limit, then fills the pinyin and remark fields used for
 * matching. Each text change rebuilds the results in searchFromList, which ranks each contact by
 * the first field that matches. searchKey, nameForCompany, initList and isMaxSelectedCount are
 * shared between these steps.
 */
package com.meldenix.cloud.ui.starry.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.event.BaseEvent
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.starry.adapter.StarryCompanyListContactAdapter
import com.meldenix.cloud.ui.starry.adapter.StarryContactAdapter
import com.meldenix.cloud.ui.starry.base.StarryNewBaseActivity
import com.meldenix.cloud.ui.starry.component.DrawableCenterOneLineTextView
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.isPinyinContains
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.model.Contact
import com.meldenix.cloud.ui.starry.model.StarryAddressBookModel
import com.meldenix.cloud.ui.starry.model.StarryEnterpriseMemberModel
import com.meldenix.cloud.ui.starry.utils.singleClick
import com.meldenix.cloud.ui.starry.viewmodel.StarryContactViewModel
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel
import com.meldenix.czurutils.log.logI
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StarrySearchCompanyContactActivity : StarryNewBaseActivity() {
    // 适配器结果集
    private var resultListContacts = ArrayList<StarryAddressBookModel>()
    private val linearLayoutManager by lazy {
        LinearLayoutManager(this)
    }
    private val mAdapter: StarryCompanyListContactAdapter by lazy {
        StarryCompanyListContactAdapter(this)
    }

    //搜索输入内容
    var searchKey: String = ""

    /**
     * Recomputed after each click and each observed selection change, so inside a click handler it
     * still holds the state from before that click.
     */
    private var isMaxSelectedCount = false//达到最大选择人数
    /**
     * Read once when the activity is built; later changes to MeetingModel.memberLimitCount are not
     * seen here.
     */
    private val selectMaxCountNumber: Int =MeetingModel.memberLimitCount

    /**
     * Scoped to StarryActivity.mainActivity when it exists, so tempCheckedMap is the same LiveData
     * the contact list screen uses; otherwise it falls back to this activity.
     */
    private val contactViewModel: StarryContactViewModel by lazy {
        ViewModelProvider(StarryActivity.mainActivity ?: this).get(StarryContactViewModel::class.java)
    }
    private val viewModel: StarryViewModel by lazy {
        ViewModelProvider(StarryActivity.mainActivity ?: this).get(StarryViewModel::class.java)
    }

    /**
     * Falls back to "MEETING_SELECT_START" when the view model has none; only "MEETING_SELECT_ADD"
     * gets different handling in initViews.
     */
    private val selectType: String by lazy {
        viewModel.selectType ?: "MEETING_SELECT_START"
    }

    /**
     * Closes the search screen when the meeting is stopped or this user is removed; delivery
     * happens on the main thread, and only while registered between initViews and onDestroy.
     */
    @Subscribe(threadMode =  ThreadMode.MAIN)
    fun onEvent(event: BaseEvent) {
        when (event.eventType) {
            EventType.STARRY_MEETING_CMD_STOP, EventType.STARRY_MEETING_CMD_REMOVE-> {
                finish()
            }
            else -> {}
        }
    }
    override fun getLayout(): Int {
        return R.layout.starry_activity_search_company_contact
    }
    /**
     * Sorted keys of the selection as first seen by the observer in initData; the confirm button
     * shows Cancel while the current selection equals it and OK once it differs.
     */
    var initList = ArrayList<String>()
    override fun initViews() {
        super.initViews()
        // The guard keeps a repeated initViews from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        findViewById<TextView>(R.id.starry_search_result_tv)?.visibility = View.INVISIBLE
        findViewById<TextView>(R.id.starry_no_search_result_tv)?.visibility = View.GONE
        findViewById<RecyclerView>(R.id.recycler_view_search_result_company)?.apply {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            adapter = mAdapter
        }

        mAdapter.setOnItemClickListener(object : StarryCompanyListContactAdapter.OnClickListener {
            // When the limit was already reached and is still reached, only a toast is shown; for
            // example, a limit of 10 formats "9" into the message. Otherwise the sorted checked
            // keys are compared with initList to set the button label. In both cases the map is
            // published to tempCheckedMap and the limit flag is refreshed.
            override fun onclickSel(position: Int, checkMap: LinkedHashMap<String, String>) {
                logI("mAdapter.setOnItemClickListener.onclickSel.position=${position},checkMap=${checkMap.size},${checkMap}", "isMaxSelectedCount=${isMaxSelectedCount},selectMaxCountNumber=${selectMaxCountNumber}")
                if(isMaxSelectedCount && checkMap.size >= selectMaxCountNumber){
                    ToastUtils.showLong(String.format(getString(R.string.starry_company_list_contacts_selected_more),(selectMaxCountNumber-1).toString()))
                }else{
                    var alllist = ArrayList<String>()
                    checkMap?.entries?.map {
                        alllist.add(it.key)
                    }
                    // Sorted to match the ordering of initList before the two are compared.
                    alllist.sort()
                    alllist.containsAll(initList)
                    if(CollectionUtils.isEqualCollection(initList,alllist)){
                        findViewById<TextView>(R.id.starry_search_tv)?.text = getString(R.string.cancel)
                    } else {
                        findViewById<TextView>(R.id.starry_search_tv)?.text = getString(R.string.ok)
                    }
                }
                //联系人页面的列表选择状态同步
                contactViewModel.tempCheckedMap.value = checkMap
                isMaxSelectedCount = checkMap.size >= selectMaxCountNumber
            }
        })
        // Clears the key and the input box, then reruns the search so the empty-key branch hides
        // the results.
        findViewById<ImageView>(R.id.starry_search_del_iv)?.singleClick {
            searchKey = ""
            findViewById<EditText>(R.id.starry_search_et)?.setText(searchKey)
            searchFromList()
        }
        // searchKey is still empty at this point, so the clear icon starts hidden;
        // afterTextChanged later uses INVISIBLE rather than GONE for an empty box.
        if (searchKey.length > 0) {
            findViewById<ImageView>(R.id.starry_search_del_iv)?.visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.starry_search_del_iv)?.visibility = View.GONE
        }
        findViewById<EditText>(R.id.starry_search_et)?.apply {
            isFocusable  = true
            isFocusableInTouchMode  = true
            requestFocus()
            findFocus() //获取焦点
        }
        // 进入页面时始终显示软键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        //数据输入监听
        findViewById<EditText>(R.id.starry_search_et)?.addTextChangedListener(
            object : TextWatcher {
                private var temp: CharSequence? = null
                override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence, start: Int, before: Int,
                    count: Int
                ) {
                    temp = s
                }

                // Runs on every edit: it stores the new key, toggles the clear icon and rebuilds
                // the whole result list.
                override fun afterTextChanged(s: Editable) {
                    var editable: String? = s.toString()
                    if (!TextUtils.isEmpty(editable)) {
                        searchKey = editable as String
                        findViewById<ImageView>(R.id.starry_search_del_iv)?.visibility = View.VISIBLE
                    } else {
                        findViewById<ImageView>(R.id.starry_search_del_iv)?.visibility = View.INVISIBLE
                        searchKey = ""
                    }
                    searchFromList()
                }
            })
        // Both labels return RESULT_OK and close the screen; the chosen members are not put in the
        // intent but already live in tempCheckedMap.
        findViewById<TextView>(R.id.starry_search_tv)?.singleClick {
            val intent = Intent(this@StarrySearchCompanyContactActivity, StarryCompanyListContactsActivity::class.java)
            setResult(RESULT_OK, intent)
            ActivityUtils.finishActivity(this@StarrySearchCompanyContactActivity)
        }
        // Starts as Cancel because the selection has not changed yet.
        findViewById<TextView>(R.id.starry_search_tv)?.text = getString(R.string.cancel)

        val czurId =  StarryPreferences.getInstance().accountNo

        when(selectType) {
            "MEETING_SELECT_ADD" -> {
                // 增加参会者：已选中的成员不可再选
                val disableChecked = ArrayList<String>()
                // When adding participants, every key in isDisableCheckedMap is locked so members
                // already in the meeting cannot be picked again; the add button replaces the
                // new-call button.
                contactViewModel.isDisableCheckedMap.value?.forEach {
                    disableChecked.add(it.key)
                }
                mAdapter.setDisableChecked(disableChecked)
                findViewById<DrawableCenterOneLineTextView>(R.id.contact_new_call_btn)?.visibility = View.GONE
                findViewById<TextView>(R.id.contact_add_btn)?.visibility = View.VISIBLE
            }
            else -> {// 其他模式：自己不可选
                // In every other mode only the signed-in account from StarryPreferences is locked,
                // so users cannot select themselves.
                val disableChecked = ArrayList<String>()
                disableChecked.add(czurId)
                mAdapter.setDisableChecked(disableChecked)
                findViewById<DrawableCenterOneLineTextView>(R.id.contact_new_call_btn)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.contact_add_btn)?.visibility = View.GONE
            }
        }

        // 初始化当前选择的用户信息 ,因为跳转到搜索后已经保存之前选择过
        if (contactViewModel.tempCheckedMap.value != null) {
            val alllist = ArrayList<String>()
            contactViewModel.tempCheckedMap.value?.forEach {
                alllist.add(it.key)
            }
            mAdapter.setAllreadyChecked(alllist)
        }
        contactViewModel.tempCheckedMap.value = mAdapter.checkMap
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The observer runs for the current value once the activity is active and again on every
        // later publish, including those from onclickSel.
        contactViewModel.tempCheckedMap.observe(this) {
            // The snapshot is taken only while initList is still empty; if the first map is empty,
            // a later emission fills it.
            if(initList.size ==0){
                it.entries.map {
                    initList.add(it.key)
                }
                initList.sort()
            }
            // 超出会议人数控制
            if(it.size >= selectMaxCountNumber){
                mAdapter.setSelectedMore(false)
            } else {
                mAdapter.setSelectedMore(true)
            }
            // 同步已选中的联系人
            if(contactViewModel.tempCheckedMap.value != null && (contactViewModel.tempCheckedMap.value?.size ?: 0) >0){
               val alllist = ArrayList<String>()
                contactViewModel.tempCheckedMap.value?.forEach {
                    alllist.add(it.key)
                }
                mAdapter.setAllreadyChecked(alllist)
                isMaxSelectedCount = (contactViewModel.tempCheckedMap.value?.size ?: 0) >= selectMaxCountNumber
            }
        }
        // Fills namePinyin and the remark fields that searchEnterpriseName and searchFromList
        // match against.
        formatNamesPinyin()
        
    }


    /**
     * 实时搜索结果
     */
    fun searchFromList() {

        // Four buckets indexed by pos: 0 enterprise name, 1 remark, 2 nickname, 3 mobile. They are
        // joined in that order, so enterprise-name matches are listed first.
        val listContactsHead = arrayListOf<ArrayList<Contact>>(
            ArrayList<Contact>(),
            ArrayList<Contact>(),
            ArrayList<Contact>(),
            ArrayList<Contact>(),
        )
        // Kept parallel to listContactsHead: the same index gets the display row and its source
        // contact, so both joined lists line up position by position.
        val listAddrbook = arrayListOf<ArrayList<StarryAddressBookModel>>(
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
        )
        // Works on a new list built from the sorted enterprise contacts, so filtering never
        // changes the view model's list.
        val list= viewModel.currentContactsSortList.value?.toMutableList() as ArrayList<StarryAddressBookModel>//企业联系人
        val listContactHeadersTitle = ArrayList<Contact>()

        // Cleared before the empty-key check so that branch hands the adapter an empty list.
        resultListContacts.clear()
        if (searchKey == "") {
            findViewById<TextView>(R.id.starry_search_result_tv)?.visibility = View.INVISIBLE
            findViewById<TextView>(R.id.starry_no_search_result_tv)?.visibility = View.GONE
            findViewById<RecyclerView>(R.id.recycler_view_search_result_company)?.visibility = View.GONE
            mAdapter.setListContacts(resultListContacts , listContactHeadersTitle , true)
            return
        }

        list.forEach {
            // Entries whose id is 0 are skipped.
            if(it.id.toString() == "0"){//数据异常过滤,id=0
                return@forEach
            }
            var name=it.nickname?:""
            var namePinyin=it.nicknamePinyin?:""
            var meetingNo=it.meetingAccout?:""
            var remarkName=it.remark
            var remarkNamePersonalAdress=it.remarkNamePersonalAdress?:""
            var remarkNamePersonalAdressPinYin=it.remarkNamePersonalAdressPinYin?:""
            var companyName: String
            var itemtitle: String

            var pos: Int // 0 企业姓名 1 备注 2 昵称 3 手机号
            // Only the first field that matches is used. For example, a contact whose enterprise
            // name contains the key goes to bucket 0 with an empty subtitle, even if its nickname
            // also matches.
            if(searchEnterpriseName(it,true) ){
                companyName = nameForCompany
                itemtitle= ""
                pos =0
            }else if(remarkNamePersonalAdress.isPinyinContains(searchKey) || remarkNamePersonalAdressPinYin.isPinyinContains(searchKey)){
                companyName = getEnterpriseName(it.czurId)
                itemtitle= getString(R.string.starry_company_note)+"："+(it.remarkNamePersonalAdress?:"")
                pos =1
            }else if(name.isPinyinContains(searchKey) || namePinyin.isPinyinContains(searchKey)){
                companyName = getEnterpriseName(it.czurId)
                itemtitle= getString(R.string.starry_company_nickname)+"："+(it.nickname?:"")
                pos =2
            }else if(meetingNo.isPinyinContains(searchKey)){
                companyName = getEnterpriseName(it.czurId)
                itemtitle= getString(R.string.starry_company_mobile)+"："+(it.meetingAccout?:"")
                // Accounts starting with "DELETE#" or "000" are dropped only when the mobile
                // number is the matched field; a match on an earlier field still shows them.
                if(it.meetingAccout?.startsWith("DELETE#") == true
                    ||it.meetingAccout?.startsWith("000") == true ){//已删除或000开头的账号不显示
                    return@forEach
                }
                pos =3
            }else{// 都未匹配则跳过
                return@forEach
            }
            listContactsHead.get(pos).add(Contact(firstLineContent = companyName, secondLineContent = itemtitle, mType =
            StarryContactAdapter.ITEM_TYPE.ITEM_TYPE_CONTACT.ordinal))
            listAddrbook.get(pos).add(it)
        }

        listContactsHead.forEach {
            listContactHeadersTitle.addAll(it)
        }
        listAddrbook.forEach {
            resultListContacts.addAll(it)
        }

        // Search results are shown without the side index.
        mAdapter.setNoIndex(true)//搜索结果不显示索引
        mAdapter.setListContacts(resultListContacts , listContactHeadersTitle , true)
        // Takes back the adapter's list so later reads of resultListContacts match the rows on
        // screen.
        resultListContacts = mAdapter.listContacts
        if (resultListContacts.size > 0) {
            findViewById<TextView>(R.id.starry_search_result_tv)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.starry_no_search_result_tv)?.visibility = View.GONE
            findViewById<RecyclerView>(R.id.recycler_view_search_result_company)?.visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.starry_search_result_tv)?.visibility = View.INVISIBLE
            findViewById<TextView>(R.id.starry_no_search_result_tv)?.visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recycler_view_search_result_company)?.visibility = View.GONE
        }
    }
    //对比返回名称
    fun getEnterpriseName(czurId: String): String {
        // Scans the current company's members for the first czurId match and returns its name, or
        // "" when there is no company or no match.
        viewModel.currentCompanyModel.value?.membersList?.forEach{
            if(it.czurId == czurId  ){
                return it.name
            }
        }
        return ""
    }
    /**
     * Set only when searchEnterpriseName returns true, and read right afterwards in searchFromList
     * for that same contact.
     */
    var nameForCompany =""
    //按企业成员姓名匹配搜索内容，命中时记录企业内姓名
    fun searchEnterpriseName(mode: StarryAddressBookModel, isCompanySearchMode: Boolean = false): Boolean {
        // A member counts only when both czurId and meetingAccout equal the contact's; the key is
        // then matched against the enterprise name or its pinyin.
        viewModel.currentCompanyModel.value?.membersList?.forEach{
            if(it.czurId == mode.czurId && it.meetingAccout == mode.meetingAccout  ){
                if(it.name.isPinyinContains(searchKey) ||
                    it.namePinyin.isPinyinContains(searchKey)){
                    nameForCompany = it.name
                    return true
                }
            }
        }
        return false
    }
    /**
     * Copies each member's pinyin into namePinyin, turns a null nicknamePinyin into "", and
     * attaches the remark from the address book when both czurId and the meeting number match.
     * Each member scans the whole address book, so the last matching entry wins.
     */
    fun formatNamesPinyin(){
        val enterpriseMemberModel :StarryEnterpriseMemberModel? = viewModel.enterpriseMembers.value
        viewModel.currentCompanyModel.value?.membersList?.forEach{
            it.namePinyin = it.pinyin?:""
            it.nicknamePinyin = it.nicknamePinyin?:""
            // 通讯录中匹配到时同步备注名
            enterpriseMemberModel?.addressBook?. forEach {addItem ->
                if(it.czurId == addItem.czurId && it.meetingAccout == addItem.meetingNo){
                    it.remarkNamePersonalAdress = addItem.remark
                    it.remarkNamePersonalAdressPinYin = addItem.pinyin?:""
                }
            }
        }
        // Turns a null nicknamePinyin into "" for any results already held.
        resultListContacts.forEach {
            it.nicknamePinyin = it.nicknamePinyin?:""
        }
    }
}
