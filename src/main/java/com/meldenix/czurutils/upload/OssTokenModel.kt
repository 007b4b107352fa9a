package com.meldenix.czurutils.upload

/**
 * Capitalised names match the JSON keys Gson reads. expirationMillisecond defaults to 0.
 */
data class OssTokenModel(

    //阿里云上传oss的临时身份令牌
    val AccessKeyId: String,
    //阿里云上传oss的访问密钥
    val AccessKeySecret: String,
    //临时密钥失败时间
    val Expiration: String,
    //上传log路径
    val Prefix: String,
    //上传凭证接口请求id
    val RequestId: String,
    //阿里云上传oss的安全令牌
    val SecurityToken: String,
    //状态
    val status: String,
    //上传凭证失效毫秒
    var expirationMillisecond: Long = 0,
)
