/*
 * Shows the popups of the file-transmit flow one at a time through a single shared
 * CloudCommonPopup slot. Every show method returns early while the popup in the slot is still
 * showing, so a second request is dropped rather than queued. Otherwise it builds a new popup,
 * stores it in the slot, installs a dismiss listener that clears the slot, and then shows it.
 * Buttons either dismiss the popup themselves or pass it, with the choice, to a caller callback
 * that must then close it. getDialog, setDialog and dismissAllDialog let other code read, replace
 * or close whatever is in the slot.
 */
package com.meldenix.cloud.ui.belnenex.widget

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.meldenix.cloud.R
import com.meldenix.cloud.preferences.BelneNexPreferences
import com.meldenix.cloud.ui.belnenex.BelneNexActivity
import com.meldenix.cloud.ui.belnenex.transmitfile.TransmitFileBrowserActivity
import com.meldenix.cloud.ui.belnenex.viewmodel.BelneNexViewModel
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants
import com.meldenix.cloud.util.CzurFileUtils

object TransmitFileDialogManager {
    /**
     * The one popup this object tracks. Each show method's dismiss listener sets it back to null,
     * so it only refers to a popup that has not been dismissed yet.
     */
    private var dialog: CloudCommonPopup? = null
    fun getDialog(): CloudCommonPopup? {
        return dialog
    }

    fun setDialog(dialog: CloudCommonPopup?) {
        this.dialog = dialog
    }

    /**
     * Dismissing fires the listener installed by the show method, which clears the slot. If the
     * slot is null, nothing happens.
     */
    fun dismissAllDialog() {
        dialog?.dismiss()
    }

    /**
     * The callback gets true for the positive button and false for the negative one, together with
     * the DialogInterface. Neither listener dismisses the popup, so the callback has to close it.
     */
    fun showReConnectDialog(buttons: CloudCommonPopupConstants, selectBtn: (Boolean, DialogInterface) -> Unit) {
        if (dialogIsShowing()) return
        val builder = CloudCommonPopup.Builder(ActivityUtils.getTopActivity(), buttons).apply {
            setTitle(Utils.getApp().resources.getString(R.string.starry_popupwindow_title))
            setMessage(Utils.getApp().resources.getString(R.string.transmit_connect_error))
            setOnPositiveListener { dialog, _ ->
                selectBtn(true, dialog)
            }
            setOnNegativeListener { dialog, _ ->
                selectBtn(false, dialog)
            }
        }
        // The popup is built on whatever Activity is on top at call time, not on a caller-supplied
        // context.
        dialog = builder.create()
//设置自动释放
        dialog?.setOnDismissListener {
            dialog = null
        }
        dialog?.show()
    }

    fun showSpaceNotEnoughDialog() {
        if (dialogIsShowing()) return
        val builder = CloudCommonPopup.Builder(ActivityUtils.getTopActivity(), CloudCommonPopupConstants.COMMON_ONE_BUTTON).apply {
            setTitle(Utils.getApp().resources.getString(R.string.starry_popupwindow_title))
            setMessage(Utils.getApp().resources.getString(R.string.belnenex_transmit_file_toast_store_limited))
            setOnPositiveListener { dialog, _ ->
                dialog.dismiss()
            }
        }
        dialog = builder.create()
//设置自动释放
        dialog?.setOnDismissListener {
            dialog = null
        }
        dialog?.show()
    }

    /**
     * res is a string resource id used as the message. The buttons report back through selectBtn
     * in the same way as showReConnectDialog, so the caller decides when to dismiss.
     */
    fun finishUploadActivityDialog(btns: CloudCommonPopupConstants, res: Int, activity: Activity, selectBtn: (Boolean, DialogInterface) -> Unit) {
        if (dialogIsShowing()) return
        val builder = CloudCommonPopup.Builder(ActivityUtils.getTopActivity(), btns).apply {
            setTitle(Utils.getApp().resources.getString(R.string.starry_popupwindow_title))
            setMessage(Utils.getApp().resources.getString(res))
            setOnPositiveListener { dialog, _ ->
                selectBtn(true, dialog)
            }
            setOnNegativeListener { dialog, _ ->
                selectBtn(false, dialog)
            }
        }
        dialog = builder.create()
//设置自动释放
        dialog?.setOnDismissListener {
            dialog = null
        }
        dialog?.show()
    }

    fun showInputVerifyCodeDialog(
            belneNexActivity: BelneNexActivity,
            verifyContent: String,
            selectFileResultLauncher: ActivityResultLauncher<Intent>,
            type: BelneNexViewModel.TransmitType
    ) {
        if (dialogIsShowing()) return
        // These two views are placeholders until after show(). The positive listener captures
        // these local vars rather than their current values, so at click time it reads the real
        // views assigned at the end of this method.
        var dialogEdt: EditText = EditText(belneNexActivity)
        var errorCodeTv: TextView = TextView(belneNexActivity)
        val dialog = CloudCommonPopup.Builder(ActivityUtils.getTopActivity(), CloudCommonPopupConstants.EDT_TWO_BUTTON)
                .apply {
                    setTitle(StringUtils.getString(R.string.belnenex_dialog_code_tips))
                    setMessage(StringUtils.getString(R.string.belnenex_dialog_check_in_starry))
                    setOnPositiveListener { dialog, which ->
                        if (dialogEdt.text.toString() == verifyContent) {
                            BelneNexPreferences.getInstance().transmitFileCode = verifyContent
                            dialog?.dismiss()
                            if (type == BelneNexViewModel.TransmitType.DOWNLOAD_TYPE) {
                                belneNexActivity.startActivity(Intent(belneNexActivity, TransmitFileBrowserActivity::class.java))
                            } else {
                                //打开系统文档选择器
                                CzurFileUtils.openDocumentToPick(selectFileResultLauncher, belneNexActivity)
                            }
                        } else {//验证码错误
                            // On a wrong code the popup stays open and only the error text is
                            // revealed, so the user can retry.
                            errorCodeTv.visibility = View.VISIBLE
                        }
                    }
                    setOnNegativeListener { dialog, which ->
                        dialog?.dismiss()
                    }
                }.create()
        // The local val shadows the field, which is why the field is written through this.
        this.dialog = dialog
//设置自动释放
        this.dialog?.setOnDismissListener {
            this.dialog = null
        }
        this.dialog?.show()
        // This runs only after show(), because the popup's window content is not available before
        // then. If the window or either view id is missing, !! throws a NullPointerException.
        dialogEdt = this.dialog?.window?.findViewById(R.id.edt)!!
        errorCodeTv = this.dialog?.window?.findViewById(R.id.error_code_tv)!!
    }

    fun showErrorDevicesServerDialog(callback: (() -> Unit)? = null) {
        // A one-button notice whose OK button only dismisses it.
        if (dialogIsShowing()) return
        val builder = CloudCommonPopup.Builder(ActivityUtils.getTopActivity(), CloudCommonPopupConstants.COMMON_ONE_BUTTON).apply {
            setTitle(Utils.getApp().resources.getString(R.string.starry_popupwindow_title))
            setMessage(Utils.getApp().resources.getString(R.string.belnenex_transmit_file_dialog_retry_title))
            setOnPositiveListener { dialog, _ ->
                dialog.dismiss()
            }
        }
        dialog = builder.create()
//设置自动释放
        dialog?.setOnDismissListener {
            dialog = null
        }
        dialog?.show()
    }

    //显示删除云盘文件对话框
    fun showDeleteFileDialog(context: Context, result: (Boolean, DialogInterface, Boolean) -> Unit) {
        if (dialogIsShowing()) return
        // Holds the state reported by the no-more-tips control. Both buttons pass its latest value
        // as the third callback argument, alongside the confirm flag and the DialogInterface.
        var noMoreRemind = false
        // Unlike most methods here, this one builds on the passed context rather than the top
        // Activity.
        val temp = CloudCommonPopup.Builder(context, CloudCommonPopupConstants.TRANSFER_FILE_TWO_CONFIRM_BUTTON)
                .apply {
                    setTitle(context.getString(R.string.starry_popupwindow_title))
                    setMessage(context.getString(R.string.transmit_delete_file_make_sure_delete))
                    setNoMoreTips(true, false) {
                        noMoreRemind = it
                    }
                    setOnNegativeListener { dialog, _ ->
                        //取消
                        result.invoke(false, dialog, noMoreRemind)
                    }
                    setOnPositiveListener { dialog, _ ->
                        //确认删除
                        result.invoke(true, dialog, noMoreRemind)
                    }
                }.create()
        dialog = temp
//设置自动释放
        dialog?.setOnDismissListener {
            dialog = null
        }
        dialog?.show()
    }

    /**
     * 未连接wifi
     */
    fun showConnectWifiFirstDialog(context: Context) {
        if (dialogIsShowing()) return
        // Built on the caller's context, and the single button only dismisses.
        val temp = CloudCommonPopup.Builder(context, CloudCommonPopupConstants.COMMON_ONE_BUTTON)
                .apply {
                    setTitle(R.string.starry_popupwindow_title)
                    setMessage(context.getString(R.string.belnenex_connect_wifi_first))
                    setOnPositiveListener { dialog, _ ->
                        dialog?.dismiss()
                    }
                }
                .create()
        dialog = temp
        //设置自动释放
        dialog?.setOnDismissListener {
            dialog = null
        }
        dialog?.show()
    }


    /**
     * in meeting Dialog
     */
    fun showInMeetingDialog(inTransmitAty: Boolean = true) {
        if (dialogIsShowing()) return
        // The default of true selects the message for being inside the transmit screen. false
        // selects the message for being outside it.
        val message = if (inTransmitAty) {
            StringUtils.getString(R.string.starry_in_meeting_in_transmit)
        } else {
            StringUtils.getString(R.string.starry_in_meeting_out_transmit)
        }
        val builder = CloudCommonPopup.Builder(ActivityUtils.getTopActivity(), CloudCommonPopupConstants.COMMON_ONE_BUTTON).apply {
            setTitle(Utils.getApp().resources.getString(R.string.starry_popupwindow_title))
            setMessage(message)
            setOnPositiveListener { dialog, _ ->
                dialog.dismiss()
            }
        }
        dialog = builder.create()
//设置自动释放
        dialog?.setOnDismissListener {
            dialog = null
        }
        dialog?.show()
    }


    fun showLowStarryHubDialog(context: Context) {
        // The popup is built on the top Activity, while the message text is read through the
        // passed context.
        if (dialogIsShowing()) return
        val builder = CloudCommonPopup.Builder(ActivityUtils.getTopActivity(), CloudCommonPopupConstants.COMMON_ONE_BUTTON).apply {
            setTitle(Utils.getApp().resources.getString(R.string.starry_popupwindow_title))
            setMessage(context.getString(R.string.transmit_low_starryhub_tips))
            setOnPositiveListener { dialog, _ ->
                dialog.dismiss()
            }
        }
        dialog = builder.create()
//设置自动释放
        dialog?.setOnDismissListener {
            dialog = null
        }
        dialog?.show()
    }

    private fun dialogIsShowing(): Boolean {
        // This is false when the slot is null or its popup is no longer showing. Every show method
        // calls it first to allow only one managed popup on screen at a time.
        if (dialog?.isShowing == true) return true
        return false
    }
}
