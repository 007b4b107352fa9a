/*
 * Passes the code of a ResultMessageEntity to TransmitFileHttpClient.handleResultMessage with
 * false, returning that call's result.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import com.meldenix.cloud.ui.belnenex.myentity.ResultMessageEntity
import com.meldenix.cloud.ui.belnenex.receiver.okhttp3.TransmitFileHttpClient

fun handleResult(byteStartResult: ResultMessageEntity) =
    TransmitFileHttpClient.handleResultMessage(byteStartResult.code, false)
