/*
 * Filters a contact list handed in by intent against a typed keyword and shows the matches,
 * grouped by which field matched, in a list whose items open a contact detail screen. initViews
 * reads the intent extras, sets up the adapter, the clear button and a text watcher; every edit
 * stores the keyword in searchKey and calls searchFromList. initData observes the shared view
 * model's contacts, re-sorts them through the adapter, replaces listContacts and searches again.
 * formatNamesPinyin must run before searching, because it fills the pinyin and remark fields that
 * the matching reads. searchEnterpriseName leaves its hit in nameForCompany, and searchFromList
 * reads it straight afterwards.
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
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.adapter.StarryContactAdapter
import com.meldenix.cloud.ui.starry.base.StarryNewBaseActivity
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.isPinyinContains
import com.meldenix.cloud.ui.starry.model.Contact
import com.meldenix.cloud.ui.starry.model.StarryAddressBookModel
import com.meldenix.cloud.ui.starry.utils.singleClick
import com.meldenix.cloud.ui.starry.viewmodel.StarryViewModel

class StarrySearchActivity : StarryNewBaseActivity() {
    /**
     * Set to the picked model just before the detail screen opens.
     */
    private var currentAddressBookModel: StarryAddressBookModel? = null
    /**
     * Overwritten by the "userType" extra, which can be null. Only "COMPANY" takes the company
     * branch of searchFromList, so null searches like a contact list, but formatNamesPinyin fills
     * remarkPinyin only for exactly "CONTACT".
     */
    private var userType: String? = "CONTACT"
    /**
     * Source list that searches scan: first the intent extra, then each sorted list from the view
     * model.
     */
    private var listContacts: ArrayList<StarryAddressBookModel> = arrayListOf()
    /**
     * Models in displayed order, kept parallel to the adapter's rows so that positions match.
     */
    private var resultListContacts: ArrayList<StarryAddressBookModel> = arrayListOf()

    private val linearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }
    private val mAdapter: StarryContactAdapter by lazy { StarryContactAdapter(this, true) }

    /**
     * An empty key means no search: searchFromList hides the results and gives the adapter empty
     * lists.
     */
    var searchKey = ""

    private val viewModel: StarryViewModel by lazy {
        // Scoped to StarryActivity.mainActivity when it exists, so this screen sees the same
        // LiveData as that activity; otherwise the view model is scoped to this activity.
        ViewModelProvider(StarryActivity.mainActivity ?: this).get(
            StarryViewModel::class.java
        )
    }


    override fun getLayout(): Int {
        return R.layout.starry_activity_search
    }

    override fun initViews() {
        super.initViews()

        // The result header starts INVISIBLE, keeping its space, and the no-result text starts
        // GONE until a search runs.
        findViewById<TextView>(R.id.starry_search_result_tv)?.visibility = View.INVISIBLE
        findViewById<TextView>(R.id.starry_no_search_result_tv)?.visibility = View.GONE

        userType = intent.getStringExtra("userType")


        // The launcher must put an ArrayList under "contactList", because a missing extra fails
        // this non-null cast.
        listContacts =
            intent.getSerializableExtra("contactList") as java.util.ArrayList<StarryAddressBookModel>


        findViewById<RecyclerView?>(R.id.recycler_view_search_result)?.run {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            adapter = mAdapter
        }

        //查询到的内容
        resultListContacts = ArrayList(listContacts)

        mAdapter.setOnItemPickListener(object : StarryContactAdapter.OnItemPickListener {
            override fun onItemPick(position: Int, model: StarryAddressBookModel) {
                // Assigns the activity's own intent property, so any later read of intent here
                // sees this detail intent rather than the launch intent. userType is passed on
                // unchanged.
                intent = Intent(applicationContext, StarryContactDetailActivity::class.java)
                intent.putExtra("userModel", model)
                intent.putExtra("userType", userType)
                currentAddressBookModel = model
                ActivityUtils.startActivity(intent)
            }
        })

        //删除按钮点击
        findViewById<ImageView?>(R.id.starry_search_del_iv)?.run {
            singleClick {
                // setText goes through the watcher registered below, which also clears the key and
                // searches. The direct call afterwards runs the empty-key path again.
                searchKey = ""
                //清空搜索框
                this@StarrySearchActivity.findViewById<EditText?>(R.id.starry_search_et)?.run {
                    setText(searchKey)
                }
                searchFromList()
            }
        }

        // searchKey is still empty at this point, so the clear icon starts GONE. The watcher later
        // switches it between INVISIBLE and VISIBLE.
        if(searchKey.isNotEmpty()){
            findViewById<ImageView?>(R.id.starry_search_del_iv)?.visibility = View.VISIBLE
        } else {
            findViewById<ImageView?>(R.id.starry_search_del_iv)?.visibility = View.GONE
        }

        findViewById<EditText?>(R.id.starry_search_et)?.run {
            isFocusable = true
            isFocusableInTouchMode = true

            //请求获得焦点
            requestFocus()
            findFocus()
        }
        // Keeps the keyboard up for the focused search field as soon as the screen shows.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )

        findViewById<EditText?>(R.id.starry_search_et)?.run {

            this.addTextChangedListener(object : TextWatcher {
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

                // Every edit reruns the whole search over listContacts. Blank text clears the key
                // and hides the clear icon.
                override fun afterTextChanged(s: Editable) {

                    val key = s.toString()
                    if (TextUtils.isEmpty(key)) {
                        this@StarrySearchActivity.findViewById<ImageView?>(R.id.starry_search_del_iv)?.visibility = View.INVISIBLE
                        searchKey = ""
                    } else {
                        searchKey = key
                        //有关键字开始查询
                        this@StarrySearchActivity.findViewById<ImageView?>(R.id.starry_search_del_iv)?.visibility = View.VISIBLE

                    }
                    searchFromList()



                }
            })
        }


        findViewById<TextView>(R.id.starry_search_tv)?.run {
            // This text view closes the screen instead of searching.
            singleClick { ActivityUtils.finishActivity(this@StarrySearchActivity) }
        }

        // Runs after listContacts is loaded from the intent, so the pinyin fields are filled
        // before the first search.
        formatNamesPinyin()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // Each emitted list is sorted by the adapter, posted back as currentContactsSortList,
        // copied into listContacts, given pinyin fields, and searched again with the current key.
        viewModel.currentContactsList.observe(this) {
            val sortList = mAdapter.handleContact(
                it?.toMutableList() as java.util.ArrayList<StarryAddressBookModel>,
                true
            )
            viewModel.currentContactsSortList.postValue(sortList)
            listContacts = sortList.toMutableList() as java.util.ArrayList<StarryAddressBookModel>
            formatNamesPinyin()
            searchFromList()
        }
    }

    /**
     * Puts each matching model into one of four buckets whose index is the rank of the field that
     * matched. The first branch that matches wins, so a model lands in at most one bucket. For
     * example, with key "li", a contact whose remark contains it goes to bucket 0, and one matched
     * only by nickname goes to bucket 1, so remark hits are listed first.
     */
    fun searchFromList() {
        // adapterList holds the rows and modelList holds the models, at the same bucket index and
        // position.
        val adapterList = arrayListOf<MutableList<Contact>>(
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf()
        )
        val modelList = arrayListOf<MutableList<StarryAddressBookModel>>(
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf()
        )


        // Cleared before the empty-key check, so that path hands the adapter an empty list.
        resultListContacts.clear()
        val resultAdapterList = arrayListOf<Contact>()
        if (searchKey == "") {
            findViewById<TextView?>(R.id.starry_search_result_tv)?.run {
                visibility = View.INVISIBLE
            }
            findViewById<TextView?>(R.id.starry_no_search_result_tv)?.run {
                visibility = View.GONE
            }
            findViewById<RecyclerView?>(R.id.recycler_view_search_result)?.run {
                visibility = View.GONE
            }
            mAdapter?.setListContacts(resultListContacts, true, resultAdapterList)
            return
        }


        this@StarrySearchActivity.listContacts.forEach { model ->

            //跳过id为0的联系人
            if ("${model.id}" == "0") {
                return@forEach
            }
            var resultNickName = model.nickname ?: ""
            var resultNickNamePinYin = model.nicknamePinyin ?: ""
            var meetingNoTxt = model.meetingNo ?: ""
            // Company lists match on the account field instead of the meeting number.
            if (userType == "COMPANY") {
                //公司成员获取添加账号的电话
                meetingNoTxt = model.meetingAccout ?: ""
            }

            val resultRemarkNamePersonalAdress = model.remark ?: ""
            val resultRemarkNamePersonalAdressPinYin = model.remarkPinyin ?: ""

            val resultRemarkNamePersonalAdressCompany = model.remarkNamePersonalAdress ?: ""
            val resultRemarkNamePersonalAdressCompanyPinYin = model.remarkNamePersonalAdressPinYin ?: ""


            var itemType: Int = 0
            var searchText = ""
            var remarkName = ""

            // Company order: name inside the company, then personal address-book remark, then
            // nickname, then account.
            if (userType == "COMPANY") {
                if (searchEnterpriseName(
                        model, true)) {
                    //公司成员根据公司通讯录设置的昵称名称查询
                    itemType = 0
                    // Valid only because searchEnterpriseName has just returned true and set it.
                    searchText = nameForCompany
                } else if (resultRemarkNamePersonalAdressCompany.isPinyinContains(searchKey) || resultRemarkNamePersonalAdressCompanyPinYin.isPinyinContains(searchKey)
                ) {
                    //公司成员根据个人通讯录设置的备注搜索
                    itemType = 1
                    remarkName = "${getString(R.string.starry_company_note)}：${resultRemarkNamePersonalAdressCompany}"
                    // Gives an empty string when no company member has this czurId.
                    searchText = getEnterpriseName(model.czurId)

                } else if (resultNickName.isPinyinContains(searchKey) || resultNickNamePinYin.isPinyinContains(searchKey)
                ) {
                    //公司成员根据昵称搜索
                    itemType = 2
                    remarkName =
                        "${getString(R.string.starry_company_nickname)}：${resultNickName}"
                    searchText = getEnterpriseName(model.czurId)

                } else if (meetingNoTxt.isPinyinContains(searchKey)) {
                    //公司成员根据企业账号查找
                    itemType = 3
                    remarkName = "${getString(R.string.starry_company_mobile)}：${model.meetingAccout ?: ""}"
                    searchText = getEnterpriseName(model.czurId)
                    //未开通的无搜索结果
                    if (model.meetingAccout.startsWith("DELETE#") || model.meetingAccout.startsWith(
                            "000")
                    ) {
                        return@forEach
                    }
                } else {
                    return@forEach
                }

            } else {
                //联系人根据本地备注搜索
                if (resultRemarkNamePersonalAdress.isPinyinContains(searchKey) || resultRemarkNamePersonalAdressPinYin.isPinyinContains(searchKey)
                ) {
                    itemType = 0
                    searchText = model.remark ?: ""

                } else if (resultNickName.isPinyinContains(searchKey) || resultNickNamePinYin.isPinyinContains(searchKey)
                ) {
                    //联系人根据昵称搜索
                    itemType = 1
                    // Without a remark the nickname is the first line. With a remark, the remark
                    // stays on the first line and the nickname becomes the labelled second line.
                    if (resultRemarkNamePersonalAdress.isEmpty()) {
                        searchText = model.nickname ?: ""
                        remarkName = ""
                    } else {
                        searchText = model.remark ?: ""
                        remarkName =
                            "${getString(R.string.starry_company_nickname)}：${resultNickName}"
                    }


                } else if (searchEnterpriseName(model)) {
                    //联系人根据公司名称搜索
                    itemType = 2
                    searchText = model.remark ?: ""
                    remarkName =
                        "${getString(R.string.starry_contact_companyname)}：${nameForCompany}"

                } else if (meetingNoTxt.isPinyinContains(searchKey)) {
                    //联系人根据企业账号查找
                    itemType = 3
                    searchText = model.remark ?: ""
                    remarkName = "${getString(R.string.starry_company_mobile)}：${model.meetingNo ?: ""}"

                } else {
                    return@forEach
                }
            }
            // Every row has the contact item type; itemType only chooses the bucket and so the
            // order.
            adapterList[itemType].add(
                Contact(
                    mType =
                    StarryContactAdapter.ITEM_TYPE.ITEM_TYPE_CONTACT.ordinal,
                    firstLineContent = searchText,
                    secondLineContent = remarkName
                )
            )
            modelList[itemType].add(model)

        }


        //列表内容按条目排序
        adapterList.forEach {
            // Buckets are joined in index order 0 to 3. modelList is joined the same way, so row i
            // and model i belong together.
            resultAdapterList.addAll(it)
        }
        modelList.forEach {
            resultListContacts.addAll(it)
        }

        mAdapter?.setListContacts(resultListContacts, true, resultAdapterList)
       // Takes the adapter's list, so the size check below reflects what the adapter holds.
       resultListContacts = mAdapter.listContacts

        if (resultListContacts.size > 0) {
            findViewById<TextView?>(R.id.starry_search_result_tv)?.run {
                visibility = View.VISIBLE
            }
            findViewById<TextView?>(R.id.starry_no_search_result_tv)?.run {
                visibility = View.GONE
            }
            findViewById<RecyclerView?>(R.id.recycler_view_search_result)?.run {
                visibility = View.VISIBLE
            }
        } else {
            findViewById<TextView?>(R.id.starry_search_result_tv)?.run {
                visibility = View.INVISIBLE
            }
            findViewById<TextView?>(R.id.starry_no_search_result_tv)?.run {
                visibility = View.VISIBLE
            }
            findViewById<RecyclerView?>(R.id.recycler_view_search_result)?.run {
                visibility = View.GONE
            }

        }

    }


    /**
     * Written only by searchEnterpriseName on a hit. It keeps its old value after a miss, so read
     * it only right after a true result.
     */
    var nameForCompany = ""

    /**
     * Scans the current company's members in order and returns the name of the first with an equal
     * czurId. Gives "" when none matches or no company is loaded.
     */
    fun getEnterpriseName(czurId: String): String {
        viewModel.currentCompanyModel.value?.membersList?.forEach {
            if (it.czurId == czurId) return it.name
        }
        return ""
    }


    /**
     * 查找与联系人对应的企业成员，其企业内名称包含搜索关键字时记录到 nameForCompany
     */
    fun searchEnterpriseName(
        mode: StarryAddressBookModel,
        isCompanySearchMode: Boolean = false
    ): Boolean {
        // Company mode compares the member's meetingAccout with the model's meetingAccout. Contact
        // mode scans every enterprise and compares meetingAccout with the model's meetingNo. Both
        // also need equal czurId and a key found in name or namePinyin. The first hit returns; on
        // a miss the result is false and nameForCompany is left alone.
        if (isCompanySearchMode) {
            viewModel.currentCompanyModel.value?.membersList?.forEach {
                //企业中找到对应，提取当前企业名
                if (it.czurId == mode.czurId && it.meetingAccout == mode.meetingAccout
                    && (it.name.isPinyinContains(searchKey) || it.namePinyin.isPinyinContains(searchKey))
                ) {
                    nameForCompany = it.name
                    return true
                }
            }
        } else {
            viewModel.enterpriseMembers.value?.enterPriseMembers?.forEach { enterpriseModel ->
                //遍历所有公司企业
                enterpriseModel.membersList.forEach { enStaryIntroducer ->
                    //联系人与企业成员有搜索到的内容
                    if (enStaryIntroducer.czurId == mode.czurId && enStaryIntroducer.meetingAccout == mode.meetingNo
                        && (enStaryIntroducer.name.isPinyinContains(searchKey) || enStaryIntroducer.namePinyin.isPinyinContains(searchKey))
                    ) {
                        nameForCompany = enStaryIntroducer.name
                        return true
                    }
                }

            }
        }
        return false
    }

    /**
     * Fills the fields that the searches match on: namePinyin from pinyin, and the personal remark
     * and its pinyin from the address-book entry with the same czurId and meeting number. The work
     * is members times address-book entries, and a later matching entry overwrites an earlier one.
     */
    fun formatNamesPinyin() {
        val enterpriseMembers = viewModel.enterpriseMembers.value
        enterpriseMembers?.enterPriseMembers?.forEach { enterpriseModel ->
            //遍历所有公司企业
            enterpriseModel.membersList.forEach { enStaryIntroducer ->
                enStaryIntroducer.namePinyin = enStaryIntroducer.pinyin ?: ""
                // enterpriseMembers is known to be non-null inside this chain, so addressBook is
                // read without a null check here.
                enterpriseMembers.addressBook.forEach {
                    if (enStaryIntroducer.czurId == it.czurId && enStaryIntroducer.meetingAccout == it.meetingNo) {
                        enStaryIntroducer.remarkNamePersonalAdress = it.remark
                        enStaryIntroducer.remarkNamePersonalAdressPinYin = it.pinyin ?: ""
                    }
                }
            }
        }
        // Company members get the same remark fields, using the enterprise address book. With no
        // enterprise data, only namePinyin and nicknamePinyin are set.
        viewModel.currentCompanyModel.value?.run {
            membersList.forEach {
                it.namePinyin = it.pinyin ?: ""
                // Turns a null nicknamePinyin into "" and leaves other values as they are.
                it.nicknamePinyin = it.nicknamePinyin ?: ""
                enterpriseMembers?.addressBook?.forEach {adress->
                    if (it.czurId == adress.czurId && it.meetingAccout == adress.meetingNo) {
                        it.remarkNamePersonalAdress = adress.remark
                        it.remarkNamePersonalAdressPinYin = adress.pinyin ?: ""
                    }
                }
            }
        }

        listContacts.forEach {
            it.nicknamePinyin = it.nicknamePinyin ?: ""
            if (userType == "CONTACT") {
                // Only contact lists get remarkPinyin, from the model's pinyin; company lists
                // match remarks through remarkNamePersonalAdressPinYin instead.
                it.remarkPinyin = it.pinyin ?: ""
            }
        }
    }

}
