package com.meldenix.cloud.ui.starry.utils

import android.app.Activity
import android.app.AppOpsManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.provider.Settings
import com.meldenix.cloud.preferences.StarryPreferences

/**
 * Vendor checks and the permissions a meeting call needs to show up over other apps and the lock
 * screen (Xiaomi and vivo keep background start and lock-screen display as their own permissions).
 */
object RomUtils {

    // Xiaomi AppOps codes for "start in background" and "show on lock screen"
    private const val OP_BACKGROUND_START_ACTIVITY = 10021
    private const val OP_SHOW_WHEN_LOCKED = 10020

    @JvmStatic
    fun isXiaoMi(): Boolean = com.blankj.utilcode.util.RomUtils.isXiaomi()

    @JvmStatic
    fun isXiaomi(): Boolean = isXiaoMi()

    @JvmStatic
    fun isVivo(): Boolean = com.blankj.utilcode.util.RomUtils.isVivo()

    @JvmStatic
    fun isOppo(): Boolean = com.blankj.utilcode.util.RomUtils.isOppo()

    @JvmStatic
    fun isXiaomiVivo(): Boolean = isXiaoMi() || isVivo()

    @JvmStatic
    fun isOverlayPermissionAllowed(context: Context): Boolean = Settings.canDrawOverlays(context)

    @JvmStatic
    fun isBackgroundStartPermissionAllowed(context: Context): Boolean = when {
        isXiaoMi() -> checkXiaomiOp(context, OP_BACKGROUND_START_ACTIVITY) ?: true
        isVivo() -> vivoPermissionState(context, "start_bg_activity") ?: true
        else -> true
    }

    @JvmStatic
    fun isBackgroundLockPermissionAllowed(context: Context): Boolean = when {
        isXiaoMi() -> checkXiaomiOp(context, OP_SHOW_WHEN_LOCKED) ?: true
        isVivo() -> vivoPermissionState(context, "control_locked_screen_action") ?: true
        else -> true
    }

    @JvmStatic
    fun isBackgroundStartAllowed(context: Context): Boolean = isBackgroundStartPermissionAllowed(context)

    /**
     * A Xiaomi whose system does not answer the background-start query is "special": there only
     * the overlay permission is asked for.
     */
    @JvmStatic
    fun checkSpecialXiaomi(context: Context) {
        StarryPreferences.getInstance().setIsSpecialXiaomi(
            isXiaoMi() && checkXiaomiOp(context, OP_BACKGROUND_START_ACTIVITY) == null
        )
    }

    @JvmStatic
    fun openXiaoMiPermissionEdit(context: Context, pkgName: String) {
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR").apply {
            setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
            putExtra("extra_pkgname", pkgName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(appDetailsIntent(pkgName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** null when the system has no such op (not a MIUI that knows it) */
    private fun checkXiaomiOp(context: Context, op: Int): Boolean? = try {
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val method = AppOpsManager::class.java.getMethod(
            "checkOpNoThrow", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
        )
        method.invoke(ops, op, Process.myUid(), context.packageName) as Int == AppOpsManager.MODE_ALLOWED
    } catch (e: Exception) {
        null
    }

    /** null when vivo's permission provider does not answer */
    private fun vivoPermissionState(context: Context, table: String): Boolean? = try {
        val uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/$table")
        context.contentResolver.query(uri, null, "pkgname = ?", arrayOf(context.packageName), null)?.use {
            if (it.moveToFirst()) it.getInt(it.getColumnIndexOrThrow("currentstate")) == 0 else null
        }
    } catch (e: Exception) {
        null
    }

    private fun appDetailsIntent(pkgName: String) =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$pkgName"))

    object PermissionPageManagement {
        /**
         * Opens the app's own settings page, where the user grants the permissions by hand.
         */
        @JvmStatic
        fun goToSetting(activity: Activity) {
            activity.startActivity(appDetailsIntent(activity.packageName))
        }

        @JvmStatic
        fun goIntentSetting(activity: Activity) {
            goToSetting(activity)
        }
    }
}
