package com.meldenix.cloud.ui.belnenex.viewmodel

import com.meldenix.cloud.ui.belnenex.myentity.ResultMessageEntity
import com.meldenix.cloud.ui.belnenex.receiver.okhttp3.TransmitFileHttpClient

/**
 * Requests the verify code from the current IP in the application view model.
 */
suspend fun verifyCodeResult(viewModel:TransmitFileDownloadViewModel):ResultMessageEntity{
    //获取校验码结果
    return TransmitFileHttpClient.getVerifyCode(viewModel.applicationViewModel.currentIP)
}
