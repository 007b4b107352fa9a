/*
 * Decides what happens after an upload job ends, based on the message of the throwable it ended
 * with. A stop-all message marks every file as FAIL and emits the list for display. Stop-current
 * and no-file messages change nothing. Any other message checks the stored result: a CODE_9527
 * result leads to a server recheck that may retry the file, and any other result is shown and then
 * emitted. The current file and stored result are cleared after each branch.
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

/**
 * A null throwable, or a message that matches none of the three constants, goes to the else
 * branch.
 */
suspend fun handleUploadCompletion(model: TransmitFileUploadViewModel, throwable: Throwable?, appContext: Context) {
    when (throwable?.message) {
        TransmitFileUploadViewModel.STOP_ALL_UPLOAD -> {
            //所有传送均应修改为失败
            var fileList = model.fileList.map {
                it.copy()
            }
            fileList = model.changeAllFileState(fileList, UploadFileEnum.FAIL)
            model.fileDisplayListFlow.emit(fileList)
        }
        TransmitFileUploadViewModel.STOP_CURRENT_UPLOAD -> {
            //终止当前传输 等待下一个传输 不用做任何处理
        }
        TransmitFileUploadViewModel.NO_UPLOAD_FILE -> {
            //没有需要传送的文件 不用做任何处理
        }
        else -> {
            // Only a CODE_9527 result starts the server recheck.
            if (model.currentFilePostResult.second == TransmitFileResultEnum.CODE_9527) {
                //再次检测服务端(3次) 可连通时按上一次的错误文件决定是否重传当前文件 不通则直接返回当前文件的传输结果
                var isConnected = false
                var times = 0
                var checkServerFinish = false
                // Three probes always run, each followed by a 1 s delay, and only the last probe's
                // result is kept. For example, fail, fail, ok gives true.
                while (!checkServerFinish) {
                    logI("start time${System.currentTimeMillis()}")
                    isConnected = TransmitFileHttpClient.checkServer(model.applicationViewModel.currentIP, 1000)
                    times++
                    delay(1000L)
                    if (times == 3) {
                        checkServerFinish = true
                    }
                }
                logI("checkServerFinish ${System.currentTimeMillis()} isConnected = $isConnected")
                // If the server is reachable and an earlier failing file other than the current
                // one is on record, the current file is reported with CODE_9528 and is not
                // retried.
                if (isConnected && model.lastErrorFilePath.isNotEmpty() && model.lastErrorFilePath != model.currentUploadFileEntity?.filePath) {
                    model.finishUploadFilePathAndResult.emit(Pair(model.currentFilePostResult.first, TransmitFileResultEnum.CODE_9528))
                } else if (isConnected) {
                    // The recorded path feeds the check above on the next CODE_9527 failure. If a
                    // different file fails next, it is reported, while this same file failing
                    // again is retried again.
                    model.lastErrorFilePath = model.currentUploadFileEntity?.filePath ?: ""
                    //重新传输当前的这个文件
                    model.startUpload(appContext)
                } else {
                    model.finishUploadFilePathAndResult.emit(model.currentFilePostResult)
                }
            } else {
                // The result message is handled on the main dispatcher, with true as the second
                // argument.
                withContext(Dispatchers.Main) {
                    TransmitFileHttpClient.handleResultMessage(model.currentFilePostResult.second.code, true)
                }
                model.finishUploadFilePathAndResult.emit(model.currentFilePostResult)
            }
        }
    }
    logTagD("invokeOnCompletion.end")
    // Resets the state to no current file and a result of an empty path with CODE_9528.
    model.currentUploadFileEntity = null
    model.currentFilePostResult = Pair("", TransmitFileResultEnum.CODE_9528)
}
