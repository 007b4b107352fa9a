/*
 * Shows the files being downloaded in chunks and drives the download loop from this screen. The
 * file list arrives in the intent and is copied, with zero-byte files marked as not downloadable.
 * It is then shown and handed to the view model, and onCreate starts the download. Every list
 * change goes through the view model's fileDisplayListFlow, whose collector stores the list as
 * viewModel.fileList and redraws copies. Handlers therefore copy fileList, change the copies and
 * emit them, and never edit the entities in place. Each request result comes back on
 * finishDownloadFilePathAndResult, where the result code decides whether a file advances, one file
 * fails, or the whole batch stops; several of these cases call startDownload again to move on.
 */
package com.meldenix.cloud.ui.belnenex.transmitfile

import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.base.CzurCloudApplication
import com.meldenix.cloud.ui.belnenex.adapter.TransmitFileDownloadFileAdapter
import com.meldenix.cloud.ui.belnenex.common.UploadFileEnum
import com.meldenix.cloud.ui.belnenex.myentity.FileBrowserEntity.FileEntity
import com.meldenix.cloud.ui.belnenex.myenum.TransmitFileResultEnum
import com.meldenix.cloud.ui.belnenex.receiver.okhttp3.TransmitFileHttpClient
import com.meldenix.cloud.ui.belnenex.viewmodel.BelneNexApplicationViewModel
import com.meldenix.cloud.ui.belnenex.viewmodel.TransmitFileDownloadViewModel
import com.meldenix.cloud.ui.belnenex.widget.FileListItemDecoration
import com.meldenix.cloud.ui.starry.base.StarryBaseActivity
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.dp2px
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import com.meldenix.cloud.util.CzurFileUtils
import com.meldenix.czurutils.log.logI
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class TransmitFileDownloadActivity : StarryBaseActivity() {

    private val user_back_btn by lazy { findViewById<ImageView>(R.id.user_back_btn) }
    private val user_title by lazy { findViewById<TextView>(R.id.user_title) }
    private val file_list_rv by lazy { findViewById<RecyclerView>(R.id.file_list_rv) }
    private val empty_tips_tv by lazy { findViewById<TextView>(R.id.empty_tips_tv) }
    private val show_more_history_tv by lazy { findViewById<TextView>(R.id.show_more_history_tv) }
    private val done_tv by lazy { findViewById<TextView>(R.id.done_tv) }
    private val open_file_browser_iv by lazy { findViewById<ImageView>(R.id.open_file_browser_iv) }
    /**
     * Created in initAdapter, which initView calls. updateList reads it, so updateUI must not run
     * before initView.
     */
    private lateinit var transmitFileAdapter: TransmitFileDownloadFileAdapter

    /**
     * Scoped to this activity through ViewModelProvider, so it survives configuration changes and
     * keeps fileList between list emissions.
     */
    val viewModel: TransmitFileDownloadViewModel by lazy {
        ViewModelProvider(this)[TransmitFileDownloadViewModel::class.java]
    }

    private val applicationViewModel: BelneNexApplicationViewModel by lazy {
        (applicationContext as CzurCloudApplication).belnenexViewModel1
    }

    /**
     * Filled once by initIntent with the formatted intent list. It seeds the first display and the
     * view model's download list in initData.
     */
    private val fileEntityList = arrayListOf<FileEntity>()

    var reconnectBelnenexTime = 0L

    /**
     * Folder name set by createDownloadCzurWMAFolder in initData. The path toast appends it to the
     * download base path.
     */
    var downloadCzurWMAFolder = "";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.belnenex_common_bg)
        BarUtils.setStatusBarLightMode(this, false)
        setContentView(R.layout.belnenex_activity_transmit_download_file)
        launch {
        }
        // Starts 60 * 1000 = 60000 ms before the moment of creation.
        reconnectBelnenexTime = System.currentTimeMillis() - 60 * 1000

        // Order matters here: the collectors are registered before any list is emitted, initIntent
        // fills the list before initData reads it, and initView creates the adapter before
        // initData first calls updateUI.
        initRegister()
        initIntent()
        initView()
        initData()
        viewModel.startDownload(this)
    }

    private fun initRegister() {
        launch {
            viewModel.displayProgressDialogFlow.collect {
                if (it) {
                    showProgressDialog()
                } else {
                    hideProgressDialog()
                }
            }
        }

        // Collected on the main thread, as the upload screen does: the lists then become the view model's list
        // in the order they were sent, and no older progress list lands after a newer one.
        launch {
            viewModel.fileDisplayListFlow.collect {
                // The cast requires the emitted list to be an ArrayList at runtime; any other List
                // type throws ClassCastException inside this collector.
                viewModel.fileList = it as ArrayList<FileEntity>
                // The adapter gets copies, so later changes to the entities in viewModel.fileList
                // do not alter rows already handed to it.
                val list = it.map { it.copy() }
                withContext(Dispatchers.Main) {
                    updateUI(list)
                }
            }
        }

        launch {
            // Each emission pairs a file's absPath with the result of its latest request. The when
            // below sorts codes into advance, stop-all, fail-one and not-found cases.
            viewModel.finishDownloadFilePathAndResult.collect {
                logI("finishUploadFilePathAndResult = path ${it.first} resultCode ${it.second}")
                when (it.second) {
                    TransmitFileResultEnum.CODE_200,
                    TransmitFileResultEnum.CODE_202 -> {
                        val fileList = viewModel.fileList.map { it.copy() }
                        val fileEntity = fileList.firstOrNull { file -> file.absPath == it.first }
                        // If no entity has this path, nothing is emitted and startDownload is not
                        // called again from this branch.
                        if (fileEntity != null) {
                            // 累加已下载大小和当前块序号
                            fileEntity.hasDownloadedChunkFilesSize =
                                (fileEntity.hasDownloadedChunkFilesSize.toLong() + fileEntity.currentChunkDownloadSize.toLong()).toString()
                            // With hasDownloadedChunkFilesSize "2048" and currentChunkDownloadSize
                            // "1024", the total becomes "3072", and chunk number "2" becomes "3".
                            // Each of these strings must hold a decimal integer, or toLong throws.
                            fileEntity.currentChunkNumber = (fileEntity.currentChunkNumber.toLong() + 1).toString()
                            // Completion is tested by string equality, so allChunkFilesSize must
                            // be written exactly as the summed Long prints, with no leading zeros.
                            // The chunk count must also match before the merge runs.
                            if (fileEntity.hasDownloadedChunkFilesSize == fileEntity.allChunkFilesSize) {
                                if (fileEntity.currentChunkNumber == fileEntity.totalChunkNumber) {
                                    fileEntity.status = UploadFileEnum.DONE_DOWNLOAD
                                    // The chunk files that the view model finds for this entity
                                    // are merged into one file named fileEntity.name, which must
                                    // be non-null or !! throws.
                                    val mergeFileList = viewModel.findMergeFilesList(this@TransmitFileDownloadActivity, fileEntity)
                                    CzurFileUtils.mergeFiles(
                                            this@TransmitFileDownloadActivity,
                                            mergeFileList,
                                            fileEntity.name!!
                                    )
                                    logI("合并文件完成")
                                }
                            }

                            // The same copies are published for display and passed to
                            // initRefreshFileList, and only then does startDownload request the
                            // next chunk or file.
                            viewModel.fileDisplayListFlow.emit(fileList)
                            //重置要下载的列表
                            viewModel.initRefreshFileList(fileList)
                            //重新开始下载
                            logI("重新开始下载")
                            viewModel.startDownload(this@TransmitFileDownloadActivity)
                        }
                    }
                    // For these stop codes no download restarts, except when the user accepts the
                    // reconnect prompt for CODE_9527.
                    TransmitFileResultEnum.CODE_210,
                    TransmitFileResultEnum.CODE_220,
                    TransmitFileResultEnum.CODE_230,
                    TransmitFileResultEnum.CODE_405,
                    TransmitFileResultEnum.CODE_9527 -> { // 停止
                        // Only DOWNLOADING entries turn into FAIL. Finished, empty or not-found
                        // files keep their status.
                        val fileList = viewModel.fileList.map { it.copy() }
                        fileList.forEach { fileEntity ->
                            //下载中的应该置为失败
                            if (fileEntity.status == UploadFileEnum.DOWNLOADING) {
                                fileEntity.status = UploadFileEnum.FAIL
                            }
                        }
                        viewModel.fileDisplayListFlow.emit(fileList)
                        // Only CODE_9527 asks the user to reconnect. Accepting resets every file
                        // to DOWNLOADING, records the reconnect time and restarts. Declining stops
                        // and hides the progress dialog.
                        if (it.second == TransmitFileResultEnum.CODE_9527) {
                            viewModel.showReconnectDownloadDialog(this@TransmitFileDownloadActivity) { result ->
                                logI("finishDownloadFilePathAndResult result = $result")
                                // The dialog's answer is handled on Dispatchers.IO, not on the
                                // collector's context.
                                launch(Dispatchers.IO) {
                                    if (!result) {
                                        logI("finishUploadFilePathAndResult CODE_9527")
                                        viewModel.stopDownload()
                                        viewModel.displayProgressDialogFlow.emit(false)
                                    } else {
                                        viewModel.stopDownload()
                                        viewModel.displayProgressDialogFlow.emit(false)
                                        val list = viewModel.changeAllFileState(viewModel.fileList, UploadFileEnum.DOWNLOADING)
                                        //全部设置为下载中，并更新重连时间
                                        viewModel.reconnectBelnenexTimeVM.emit(System.currentTimeMillis())
                                        viewModel.fileDisplayListFlow.emit(list)
                                        //开始下载
                                        viewModel.startDownload(this@TransmitFileDownloadActivity)
                                    }
                                }
                            }
                        } else {
                            // For the other stop codes, the only effect beyond the FAIL marks is
                            // the result message, shown on the main thread.
                            this@TransmitFileDownloadActivity.launch(Dispatchers.Main) {
                                TransmitFileHttpClient.handleResultMessage(it.second.code)
                            }
                        }
                    }
                    // These are single-file failures: the matching file is marked, the message is
                    // shown and downloading moves on with startDownload.
                    TransmitFileResultEnum.CODE_205,
                    TransmitFileResultEnum.CODE_300,
                    TransmitFileResultEnum.CODE_400,
                    TransmitFileResultEnum.CODE_9528,
                    TransmitFileResultEnum.CODE_9529 -> {
                        val fileList = viewModel.fileList.map { it.copy() }
                        val fileEntity = fileList.firstOrNull { file -> file.absPath == it.first }
                        if (fileEntity != null) {
                            // A matching file whose status is DONE_UPLOAD with progress exactly
                            // 100f keeps its status; any other matching file becomes FAIL.
                            if (!(fileEntity.status == UploadFileEnum.DONE_UPLOAD && fileEntity.progress == 100f)) {
                                fileEntity.status = UploadFileEnum.FAIL
                            }
                        }
                        // handleResultMessage receives the numeric code carried by the enum value.
                        TransmitFileHttpClient.handleResultMessage(it.second.code)
                        viewModel.fileDisplayListFlow.emit(fileList)
                        viewModel.startDownload(this@TransmitFileDownloadActivity)
                    }
                    TransmitFileResultEnum.CODE_404 -> {
                        val fileList = viewModel.fileList.map { it.copy() }
                        val fileEntity = fileList.firstOrNull { file -> file.absPath == it.first }
                        if (fileEntity != null) {
                            // This works like the group above, but the mark is FILE_NOT_FOUND and
                            // the status that is kept is DONE_DOWNLOAD at progress 100f.
                            if (!(fileEntity.status == UploadFileEnum.DONE_DOWNLOAD && fileEntity.progress == 100f)) {
                                fileEntity.status = UploadFileEnum.FILE_NOT_FOUND
                            }
                        }
                        TransmitFileHttpClient.handleResultMessage(it.second.code)
                        viewModel.fileDisplayListFlow.emit(fileList)
                        viewModel.startDownload(this@TransmitFileDownloadActivity)
                    }
                    else -> {
                        //其他特殊情况，不停止任务，直接下一个
                        viewModel.startDownload(this@TransmitFileDownloadActivity)
                    }
                }
            }
        }
    }

    private fun initIntent() {
        // From API 33 the class-typed overload is used; older releases only offer the untyped one.
        // A missing extra leaves fileEntityList empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("downloadList", FileEntity::class.java)?.let {
                fileEntityList.addAll(formatData(it))
            }
        } else {
            intent.getParcelableArrayListExtra<FileEntity>("downloadList")?.let {
                fileEntityList.addAll(formatData(it))
            }
        }
    }

    private fun formatData(list: ArrayList<FileEntity>): List<FileEntity> {
        // The entries are copied, so status changes do not touch the parcelled objects taken from
        // the intent. A 0-byte file gets CAN_NOT_DOWNLOAD_EMPTY, and all its other fields stay as
        // received.
        val map = list.map { it.copy() }
        map.forEach {
            //0K 文件置为无法下载
            if (it.fileSize == 0L) {
                it.status = UploadFileEnum.CAN_NOT_DOWNLOAD_EMPTY
            }
        }
        return map
    }

    private fun initData() {
        // The cache folder is wiped before the first display. deleteRecursively returns false
        // instead of throwing if some files remain, and that result is ignored.
        downloadCzurWMAFolder = CzurFileUtils.createDownloadCzurWMAFolder(this)
        //每次进入都清空下载缓存目录
        File(filesDir, "CZURCzurShareDownload").deleteRecursively()
        updateUI(fileEntityList)
        // Hands the formatted list to the view model; the startDownload call in onCreate relies on
        // this.
        viewModel.initRefreshFileList(fileEntityList)
    }

    private fun initView() {
        open_file_browser_iv.visibility = View.VISIBLE
        user_title.setText(R.string.belnenex_transmit_files_download_str)
        user_back_btn.setOnClickListener {
            val safeInvocationTimePeriod = System.currentTimeMillis()
            // Taps within 800 ms of the last accepted tap are dropped, and a Checkable view is
            // never throttled. An accepted tap stops the transfer and closes the screen through
            // the view model.
            if (safeInvocationTimePeriod - user_back_btn.getLastClickTime() > 800 || user_back_btn is Checkable) {
                user_back_btn.setLastClickTime(safeInvocationTimePeriod)
                viewModel.stopUploadAndFinish(this)
            }
        }
        done_tv.setOnClickListener {
            val safeInvocationTimePeriod = System.currentTimeMillis()
            if (safeInvocationTimePeriod - done_tv.getLastClickTime() > 800 || done_tv is Checkable) {
                done_tv.setLastClickTime(safeInvocationTimePeriod)
                // The plain string event "allDownloadDone" is posted to the default EventBus
                // before stopUploadAndFinish is called.
                EventBus.getDefault().post("allDownloadDone")
                viewModel.stopUploadAndFinish(this)
            }
        }
        // From Android 10 a fixed relative text replaces the deprecated public-directory call.
        // This value is only used in the toast text.
        @Suppress("DEPRECATION")
        val downloadPathBase = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            "sdcard/Download"
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
        }
        open_file_browser_iv.setOnClickListener {
            val safeInvocationTimePeriod = System.currentTimeMillis()
            if (safeInvocationTimePeriod - open_file_browser_iv.getLastClickTime() > 800 || open_file_browser_iv is Checkable) {
                open_file_browser_iv.setLastClickTime(safeInvocationTimePeriod)
                // With folder "X" on Android 10 or later, the toast shows "sdcard/Download/X". An
                // empty folder name leaves just the base path, with no trailing slash.
                val path = if ("" == downloadCzurWMAFolder) {
                    ""
                } else {
                    "/$downloadCzurWMAFolder"
                }
                val hint = getString(R.string.transmit_download_path_tip, downloadPathBase + path)
                ToastUtils.showLong(hint)
            }
        }
        initAdapter()
    }

    private fun initAdapter() {
        transmitFileAdapter = TransmitFileDownloadFileAdapter()
        file_list_rv.apply {
            layoutManager = LinearLayoutManager(this@TransmitFileDownloadActivity)
            // Rows change on every progress emission. With itemAnimator set to null, each setData
            // redraws them without change animations, and up to 20 off-screen row views are kept
            // cached.
            setHasFixedSize(true)
            adapter = transmitFileAdapter
            itemAnimator = null
        }.addItemDecoration(FileListItemDecoration(this@TransmitFileDownloadActivity.dp2px(14f)))
        file_list_rv.setItemViewCacheSize(20)
        transmitFileAdapter.setItemClickListener(object : TransmitFileDownloadFileAdapter.OnItemClickListener {
            override fun onDeleteClick(position: Int, filePath: String) {
                // Deletion receives the rows the adapter currently shows, not viewModel.fileList.
                viewModel.deleteDownloadFile(this@TransmitFileDownloadActivity, filePath, transmitFileAdapter.getData())
            }

            override fun onResumeClick(position: Int, filePath: String) {
                // The shown rows are copied and the tapped file is set back to DOWNLOADING. The
                // list is published, then startDownload runs after 500 ms. An unknown path still
                // emits the unchanged list and restarts the download.
                val list = transmitFileAdapter.getData().map { it.copy() }
                val fileEntity = list.firstOrNull { it.absPath == filePath }
                if (fileEntity != null) {
                    fileEntity.status = UploadFileEnum.DOWNLOADING
                }
                launch {
                    viewModel.fileDisplayListFlow.emit(list)
                    delay(500)
                    viewModel.startDownload(this@TransmitFileDownloadActivity)
                }
            }
        })
    }

    internal fun updateUI(list: List<FileEntity>) {
        // Any DOWNLOADING entry counts as in progress: empty_tips_tv becomes visible and done_tv
        // offers cancel. Otherwise the tip turns INVISIBLE, keeping its layout space, and done_tv
        // reads done.
        val inDownLoad = list.any { it.status == UploadFileEnum.DOWNLOADING }
        empty_tips_tv.visibility = if (inDownLoad) View.VISIBLE else View.INVISIBLE
        done_tv.text = if (inDownLoad) {
            resources.getString(R.string.transmit_cancel_download_btn)
        } else {
            resources.getString(R.string.transmit_download_done)
        }
        updateList(list)
    }

    // 在主线程刷新列表
    private fun updateList(list: List<FileEntity>) {
        launch(Dispatchers.Main) {
            transmitFileAdapter.setData(list)
        }
    }
}
