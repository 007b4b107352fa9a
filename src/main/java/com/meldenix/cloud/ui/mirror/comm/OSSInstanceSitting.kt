/*
 * Keeps a single process-wide OSS client built from temporary STS credentials fetched from the
 * app's server. init must run with the Application before oss(), because both the client and the
 * user preferences read it. oss() builds the client on first use and rebuilds it, with a freshly
 * fetched token, once the time is within 30 seconds of the stored expiry. When the token fetch
 * fails, oss() returns null and the next call tries again.
 */
package com.meldenix.cloud.ui.mirror.comm

import android.app.Application
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.meldenix.cloud.network.HttpManager
import com.meldenix.cloud.preferences.UserPreferences

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlin.LazyThreadSafetyMode

class OSSInstanceSitting private constructor() {

    private var application: Application? = null

    /**
     * 获得OSS实例
     */
    private var oss: OSS? = null
    /**
     * oss上传信息保持
     */
    private var ossModel: SittingOssTokenModel? = null


    fun init(application: Application) {
        this.application = application
    }

    /**
     * The client is rebuilt from 30 seconds before expiry onward; for example, an expiration of
     * 12:00:00 triggers a rebuild on any call from 11:59:30.
     */
    fun oss(): OSS? {
        if (oss != null) {
            val currentDateUTC8 = getCurrentUTCDate().time
            // ossModel is non-null here, because oss is only non-null after makeOSSClient stored a
            // non-null token model.
            if (currentDateUTC8 >= ossModel!!.expirationMillisecond - 30 * 1000) {
                oss = makeOSSClient()
            }
        } else {
            oss = makeOSSClient()
        }
        return oss
    }


    private fun makeOSSClient(): OSSClient? {
        ossModel = getOSSTokenInfo()
        if (ossModel == null) {
            return null
        }
        //时间处理
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        // The expiry is cached in milliseconds so that oss() can compare it with the current time
        // without parsing again.
        ossModel!!.expirationMillisecond = sdf.parse(ossModel!!.expiration).time

        //AccessKeyId AccessKeySecret SecurityToken
        val credentialProvider = OSSStsTokenCredentialProvider(
                ossModel!!.accessKeyId,
                ossModel!!.accessKeySecret,
                ossModel!!.securityToken
        )
        val conf: ClientConfiguration = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // 连接超时
        conf.socketTimeout = 15 * 1000 // socket超时
        conf.maxConcurrentRequest = 10 // 最大并发请求数
        conf.maxErrorRetry = 2 // 失败后最大重试次数
        return OSSClient(application, "oss-us-west-1.aliyuncs.com", credentialProvider, conf)
    }

    /**
     * The token body is returned only when the response code is 1000. Any other code, or any
     * exception (including an IMEI shorter than 18 characters), yields null.
     */
    private fun getOSSTokenInfo(): SittingOssTokenModel? {
        try {
            val manager = HttpManager.getInstance().request()
            val userId = UserPreferences.getInstance(application).getUserId()
            val imei: String = UserPreferences.getInstance(application).getIMEI().substring(0, 18)
            val miaoHttpEntity = manager.getSittingOssInfo(userId, imei, SittingOssTokenModel::class.java)
            if (miaoHttpEntity?.code == 1000) {
                return miaoHttpEntity.body
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * 拿到UTC时区的日期
     */
    private fun getCurrentUTCDate(): Date {
        // The zone and DST offsets are subtracted, so the wall-clock UTC time read in the default
        // zone lines up with the expiration string parsed in that same zone.
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.MILLISECOND, -(calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)))
        return calendar.time
    }


    companion object {
        /**
         * The SYNCHRONIZED lazy creates the instance once, even under concurrent first access.
         */
        val instance: OSSInstanceSitting by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            OSSInstanceSitting()
        }

    }
}
