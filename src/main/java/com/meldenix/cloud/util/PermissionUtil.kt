package com.meldenix.cloud.util

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.PermissionUtils

/**
 * Runtime permissions: the sets the app asks for, an explaining dialog before asking, and the
 * request itself.
 */
object PermissionUtil {

    /** Answer of the explaining dialog: the pressed button for "go", null for "cancel". */
    fun interface OnDialogResult {
        fun onResult(view: View?)
    }

    /** The storage permissions, followed by any extra ones the caller also needs. */
    @JvmStatic
    fun getStoragePermission(vararg extra: String): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, *extra)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, *extra)
        }

    @JvmStatic
    fun getBlueToothPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }

    /** Explains why a permission is needed; the answer goes to result. */
    @JvmStatic
    fun checkPermissionWithDialog(
        context: Context, title: String, message: String, okText: String, cancelText: String,
        result: OnDialogResult
    ) {
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(okText, null)
            .setNegativeButton(cancelText) { d: DialogInterface, _: Int ->
                d.dismiss()
                result.onResult(null)
            }
            .create()
        dialog.setOnShowListener {
            val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            button.setOnClickListener { v ->
                dialog.dismiss()
                result.onResult(v)
            }
        }
        dialog.show()
    }

    /** Asks for the permissions; callBack runs when all are granted, deniedCallBack (if any) when not. */
    @JvmStatic
    @JvmOverloads
    fun useToolsRequestPermission(permissions: Array<String>, callBack: PermissionCallBack, deniedCallBack: PermissionCallBack? = null) {
        PermissionUtils.permission(*permissions)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    callBack.execute()
                }

                override fun onDenied() {
                    deniedCallBack?.execute()
                }
            })
            .request()
    }
}
