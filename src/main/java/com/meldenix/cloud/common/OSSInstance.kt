/*
 * Caches an Alibaba OSS client authorized by STS credentials fetched from the backend. Call init
 * with the Application before oss(), since both the token request and the client use it. oss()
 * builds the client on first use and again once the current time is within 30 seconds of the
 * token's expiration. Each build fetches a fresh OssModel, parses its expiration to milliseconds
 * and wraps its keys and token for the client.
 */
package com.meldenix.cloud.common

import android.app.Application
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.meldenix.cloud.model.OssModel
import com.meldenix.cloud.network.HttpManager
import com.meldenix.cloud.network.core.MiaoHttpManager
import com.meldenix.cloud.preferences.UserPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class OSSInstance private constructor(){

    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { OSSInstance() }
    }

    private var application: Application? = null

    fun init(application: Application){
        this.application = application
    }

    private var oss: OSS? = null
    private var ossModel: OssModel? = null

    /**
     * Returns null when the token fetch fails; ossModel is then null, so the threshold falls back
     * to 0 and the next call retries the fetch.
     */
    fun oss(): OSS? {
        if (oss != null) {
            // Rebuild the client 30 seconds before the STS token expires
            if (getCurrentUTCDate().time >= (ossModel?.expirationMillisecond?.minus(30 * 1000) ?: 0L)) {
                oss = makeOSSClient()
            }
        }else
            oss = makeOSSClient()
        return oss
    }

    private fun makeOSSClient(): OSSClient? {
        ossModel = getOSSTokenInfo()
        if (ossModel == null)
            return null
        try {
            val endpoint = "oss-us-west-1.aliyuncs.com"
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            // The pattern quotes Z, so the string is read in the device zone; getCurrentUTCDate
            // shifts now by the same offset, keeping the comparison in oss() consistent.
            ossModel?.expirationMillisecond = simpleDateFormat.parse(ossModel?.expiration as String).time
            val ossStsTokenCredentialProvider = OSSStsTokenCredentialProvider(ossModel?.accessKeyId, ossModel?.accessKeySecret, ossModel!!.securityToken)
            val conf = ClientConfiguration()
            conf.connectionTimeout = 15 * 1000 // 连接超时
            conf.socketTimeout = 15 * 1000 // socket超时
            conf.maxConcurrentRequest = 10 // 最大并发请求数
            conf.maxErrorRetry = 2 // 失败后最大重试次数

            return OSSClient(application, endpoint, ossStsTokenCredentialProvider, conf)
        } catch (e: Throwable) {
            throw e
        }

    }

    private fun getOSSTokenInfo(): OssModel? {
        return try {
            // substring(0, 18) throws if the stored IMEI is shorter than 18 characters; the catch
            // turns that, and any network failure, into null.
            val obj = HttpManager.getInstance().request().getOssInfo(UserPreferences.getInstance(application).getIMEI() .substring(0, 18), OssModel::class.java)

            if (obj != null) {
                if (obj.code == MiaoHttpManager.STATUS_SUCCESS)
                    obj.body
                else
                    null
            }else
                null
        }catch (e: Exception){
            null
        }
    }

    private fun getCurrentUTCDate(): Date {
        val calendar = Calendar.getInstance()
        // Shift local time back by the zone and daylight-saving offsets
        calendar.add(Calendar.MILLISECOND, -(calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)))
        return calendar.time
    }

}
