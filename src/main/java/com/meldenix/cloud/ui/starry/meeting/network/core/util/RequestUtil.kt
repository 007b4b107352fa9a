/*
 * Helpers that move string parameters into OkHttp requests. addParams puts extra pairs into a POST
 * form body when the request has no body or already has a form, and otherwise into the URL query.
 * getParams reads both places back into one map. addRequestParamsAndUrl fills a Request.Builder:
 * for "GET" the params go to the query, and for any other method they go to addPostParams, which
 * adds a JSON part when rawBody is given.
 */
package com.meldenix.cloud.ui.starry.meeting.network.core.util

import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

fun Request.addParams(vararg params: Pair<String, String>): Request {
    if (params.isEmpty()) {
        return this
    }
    // 序列化表单post
    if (method.equals("POST", true) && (body == null || body is FormBody)) {
        val newFormBodyBuilder = FormBody.Builder()
        val oldFormBody = body as? FormBody
        // Old fields are copied first so the new pairs come after them, and duplicate names are
        // kept rather than replaced.
        oldFormBody?.let {
            for (i in 0 until it.size) {
                newFormBodyBuilder.add(it.name(i), it.value(i))
            }
        }

        for ((key, value) in params) {
            newFormBodyBuilder.add(key, value)
        }
        val newFormBody = newFormBodyBuilder.build()
        return newBuilder()
            .post(newFormBody)
            .build()
    }
    return addUrlParams(*params)
}

// 读取 URL 查询参数和表单参数
fun Request.getParams(): HashMap<String, String> {
    val map = HashMap<String, String>()
    for (i in 0 until url.querySize) {
        val key = url.queryParameterName(i)
        // A query name with no value maps to "".
        val value = url.queryParameterValue(i) ?: ""
        map[key] = value
    }
    (body as? FormBody)?.let {
        for (i in 0 until it.size) {
            map[it.name(i)] = it.value(i)
        }
    }
    return map
}

private fun Request.addUrlParams(vararg params: Pair<String, String>): Request {
    val newUrl = url.newBuilder().apply {
        for ((key, value) in params) {
            addQueryParameter(key, value)
        }
    }.build()
    return newBuilder()
        .url(newUrl)
        .build()
}

/**
 * 添加请求头
 * @param builder Request.Builder
 * @param headers 请求头
 */
fun addRequestHeaders(builder: Request.Builder, headers: HashMap<String, String>) {
    for ((key, value) in headers.entries) {
        builder.addHeader(key, value)
    }
}

/**
 * 添加请求参数
 * @param builder Request.Builder
 * @param url 请求链接
 * @param params 普通参数
 * @param rawBody JSON 请求体
 * @param method HTTP 方法
 */
fun addRequestParamsAndUrl(
    builder: Request.Builder,
    url: String,
    params: Map<String, String>,
    rawBody: String?,
    method: String
) {
    val httpUrlBuilder = url.toHttpUrl().newBuilder()
    // This is an exact, case-sensitive match, so "get" or "PUT" go to addPostParams, which always
    // makes the request a POST.
    if (method == "GET") {
        for ((key, value) in params.entries) {
            httpUrlBuilder.addQueryParameter(key, value)
        }
        builder.get()
    } else {
        addPostParams(builder, params, rawBody)
    }
    builder.url(httpUrlBuilder.build())
}

/**
 * 添加post请求参数
 * @param builder Request.Builder
 * @param params 普通参数
 * @param rawBody JSON 请求体
 */
fun addPostParams(builder: Request.Builder, params: Map<String, String>, rawBody: String?) {
    val requestBody = FormBody.Builder().run {
        for ((key, value) in params.entries) {
            add(key, value)
        }
        build()
    }
    if (rawBody.isNullOrEmpty()) {
        builder.post(requestBody)
    } else {
        // With rawBody, the form fields become the first part of a multipart body using OkHttp's
        // default multipart/mixed type, and the JSON becomes the second part.
        val multipartBodyBuilder = MultipartBody.Builder()
            .addPart(requestBody)
        multipartBodyBuilder.addPart(
            rawBody.toRequestBody(
                "application/json; charset=utf-8".toMediaType()
            )
        )
        builder.post(multipartBodyBuilder.build())
    }
}
