/*
 * Passes the code held in a LongRef to the HTTP client's result handler and drops the returned
 * value.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import com.meldenix.cloud.ui.belnenex.receiver.okhttp3.TransmitFileHttpClient
import kotlin.jvm.internal.Ref

suspend fun handleDownloadResult(currentDownloadFileResultCode: Ref.LongRef) {
    TransmitFileHttpClient.handleResultMessage(currentDownloadFileResultCode.element,false)
}
