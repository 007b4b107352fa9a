/*
 * Shows the devices found on the local network and connects to one of them by a tap on the list,
 * by a typed pin code or by the result of a scan screen. Once the device is connected and
 * authenticated, it returns result 20 to the caller. Each search runs through findDevices, which
 * stops and clears the device manager, empties the adapter and starts a new search with a
 * FindDeviceResultCallback; a background loop also drops timed-out entries every ten seconds.
 * Connection requests are queued on a single-thread executor, and the listener objects call back
 * into checkPinCode, enterBelneNexMain or the handler, which moves the work onto the main thread.
 * The fields selDevice, currentDevice, currentPinCode and deviceName carry the chosen device from
 * the pin dialog through authentication into the result intent.
 */
package com.meldenix.cloud.ui.belnenex

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.account.LoginActivity
import com.meldenix.cloud.ui.base.BaseActivity
import com.meldenix.cloud.ui.base.CzurCloudApplication
import com.meldenix.cloud.ui.belnenex.common.BelnenexConstants
import com.meldenix.cloud.ui.belnenex.engine.HostHearBeat
import com.meldenix.cloud.ui.belnenex.utils.NetConnectListenerUtil
import com.meldenix.cloud.ui.belnenex.viewmodel.BelneNexApplicationViewModel
import com.meldenix.cloud.ui.starry.base.StarryBaseActivity
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.addNoMinusFilter
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.dp2px
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.meeting.dialog.MyInputDialog
import com.meldenix.cloud.ui.starry.utils.RomUtils
import com.meldenix.cloud.ui.starry.utils.Tools
import com.meldenix.cloud.util.PermissionUtil
import com.meldenix.czurutils.log.logI
import com.belnenex.api.BelneNexAPI
import com.belnenex.api.IDevice
import com.belnenex.api.bean.Device
import kotlinx.android.synthetic.main.belnenex_activity_find_device.*
import kotlinx.android.synthetic.main.belnenex_layout_top_bar.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Also acts as a network-state listener, so a change in connectivity restarts the device search.
 */
class FindDeviceActivity : StarryBaseActivity(), NetConnectListenerUtil.NetStateListener {

    companion object {
        /**
         * Codes used as Handler message types; MSGCODE_DISCONNECT is also the request code and the
         * expected result code of the scan screen.
         */
        private const val MSGCODE_INPUTCODE = 10
        private const val MSGCODE_INPUT_ALERT = 20
        private const val MSGCODE_DISCONNECT = 30
        private const val MSGCODE_RECONNECT = 50
        private const val MSGCODE_INPUT_ERROR = 40
        private const val MSGCODE_INPUT_ERROR1 = 41

        //      限制时间
        private const val CAMERA_REFUSE_TIME_THRESHOLD = 500
    }

    /**
     * The pin dialog that is open now, or null; dismissInputDialog resets it.
     */
    private var pwdDialog: MyInputDialog? = null

    /**
     * Set only after checkPassword succeeds and the pin dialog is about to open; onNewIntent
     * removes this device from the list.
     */
    private var selDevice: Device? = null

    /**
     * Its ipAddress is the key for saving the pin code, the value shown in the dialog and the
     * address for a reconnect.
     */
    var currentDevice: Device? = null

    /**
     * BelneNexAPI is initialised on first use of the device manager, not in onCreate.
     */
    internal val mDeviceManager: IDevice by lazy {
        BelneNexAPI.init(this).device()
    }

    /**
     * A single thread, so connect calls run one at a time in the order they were queued and never
     * block the UI thread.
     */
    private val mExecutorService: ExecutorService by lazy {
        Executors.newFixedThreadPool(1)
    }

    internal val viewModel: BelneNexApplicationViewModel by lazy {
        (applicationContext as CzurCloudApplication).belnenexViewModel1
    }

    /**
     * Used for the dialog title, the DEVICE_NAME result extra and disconnectDevice.
     */
    var deviceName = "belnenex_czur"

    /**
     * Holds the pin typed in the dialog; belneNexNeedAuthPwd sends it in upper case.
     */
    var currentPinCode = ""

    internal val deviceAdapter by lazy {
        DeviceAdapter(this)
    }

    /**
     * Holds the field text without spaces and in upper case; the connect button is enabled only
     * while it is not empty. contactNameOld stays empty here, so clearing the field disables the
     * button.
     */
    private var contactName = ""
    private var contactNameOld = ""

    /**
     * Taken from the belnenexEmptyType extra; it chooses the start-up behaviour and whether a back
     * press may open the login screen.
     */
    private var enterType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.belnenex_common_bg)
        BarUtils.setStatusBarLightMode(this,false)
        setContentView(R.layout.belnenex_activity_find_device)
        if (!Settings.canDrawOverlays(this) || !PermissionUtils.isGranted(android.Manifest.permission.RECORD_AUDIO)) {
            finish()
        }
        initView()
        initData()
        // autoRefresh starts the refresh layout, whose listener runs findDevices.
        if (!NetworkUtils.isConnected()) refresh_layout.autoRefresh()
        initNetListener()
    }

    /**
     * A new intent arrives after a failed connect. The device waiting on the pin dialog is removed
     * from the list, the dialog is closed and a fresh search starts.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logI("FindDeviceActivity.连接失败, 刷新页面")
        selDevice?.let {
            deviceAdapter.removeDevice(it)
        }
        dismissInputDialog()
        findDevices()
    }

    private fun initNetListener() {
        NetConnectListenerUtil.init()
        NetConnectListenerUtil.addNetListener(this)
    }

    private fun initView() {
        logI("FindDeviceActivity.initView.viewModel.inputCode=${viewModel.getPinCode()}")
        user_more_btn.visibility = if (viewModel.belnenexPreferences.moreBtnVisible) View.VISIBLE else View.GONE
        user_back_btn.visibility = if (viewModel.belnenexPreferences.backBtnVisible) View.VISIBLE else View.GONE
        scan_btn.visibility = View.VISIBLE
        user_back_btn?.setOnClickListener(object : BackButtonClickListener(
            user_back_btn,
            800,
            this
        ) {})
        user_more_btn?.setOnClickListener(object : SingleClickMoreListener(user_more_btn, 800) {})
        // Starts in the searching state until results switch the UI to the list or the not-found
        // state.
        changeUI(0)
        // 设备列表
        lv_devices_list?.adapter = deviceAdapter
        lv_devices_list?.dividerHeight = dp2px(this, 10f)
        // Taps within FAST_CLICK_DELAY_TIME of the last accepted tap are ignored, which stops
        // double connect requests.
        lv_devices_list?.setOnItemClickListener { _, _, position, _ ->
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return@setOnItemClickListener
            }
            // Opening the progress dialog also stops discovery, so the search is not running while
            // the connect request is queued.
            showProgressDialogBelneNex()
            lastClickTime = System.currentTimeMillis()
            logI("lv_devices_list.setOnItemClickListener.position=$position")
            val device = deviceAdapter.getItem(position)
            belnenex_pincode?.clearFocus()
            connectDevice(device)
            // connectDevice only queues the work, so the dialog is hidden and the search restarts
            // at once, before any connect result comes back.
            this.hideProgressDialogESheare()
        }
        // 刷新
        refresh_layout?.apply {
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            setEnableRefresh(true)
            setEnableNestedScroll(false)
            // findDevices runs in its own coroutine, so the refresh is marked finished at once
            // rather than when results arrive.
            setOnRefreshListener {
                findDevices()
                it.finishRefresh(true)
            }
        }
        // 连接
        belnenex_connect?.setOnClickListener(object : ConnectClickListener(
            belnenex_connect,
            800,
            this@FindDeviceActivity) {
        })
        belnenex_scaning_ll?.setOnClickListener(object : ScanningClickListener(
            belnenex_scaning_ll,
            800,
            this@FindDeviceActivity) {
        })

        Tools.setViewButtonEnable(belnenex_connect, contactName.isNotEmpty())
        belnenex_pincode?.setText(viewModel.getPinCode())

        // The keyboard's Go action does the same as tapping the connect button.
        belnenex_pincode?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    belnenex_connect?.performClick()
                    return true
                }
                return false
            }
        })

        // Normalises the pin field as the user types. It cuts input that is too long, removes
        // spaces and converts to upper case, then records the result in contactName.
        belnenex_pincode?.addTextChangedListener(object : TextWatcher {
            //记录输入的字符
            private var temp: CharSequence? = null
            //光标位置
            private var selectionStart: Int = 0
            private var selectionEnd: Int = 0

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                temp = s
            }

            override fun afterTextChanged(s: Editable) {
                selectionStart = belnenex_pincode?.selectionStart ?: 0
                selectionEnd = belnenex_pincode?.selectionEnd ?: 0
                // temp is the text saved in onTextChanged; without its spaces it decides whether
                // the field counts as empty.
                val str = temp.toString().replace(" ", "")
                if (!TextUtils.isEmpty(str)) {
                    // When the text is too long, the characters before the cursor are deleted, and
                    // the cursor is put back at its old end position.
                    if (Tools.getTextLength(str) > BelnenexConstants.MAX_BELNENEX_CODE_LENGTH) {
                        s.delete(selectionStart - 1, selectionEnd)
                        val tempSelection = selectionEnd
                        belnenex_pincode?.setText(s)
                        belnenex_pincode?.setSelection(tempSelection)
                    }
                    var strNew = s.toString()
                    // setText fires this watcher again. The second pass sees text that is already
                    // upper case with no spaces, so it stops there. Example: typing "a b" leaves
                    // "AB" with the cursor at the end.
                    if (strNew != strNew.toUpperCase() || strNew.contains(" ")) {
                        strNew = strNew.replace(" ", "").toUpperCase()
                        belnenex_pincode.setText(strNew)
                        belnenex_pincode?.setSelection(belnenex_pincode.text.length)
                    }
                    contactName = strNew
                } else {
                    contactName = contactNameOld
                }
                Tools.setViewButtonEnable(belnenex_connect, contactName.isNotEmpty())
            }
        })

        belnenex_pincode?.addNoMinusFilter()

        scan_btn?.setOnClickListener(object : ScanClickListener(
            scan_btn,
            800,
            this@FindDeviceActivity) {
        })

        // The span covers the whole hint, so the hint shows at 12dp whatever size the input text
        // has.
        val builder = SpannableString(getString(R.string.belnenex_input_address))
        builder.setSpan(
            AbsoluteSizeSpan(12, true),
            0,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        belnenex_pincode?.hint = SpannedString(builder)
        enterType = intent.getStringExtra("belnenexEmptyType")
            ?: "BELNENEX_EMPTY_TYPE_NORMAL"
        logI("FindDeviceActivity.type=$enterType")
        // INPUT focuses the field and keeps the keyboard shown, SCAN starts the camera permission
        // flow, and NORMAL and FIND add nothing.
        when (enterType) {
            "BELNENEX_EMPTY_TYPE_INPUT" -> {
                belnenex_pincode?.apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                    this@FindDeviceActivity.window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    )
                }
            }


            "BELNENEX_EMPTY_TYPE_NORMAL" -> {

            }
            "BELNENEX_EMPTY_TYPE_SCAN" -> {
                checkCameraPermissionAndOpen()
            }
            "BELNENEX_EMPTY_TYPE_FIND" -> {

            }
        }
    }


    /**
     * Opens the camera at once when CAMERA and VIBRATE are both granted. Otherwise PermissionUtil
     * shows an explanation dialog first, and the request goes ahead only if its callback gets a
     * non-null value.
     */
    internal fun checkCameraPermissionAndOpen() {
        if (PermissionUtils.isGranted(
                Manifest.permission.CAMERA,
                Manifest.permission.VIBRATE
            )
        ) {
            openCamera()
        } else {

            PermissionUtil.checkPermissionWithDialog(
                this,
                getString(R.string.starry_popupwindow_title),
                getString(
                    R.string.czur_permission_camera,
                    getString(R.string.shortcut_scan)
                ),
                getString(R.string.starry_go_open_permission),
                getString(
                    R.string.starry_background_start_msg_cancel
                )
            ) {
                if (it != null)
                    openCamera()
            }
        }
    }

    /**
     * Requests both permissions; the scan screen opens only when both are granted. The rationale
     * hook asks again and marks that a second refusal is possible.
     */
    fun openCamera() {
        var isRefuseSecondPermission = false
        val requestPermissionStartTime = System.currentTimeMillis()
        var requestPermissionClickTime = requestPermissionStartTime
        PermissionUtils.permission(
            Manifest.permission.CAMERA,
            Manifest.permission.VIBRATE
        ).rationale { activity, shouldRequest ->
            shouldRequest.again(true)
            isRefuseSecondPermission = true

        }.callback(object : PermissionUtils.FullCallback {
            override fun onGranted(permissionsGranted: List<String>) {
                if (permissionsGranted.size == 2) {

                    val intent =
                        Intent(
                            this@FindDeviceActivity,
                            BelneNexScanActivity::class.java
                        )
                    // The result comes back to onActivityResult under MSGCODE_DISCONNECT.
                    startActivityForResult(intent, MSGCODE_DISCONNECT)
                }

            }

            override fun onDenied(
                permissionsDeniedForever: List<String>,
                permissionsDenied: List<String>
            ) {
                // A permanent denial after a rationale shows a message. Without a rationale, it
                // opens the system settings page, but only if the denial came within the
                // threshold: at 200 ms settings open, at 3000 ms nothing happens beyond the log.
                if (permissionsDeniedForever.isNotEmpty()) {
                    if (isRefuseSecondPermission) {
                        this@FindDeviceActivity.showMessage(R.string.can_not_open_camera)
                    } else {
                        if (System.currentTimeMillis() - requestPermissionClickTime < CAMERA_REFUSE_TIME_THRESHOLD) {
                            val topActivity = ActivityUtils.getTopActivity()
                            RomUtils.PermissionPageManagement.goToSetting(topActivity)
                        }
                    }
                }
                LogUtils.i(permissionsDeniedForever, permissionsDenied)
            }
        }).request()
    }

    // 定时清理超时的设备
    private fun initData() {
        launch {
            while (BaseActivity.isActive) {
                delay(10 * 1000)
                deviceAdapter.clearTimeOutDevices()
            }
        }
    }

    /**
     * Clears and stops the running search, waits one second, empties the list and then starts
     * again, so entries from the old search are gone before new ones arrive.
     */
    internal fun findDevices() {
        launch {
            mDeviceManager.clearDevices()
            mDeviceManager.stopFindDevice()
            delay(1000)
            deviceAdapter.clearAllDevices()
            mDeviceManager.findDevices(FindDeviceResultCallback(this@FindDeviceActivity))
        }

    }


    /**
     * 0 means searching, with the hint not tappable; 1 shows the list; 2 shows a tappable
     * not-found hint. Any other value changes nothing.
     */
    internal fun changeUI(flag: Int) {
        when (flag) {
            1 -> {
                //显示设备列表
                belnenex_scaning_ll?.visibility = View.GONE
                lv_devices_list?.visibility = View.VISIBLE
            }

            2 -> {
                //找不到设备, 显示提示语
                belnenex_scaning_ll?.visibility = View.VISIBLE
                lv_devices_list?.visibility = View.GONE
                belnenex_scaning?.text = getString(R.string.belnenex_scaning_msg2)
                belnenex_scaning_ll?.isClickable = true
                belnenex_scaning_ll?.isEnabled = true
            }

            0 -> {
                //正在搜索设备, 显示正在加载
                belnenex_scaning_ll?.visibility = View.VISIBLE
                lv_devices_list?.visibility = View.GONE
                belnenex_scaning?.text = getString(R.string.belnenex_scaning)
                belnenex_scaning_ll?.isClickable = false
                belnenex_scaning_ll?.isEnabled = false
            }

        }
    }

    /**
     * Connects to a device from the list on the executor thread; ConnectDeviceListener gets the
     * outcome for this device.
     */
    private fun connectDevice(device: Device) {
        mExecutorService.execute {
            mDeviceManager.connectDevice(
                device,
                null, ConnectDeviceListener(this, device)
            )
        }
    }

    /**
     * Connects by pin code alone on the executor thread; PincodeConnectCallback gets the outcome
     * and the pin.
     */
    internal fun pincodeConnectDevice(pincode: String) {
        mExecutorService.execute {
            mDeviceManager.connectDeviceWithPin(
                pincode,
                "", PincodeConnectCallback(this, pincode)
            )
            Log.e("Morgan", "pincodeConnectDevice.Thread.currentThread().getId() = "
                    + Thread.currentThread().id)
        }
    }


    /**
     * Clears both the saved pin code and the field, and disables the connect button.
     */
    private fun clearInputCode() {
        viewModel.savePinCode("")
        belnenex_pincode?.setText("")
        Tools.setViewButtonEnable(belnenex_connect, false)
    }

    internal fun connectDeviceByAddress(adress: String) {
        mExecutorService.execute {
            mDeviceManager.connectDevice(
                adress,
                "", AddressConnectListener(this, adress)
            )
        }
    }

    /**
     * Used for the scan result and for MSGCODE_RECONNECT; it connects by address, and
     * AddressConnectListener gets the outcome.
     */
    internal fun connectDeviceByNameAndAddress(adress: String, name: String) {
        mExecutorService.execute {
            mDeviceManager.connectDevice(
                adress,
                "", AddressConnectListener(this, adress)
            )
        }
    }

    /**
     * Only turns the button on when the field has text; it never turns it off here.
     */
    override fun onResume() {
        super.onResume()
        belnenex_pincode?.text?.let {
            if (it.isNotEmpty()) {
                Tools.setViewButtonEnable(belnenex_connect, true)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logI("onActivityResult.requestCode=$requestCode,resultCode=$resultCode")
        when (requestCode) {
            // Acts only when the scan screen returns MSGCODE_DISCONNECT as its result code;
            // missing extras become empty strings, and the password is masked in the log.
            MSGCODE_DISCONNECT -> {
                if (resultCode == MSGCODE_DISCONNECT) {
                    val inputCode =
                        data?.getStringExtra("DEVICE_PINCODE") ?: ""
                    val name =
                        data?.getStringExtra("DEVICE_NAME") ?: ""
                    val address = data?.getStringExtra("DEVICE_ADRESS") ?: ""
                    val ssid = data?.getStringExtra("DEVICE_SSID") ?: ""
                    val password = data?.getStringExtra("DEVICE_PASSWORD") ?: ""
                    logI("onActivityResult.pinCode=$inputCode,address=$address,ssid=$ssid,password=${if (password.isEmpty()) "" else "***"}")
                    connectDeviceByNameAndAddress(address, name)
                }
            }
        }
    }


    /**
     * Resets the last SSID and loads the Wi-Fi list, then waits 300 ms before joining the network.
     * WifiConnectListener keeps the device address for the step that follows.
     */
    private fun connectDeviceWifi(address: String, ssid: String, password: String) {
        logI("connectDeviceWifi.")
        launch {
            WifiUtils.getInstance(applicationContext)
                .lastSSID = ""
            WifiUtils.getInstance(applicationContext)
                .getWifiList_2()
            delay(300)
            WifiUtils.getInstance(applicationContext)
                .connectWiFi(ssid, password, WifiConnectListener(this@FindDeviceActivity, address))
        }
    }

    /**
     * Runs on the IO dispatcher and calls checkPassword a second time after 500 ms if the first
     * call returns false.
     */
    internal fun checkPinCode(device: Device) {
        launch(Dispatchers.IO) {
            try {
                var ret = mDeviceManager.checkPassword()
                if (!ret) {
                    delay(500)
                    ret = mDeviceManager.checkPassword()
                }
                // If a password is needed, the dialog is opened through the handler on the main
                // thread. If not, an empty pin is saved for the device address and the screen
                // finishes. An exception is only printed, and then neither branch runs.
                if (ret) {
                    selDevice = device
                    handler.sendEmptyMessage(MSGCODE_INPUTCODE)
                } else {
                    viewModel.savePinCode(currentDevice?.ipAddress ?: "", "")
                    enterBelneNexMain()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Can be reached from a background coroutine, so the field is updated through runOnUiThread.
     * It then hands currentDevice to the view model and finishes with result 20 and DEVICE_NAME.
     */
    internal fun enterBelneNexMain() {
        if (currentPinCode.isNotEmpty()) {
            runOnUiThread {
                belnenex_pincode?.setText(currentPinCode.uppercase())
            }
        }
        this.hideProgressDialogESheare()
        viewModel.currentDevice = currentDevice
        val intent = Intent()
        intent.putExtra("DEVICE_NAME", deviceName)
        setResult(20, intent)
        finish()
    }

    /**
     * Errors from dismiss are ignored, so the dialog and selDevice are always reset afterwards.
     */
    internal fun dismissInputDialog() {
        try {
            pwdDialog?.dismiss()
        } catch (e: Exception) {
        }
        pwdDialog = null
        selDevice = null
    }

    /**
     * Handler() with no argument binds to the looper of the thread that builds the activity, so
     * background code posts here to act on the UI.
     */
    val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSGCODE_INPUTCODE -> {
                    showInputDialog("")
                    this@FindDeviceActivity.hideProgressDialogESheare()
                }
                MSGCODE_INPUT_ALERT -> {
                    this@FindDeviceActivity.hideProgressDialogESheare()
                    ToastUtils.showLong(R.string.belnenex_input_error)
                }
                MSGCODE_RECONNECT -> {
                    launch {
                        this@FindDeviceActivity.showProgressDialogBelneNex()
                        // Needs currentDevice to be set: with !!, a null value throws here.
                        connectDeviceByNameAndAddress(currentDevice?.ipAddress!!, deviceName)
                    }
                }
                // Ends the connection named by deviceName; the pin dialog's cancel path sends this
                // message.
                MSGCODE_DISCONNECT -> mDeviceManager.disconnectDevice(deviceName)

                MSGCODE_INPUT_ERROR -> ToastUtils.showLong(R.string.belnenex_input_error)
                MSGCODE_INPUT_ERROR1 -> ToastUtils.showLong(R.string.belnenex_pincode_error)
            }
        }
    }

    /**
     * An empty name falls back to deviceName for the title.
     */
    private fun showInputDialog(name: String) {
        val dName = if (name.length == 0) deviceName else name
        pwdDialog = MyInputDialog(
            this,
            getString(R.string.belnenex_input_title, dName),
            currentDevice?.ipAddress ?: "", "",
            object : MyInputDialog.clickCallBack {
                // Cancelling stops the heartbeat thread, asks the handler to disconnect and closes
                // the dialog.
                override fun noClick(dialog: MyInputDialog) {
                    logI("showInputDialog.noClick")
                    HostHearBeat.get(mDeviceManager).stopHeatBeatThread()
                    handler.sendEmptyMessage(MSGCODE_DISCONNECT)
                    dismissInputDialog()
                }

                // An empty pin shows a toast and keeps the dialog open. A lost connection only
                // closes the dialog. Otherwise the work continues in the suspend yesClick in a
                // coroutine.
                override fun yesClick(dialog: MyInputDialog) {
                    currentPinCode = dialog.editText?.text.toString()
                    if (currentPinCode.isEmpty()) {
                        ToastUtils.showLong(R.string.belnenex_pincode_null)
                        return
                    }
                    if (!mDeviceManager.isDeviceConnect()) {
                        dismissInputDialog()
                        return
                    }
                    logI("showInputDialog.currentPinCode=***")
                    launch { yesClick() }
                }
            })
        // Without a transparent background the dialog does not fit its layout, as the comment
        // below notes.
        val window = pwdDialog?.window
        // 全透明 若不设置，没有适配效果
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        pwdDialog?.show()
    }

    /**
     * Sends the pin in upper case on the IO dispatcher and tries once more after 300 ms if the
     * first attempt fails. Example: false then true returns true.
     */
    internal suspend fun belneNexNeedAuthPwd(): Boolean {
        return withContext(Dispatchers.IO) {
            var ret = mDeviceManager.authPassword(currentPinCode.uppercase())
            if (!ret) {
                delay(300)
                ret = mDeviceManager.authPassword(currentPinCode.uppercase())
            }
            ret
        }
    }

    override fun onDestroy() {
        // shutdown accepts no new tasks but lets tasks already queued finish.
        mExecutorService?.shutdown()
        mDeviceManager.clearDevices()
        mDeviceManager.stopFindDevice()
        NetConnectListenerUtil.unregistNetListener(this)
        super.onDestroy()
    }


    /**
     * Hiding the progress dialog always restarts the search, to pair with
     * showProgressDialogBelneNex, which stops it.
     */
    internal fun hideProgressDialogESheare(immediately: Boolean = false) {
        hideProgressDialog(immediately)
        findDevices()
    }

    internal fun showProgressDialogBelneNex(isDark: Boolean = false) {
        showProgressDialog(isDark)
        mDeviceManager.stopFindDevice()
    }

    /**
     * Checks the account on back-key release but still passes the event on, so the back action is
     * never consumed here.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        //返回键抬起时检查账号状态
        if ((event.keyCode == KeyEvent.KEYCODE_BACK) && event.action == KeyEvent.ACTION_UP) {
            checkAccountState()
        }
        return super.dispatchKeyEvent(event)
    }

    /*
    *   未登录且只剩当前页面时，打开 LoginActivity
    *   如果已经是登录状态了，那么不再干预按键流程
    * */
    internal fun checkAccountState() {
        // Applies only when the activity list holds exactly two entries, the user is not valid and
        // the screen was opened with the NORMAL type.
        if (ActivityUtils.getActivityList().size == 2
            && !UserPreferences.getInstance().isValidUser
            && enterType == "BELNENEX_EMPTY_TYPE_NORMAL"
        ) {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    /**
     * Both a lost and a restored connection start a refresh and so a new search; only a restored
     * one first resets the UI to the searching state.
     */
    override fun onNetConnectedChange(isConnect: Boolean) {
        if (isConnect) {
            launch(Dispatchers.Main) {
                changeUI(0)
                refresh_layout?.autoRefresh()
            }
        } else {
            launch(Dispatchers.Main) {
                refresh_layout?.autoRefresh()
            }
        }
    }
}
