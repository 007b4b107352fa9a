/*
 * Decides what happens after a download coroutine ends, based on the message of the error it ended
 * with. A stop-all message marks every file as failed and emits the display list. The stop-current
 * and no-file messages do nothing. Any other outcome is handled by the current result code. For
 * CODE_9527, waitForServer probes the server and may restart the download. For any other code,
 * startDownloadMain runs on the main dispatcher and the result pair is emitted. After every
 * branch, the view model's current entity and result pair are reset.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import android.content.Context
import com.meldenix.cloud.ui.belnenex.common.UploadFileEnum
import com.meldenix.cloud.ui.belnenex.myenum.TransmitFileResultEnum
import com.meldenix.cloud.ui.belnenex.receiver.okhttp3.TransmitFileHttpClient
import com.meldenix.czurutils.log.logI
import com.meldenix.czurutils.log.logTagD
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private class StartDownloadCompletionAction(
    private val error: Throwable?,
    private val viewModel: TransmitFileDownloadViewModel,
    private val context: Context
) {

    /**
     * 1.wait for 3 seconds on every 1 second
     * 2.try to connect the server then check the connect result,if failed,emit the current download result
     * 3.if success,check if the file had failed and try to download again
     */
    suspend operator fun invoke() {
        when (error?.message) {
            viewModel.STOP_ALL_DOWNLOAD -> {
                // Each item in fileList is mapped through copy() before being passed in, and the
                // list that changeAllFileState returns is what gets emitted.
                viewModel.changeAllFileState(viewModel.fileList.map { it.copy() }, UploadFileEnum.FAIL)
                    .also {
                        viewModel.fileDisplayListFlow.emit(it)
                    }
            }
            viewModel.STOP_CURRENT_DOWNLOAD -> {
            }
            viewModel.NO_DOWNLOAD_FILE -> {
            }
            else -> {
                // A null error, or an error with a null message, also ends up in this branch.
                if (viewModel.currentFileDownloadResultPair.second == TransmitFileResultEnum.CODE_9527) {
                    waitForServer()
                } else {
                    withContext(Dispatchers.Main) {
                        startDownloadMain(viewModel)
                    }
                    viewModel.finishDownloadFilePathAndResult.emit(viewModel.currentFileDownloadResultPair)
                }
            }
        }
        logTagD(viewModel.TAG, "invokeOnCompletion.end")
        // This reset also runs after the retry path, once viewModel.startDownload(context)
        // returns.
        viewModel.currentDownloadFileEntity = null
        viewModel.currentFileDownloadResultPair = Pair("", TransmitFileResultEnum.CODE_9528)
    }

    private suspend fun waitForServer() {
        var checkServerTime = 0
        var isFinished = false
        var isConnected = false
        // Exactly three checks run, each with a 1000 timeout and followed by a one-second delay.
        // Only the result of the last check is kept.
        while (!isFinished) {
            logI("start time${System.currentTimeMillis()}")
            isConnected = TransmitFileHttpClient.checkServer(
                viewModel.applicationViewModel.currentIP,
                1000
            )
            checkServerTime++
            delay(1000)
            if (checkServerTime == 3) {
                isFinished = true
            }
        }
        logI("checkServerFinish ${System.currentTimeMillis()} isConnected = $isConnected")
        when {
            // If the server is reachable but an earlier error was recorded for a different file,
            // no retry happens and the current path is reported with CODE_9528.
            isConnected && viewModel.lastErrorFilePath.isNotEmpty() && (viewModel.lastErrorFilePath != viewModel.currentDownloadFileEntity?.absPath) -> {
                viewModel.finishDownloadFilePathAndResult.emit(
                    Pair(
                        viewModel.currentFileDownloadResultPair.first!!,
                        TransmitFileResultEnum.CODE_9528
                    )
                )
            }
            // The retry is reached when no error path is recorded or the recorded path matches the
            // current file. The current path is saved before the restart.
            isConnected -> {
                viewModel.lastErrorFilePath = viewModel.currentDownloadFileEntity?.absPath ?: ""
                viewModel.startDownload(context)
            }
            else -> {
                // If the server is still unreachable after three checks, the pending result pair
                // is emitted unchanged.
                viewModel.finishDownloadFilePathAndResult.emit(viewModel.currentFileDownloadResultPair)
            }
        }
    }

}
