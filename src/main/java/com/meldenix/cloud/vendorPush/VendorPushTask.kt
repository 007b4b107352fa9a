/*
 * Sets up push for the app. init takes the Application, creates the high-importance notification
 * channel if it is missing, and caches the phone ROM. It must run before initGooglePush, which
 * reads the stored app. initGooglePush requests the Firebase instance token when Google Play
 * services are available and otherwise prompts the user to repair them. When the task fails or the
 * services are missing, an empty registration id is filled with a random UUID, so a
 * VendorPushRegIDEvent is still posted.
 */
package com.meldenix.cloud.vendorPush

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils
import com.meldenix.cloud.event.vendorPush.NewVendorPushRegIDEvent
import com.meldenix.cloud.event.vendorPush.VendorPushRegIDEvent
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.preferences.VendorPushPreferences
import com.meldenix.cloud.util.VendorUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import java.util.UUID
import org.greenrobot.eventbus.EventBus

object VendorPushTask {

    const val TAG = "VendorPushTask"

    private const val CHANNEL_ID_AURA_MATE = "aura_mate_device"

    private const val CHANNEL_NAME_AURA_MATE = "AuraMate设备通知"

    private const val CHANNEL_DESCRIPTION_AURA_MATE = "AuraMate设备所有功能的通知"

    /**
     * Assigned by init. Any use before init throws UninitializedPropertyAccessException.
     */
    private lateinit var app: Application

    fun init(app: Application) {
        this.app = app
        val notificationManager =
            (app.getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager
        // The channel is looked up first, so repeated init calls create it only when it is
        // missing.
        var channel = notificationManager.getNotificationChannel(CHANNEL_ID_AURA_MATE)
        if (channel == null) {
            channel = NotificationChannel(
                CHANNEL_ID_AURA_MATE, CHANNEL_NAME_AURA_MATE, NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = CHANNEL_DESCRIPTION_AURA_MATE
            notificationManager.createNotificationChannel(channel)
        }
        // The ROM detection result is kept in preferences, so VendorUtils.check runs here only
        // while nothing is stored.
        if (null == VendorPushPreferences.getPhoneRom()) {
            VendorPushPreferences.setPhoneRom(VendorUtils.check())
        }
    }

    fun initGooglePush(activity: Activity) {
        val googleApi = GoogleApiAvailability.getInstance()
        val result = googleApi.isGooglePlayServicesAvailable(app)
        if (result == ConnectionResult.SUCCESS) {
            // The battery-optimization prompt is shown only on devices with Play services, and
            // before the token request starts.
            ignoreBatteryOptimization()
            FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        // On failure an existing id is kept as it is. Only an empty one is
                        // replaced by a UUID, so listeners still receive a registration event.
                        if (TextUtils.isEmpty(UserPreferences.getInstance().regid)) {
                            UserPreferences.getInstance().regid = UUID.randomUUID().toString()
                            EventBus.getDefault().postSticky(VendorPushRegIDEvent())
                        }
                        return@OnCompleteListener
                    }

                    // This follows the same rule as MyFirebaseMessagingService.onNewToken.
                    // Whichever of the two sees a new token first stores it, and the other then
                    // finds it equal and posts nothing.
                    if (task.result != null) {
                        val token = task.result!!.token
                        if (!TextUtils.isEmpty(token)) {
                            if (TextUtils.isEmpty(UserPreferences.getInstance().regid)) {
                                UserPreferences.getInstance().regid = token
                                EventBus.getDefault().postSticky(VendorPushRegIDEvent())
                            } else if (UserPreferences.getInstance().regid != token) {
                                UserPreferences.getInstance().regid = token
                                EventBus.getDefault().postSticky(NewVendorPushRegIDEvent())
                            }
                        }
                    }

                })
        } else {
            // The platform repair flow and, for resolvable errors, an error dialog with request
            // code 200 are both started without waiting. The UUID fallback below therefore runs
            // immediately.
            googleApi.makeGooglePlayServicesAvailable(activity)
            if (googleApi.isUserResolvableError(result)) {
                val dialog = googleApi.getErrorDialog(activity, result, 200)
                dialog?.show()
            }
            if (TextUtils.isEmpty(UserPreferences.getInstance().regid)) {
                UserPreferences.getInstance().regid = UUID.randomUUID().toString()
                EventBus.getDefault().postSticky(VendorPushRegIDEvent())
            }
        }
    }


    /**
     * 设置应用忽略电池优化。
     */
    @SuppressLint("BatteryLife")
    private fun ignoreBatteryOptimization() {
        try {
            val powerManager =
                app.getSystemService(Context.POWER_SERVICE) as PowerManager
            val isHadIgnore = powerManager.isIgnoringBatteryOptimizations(app.packageName)
            // The prompt appears only while the app is not yet exempt, so calls made after the
            // user agrees do nothing.
            if (!isHadIgnore) {
                val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                intent.data = Uri.parse("package:" + app.packageName)
                // Started from the application context, so a new task is required
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                app.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun on() {
    }

    fun oppoRequestNotificationPermission() {

    }

    fun off() {
    }


}
