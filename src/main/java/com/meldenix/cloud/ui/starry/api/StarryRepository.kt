/*
 * Wraps the meeting network service so callers get simple results, almost always inside a suspend
 * function that switches to Dispatchers.IO. Most methods return the reply body and use an empty
 * model, "", false or a fixed code when the body is null. Some also catch exceptions, while others
 * let them reach the caller. The default uid arguments and the fallback user model both read the
 * lazily obtained preferences. Join and password checks strip line breaks from their inputs and
 * hand off to helper functions that return integer codes.
 */
package com.meldenix.cloud.ui.starry.api

import com.meldenix.cloud.model.RegisterModel
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.starry.meeting.bean.InviteBean
import com.meldenix.cloud.ui.starry.meeting.model.Model
import com.meldenix.cloud.ui.starry.meeting.network.IMeetService
import com.meldenix.cloud.ui.starry.model.ContactDetail
import com.meldenix.cloud.ui.starry.model.JoinMeetData
import com.meldenix.cloud.ui.starry.model.JoinMeetModel
import com.meldenix.cloud.ui.starry.model.StarryCompanyInviterModel
import com.meldenix.cloud.ui.starry.model.StarryEnterpriseMemberModel
import com.meldenix.cloud.ui.starry.model.StarryUserInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * doClear clears nothing; the only state the repository holds is its two lazy handles.
 */
class StarryRepository: Model() {
    private val TAG = "StarryRepository"
    /**
     * Resolved on first use, so preferences are read only when a method that needs them actually
     * runs.
     */
    private val userPreferences: UserPreferences by lazy {
        com.meldenix.cloud.ui.starry.api.userPreferences()
    }

    override fun doClear() {
    }

    /**
     * Created on the first request, then shared by every call in this repository.
     */
    private val netService: IMeetService by lazy { netServiceProvider() }

    /**
     * The default uid is evaluated at each call. The fallback is built from the stored user before
     * the request, with id "0" and the mobile number passed positionally as well as by name;
     * missing fields become "". It is returned on a null body or any exception.
     */
    suspend fun getStarryUserInfo(uid: String = userPreferences.userId) :StarryUserInfoModel {
        val user = userPreferences.getUser()
        val  userInfo = StarryUserInfoModel("0",user.mobile ?: "",name = user.name ?: "",mobile = user.mobile ?: "",headImage = user.photo ?: "")

        return withContext(Dispatchers.IO) {
            try {
                val details = netService.getStarryUserInfo(uid)
                details.body?: userInfo
            }catch (e: Exception){
                userInfo
            }
        }
    }

    /**
     * type must parse as an integer; a non-numeric value throws inside the try and yields false. A
     * null body counts as true, while any exception gives false.
     */
    suspend fun readByEnterpriseId(enterpriseId: String, type: String) :Boolean {
        return withContext(Dispatchers.IO) {
            var result = false
            try {
                val details = netService.readByEnterpriseId(enterpriseId,type.toInt())
                result =  details.body?: true
            }catch (e: Exception){ }
            return@withContext result
        }
    }

    /**
     * A null body and a failed request both read as false, so callers cannot tell "nothing unread"
     * from an error.
     */
    suspend fun hasUnReadNotices(accountNo: String) :Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val details = netService.hasUnReadNotices(accountNo)
                details.body?:false
            }catch (e: Exception){
                false
            }
        }
    }

    /**
     * Same false fallback as hasUnReadNotices; the default id is read from preferences at call
     * time.
     */
    suspend fun missedCallRecords(id: String = userPreferences.userId) :Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val details = netService.missedCallRecords(id)
                details.body?:false
            }catch (e: Exception){
                false
            }
        }
    }

    /**
     * Returns the service's raw response on success and false on failure, so callers must check
     * the type they receive.
     */
    suspend fun redpointRead() :Any{
        return withContext(Dispatchers.IO) {
            try {
                netService.read(userPreferences.userId )
            }catch (e: Exception){
                false
            }
        }
    }

    /**
     * Both failures and null bodies yield a default-constructed model.
     */
    suspend fun getEnterpriseMembers(accountId: String,meetingNo: String,name: String) :StarryEnterpriseMemberModel{
        return withContext(Dispatchers.IO) {
            try {
                val details = netService.getEnterpriseMembers(accountId,meetingNo,name)
                details.body?: StarryEnterpriseMemberModel()
            }catch (e: Exception){
                StarryEnterpriseMemberModel()
            }
        }
    }

    /**
     * There is no try here, so network errors reach the caller. The result is true only when the
     * member list is non-empty; a null body or null list gives false.
     */
    suspend fun isInEnterprise(accountId: String,meetingNo: String,name: String) :Boolean{
        return withContext(Dispatchers.IO) {
            val enterPriseMembers = netService.getEnterpriseMembers(accountId,meetingNo,name).body
            return@withContext enterPriseMembers?.enterPriseMembers?.isNotEmpty() ?: false
        }
    }

    /**
     * Exceptions propagate here too; the result is true only if the contact shares at least one
     * enterprise.
     */
    suspend fun isTaInEnterprise(accountId: Long) :Boolean{
        return withContext(Dispatchers.IO) {
            val detail = netService.getContactDetailByCzurId(accountId).body
            return@withContext    detail?.commonEnterprise?.isNotEmpty() ?: false
        }
    }

    /**
     * From here through checkPassword, the methods that call netService directly have no try, so
     * failures propagate; only a null body is replaced, here by "".
     */
    suspend fun deleteAddressBook(id : String): String{
        return withContext(Dispatchers.IO) {
            netService.deleteAddressBook(id).body?: ""
        }
    }

    /**
     * Returns the response code rather than the body, so the caller judges success from the code.
     */
    suspend fun addAddressBook(accountId: String,meetingNo: String,name : String): Int {
        return withContext(Dispatchers.IO) {
            netService.addAddressBook(accountId,meetingNo,name).code
        }
    }

    suspend fun getContactDetail(meetingNo: String): ContactDetail {
        return withContext(Dispatchers.IO) {
            netService.getContactDetail(meetingNo).body?: ContactDetail()
        }
    }

    suspend fun getContactDetailV2(id: String,source :Int): ContactDetail {
        return withContext(Dispatchers.IO) {
            netService.getContactDetailV2(id,source).body?: ContactDetail()
        }
    }

    suspend fun getContactDetailByCzurId(czurId : String): ContactDetail {
        // toLong runs before the switch to IO, so a non-numeric id throws NumberFormatException in
        // the caller's context.
        val czurId1 = czurId.toLong()
        return withContext(Dispatchers.IO) {
            netService.getContactDetailByCzurId(czurId1).body?: ContactDetail()
        }
    }

    suspend fun updateAddressBook(id:String, remark:String) :String{
        return withContext(Dispatchers.IO) {
            netService.updateAddressBook(id,remark).body?: ""
        }
    }

    suspend fun inviteMemberPC(inviteBean: InviteBean) : Boolean{
        return withContext(Dispatchers.IO) {
            netService.inviteMemberPC(inviteBean).body?:false
        }
    }

    suspend fun updateJoinStatus(enterpriseId: String,status: Int) : StarryCompanyInviterModel{
        return withContext(Dispatchers.IO) {
            // The int status is sent as its decimal string; for example, 1 becomes "1".
            val entity = netService.updateJoinStatus(enterpriseId,status.toString())
            // The body is cast to String?, so a null body passes as null, and the response code is
            // carried alongside it.
            StarryCompanyInviterModel(entity.body as String?,entity.code)
        }
    }

    /**
     * Not a suspend function: the request runs on the calling thread, unlike the other methods,
     * which switch to IO. A missing stored user falls back to an empty RegisterModel, and any
     * error keeps the local fallback.
     */
    fun getStarryUserAccount(uid: String = userPreferences.userId): StarryUserInfoModel {
        val user = userPreferences.getUser() ?: RegisterModel()
        var  userInfo = StarryUserInfoModel("0",user.mobile ?: "",name = user.name ?: "",mobile = user.mobile ?: "",headImage = user.photo ?: "")

            try {
                userInfo = netService.getStarryUserInfo(uid).body?: userInfo
            }catch (e: Exception){
            }
        return userInfo
    }

    suspend fun filterDelete(czurIds : String) :ContactDetail{
        return withContext(Dispatchers.IO) {
            netService.filterDelete(czurIds).body?: ContactDetail()
        }
    }

    suspend fun joinMeeting(meetingCode: String,meetingPassword: String):Int{
        // Only CR and LF are removed; spaces stay. For example, "123 456\r\n" becomes "123 456".
        // The caller gets the response code; the room of the reply is kept in JoinMeetModel.
        val replace = meetingCode.replace("\r", "")
            .replace("\n", "")
        val trim = meetingPassword.replace("\r", "")
            .replace("\n", "")
        return withContext(Dispatchers.IO) {
            joinMeetingFlag(replace,trim)
        }

    }

    /**
     * Cleans both strings the same way joinMeeting does; the int result comes from
     * checkPasswordNewFlag.
     */
    suspend fun checkPasswordNew(meetingCode: String,meetingPassword: String):Int{
        val replace = meetingCode.replace("\r", "")
            .replace("\n", "")
        val trim = meetingPassword.replace("\r", "")
            .replace("\n", "")
        return withContext(Dispatchers.IO) {
            checkPasswordNewFlag(replace,trim)
        }

    }

    suspend fun    updateMeetingPassword( roomId : String,password : String):Boolean{
        return withContext(Dispatchers.IO) {
            netService.updateMeetingPassword(roomId,password).body?: false
        }

    }

    suspend fun shareMeeting(roomName: String, meetingCode : String, meetingPassword: String, account:String): String{
        return withContext(Dispatchers.IO) {
            netService.shareMeeting(roomName, meetingCode,meetingPassword ,account).body?:""
        }

    }

    suspend fun shareMeetingInfo(meetingUUID: String): JoinMeetData{
        return withContext(Dispatchers.IO) {
            netService.shareMeetingInfo(meetingUUID).body?:JoinMeetData()
        }

    }

    /**
     * Runs checkShareMeetingInfoFlag on IO; error handling is left to that helper.
     */
    suspend fun checkShareMeetingInfo(meetingUUID: String): Int{
        return withContext(Dispatchers.IO) {
            checkShareMeetingInfoFlag(meetingUUID)
        }

    }

    suspend fun checkPassword(code: String,password:String): Boolean{
        return withContext(Dispatchers.IO) {
            netService.checkPassword(code,password).body?:false
        }

    }

    /**
     * The try wraps withContext, so an exception thrown in the IO block is rethrown here, printed,
     * and turned into false.
     */
    suspend fun    showMeetingRemindDialog(): Boolean{
        return try {
            withContext(Dispatchers.IO) {
                netService.showMeetingRemindDialog().body ?: false
            }
        }catch (e:Exception){
            e.printStackTrace()
            false
        }

    }

}

/**
 * Any exception from JoinMeetModel.joinMeeting becomes the code 6000, so joinMeeting gets a code
 * instead of an exception; other values pass through unchanged.
 */
internal suspend fun joinMeetingFlag(meetCode: String, meetPwd: String): Int {
    return try {
        JoinMeetModel.joinMeeting(meetCode, meetPwd)
    } catch (e: Exception) {
        6000
    }
}
