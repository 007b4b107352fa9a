/*
 * Wraps an API reply's code, payload and message.
 */
package com.meldenix.cloud.ui.starry.model

import com.meldenix.cloud.ui.starry.api.ApiException

data class StarryResultData<T>(
        val code: Int,
        val data: T,
        val msg: String,
) {
    /**
     * Returns the payload only when code is 1000; code 401, for example, throws ApiException(401,
     * msg) even if data is set.
     */
    fun apiData(): T = when (code) {
        CODE_SUCCESS -> data
        else -> throw ApiException(code, msg)
    }

    companion object {
        const val CODE_SUCCESS = 1000
    }
}
