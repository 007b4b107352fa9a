package com.meldenix.cloud.ui.belnenex.viewmodel

import com.meldenix.cloud.ui.belnenex.myentity.ResultMessageEntity
import com.meldenix.cloud.ui.belnenex.receiver.okhttp3.TransmitFileHttpClient

/**
 * Requests a verify code from the server at the current IP.
 */
suspend fun verifyCodeResult(model: TransmitFileUploadViewModel)= TransmitFileHttpClient.getVerifyCode(model.applicationViewModel.currentIP)
