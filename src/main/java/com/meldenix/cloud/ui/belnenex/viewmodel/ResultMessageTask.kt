/*
 * Passes a stored upload result code to TransmitFileHttpClient.handleResultMessage, always with
 * false as the second argument.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import com.meldenix.cloud.ui.belnenex.receiver.okhttp3.TransmitFileHttpClient

internal class ResultMessageTask(private val currentPostFileResultCode: Long) {

    fun run() {
        TransmitFileHttpClient.handleResultMessage(currentPostFileResultCode, false)
    }
}
