/*
 * Holds the state behind the Starry contacts, enterprise and meeting screens and passes user
 * actions on to StarryRepository, MeetingModel and JoinMeetModel. The fire-and-forget actions wrap
 * a repository call in launch and push the result into a LiveData or StateFlow field that screens
 * observe, while the suspend functions return their results directly. getEnterpriseMembers fills
 * the address book and the sorted enterprise lists, which setCurrentUserTypeContact and
 * setCurrentUserTypeCompany then read to decide what currentContactsList shows. Password fields,
 * meetingMembers and the volume Timer are mutable state shared between calls, and onCleared stops
 * the timer and resets the user info and notice flag.
 */
package com.meldenix.cloud.ui.starry.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.starry.api.StarryRepository
import com.meldenix.cloud.ui.starry.meeting.base.FloatFragment
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.getString
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.meeting.bean.InviteBean
import com.meldenix.cloud.ui.starry.meeting.common.UserHandler
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager
import com.meldenix.cloud.ui.starry.meeting.utils.PinyinUtils
import com.meldenix.cloud.ui.starry.model.JoinMeetData
import com.meldenix.cloud.ui.starry.model.JoinMeetModel
import com.meldenix.cloud.ui.starry.model.MeetingMember
import com.meldenix.cloud.ui.starry.model.MeetingRequest
import com.meldenix.cloud.ui.starry.model.Participant
import com.meldenix.cloud.ui.starry.model.StarryAddressBookModel
import com.meldenix.cloud.ui.starry.model.StarryCompanyInviterModel
import com.meldenix.cloud.ui.starry.model.StarryEnterpriseMemberModel
import com.meldenix.cloud.ui.starry.model.StarryEnterpriseModel
import com.meldenix.cloud.ui.starry.model.StarryUserInfoModel
import com.meldenix.cloud.ui.starry.utils.Tools
import com.google.gson.Gson
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class StarryViewModel : ViewModel() {

    /**
     * Built on first access, so the repository exists only once a call needs it.
     */
    private val starryRepository by lazy {
        StarryRepository()
    }

    /**
     * Lazily cached singleton; a few methods below call StarryPreferences.getInstance() directly
     * instead of using this field.
     */
    private val starryPreferences by lazy {
        StarryPreferences.getInstance()
    }


    /**
     * The new password is also stored as lastPwd, which startNewMeeting reads when
     * starryMeetingIsShowPwd is true.
     */
    fun onRandMeetingPwd() {
        starryMeetingPwdAuto = Tools.onRandMeetingPassword()
        StarryPreferences.getInstance().lastPwd = starryMeetingPwdAuto
        Log.i("StarryViewModel", "onRandMeetingPwd.starryCompanyListPwd=$starryMeetingPwdAuto")
    }

    /**
     * Keeps inMeetingResetPwd and starryMeetingPwdAuto equal, but unlike onRandMeetingPwd it does
     * not write lastPwd to preferences.
     */
    fun onRandMeetingPwdInMeeting() {
        inMeetingResetPwd = Tools.onRandMeetingPassword()
        starryMeetingPwdAuto = inMeetingResetPwd
        Log.i("StarryViewModel", "onRandMeetingPwdInMeeting.starryCompanyListPwd=$starryMeetingPwdAuto")
    }


    var userInfo = MutableLiveData<StarryUserInfoModel>()
    var enterpriseMembers = MutableLiveData<StarryEnterpriseMemberModel>()
    /**
     * Starts as an empty list, so setCurrentUserTypeCompany(position) sees size 0 until
     * getEnterpriseMembers has run.
     */
    var enterpriseList = MutableStateFlow<List<StarryEnterpriseModel>>(listOf())
    var enterpriseListJoined = MutableLiveData<List<StarryEnterpriseModel>>()
    var addressBookList = MutableLiveData<List<StarryAddressBookModel>>()
    var isUnReadNoticesFlag = MutableLiveData<Boolean>(false)
    var isMissedCallRecordsFlag = MutableLiveData<Boolean>(false)
    var isShowMeetingRemindDialog = MutableLiveData<Boolean>(false)
    var currentCompanyModel = MutableLiveData<StarryEnterpriseModel>()//当前选中企业
    var currentContactsList = MutableLiveData<List<StarryAddressBookModel>?>()//当前显示的数据
    var currentContactsSortList = MutableLiveData<List<StarryAddressBookModel>?>()//当前显示的数据
    /**
     * The private setter means only the setCurrentUserType functions change it;
     * getEnterpriseMembers refreshes the contact list only while it still holds CONTACT.
     */
    var currentUserType = "CONTACT"//当前选中联系人 CONTACT或企业 COMPANY
        private set
    var selectType = "MEETING_SELECT_START"      //判断选择成员的类型
    var starryMeetingIsShowPwd: Boolean = false
    var starryMeetingPwdAuto: String = ""
    var starryMeetingPwdSet: String = ""
    var inMeetingResetPwd = ""
    /**
     * Replaced with a fresh empty LiveData at the end of each startNewMeeting call.
     */
    private var meetingMembers = MutableLiveData<MutableList<MeetingMember>>(ArrayList())
    var currentIndexDescription = MutableLiveData("")
    var starryPrePageName: String = ""
    var meetingCompanyListFragment: FloatFragment? = null


    /**
     * 由定时器每秒更新的随机音量值
     */
    val volume: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Kept so that startTimer and onCleared can cancel the Timer that is running.
     */
    private var volumeTimer: Timer? = null
    /**
     * The three loads start in this order, and each wraps its own work in launch.
     */
    fun getDataFromServer() {
        launch {
            getUserAccount()
            hasUnReadNotices()
            getEnterpriseMembers()
        }
    }

    fun getUserAccount() {
        launch {
            // A null answer from the repository becomes StarryUserInfoModel("0"), so the LiveData
            // and preferences always get a non-null model.
            var model = starryRepository.getStarryUserInfo() ?: StarryUserInfoModel("0")
            userInfo.postValue(model)
            starryPreferences.setNewUserInfo(model)
        }
    }

    /**
     * Calls the same repository method as showMeetingRemindDialog but throws the result away
     * instead of posting it.
     */
    fun checkShowMeetingRemindDialog() {
        launch {
            starryRepository.showMeetingRemindDialog()
        }
    }

    fun showMeetingRemindDialog() {
        launch {
            val result = starryRepository.showMeetingRemindDialog()
            isShowMeetingRemindDialog.postValue(result)
        }
    }

    fun missedCallRecords() {
        launch {
            // Setting value rather than postValue means this block must run on the main thread, as
            // LiveData requires.
            isMissedCallRecordsFlag.value = starryRepository.missedCallRecords()
        }
    }

    fun redpointRead() {
        launch {
            starryRepository.redpointRead()
            // The flag is cleared only after redpointRead has returned.
            isMissedCallRecordsFlag.value = false
        }
    }

    fun hasUnReadNotices() {
        launch {
            val accountNo = starryPreferences.accountNo
            isUnReadNoticesFlag.value =
                starryRepository.hasUnReadNotices(accountNo)
        }
    }

    /**
     * 获取数据
     */
    fun getEnterpriseMembers(dataLoaded: (() -> Unit)? = null) {
        launch {
            delay(100L)
            // A missing account number is sent as an empty string.
            val phone = starryPreferences?.accountNo ?: ""
            val enterpriseModel =
                starryRepository.getEnterpriseMembers(phone, "", starryPreferences?.name ?: "")
            val addressBook = enterpriseModel.addressBook
            val enterPriseMembers = enterpriseModel.enterPriseMembers
            // The same address book goes into this ViewModel and into ModelManager.membersModel,
            // so observers of either one see the same list.
            enterpriseMembers.value = enterpriseModel
            addressBookList.value = addressBook
            ModelManager.membersModel.addressBookList.value = addressBook

            //所有企业列表
            val enterpriseList = mutableListOf<StarryEnterpriseModel>()
            // Each model is changed in place by giving it the lowercased pinyin of its enterprise
            // name, which is used for sorting below.
            for (model in enterPriseMembers) {
                val pinyin =
                    PinyinUtils.ccs2Pinyin(model.enterpriseName).lowercase()
                model.pinyin = pinyin
                enterpriseList.add(model)
            }
            // Sorts by joinStatus first and pinyin second; for example, entries ("2","beta"),
            // ("1","gamma") and ("2","alpha") become ("1","gamma"), ("2","alpha"), ("2","beta").
            val sortedBy: List<StarryEnterpriseModel> =
                enterpriseList.sortedWith(
                    compareBy(StarryEnterpriseModel::joinStatus, StarryEnterpriseModel::pinyin)
                )
            this@StarryViewModel.enterpriseList.value = sortedBy
            //加入的企业列表
            enterpriseListJoined.value = sortedBy.filter {
                it.joinStatus == "2"
            }
            //如果没有加入企业,该成员身份为个人身份
            if (sortedBy.isEmpty()) {
                val oldUserInfo = starryPreferences.starryUserinfoModel ?: StarryUserInfoModel("0")
                oldUserInfo.userType = "PERSION"
                starryPreferences.setNewUserInfo(oldUserInfo)
            }
            // Re-applies contact mode so that currentContactsList picks up the address book loaded
            // just above.
            if (currentUserType == "CONTACT") {
                setCurrentUserTypeContact()
            }
            // Runs only after every list and flag above has been updated.
            dataLoaded?.invoke()
        }
    }

    /**
     * Passes an empty string as the middle argument, just as getEnterpriseMembers does.
     */
    suspend fun isSelfInEnterprise(accountId: String, name: String): Boolean {
        return starryRepository.isInEnterprise(accountId, "", name)
    }

    /**
     * Copies the members into meetingMembers, builds a title from the current user's name and
     * chooses the password before building the request JSON.
     */
    fun startNewMeeting(members: List<MeetingMember>, title: String = ""): String {
        //更新本地
        meetingMembers.value = members.toMutableList()
        /**
         *构建创建会议的Json字符串参数
         */
        var startTitle = getString(
            R.string.starry_main_meeting_start_title,
            UserPreferences.getInstance().user.name
        )

        var inMeetingMembers = meetingMembers.value ?: ArrayList()
        // The stored lastPwd is used only when the password option is on; otherwise the meeting is
        // created with an empty password.
        var pwd = if (starryMeetingIsShowPwd) {
            StarryPreferences.getInstance().lastPwd
        } else {
            ""
        }

        var meetingMemJson = ""
        launch {
            meetingMemJson = startMeeting(inMeetingMembers, startTitle, pwd)
        }
        // Resets the member list after it has been captured in inMeetingMembers, so the next call
        // starts empty.
        meetingMembers = MutableLiveData(ArrayList())
        return meetingMemJson
    }

    /**
     * The current account is always added first, flagged true, and then each member follows,
     * flagged false; with members A and B the participants are [self(true), A(false), B(false)].
     */
    internal fun startMeeting(
        members: List<MeetingMember>,
        subject: String,
        meetPwd: String = ""
    ): String {
        var meetingRequest = MeetingRequest(false, subject, ArrayList<Participant>(), meetPwd)
        meetingRequest.participants.add(Participant(true, starryPreferences?.accountNo ?: ""))
        for (member in members) {
            var attendee = Participant(false, member.accountNo.toString())
            meetingRequest.participants.add(attendee)
        }
        var jsonStr = Gson().toJson(meetingRequest)
        return jsonStr
    }
    /**
     * Builds an InviteBean from the current room number and the invitee list, sends it as JSON,
     * and shows a toast if the invitation fails.
     */
    fun inviteMemberPC(willInvitedSet: List<String>) {
        launch {
            val struct = InviteBean(MeetingModel.room.toInt(), willInvitedSet)
            val json = Gson().toJson(struct)
            if (!MeetingModel.inviteMember(json)) {
                // Error code 2031 selects the starry_invite_msg_error_over text; any other failure
                // shows the generic invite error.
                if (MeetingModel.inviteErrorCode == 2031)
                    ToastUtils.showLong(R.string.starry_invite_msg_error_over)
                else
                    ToastUtils.showLong(R.string.starry_invite_msg_error)
                return@launch
            }

        }
    }

    /**
     * 根据类型更新
     */
    fun setCurrentUserTypeContact() {
        // Contact mode clears the selected company to an empty model and shows the address book,
        // or an empty list if none has loaded yet.
        currentUserType = "CONTACT"
        currentCompanyModel.value = StarryEnterpriseModel()
        val value = addressBookList.value ?: listOf()
        // Posted instead of set, unlike the company setters, so the new list reaches observers
        // asynchronously.
        currentContactsList.postValue(value)
    }

    /**
     * 根据类型更新
     */
    fun setCurrentUserTypeCompany(position: Int) {
        currentUserType = "COMPANY"
        // With an empty enterprise list a default model is used; otherwise position must be a
        // valid index, or get throws.
        val company =
            if ((enterpriseList.value?.size ?: 0) > 0) enterpriseList.value?.get(position) ?: StarryEnterpriseModel() else StarryEnterpriseModel()
        currentCompanyModel.value = company
        currentContactsList.value = company.membersList
    }

    /**
     * 根据类型更新
     */
    fun setCurrentUserTypeCompany(enterprise: StarryEnterpriseModel) {
        currentUserType = "COMPANY"
        currentCompanyModel.value = enterprise
        currentContactsList.value = enterprise.membersList
    }

    /**
     * 没网提示
     */
    fun clickNoNetwork(): Boolean {
        // Returns true after the toast when there is no connection, so the caller can stop;
        // returns false when connected.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(R.string.starry_network_error_msg)
            return true
        }
        return false
    }

    /**
     * A new MyTimerTask is made on every call because a java.util.TimerTask can be scheduled only
     * once.
     */
    fun startTimer() {
        val task = MyTimerTask()
        //立即开始执行，每间隔1s执行一次
        volumeTimer?.cancel()
        val timer = Timer()
        volumeTimer = timer
        // The first run is immediate, then one runs every 1000 ms; each call replaces the previous
        // Timer thread.
        timer.schedule(task, Date(), 1000)
    }

    /**
     * 定时生成随机音量值的任务
     */
    inner class MyTimerTask : TimerTask() {
        override fun run() {
            // Runs on the Timer's own thread, hence postValue; the range is inclusive, giving
            // values from 0 to 225.
            volume.postValue((0..225).random())
        }
    }

    suspend fun updateJoinStatus(
        enterpriseId: String,
        status: Int
    ): StarryCompanyInviterModel {
        return starryRepository.updateJoinStatus(enterpriseId, status)
    }

    suspend fun readByEnterpriseId(enterpriseId: String, type: String): Boolean {
        return starryRepository.readByEnterpriseId(enterpriseId, type)
    }


    /**
     * Lets callers run the cleanup in onCleared without the ViewModel being destroyed; startTimer
     * can start the timer again afterwards.
     */
    fun clearedData() {
        onCleared()
    }

    override fun onCleared() {
        super.onCleared()
        volumeTimer?.cancel()
        // Nulling the field makes a later cancel a no-op instead of acting on a finished timer.
        volumeTimer = null
        // Set directly, so this reset must happen on the main thread.
        userInfo.value = StarryUserInfoModel()
        isUnReadNoticesFlag.value = false
    }

    /**
     * 加入会议
     */
    suspend fun joinMeeting(meetingCode: String, meetingPassword: String): Int {
        // Runs on the IO dispatcher; any exception leaves ret at 6000, so the caller gets that
        // code instead of an exception.
        return withContext(Dispatchers.IO) {
            var ret = 6000
            try {
                ret = JoinMeetModel.joinMeeting(meetingCode, meetingPassword)
            } catch (e: Exception) {
            }
            ret
        }

    }
    /**
     * 校验会议密码
     */
    suspend fun checkPassword(meetingCode: String, meetingPassword: String): Int {
        // Same pattern as joinMeeting: the IO dispatcher and 6000 returned if JoinMeetModel
        // throws.
        return withContext(Dispatchers.IO) {
            var ret = 6000
            try {
                ret = JoinMeetModel.checkPassword(meetingCode, meetingPassword)
            } catch (e: Exception) {
            }
            ret
        }

    }

    fun updateMeetingPassword(roomId: String, password: String) {
        launch {
            val setResult = starryRepository.updateMeetingPassword(roomId, password)
            // MeetingModel keeps the old password unless the server reports success.
            if (setResult) MeetingModel.meetingPassword = password
        }
    }

    /**
     * 生成分享会议的入会信息
     */
    suspend fun getMeetingCodeString(): String {
        // Null meeting fields are sent to shareMeeting as empty strings.
        val roomTitle = MeetingModel.roomTitle ?: ""
        val meetingCode = MeetingModel.meetingCode ?: ""
        val meetingPwd = MeetingModel.meetingPassword ?: ""
        // The live UserHandler account is preferred; the stored account is used only when that one
        // is empty.
        val loginId = UserHandler.accountNo.takeIf { it.isNotEmpty() } ?: StarryPreferences.getInstance().accountNo

        val shareKey = withContext(Dispatchers.IO) {
            shareMeeting(roomTitle, meetingCode, meetingPwd, loginId)
        }

        // A null or blank share key yields an empty string instead of meeting text.
        if (!shareKey.isNullOrBlank()) {
            val shareUrl = "https://meeting.example/m/" + shareKey
            // The meeting code is split into groups joined by "-" for display.
            val meeting = Tools.formateMeetCode(MeetingModel.meetingCode, "-")
            //格式化入会信息
            val meetingInfo = if (MeetingModel.meetingPassword == "") {
                java.lang.String.format(
                    getString(R.string.starry_meeting_paste_title_no_pwd),
                    StarryPreferences.getInstance().name,
                    MeetingModel.roomTitle,
                    shareUrl,
                    meeting
                )
            } else {

                java.lang.String.format(
                    getString(R.string.starry_meeting_paste_title),
                    StarryPreferences.getInstance().name,
                    MeetingModel.roomTitle,
                    shareUrl,
                    meeting,
                    MeetingModel.meetingPassword
                )
            }
            return meetingInfo
        }
        return ""
    }

    suspend fun shareMeeting(roomName: String, meetingCode: String, meetingPassword: String, account: String): String {
        // A null key from the repository becomes an empty string, which getMeetingCodeString
        // treats as failure.
        val meetingKey = starryRepository.shareMeeting(roomName, meetingCode, meetingPassword, account) ?: ""
        return meetingKey
    }

    suspend fun shareMeetingInfo(meetingUUID: String): JoinMeetData {
        // A null result is replaced by a default JoinMeetData, so callers never receive null.
        return starryRepository.shareMeetingInfo(meetingUUID) ?: JoinMeetData()
    }


}
