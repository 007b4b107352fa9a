/*
 * Reports a failed upload: hides the progress dialog, then emits the file path paired with
 * CODE_9527 on the finish flow so observers know which file failed.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import com.meldenix.cloud.ui.belnenex.myenum.TransmitFileResultEnum

import kotlinx.coroutines.CoroutineScope

internal class ReportUploadFailedBlock(
    private val viewModel: TransmitFileUploadViewModel,
    private val filePath: String,
) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.displayProgressDialogFlow.emit(false)
        viewModel.finishUploadFilePathAndResult.emit(Pair(filePath, TransmitFileResultEnum.CODE_9527))
    }
}
