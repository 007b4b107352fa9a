package com.meldenix.cloud.common

/**
 * Kinds of shared content, each carrying an integer code in value.
 */
enum class ShareSDKType(val value: Int) {
    SHARE_IMAGE(2),
    SHARE_WEBPAGE(4),
    SHARE_TEXT(1)
}
