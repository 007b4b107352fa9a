/*
 * Uploads log files to Alibaba Cloud OSS with temporary STS credentials. init must run first to
 * set the base URL, endpoint, bucket and token API path. getOssInfo then posts the client id to
 * fetch credentials, and upload uses them to put a local file into the bucket and deletes the file
 * afterwards. Both calls report failure by returning null or false rather than throwing.
 */
package com.meldenix.czurutils.upload

import android.content.Context
import android.util.Log

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

object HttpUtils {
    /**
     * These stay empty until init runs, and getOssInfo returns null while any of the four is
     * empty.
     */
    private var BASE_URL = ""
    private var OSS_ENDPOINT = ""
    private var LOG_BUCKET = ""
    private var LOG_TOKEN_API = ""
    /**
     * Value of the response's code field that marks a successful token request.
     */
    private const val STATUS_SUCCESS = 1000

    fun init(baseUrl : String, ossEndPoint : String, logBucket :String, logTokenApi :String) {
        BASE_URL = baseUrl
        OSS_ENDPOINT = ossEndPoint
        LOG_BUCKET = logBucket
        LOG_TOKEN_API = logTokenApi
    }

    suspend fun getOssInfo(clientId: String): OssTokenModel? {
        if(BASE_URL =="" || OSS_ENDPOINT == "" || LOG_BUCKET == "" || LOG_TOKEN_API == "") return null
        val url = "$BASE_URL$LOG_TOKEN_API"
        val client = OkHttpClient()
        var body: RequestBody =
            FormBody.Builder()
                .add("clientId",clientId)
                .build()
        val request = Request.Builder()
            .post(body)
            .url(url)
            .build()
        Log.i("HttpUtils", "getSittingOssInfo.request=${request}")

        val call = client.newCall(request)

        try {
            // The blocking execute runs on the IO dispatcher, so the suspending caller's thread is
            // not held.
            val response = withContext(Dispatchers.IO) { call.execute() }
            // A missing body becomes an empty string, which Gson parses to null, so the null check
            // below rejects it.
            val responseString = response.body?.string() ?: ""
            // The response carries temporary credentials, so only its length is logged
            Log.i("HttpUtils", "getSittingOssInfo.responseString.length=${responseString.length}")
            // A page of HTML instead of JSON is rejected before it reaches Gson.
            if(responseString.trim().startsWith("<html>") || responseString.trim().endsWith("</html>")) return null
            val res = Gson().fromJson<BaseModel<OssTokenModel?>>(responseString, object : TypeToken<BaseModel<OssTokenModel?>>() {}.type)
            // An HTTP failure, a null parse result or any code other than 1000 all yield null.
            if (!response.isSuccessful || res == null || res.code != STATUS_SUCCESS) return null
            return res.body
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } catch (e: JsonParseException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Runs putObject synchronously on the calling thread and returns true only when it finishes
     * without a ClientException or ServiceException.
     */
    fun upload(context : Context, ossModel:OssTokenModel?,sourcePath: String,ossPath: String): Boolean {

        // 使用STS方式进行鉴权。
        val credentialProvider = OSSStsTokenCredentialProvider(ossModel?.AccessKeyId, ossModel?.AccessKeySecret, ossModel?.SecurityToken)
        val conf = ClientConfiguration()
        conf.setConnectionTimeout(15 * 1000) // 连接超时
        conf.setSocketTimeout(15 * 1000) // Socket超时
        conf.setMaxConcurrentRequest(10) // 最大并发请求数
        conf.setMaxErrorRetry(2) // 失败后最大重试次数

        //初始化OSSClient
        val oss = OSSClient(context, OSS_ENDPOINT, credentialProvider, conf)

        // 创建上传请求。
        val put = PutObjectRequest(LOG_BUCKET, ossPath, sourcePath)

        // 目标文件元信息设置。
        var meta = ObjectMetadata()
        meta.setHeader("x-oss-object-acl", "private")
        meta.setHeader("x-oss-storage-class", "Standard")

        var retFlag = false
        try {
            oss.putObject(put)
            retFlag = true
        } catch (e: ClientException) {
            // 本地异常如网络异常等。
            e.printStackTrace()
        } catch (e: ServiceException) {
            // 服务异常。
            Log.e("HttpUtils", "uploadLogFile.RequestId"+e.getRequestId())
            Log.e("HttpUtils", "uploadLogFile.ErrorCode"+e.getErrorCode())
            Log.e("HttpUtils", "uploadLogFile.HostId"+e.getHostId())
            Log.e("HttpUtils", "uploadLogFile.RawMessage"+e.getRawMessage())
        }
        Log.i("HttpUtils", "uploadLogFile.retFlag=$retFlag")
        // The file is deleted whether or not the upload succeeded, so a failed upload cannot be
        // retried from sourcePath.
        File(sourcePath).delete()
        return  retFlag
    }


}
