/*
 * Entry points for initializing sharing, sharing content and third-party login; every method body
 * here is empty, so calls have no effect.
 */
package com.meldenix.cloud.common

import android.content.Context
import android.graphics.Bitmap

object ShareSDKUtils {

    /**
     * Returns null for any platName.
     */
    fun getPlatform(platName: String): ShareSDKPlatforms? {
        return null
    }

    fun init(context: Context) {
    }

    fun shareTextToWechatByShareSDK(context: Context, content: String) {
    }


    fun share(params: ShareSDKParams) {
    }


    fun showShare(
            context: Context, platformToShare: String,
            shareUrl: String, logo: Bitmap
    ) {
    }

    fun thirdPartyLogin(platform: ShareSDKPlatforms, channel: String, thirdPartyCallback: ThirdPartyCallback?) {
    }

}
