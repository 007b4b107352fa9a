/*
 * Passes a verify-code result's code to the shared result handler with messages hidden and returns
 * its Boolean.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import com.meldenix.cloud.ui.belnenex.myentity.ResultMessageEntity
import com.meldenix.cloud.ui.belnenex.receiver.okhttp3.TransmitFileHttpClient

suspend fun verifyCodeHandleResult(verifyCodeResult:ResultMessageEntity):Boolean{
    return TransmitFileHttpClient.handleResultMessage(verifyCodeResult.code, needShowMessage = false)
}
