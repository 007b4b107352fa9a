/*
 * Hands a download check result code to the HTTP client's result handler and returns its Boolean.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import com.meldenix.cloud.ui.belnenex.receiver.okhttp3.TransmitFileHttpClient

suspend fun checkFileHandleResult(checkFileResult: Long): Boolean {
    return TransmitFileHttpClient.handleResultMessage(checkFileResult,false)
}
