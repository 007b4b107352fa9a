/*
 * Adds identifying headers to each request passing through before sending it on: device id, app
 * key, build and package, token, user id, country code and a per-call timestamp. Values are read
 * from UserPreferences on every call, not cached, so each request carries whatever token and user
 * id are stored at that moment.
 */
package com.meldenix.cloud.ui.starry.meeting.network.core.interceptor

import com.blankj.utilcode.util.AppUtils
import com.meldenix.cloud.preferences.UserPreferences
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 头部信息拦截器
 */
class CommonParamInterceptor : Interceptor {
    companion object

    /**
     * Resolved lazily on the first intercept call and then reused.
     */
    private val userPreferences: UserPreferences by lazy { UserPreferences.getInstance() }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val imei = userPreferences.getIMEI()
        val request = chain.request().newBuilder()
            .addHeader("udid", imei)
            .addHeader("App-Key", "cloud_global_android")
            .addHeader("Api-Build", AppUtils.getAppVersionCode().toString())
            .addHeader("App-Bundle", AppUtils.getAppPackageName())
            .addHeader("T-ID", userPreferences.getToken())
            .addHeader("U-ID", userPreferences.getUserId())
            .addHeader("X-COUNTRY-CODE", userPreferences.getCountryCode())
            .addHeader("Request-Timestamp", System.currentTimeMillis().toString())
            .build()
        return chain.proceed(request)
    }
}
