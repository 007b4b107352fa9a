/*
 * Runs a one-at-a-time download queue over fileList and keeps each entry's status in step with the
 * result. startDownload takes the first DOWNLOADING entry and checks the server, the verification
 * code and the file. It then downloads the file through TransmitFileHttpClient and compares the
 * saved file's MD5 with the server's. Every stage writes its outcome to
 * currentFileDownloadResultPair, and the completion handler on downloadLaunch reads that pair and
 * the cancellation message, updates the entry, emits to the flows and calls startDownload again.
 * Deletion goes through deleteDownloadFile and then replaces fileList without the deleted entry.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.ui.belnenex.common.UploadFileEnum
import com.meldenix.cloud.ui.belnenex.myentity.FileBrowserEntity
import com.meldenix.cloud.ui.belnenex.myenum.TransmitFileResultEnum
import com.meldenix.cloud.ui.belnenex.receiver.okhttp3.TransmitFileHttpClient
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants
import com.meldenix.cloud.ui.belnenex.widget.TransmitFileDialogManager
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.util.CzurFileUtils
import com.meldenix.czurutils.log.logI
import com.meldenix.czurutils.log.logTagD
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class TransmitFileDownloadViewModel(application: Application) : AndroidViewModel(application) {

    private val TAG = "TransmitFileDownloadViewModel"

    /**
     * 4 × 1024 × 1024 × 1024 = 4,294,967,296 bytes, that is 4 GiB.
     */
    private val MAX_FILE_SIZE = 1024L * 1024 * 1024 * 4
    /**
     * Cancellation message from stopDownload; the completion handler has an empty branch for it,
     * so it still applies the stored result and calls startDownload again.
     */
    private val STOP_CURRENT_DOWNLOAD = "STOP_CURRENT_DOWNLOAD"

    /**
     * With this message or NO_DOWNLOAD_FILE, the completion handler turns FAIL, PAUSE and
     * UPLOADING entries into FAIL, hides the progress dialog and does not restart.
     */
    private val STOP_ALL_DOWNLOAD = "STOP_ALL_DOWNLOAD"

    /**
     * Sent when no entry is DOWNLOADING, which ends the startDownload chain.
     */
    private val NO_DOWNLOAD_FILE = "NO_DOWNLOAD_FILE"

    /**
     * Gives currentIP for every server call and the flag that decides whether deletion asks first.
     */
    internal val applicationViewModel: BelneNexApplicationViewModel by lazy {
        ApplicationViewModelLambda(application)()
    }

    /**
     * The queue itself: status decides which entry is downloaded next, and the whole list is
     * replaced after a stop-all or a deletion.
     */
    var fileList: ArrayList<FileBrowserEntity.FileEntity> = arrayListOf()

    /**
     * Written by each stage of the download coroutine as (absPath, result) and read by the
     * completion handler once the job ends.
     */
    var currentFileDownloadResultPair: Pair<String, TransmitFileResultEnum> =
        Pair("", TransmitFileResultEnum.CODE_9528)

    /**
     * While this job is active, startDownload returns at once, so only one file downloads at a
     * time.
     */
    var downloadLaunch: Job? = null
    var currentDownLoadFileEntity: FileBrowserEntity.FileEntity? = null
    /**
     * Snapshot copy of the entry being downloaded, taken when its download starts.
     */
    var currentDownloadFileEntity: FileBrowserEntity.FileEntity? = null

    var reconnectBelnenexTimeVM: MutableSharedFlow<Long> = MutableSharedFlow()

    /**
     * Gets the pair only for CODE_200 results whose entry is still listed and is not
     * lastErrorFilePath.
     */
    var finishDownloadFilePathAndResult: MutableSharedFlow<Pair<String, TransmitFileResultEnum>> =
        MutableSharedFlow()

    /**
     * A MutableSharedFlow with no replay or buffer: emit waits for current collectors, and values
     * emitted with no collector are lost.
     */
    var fileDisplayListFlow: MutableSharedFlow<List<FileBrowserEntity.FileEntity>> =
        MutableSharedFlow()

    /**
     * Path of the last entry whose failure led to deleteDownloadFile; a later CODE_200 for the
     * same path is ignored.
     */
    var lastErrorFilePath = ""

    /**
     * The cast needs an ArrayList, or it throws ClassCastException; it keeps the caller's instance
     * and makes no copy.
     */
    fun initRefreshFileList(fileList: List<FileBrowserEntity.FileEntity>) {
        this.fileList = fileList as ArrayList<FileBrowserEntity.FileEntity>
    }

    /**
     * Gets false when all downloads are stopped or none remain.
     */
    var displayProgressDialogFlow: MutableSharedFlow<Boolean> =
        MutableSharedFlow()

    /**
     * Each call handles one file; the completion handler calls it again, so the queue moves on
     * once an entry's status leaves DOWNLOADING.
     */
    fun startDownload(context: Context) {
        logTagD(TAG, "startUpload.isActive = ${downloadLaunch?.isActive}")
        if (downloadLaunch?.isActive == true) {
            return
        }
        // The handler is attached below, after launch has returned the job.
        downloadLaunch = launch(Dispatchers.IO) {
            // Takes the first match in list order; for statuses [DONE_DOWNLOAD, DOWNLOADING,
            // DOWNLOADING], the entry at index 1 is taken.
            var loadingEntity = fileList.firstOrNull {
                (it.status == UploadFileEnum.DOWNLOADING)
            }
            if (loadingEntity == null) {
                // The named message makes the handler mark the list and stop the chain instead of
                // restarting.
                downloadLaunch?.cancel(CancellationException(NO_DOWNLOAD_FILE))
                return@launch
            }
            currentDownloadFileEntity = loadingEntity.copy()
            // A DOWNLOADING entry must have a non-null absPath, or this throws and the job fails
            // before any result is stored.
            var currentDownloadFilePath = loadingEntity.absPath!!
            // Resets the result to CODE_9528 for this path, so an exit before any later assignment
            // reports that code.
            currentFileDownloadResultPair =
                Pair(currentDownloadFilePath, TransmitFileResultEnum.CODE_9528)
            //首先检测当前Server可用性
            var isValidityServer = TransmitFileHttpClient.checkServer(applicationViewModel.currentIP)
            // An unreachable server stores CODE_9527. The plain cancel() matches neither named
            // message, so the handler marks the entry FAIL, keeps its files and restarts.
            if (!isValidityServer) {
                currentFileDownloadResultPair =
                    Pair(currentDownloadFilePath, TransmitFileResultEnum.CODE_9527)
                downloadLaunch?.cancel()
                return@launch
            }
            //通过验证码检测连接是否可用
            val verifyCodeResult = withContext(Dispatchers.IO) {
                verifyCodeResult()
            }
            // verifyCodeHandleResult runs on the main thread. If it returns false, the file stops
            // with the enum mapped from the verification result's code.
            val handleVerifyCodeResult = withContext(Dispatchers.Main) {
                verifyCodeHandleResult(verifyCodeResult)
            }
            if (!handleVerifyCodeResult) {
                val findTransmitResultEnum =
                    TransmitFileHttpClient.findTransmitResultEnum(verifyCodeResult.code)
                currentFileDownloadResultPair = Pair(
                    currentDownloadFilePath,
                    findTransmitResultEnum
                )
                downloadLaunch?.cancel()
                return@launch
            }
            //检测当前下载文件是否可以下载（空间）
            val checkFileDownLoad = withContext(Dispatchers.IO) {
                checkFileResult(context, loadingEntity, this@TransmitFileDownloadViewModel)
            }
            val handlerCheckFile = withContext(Dispatchers.Main) {
                checkFileHandleResult(checkFileDownLoad)
            }
            if (!handlerCheckFile) {

                val findTransmitResultEnum =
                    TransmitFileHttpClient.findTransmitResultEnum(checkFileDownLoad)
                currentFileDownloadResultPair = Pair(
                    currentDownloadFilePath,
                    findTransmitResultEnum
                )
                downloadLaunch?.cancel()
                return@launch
            }
            // These holders are shared with ChunkDownloadProgressListener. After downloadFile
            // returns, the code below reads downloadSavePath and serverFileMD5 from them, and both
            // start empty.
            val lastProgressTime = Ref.LongRef()
            val downloadSavePath = Ref.ObjectRef<String>()
            downloadSavePath.element = ""
            val serverFileMD5 = Ref.ObjectRef<String>()
            serverFileMD5.element = ""
            val currentDownloadFileResultCode = Ref.LongRef()
            val downloadFileProgress =
                ChunkDownloadProgressListener(
                    loadingEntity, lastProgressTime,
                    this@TransmitFileDownloadViewModel,
                    downloadSavePath, serverFileMD5
                )
            // Resumes from the entry's currentChunkNumber and returns a Long result code.
            currentDownloadFileResultCode.element = TransmitFileHttpClient.downloadFile(
                context,
                currentDownloadFilePath,
                applicationViewModel.currentIP,
                loadingEntity.currentChunkNumber,
                downloadFileProgress
            )
            logI("currentDownloadFileResultCode ${currentDownloadFileResultCode.element}")

            //需要通过文件对比来改结果
            if (currentDownloadFileResultCode.element != TransmitFileResultEnum.CODE_9527.code) {
                val fileMD5 = CzurFileUtils.getFileMD5(File(downloadSavePath.element))
                if (fileMD5 != null && fileMD5 != serverFileMD5.element) {
                    currentDownloadFileResultCode.element = TransmitFileResultEnum.CODE_9528.code
                    // A failed delete is ignored, and the result stays CODE_9528.
                    try {
                        File(downloadSavePath.element).delete()
                    } catch (e: Exception) {
                    }
                }
            }

            // This final mapping is what the completion handler reads when the download runs to
            // the end.
            val findTransmitResultEnum =
                TransmitFileHttpClient.findTransmitResultEnum(currentDownloadFileResultCode.element)
            currentFileDownloadResultPair = Pair(
                currentDownloadFilePath,
                findTransmitResultEnum
            )

            withContext(Dispatchers.Main) {
                logI("downloadFile resultCode = ${currentDownloadFileResultCode.element}")
            }
        }

        // Runs on normal completion (it is null), on cancellation and on failure. The handler
        // cannot suspend, so its work goes into a new coroutine.
        downloadLaunch?.invokeOnCompletion {
            logTagD(TAG, "invokeOnCompletion = ${it?.message}")
            logTagD(TAG, "currentFilePostResult = ${currentFileDownloadResultPair.first} ${currentFileDownloadResultPair.second}")
            launch(Dispatchers.IO) {
                // TimeoutCancellationException is a subclass of CancellationException, so it must
                // be matched first or the general branch would catch it.
                when (it) {
                    is TimeoutCancellationException -> {
                    }
                    is CancellationException -> {
                        if (it.message == STOP_CURRENT_DOWNLOAD) {

                        } else if (it.message == STOP_ALL_DOWNLOAD || it.message == NO_DOWNLOAD_FILE) {
                            // changeAllFileState returns copies, so the new list replaces fileList
                            // rather than changing the old entries.
                            launch(Dispatchers.Main) {
                                fileList = changeAllFileState(
                                    fileList,
                                    UploadFileEnum.FAIL
                                ) as ArrayList<FileBrowserEntity.FileEntity>
                                fileDisplayListFlow.emit(fileList)
                                displayProgressDialogFlow.emit(false)
                            }
                            // Returns from the inner coroutine, so startDownload is not called
                            // again and the chain ends here.
                            return@launch
                        }
                    }
                    else -> {
                    }
                }
                val absPath =
                    currentFileDownloadResultPair.first
                val find = fileList.firstOrNull { it.absPath == absPath }
                val transmitResultEnum = currentFileDownloadResultPair.second
                // A downloaded chunk goes to the screen, which counts it, merges a complete file and
                // asks for the next chunk.
                if (transmitResultEnum == TransmitFileResultEnum.CODE_200 && lastErrorFilePath != absPath && find != null) {
                    finishDownloadFilePathAndResult.emit(currentFileDownloadResultPair)
                    return@launch
                }
                // A CODE_200 for the path that last failed counts as a repeat: nothing is updated,
                // but startDownload still runs below.
                if (lastErrorFilePath == absPath && transmitResultEnum == TransmitFileResultEnum.CODE_200) {

                    logTagD(TAG, "幂等操作，不作操作！！！！")
                } else {
                    // If the entry was removed meanwhile, for example by a deletion, no status
                    // changes, but the queue still moves on.
                    if (find != null) {
                        logTagD(TAG, "transmitResultEnum = $transmitResultEnum")
                        // Only CODE_200 gives DONE_DOWNLOAD; every other result, known or not,
                        // gives FAIL.
                        if (transmitResultEnum == TransmitFileResultEnum.CODE_200) {
                            find.status = UploadFileEnum.DONE_DOWNLOAD
                        } else if (transmitResultEnum == TransmitFileResultEnum.CODE_210) {
                            find.status = UploadFileEnum.FAIL
                        } else if (transmitResultEnum == TransmitFileResultEnum.CODE_220) {
                            find.status = UploadFileEnum.FAIL
                        } else if (transmitResultEnum == TransmitFileResultEnum.CODE_300) {
                            find.status = UploadFileEnum.FAIL
                        } else if (transmitResultEnum == TransmitFileResultEnum.CODE_202) {
                            find.status = UploadFileEnum.FAIL
                        } else if (transmitResultEnum == TransmitFileResultEnum.CODE_400) {
                            find.status = UploadFileEnum.FAIL
                        } else if (transmitResultEnum == TransmitFileResultEnum.CODE_9529) {
                            find.status = UploadFileEnum.FAIL
                        } else if (transmitResultEnum == TransmitFileResultEnum.CODE_9527) {
                            find.status = UploadFileEnum.FAIL
                        } else if (transmitResultEnum == TransmitFileResultEnum.CODE_205) {
                            find.status = UploadFileEnum.FAIL
                        } else {
                            find.status = UploadFileEnum.FAIL
                        }
                        // Results not listed here, such as CODE_210, CODE_220, CODE_300 or a
                        // CODE_9528 from an MD5 mismatch, record the path and delete its local
                        // chunk files; listed ones keep them.
                        when (transmitResultEnum) {
                            TransmitFileResultEnum.CODE_200,
                            TransmitFileResultEnum.CODE_202,
                            TransmitFileResultEnum.CODE_205,
                            TransmitFileResultEnum.CODE_400,
                            TransmitFileResultEnum.CODE_9527,
                            TransmitFileResultEnum.CODE_9529 -> {
                            }
                            else -> {
                                lastErrorFilePath = absPath
                                deleteDownloadFile(context, absPath, fileList)
                            }
                        }

                        launch(Dispatchers.Main) {
                            fileDisplayListFlow.emit(fileList)
                        }
                    }
                }
                // Reached after STOP_CURRENT_DOWNLOAD, timeouts, other failures and non-200
                // results. downloadLaunch has already completed here, so the isActive guard lets
                // the next file start.
                startDownload(context)
            }

        }
    }

    /**
     * Expects names like fileName_allChunkFilesSize_index. For "a.pdf" with allChunkFilesSize 300
     * and totalChunkNumber 3, it expects a.pdf_300_0, a.pdf_300_1 and a.pdf_300_2. If any one is
     * missing it returns an empty list, and a count of 0 also gives an empty list.
     */
    fun findMergeFilesList(
        context: Context,
        fileEntity: FileBrowserEntity.FileEntity
    ): List<File> {
        val totalChunkNumber = fileEntity.totalChunkNumber.toInt()
        val allChunkFilesSize = fileEntity.allChunkFilesSize
        val fileName = FileUtils.getFileName(fileEntity.absPath)
        val fileList = mutableListOf<File>()
        for (index in 0 until totalChunkNumber) {
            val partFileFullName = fileName + "_" + allChunkFilesSize + "_" + index
            val partFile =
                File(
                    context.filesDir,
                    "CZURCzurShareDownload/" + partFileFullName
                )
            if (partFile.exists()) {
                fileList.add(partFile)
            } else {
                return mutableListOf()
            }
        }
        return fileList
    }

    /**
     * Changes only copies. FAIL, PAUSE and UPLOADING become targetEnum, while DOWNLOADING and
     * DONE_DOWNLOAD stay as they are. [PAUSE, DOWNLOADING, DONE_DOWNLOAD] with FAIL gives [FAIL,
     * DOWNLOADING, DONE_DOWNLOAD].
     */
    fun changeAllFileState(
        list: List<FileBrowserEntity.FileEntity>,
        targetEnum: UploadFileEnum
    ): List<FileBrowserEntity.FileEntity> {
        var copyEntitiesToMutableList = list.map { it.copy() }
        copyEntitiesToMutableList.forEach {
            if (it.status == UploadFileEnum.FAIL || it.status == UploadFileEnum.PAUSE || it.status == UploadFileEnum.UPLOADING) {
                it.status = targetEnum
            }
        }
        return copyEntitiesToMutableList
    }

    /**
     * Deletes without asking once the user has turned off the reminder; otherwise it shows the
     * confirmation dialog.
     */
    fun deleteDownloadFile(
        context: Context,
        filePath: String,
        dataList: List<FileBrowserEntity.FileEntity>
    ) {
        if (applicationViewModel.isCloseDOWNTransmitFileDeleteRemindDialog) {
            launch() {
                deleteFileFromLocal(context, filePath, dataList)
            }
        } else {
            deleteFileWithDialog(context, filePath, dataList)
        }
    }

    /**
     * Only a confirmation deletes anything and stores isSavePotHint as the reminder flag; the
     * dialog closes either way.
     */
    private fun deleteFileWithDialog(
        context: Context,
        filePath: String,
        dataList: List<FileBrowserEntity.FileEntity>
    ) {
        TransmitFileDialogManager.showDeleteFileDialog(context) { isConfirmSend, delConfirm, isSavePotHint ->
            if (isConfirmSend) {
                launch() {
                    deleteFileFromLocal(context, filePath, dataList)
                }
                applicationViewModel.isCloseDOWNTransmitFileDeleteRemindDialog = isSavePotHint
                delConfirm.dismiss()
            } else {
                delConfirm.dismiss()
            }
        }
    }

    /**
     * Deletes the entry's chunk files in a coroutine, then cancels that coroutine with a numeric
     * code for the handler. Because findMergeFilesList is all-or-nothing, an incomplete chunk set
     * is left on disk.
     */
    internal fun deleteFileFromLocal(
        context: Context,
        filePath: String,
        dataList: List<FileBrowserEntity.FileEntity>
    ) {
        val deleteLaunch = Ref.ObjectRef<Job?>()
        deleteLaunch.element = launch(Dispatchers.IO) {
            dataList.firstOrNull { it.absPath == filePath }?.let {
                val mergeFilesList = findMergeFilesList(getApplication<Application>(), it)
                for (mergeFile in mergeFilesList) {
                    FileUtils.delete(mergeFile)
                }
            }
            // The completion handler reads the result code from the cancellation message
            deleteLaunch.element?.cancel(CancellationException(TransmitFileResultEnum.CODE_200.code.toString()))
        }

        deleteLaunch.element?.invokeOnCompletion {
            logI("删除:deleteLaunch.invokeOnCompletion = ${it?.message}")
            // A null message maps to 0; only CODE_200 is sent from the shown delete path.
            when (TransmitFileResultEnum.find(it?.message?.toLong() ?: 0)) {
                TransmitFileResultEnum.CODE_200, TransmitFileResultEnum.CODE_202 -> {
                    logI("删除成功")
                    launch {
                        // Built from dataList as passed in, not from the current fileList, and
                        // then replaces fileList.
                        val list = arrayListOf<FileBrowserEntity.FileEntity>().apply {
                            dataList.forEach {
                                if (it.absPath != filePath) {
                                    add(it)
                                }
                            }
                        }
                        this@TransmitFileDownloadViewModel.fileList = list
                        //更新列表
                        fileDisplayListFlow.emit(list)
                    }
                }
                TransmitFileResultEnum.CODE_230 -> {
                    TransmitFileDialogManager.showInMeetingDialog()
                }
                TransmitFileResultEnum.CODE_210, TransmitFileResultEnum.CODE_220, TransmitFileResultEnum.CODE_300, TransmitFileResultEnum.CODE_400, TransmitFileResultEnum.CODE_9529, TransmitFileResultEnum.CODE_205, TransmitFileResultEnum.CODE_9528 -> {
                    logI("删除失败9528")
                    ToastUtils.showLong(com.meldenix.cloud.R.string.delete_file_failed)
                }
                TransmitFileResultEnum.CODE_9527 -> {
                    logI("删除失败9527")
                }
                else -> {
                }
            }
        }
    }

    /**
     * Shows the network-error reconnect dialog on the main thread and passes only the user's
     * choice to reconnectResult.
     */
    fun showReconnectDownloadDialog(
        context: Context,
        reconnectResult: (Boolean) -> Unit
    ) {
        launch(Dispatchers.Main) {
            TransmitFileDialogManager.showReConnectDialog(
                CloudCommonPopupConstants.DOWNLOAD_FILE_ERROR_NET
            ) { isReconnect, _ ->
                reconnectResult.invoke(isReconnect)
            }
        }
    }

    /**
     * Stops the client transfer first, then cancels the job with STOP_CURRENT_DOWNLOAD. The
     * handler then applies the stored result and starts the next DOWNLOADING entry.
     */
    fun stopDownload() {
        TransmitFileHttpClient.stopCurrentDownload()
        downloadLaunch?.cancel(CancellationException(STOP_CURRENT_DOWNLOAD))
    }

    /**
     * If any entry is DOWNLOADING or PAUSE, StopUploadAndFinishAction runs on the main thread;
     * otherwise the download stops and the activity closes at once.
     */
    fun stopUploadAndFinish(activity: Activity) {
        var isDownloadLaunch = false
        fileList.forEach { item ->
            if (item.status == UploadFileEnum.DOWNLOADING || item.status == UploadFileEnum.PAUSE) {
                isDownloadLaunch = true
            }
        }
        if (isDownloadLaunch) {
            launch(Dispatchers.Main) {
                StopUploadAndFinishAction(activity, this@TransmitFileDownloadViewModel)()
            }
        } else {
            stopDownload()
            activity.finish()
        }
    }
}
