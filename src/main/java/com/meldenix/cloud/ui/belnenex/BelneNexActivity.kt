/*
 * Drives a screen-casting session from the phone to a receiver chosen in FindDeviceActivity. It
 * connects, starts and stops mirroring through the BelneNexAPI screen, device and media managers,
 * and it opens file pickers whose picks go to TransmitFileUpLoadActivity. Button clicks call
 * startMirror or stopMirror and arm an eight-second countdown. Two collectors on
 * BelneNexHeartBeatService flows report the receiver's reply and later cast-state codes, and they
 * drive the same teardown and UI updates. State is shared through the application view model's
 * belnenexPlayStatus and currentDevice, the companion fields, and the per-activity flags callBack,
 * btnStatusFlag and isFistStart. A session begins when FindDeviceActivity returns result code 20,
 * which starts the heartbeat service, and disConnectDevice stops it.
 */
package com.meldenix.cloud.ui.belnenex

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.bluetooth.BluetoothManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.net.Uri
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.preferences.BelneNexPreferences
import com.meldenix.cloud.ui.base.CzurCloudApplication
import com.meldenix.cloud.ui.belnenex.common.BelnenexConstants
import com.meldenix.cloud.ui.belnenex.receiver.CastStateListener
import com.meldenix.cloud.ui.belnenex.service.BelneNexHeartBeatService
import com.meldenix.cloud.ui.belnenex.transmitfile.TransmitFileUpLoadActivity
import com.meldenix.cloud.ui.belnenex.utils.NetConnectListenerUtil
import com.meldenix.cloud.ui.belnenex.view.PaintController
import com.meldenix.cloud.ui.belnenex.view.PlaceHolderLayerController
import com.meldenix.cloud.ui.belnenex.viewmodel.BelneNexApplicationViewModel
import com.meldenix.cloud.ui.belnenex.viewmodel.BelneNexViewModel
import com.meldenix.cloud.ui.belnenex.widget.TransmitFileDialogManager
import com.meldenix.cloud.ui.starry.base.StarryBaseActivity
import com.meldenix.cloud.ui.starry.livedatabus.LiveDataBus
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.utils.singleClick
import com.meldenix.cloud.ui.starry.utils.RomUtils
import com.meldenix.cloud.util.PermissionUtil
import com.meldenix.czurutils.log.logD
import com.meldenix.czurutils.log.logI
import com.meldenix.czurutils.log.logTagD
import com.meldenix.czurutils.log.logTagI
import com.belnenex.api.BelneNexAPI
import com.belnenex.api.IDevice
import com.belnenex.api.IMedia
import com.belnenex.api.IScreen
import com.belnenex.api.callback.MediaStateCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements CastStateListener.Callback to react to cast-state codes in onCastStateChanged.
 * Implements NetConnectListenerUtil.NetStateListener so the file-transfer tiles are enabled or
 * greyed out as the network connects and drops.
 */
class BelneNexActivity : StarryBaseActivity(), CastStateListener.Callback,
    NetConnectListenerUtil.NetStateListener {
    /**
     * Each SDK manager is created lazily through BelneNexAPI.init(this) the first time it is used.
     */
    private val mScreenManager by lazy {
        BelneNexAPI.init(this).screen()
    }
    private val mDeviceManager by lazy {
        BelneNexAPI.init(this).device()
    }
    private val viewModel by lazy { ViewModelProvider(this).get(BelneNexViewModel::class.java) }
    /**
     * Comes from the application object rather than from ViewModelProvider, so belnenexPlayStatus,
     * currentDevice and currentIP outlive this activity and are seen by any screen holding the
     * same object.
     */
    private val applicationViewModel by lazy {
        (applicationContext as CzurCloudApplication).belnenexViewModel1
    }
    private var exitTime: Long = 0
    private val preference by lazy { BelneNexPreferences.getInstance() }
    /**
     * While true, castStatusChanged codes 0 and -1 are ignored. The play button sets it, and only
     * the getMediaState callbacks in onStatuesRun clear it.
     */
    var btnStatusFlag = false
    private val user_back_btn by lazy { findViewById<ImageView>(R.id.user_back_btn) }
    /**
     * Set to true once FindDeviceActivity reports a connection, and it stays true from then on.
     * From then on the back key calls backToHome instead of the default handling.
     */
    private var isConnectView = false
    private val btn_mirror by lazy { findViewById<Button>(R.id.btn_mirror) }
    val belnenex_mid_btn_play by lazy { findViewById<ImageView>(R.id.belnenex_mid_btn_play) }
    val belnenex_disconnect_ll by lazy { findViewById<ConstraintLayout>(R.id.belnenex_disconnect_cl) }
    /**
     * Seconds left in the countdown. countDowndTimer sets it to TIME_OUT_COUNT, and the IO loop
     * decrements it once per second. The meeting call-in observer forces it to 0, so a running
     * countdown ends at its next tick and runs its timeout teardown.
     */
    private var Timecount = 0
    val belnenex_mid_play_name by lazy { findViewById<TextView>(R.id.belnenex_mid_play_name) }

    val belnenex_fullscreen_ll by lazy { findViewById<Group>(R.id.belnenex_fullscreen_ll) }
    val belnenex_paint_cl by lazy { findViewById<Group>(R.id.belnenex_paint_cl) }
    private val belnenex_paint_iv by lazy { findViewById<ImageView>(R.id.belnenex_paint_iv) }
    private val belnenex_paint_tv by lazy { findViewById<TextView>(R.id.belnenex_paint_tv) }
    private val belnenex_main_bottom_doc_ll by lazy { findViewById<LinearLayout>(R.id.belnenex_main_bottom_doc_ll) }
    private val belnenex_main_bottom_pic_ll by lazy { findViewById<LinearLayout>(R.id.belnenex_main_bottom_pic_ll) }
    private val belnenex_main_bottom_vdo_ll by lazy { findViewById<LinearLayout>(R.id.belnenex_main_bottom_vdo_ll) }
    private val belnenex_main_bottom_cam_ll by lazy { findViewById<LinearLayout>(R.id.belnenex_main_bottom_cam_ll) }
    /**
     * Toggled by the full-screen controls and set by updateFullUI. A successful cast reply passes
     * it to isVisibleAllScreen, so the full-screen and paint groups reappear only if full screen
     * was on.
     */
    private var isFullScreenState = false
    private val belnenex_fullscreen_iv by lazy { findViewById<ImageView>(R.id.belnenex_fullscreen_iv) }
    private val belnenex_fullscreen_iv_cancel by lazy { findViewById<ImageView>(R.id.belnenex_fullscreen_iv_cancel) }
    private val belnenex_fullscreen_tv by lazy { findViewById<TextView>(R.id.belnenex_fullscreen_tv) }
    private val belnenex_device_name_tv by lazy { findViewById<TextView>(R.id.belnenex_device_name_tv) }

    val belnenex_transmit_upload_file_cl by lazy { findViewById<ConstraintLayout>(R.id.belnenex_transmit_upload_file_cl) }
    val belnenex_transmit_download_file_cl by lazy { findViewById<ConstraintLayout>(R.id.belnenex_transmit_download_file_cl) }
    var ScreenFullVisible = false
    /**
     * Stops the countdown loop early without its timeout teardown once it is true. countDowndTimer
     * resets it to false. It is set to true by a successful reply, by a cancelled consent and by
     * onPause.
     */
    var callBack = false

    private val download_title_tv by lazy { findViewById<TextView>(R.id.download_title_tv) }
    private val upload_title_tv by lazy { findViewById<TextView>(R.id.upload_title_tv) }

    private val mMediaManager by lazy {
        BelneNexAPI.init(this).media()
    }
    /**
     * The countdown coroutine. countDowndTimer keeps at most one alive by cancelling the previous
     * job before launching a new one.
     */
    var job: Job? = null
    /**
     * The document, picture and video pickers open only while this is false. Granted mirror
     * consent clears it. A cancelled consent, a new connection and a play click while disconnected
     * set it again.
     */
    private var isFistStart = true
    /**
     * Countdown length in one-second ticks: 8 ticks give the receiver about eight seconds to
     * answer.
     */
    private val TIME_OUT_COUNT = 8
    private var mCastStateListener: CastStateListener? = null
    /**
     * Starts as Build.MODEL. getDeviceName replaces it with the Bluetooth adapter name when
     * BLUETOOTH_CONNECT is granted. It is sent to the device through setClientName and
     * disconnectDevice.
     */
    private var mobileName = Build.MODEL
    private var needIntentToFindDevice = false

    private val bgServiceChecker by lazy { BackgroundServiceChecker(this) }
    /**
     * Collector jobs from initBeatListener. They are kept so onDestroy can cancel them.
     */
    private var jobCastState: Job? = null
    private var jobreCastState: Job? = null
    private val resolveListener = object : NsdManager.ResolveListener {
        override fun onResolveFailed(serviceInfo: NsdServiceInfo?, errorCode: Int) {
        }

        override fun onServiceResolved(serviceInfo: NsdServiceInfo?) {
        }
    }
    private var mCastReceiver: CastReceiver? = null

    /**
     * Request code shared by checkPermissions and onRequestPermissionsResult. The result handler
     * inspects only grantResults[0], which belongs to the FOREGROUND_SERVICE entry.
     */
    private val REQUEST_EXTERNAL_BELNENEX = 1
    private val PERMISSIONS_BELNENEX = arrayOf(
        "android.permission.FOREGROUND_SERVICE",
        "android.permission.RECORD_AUDIO"
    )

    /**
     * Receives results from the three picker tiles and is also handed to
     * viewModel.wantToTransmitFile. Non-OK results are dropped, and so is every result while
     * needIntentToFindDeviceAty is set.
     */
    val selectFileResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (needIntentToFindDeviceAty) return@registerForActivityResult
                val uriList = mutableListOf<Uri>()

                val clipData = result.data?.clipData

                // A multi-select pick arrives in clipData and a single pick in data. For example,
                // choosing three images gives itemCount 3, and all three URIs go into one list. If
                // both are null, an empty list is still forwarded.
                if (clipData != null) {
                    for (i in 0 until clipData.itemCount) {
                        val uri = clipData.getItemAt(i).uri
                        uriList.add(uri)
                    }
                    val intent = Intent(
                        this,
                        TransmitFileUpLoadActivity::class.java
                    )
                    // TransmitFileUpLoadActivity reads the URIs under the "fileList" extra as a
                    // parcelable ArrayList. The activity is started for a result under
                    // RESULT_TRANSFER_FILE_CODE.
                    intent.putParcelableArrayListExtra("fileList", ArrayList(uriList))
                    this.startActivityForResult(intent, BelnenexConstants.RESULT_TRANSFER_FILE_CODE)
                } else {
                    val uri = result.data?.data
                    if (uri != null) {
                        uriList.add(uri)
                    }
                    val intent = Intent(
                        this,
                        TransmitFileUpLoadActivity::class.java
                    )
                    intent.putParcelableArrayListExtra("fileList", ArrayList(uriList))
                    this.startActivityForResult(intent, BelnenexConstants.RESULT_TRANSFER_FILE_CODE)
                }
            }
        }

    companion object {
        private const val MY_PERMISSIONS_REQUEST_BLUETOOTH_CONNECT = 1001
        private const val REQ_CODE_START_SCREEN_MIRROR = 100
        private const val TAG = "BelneNexActivity"
        /**
         * This mirrors applicationViewModel.belnenexPlayStatus, and both are always set together in
         * this class.
         */
        var belnenexIsRunning: Boolean = false
        /**
         * Lives in the companion, so it is shared beyond one activity instance.
         * startPaintController creates it and stopPaintController closes and nulls it. The
         * full-screen exit and the brush controls use it only when it is non-null.
         */
        var mPaintController: PaintController? = null
        val ACTION_CAST_START = "com.belnenex.action.mirror.connected"
        val ACTION_CAST_STOP = "com.belnenex.action.mirror.disconnected"
        /**
         * Read in onResume and cleared there on every resume. While true, picker results are
         * ignored, and the next onResume disconnects, shows the connect-failure toast and reopens
         * FindDeviceActivity.
         */
        var needIntentToFindDeviceAty = false
            set(value) {
                field = value
                logTagD(TAG, "set needIntentToFindDeviceAty=$value")
            }
    }

    /**
     * The order matters. initComponent calls onStatuesRun, which may open FindDeviceActivity at
     * once. The final showPlayBtnStatus uses the shared play status, so a recreated activity shows
     * the current cast state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.belnenex_common_bg)
        BarUtils.setStatusBarLightMode(this, false)
        setContentView(R.layout.belnenex_activity_main)
        initView()
        initNetListener()
        initComponent()
        initBeatListener()
        initBroadCastListener()
        showPlayBtnStatus(applicationViewModel.belnenexPlayStatus)


    }

    private fun initView() {
        download_title_tv.textSize=14f
        upload_title_tv.textSize=14f
    }


    /**
     * Reads the adapter name only when BLUETOOTH_CONNECT is granted, and otherwise leaves
     * mobileName at the device model. It is called on Dispatchers.IO right before setClientName.
     */
    private fun getDeviceName() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val bluetoothManager =
                getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val bluetoothAdapter = bluetoothManager.adapter
            mobileName = bluetoothAdapter.name
        }
    }


    /**
     * After registration, onNetConnectedChange is the only place in this class that re-enables the
     * transfer tiles.
     */
    private fun initNetListener() {
        NetConnectListenerUtil.init()
        NetConnectListenerUtil.addNetListener(this)
    }



    /**
     * Uses the CastStateListener singleton, initialised with this activity. The registered
     * callback delivers codes to onCastStateChanged until onDestroy unregisters it.
     */
    private fun initBroadCastListener() {
        mCastStateListener = CastStateListener.getSingleton()
        mCastStateListener?.initListener(this)
        mCastStateListener?.registerCallback(this)
    }


    /**
     * Starts two collectors on heartbeat-service flows. castStatusChanged carries ongoing session
     * codes: 0 or -1 tear the session down, 1 and 2 switch between frame parsing and the paint
     * controller, and 3 to 5 go to setCompressState. replyCastState answers a start request. Null
     * values and unlisted codes are ignored.
     */
    private fun initBeatListener() {
        jobCastState = launch {
            BelneNexHeartBeatService.castStatusChanged
                .collect { value ->
                    value?.let {
                        when (it) {
                            0,-1  -> {
                                // Skips only this value, and the collector keeps running. A play
                                // click therefore suppresses heartbeat-driven teardown until
                                // getMediaState answers.
                                if (btnStatusFlag) return@collect
                                applicationViewModel.belnenexPlayStatus = false
                                belnenexIsRunning = false
                                viewModel.downloadSupport = false
                                viewModel.uploadSupport = false
                                // stopMirror resets the UI and the shared flags first.
                                // disConnectDevice then disconnects the device and stops the
                                // heartbeat service.
                                stopMirror()
                                disConnectDevice()
                            }
                            1 -> {
                                // Code 1 closes the paint overlay and resumes per-frame parsing.
                                // Code 2 below does the reverse.
                                stopPaintController()
                                viewModel.startParsePerFrame()
                            }

                            2 -> {
                                startPaintController()
                                viewModel.stopParsePerFrame()
                            }

                            3 -> {
                                viewModel.setCompressState(3)
                            }

                            4 -> {
                                viewModel.setCompressState(4)
                            }

                            5 -> {
                                viewModel.setCompressState(5)
                            }

                            else -> {}
                        }
                    }
                }
        }
        jobreCastState = launch {
            BelneNexHeartBeatService.replyCastState
                .collect { value ->
                    value?.let {
                        // Each reply is handled in a separate coroutine, so the collector returns
                        // to the flow at once while the dialog and views are updated.
                        this@BelneNexActivity.launch {
                            hideProgressDialog()
                            when (it) {
                                1 -> {
                                    // The receiver took the cast: the start countdown ends
                                    // without its teardown.
                                    callBack = true
                                    job?.cancel()
                                    applicationViewModel.belnenexPlayStatus = true
                                    belnenexIsRunning = true
                                    viewModel.startParsePerFrame()
                                    belnenex_fullscreen_iv.setImageResource(R.mipmap.belnenex_fullscreen_2x)
                                    belnenex_fullscreen_tv.text = getString(R.string.belnenex_fullscreen_enter)
                                    isVisibleAllScreen(isFullScreenState)
                                    showPlayBtnStatus(true)
                                }

                                // Refused or failed start. The countdown job is not cancelled on
                                // this path, so if it is still running it pauses and stops the
                                // mirror again when it reaches zero.
                                0, -1-> {
                                    applicationViewModel.belnenexPlayStatus = false
                                    belnenexIsRunning = false
                                    ToastUtils.showLong(R.string.belnenex_mid_timeout_text)
                                    BelneNexHeartBeatService.stopHeartBeat()
                                    showPlayBtnStatus(false)
                                }
                            }
                        }
                    }
                }
        }

    }

    private fun initComponent() {
        user_back_btn.visibility = View.VISIBLE
        user_back_btn?.singleClick { backToHome() }
        // Both transfer tiles request the permission without waiting for the answer. They pass the
        // current IP and the support flags, which onResume and heartbeat codes 0 and -1 reset to
        // false.
        belnenex_transmit_upload_file_cl?.singleClick {
            checkPermissions()
            viewModel.wantToTransmitFile(this, selectFileResultLauncher, applicationViewModel.currentIP,
                BelneNexViewModel.TransmitType.UPLOAD_TYPE, viewModel.uploadSupport, viewModel.downloadSupport)
        }
        belnenex_transmit_download_file_cl?.singleClick {
            checkPermissions()
            viewModel.wantToTransmitFile(this, selectFileResultLauncher, applicationViewModel.currentIP,
                BelneNexViewModel.TransmitType.DOWNLOAD_TYPE, viewModel.uploadSupport, viewModel.downloadSupport)
        }
        btn_mirror?.singleClick {
        }
        belnenex_mid_btn_play?.singleClick {
            btnStatusFlag = true
            // When the SDK reports no connected device, the click becomes a full teardown. It
            // restores the picker guard, hides the full-screen controls, stops the mirror,
            // disconnects and stops the heartbeat service.
            if (!mDeviceManager.isDeviceConnect) {
                ToastUtils.showLong(
                    getString(R.string.belnenex_disconnect_text)
                )
                isFistStart = true
                isVisibleAllScreen(false)
                stopMirror()
                disConnectDevice()
                BelneNexHeartBeatService.stopService(this@BelneNexActivity)
                return@singleClick
            }
            isVisibleAllScreen(false)
            // The same button toggles mirroring. Both ways disable the button and arm the
            // countdown, whose end shows the idle look again unless the receiver takes the cast.
            if (!mScreenManager.isScreenMirroring) {
                belnenex_mid_btn_play.isEnabled = false
                startMirror()
                countDowndTimer()
            } else {
                // The countdown is armed before stopMirror. stopMirror disables the play button,
                // and the countdown's end restores the idle look.
                countDowndTimer()
                stopMirror()
            }
        }

        // The icon and the label share one handler, which acts only while mirroring. Entering full
        // screen hides the status bar, lays out behind the navigation bar and creates a fresh
        // paint controller. Leaving restores the bars and removes the drawn areas but keeps the
        // controller.
        listOf(belnenex_fullscreen_iv, belnenex_fullscreen_tv).forEach {
            it?.singleClick {
                when (mScreenManager.isScreenMirroring) {
                    true -> {
                        isFullScreenState = !isFullScreenState
                        if (isFullScreenState) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                val decorView = window.decorView
                                decorView.systemUiVisibility =
                                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            }

                            belnenex_fullscreen_tv.text = getString(R.string.belnenex_fullscreen_exit)
                            belnenex_fullscreen_iv.setImageResource(R.mipmap.belnenex_fullscreen_cancel)
                            BarUtils.setStatusBarVisibility(this@BelneNexActivity, false)
                            startPaintController()
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                val decorView = window.decorView
                                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                            }
                            belnenex_fullscreen_tv.text = getString(R.string.belnenex_fullscreen_enter)
                            belnenex_fullscreen_iv.setImageResource(R.mipmap.belnenex_fullscreen_2x)
                            BarUtils.setStatusBarVisibility(this@BelneNexActivity, true)
                            mPaintController?.removeAllDrawAreas()
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        // Tears the session down, then sends the user to pick a device again.
        belnenex_disconnect_ll?.singleClick {
            disConnectDevice()
            intentToFindDeviceActivity()
            showPlayBtnStatus(false)
        }
        belnenex_main_bottom_doc_ll?.singleClick {
            checkPermissions()
            // The picker opens only after mirror consent has been granted, because isFistStart is
            // false only then. ActivityNotFoundException, raised when no app handles
            // ACTION_GET_CONTENT, is logged instead of crashing.
            try {
                if (!isFistStart) {
                    var uri = Uri.parse("content://com.android.externalstorage.documents/")
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        uri = Uri.parse(Environment.getExternalStorageState() + "/")
                    }
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.type = "*/*"
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    val mimetypes = ArrayList<String>()
                    mimetypes.add("application/msword")
                    mimetypes.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                    mimetypes.add("application/vnd.ms-powerpoint")
                    mimetypes.add("application/vnd.openxmlformats-officedocument.presentationml.presentation")
                    mimetypes.add("application/vnd.ms-excel")
                    mimetypes.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                    mimetypes.add("application/pdf")
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes.toTypedArray())
                    // EXTRA_INITIAL_URI only suggests the folder where the picker opens.
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
                    selectFileResultLauncher.launch(intent)
                }
            } catch (e: ActivityNotFoundException) {
                logD(e.toString())
            } catch (e: java.lang.Error) {
                logD(e.toString())
            }
        }
        // Follows the document tile's pattern, with an image filter and no extra MIME list.
        belnenex_main_bottom_pic_ll?.singleClick {
            checkPermissions()

            try {
                if (!isFistStart) {
                    var uri = Uri.parse("content://com.android.externalstorage.documents/")
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        uri = Uri.parse(Environment.getExternalStorageState() + "/")
                    }
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "image/*"
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
                    selectFileResultLauncher.launch(intent)
                }
            } catch (e: ActivityNotFoundException) {
                logD(e.toString())
            } catch (e: java.lang.Error) {
                logD(e.toString())
            }
        }
        // Same pattern as the picture tile, filtered to video.
        belnenex_main_bottom_vdo_ll?.singleClick {
            checkPermissions()
            try {
                if (!isFistStart) {
                    var uri = Uri.parse("content://com.android.externalstorage.documents/")
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        uri = Uri.parse(Environment.getExternalStorageState() + "/")
                    }
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "video/*"
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
                    selectFileResultLauncher.launch(intent)
                }
            } catch (e: ActivityNotFoundException) {
                logD(e.toString())
            } catch (e: java.lang.Error) {
                logD(e.toString())
            }
        }
        // Opens the still-image camera if one resolves. Request code 10000 has no branch in
        // onActivityResult, so that result is only logged there.
        belnenex_main_bottom_cam_ll?.singleClick {
            val intent = Intent(android.provider.MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA)
            if (intent.resolveActivity(packageManager) != null) {
                startActivityForResult(intent, 10000)
            } else {
                ToastUtils.showLong("The system has no cameras")
            }
        }
        // The brush dialog appears only while a paint controller exists.
        listOf(belnenex_paint_iv, belnenex_paint_tv).forEach {
            it?.singleClick {
                mPaintController?.showBrushChooseDialog()
            }
        }

        // A missing "belnenexEmptyType" extra falls back to "BELNENEX_EMPTY_TYPE_NORMAL" before it is
        // forwarded to FindDeviceActivity.
        var belnenexEmptyType= intent.getStringExtra("belnenexEmptyType")
        if (belnenexEmptyType == null) belnenexEmptyType= "BELNENEX_EMPTY_TYPE_NORMAL"
        // Opens FindDeviceActivity when no cast is playing.
        onStatuesRun(belnenexEmptyType)
        // Any call-in event stops the mirror. Zeroing Timecount makes a running countdown exit on
        // its next tick and run its timeout teardown, since callBack is still false.
        LiveDataBus.get().with("BELNENEX_MEETING_CALLIN", Boolean::class.java).observe(this, Observer{
            logI("BelneNexActivity.BELNENEX_MEETING_CALLIN.stopMirror()")
            this@BelneNexActivity.launch{
                stopMirror()
                Timecount=0
            }
        })
    }


    /**
     * When nothing is playing, forwards the type to FindDeviceActivity as the "belnenexEmptyType"
     * extra. It always queries the media state, and either answer clears btnStatusFlag. The three
     * numbers are only logged.
     */
    private fun onStatuesRun(type: String="") {
        if (!applicationViewModel.belnenexPlayStatus) {
            intentToFindDeviceActivity(mutableListOf(Pair("belnenexEmptyType",type)))
        }
        mMediaManager.getMediaState(object : MediaStateCallback {
            override fun onSuccess(p0: Int, p1: Int, p2: Int) {
                logI("BelneNexActivity.getMediaState.onSuccess.p0=$p0,p1=$p1,p2=$p2")
                btnStatusFlag = false
            }

            override fun onError(p0: java.lang.Exception) {
                logI("BelneNexActivity.getMediaState.onError.p0=$p0")
                btnStatusFlag = false
            }
        })
    }

    /**
     * Stops any existing controller first, so at most one is open. The pen icon tinted in the
     * background colour on a white circle is the active look.
     */
    fun startPaintController() {
        stopPaintController()
        mPaintController = PaintController(this)
        belnenex_paint_iv.setImageResource(R.mipmap.icon_pen_def)

        val selectedColor = ContextCompat.getColor(this, R.color.belnenex_common_bg)
        belnenex_paint_iv.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN)
        belnenex_paint_iv.background = getDrawable(R.drawable.belnenex_circle_with_white)
    }

    /**
     * Closes the controller before dropping the shared reference. The icon returns to the inactive
     * look of a white tint on a dark circle, even when no controller existed.
     */
    fun stopPaintController() {
        mPaintController?.let {
            it.close()
            mPaintController = null
        }
        belnenex_paint_iv.setImageResource(R.mipmap.icon_pen_def)

        val selectedColor = ContextCompat.getColor(this, R.color.white)
        belnenex_paint_iv.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN)
        belnenex_paint_iv.background = getDrawable(R.drawable.belnenex_circle_with_dark)


    }

    /**
     * Both a false return and an exception show the idle look and the timeout toast. A granted
     * consent returns under REQ_CODE_START_SCREEN_MIRROR and is handed to mScreenManager in
     * onActivityResult.
     */
    fun startMirror() {
        logI("BelneNexActivity.startMirror")
        try {
            if (mScreenManager.startScreenMirror(this, true)) {

            } else {
                showPlayBtnStatus(false)
                ToastUtils.showLong(R.string.belnenex_mid_timeout_text)
            }
        } catch (e: java.lang.Exception) {
            showPlayBtnStatus(false)
            ToastUtils.showLong(R.string.belnenex_mid_timeout_text)
        }

        logI("BelneNexActivity.startMirror222.viewModel.belnenexPlayStatus=${applicationViewModel.belnenexPlayStatus}")

    }



    /**
     * Clears the shared play flags and disables the play, disconnect and transfer controls before
     * touching the SDK, so the UI shows stopped even if the calls throw. Pause then stop runs with
     * 100 ms sleeps on the calling thread, so a main-thread caller blocks for about 200 ms.
     */
    fun stopMirror() {
        applicationViewModel.belnenexPlayStatus = false
        belnenexIsRunning = false
        belnenex_mid_btn_play.isEnabled = false
        setViewDisable(belnenex_disconnect_ll, false)
        belnenex_transmit_upload_file_cl?.background =
            getDrawable(R.drawable.belnenex_circle_color_transparent_white_5dp)
        belnenex_transmit_upload_file_cl.isEnabled = false
        belnenex_transmit_download_file_cl?.background =
            getDrawable(R.drawable.belnenex_circle_color_transparent_white_5dp)
        belnenex_transmit_download_file_cl.isEnabled = false
        belnenex_mid_play_name?.text = getString(R.string.belnenex_mid_start_pause)
        belnenex_fullscreen_ll.visibility = View.GONE
        belnenex_paint_cl.visibility = View.GONE
        try {
            mScreenManager.pauseScreenMirror(this)
            Thread.sleep(100)
            mScreenManager.stopScreenMirror(this)
            Thread.sleep(100)
            stopPaintController()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Example: Timecount starts at 8 and drops by 1 each second. If a reply sets callBack after 3
     * seconds, the loop exits with 5 left and nothing else runs. With no reply, the eighth tick
     * reaches 0, and the block below pauses and stops the mirror, clears the flags and shows the
     * idle look.
     */
    fun countDowndTimer(needToast: Boolean = false) {
        Timecount = TIME_OUT_COUNT
        callBack = false
        if (job != null) {
            job?.cancel()
            job = null
        }
        // Runs on Dispatchers.IO, so the delays and the 100 ms sleeps stay off the UI thread.
        // stopPaintController and the toast are switched to Main because they touch views.
        job = launch(Dispatchers.IO) {
            while (Timecount > 0 && !callBack) {
                delay(1000)
                Timecount--
            }

            if (Timecount <= 0) {
                try {
                    mScreenManager.pauseScreenMirror(this@BelneNexActivity)
                    Thread.sleep(100)
                    mScreenManager.stopScreenMirror(this@BelneNexActivity)
                    Thread.sleep(100)
                    withContext(Dispatchers.Main) { stopPaintController() }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // These shared flags are written from the IO coroutine. showPlayBtnStatus only
                // schedules its own coroutine, so calling it from here is enough.
                applicationViewModel.belnenexPlayStatus = false
                belnenexIsRunning = false
                showPlayBtnStatus(false)
                if (needToast) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showLong(R.string.belnenex_mid_timeout_text)
                    }
                }
            }
        }
    }

    /**
     * Only schedules ShowPlayBtnStatusTask in a coroutine, so callers such as the IO countdown can
     * request the play-button look without touching views themselves.
     */
    fun showPlayBtnStatus(flag: Boolean) {

        launch {
            ShowPlayBtnStatusTask(flag, this@BelneNexActivity).execute()
        }
    }

    /**
     * Both conditions are needed. For example, isVisible true while belnenexPlayStatus is false
     * still hides both groups.
     */
    fun isVisibleAllScreen(isVisible: Boolean) {
        launch {
            if (applicationViewModel.belnenexPlayStatus && isVisible) {
                belnenex_fullscreen_ll.visibility = View.VISIBLE
                belnenex_paint_cl.visibility = View.VISIBLE
            } else {
                belnenex_fullscreen_ll.visibility = View.GONE
                belnenex_paint_cl.visibility = View.GONE
            }
        }
    }



    /**
     * Only records the flag and leaves the views as they are. The next full-screen click toggles
     * from this value.
     */
    fun updateFullUI(flag: Boolean) {
        launch {
            isFullScreenState = flag
        }
    }

    override fun onResume() {
        super.onResume()
        logI("needIntentToFindDeviceAty = $needIntentToFindDeviceAty")
        // onPause cancelled the countdown, so a still-disabled play button means a start or a stop
        // is pending and the timer restarts from 8. A running cast leaves the button enabled.
        if (!belnenex_mid_btn_play.isEnabled) {
            countDowndTimer()
        }
        // On OPPO ROMs with a cast playing, restores the paint overlay after the activity comes
        // back.
        hasPaint()
        if (needIntentToFindDeviceAty) {
            disConnectDevice()
            ToastUtils.showLong(R.string.belnenex_connect_fail)
            intentToFindDeviceActivity()
        }
        needIntentToFindDeviceAty = false
        // The support flags are reset before viewModel.getIntentSwitch runs. Until it sets them
        // again, the transfer calls receive false for both.
        viewModel.downloadSupport = false
        viewModel.uploadSupport = false
        viewModel.getIntentSwitch()
        logI(
            "BelneNexActivity.onResume.viewModel.belnenexPlayStatus=${applicationViewModel.belnenexPlayStatus}",
            "viewModel.currentDevice=${applicationViewModel.currentDevice}"
        )
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logI("onActivityResult.requestCode=$requestCode,resultCode=$resultCode")
        when (requestCode) {
            // Granted consent unlocks the pickers. setScreenMirrorData receives the current
            // display size in pixels and the consent intent. Any result other than OK or CANCELED
            // does nothing.
            REQ_CODE_START_SCREEN_MIRROR -> if (resultCode == Activity.RESULT_OK) {
                logD("获取到投屏权限")
                isFistStart = false
                mScreenManager.setScreenMirrorData(this, resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels, data, null)
            } else if (resultCode == Activity.RESULT_CANCELED) {
                isFistStart = true
                logD("没有获取到投屏权限")
                callBack = true
                job?.cancel()
                showPlayBtnStatus(false)
            }
            BelnenexConstants.RESULT_FIND_DEVICES_CODE -> {
                // 20 is the connection result from FindDeviceActivity. When no name is passed
                // back, the name falls back to "Starry". Any other result finishes the activity
                // only when the package name contains "cloud".
                if (resultCode == 20) {
                    val mPlaceHolderLayerController = PlaceHolderLayerController(this)
                    mPlaceHolderLayerController.initCanvas()
                    isFistStart = true
                    checkAndShowNotification()
                    val mName = data?.getStringExtra("DEVICE_NAME") ?: "Starry"
                    belnenex_device_name_tv?.text = mName
                    belnenex_fullscreen_ll?.visibility = View.GONE
                    user_back_btn.visibility = View.GONE
                    setViewDisable(belnenex_disconnect_ll, true)
                    setViewDisable(belnenex_mid_btn_play, true)
                    isConnectView = true
                    showPlayBtnStatus(false)
                    // Off the main thread, the client name is read and sent before the heartbeat
                    // service starts, so the device knows the phone's name when heartbeats begin.
                    this.launch(Dispatchers.IO) {
                        getDeviceName()
                        mDeviceManager.setClientName(mobileName)
                        BelneNexHeartBeatService.startService(this@BelneNexActivity)
                    }
                } else {
                    val packageName = this.getPackageName()
                    if (packageName.contains("cloud")) finish()
                }
            }

            BelnenexConstants.RESULT_CHECK_OVERLAYS_CODE -> {
                // Overlay permission is required. Without it the activity finishes, and with it
                // the device search of onStatuesRun runs again.
                if (!Settings.canDrawOverlays(this)) {
                    logI("StarryActivity.onActivityResult.checkPermission.授权失败")
                    finish()
                } else {
                    onStatuesRun()
                }
            }
        }
    }

    /**
     * A true flag enables the view at full opacity. False disables it, makes it unclickable and
     * dims it to 0.6 alpha.
     */
    fun setViewDisable(view: View, flag: Boolean) {
        val alpha = if (flag) 1F else 0.6F
        view.isEnabled = flag
        view.isClickable = flag
        view.alpha = alpha
    }

    /**
     * The request is asynchronous, so callers continue at once. A picker tile may therefore open
     * before the user answers.
     */
    private fun checkPermissions() {
        // Only the first entry, FOREGROUND_SERVICE, is checked. When it is missing, both entries
        // are requested together under REQUEST_EXTERNAL_BELNENEX.
        if (ContextCompat.checkSelfPermission(this, PERMISSIONS_BELNENEX[0]) != PackageManager.PERMISSION_GRANTED) {
            val msg = "申请权限" + PERMISSIONS_BELNENEX[0] + "..."
            logI(msg)
            this.requestPermissions(PERMISSIONS_BELNENEX, REQUEST_EXTERNAL_BELNENEX)
        } else {
            ToastUtils.showLong("已申请权限")
            val msg = "已申请权限" + PERMISSIONS_BELNENEX[0]
            logI(msg)
        }
    }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_EXTERNAL_BELNENEX) {
            // An empty result array, as after an interrupted request, counts as failure.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showLong("已申请权限")
                val msg = "已申请权限" + PERMISSIONS_BELNENEX[0]
                logI(msg)
            } else {
                ToastUtils.showLong("申请权限失败")
                val msg = "申请权限失败" + PERMISSIONS_BELNENEX[0]
                logI(msg)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While connected, back goes to backToHome and super.onKeyDown is skipped for that key.
        // Before connection the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && isConnectView) {
            backToHome()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // callBack ends the countdown loop without running its timeout teardown. onResume re-arms
        // it if a start or a stop is still pending.
        callBack = true
        job?.cancel()
        TransmitFileDialogManager.dismissAllDialog()
        // Re-applies the OPPO paint workaround on pause as well as in onResume.
        hasPaint()
    }
    /**
     * Only while casting on an OPPO ROM: recreates the paint controller and emits the saved
     * "isShow" choice from the "brush" preferences into PaintController.isOpenPaint. The default
     * is true.
     */
    private fun hasPaint() {
        if (applicationViewModel.belnenexPlayStatus && RomUtils.isOppo()) lifecycleScope.launch {
            startPaintController()
            val sharePreferences = getSharedPreferences("brush", Context.MODE_PRIVATE)
            val isOpenPaint = sharePreferences.getBoolean("isShow", true)
            PaintController.isOpenPaint.emit(isOpenPaint)

        }
    }
    override fun onDestroy() {
        // The device is disconnected before the collectors are cancelled. The callbacks are removed
        // from the CastStateListener and NetConnectListenerUtil singletons so they no longer hold
        // this activity.
        disConnectDevice()
        jobCastState?.cancel()
        jobreCastState?.cancel()
        mCastStateListener?.unregisterCallback(this)
        NetConnectListenerUtil.unregistNetListener(this)
        super.onDestroy()
    }

    /**
     * Full teardown. Pause and stop run with 200 ms sleeps on the calling thread, and the device
     * is disconnected only if the SDK still reports a connection. An exception skips the remaining
     * SDK calls and the heartbeat stop, but the UI and flag reset below still runs. The countdown
     * is cancelled without setting callBack.
     */
    fun disConnectDevice() {
        belnenex_fullscreen_ll?.visibility = View.GONE
        setViewDisable(belnenex_disconnect_ll, false)
        setViewDisable(belnenex_mid_btn_play, false)

        try {
            mScreenManager.pauseScreenMirror(this)
            Thread.sleep(200)
            mScreenManager.stopScreenMirror(this)
            Thread.sleep(200)
            if(mDeviceManager.isDeviceConnect) {
                mDeviceManager.disconnectDevice(mobileName)
            }
            stopHostBeat()
        } catch (e: java.lang.Exception) {
            logTagI(TAG, "===调用接口异常==$e")
            e.printStackTrace()
        }
        // stopMirror repeats pause and stop and disables the transfer tiles. currentDevice is
        // cleared afterwards, so other screens see no device.
        stopMirror()
        applicationViewModel.currentDevice = null
        applicationViewModel.belnenexPlayStatus = false
        belnenexIsRunning = false
        stopPaintController()
        job?.cancel()

    }

    //停止心跳
    private fun stopHostBeat() {
        logTagI(TAG, "stopHostBeat")
        BelneNexHeartBeatService.stopService(this)
    }

    /**
     * Code 0 stops mirroring. Codes 1 and 2 open a fresh paint controller, -1 is ignored, and any
     * other value closes the controller.
     */
    override fun onCastStateChanged(castStaus: Int) {
        when (castStaus) {
            0-> {
                stopMirror()
            }

            1, 2 -> {
                startPaintController()
            }

            -1 -> {

            }

            else -> {
                stopPaintController()
            }
        }
    }



    private class CastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (ACTION_CAST_START.equals(action)) {

            } else if (ACTION_CAST_STOP.equals(action)) {

            }
        }
    }



    /**
     * Stops the heartbeat service before leaving, so no heartbeat runs while a device is being
     * chosen. Each pair becomes a string extra. The answer comes back under
     * RESULT_FIND_DEVICES_CODE in onActivityResult.
     */
    private fun intentToFindDeviceActivity(mutableList: MutableList<Pair<String,String>> = mutableListOf()) {
        BelneNexHeartBeatService.stopService(this)
        if (mutableList.isNotEmpty()) {
            val intent = Intent(this,FindDeviceActivity::class.java).apply {
                mutableList.forEach { (key, value) ->
                    putExtra(key, value)
                }
            }
            startActivityForResult(intent, BelnenexConstants.RESULT_FIND_DEVICES_CODE)
        } else startActivityForResult(
            Intent(this,FindDeviceActivity::class.java),
            BelnenexConstants.RESULT_FIND_DEVICES_CODE
        )
        hideProgressDialog(true)
    }

    /**
     * Acts only on Android 13 and later, and only when notifications are disabled. If the
     * explanation dialog returns a non-null choice, POST_NOTIFICATIONS is requested through
     * PermissionUtil.
     */
    private fun checkAndShowNotification() {
        val context = applicationContext
        val notificationPermission = arrayOf("android.permission.POST_NOTIFICATIONS")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val areNotificationsEnabled =
                getSystemService(NotificationManager::class.java).areNotificationsEnabled()
            logI("IndexActivity.checkAndShowPermission.areNotificationsEnabled=$areNotificationsEnabled")
            if (!areNotificationsEnabled) {
                val title = context.getString(R.string.starry_popupwindow_title)
                val message = context.getString(R.string.belnenex_notification_permission_explain)
                val okButton = context.getString(R.string.go_setting)
                val cancelButton = context.getString(R.string.starry_background_start_msg_cancel)
                PermissionUtil.checkPermissionWithDialog(this, title, message, okButton, cancelButton) {usePermission ->
                    if (usePermission != null) PermissionUtil.useToolsRequestPermission(notificationPermission, NotificationPermissionCallBack())
                }
            }
        }
    }

    /**
     * Switches to Dispatchers.Main before changing the tiles. A drop greys out both transfer
     * tiles, and a reconnect restores their white background and enables them.
     */
    override fun onNetConnectedChange(isConnect: Boolean) {
        if (isConnect) {
            this@BelneNexActivity.launch(Dispatchers.Main) {
                belnenex_transmit_upload_file_cl?.background = getDrawable(R.drawable.belnenex_circle_color_white_5dp)
                belnenex_transmit_upload_file_cl.isEnabled = true
                belnenex_transmit_download_file_cl?.background = getDrawable(R.drawable.belnenex_circle_color_white_5dp)
                belnenex_transmit_download_file_cl.isEnabled = true
            }

        } else {
            this@BelneNexActivity.launch(Dispatchers.Main) {
                belnenex_transmit_upload_file_cl?.background = getDrawable(R.drawable.belnenex_circle_color_transparent_white_5dp)
                belnenex_transmit_upload_file_cl.isEnabled = false
                belnenex_transmit_download_file_cl?.background = getDrawable(R.drawable.belnenex_circle_color_transparent_white_5dp)
                belnenex_transmit_download_file_cl.isEnabled = false
            }
        }

    }
}
