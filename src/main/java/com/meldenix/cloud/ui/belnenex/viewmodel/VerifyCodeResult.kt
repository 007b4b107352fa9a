/*
 * Fetches the verify code for the application view model's current IP, as one extension on the
 * download view model and one on the upload view model.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import com.meldenix.cloud.ui.belnenex.myentity.ResultMessageEntity
import com.meldenix.cloud.ui.belnenex.receiver.okhttp3.TransmitFileHttpClient

suspend fun TransmitFileDownloadViewModel.verifyCodeResult():ResultMessageEntity{
    //获取校验码结果
    return TransmitFileHttpClient.getVerifyCode(applicationViewModel.currentIP)
}

suspend fun TransmitFileUploadViewModel.verifyCodeResult()= TransmitFileHttpClient.getVerifyCode(applicationViewModel.currentIP)
