/*
 * Holds the state behind the Starry contact screens and the member picker used when creating a
 * meeting. Address-book edits call the repository, then both return and post a success flag.
 * Detail loads fill contactDetail and commonEnterprise, which getCurrentCompany and
 * changeCurrentCompany then index into; a parallel set of InMeeting fields is filled and indexed
 * the same way without touching the contact-book ones. For meeting creation, getCheckedMemberInfo
 * must run before checkValidMembers: the first builds checkedMeetingMemberList from tempCheckedMap
 * and isDisableCheckedMap, and the second checks that list against enterprise member lists and may
 * rewrite account numbers in it.
 */
package com.meldenix.cloud.ui.starry.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.starry.api.StarryRepository
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.model.CommonEnterprise
import com.meldenix.cloud.ui.starry.model.ContactDetail
import com.meldenix.cloud.ui.starry.model.MeetingMember
import com.meldenix.cloud.ui.starry.model.StarryAddressBookModel
import com.meldenix.cloud.ui.starry.model.StarryEnterpriseModel
import com.meldenix.czurutils.log.logD
import com.meldenix.czurutils.log.logI

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class StarryContactViewModel : ViewModel() {

    //常用企业选择的位置
    var currentSelectCompanyIndex = 0
    /**
     * Index into commonEnterpriseInMeeting, kept apart from currentSelectCompanyIndex so that
     * choices made in a meeting never move the contact-book selection.
     */
    var currentSelectCompanyIndexInMeeting = 0

    /**
     * Created on first use, so a view model that never talks to the server builds no repository.
     */
    private val starryRepository: StarryRepository by lazy {
        StarryRepository()
    }

    /**
     * Each flag is posted with the same boolean the matching suspend method returns, so callers
     * can either await the result or observe the flag.
     */
    var isDeleteAddressFlag = MutableLiveData(false)
    var isAddAddressFlag = MutableLiveData(false)
    var isUpdateAddressFlag = MutableLiveData(false)

    /**
     * Written by getContactDetailV2, isTaInCompany, isTaInCompanyNew and getContactDetailByCzurId;
     * a null detail from the repository is stored as an empty ContactDetail.
     */
    var contactDetail = MutableLiveData<ContactDetail>()
    var commonEnterprise = MutableLiveData<List<CommonEnterprise>>()
    var currentSelectCompany = MutableLiveData<CommonEnterprise>()

    /**
     * Written only by getContactDetailByCzurIdInMeeting and the InMeeting selection methods.
     */
    var contactDetailInMeeting = MutableLiveData<ContactDetail>()
    var commonEnterpriseInMeeting = MutableLiveData<List<CommonEnterprise>>()
    var currentSelectCompanyInMeeting = MutableLiveData<CommonEnterprise>()

    /**
     *存储创建会议时选中的成员meetingAccount
     */
    var isCheckedMap = MutableLiveData<LinkedHashMap<String, String>>()//选中的成员

    //创建会议时默认不可修改的参数的
    var isDisableCheckedMap = MutableLiveData<LinkedHashMap<String, String>>()

    //创建会议时默认选中 可修改+ 选中的成员
    val checkedMeetingMemberList = ArrayList<MeetingMember>()
    /**
     * getCheckedMemberInfo assigns this map to isCheckedMap, so both LiveData then refer to the
     * same map instance.
     */
    var tempCheckedMap = MutableLiveData<LinkedHashMap<String, String>>()//会议邀请时选中的成员

    //判断当前调用时通讯录还是会议里
    var currentFromType = 1

    /**
     * Returns true only when the repository answers exactly "1"; any other string gives false for
     * both the result and the posted flag.
     */
    suspend fun deleteAddressBook(id: String) =
        starryRepository.deleteAddressBook(id).apply {
            isDeleteAddressFlag.postValue(this == "1")//1 成功
        } == "1"

    /**
     * Both 1000 and 2039 count as success; any other code returns and posts false.
     */
    suspend fun addAddressBook(accountId: String, meetingNo: String, name: String) =
        starryRepository.addAddressBook(accountId, meetingNo, name).apply {
            isAddAddressFlag.postValue(this == 1000 || this == 2039)
        }.let { it == 1000 || it == 2039 }

    fun getContactDetailV2(id: String, intentType: Int = -1, loaded: (() -> Unit)? = null) {
        launch {
            // An intentType of -1 means the caller gave none, so the current currentFromType is
            // sent instead.
            starryRepository.getContactDetailV2(id, if (intentType == -1) currentFromType else intentType).apply {
                contactDetail.value = this ?: ContactDetail()
                this@StarryContactViewModel.commonEnterprise.value = this.commonEnterprise ?: emptyList()

                // Runs only after both LiveData values are set, so the callback can read them
                // directly.
                loaded?.invoke()
            }
        }
    }

    suspend fun isTaInCompany(id: String, intentType: Int = -1): Boolean {
        // Only the fetch runs on the IO dispatcher; the setValue calls below run back on the
        // caller's context, and setValue is allowed only on the main thread.
        withContext(Dispatchers.IO) {
            starryRepository.getContactDetailV2(
                id,
                if (intentType == -1) currentFromType else intentType
            )
        }.apply {
            contactDetail.value = if (this == null) ContactDetail() else this
            this@StarryContactViewModel.commonEnterprise.value = this.commonEnterprise ?: emptyList()
        }.let {
            // True only when the fetched detail lists at least one common enterprise; a null or
            // empty list gives false.
            return it.commonEnterprise?.isNotEmpty() == true
        }
    }

    /**
     * Blocks the calling thread until the detail is fetched, so call it off the main thread;
     * postValue lets it run there.
     */
    @Throws(InterruptedException::class)
    fun isTaInCompanyNew(id: String, intentType: Int = -1): Boolean =
        runBlocking {
            // runBlocking waits for the suspend fetch and returns the detail; the boolean result
            // is read from that object, not from the LiveData.
            starryRepository.getContactDetailV2(id, if (intentType == -1) currentFromType else intentType)
        }.apply {
            // postValue hands the value to the main thread later, so observers may see it after
            // this method has already returned.
            contactDetail.postValue(this)
            this@StarryContactViewModel.commonEnterprise.postValue(this.commonEnterprise ?: emptyList())
        }.let {
            return it.commonEnterprise?.isNotEmpty() == true
        }


    /**
     * Writes to the same contactDetail and commonEnterprise as getContactDetailV2, so whichever
     * load finishes last decides what observers see.
     */
    fun getContactDetailByCzurId(czurId: String, detailLoaded: ((ContactDetail) -> Unit)? = null) {
        launch {
            starryRepository.getContactDetailByCzurId(czurId).apply {
                contactDetail.value = this ?: ContactDetail()
                this@StarryContactViewModel.commonEnterprise.value = this.commonEnterprise ?: emptyList()

                // The callback receives the repository result itself, not the empty fallback
                // stored in contactDetail.
                detailLoaded?.invoke(this)
            }
        }
    }

    fun getContactDetailByCzurIdInMeeting(czurId: String, detailLoaded: ((ContactDetail) -> Unit)? = null) {
        launch {
            starryRepository.getContactDetailByCzurId(czurId).apply {
                contactDetailInMeeting.value = this ?: ContactDetail()
                commonEnterpriseInMeeting.value = this.commonEnterprise ?: emptyList()

                detailLoaded?.invoke(this)
            }

        }
    }

    /**
     * Like deleteAddressBook, success is exactly the string "1".
     */
    suspend fun updateAddressBook(id: String, remark: String) =
        starryRepository.updateAddressBook(id, remark).apply {
            isUpdateAddressFlag.postValue(this == "1")
        } == "1"

    fun getCurrentCompany(model: StarryEnterpriseModel?) {
        //匹配当前
        model?.let {
            // Reset before matching so that when no name matches, the first enterprise is
            // selected.
            currentSelectCompanyIndex = 0
            var index = 0
            // Example: list [A, B, C] and model B: A does not match, so index becomes 1; B matches
            // and sets the selection to 1; C raises index to 2 but does not match, so the
            // selection stays 1.
            commonEnterprise.value?.forEach { commonEnterprise ->
                if (commonEnterprise.enterpriseName == model.enterpriseName) {
                    currentSelectCompanyIndex = index
                } else {
                    index++
                }
            }
        }
        // With a null model the previous index is kept; a null list leaves the selection null, and
        // a loaded list must hold an entry at the chosen index.
        currentSelectCompany.value = commonEnterprise.value?.get(currentSelectCompanyIndex)
    }

    /**
     * A single enterprise is returned whatever the name; with several, the one whose name matches
     * is returned, or the first if none does. commonEnterprise must already be loaded when it
     * holds anything other than one entry.
     */
    fun getCurrentCompanyInfo(model: StarryEnterpriseModel?): CommonEnterprise? {
        return if (commonEnterprise.value?.size == 1) {

            commonEnterprise.value?.get(0)
        } else {
            commonEnterprise.value!!.find {
                it.enterpriseName == model?.enterpriseName
            } ?: if ((commonEnterprise.value?.size ?: 0) > 1) {
                commonEnterprise.value?.get(0)
            } else {
                null
            }
        }

    }

    /**
     * pos must be a valid index into the loaded list; the index and the selected value are updated
     * together so they stay in step.
     */
    fun changeCurrentCompany(pos: Int) {
        currentSelectCompanyIndex = pos
        currentSelectCompany.value = commonEnterprise.value?.get(pos)
    }


    /**
     * Same matching as getCurrentCompany, applied to the InMeeting list and index.
     */
    fun getCurrentCompanyInMeeting(model: StarryEnterpriseModel?) {
        //匹配当前一个
        model?.let {
            currentSelectCompanyIndexInMeeting = 0
            var index = 0
            commonEnterpriseInMeeting.value?.forEach { commonEnterprise ->
                if (commonEnterprise.enterpriseName == model.enterpriseName) {
                    currentSelectCompanyIndexInMeeting = index
                } else {
                    index++
                }
            }
        }
        currentSelectCompanyInMeeting.value = commonEnterpriseInMeeting.value?.get(currentSelectCompanyIndexInMeeting)
    }

    /**
     * In-meeting counterpart of changeCurrentCompany, with the same range rule for pos.
     */
    fun changeCurrentCompanyInMeeting(pos: Int) {
        currentSelectCompanyIndexInMeeting = pos
        currentSelectCompanyInMeeting.value = commonEnterpriseInMeeting.value?.get(pos)
    }

    /**
     * 获取选中成员信息
     */
    fun getCheckedMemberInfo(enterpriseList: List<StarryEnterpriseModel>) {
        isCheckedMap.value = tempCheckedMap.value//暂存会议邀请时选中的成员
        // Rebuilt from scratch on each call, so calling it twice gives no duplicate members.
        checkedMeetingMemberList.clear()
        val accountNo = StarryPreferences.getInstance().accountNo//自己

        // Holds exactly the keys added to checkedMeetingMemberList, so the lookup in the next loop
        // always finds a matching member.
        val checkedKeys = mutableListOf<String>()

        isCheckedMap.value?.forEach {
            val key = it.key//meetingAccout
            val value = it.value
            // The user's own account is never placed in the list.
            if (key != accountNo) {
                checkedKeys.add(key)
                checkedMeetingMemberList.add(
                    MeetingMember(
                        key,
                        value
                    )
                )
            }
        }
        // Members that are also in the non-editable map are taken out, so only selections the user
        // can still change remain.
        isDisableCheckedMap.value?.forEach {
            val key = it.key//meetingAccout
            val value = it.value
            if (checkedKeys.contains(key)) {
                checkedKeys.remove(key)
                val meetingMember = MeetingMember(
                    key,
                    value
                )
                val member =
                    checkedMeetingMemberList.first { it1 -> it1.accountNo == key }
                checkedMeetingMemberList.remove(member)

            }

        }

        checkedMeetingMemberList.forEach { meetingMember ->
            val meetingAccount = meetingMember.contactID//取id
            // Every enterprise is searched; if several contain the contact, the name from the last
            // match wins.
            enterpriseList.forEach { enterpriseItem ->
                try {
                    val attendee =
                        enterpriseItem.membersList?.find {
                            it.id == meetingAccount//云端id===本地id
                        }

                    attendee?.let {
                        meetingMember.memberName = it.name
                    }
                } catch (e: Throwable) {
                }
            }
        }

        logI(
            "getCheckedMemberInfo.checkedMeetingMemberList=$checkedMeetingMemberList",
        )

    }


    fun checkValidMembers(context: Context, enterpriseList: List<StarryEnterpriseModel>): Boolean {
        var invalidNum = 0
        var closedNum = 0
        var meetingNo = ""
        // Each member is checked against all enterprises; a member counts as invalid only when no
        // enterprise contains it.
        checkedMeetingMemberList.forEach { meetingMember ->
            val accountNo = meetingMember.accountNo.toString()
            val id = meetingMember.contactID//取id 会议里搜索到的联系人id为空 需特殊判断
            var isInEnterprise = false

            enterpriseList.forEach { enterpriseItem ->
                try {
                    val attendee=
                        enterpriseItem.membersList?.find {
                        // An empty id matches on meeting account, while a null or non-empty id
                        // matches on id.
                        if (id != null && id.isEmpty()) {
                            it.meetingAccout == accountNo
                        } else {
                            it.id == id//云端id===本地id
                        }
                    }!!
                    // Reached only when find returned a member; when it returned null, the !!
                    // throws into the catch below, so that enterprise is skipped.
                    isInEnterprise = true
                    run {
                        when {
                            // Counted once for each enterprise where the member matches, so one
                            // member found in two enterprises raises closedNum by 2.
                            attendee.meetingAccout.startsWith("DELETE#")
                                    || attendee.meetingAccout.startsWith("000")
                                    || enterpriseItem.expired -> {
                                closedNum++
                                meetingNo = meetingMember.memberName ?: accountNo
                                logI(
                                    "checkValidMembers.注销的账号=$meetingMember",
                                )
                            }
                            attendee.meetingAccout.equals(accountNo) -> {
                                return@run
                            }
                            else -> {
                                // Changes the shared list entry in place, so after a true result
                                // the caller sends the enterprise's current account.
                                meetingMember.accountNo = attendee.meetingAccout
                                logI(
                                    "checkValidMembers.修改手机号了=$meetingMember",
                                )
                            }
                        }
                    }
                } catch (e:Throwable){
                    logD("checkValidMembers-onFailure meetingNo $accountNo")
                }
            }

            //id对应的成员不存在于企业中了(被删除)
            if (!isInEnterprise) {
                invalidNum++
                if (invalidNum == 1) {
                    // Only the first invalid member's account is kept for the message.
                    meetingNo = accountNo
                }
                logI(
                    "checkValidMembers.id不在企业中=$meetingMember",
                )
            }
            logI(
                "checkValidMembers.isInEnterprise=$isInEnterprise;count=$invalidNum;countClosed=$closedNum",
            )
        }
        //id对应的成员不存在于企业中了(被删除)
        if (invalidNum == 1) {
            // Invalid members are reported before closed ones. Example: two invalid members and
            // one closed member give the check2 message with the count 2, and the method returns
            // false.
            ToastUtils.showLong(
                String.format(
                    context.getString(R.string.starry_contact_startmeeting_check_msg),
                    meetingNo
                )
            )
            return false
        } else if (invalidNum > 1) {
            ToastUtils.showLong(
                String.format(
                    context.getString(R.string.starry_contact_startmeeting_check2_msg),
                    meetingNo,
                    invalidNum
                )
            )
            return false
        } else if (closedNum == 1) {
            ToastUtils.showLong(
                String.format(
                    context.getString(R.string.starry_contact_account_error_msg),
                    meetingNo
                )
            )
            return false
        } else if (closedNum > 1) {
            ToastUtils.showLong(
                String.format(
                    context.getString(R.string.starry_contact_account_error2_msg),
                    meetingNo,
                    closedNum
                )
            )
            return false
        } else {
            logI(
                "checkValidMembers.checkedMeetingMemberList=$checkedMeetingMemberList",
            )
            // True only when neither counter was raised.
            return true
        }
    }

    /**
     * After the user has seen that an enterprise removed them: that enterprise's notices are
     * marked read (type "2", as the other enterprise notices are).
     */
    suspend fun updateRemoveStatus(enterpriseId: Int): Boolean =
        starryRepository.readByEnterpriseId(enterpriseId.toString(), "2")

    /**
     * The maps are emptied in place rather than replaced, so anything still holding those map
     * instances also sees them empty; tempCheckedMap shares its map with isCheckedMap.
     */
    override fun onCleared() {
        isDisableCheckedMap.value?.clear()
        isCheckedMap.value?.clear()
        super.onCleared()
    }


}
