/*
 * Sends blocking HTTP requests to a meeting service to join a meeting, look up a shared meeting
 * and check a meeting password, and turns each reply into an integer status code. All three
 * requests carry the same identity headers, read from UserPreferences. A reply that looks like
 * HTML, a non-2xx status or any exception becomes ERROR_CODE_OTHER. Otherwise the code from the
 * JSON envelope is returned, apart from the password check's remapping. joinMeeting and
 * checkShareMeetingInfo store the parsed payload in the shared joinMeetingReturnData, and
 * joinMeeting also sets returnLeftTimes, so callers read these fields after the call returns.
 */
package com.meldenix.cloud.ui.starry.model

import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.meldenix.cloud.network.core.MiaoHttpManager
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.starry.meeting.model.Model
import com.meldenix.cloud.ui.starry.meeting.model.StarryHttpResData
import com.meldenix.czurutils.log.logE
import com.meldenix.czurutils.log.logI
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MultipartBody
import okhttp3.Request

/**
 * As a singleton, its fields are process-wide, and each qualifying call overwrites what the
 * previous call stored.
 */
object JoinMeetModel : Model() {
    const val ERROR_CODE_OTHER = 6000
    const val ERROR_CODE_NOT_EXIST = 6001
    const val ERROR_CODE_CLOCK = 6002
    const val ERROR_CODE_PWD_WRONG = 6005
    const val ERROR_CODE_PWD_MUCH = 6008
    const val ERROR_MEMBER_MUCH = 2031
    const val ERROR_CODE_OVER = 6007

    private const val TAG = "JoinMeetModel"

    /**
     * Holds the payload from the latest joinMeeting that returned code 1000, or from the latest
     * checkShareMeetingInfo with a 2xx status; it starts as an empty JoinMeetData.
     */
    var joinMeetingReturnData = JoinMeetData()

    /**
     * Changes only when joinMeeting receives ERROR_CODE_PWD_MUCH, and otherwise keeps its last
     * value.
     */
    var returnLeftTimes = "0"

    /**
     * The preferences instance is fetched on the first request, not when the object loads.
     */
    private val userPreferences by lazy { UserPreferences.getInstance() }

    fun joinMeeting(meetingCode: String, meetingPassword: String): Int {
        try {
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("meetingCode", meetingCode)
                .addFormDataPart("meetingPassword", meetingPassword)
                .build()
            val request = Request.Builder()
                .header("udid", userPreferences.imei)
                .header("App-Key", "YOUR_APP_KEY")
                .header("Api-Build", AppUtils.getAppVersionCode().toString())
                .header("App-Bundle", AppUtils.getAppPackageName())
                .header("T-ID", userPreferences.token)
                .header("U-ID", userPreferences.userId)
                .header("X-COUNTRY-CODE", userPreferences.countryCode)
                .url("https://meeting-api.example/api/joinMeeting")
                .post(requestBody)
                .build()
            // execute() blocks the calling thread until the whole response has arrived.
            val response = MiaoHttpManager.getInstance().httpClient.newCall(request).execute()
            // If there is no body, the !! throws, and the catch below turns that into
            // ERROR_CODE_OTHER.
            val responseString = response.body!!.string()
            // Either the opening or the closing tag is enough to reject an HTML error page before
            // Gson tries to parse it.
            if (responseString.trim().startsWith("<html>") || responseString.trim().endsWith("</html>")) {
                return ERROR_CODE_OTHER
            }
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
            // JoinMeetData inside the envelope.
            val httpResType = object : TypeToken<StarryHttpResData<JoinMeetData>>() {}.type
            val httpResData = gson.fromJson<StarryHttpResData<JoinMeetData>>(responseString, httpResType)
            // Parsing comes before the status check, so an unparsable body on a non-2xx reply
            // throws and still ends as ERROR_CODE_OTHER.
            return if (response.isSuccessful) {
                if (httpResData.code == 1000) {
                    logI("JoinMeetModel.joinMeeting:$responseString.成功!")

                    joinMeetingReturnData = httpResData.data
                } else {
                    logI("JoinMeetModel.joinMeeting:$responseString.失败!")
                    // For example, code 6008 with data.expire "10" sets returnLeftTimes to "10"
                    // and returns 6008.
                    if (httpResData.code == ERROR_CODE_PWD_MUCH) {
                        returnLeftTimes = httpResData.data.expire
                    }
                }
                // Every server code, including ones not named by the constants, is passed through
                // to the caller.
                httpResData.code
            } else {
                ERROR_CODE_OTHER
            }
        } catch (e: Exception) {
            logE("JoinMeetModel.joinMeeting.e=$e")
            return ERROR_CODE_OTHER
        }
    }

    /**
     * 检查分享会议，给出状态码
     */
    suspend fun checkShareMeetingInfo(meetingUUID: String?): Int {
        try {
            // A null meetingUUID is written into the path as the text "null".
            val request = Request.Builder()
                .header("udid", userPreferences.imei)
                .header("App-Key", "YOUR_APP_KEY")
                .header("Api-Build", AppUtils.getAppVersionCode().toString())
                .header("App-Bundle", AppUtils.getAppPackageName())
                .header("T-ID", userPreferences.token)
                .header("U-ID", userPreferences.userId)
                .header("X-COUNTRY-CODE", userPreferences.countryCode)
                .url("https://meeting-api.example/api/starry/share/shareMeetingInfo/$meetingUUID")
                .build()
            // Although the function is suspend, this call still blocks whatever thread the
            // coroutine runs on.
            val response = MiaoHttpManager.getInstance().httpClient.newCall(request).execute()
            val responseString = response.body!!.string()
            Log.i(TAG, "checkShareMeetingInfo.responseString=$responseString")
            if (responseString.trim().startsWith("<html>") || responseString.trim().endsWith("</html>")) {
                return ERROR_CODE_OTHER
            }
            val gson = Gson()
            val httpResType = object : TypeToken<StarryHttpResData<JoinMeetData>>() {}.type
            val httpResData = gson.fromJson<StarryHttpResData<JoinMeetData>>(responseString, httpResType)
            return if (response.isSuccessful) {
                // Unlike joinMeeting, the payload is stored for any 2xx reply, whatever its code.
                joinMeetingReturnData = httpResData.data
                httpResData.code
            } else {
                ERROR_CODE_OTHER
            }
        } catch (e: Exception) {
            logE("JoinMeetModel.checkShareMeetingInfo.e=$e")
            return ERROR_CODE_OTHER
        }

    }

    /**
     * 检查会议密码
     * @param meetingCode   会议号
     * @param meetingPwd    会议密码
     * @return 状态码，密码正确为1000，错误为ERROR_CODE_PWD_WRONG
     */
    fun checkPassword(meetingCode: String, meetingPwd: String): Int {
        try {
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", meetingCode)
                .addFormDataPart("password", meetingPwd)
                .build()
            val request = Request.Builder()
                .header("udid", userPreferences.imei)
                .header("App-Key", "YOUR_APP_KEY")
                .header("Api-Build", AppUtils.getAppVersionCode().toString())
                .header("App-Bundle", AppUtils.getAppPackageName())
                .header("T-ID", userPreferences.token)
                .header("U-ID", userPreferences.userId)
                .header("X-COUNTRY-CODE", userPreferences.countryCode)
                .url("https://meeting-api.example/api/starry/share/checkPassword")
                .post(requestBody)
                .build()
            Log.i(TAG, "checkPassword.request=${request.url}")
            val response = MiaoHttpManager.getInstance().httpClient.newCall(request).execute()
            val responseString = response.body!!.string()
            Log.i(TAG, "checkPassword.responseString=$responseString")
            if (responseString.trim().startsWith("<html>") || responseString.trim().endsWith("</html>")) {
                return ERROR_CODE_OTHER
            }
            val gson = Gson()
            // Here the payload is a Boolean rather than a JoinMeetData.
            val httpResType = object : TypeToken<StarryHttpResData<Boolean>>() {}.type
            val httpResData = gson.fromJson<StarryHttpResData<Boolean>>(responseString, httpResType)
            return if (response.isSuccessful) {
                if (httpResData.code == 1000) {
                    logI("JoinMeetModel.checkPassword:$responseString.成功!")
                    // For example, {code:1000, data:false} returns ERROR_CODE_PWD_WRONG, and
                    // data:true returns 1000.
                    if (httpResData.data) 1000 else ERROR_CODE_PWD_WRONG
                } else {
                    logI("JoinMeetModel.checkPassword:$responseString.失败!")
                    // A non-1000 code is returned unchanged, so callers must tell it apart from
                    // the remapped password result.
                    httpResData.code
                }
            } else {
                ERROR_CODE_OTHER
            }
        } catch (e: Exception) {
            logE("JoinMeetModel.checkPassword.e=$e")
            return ERROR_CODE_OTHER
        }

    }

    /**
     * Clearing leaves joinMeetingReturnData and returnLeftTimes as they are.
     */
    override fun doClear() {

    }
}
