/*
 * Inspects each response's JSON code field and reacts to session failures. On 1002 it posts an
 * invalid-token event, logs in again with the stored user name and MD5-hashed password through the
 * same chain, saves the new token to UserHandler and UserPreferences, and replays the original
 * request. If no token comes back it logs the user out and returns the original response. On 1111
 * it only posts an other-device-login event; any other code, or a body that is not JSON, passes
 * through untouched.
 */
package com.meldenix.cloud.ui.starry.meeting.network.core.interceptor

import android.util.Log
import com.meldenix.cloud.common.MD5Utils
import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryCommonEvent
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.starry.meeting.common.UserHandler
import com.meldenix.cloud.ui.starry.meeting.network.core.common.ResCode
import com.meldenix.czurutils.log.logI
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * token拦截器
 */
class TokenInterceptor : Interceptor {

    companion object{
        private const val TAG = "TokenInterceptor"

        private const val LOGIN_HOST = "https://passport.service.example/api/"

        private const val LOGIN_URL = "v1/login"

        private const val TOKEN_URL = "v1/refresh/token"

        private const val KEY_CODE = "code"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)

        // Peeks up to 1 GiB so the code can be read while the caller still receives an unconsumed
        // body.
        val peekBody = response.peekBody(1024 * 1024 * 1024L)
        val resCode = getResCode(peekBody.string())
        when (resCode) {
            ResCode.RESULT_CODE_INVALID_TOKEN -> {
                EventBus.getDefault().post(
                    StarryCommonEvent(EventType.STARRY_RESULT_CODE_INVALID_TOKEN, "")
                )
                // The returned response replaces the original: the replayed one on success,
                // otherwise the first response.
                response = refreshToken(response, request, chain)
            }
            ResCode.RESULT_CODE_OTHER_DEVICE_LOGIN -> {
                Log.i("DebugTest", "被其他用户顶掉")
                EventBus.getDefault().post(
                    StarryCommonEvent(EventType.STARRY_NOTICE_OTHER_DEVICE_LOGIN, "")
                )
            }
        }

        return response
    }

    /**
     * 刷新token,
     */
    private fun refreshToken(response: Response, request: Request, chain: Interceptor.Chain): Response {
            val userName = UserPreferences.getInstance().getLoginUserName() ?: ""
            val password = UserPreferences.getInstance().getLoginPassword() ?: ""
            // A missing name or password becomes an empty string, and any name under six
            // characters or blank password skips re-login and returns the 1002 response as is.
            if(userName.length < 6 || password.isBlank()){
                logI("TokenInterceptor.没有用户名/密码")
                return response
            }

            // The login request goes through chain.proceed, so it passes the interceptors after
            // this one in the same chain.
            val call = chain.proceed(mkReLoginRequest(userName, password))
            // use closes the login body after reading; a null body parses as an empty object and
            // yields no token.
            val newToken = call.body.use { getTokenFromJson(it?.string() ?: "{}") }
            if(newToken.isNotEmpty()){
                logI("新Token已获取")
                // 要更新到内存
                UserHandler.setToken(newToken)
                // 要更新到本地
                UserPreferences.getInstance().setToken(newToken)
                // 返回最新的请求
                return chain.proceed(request)
            }else {
                // UserHandler.logout is called inside runBlocking, which blocks the calling OkHttp
                // thread until it returns.
                runBlocking {
                    logI("更新Token失败, 自动退出登录")
                    // 退出登录
                    UserHandler.logout()
                }
                // 更新失败
                return response
            }
    }

    /**
     * Extracts body.token from the login reply, e.g. {"body":{"token":"abc"}} gives abc; any
     * missing key or parse error gives an empty string, which refreshToken treats as failure.
     */
    private fun getTokenFromJson(json: String): String {
        return try {
            val jsobj = JSONObject(json)
            val bodyObj = jsobj.getJSONObject("body")
            bodyObj.getString("token")
        }catch (e: Exception){
            ""
        }
    }

    /**
     * 请求userName,pwd
     */
    private fun mkReLoginRequest(userName: String, pwd: String): Request {
        // Builds a form POST to the login endpoint with its own udid, App-Key and Channel headers;
        // the password is sent as its MD5 hash.
        val userPreferences = UserPreferences.getInstance()
        val requestBody = FormBody.Builder()
            .add("username", userName)
            .add("password", MD5Utils.md5(pwd))
            .build()
        return Request.Builder()
            .header("udid", userPreferences.getIMEI())
            .header("App-Key", "cloud_global_android")
            .header("Channel", userPreferences.getChannel())
            .post(requestBody)
            .url(LOGIN_HOST + LOGIN_URL)
            .build()
    }

    /**
     * Returns -1 for a null, blank or <html>-prefixed body, or for JSON lacking a code readable as
     * an integer; e.g. {"code":1002} gives 1002, which triggers the refresh path.
     */
    private fun getResCode(responseStr: String?): Int {
        return if (responseStr == null) {
            -1
        } else {
            if (responseStr.isBlank()) {
                -1
            } else if (responseStr.startsWith("<html>")) {
                -1
            } else {
                try {
                    val jsob = JSONObject(responseStr) //转化为JSONObject
                    jsob.getInt(KEY_CODE) //即为Json数据中code字段的数据
                } catch (e: JSONException) {
                    // 非JSON或没有code字段
                    -1
                }
            }
        }
    }
}
