/*
 * Asks TransmitFileHttpClient.checkServer about the application view model's currentIP and returns
 * its result. A true result comes back at once, while a false result comes back only after a 3000
 * ms pause.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import com.meldenix.cloud.ui.belnenex.receiver.okhttp3.TransmitFileHttpClient
import kotlinx.coroutines.delay

internal class CheckServerResultCoroutine(
    private val viewModel: TransmitFileDownloadViewModel,
) {
    suspend operator fun invoke():Boolean {
        val currentIP = viewModel.applicationViewModel.currentIP
        val checkServerResult = TransmitFileHttpClient.checkServer(
            currentIP
        )
        if (!checkServerResult) {
            delay(3000)
            return false
        }else{
            return true
        }
    }
}
