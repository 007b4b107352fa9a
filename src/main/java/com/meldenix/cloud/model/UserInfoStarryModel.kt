package com.meldenix.cloud.model

/**
 * Star One 获取用户信息返回的公共Model
 */
data class UserInfoStarryModel(
 val     id: Int,
 val     accountNo: String,
 val     czurId: Int,
 val     name: String,          //用户昵称
 val     kind: String,
 val     type: Int,
 val     createTime: String,
 val     updateTime: String,
 val     pinyin: String,
 val     countryCode: String,
 val     mail: String,
 val     num: Int,
 val     bucketName: String,
 val     inEnterprise: Boolean,
 val     portLimit: Int,
 val     remain: String,
 val     endpoint: String,
 val     admin: Boolean,
)
