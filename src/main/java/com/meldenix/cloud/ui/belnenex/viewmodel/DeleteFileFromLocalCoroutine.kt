/*
 * Cancels the job held in deleteLaunch with a CancellationException whose message is a
 * TransmitFileResultEnum code, chosen by the status of the entry whose absPath equals filePath. A
 * DONE_DOWNLOAD entry gives CODE_9528, and every other case gives CODE_200. For a LARGE_SIZE_ERROR
 * entry, viewModel also launches a coroutine that removes that entry from a copied list and emits
 * the shorter list to fileDisplayListFlow.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import com.meldenix.cloud.ui.belnenex.common.UploadFileEnum
import com.meldenix.cloud.ui.belnenex.myentity.FileBrowserEntity
import com.meldenix.cloud.ui.belnenex.myenum.TransmitFileResultEnum
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

internal class DeleteFileFromLocalCoroutine(
    private val dataList: List<FileBrowserEntity.FileEntity>,
    private val deleteLaunch: Ref.ObjectRef<Job?>,
    private val viewModel: TransmitFileDownloadViewModel,
    private val filePath: String
) {
    suspend operator fun invoke() {
        // Building a new mutable list lets an entry be removed without changing dataList itself.
        val newDataList = dataList
            .map { it.copy() }
            .toMutableList()
        val mTargetFileEntity = newDataList.firstOrNull {
            it.absPath == filePath
        }
        // When no entry matches, the status is null, so both checks fail and the CODE_200 branch
        // runs; a null job skips the cancel.
        if (mTargetFileEntity?.status == UploadFileEnum.DONE_DOWNLOAD) {
            deleteLaunch.element?.cancel(
                CancellationException(TransmitFileResultEnum.CODE_9528.code.toString())
            )
        } else {
            if (mTargetFileEntity?.status == UploadFileEnum.LARGE_SIZE_ERROR) {
                viewModel.launch {
                    val removeFileEntity = newDataList.firstOrNull {
                        it.absPath == filePath
                    }
                    if (removeFileEntity != null) {
                        newDataList.remove(removeFileEntity)
                    }
                    viewModel.fileDisplayListFlow
                        .emit(newDataList)
                }
                deleteLaunch.element?.cancel(
                    CancellationException(TransmitFileResultEnum.CODE_200.code.toString())
                )
            }else{
                deleteLaunch.element?.cancel(
                    CancellationException(TransmitFileResultEnum.CODE_200.code.toString())
                )
            }
        }
    }
}
