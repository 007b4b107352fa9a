/*
 * Deletes one file, found by its path, from the receiving server as a coroutine block. It returns
 * no value. Each branch ends by cancelling the job held in deleteLaunch with a
 * CancellationException whose message is a result code, so the owner of that job reads the outcome
 * from the cancellation cause. It works on a copied snapshot of the list, and it checks that the
 * server is reachable before it sends the HTTP delete.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import android.content.Context

import com.meldenix.cloud.ui.belnenex.common.TransmitFileEntity
import com.meldenix.cloud.ui.belnenex.common.UploadFileEnum
import com.meldenix.cloud.ui.belnenex.myenum.TransmitFileResultEnum
import com.meldenix.cloud.ui.belnenex.receiver.okhttp3.TransmitFileHttpClient
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class DeleteFileFromStarryBlock(
    private val dataList: List<TransmitFileEntity>,
    private val deleteLaunch: Ref.ObjectRef<Job?>,
    private val viewModel: TransmitFileUploadViewModel,
    private val context: Context,
    private val filePath: String,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The copies form a new list, so the removal that DeleteLargeSizeFileBlock does later
        // leaves the caller's list untouched.
        val dataListCopy = dataList.map { it.copy() }.toMutableList()
        val fileEntity = dataListCopy.firstOrNull { item ->
            item.filePath == filePath
        }
        // 该文件上传成功，取消删除操作
        if (fileEntity?.status == UploadFileEnum.DONE_UPLOAD) {
            deleteLaunch.element?.cancel(CancellationException(TransmitFileResultEnum.CODE_9528.code.toString()))
            return
        }
        // 该文件过大上传失败，从显示列表中移除
        else if (fileEntity?.status == UploadFileEnum.LARGE_SIZE_ERROR) {
            // The display update runs in a separate launch, so this job may be cancelled with
            // CODE_200 before that removal is emitted.
            viewModel.launch(block = DeleteLargeSizeFileBlock(dataListCopy, viewModel, filePath))
            deleteLaunch.element?.cancel(CancellationException(TransmitFileResultEnum.CODE_200.code.toString()))
            return
        }
        viewModel.displayProgressDialogFlow.emit(true)
        val checkServer = TransmitFileHttpClient.checkServer(
            viewModel.applicationViewModel.currentIP
        )
        if (!checkServer) {
            deleteLaunch.element?.cancel(CancellationException(TransmitFileResultEnum.CODE_9527.code.toString()))
            return
        }
        // This branch is also taken when no item matches filePath, because fileEntity is then
        // null.
        if (fileEntity?.uri == null) {
            deleteLaunch.element?.cancel(CancellationException(TransmitFileResultEnum.CODE_9528.code.toString()))
            return
        }
        val deleteFileResult = TransmitFileHttpClient.deleteFile(
            context,
            fileEntity,
            viewModel.applicationViewModel.currentIP,
        )
        // Whatever the delete returns is passed on as the cancellation message, in its string
        // form.
        deleteLaunch.element?.cancel(CancellationException(deleteFileResult.toString()))
    }
}
