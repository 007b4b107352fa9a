package com.meldenix.cloud.ui.belnenex.viewmodel

import com.meldenix.cloud.ui.belnenex.myentity.ResultMessageEntity
import com.meldenix.cloud.ui.belnenex.receiver.okhttp3.TransmitFileHttpClient

/**
 * Passes false as the second flag, like handleResult.
 */
fun verifyCodeHandleResult(verifyCodeResult: ResultMessageEntity)= TransmitFileHttpClient.handleResultMessage(verifyCodeResult.code, false)
