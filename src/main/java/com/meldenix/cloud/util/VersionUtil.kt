/*
 * Fetches a version description as JSON from a remote URL and compares its versionCode with the
 * installed app's version code. getNewVersionInfo makes the request on the IO dispatcher and
 * parses the body with Gson. It then stores the result both in remoteVersionInfoEntity and in
 * VersionPreferences. The init block fills that shared field from the saved copy when the saved
 * copy is newer than the installed version. hasNewVersion reads the field by default, and
 * getNewVersionInfoForJava runs the suspend fetch with callbacks.
 */
package com.meldenix.cloud.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.entity.VersionInfoEntity
import com.meldenix.cloud.preferences.VersionPreferences
import com.meldenix.cloud.ui.base.CzurCloudApplication
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request

object VersionUtil {
    private val gson by lazy {
        Gson()
    }

    val currentVersionCode by lazy {
        AppUtils.getAppVersionCode()
    }

    private val httpClient by lazy {
        OkHttpClient.Builder().build()
    }

    var remoteVersionInfoEntity: VersionInfoEntity? = null
        private set

    private fun getGetVersionJsonUrl(): String {
        // Debug builds use a separate URL. Adding the current time in milliseconds as the query
        // string makes each request URL unique.
        return if (AppUtils.isAppDebug()) CzurCloudApplication.getApplication()
            .getString(R.string.check_update_url_debug) +
                "?" + System.currentTimeMillis()
        else CzurCloudApplication.getApplication().getString(R.string.check_update_url) +
                "?" + System.currentTimeMillis()
    }

    /**
     * 检查是否有新版本
     */
    fun hasNewVersion(serverVersionInfo: VersionInfoEntity? = remoteVersionInfoEntity): Boolean {
        // If there is no info, the installed code is used in its place, so the result is false.
        // For example, a server code of 12 against an installed 11 gives true, while 11 against 11
        // gives false.
        return (serverVersionInfo?.versionCode ?: currentVersionCode) > currentVersionCode
    }

    fun getNewVersionInfoForJava(
        lifecycleOwner: LifecycleOwner,
        successCallBack: (VersionInfoEntity) -> Unit,
        errorCallBack: (e: Throwable) -> Unit
    ) {
        lifecycleOwner.lifecycleScope.launch {
            // runCatching also catches exceptions thrown by successCallBack and the coroutine's
            // cancellation when the lifecycle ends. Either one goes to errorCallBack.
            kotlin.runCatching {
                successCallBack(getNewVersionInfo())
            }.onFailure {
                errorCallBack(it)
            }
        }
    }

    /**
     * 获取新的版本信息，并保存到本地，用于更新
     */
    suspend fun getNewVersionInfo(): VersionInfoEntity {
        val request = Request
            .Builder()
            .url(getGetVersionJsonUrl())
            .cacheControl(CacheControl.FORCE_NETWORK)
            .get()
            .build()
        val call = httpClient.newCall(request)
        val versionInfo = withContext(Dispatchers.IO) {
            // execute() blocks, which is why it runs on the IO dispatcher. A response that is not
            // successful becomes an IOException.
            val response = call.execute()
            if (response.isSuccessful) gson.fromJson(response.body!!.string(), VersionInfoEntity::class.java) else throw IOException("请求新版本数据失败")
        }
        // The field and preferences change only after a successful parse.
        return versionInfo.apply {
            remoteVersionInfoEntity = this
            VersionPreferences.getInstance().saveRemoteVersionEntity(this)
        }
    }


    init {
        //从本地获取
        CoroutineScope(Job()).launch {
            VersionPreferences.getInstance().savedRemoteVersionEntity?.let {
                if (it.versionCode > currentVersionCode && remoteVersionInfoEntity == null) {
                    remoteVersionInfoEntity = it
                }
            }
        }
    }
}
