/*
 * Wraps each response body with ProgressResponseBody and the given listener, leaving the status
 * and headers of the original response unchanged.
 */
package com.meldenix.cloud.ui.belnenex.receiver.okhttp3

import okhttp3.Interceptor
import okhttp3.Response

/**
 * <p>设置进度展示的拦截器</p>
 */
class ProgressInterceptor(private val progressListener: ProgressResponseBody.ProgressListener) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        return originalResponse.newBuilder()
            .body(ProgressResponseBody(originalResponse.body!!, progressListener))
            .build()
    }

}
