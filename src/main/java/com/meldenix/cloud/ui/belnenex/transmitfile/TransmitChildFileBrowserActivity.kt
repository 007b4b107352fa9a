/*
 * Lets the user browse folders on a remote device over HTTP, starting from the folder given by the
 * launching intent, and pick entries to pass to TransmitFileDownloadActivity. Each load shows a
 * progress dialog, fetches the listing on the IO dispatcher with
 * TransmitFileHttpClient.getFileList and the view model's currentIP, then hands it to
 * handleFileList. handleFileList updates the views on the main thread based on the first entry's
 * result code. Opening a folder, tapping a breadcrumb tab and pressing back all call
 * loadFolderList and then loadFolderTabList, which grows or trims fileTabHistoryList.
 */
package com.meldenix.cloud.ui.belnenex.transmitfile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.base.CzurCloudApplication
import com.meldenix.cloud.ui.belnenex.adapter.FileBrowserAdapter
import com.meldenix.cloud.ui.belnenex.adapter.FileBrowserTabAdapter
import com.meldenix.cloud.ui.belnenex.myentity.BrowserFileType
import com.meldenix.cloud.ui.belnenex.myentity.FileBrowserEntity
import com.meldenix.cloud.ui.belnenex.myenum.TransmitFileResultEnum
import com.meldenix.cloud.ui.belnenex.receiver.okhttp3.TransmitFileHttpClient
import com.meldenix.cloud.ui.belnenex.service.BelneNexHeartBeatService
import com.meldenix.cloud.ui.belnenex.utils.ListObserver
import com.meldenix.cloud.ui.belnenex.viewmodel.BelneNexApplicationViewModel
import com.meldenix.cloud.ui.starry.base.StarryBaseActivity
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TransmitChildFileBrowserActivity : StarryBaseActivity() {

    /**
     * Latest value emitted by BelneNexHeartBeatService.castStatusChanged; it is written only by
     * the collector started in initRegister.
     */
    private var castStatus: Int = 0

    private val userBackBtn: ImageView by lazy { findViewById(R.id.user_back_btn) }
    private val userTitle: TextView by lazy { findViewById(R.id.user_title) }
    private val fileBrowserTabRv: RecyclerView by lazy { findViewById(R.id.file_browser_tab_rv) }
    private val fileBrowserRv: RecyclerView by lazy { findViewById(R.id.file_browser_rv) }
    /**
     * View model owned by the application object; its currentIP is the address every listing
     * request in this screen is sent to.
     */
    private val applicationViewModel: BelneNexApplicationViewModel by lazy {
        (applicationContext as CzurCloudApplication).belnenexViewModel1
    }
    private val cancelTv: TextView by lazy { findViewById(R.id.cancel_tv) }
    private val startTv: TextView by lazy { findViewById(R.id.start_tv) }
    private val fileBrowserFolderStatusTv: TextView by lazy { findViewById(R.id.file_browser_folder_status_tv) }
    private val fileBrowserFolderStatusIv: ImageView by lazy { findViewById(R.id.file_browser_folder_status_iv) }

    private lateinit var transferFileBrowserAdapter: FileBrowserAdapter
    private lateinit var transferFileBrowserTabAdapter: FileBrowserTabAdapter

    /**
     * Root folder path and title read from the intent; the path becomes the first breadcrumb entry
     * and is the target of the first load and of any 404-triggered reload.
     */
    var parentFilePath = ""
    var parentFileName = ""
    /**
     * Breadcrumb path from the root folder to the folder being shown, root first; its size decides
     * whether back closes the screen or goes up one level.
     */
    var fileTabHistoryList: MutableList<FileBrowserEntity.FileEntity> = mutableListOf()
    /**
     * Set when a 404 has triggered a reload from the root, so a second 404 does not reload again;
     * any CODE_200 response clears it.
     */
    private var reloadedAfterNotFound = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.belnenex_bg_gray_f5)
        setContentView(R.layout.belnenex_activity_child_file_browser)
        // Order matters: initIntent must run before initView and initAdapter, which read the root
        // path and name, and initAdapter must run before initData, which uses the lateinit file
        // adapter.
        initRegister()
        initIntent()
        initView()
        initAdapter()
        initData()
    }

    private fun initRegister() {
        launch {
            BelneNexHeartBeatService.castStatusChanged.collect {
                castStatus = it
            }
        }

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                pressBackBtn()
                // The callback stays enabled, so system back always goes through pressBackBtn,
                // which finishes only when the root folder is shown.
                isEnabled = true
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)

    }

    private fun initIntent() {
        // The root path arrives under the "rootType" key and is used unchanged as the path of the
        // first listing request.
        parentFilePath = intent.getStringExtra("rootType").toString()
        parentFileName = intent.getStringExtra("fileName").toString()
    }

    private fun initView() {
        userTitle.text = parentFileName

        userBackBtn.setOnClickListener {
            // This goes through the back dispatcher, so the toolbar button behaves exactly like
            // system back via the callback registered in initRegister.
            onBackPressed()
        }

        startTv.textSize = 13f
        cancelTv.textSize = 13f
        startTv.setOnClickListener {
            if (transferFileBrowserAdapter.getSelectList().isEmpty()) {
                return@setOnClickListener
            }
            // The selection is copied into an ArrayList of parcelables for the download screen,
            // and this browser then finishes, so back from the download screen does not return
            // here.
            val intent = Intent(this, TransmitFileDownloadActivity::class.java)
            intent.putParcelableArrayListExtra(
                "downloadList",
                ArrayList(transferFileBrowserAdapter.getSelectList())
            )
            startActivity(intent)
            finish()
        }

        cancelTv.setOnClickListener {
            finish()
        }

    }

    private fun initData() {
        launch {
            // Only onChange reacts: an empty selection disables the start button with the dark
            // background, and any selection enables it with the blue one.
            transferFileBrowserAdapter.selectedItems.setListener(object :
                ListObserver<FileBrowserEntity.FileEntity> {
                override fun onAdd(element: FileBrowserEntity.FileEntity?) {}

                override fun onRemove(element: FileBrowserEntity.FileEntity?) {}

                override fun onChange(element: FileBrowserEntity.FileEntity?) {
                    if (transferFileBrowserAdapter.getSelectList().isEmpty()) {
                        startTv.isEnabled = false
                        startTv.background = AppCompatResources.getDrawable(
                            this@TransmitChildFileBrowserActivity,
                            R.drawable.belnenex_circle_dark_blue_6dp
                        )
                    } else {
                        startTv.isEnabled = true
                        startTv.background = AppCompatResources.getDrawable(
                            this@TransmitChildFileBrowserActivity,
                            R.drawable.belnenex_circle_color_blue_6dp
                        )
                    }
                }

            })
        }

        // The progress dialog opened here is closed by handleFileList, which posts the hide to the
        // main thread before it looks at the result.
        showProgressDialog()
        launch(Dispatchers.IO) {
            val fileList = TransmitFileHttpClient.getFileList(parentFilePath, applicationViewModel.currentIP)
            handleFileList(fileList)
        }
    }

    private fun initAdapter() {
        fileBrowserRv.layoutManager = LinearLayoutManager(this)
        transferFileBrowserAdapter = FileBrowserAdapter()
        fileBrowserRv.adapter = transferFileBrowserAdapter
        transferFileBrowserAdapter.setItemClickListener(object :
            FileBrowserAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, fileEntity: FileBrowserEntity.FileEntity) {
                // Only folder entries navigate; tapping any other entry type does nothing in this
                // listener.
                if (fileEntity.fileType == BrowserFileType.FOLDER.typeName) {
                    // The callback ignores the load result, so the breadcrumb is extended even
                    // when the listing came back empty or with an error code.
                    loadFolderList(fileEntity) {
                        loadFolderTabList(fileEntity)
                    }
                }
            }
        })

        // Resetting the path to just the root lets the 404 branch in handleFileList reuse this
        // method to start over.
        fileTabHistoryList.clear()
        fileTabHistoryList.add(
            FileBrowserEntity.FileEntity(
                absPath = parentFilePath,
                name = parentFileName
            )
        )
        fileBrowserTabRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        transferFileBrowserTabAdapter = FileBrowserTabAdapter()
        fileBrowserTabRv.adapter = transferFileBrowserTabAdapter
        transferFileBrowserTabAdapter.setData(fileTabHistoryList)
        transferFileBrowserTabAdapter.setItemClickListener(object :
            FileBrowserTabAdapter.OnItemClickListener {
            override fun onItemClick(entity: FileBrowserEntity.FileEntity) {
                loadFolderList(entity) {
                    loadFolderTabList(entity)
                }
            }
        })
    }


    private fun loadFolderTabList(fileEntity: FileBrowserEntity.FileEntity) {
        launch(Dispatchers.IO) {

            // If the target is already on the path, the path is cut right after it; otherwise it
            // is appended. Example: path [root, A, B] and tab A gives index 1, subList(0, 2), so
            // [root, A]; opening folder C while in B gives [root, A, B, C].
            fileTabHistoryList.find { it.absPath == fileEntity.absPath }?.let {
                fileTabHistoryList =
                    fileTabHistoryList.subList(0, fileTabHistoryList.indexOf(it) + 1)
            } ?: kotlin.run {
                fileTabHistoryList.add(fileEntity)
            }
            // Adapter updates and scrolling must happen on the main thread; scrolling to size - 1
            // keeps the deepest folder in view.
            withContext(Dispatchers.Main) {
                transferFileBrowserTabAdapter.setData(fileTabHistoryList)
                fileBrowserTabRv.smoothScrollToPosition(fileTabHistoryList.size - 1)
            }
        }
    }

    private fun loadFolderList(
        fileEntity: FileBrowserEntity.FileEntity,
        handleFinish: (Boolean) -> Unit = {}
    ) {
        showProgressDialog()
        launch(Dispatchers.IO) {
            // absPath must be non-null here, otherwise this coroutine throws before any request is
            // made.
            val fileList = TransmitFileHttpClient.getFileList(fileEntity.absPath!!, applicationViewModel.currentIP)
            val result = handleFileList(fileList)
            // handleFinish runs on the IO dispatcher after handleFileList has queued its
            // main-thread updates, and it receives true only for a CODE_200 response.
            handleFinish(result)
        }
    }


    /**
     * Turns a listing into screen state and reports whether it loaded: only a non-empty list whose
     * first entry carries CODE_200 returns true. The code is read from the first entry alone, so
     * that entry speaks for the whole response. Every view change is posted to the main thread, so
     * the Boolean can be returned before those changes have run.
     */
    private suspend fun handleFileList(fileList: List<FileBrowserEntity.FileEntity>): Boolean {
        // Runs for every response, even an empty one, so the progress dialog is always closed and
        // the tab strip and buttons reappear after an earlier error state hid them.
        launch(Dispatchers.Main){
            hideProgressDialog(true)
            fileBrowserTabRv.visibility = View.VISIBLE
            cancelTv.visibility = View.VISIBLE
            startTv.visibility = View.VISIBLE
        }
        // An empty list returns false with no other change, so the previous folder's entries stay
        // on screen.
        if (fileList.isNullOrEmpty()) {
            return false
        } else when (fileList[0].resultEnumCode) {
            TransmitFileResultEnum.CODE_200.code -> {
                reloadedAfterNotFound = false
                launch(Dispatchers.Main) {
                    transferFileBrowserAdapter.setData(fileList)
                    fileBrowserFolderStatusTv.visibility = View.GONE
                    fileBrowserFolderStatusIv.visibility = View.GONE
                }
                return true
            }
            // Shows the retry message with the switch icon and hides both buttons; the tab strip
            // stays visible so the user can pick another folder.
            TransmitFileResultEnum.CODE_220.code -> {
                launch(Dispatchers.Main) {
                    transferFileBrowserAdapter.setData(mutableListOf())
                    fileBrowserFolderStatusTv.visibility = View.VISIBLE
                    fileBrowserFolderStatusIv.visibility = View.VISIBLE
                    cancelTv.visibility = View.GONE
                    startTv.visibility = View.GONE
                    fileBrowserFolderStatusIv.setImageResource(R.mipmap.ic_transmit_file_switch)
                    fileBrowserFolderStatusTv.setText(R.string.belnenex_transmit_file_dialog_retry_title)
                }
            }
            TransmitFileResultEnum.CODE_405.code -> { // 文件加锁
                launch(Dispatchers.Main) {
                    transferFileBrowserAdapter.setData(mutableListOf())
                    fileBrowserFolderStatusTv.visibility = View.VISIBLE
                    fileBrowserFolderStatusIv.visibility = View.VISIBLE
                    cancelTv.visibility = View.GONE
                    startTv.visibility = View.GONE
                    fileBrowserFolderStatusIv.setImageResource(
                        R.mipmap.ic_folder_locked
                    )
                    fileBrowserFolderStatusTv.setText(R.string.browser_folder_locked_tips)
                }
            }
            TransmitFileResultEnum.CODE_404.code -> { // 重新初始化并加载
                // Rebuilds both adapters and reloads from the intent's folder. This also resets
                // the tab path to that single folder. This happens once until a folder loads again.
                if (!reloadedAfterNotFound) {
                    // If the root folder also answers 404, this branch does nothing more, so the
                    // only visible effect is the hidden progress dialog.
                    reloadedAfterNotFound = true
                    launch(Dispatchers.Main) {
                        initAdapter()
                        initData()
                    }
                }
            }
            else -> {
                launch(Dispatchers.Main) {
                    transferFileBrowserAdapter.setData(mutableListOf())
                    fileBrowserFolderStatusTv.visibility = View.VISIBLE
                    fileBrowserFolderStatusIv.visibility = View.VISIBLE
                    cancelTv.visibility = View.GONE
                    startTv.visibility = View.GONE

                    // 没网络状态空文件夹
                    if (!NetworkUtils.isConnected() || fileList[0].resultEnumCode == TransmitFileResultEnum.CODE_9527.code) {
                        fileBrowserFolderStatusIv.setImageResource(
                            R.mipmap.ic_net_error
                        )
                        fileBrowserFolderStatusTv.setText(R.string.belnenex_error_net_str)
                    } else {
                        // Only the empty-folder case hides the tab strip, and INVISIBLE keeps its
                        // layout space so the status views do not shift.
                        fileBrowserTabRv.visibility = View.INVISIBLE
                        fileBrowserFolderStatusIv.setImageResource(
                            R.mipmap.ic_empty_folder
                        )
                        fileBrowserFolderStatusTv.setText(R.string.browser_no_file_tips)
                    }

                }
            }
        }
        // Every branch other than CODE_200 ends here, including the 404 reload and the error
        // states.
        return false
    }

    private fun pressBackBtn() {
        // A path of one entry means the root folder is shown, so back closes the screen instead of
        // loading anything.
        if (fileTabHistoryList.size == 1) {
            finish()
        } else {
            selectLastTab()
        }
    }

    private fun selectLastTab() {
        // Loads the parent of the current folder, and its tab update then trims the path to end
        // there. Example: with [root, A, B], size - 2 is index 1, so A loads and the path becomes
        // [root, A].
        val entity = fileTabHistoryList[fileTabHistoryList.size - 2]
        loadFolderList(entity) {
            loadFolderTabList(entity)
        }
    }
}
