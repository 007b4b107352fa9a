/*
 * Holds process-wide meeting state in a singleton and runs the network calls that start, join and
 * manage a meeting. initMeeting or getTokenByJoin must finish before token is read, because both
 * set room and token, and initMeeting then fetches memberLimitCount. Room flags such as mute,
 * lock, record, focus, share and display mode each pair a DifferentLiveData that UI code can
 * observe with a delegated Boolean or mode property, while the other fields are plain vars with no
 * change notification. Suspending wrappers move blocking work to Dispatchers.IO, and startMeeting,
 * inviteMemberPC and remindMember make synchronous OkHttp POSTs whose Gson-parsed envelope reports
 * success with code 1000.
 */
package com.meldenix.cloud.ui.starry.meeting.model

import android.content.res.Configuration
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.meldenix.cloud.network.core.MiaoHttpManager
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.DifferentLiveData
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.data.LiveDataDelegate
import com.meldenix.cloud.ui.starry.meeting.bean.ShareTokenWrapper
import com.meldenix.cloud.ui.starry.meeting.bean.StartToken
import com.meldenix.cloud.ui.starry.meeting.bean.Token
import com.meldenix.cloud.ui.starry.meeting.bean.vo.InitParam
import com.meldenix.cloud.ui.starry.meeting.common.DISPLAY_MODE_DEF
import com.meldenix.cloud.ui.starry.meeting.common.JSON
import com.meldenix.cloud.ui.starry.meeting.common.MeetingDisplayMode
import com.meldenix.cloud.ui.starry.meeting.network.IMeetService
import com.meldenix.cloud.ui.starry.model.ContactDetail
import com.meldenix.czurutils.log.logD
import com.meldenix.czurutils.log.logE
import com.meldenix.czurutils.log.logI
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Request
import okhttp3.RequestBody

/**
 * Being an object, there is one instance for the process, so every field here carries over from
 * one meeting to the next unless a caller resets it.
 */
object MeetingModel : Model() {

    private const val TAG = "MeetingModel"
    /**
     * Used as the starting limit and as the fallback when the server reports a limit below 1.
     */
    private const val DEF_MEMBER_COUNT = 15

    /**
     * The getter reads meetingModelNetService again on each access instead of caching it.
     */
    internal val netService: IMeetService get() = meetingModelNetService
    /**
     * Built on first use, which for the request methods below happens inside the IO-thread call
     * that reads its header values.
     */
    private val userPreferences: UserPreferences by lazy { UserPreferencesProvider() }

    /**
     * Set only by initMeeting and getTokenByJoin, so reading it before either has completed throws
     * UninitializedPropertyAccessException.
     */
    lateinit var token: Token
        private set

    /**
     * Holds the start-meeting channel or the joined room number, stores an empty room number as
     * "0", and is reset to empty by doClear.
     */
    var room: String = ""
        private set

    /**
     * 报错预留码
     */
    var join_error_no:String = ""

    /**
     * 是否在会议中
     */
    @JvmField
    var isInMeeting: MutableLiveData<Boolean> =  MutableLiveData(false)

    /**
     * 是否正在来电中
     */
    @JvmField
    var isCallingInMeetingFlag: MutableLiveData<Boolean> =  MutableLiveData(false)

    /**
     * 发起会议的人
     */
    @JvmField
    var isCallingOutMeeting: Boolean = false

    /**
     * 是否正在来电弹框中
     */
    @JvmField
    var isCallingInMeeting: Boolean = false

    /**
     * PC入会、会议码
     */
    var isPCEnterMeetingCode: String = ""

    /**
     * 声网是否在会议中
     */
    var isAgoraInMeeting: Boolean = false

    /**
     * 会议人数上限
     */
    var memberLimitCount: Int = DEF_MEMBER_COUNT
        /**
         * Written only by updateMemberLimitCount, so after getTokenByJoin it still holds the
         * previous meeting's limit.
         */
        private set

    /**
     * 全员静音
     */
    val isRoomAudioAllMuteLive = DifferentLiveData(true)
    /**
     * 是否 全员静音
     */
    var isRoomAudioAllMute: Boolean by LiveDataDelegate(isRoomAudioAllMuteLive, true)
        /**
         * Changed from outside only through changeAllMuteStatus, which sets it before the server
         * call and does not revert it if that call throws.
         */
        private set

    /**
     * 会议锁
     */
    val isRoomLockedLive = DifferentLiveData(false)
    /**
     * 会议锁
     */
    var isRoomLocked: Boolean by LiveDataDelegate(isRoomLockedLive, false)
        /**
         * Only updateMeetParams writes it, together with isMeetingLocked and isMeetingLock, so all
         * three hold the same value after each call.
         */
        private set

    /**
     * 是否录制
     */
    val isMeetingRecordLive = DifferentLiveData(false)
    /**
     * 是否录制
     */
    var isMeetingRecord: Boolean by LiveDataDelegate(isMeetingRecordLive, false)
        /**
         * Only updateMeetParams writes it.
         */
        private set

    /**
     * 聚焦模式
     */
    val smartFocusLive = DifferentLiveData(true)
    /**
     * 聚焦模式
     */
    var smartFocus: Boolean by LiveDataDelegate(smartFocusLive, true)

    /**
     * 分享中
     */
    val shareModeLive = DifferentLiveData(false)
    /**
     * 分享中
     */
    var shareMode: Boolean by LiveDataDelegate(shareModeLive, false)

    /**
     * 显示模式
     */
    val displayModeLive = DifferentLiveData(DISPLAY_MODE_DEF)
    /**
     * 显示模式
     */
    private var displayMode: MeetingDisplayMode by LiveDataDelegate(displayModeLive, DISPLAY_MODE_DEF)

    /**
     * 分享的 Uid
     */
    var shareId: String = ""

    /**
     * 主屏 ShotId
     */
    var curMainId: String = ""

    /**
     * 会议码
     */
    var meetingCode: String = ""

    /**
     * 会议密码
     */
    var meetingPassword: String = ""

    /**
     * Takes the first member flagged isSelf from the shared member list; if there is no such
     * entry, for example before members load, the result is false.
     */
    fun isAdmin(): Boolean {
        val selfMember = ModelManager.membersModel.memberList.firstOrNull { item ->
            item.isSelf
        }
        return selfMember?.isAdmin ?: false
    }

    /**
     * True only when no incoming-call dialog, no outgoing call and no meeting is active; a null
     * isInMeeting value counts as not in a meeting.
     */
    fun checkIsMeetingCall():Boolean{
        return !isCallingInMeeting && !isCallingOutMeeting && isInMeeting.value != true;
    }

    fun switchSmartFocus() {
        smartFocus = !smartFocus
    }
    fun switchSmartFocusEnable(){
        smartFocus = true
    }
    fun switchSmartFocusDisable(){
        smartFocus = false
    }

    //切换屏幕显示模式
    fun switchDisplayMode() {
        // The when has no else branch, so the compiler requires SINGLE and GRID to be the only
        // modes, and each call flips to the other one.
        displayMode = when (displayMode) {
            MeetingDisplayMode.SINGLE -> MeetingDisplayMode.GRID
            MeetingDisplayMode.GRID -> MeetingDisplayMode.SINGLE
        }
    }

    //flag > 0 强制切换至 单人模式
    fun switchDisplayModeDirect(flag: Int) {
        // Ignores the current mode: any positive flag gives SINGLE and zero or a negative flag
        // gives GRID, so flag 1 from GRID gives SINGLE and flag 0 from GRID leaves GRID.
        if (flag > 0) {
            displayMode = when (displayMode) {
                MeetingDisplayMode.SINGLE -> MeetingDisplayMode.SINGLE
                MeetingDisplayMode.GRID -> MeetingDisplayMode.SINGLE
            }
        } else {
            displayMode = when (displayMode) {
                MeetingDisplayMode.SINGLE -> MeetingDisplayMode.GRID
                MeetingDisplayMode.GRID -> MeetingDisplayMode.GRID
            }
        }
    }

    /**
     * 转换成员显示模式
     * @param mode 显示模式
     */
    fun changeDisplayMode(mode: MeetingDisplayMode) {
        displayMode = mode
    }

    /**
     * 获取昵称
     */
    suspend fun getNickName(meetingNo:String, defaultName:String): String{
        // A remark wins over the nickname, and defaultName is used last: remark "R" returns "R";
        // an empty remark with nickName "N" returns "N"; a null detail, or empty values in both,
        // returns defaultName.
        var detail = getContactDetail(meetingNo);
        var remark  = detail?.remark
        var nickName = detail?.nickName
        if(nickName.isNullOrEmpty()){
            nickName = defaultName
        }
        if(remark.isNullOrEmpty()){
            return nickName;
        }
        return remark;
    }

    /**
     * 获取备注
     */
    suspend fun getNickNameRemark(meetingNo:String, defaultName:String): String{
        var detail = getContactDetail(meetingNo);
        // Only a null detail or a null remark falls back to defaultName, so an empty remark is
        // returned as an empty string, unlike in getNickName.
        var remark  = detail?.remark?:defaultName
        return remark;
    }

    /**
     * 获取联系人
     */
    private suspend fun getContactDetail(meetingNo: String): ContactDetail? {
        // Runs the service call on the IO dispatcher and returns its body, which may be null.
        val detail = withContext(Dispatchers.IO) { netService.getContactDetail(meetingNo).body }
        return detail
    }

    /**
     * 获取联系人
     */
    private suspend fun getContactDetailV2(meetingNo: String, source: Int): ContactDetail? {
        val detail = withContext(Dispatchers.IO) { netService.getContactDetailV2(meetingNo, source).body }
        return detail
    }

    //发起会议-获取token
    suspend fun initMeeting(initParam: InitParam) {
        // When newCall is false, a meeting is started from startJson and room comes from the
        // returned channel; otherwise the room is joined by roomNo. If either request throws,
        // token keeps its old value and the limit is not refreshed.
        token = if (!initParam.newCall) {
            val startJson = initParam.startJson
            getTokenByStartMeeting(startJson)
        } else {
            val roomNo = initParam.roomNo
            val czurId = StarryPreferences.getInstance().czurId
            getTokenByRoomNo(roomNo, czurId)
        }
        // Only initMeeting refreshes the limit, and only after token has been set.
        updateMemberLimitCount()
    }

    /**
     * 发起会议-预判断
     */
    suspend fun checkInitMeeting(): Int {
        // Runs the blocking check on the IO dispatcher; checkInitMeetingCount decides what the
        // returned number means.
        val count = withContext(Dispatchers.IO) { checkInitMeetingCount() }
        return count
    }

    //加入会议-获取token
    suspend fun getTokenByJoin(roomNo: String): Token {
        val czurId = StarryPreferences.getInstance().czurId
        // Sets room as a side effect before the token request is made.
        token = getTokenByRoomNo(roomNo, czurId)
        return token
    }

    private suspend fun getTokenByStartMeeting(startMeetingJson: String): Token {
        // The !! turns a null from startMeeting (offline, an HTML page, a failed status, a code
        // other than 1000, or a caught exception) into a NullPointerException that reaches
        // initMeeting's caller.
        val token = withContext(Dispatchers.IO) { startMeeting(startMeetingJson)!! }
        Log.i(TAG, "MeetingModel.getTokenByStartMeeting.token=${token}")
        // room comes from the server channel here, not from the caller, and is set before the
        // returned Token is rebuilt from rtc_token, rtm_token and channel.
        room = token.channel.toString()
        return Token(token.rtc_token, token.rtm_token, token.channel)
    }

    private suspend fun getTokenByRoomNo(roomNo: String, uid: String): Token {
        // An empty room number is stored as "0", so roomNo "" gives room "0" on this path.
        if (roomNo.isNotEmpty()) {
            room = roomNo
        } else {
            room = "0"
        }
        // The full package name calls the package-level function of the same name; an unqualified
        // call would resolve to this member and recurse.
        return withContext(Dispatchers.IO) { com.meldenix.cloud.ui.starry.meeting.model.getTokenByRoomNo(uid) }
    }

    private suspend fun getTokenByRoomNo2(roomNo: String, uid: String): Token {
        // Unlike getTokenByRoomNo, stores roomNo as given, even when it is empty.
        room = roomNo
        return withContext(Dispatchers.IO) { com.meldenix.cloud.ui.starry.meeting.model.getTokenByRoomNo2(uid) }
    }

    /**
     * 最大限制人数
     */
    private suspend fun updateMemberLimitCount() {
        memberLimitCount = withContext(Dispatchers.IO) { UpdateMemberLimitCount().execute() }
        // For example, a server value of 0 or -1 becomes 15, while 50 is kept.
        if (memberLimitCount < 1) memberLimitCount = DEF_MEMBER_COUNT
        logD("getMemberLimitCount:" + memberLimitCount)
    }

    /**
     * 本地生成分享Uid123
     */
    fun makeShareUid123(): String = ((room.toIntOrNull() ?: 0) + (0..1000).random()).toString()
    /**
     * Returns the same fixed string on every call, whatever the room.
     */
    fun makeShareUid() = "100000"
    /**
     * 获取分享Uid
     */
    suspend fun getShareUidAndToken(): ShareTokenWrapper = withContext(Dispatchers.IO) { com.meldenix.cloud.ui.starry.meeting.model.getShareUidAndToken() }

    /**
     * 改变全员禁言状态
     */
    suspend fun changeAllMuteStatus(status: Boolean) {
        // The local flag changes before the request and is not restored if the IO call throws.
        isRoomAudioAllMute = status
        withContext(Dispatchers.IO) { com.meldenix.cloud.ui.starry.meeting.model.changeAllMuteStatus() }
    }

    /**
     * 设置会议锁
     */
    suspend fun changeLockStatus() {
        // Requests the opposite of the current isRoomLocked.
        withContext(Dispatchers.IO) { com.meldenix.cloud.ui.starry.meeting.model.changeLockStatus() }
    }

    /**
     * 设置是否录制
     */
    suspend fun changeRecordStatus() {
        // Requests the opposite of the current isMeetingRecord.
        withContext(Dispatchers.IO) { com.meldenix.cloud.ui.starry.meeting.model.changeRecordStatus() }
    }

    /**
     * 更新会议策略参数
     */
    fun updateMeetParams(isLocked: Boolean = isRoomLocked, isRecord: Boolean = isMeetingRecord) {
        // The default arguments reuse the current values, so a call with no arguments writes the
        // same state again. Setting isMeetingLocked.value goes through MutableLiveData.setValue,
        // which must run on the main thread.
        isMeetingLocked.value = isLocked
        isRoomLocked = isLocked;
        isMeetingLock = isLocked;
        isMeetingRecord = isRecord;
    }

    /**
     * 会议锁的锁定/解锁改变
     */
    var isMeetingLocked = MutableLiveData(false)

    /**
     * Clears only room and shareId; token, flags and LiveData values keep their last state.
     */
    override fun doClear() {
        room = ""
        shareId = ""
    }

    /**
     * true 强制刷主屏幕
     */
    val isForceRefeshMain = MutableLiveData<Boolean>(false)

    /**
     * 应用回后台,收到pc入会
     */
    var isPCEnter: Boolean = false

    var curSmallId: String? = null

    var oldMainUid = ""
    var oldSmallUid = ""

    /**
     * 取消拉取通话记录标志
     */
    var isCancelCallRecordsFlag = false

    /**
     * 是否正在请求分享屏幕权限
     */
    var isScreenSharePermissionDialg = false;

    /**
     * 邀请错误碼
     */
    var inviteErrorCode: Int = 0;

    /**
     * 会议室标题
     */
    var roomTitle: String = ""


    /**
     * Holds a Configuration orientation constant and starts at portrait.
     */
    var currentOrientationStatus : Int = Configuration.ORIENTATION_PORTRAIT//默认竖屏

    /**
     * Kept equal to isRoomLocked by updateMeetParams.
     */
    var isMeetingLock :Boolean = false //会议是否已锁定

    var isQuitShare = false //是否取消分享

    /**
     * True 会议已启动、否则 会议未启动（关闭）
     */
    var meetingActivityIsRunning :Boolean = false

    // 发起会议
    internal fun startMeeting(syncJson: String) :StartToken? {
        Log.i(TAG,"startMeetingCall.syncJson=${syncJson}")
        // When offline, no request is sent and the method returns null without touching
        // join_error_no.
        if (NetworkUtils.isConnected()) {
            try {
                // Request 客户端请求服务端的请求对象
                // RequestBody 请求体对象,就是把请求数据包装成一个请求体对象
                // post 请求传递的数据格式为json
                val body: RequestBody = RequestBody.create(JSON, syncJson)
                // The request runs synchronously on the caller's thread, so callers must stay off
                // the main thread, as getTokenByStartMeeting does by switching to Dispatchers.IO.
                val request = Request.Builder().header("udid", userPreferences.imei).header("App-Key", "YOUR_APP_KEY").header("Api-Build", AppUtils.getAppVersionCode().toString()).header("App-Bundle", AppUtils.getAppPackageName()).header("T-ID", userPreferences.token).header("U-ID", userPreferences.userId).header("Content-Type", "application/json").header("X-COUNTRY-CODE",userPreferences.countryCode).url("https://starry.api.example/api//callMeeting").post(body).build()
                Log.i(TAG,"startMeetingCall.request=${request.url}")

                //Response 服务器给客户端的响应对象，拿到了服务器数据
                //call.execute() 发起同步请求
                val response = MiaoHttpManager.getInstance().getHttpClient().newCall(request).execute()
                // A missing body makes !! throw, and the catch below turns that into a null
                // result.
                val responseStr = response.body!!.string()
                Log.i(TAG,"startMeetingCall.responseString=${responseStr}")
                // A body that begins with "<html>" or ends with "</html>" after trimming is
                // treated as a page rather than JSON and returns null before any parsing.
                if (responseStr.trim().startsWith("<html>")) {
                    return null
                }
                if (responseStr.trim().endsWith("</html>")) {
                    return null
                }
                val turnsType = object : TypeToken<StarryHttpResData<StartToken>>() {}.type
                // Parsing happens before the HTTP status check, so a non-JSON error body throws,
                // is caught, and gives null.
                val result = Gson().fromJson<StarryHttpResData<StartToken>>(responseStr, turnsType)
                if (response.isSuccessful) {
                    if(result.code == 1000){
                        logI("startMeetingCall:$responseStr.成功!")
                        return result.data;
                    }
                    logI("startMeetingCall:$responseStr.失败!")
                    // join_error_no is set only for a successful HTTP response whose code is not
                    // 1000; every other failure leaves the previous value.
                    join_error_no = result.code.toString()
                }
            } catch (e: Exception) {
                logE("startMeetingCall.e=$e")
            }
        }
        return null;
    }

    /**
     * Moves the blocking request onto the IO dispatcher.
     */
    suspend fun inviteMember(syncJson: String): Boolean = withContext(Dispatchers.IO) { inviteMemberPC(syncJson) }

    internal fun inviteMemberPC(syncJson :String) :Boolean {
        // ret stays false on every path except an HTTP success that carries code 1000.
        var ret = false
        logI("MeetingModel.inviteMemberPC.syncJson=${syncJson}")
        if (NetworkUtils.isConnected()) {
            try {
                val body: RequestBody = RequestBody.create(JSON, syncJson)
                val request = Request.Builder().header("udid", userPreferences.imei).header("App-Key", "YOUR_APP_KEY").header("Api-Build", AppUtils.getAppVersionCode().toString()).header("App-Bundle", AppUtils.getAppPackageName()).header("T-ID", userPreferences.token).header("U-ID", userPreferences.userId).header("Content-Type", "application/json").header("X-COUNTRY-CODE", userPreferences.countryCode).url("https://starry.api.example/api//inviteMember").post(body).build()
                logI("MeetingModel.inviteMemberPC.request=${request.url}")

                val response = MiaoHttpManager.getInstance().getHttpClient().newCall(request).execute()
                val responseStr = response.body!!.string()
                logI("MeetingModel.inviteMemberPC.responseString=${responseStr}")
                if (responseStr.trim().startsWith("<html>")) {
                    return false
                }
                if (responseStr.trim().endsWith("</html>")) {
                    return false
                }
                val turnsType = object : TypeToken<StarryHttpResData<Any>>() {}.type
                val result = Gson().fromJson<StarryHttpResData<Any>>(responseStr, turnsType)
                // inviteErrorCode is reset to 0 only on success and set only for a successful HTTP
                // reply with another code, so offline, HTML, failed-status and exception cases
                // leave the previous code.
                if (response.isSuccessful) {
                    if(result.code == 1000){
                        logI("inviteMemberPC:$responseStr.成功!")
                        inviteErrorCode = 0
                        ret = true;
                    }else {
                        logI("inviteMemberPC:$responseStr.失败!")
                        inviteErrorCode = result.code
                    }
                }
            } catch (e: Exception) {
                logE("inviteMemberPC.e=$e")
            }
        }
        return ret;
    }

    // 慢人列表提醒
    suspend fun remindMemberAlert(syncJson: String): Boolean = withContext(Dispatchers.IO) { remindMember(syncJson) }

    /**
     * Follows the same request flow as inviteMemberPC but records no error code; only an HTTP
     * success with code 1000 returns true.
     */
    internal fun remindMember(syncJson :String) :Boolean {
        var ret = false
        logI("MeetingModel.remindMember.syncJson=${syncJson}")
        if (NetworkUtils.isConnected()) {
            try {
                val body: RequestBody = RequestBody.create(JSON, syncJson)
                val request = Request.Builder().header("udid", userPreferences.imei).header("App-Key", "YOUR_APP_KEY").header("Api-Build", AppUtils.getAppVersionCode().toString()).header("App-Bundle", AppUtils.getAppPackageName()).header("T-ID", userPreferences.token).header("U-ID", userPreferences.userId).header("Content-Type", "application/json").header("X-COUNTRY-CODE", userPreferences.countryCode).url("https://starry.api.example/api//remindMember").post(body).build()
                logI("MeetingModel.remindMember.request=${request.url}")

                val response = MiaoHttpManager.getInstance().getHttpClient().newCall(request).execute()
                val responseStr = response.body!!.string()
                logI("MeetingModel.remindMember.responseString=${responseStr}")
                if (responseStr.trim().startsWith("<html>")) {
                    return false
                }
                if (responseStr.trim().endsWith("</html>")) {
                    return false
                }
                val turnsType = object : TypeToken<StarryHttpResData<Any>>() {}.type
                val result = Gson().fromJson<StarryHttpResData<Any>>(responseStr, turnsType)
                if (response.isSuccessful) {
                    if(result.code == 1000){
                        logI("remindMember:$responseStr.成功!")
                        ret = true;
                    }else {
                        logI("remindMember:$responseStr.失败!")
                    }
                }
            } catch (e: Exception) {
                logE("remindMember.e=$e")
            }
        }
        return ret;
    }

    // 取消分享
    suspend fun quitShare(meetingNo: String, targetNo: String) {
        // Runs QuitShareTask on the IO dispatcher and discards its result.
        withContext(Dispatchers.IO) { QuitShareTask(meetingNo, targetNo).execute() }
    }

}
