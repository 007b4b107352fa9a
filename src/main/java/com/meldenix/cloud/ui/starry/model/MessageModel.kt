/*
 * Singleton model for the starry notice (message) calls, each tied to the signed-in user.
 * deleteByIds builds its own OkHttp POST with identity headers from the user preferences and runs
 * it on the calling thread. The suspend functions go through a lazily created IMeetService and
 * move their work to Dispatchers.IO. Each call turns its response into a plain result: a Boolean,
 * a notice list or a single Notice.
 */
package com.meldenix.cloud.ui.starry.model

import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.meldenix.cloud.network.core.MiaoHttpManager
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.starry.meeting.common.JSON
import com.meldenix.cloud.ui.starry.meeting.model.Model
import com.meldenix.cloud.ui.starry.meeting.model.StarryHttpResData
import com.meldenix.cloud.ui.starry.meeting.network.HttpManager
import com.meldenix.cloud.ui.starry.meeting.network.IMeetService
import com.meldenix.cloud.ui.starry.network.NoNetworkException
import com.meldenix.czurutils.log.logE
import com.meldenix.czurutils.log.logI
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.RequestBody

object MessageModel : Model() {

    private const val TAG = "MessageModel"

    /**
     * Created on first use and then shared by every suspend function here. All its requests are
     * relative to this base URL.
     */
    private val netService: IMeetService by lazy {
        HttpManager.getService<IMeetService>("https://starry.example/api/")
    }

    private val userPreferences by lazy {
        UserPreferences.getInstance()
    }

    /**
     * Blocks the calling thread on execute(). Returns true only when the device is connected, the
     * body is not HTML, the HTTP status is successful and the JSON code is 1000. Any thrown
     * exception ends in false.
     */
    fun deleteByIds(syncJson: String): Boolean {
        if (NetworkUtils.isConnected()) {
            try {
                //把json变成RequestBody对象
                val requestBody = RequestBody.create(JSON, syncJson)
                // Every request reads the device id, token, user id and country code from
                // preferences again, so a changed login is picked up on the next call.
                val request = Request.Builder()
                        .header("udid", userPreferences.imei)
                        .header("App-Key", "cloud_global_android")
                        .header("Api-Build", AppUtils.getAppVersionCode().toString())
                        .header("App-Bundle", AppUtils.getAppPackageName())
                        .header("T-ID", userPreferences.token)
                        .header("U-ID", userPreferences.userId)
                        .header("Content-Type", "application/json")
                        .header(
                                "X-COUNTRY-CODE",
                                userPreferences.countryCode,
                            )
                        .url("https://starry.example/api//notice/deleteByIds")
                        .post(requestBody)
                        .build()
                Log.i(TAG, "deleteByIds.request=${request.method} ${request.url}")
                val okHttpCloudClient = MiaoHttpManager.getInstance().httpClient
                val response = okHttpCloudClient.newCall(request).execute()
                // A null body throws here, and the catch below turns that into false.
                val responseString = response.body!!.string()
                Log.i(TAG, "deleteByIds.responseString=$responseString")

                //返回HTML页面时视为失败
                if (!responseString.trim { it <= ' ' }.startsWith("<html>") && !responseString.trim { it <= ' ' }.endsWith("</html>")) {
                    // Parsing runs before the status check, so a non-JSON error body throws and
                    // gives false.
                    val responseObj = Gson().fromJson<StarryHttpResData<Boolean>>(responseString, object : TypeToken<StarryHttpResData<Boolean>>() {}.type)
                    if (response.isSuccessful) {
                        if (responseObj.code == 1000) {
                            logI("deleteByIds:$responseString.成功!")
                            return true
                        }
                        // Logged only for an HTTP success whose code is not 1000. Non-2xx
                        // responses fall through to false without this log.
                        logI("deleteByIds:$responseString.失败!")
                    }
                }
            } catch (e: Exception) {
                logE("deleteByIds.e=$e")
            }

        }
        return false
    }

    suspend fun getNoticesList(
        pageNum: String,
        pageSize: String,
        accountNo: String,
    ): StarryNoticeData =
        withContext(Dispatchers.IO) {
            // A null body becomes an empty StarryNoticeData, so callers never receive null.
            netService.getNotices(
                pageNum,
                pageSize,
                accountNo,
            ).body ?: StarryNoticeData()
        }

    suspend fun deleteNotices(
        id: String,
        accountNo: String,
    ): Boolean =
        withContext(Dispatchers.IO) {
            val rsp = netService.deleteNotices(id, accountNo)
            // A network error is thrown instead of returned as false, so callers can tell being
            // offline apart from a refused delete.
            if (rsp.isNetError) {
                throw NoNetworkException()
            }
            // A null body with no network error is reported as false.
            var data: Boolean? = rsp.body
            if (data == null) {
                data = false
            }
            data
        }

    suspend fun updateNoticesStatus(
        id: String,
        status: String,
        accountNo: String,
    ): Boolean =
        withContext(Dispatchers.IO) {
            // No isNetError check here, so a null body from any cause becomes false.
            var data: Boolean? = netService.updateNoticesStatus(
                    id,
                    status,
                    accountNo,
                ).body
            if (data == null) {
                data = false
            }
            return@withContext data
        }

    suspend fun getNotice(
        id: String,
        accountNo: String,
    ): Notice =
        withContext(Dispatchers.IO) {
            // A null body fails this cast to a non-null Notice and throws to the caller.
            netService.getNotice(
                    id,
                    accountNo,
                ).body as Notice
        }

    /**
     * No cached state is held here, so there is nothing to reset.
     */
    override fun doClear() {
    }

}
