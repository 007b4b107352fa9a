/*
 * Logs each request and its response around chain.proceed without altering either. Before sending
 * it writes the method, host, path, headers and parameters; afterwards it writes the path, elapsed
 * milliseconds, status and a truncated body. Response bodies are read through peekBody, so the
 * body returned to the caller is still unread. The T-ID header and any form field named password
 * are masked. A failed proceed is logged with its path and rethrown unchanged.
 */
package com.meldenix.cloud.ui.starry.meeting.network.core.interceptor

import com.meldenix.czurutils.log.logE
import com.meldenix.czurutils.log.logI
import java.io.IOException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.headersContentLength

/**
 * 日志拦截器
 */
class LoggingInterceptor : Interceptor {

    companion object{
        private const val TAG = "NetLogging"

        /**
         * Fallback peek limit of 1 GiB (1,073,741,824 bytes), used when the response has no
         * positive Content-Length.
         */
        private const val BYTE_COUNT_LIMIT = 1024 * 1024 * 1024L
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // 请求参数
        val request = chain.request()
        logRequest(request)
        val start = System.currentTimeMillis()
        val response: Response
        try {
            response = chain.proceed(request)
        }catch (e: Exception){
            logE("请求出错:path=${request.url.encodedPath}")
            throw e
        }
        // Elapsed time covers only the downstream interceptors and the network exchange, not the
        // request logging done before start was taken.
        val duration = (System.currentTimeMillis() - start)
        // 响应参数
        logResponse(response, duration)
        return response
    }

    private fun logResponse(resp: Response, reqTime: Long) {
        //获取请求的路径
        val path = resp.request.url.encodedPath
        val code = resp.code
        val message = resp.message

        // 使用peekBody 不消耗原body
        var contentLength = resp.headersContentLength()
        // headersContentLength yields -1 when the Content-Length header is missing, so zero or
        // negative values fall back to the 1 GiB cap.
        if (contentLength <= 0) {
            contentLength = BYTE_COUNT_LIMIT
        }
        val peekBody = resp.peekBody(contentLength)

        val respStr = """
            path:$path-(${reqTime}ms)
            HTTP $code $message
            """.trimIndent()

        if (resp.isSuccessful) {
            // 正常响应
            var body = peekBody.string()
            // Caps the logged text at 1024 characters; a 3000-character body logs only its first
            // 1024.
            if(body.length > 1024){
                body = body.substring(0, 1024)
            }
            logI(respStr,body)
        } else {
            // 异常
            logI("请求失败",respStr)
        }
        // Releases only the peeked copy; the original body stays open for the caller.
        peekBody.close()
    }

    private fun logRequest(req: Request) {
        // GET/POST
        val method = req.method
        val host = req.url.host
        val path = req.url.encodedPath
        // 头部信息
        val headers = req.headers.newBuilder().apply {
            // 不输出token
            if (get("T-ID") != null) set("T-ID", "***")
        }.build().toString()

        val msgs = mutableListOf(
            "method:$method",
            "host:$host",
            "path:$path",
            "headers:$headers"
        )

        val params = ArrayList<String>()
        //解析 url中的请求参数
        val urlSize = req.url.querySize
        for (index in 0 until urlSize) {
            val line = "${req.url.queryParameterName(index)}: ${req.url.queryParameterValue(index)}"
            params.add(line)
        }
        if (params.isNotEmpty()) {
            msgs.add("url参数:${params.joinToString()}")
        }

        // Reuses the list for body parameters, so URL parameters do not repeat on the body line.
        params.clear()
        val responseBody = req.body
        // Only FormBody fields are listed; other body types add no body line.
        if (responseBody != null) {
            //拿到请求参数
            if (responseBody is FormBody) {
                //解析 body 中的请求参数
                val bodySize: Int = responseBody.size
                for (index in 0 until bodySize) {
                    val name = responseBody.name(index)
                    // 不输出密码
                    val value = if (name == "password") "***" else responseBody.value(index)
                    params.add("$name: $value")
                }
            }
        }
        if (params.isNotEmpty()) {
            msgs.add("body参数:${params.joinToString()}")
        }

        // All collected lines go out as one log entry under the 请求信息 title.
        logI("请求信息",*(msgs.toTypedArray()))
    }
}
