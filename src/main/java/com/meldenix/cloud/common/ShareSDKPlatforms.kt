package com.meldenix.cloud.common

/**
 * Social platforms a share or third-party login can target.
 */
enum class ShareSDKPlatforms {
    WECHAT,
    WECHAT_MOMENTS,
    QQ,
    QZONE,
    WEIBO
}
