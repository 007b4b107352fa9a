/*
 * Decides whether file transfer with a receiver at a given IP can start, then routes the user to a
 * verify-code dialog, a file browser or a document picker. getIntentSwitch fills the uploadSupport
 * and downloadSupport fields from device info and the receiver's function list. wantToTransmitFile
 * checks the receiver over HTTP, fetches a verify code and acts on its result code. The lazily
 * built screen manager pauses or resumes mirroring when the receiver's cast state changes.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import android.app.Application
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.AndroidViewModel
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.preferences.BelneNexPreferences
import com.meldenix.cloud.ui.base.CzurCloudApplication
import com.meldenix.cloud.ui.belnenex.BelneNexActivity
import com.meldenix.cloud.ui.belnenex.myenum.TransmitFileResultEnum
import com.meldenix.cloud.ui.belnenex.receiver.okhttp3.TransmitFileHttpClient
import com.meldenix.cloud.ui.belnenex.transmitfile.TransmitFileBrowserActivity
import com.meldenix.cloud.ui.belnenex.widget.TransmitFileDialogManager
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.util.CzurFileUtils
import com.meldenix.czurutils.log.logTagD
import com.belnenex.api.BelneNexAPI
import com.belnenex.api.IDevice
import com.belnenex.api.IScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class BelneNexViewModel(application: Application) : AndroidViewModel(application) {

    private val TAG = "BelneNexViewModel"

    /**
     * Shared through CzurCloudApplication; its currentIP decides whether getIntentSwitch queries
     * the receiver at all.
     */
    private val applicationViewModel: BelneNexApplicationViewModel by lazy {
        (application as CzurCloudApplication).belnenexViewModel1
    }

    /**
     * Created on first use, so BelneNexAPI.init runs only when device info is first needed.
     */
    private val mDeviceManager: IDevice by lazy {
        BelneNexAPI.init(application).device()
    }

    /**
     * Written from an IO coroutine in getIntentSwitch; both stay false until that coroutine
     * finishes.
     */
    var uploadSupport = false
    var downloadSupport = false

    enum class TransmitType {
        UPLOAD_TYPE, DOWNLOAD_TYPE
    }

    fun getIntentSwitch() {
        launch(Dispatchers.IO) {
            // Upload counts as supported only when extraInfo is non-null, non-empty and not the
            // literal text "null".
            uploadSupport = mDeviceManager.extraInfo != null
                    && mDeviceManager.extraInfo.isNotEmpty()
                    && mDeviceManager.extraInfo != "null"
            logTagD(TAG, "viewModel.uploadSupport-" + uploadSupport)
            if (applicationViewModel.currentIP.isNotEmpty()) {
                TransmitFileHttpClient.checkServer(applicationViewModel.currentIP)
                val functions = TransmitFileHttpClient.getFunctions(applicationViewModel.currentIP)
                // An empty response gives false without parsing. A body like {"download":"true"}
                // gives true, and any other value or a missing key gives false.
                downloadSupport = functions.isNotEmpty() && JSONObject(functions).optString("download") == "true"
                logTagD(TAG, "viewModel.downloadSupport-" + downloadSupport)
            }
        }
    }

    fun wantToTransmitFile(
            belneNexActivity: BelneNexActivity,
            selectFileResultLauncher: ActivityResultLauncher<Intent>,
            ipAddress: String,
            type: TransmitType,
            uploadSupport: Boolean = false,
            downloadSupport: Boolean = false
    ) {
        launch {
            // getIntentSwitch starts its own coroutine and returns at once, so the checks below do
            // not wait for it.
            getIntentSwitch()
            // These checks read this call's arguments, not the fields. Both arguments default to
            // false, so a caller that omits them always gets the low-version dialog.
            if (!downloadSupport && type == TransmitType.DOWNLOAD_TYPE) {
                TransmitFileDialogManager.showLowStarryHubDialog(belneNexActivity)
                return@launch
            }
            if (!uploadSupport && type == TransmitType.UPLOAD_TYPE) {
                TransmitFileDialogManager.showLowStarryHubDialog(belneNexActivity)
                return@launch
            }
            belneNexActivity.showProgressDialog()
            // The reachability check runs on IO while the progress dialog is shown. The dialog is
            // hidden before the result is read.
            val isWorkShow = withContext(Dispatchers.IO) {
                TransmitFileHttpClient.checkServer(ipAddress)
            }
            belneNexActivity.hideProgressDialog(true)
            if (isWorkShow) {
                val entity = withContext(Dispatchers.IO) {
                    TransmitFileHttpClient.getVerifyCode(ipAddress)
                }
                val code = entity.content
                val transmitFileCode = BelneNexPreferences.getInstance().transmitFileCode
                val tfre = TransmitFileResultEnum.find(entity.code)
                when (tfre) {
                    TransmitFileResultEnum.CODE_200, TransmitFileResultEnum.CODE_202 -> {
                        // The verify dialog is skipped when the server sends the literal "null" or
                        // the same code already saved in preferences. For example, a saved "1234"
                        // and a received "1234" go straight to the browser or picker.
                        if (code != "null" && transmitFileCode != code) {
                            TransmitFileDialogManager.showInputVerifyCodeDialog(
                                    belneNexActivity,
                                    code,
                                    selectFileResultLauncher,
                                    type
                            )
                        } else {
                            // Download opens the remote file browser, and upload opens the local
                            // document picker through the passed launcher.
                            if (type == TransmitType.DOWNLOAD_TYPE) {
                                val intent = Intent(
                                        belneNexActivity,
                                        TransmitFileBrowserActivity::class.java
                                )
                                belneNexActivity.startActivity(intent)
                            } else {
                                CzurFileUtils.openDocumentToPick(
                                        selectFileResultLauncher,
                                        belneNexActivity
                                )
                            }
                        }
                    }
                    // For CODE_210, the HTTP client's own message handling deals with the result
                    // instead of a dialog.
                    TransmitFileResultEnum.CODE_210 -> TransmitFileHttpClient.handleResultMessage(tfre.code)
                    TransmitFileResultEnum.CODE_220 -> TransmitFileDialogManager.showErrorDevicesServerDialog()
                    // These codes open the picker with only the launcher, unlike the success
                    // branch, which also passes the activity.
                    TransmitFileResultEnum.CODE_300, TransmitFileResultEnum.CODE_400, TransmitFileResultEnum.CODE_205, TransmitFileResultEnum.CODE_9529 -> CzurFileUtils.openDocumentToPick(
                            selectFileResultLauncher
                    )
                    TransmitFileResultEnum.CODE_9527 -> ToastUtils.showLong(R.string.network_error)
                    TransmitFileResultEnum.CODE_230 -> TransmitFileDialogManager.showInMeetingDialog(false)
                    TransmitFileResultEnum.CODE_9528 -> CzurFileUtils.openDocumentToPick(
                            selectFileResultLauncher
                    )
                    else -> {}
                }
            } else {
                // Reached when checkServer returns false for ipAddress.
                ToastUtils.showLong(R.string.network_error)
                belneNexActivity.hideProgressDialog(true)
                return@launch
            }
        }
    }

    /**
     * Built on first use by startParsePerFrame or stopParsePerFrame, through its own
     * BelneNexAPI.init call on the application.
     */
    private val mScreenManager: IScreen by lazy {
        BelneNexAPI.init(getApplication()).screen()
    }

    /** Last multi-screen state reported by the receiver (3 one screen, 4 several, 5 lost). */
    private var compressState = 0

    /** Frames go to the receiver again (cast state 1 / cast accepted). */
    fun startParsePerFrame() {
        mScreenManager.continueScreenMirror(getApplication())
    }

    /** The receiver draws over the cast (state 2): frames are held back until state 1. */
    fun stopParsePerFrame() {
        mScreenManager.pauseScreenMirror(getApplication())
    }

    /**
     * Only stores the receiver-reported state and does not change mirroring.
     */
    fun setCompressState(state: Int) {
        compressState = state
    }

    override fun onCleared() {
        super.onCleared()
    }
}
