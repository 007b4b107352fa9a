/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed token is stored as the user's
 * registration id and announced through a sticky EventBus event. Each incoming message becomes a
 * notification whose tap opens IndexActivity with the data payload fields as extras. The token
 * rule matches the success path in VendorPushTask.initGooglePush: the first id posts
 * VendorPushRegIDEvent, and a changed one posts NewVendorPushRegIDEvent.
 */
package com.meldenix.cloud.vendorPush

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.meldenix.cloud.R
import com.meldenix.cloud.event.vendorPush.NewVendorPushRegIDEvent
import com.meldenix.cloud.event.vendorPush.VendorPushRegIDEvent
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.home.IndexActivity
import com.meldenix.cloud.util.NotifyUtil
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "google_push"
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        if (!TextUtils.isEmpty(token)) {
            // An empty stored id counts as a first registration. An equal token posts nothing, so
            // repeated callbacks with the same token stay silent.
            if (TextUtils.isEmpty(UserPreferences.getInstance().regid)) {
                UserPreferences.getInstance().regid = token
                EventBus.getDefault().postSticky(VendorPushRegIDEvent())
            } else if (UserPreferences.getInstance().regid != token) {
                UserPreferences.getInstance().regid = token
                EventBus.getDefault().postSticky(NewVendorPushRegIDEvent())
            }
        }
    }

    /**
     * 将map转化为json
     */
    private fun toJsonObj(map: Map<String, Any>, resultJson: JSONObject): JSONObject {
        // Copies every payload entry by key into the supplied object, which is then returned.
        map.keys.forEach {
            resultJson.put(it, map[it])
        }
        return resultJson
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        Log.d(TAG, "From: " + remoteMessage.from)

        Log.d(TAG, "Message data payload: " + remoteMessage.data)

        // For a notification-only message, data is an empty map. The notification is still shown,
        // and optString turns each missing key into an empty extra.
        remoteMessage.data.let {
            val jsonObject: JSONObject? = toJsonObj(it, JSONObject())
            val context: Context = this
            val intent = Intent(context, IndexActivity::class.java)
            if (jsonObject != null) {
                intent.putExtra("msgType", jsonObject.optString("msgType"))
                intent.putExtra("device", jsonObject.optString("device"))
                intent.putExtra("relationId", jsonObject.optString("relationId"))
                intent.putExtra("call_id", jsonObject.optString("call_id"))
                intent.putExtra("udid_from", jsonObject.optString("udid_from"))
                intent.putExtra("userid_from", jsonObject.optString("userid_from"))
                intent.putExtra("action", jsonObject.optString("action"))
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Truncated uptime serves both as the PendingIntent request code and as the value
            // handed to NotifyUtil. Successive messages therefore get distinct PendingIntents
            // instead of reusing one.
            val requestCode = SystemClock.uptimeMillis().toInt()
            // From Android 12 (S), a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
            // used. Older versions use FLAG_UPDATE_CURRENT, which refreshes the extras of a
            // matching intent.
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            // The fixed app string is passed as the message. Title and body come from the
            // notification part and are null for data-only messages.
            val message: String = getString(R.string.auramate_new_message)
            val title: String? = remoteMessage.notification?.title
            val description: String? = remoteMessage.notification?.body
            NotifyUtil(context, requestCode).notifyNormalSingline(
                pendingIntent,
                R.mipmap.small_icon,
                message,
                title,
                description,
                true,
                true,
                false
            )
        }
    }
}
