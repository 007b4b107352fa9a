/*
 * Manages a queue of user-picked files, uploads them one at a time to the device at
 * applicationViewModel.currentIP, and deletes files there. initRefreshList and addFileUris turn
 * URIs into TransmitFileEntity rows and publish them through fileDisplayListFlow. startUpload runs
 * a single IO job that takes the first UPLOADING entry, checks the server, verifies the code,
 * hashes the file, asks for a resume offset and posts the rest. Each step that stops early records
 * its outcome in currentFilePostResult, and the job's completion handler passes the result to
 * handleUploadCompletion. Stops cancel the job with one of the companion message constants, and
 * deletion runs straight away or after a confirmation dialog, depending on a remembered user
 * choice.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.belnenex.common.TransmitFileEntity
import com.meldenix.cloud.ui.belnenex.common.UploadFileEnum
import com.meldenix.cloud.ui.belnenex.myenum.TransmitFileResultEnum
import com.meldenix.cloud.ui.belnenex.receiver.okhttp3.TransmitFileHttpClient
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants
import com.meldenix.cloud.ui.belnenex.widget.TransmitFileDialogManager
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.util.CzurFileUtils
import com.meldenix.czurutils.log.logD
import com.meldenix.czurutils.log.logI
import com.meldenix.czurutils.log.logTagD
import com.belnenex.api.bean.Device
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class TransmitFileUploadViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /** 单个文件最大4G */
        private const val MAX_FILE_SIZE = 4 * 1024 * 1024 * 1024L
        internal const val STOP_ALL_UPLOAD = "STOP_ALL_UPLOAD"

        /** 单次请求停止 */
        internal const val STOP_CURRENT_UPLOAD = "STOP_CURRENT_UPLOAD"
        internal const val NO_UPLOAD_FILE = "NO_UPLOAD_FILE"
        private const val ERROR_NET = "ERROR_NET"
        private const val DELETE_FAILED = "DELETE_FAILED"
        private const val DELETE_SUCCESS = "DELETE_SUCCESS"

    }




    var a by Delegates.observable("asd"){ _, _, s: String ->

    }



    /**
     * Application-level view model, created on first use. It supplies currentIP for every request
     * and the remembered do-not-remind choice for deletes.
     */
    internal val applicationViewModel: BelneNexApplicationViewModel by lazy {
        ApplicationBelnenexViewModelInitializer(application)()
    }
    /**
     * The upload job. startUpload returns at once while it is still active, so only one file is
     * uploaded at a time.
     */
    var uploadLaunch: Job? = null


    var currentUploadFileEntity: TransmitFileEntity? = null

    /**
     * Resume offset for the current file. It is reset to 0 at the start of each run, then set to
     * the byteStart the device reports.
     */
    var currentUploadStartByte: Long = 0


    /** 发给列表UI */
    var fileDisplayListFlow = MutableSharedFlow<List<TransmitFileEntity>>()

    /** 发给log进度弹窗Ui */
    var displayProgressDialogFlow = MutableSharedFlow<Boolean>()


    /** 数据源备份，操作文件状态只允许更改 fileList */
    var fileList: List<TransmitFileEntity> = mutableListOf()

    var finishUploadFilePathAndResult = MutableSharedFlow<Pair<String, TransmitFileResultEnum>>()

    var reconnectBelnenexTimeVM = MutableSharedFlow<Long>()

    /**
     * Outcome of the latest run as (filePath, result). Each run starts it at CODE_9528, so if the
     * job is cancelled before a later step overwrites it, the completion handler still sees
     * CODE_9528 for that file.
     */
    var currentFilePostResult: Pair<String, TransmitFileResultEnum> =
        Pair("", TransmitFileResultEnum.CODE_9528)

    var lastErrorFilePath: String = ""

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * 刷新全局所有上传进度，恢复上传
     */
    suspend fun restartUpload(context: Context) {
        // changeAllFileState moves FAIL, PAUSE and UPLOADING entries to UPLOADING on copies, and
        // these copies are emitted to the list UI before the job is started again.
        fileDisplayListFlow.emit(changeAllFileState(fileList, UploadFileEnum.UPLOADING))
        startUpload(context)
    }


    fun startUpload(context: Context) {
        logTagD("startUpload.isActive = ${uploadLaunch?.isActive}")
        // A second call while a job is running returns here instead of starting a parallel upload.
        uploadLaunch?.run {
            if (isActive) return
        }

        uploadLaunch = launch(Dispatchers.IO) {
            // Files are handled strictly in list order. Entries in any other status, such as
            // LARGE_SIZE_ERROR, are passed over.
            val uploadFile = fileList.firstOrNull { it.status == UploadFileEnum.UPLOADING }
            if (uploadFile == null) {
                // With nothing left to upload, uploadLaunch is cancelled with NO_UPLOAD_FILE, so
                // the completion handler receives that message as the cause.
                uploadLaunch?.cancel(CancellationException(NO_UPLOAD_FILE))
                return@launch
            }

            currentUploadFileEntity = uploadFile
            currentUploadStartByte = 0L
            currentFilePostResult = Pair(uploadFile.filePath, TransmitFileResultEnum.CODE_9528)

            // If the device at currentIP fails this check, the run ends normally with CODE_9527
            // recorded.
            val checkServer =
                TransmitFileHttpClient.checkServer(applicationViewModel.currentIP)
            if (!checkServer) {
                currentFilePostResult = Pair(uploadFile.filePath, TransmitFileResultEnum.CODE_9527)
                return@launch
            }
            // The verification request runs on IO, and verifyCodeHandleResult judges its result on
            // Main. A false result ends the run with the returned code mapped through
            // findTransmitResultEnum.
            val postResultEntity = withContext(Dispatchers.IO) { verifyCodeResult() }
            val verifyCodeResult = withContext(Dispatchers.Main) {
                verifyCodeHandleResult(postResultEntity)
            }
            if (!verifyCodeResult) {
                currentFilePostResult = Pair(
                    uploadFile.filePath,
                    TransmitFileHttpClient.findTransmitResultEnum(
                        postResultEntity.code
                    )
                )
                return@launch
            }

            // The MD5 helper reports failure by returning the string form of CODE_9528 or
            // CODE_9529 in place of a hash. That string is turned back into the enum and the run
            // ends.
            val fileMD5 = CzurFileUtils.getFileMD5(uploadFile.uri, context)
            if (fileMD5 == TransmitFileResultEnum.CODE_9528.code.toString()
                || fileMD5 == TransmitFileResultEnum.CODE_9529.code.toString()
            ) {
                currentFilePostResult = Pair(
                    uploadFile.filePath,
                    TransmitFileResultEnum.find(fileMD5.toLong())
                )
                return@launch
            }
            // The hash is stored on the entity before the start-bytes request and the post, both
            // of which receive this entity.
            uploadFile.md5 = fileMD5

            // Asks the device for this file's start offset. handleResult on Main decides whether
            // the run goes on, and on false the returned code is recorded.
            val startBytesResultEntity =
                TransmitFileHttpClient.getFileStartBytes(
                    applicationViewModel.currentIP,
                    uploadFile,
                    context
                )
            val handleStartBytesResult =
                withContext(Dispatchers.Main) { handleResult(startBytesResultEntity) }
            if (!handleStartBytesResult) {
                currentFilePostResult = Pair(
                    uploadFile.filePath,
                    TransmitFileHttpClient.findTransmitResultEnum(startBytesResultEntity.code)
                )
                return@launch
            }

            currentUploadStartByte = startBytesResultEntity.byteStart

            var lastProgress = 0L
            // The listener gets this view model, a LongRef seeded with 0 and the entity.
            val progressListener = UploadProgressListener(
                this@TransmitFileUploadViewModel,
                Ref.LongRef().apply { element = lastProgress },
                uploadFile
            )

            // Posts the file from the resume offset. If the device reported byteStart = 1048576,
            // uploadedBytes is 1048576. The returned code becomes the final result of the run.
            val postResultCode = TransmitFileHttpClient.postFile(
                context = context,
                ipAddress = applicationViewModel.currentIP,
                entity = uploadFile,
                uploadedBytes = startBytesResultEntity.byteStart,
                progressListener = progressListener
            )

            currentFilePostResult = Pair(
                uploadFile.filePath,
                TransmitFileHttpClient.findTransmitResultEnum(postResultCode)
            )
            withContext(Dispatchers.Main) {
                logTagD("postResultCode = $postResultCode")
            }

        }

        // Runs once the job ends in any way. The cause is null after a normal finish, including
        // every early return. After a cancel it is a CancellationException whose message is one of
        // the companion constants. The follow-up work is launched as a new IO coroutine rather
        // than run inside this handler.
        uploadLaunch?.invokeOnCompletion {
            logTagD("invokeOnCompletion = ${it?.message}")
            val first = currentFilePostResult.first
            val second = currentFilePostResult.second
            logTagD("currentFilePostResult = $first $second")
            launch(Dispatchers.IO) {
                handleUploadCompletion(this@TransmitFileUploadViewModel, it, context)
            }
        }
    }

    /**
     * Clears CzurFileUtils.md5WorkFlag, aborts the HTTP post in progress and cancels the job with
     * STOP_ALL_UPLOAD.
     */
    fun stopAllUpload() {
        CzurFileUtils.md5WorkFlag = false
        TransmitFileHttpClient.stopCurrentPost()
        uploadLaunch?.cancel(CancellationException(STOP_ALL_UPLOAD))
    }

    /**
     * 提交一次停止
     */
    fun stopUpload() {
        // Like stopAllUpload, but md5WorkFlag is left unchanged and the cancel carries
        // STOP_CURRENT_UPLOAD.
        TransmitFileHttpClient.stopCurrentPost()
        uploadLaunch?.cancel(CancellationException(STOP_CURRENT_UPLOAD))
    }


    fun showReconnectUploadDialog(
        context: Context,
        reconnectResult: (Boolean) -> Unit
    ) {
        // The dialog is shown on Main. ReconnectDialogListener receives this view model, the
        // context and the caller's reconnectResult callback.
        launch(Dispatchers.Main) {
            TransmitFileDialogManager.showReConnectDialog(
                CloudCommonPopupConstants.UPLOAD_FILE_ERROR_NET,
                ReconnectDialogListener(this@TransmitFileUploadViewModel, context, reconnectResult)
            )
        }
    }

    /**
     * True only when a device is given and its ipAddress is non-null.
     */
    private fun checkDeviceAndNetIsConnected(currentDevice: Device?): Boolean {
        currentDevice?.ipAddress?.run {
            return true
        }
        return false
    }

    /**
     * If the user earlier ticked the do-not-remind box, the file is deleted at once. Otherwise the
     * confirmation dialog comes first.
     */
    fun deleteFile(context: Context, filePath: String, dataList: List<TransmitFileEntity>) {
        // 判断用户是否已勾选不再弹出
        if (applicationViewModel.isCloseUPTransmitFileDeleteRemindDialog) {
            launch {
                deleteFileFromStarry(context, filePath, dataList)
            }
        } else {
            deleteFileWithDialog(context, filePath, dataList)
        }

    }

    /**
     * Same choice as deleteFile, but for the file currently being uploaded, using the application
     * context and fileList. An empty path is passed when there is no current file.
     */
    private fun showReDeleteFileDialog() {
        // 判断用户是否已勾选不再弹出
        if (applicationViewModel.isCloseUPTransmitFileDeleteRemindDialog) {
            launch {
                deleteFileFromStarry(
                    getApplication<Application>(),
                    currentUploadFileEntity?.filePath ?: "",
                    fileList
                )
            }
        } else {
            deleteFileWithDialog(
                getApplication<Application>(),
                currentUploadFileEntity?.filePath ?: "",
                fileList
            )
        }
    }

    /**
     * On confirm, DeleteFileTask runs in a coroutine and the checkbox state is saved, so a ticked
     * box makes later deletes skip this dialog. Either button dismisses the dialog.
     */
    private fun deleteFileWithDialog(context: Context, filePath: String, dataList: List<TransmitFileEntity>) {
        TransmitFileDialogManager.showDeleteFileDialog(context)
        { isPositive: Boolean, dialogInterface: DialogInterface, checkStatus: Boolean
            /** 确定，取消 */
            ->
            if (isPositive) {
                launch {
                    DeleteFileTask(this@TransmitFileUploadViewModel, context, filePath, dataList).run()
                }
                applicationViewModel.isCloseUPTransmitFileDeleteRemindDialog = checkStatus
                dialogInterface.dismiss()
            } else {
                dialogInterface.dismiss()
            }

        }
    }


    internal fun deleteFileFromStarry(
        context: Context,
        filePath: String,
        dataList: List<TransmitFileEntity>
    ) {
        // The block is handed a reference to its own job. The ObjectRef is filled in right after
        // launch returns.
        val deleteLaunch = Ref.ObjectRef<Job?>()
        deleteLaunch.element = launch(Dispatchers.IO, block = DeleteFileFromStarryBlock(dataList, deleteLaunch, this, context, filePath))
        deleteLaunch.element?.invokeOnCompletion { cause ->
            logI("删除:deleteLaunch.invokeOnCompletion = ${cause?.message}")
            // The outcome is read from the completion cause: its message is parsed as a numeric
            // result code, and a null cause gives 0. For example, a message of "202" maps to
            // CODE_202, which removes the file from the list and restarts uploading.
            val find = TransmitFileResultEnum.find(cause?.message?.toLong()?:0)
            when (find) {
                TransmitFileResultEnum.CODE_200,
                TransmitFileResultEnum.CODE_202 -> {
                    logI("删除成功")
                    launch(block = RemoveFileAndRestartUploadBlock(dataList, filePath, this, context))

                }
                TransmitFileResultEnum.CODE_230 -> {
                    TransmitFileDialogManager.showInMeetingDialog()
                }
                // These codes show a failure toast and hide the progress dialog.
                TransmitFileResultEnum.CODE_205,
                TransmitFileResultEnum.CODE_210,
                TransmitFileResultEnum.CODE_220,
                TransmitFileResultEnum.CODE_300,
                TransmitFileResultEnum.CODE_400,
                TransmitFileResultEnum.CODE_9528,
                TransmitFileResultEnum.CODE_9529 -> {
                    logI("删除失败9528")
                    ToastUtils.showLong(R.string.delete_file_failed)
                    launch(block = HideProgressDialogBlock(this))

                }
                // CODE_9527 is instead reported as an upload failure for this file path.
                TransmitFileResultEnum.CODE_9527 -> {
                    logI("删除失败9527")
                    launch(block = ReportUploadFailedBlock(this, filePath))
                }
                TransmitFileResultEnum.CODE_404 -> TODO()
                TransmitFileResultEnum.CODE_405 -> TODO()
                // When no enum matches the code, nothing happens.
                null -> {}
            }
        }
    }


    /**
     * 初始化刷新文件列表
     */
    fun initRefreshList(context: Context, fileUris: List<Uri>?) {
        // A null URI list leaves fileList and the UI unchanged. Otherwise fileList is replaced,
        // not appended to, and then emitted.
        fileUris?.let {
            fileList = makeDataList(context, it)
            launch {
                fileDisplayListFlow.emit(fileList)
            }

        }
    }


    /**
     * 接收用户选择加入的文件，计入上传
     */
    suspend fun addFileUris(context: Context, fileUris: List<Uri>) {
        // Existing entries are copied and the new ones appended, and the combined list goes to the
        // UI. startUpload then begins a run unless a job is already active.
        val newList = fileList.map { it.copy() }.toMutableList()
        newList.addAll(makeDataList(context, fileUris))
        fileDisplayListFlow.emit(newList)

        startUpload(context)
    }


    private fun makeDataList(
        context: Context,
        fileUris: List<Uri>
    ): List<TransmitFileEntity> {
        val dataList = mutableListOf<TransmitFileEntity>()
        // One timestamp serves the whole batch, and each path is that time followed by uri.path:
        // time 1000 and path /a.txt give "1000/a.txt".
        val currentTime = System.currentTimeMillis()
        fileUris.forEach { uri ->
            println("uri = ${uri}")
            val fileName = CzurFileUtils.getFileName(context, uri)
            val fileSize = CzurFileUtils.getFileSize(context, uri)
            val filePath = "$currentTime" + uri.path
            var uploadFileEnum = UploadFileEnum.UPLOADING
            // An unknown size counts as 0 and stays UPLOADING. Anything above 4,294,967,296 bytes
            // is marked LARGE_SIZE_ERROR, so startUpload never picks it.
            if ((fileSize?.toLong() ?: 0) > MAX_FILE_SIZE) {
                uploadFileEnum = UploadFileEnum.LARGE_SIZE_ERROR
            }
            // Such URIs produce no entry, so the result can be shorter than fileUris.
            if ("fileNOTFoundEXCEPTION" == fileName) {
                /** 文件已无法打开，不加入列表 */
            } else {
                logD("fileName = $fileName,fileSize = $fileSize,filePath = $filePath")
                val transmitFileEntity = TransmitFileEntity(
                    fileName = fileName,
                    fileSize = fileSize.toString(),
                    filePath = filePath,
                    progress = 0.0f,
                    uri = uri,
                    status = uploadFileEnum
                )

                dataList.add(transmitFileEntity)
            }
        }
        return dataList
    }


    fun changeAllFileState(
        list: List<TransmitFileEntity>,
        targetEnum: UploadFileEnum
    ): List<TransmitFileEntity> {
        // Works on copies, so the input list keeps its states. Only FAIL, PAUSE and UPLOADING
        // change; LARGE_SIZE_ERROR entries, for example, stay as they are.
        val newList = list.map { it.copy() }.toMutableList()
        newList.forEach { file ->
            if (file.status == UploadFileEnum.FAIL ||
                file.status == UploadFileEnum.PAUSE ||
                file.status == UploadFileEnum.UPLOADING
            ) {
                file.status = targetEnum
            }
        }
        return newList
    }


    suspend fun updateFileProgress(list: List<TransmitFileEntity>) {
        FileDisplayListUpdate(this, list).run()
    }

    /**
     * If any file is UPLOADING or PAUSE, the user is asked first. Otherwise the upload is stopped
     * and the activity finishes with RESULT_OK.
     */
    fun stopUploadAndFinish(activity: Activity) {
        var hasIsPauseOrIsUploadingStatus = false
        fileList.forEach {
            if (it.status == UploadFileEnum.UPLOADING || it.status == UploadFileEnum.PAUSE) {
                hasIsPauseOrIsUploadingStatus = true
            }
        }
        if (hasIsPauseOrIsUploadingStatus) {
            launch(Dispatchers.Main) {
                showCancelUploadDialog(activity)
            }
        } else {
            stopUpload()
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }


}

/**
 * The confirm button only closes the dialog, and uploading goes on. The other button stops the
 * current upload and finishes the activity with RESULT_OK.
 */
private fun TransmitFileUploadViewModel.showCancelUploadDialog(
    activity: Activity
) {
    TransmitFileDialogManager.finishUploadActivityDialog(
        CloudCommonPopupConstants.UPLOAD_FILE_TWO_BUTTON,
        R.string.transmit_cancel_upload_dialog,
        activity,
        selectBtn = { isBtnConfirm, dialog ->
            if (isBtnConfirm) {
                dialog.dismiss()
            } else {
                stopUpload()
                dialog.dismiss()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

        }
    )
}
