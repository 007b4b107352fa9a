/*
 * Shows the list of files being sent to the connected device, lets the user add, retry or delete
 * files, and reacts to each upload result. File URIs come from the launching intent and the
 * document picker and go to the view model. The view model publishes lists through
 * fileDisplayListFlow, which the activity copies into viewModel.fileList and into the adapter.
 * Each result on finishUploadFilePathAndResult marks entries, emits a new list and usually calls
 * startUpload again. reconnectBelnenexTime is shared by the reconnectBelnenexTimeVM and
 * castStatusChanged collectors, which decide when reConnectBelnenex runs. onCreate must build the
 * adapter in initView before initData starts collecting.
 */
package com.meldenix.cloud.ui.belnenex.transmitfile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.base.CzurCloudApplication
import com.meldenix.cloud.ui.belnenex.BelneNexActivity
import com.meldenix.cloud.ui.belnenex.adapter.TransmitFileAdapter
import com.meldenix.cloud.ui.belnenex.common.TransmitFileEntity
import com.meldenix.cloud.ui.belnenex.common.UploadFileEnum
import com.meldenix.cloud.ui.belnenex.myenum.TransmitFileResultEnum
import com.meldenix.cloud.ui.belnenex.receiver.okhttp3.TransmitFileHttpClient
import com.meldenix.cloud.ui.belnenex.service.BelneNexHeartBeatService
import com.meldenix.cloud.ui.belnenex.utils.NetConnectListenerUtil
import com.meldenix.cloud.ui.belnenex.viewmodel.BelneNexApplicationViewModel
import com.meldenix.cloud.ui.belnenex.viewmodel.TransmitFileUploadViewModel
import com.meldenix.cloud.ui.belnenex.widget.FileListItemDecoration
import com.meldenix.cloud.ui.starry.base.StarryBaseActivity
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.dp2px
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.utils.singleClick
import com.meldenix.cloud.util.CzurFileUtils
import com.meldenix.czurutils.log.logI
import com.belnenex.api.BelneNexAPI
import com.belnenex.api.IDevice
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers

/**
 * Registered as a network-state listener in initNetListener and removed again in onDestroy.
 */
class TransmitFileUpLoadActivity : StarryBaseActivity(),
    NetConnectListenerUtil.NetStateListener {

    /**
     * Taken from the application object instead of a ViewModelProvider, so the device connection
     * and currentIP it holds are not tied to this activity's lifetime.
     */
    private val applicationViewModel: BelneNexApplicationViewModel by lazy {
        (applicationContext as CzurCloudApplication).belnenexViewModel1
    }
    /**
     * Scoped to this activity, so it survives configuration changes while the upload state lives
     * in its flows.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(TransmitFileUploadViewModel::class.java)
    }

    private val executorService: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
    private val deviceManager: IDevice by lazy { BelneNexAPI.init(this).device() }


    private val userTitle: TextView by lazy { findViewById(R.id.user_title) }


    private val fileListRv: RecyclerView by lazy { findViewById(R.id.file_list_rv) }

    private val userBackBtn: ImageView by lazy { findViewById(R.id.user_back_btn) }

    private val doneTv: TextView by lazy { findViewById(R.id.done_tv) }
    private val emptyTipsTv: TextView by lazy { findViewById(R.id.empty_tips_tv) }
    private val addFileIv: ImageView by lazy { findViewById(R.id.add_file_iv) }

    private var fileList: MutableList<TransmitFileEntity> = mutableListOf()
    /**
     * Replaced in initIntent by the intent extra, so it is null when the launching intent carries
     * no "fileList" list.
     */
    private var fileUris: MutableList<Uri>? = mutableListOf()
    /**
     * Assigned only in initAdapter; any updateList call before initView runs would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var transmitFileAdapter: TransmitFileAdapter

    /**
     * Milliseconds since the epoch; written in onCreate and by the reconnectBelnenexTimeVM
     * collector, and read by the castStatusChanged collector.
     */
    var reconnectBelnenexTime: Long = 0


    /**
     * Created enabled, so a system back press goes to stopUploadAndFinish instead of finishing the
     * activity directly.
     */
    private val onBackPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.stopUploadAndFinish(this@TransmitFileUpLoadActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.belnenex_common_bg)
        // Passing false selects light status bar icons, which suit the belnenex_common_bg colour
        // set just above.
        BarUtils.setStatusBarLightMode(this, false)
        setContentView(R.layout.belnenex_activity_transmit_upload_file)
        userTitle.setText(R.string.belnenex_transmit_file_title)
        // Starting the timestamp 60 s in the past keeps the 30 s window in the castStatusChanged
        // check closed. A status of 5 therefore triggers no reconnect until reconnectBelnenexTimeVM
        // has stamped a fresh time.
        reconnectBelnenexTime = System.currentTimeMillis() - 60000
        // Steps run in order: listeners and back handling, intent URIs, views and adapter, flow
        // collectors, then the first upload attempt.
        initRegister()
        initIntent()
        initView()
        initData()
        viewModel.startUpload(this)

    }


    /**
     * Calling super routes the press through onBackPressedDispatcher, where the enabled
     * onBackPressCallback handles it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the result API requires. A multi-file pick returns clipData (for example three items),
     * while a single pick returns only data. If neither is present, an empty list still reaches
     * addFileUris.
     */
    val selectFileResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The URIs are gathered and handed to the view model on Dispatchers.IO, not on the
                // main thread.
                launch(Dispatchers.IO) {
                    val fileUris = mutableListOf<Uri>()
                    if (result.data?.clipData != null) {
                        val count: Int = result.data!!.clipData!!.itemCount
                        for (i in 0 until count) {
                            val fileUri = result.data!!.clipData!!.getItemAt(i).uri
                            fileUris.add(fileUri)
                        }
                        viewModel.addFileUris(this@TransmitFileUpLoadActivity, fileUris)
                    } else {
                        val fileUri: Uri? = result.data?.data
                        if (fileUri != null) {
                            fileUris.add(fileUri)
                        }
                        viewModel.addFileUris(this@TransmitFileUpLoadActivity, fileUris)
                    }
                }
            }
        }

    private fun initRegister() {
        initNetListener()
        onBackPressedDispatcher.addCallback(this, onBackPressCallback)
    }


    private fun initIntent() {
        // getParcelableArrayListExtra returns null when the key is missing, and the safe call
        // keeps that null.
        fileUris = intent.getParcelableArrayListExtra<Uri>("fileList")?.toMutableList()
    }

    private fun initData() {
        launch {
            // Each new reconnect stamp first starts a reconnect, but only if the heartbeat service
            // is not already running. The stamp is stored after that, and because
            // reConnectBelnenex only launches a coroutine, it is stored before the connect result
            // arrives.
            viewModel.reconnectBelnenexTimeVM.collect {
                if (!ServiceUtils.isServiceRunning(BelneNexHeartBeatService::class.java)) {
                    reConnectBelnenex()
                }
                reconnectBelnenexTime = it
            }
        }

        launch {
            // castStatusChanged is shared with BelneNexHeartBeatService, so statuses from the
            // service and from reConnectBelnenex both arrive here.
            BelneNexHeartBeatService.castStatusChanged.collect {
                logI("TransmitFileActivity_castStatusChanged=$it System.currentTimeMillis() - reconnectBelnenexTime = ${System.currentTimeMillis() - reconnectBelnenexTime}")
                // Reconnects on status 5 only within 30 s of the last stamped reconnect time. A
                // failed reConnectBelnenex emits 5 itself, so inside that window this collector
                // calls reConnectBelnenex again.
                if (it == 5 && System.currentTimeMillis() - reconnectBelnenexTime < 30000L) {
                    reConnectBelnenex()
                }
            }
        }
        launch {
            // true shows the progress dialog and false hides it; the reconnect dialog path emits
            // false before restarting.
            viewModel.displayProgressDialogFlow.collect { bConnect ->
                if (bConnect) {
                    showProgressDialog()
                } else {
                    hideProgressDialog()
                }
            }
        }

        launch {
            viewModel.fileDisplayListFlow.collect {
                // The view model keeps the emitted list while the adapter gets copied entities, so
                // later edits to adapter items leave viewModel.fileList unchanged.
                viewModel.fileList = it
                updateUI(it.map { transmitFile -> transmitFile.copy() }.toMutableList())
            }
        }
        launch {
            // Each value pairs a file path with the result code of its upload.
            viewModel.finishUploadFilePathAndResult.collect {
                logI("finishUploadFilePathAndResult = ${it.first} ${it.second}")
                when (it.second) {
                    TransmitFileResultEnum.CODE_200,
                    TransmitFileResultEnum.CODE_202 -> {
                        // 上传完成了就清除一个，然后开始下一个
                        val fileList =
                            viewModel.fileList.map { transmitFile -> transmitFile.copy() }
                                .toMutableList()
                        // Matches by state, not by path. With A at 100 and UPLOADING and B at 40
                        // and UPLOADING, only A becomes DONE_UPLOAD before startUpload moves on.
                        val findFile = fileList.firstOrNull { transmitFile ->
                            transmitFile.progress == 100F && transmitFile.status == UploadFileEnum.UPLOADING
                        }
                        findFile?.status = UploadFileEnum.DONE_UPLOAD
                        viewModel.fileDisplayListFlow.emit(fileList)
                        viewModel.startUpload(this@TransmitFileUpLoadActivity)
                    }
                    TransmitFileResultEnum.CODE_210,
                    TransmitFileResultEnum.CODE_220,
                    TransmitFileResultEnum.CODE_230,
                    TransmitFileResultEnum.CODE_9527,//网络异常了
                    -> {
                        val fileList =
                            viewModel.fileList.map { transmitFile -> transmitFile.copy() }
                                .toMutableList()
                        // Every entry still UPLOADING becomes FAIL. If three files were queued as
                        // UPLOADING, all three show as failed.
                        fileList.forEach { transmitFile ->
                            if (transmitFile.status == UploadFileEnum.UPLOADING) {
                                transmitFile.status = UploadFileEnum.FAIL
                            }
                        }
                        viewModel.fileDisplayListFlow.emit(fileList)
                        if (it.second == TransmitFileResultEnum.CODE_9527) {
                            // On decline, uploading stops and the dialog is hidden before the same
                            // path is emitted back into this flow with CODE_9527. On accept, every
                            // file is reset to UPLOADING and a new reconnect time is stamped,
                            // which drives the reconnectBelnenexTimeVM collector, before the upload
                            // restarts.
                            viewModel.showReconnectUploadDialog(this@TransmitFileUpLoadActivity) { result ->
                                logI("showReconnectUploadDialog result = $result")
                                // Both answers stop the running upload and hide the progress
                                // dialog before anything else, on Dispatchers.IO.
                                launch(Dispatchers.IO) {
                                    if (!result) {
                                        logI("finishUploadFilePathAndResult CODE_9527")
                                        viewModel.stopUpload()
                                        viewModel.displayProgressDialogFlow.emit(false)
                                        viewModel.finishUploadFilePathAndResult.emit(
                                            Pair(
                                                it.first,
                                                TransmitFileResultEnum.CODE_9527
                                            )
                                        )
                                    } else {
                                        viewModel.stopUpload()
                                        viewModel.displayProgressDialogFlow.emit(false)
                                        val changeAllFileState = viewModel.changeAllFileState(
                                            viewModel.fileList,
                                            UploadFileEnum.UPLOADING
                                        )
                                        // The stamp reaches the collector on
                                        // reconnectBelnenexTimeVM and opens the 30 s window. A
                                        // status 5 that arrives 10 s later triggers a reconnect;
                                        // one that arrives 31 s later does not.
                                        viewModel.reconnectBelnenexTimeVM.emit(System.currentTimeMillis())
                                        viewModel.fileDisplayListFlow.emit(
                                            changeAllFileState
                                        )
                                        viewModel.startUpload(this@TransmitFileUpLoadActivity)
                                    }
                                }
                            }
                        } else {
                            // The message for codes 210, 220 and 230 is handled on the main
                            // dispatcher.
                            launch(Dispatchers.Main) {
                                TransmitFileHttpClient.handleResultMessage(it.second.code)
                            }
                        }
                    }
                    // These codes fail only the entry whose path matches the result, show the
                    // message, and then continue with startUpload.
                    TransmitFileResultEnum.CODE_205,
                    TransmitFileResultEnum.CODE_300,
                    TransmitFileResultEnum.CODE_400,
                    TransmitFileResultEnum.CODE_9528,
                    TransmitFileResultEnum.CODE_9529,
                    -> {
                        val fileList =
                            viewModel.fileList.map { transmitFile -> transmitFile.copy() }
                                .toMutableList()
                        val findFile = fileList.firstOrNull { transmitFile ->
                            transmitFile.filePath == it.first
                        }
                        if (findFile != null) {
                            // A file already DONE_UPLOAD at 100 stays done. A file at 100 that is
                            // still UPLOADING, or any other state, becomes FAIL.
                            if (!(findFile.status == UploadFileEnum.DONE_UPLOAD && findFile.progress == 100F)) {
                                findFile.status = UploadFileEnum.FAIL
                            }
                        }
                        TransmitFileHttpClient.handleResultMessage(it.second.code)

                        viewModel.fileDisplayListFlow.emit(fileList)
                        viewModel.startUpload(this@TransmitFileUpLoadActivity)
                    }
                    else -> {
                        // Any other code just moves on to the next upload.
                        viewModel.startUpload(this@TransmitFileUpLoadActivity)
                    }
                }
            }


        }
        // Seeds the list from the intent URIs, which may be null.
        viewModel.initRefreshList(this, fileUris)
    }


    private fun updateUI(fileList: MutableList<TransmitFileEntity>) {
        // With one entry UPLOADING, the tips text is shown and the button reads as cancel. With
        // none, the tips are hidden and it reads as done.
        val uploading = fileList.any { it.status == UploadFileEnum.UPLOADING }
        emptyTipsTv.visibility = if (uploading) View.VISIBLE else View.INVISIBLE
        doneTv.text =
            if (uploading) resources.getString(R.string.transmit_cancel_upload_btn) else resources.getString(
                R.string.transmit_upload_done
            )
        updateList(fileList)
    }


    private fun updateList(fileList: MutableList<TransmitFileEntity>) {
        // Receives the copies made by the fileDisplayListFlow collector, not the list held by the
        // view model.
        transmitFileAdapter.setData(fileList)
    }

    private fun initView() {
        addFileIv.visibility = View.VISIBLE
        addFileIv.singleClick {
            // The picker's result comes back through selectFileResultLauncher.
            CzurFileUtils.openDocumentToPick(selectFileResultLauncher)
        }
        // The title back button and the done or cancel text both stop the upload and finish, the
        // same as a system back press.
        userBackBtn.singleClick {
            viewModel.stopUploadAndFinish(this)
        }
        doneTv.singleClick {
            viewModel.stopUploadAndFinish(this)
        }
        initAdapter()
    }


    private fun initAdapter() {
        transmitFileAdapter = TransmitFileAdapter()
        fileListRv.apply {
            layoutManager = LinearLayoutManager(this@TransmitFileUpLoadActivity)
            adapter = transmitFileAdapter
        }
        // With no item animator, each progress update redraws rows without change animations.
        fileListRv.itemAnimator = null
        fileListRv.addItemDecoration(
            FileListItemDecoration(
                dp2px(
                    this@TransmitFileUpLoadActivity,
                    14F
                )
            )
        )
        transmitFileAdapter.setItemClickListener(object : TransmitFileAdapter.OnItemClickListener {
            // The URI is read by position, while the entry to restart is looked up by filePath.
            // isFileExists returns a message string, and a non-empty one is shown as a toast and
            // aborts the retry. Otherwise the matching copy becomes UPLOADING, the list is emitted
            // and startUpload runs.
            override fun onResumeClick(position: Int, filePath: String) {
                val transmitFileEntityList =
                    transmitFileAdapter.getData().map { it.copy() }.toMutableList()
                val uri = transmitFileEntityList[position].uri
                val hasPermission = CzurFileUtils.isFileExists(this@TransmitFileUpLoadActivity, uri)
                if (hasPermission.isNotEmpty()) {
                    ToastUtils.showLong(hasPermission)
                    return
                }
                val findFile =
                    transmitFileEntityList.firstOrNull { transmitFileEntity -> transmitFileEntity.filePath == filePath }
                findFile?.status = UploadFileEnum.UPLOADING
                launch { viewModel.fileDisplayListFlow.emit(transmitFileEntityList) }
                viewModel.startUpload(this@TransmitFileUpLoadActivity)
            }

            override fun onDeleteClick(position: Int, filePath: String) {
                // Passes the adapter's current data so the view model removes filePath from what
                // the user sees.
                viewModel.deleteFile(
                    this@TransmitFileUpLoadActivity,
                    filePath,
                    this@TransmitFileUpLoadActivity.transmitFileAdapter.getData()
                )
            }

        })
    }

    /**
     * Disconnects first and then connects to currentIP. On success the find-device flag is
     * cleared. On failure the device is disconnected again, the flag is set and status 5 is
     * emitted, which the castStatusChanged collector may turn into another attempt within the 30 s
     * window.
     */
    private fun reConnectBelnenex() {
        logI("reConnectBelnenex 重连eshare")
        launch {
            applicationViewModel.disconnectDevice()
            applicationViewModel.connectDeviceByAddress(applicationViewModel.currentIP) { result ->
                logI("reConnectBelnenex 重连eshare  $result")
                hideProgressDialog()
                if (result) {
                    launch {
                        BelneNexActivity.needIntentToFindDeviceAty = false
                    }
                } else {
                    launch {
                        applicationViewModel.disconnectDevice()
                        BelneNexActivity.needIntentToFindDeviceAty = true
                        BelneNexHeartBeatService.castStatusChanged.emit(5)
                    }
                }

            }
        }
    }


    /**
     * 初始化网络监听
     */
    private fun initNetListener() {
        // init runs before this activity is added as a listener.
        NetConnectListenerUtil.init()
        NetConnectListenerUtil.addNetListener(this)
    }

    override fun onNetConnectedChange(isConnect: Boolean) {
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in initNetListener so the utility no longer calls back into
        // this destroyed activity.
        NetConnectListenerUtil.unregistNetListener(this)
    }
}
