/*
 * Holds app-wide state for a BelneNex device link: the current device, the last known IP, dialog
 * flags and pin codes, which are stored uppercased through BelneNexPreferences.
 * connectDeviceByAddress refuses to start while an attempt is already running. Otherwise it
 * connects on a single background thread, and on success it records the device, starts the
 * heartbeat service from the top activity and reports true through the callback.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.meldenix.cloud.preferences.BelneNexPreferences
import com.meldenix.cloud.ui.belnenex.service.BelneNexHeartBeatService
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.belnenex.api.BelneNexAPI
import com.belnenex.api.IDevice
import com.belnenex.api.bean.Device
import com.belnenex.api.callback.ConnectDeviceCallback
import com.belnenex.api.utils.BelneNexException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers

class BelneNexApplicationViewModel(application: Application): AndroidViewModel(application) {

    /**
     * A single thread means connect requests run one after another and never at the same time.
     */
    private val mExecutorService: ExecutorService by lazy{
        Executors.newSingleThreadExecutor()
    }

    /**
     * Lazy, so BelneNexAPI.init runs only when device access is first needed.
     */
    private val mDeviceManager: IDevice by lazy {
        BelneNexAPI.init(application).device()
    }

    val belnenexPreferences: BelneNexPreferences by lazy {
        BelneNexPreferences.getInstance()
    }
    var belnenexPlayStatus = false
    var isReconnecting = false
    var currentDevice: Device? = null
        set(value) {
            field = value
            // Assigning null keeps the previous IP, so currentIP still holds the last connected
            // device's address after the device is cleared.
            currentIP = value?.ipAddress ?: currentIP
        }

    var currentIP = ""
    var isCloseUPTransmitFileDeleteRemindDialog = false
    var isCloseDOWNTransmitFileDeleteRemindDialog = false

    override fun onCleared() {
        super.onCleared()
    }

    fun getPinCode(): String{
        // A missing pin is returned as an empty string.
        return belnenexPreferences.belneNexPinCode ?: ""
    }

    fun savePinCode(inputCode: String){
        belnenexPreferences.setBelneNexPinCode(inputCode.uppercase())
    }

    /**
     * Stores the code under a given IP, while the one-argument overload stores it without an IP.
     */
    fun savePinCode(ip : String, pinCode: String){
        belnenexPreferences.setBelneNexPinCode(ip,pinCode.uppercase())
    }

    fun disconnectDevice(){
        // Disconnects only if the SDK reports a connection and a current device, but the name
        // passed comes from this model's currentDevice.
        if(mDeviceManager.isDeviceConnect){
            mDeviceManager.currentDevice?.let {
                mDeviceManager.disconnectDevice(currentDevice?.name)
            }
        }
    }

    /**
     * Returns at once without calling result if an attempt is already running; otherwise the
     * outcome arrives later through result.
     */
    suspend fun connectDeviceByAddress(address: String, result : (Boolean) -> Unit){
        if(isReconnecting){
            return
        }
        // Set before the task is queued and cleared in both callbacks, so the next call can
        // proceed after either outcome.
        isReconnecting = true
        mExecutorService.execute {
            mDeviceManager.connectDevice(address, "", object : ConnectDeviceCallback {
                override fun onSuccess(device: Device) {
                    isReconnecting = false
                    currentDevice = device
                    launch(Dispatchers.IO) {
                        val topActivity = ActivityUtils.getTopActivity()
                        BelneNexHeartBeatService.startService(topActivity)
                    }
                    // Called without waiting for the heartbeat service launch above to finish.
                    result.invoke(true)
                }
                override fun onError(e: BelneNexException) {
                    isReconnecting = false
                    result.invoke(false)
                }
            })
        }
    }
}
