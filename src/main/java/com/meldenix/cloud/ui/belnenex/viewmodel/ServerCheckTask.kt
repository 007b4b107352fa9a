/*
 * Asks TransmitFileHttpClient whether the server at the application view model's currentIP
 * responds, and returns that answer.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import com.meldenix.cloud.ui.belnenex.receiver.okhttp3.TransmitFileHttpClient
import kotlinx.coroutines.delay

internal class ServerCheckTask(private val model: TransmitFileUploadViewModel) {

    suspend fun run(): Boolean {
        val checkServer = TransmitFileHttpClient.checkServer(model.applicationViewModel.currentIP)
        // A failed check waits three seconds before it returns false.
        if (!checkServer) {
            delay(3000)
            return false
        }

        return true
    }
}
