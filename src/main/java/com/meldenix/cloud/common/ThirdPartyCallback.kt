package com.meldenix.cloud.common

/**
 * Hooks for a third-party login flow: show a message by text or resource id, log in with platform
 * tokens, resolve a channel.
 */
interface ThirdPartyCallback {

    fun showLongMessage(message: String)

    fun showMessage(messageRes: Int)

    fun loginByThirdParty(platformName: String, openId: String, token: String, refreshToken: String)

    fun getChannel(userId: String, token: String, platformNname: String, isThirdParty: Boolean
                   , mobileMail: String, pwd: String, refreshToken: String)
}
