/*
 * Passes the code of the view model's current download result, cast to TransmitFileResultEnum, to
 * the shared result handler with messages shown.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import com.meldenix.cloud.ui.belnenex.myenum.TransmitFileResultEnum
import com.meldenix.cloud.ui.belnenex.receiver.okhttp3.TransmitFileHttpClient

suspend fun handleCurrentFileDownloadResult(viewModel:TransmitFileDownloadViewModel):Boolean{
     return TransmitFileHttpClient.handleResultMessage(
        (viewModel.currentFileDownloadResultPair.second as TransmitFileResultEnum).code, needShowMessage = true)
}
