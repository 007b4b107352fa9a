/*
 * A transparent trampoline activity that routes notification and deep-link launches. onStart hands
 * the launching intent to initData, which checks an action-type extra first, then a data URI, then
 * neither. It finishes in every branch except an unknown non-empty action type. A URI becomes a
 * rejoin request on the LiveDataBus while MeetingModel reports a meeting, and otherwise is
 * forwarded to IndexActivity in a fresh task. With no extra and no URI, it does a Huawei-only
 * notification cleanup and recent-meeting request, then finishes.
 */
package com.meldenix.cloud.ui.starry.livedatabus

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.preferences.StarryPreferences
import com.meldenix.cloud.ui.base.BaseActivity
import com.meldenix.cloud.ui.home.IndexActivity
import com.meldenix.cloud.ui.starry.meeting.common.MeetingCMD
import com.meldenix.cloud.ui.starry.meeting.common.MsgProcessor
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.czurutils.log.logI
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl

open class BlankActivityForNotification : BaseActivity(), AndroidExtensions {

    companion object {
        /**
         * Built once, under a lock, on first access, by a plain constructor call rather than by
         * the system.
         */
        val instance: BlankActivityForNotification by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BlankActivityForNotification()
        }
        /**
         * Extra key read by initData; a non-empty value skips all URI handling.
         */
        const val INTENT_ACTION_TYPE = "intentActionType"
        /**
         * The only action-type value that navigates anywhere, to IndexActivity.
         */
        const val AURA_MATE_VIDEO_IN_TYPE = "auraMateVideoIn"
    }

    public val TAG = "BlankActivityForNotification:"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.transparent)
        setContentView(R.layout.starry_activity_blank_notification)
        logI(TAG + ".onCreate")
    }

    override fun onStart() {
        super.onStart()
        logI(TAG + ".onStart")
        // This runs on every start, not only on creation; onNewIntent does not call setIntent, so
        // this is still the intent the activity was created with.
        initData(this.intent)
    }

    /**
     * Only logs the new intent's "test" extra; routing is not re-run for it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logI(TAG + ".data1 = " + intent.getStringExtra("test"))
    }

    fun initData(intent: Intent?) {
        val uri = intent?.data
        logI(TAG + ".data = " + intent?.getStringExtra("test"))
        logI(TAG + ".data = " + uri)
        val stringExtra: String? = intent?.getStringExtra(INTENT_ACTION_TYPE)
        // Null or empty falls through to URI handling; any other value returns here, and only
        // AURA_MATE_VIDEO_IN_TYPE also opens IndexActivity and finishes.
        if(!stringExtra.isNullOrEmpty()) {
            if(stringExtra == AURA_MATE_VIDEO_IN_TYPE){
                val indexIntent = Intent(this, IndexActivity::class.java)
                // NEW_TASK with CLEAR_TASK discards the existing task, so IndexActivity becomes
                // its only activity.
                indexIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                ActivityUtils.startActivity(indexIntent)
                finish()
            }
            return
        }

        if (uri != null ) {
            logI(TAG + ".isAppAlive() = " + isAppAlive() + ",isActivityAlive() = " + isActivityAlive() + ",MeetingModel.isInMeeting = " + MeetingModel.isInMeeting.value)
            // The value is a nullable Boolean, so null counts as not in a meeting.
            if (MeetingModel.isInMeeting.value == true) {
                // A URI without a uuid parameter posts an empty string instead of null.
                LiveDataBus.get().with("MEETING_REJOIN_FROM_WEB")
                    .setValue(uri.getQueryParameter("uuid") ?: "")
                finish()
            } else {
                val indexIntent = Intent(this, IndexActivity::class.java)
                // The original URI is forwarded so IndexActivity receives the same deep link.
                indexIntent.data = intent?.data
                indexIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                ActivityUtils.startActivity(indexIntent)
                finish()
            }
        } else {
            // On Huawei devices with Android 10+, dismiss the notification and request recent meetings
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Build.MANUFACTURER == "HUAWEI") {
                var manager: NotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // Cancels the notification with this fixed id, then sends the RECENT_MEETING
                // command through MsgProcessor with the stored account number.
                manager.cancel(90071230)
                MsgProcessor.commonMeetCMD(
                    MeetingCMD.RECENT_MEETING.cmd, StarryPreferences.getInstance().accountNo
                )
            }
            // On any other device or version, this branch only finishes.
            finish()
        }
    }

    /**
     * Returns true when PackageManager resolves this class in this package; it does not look at
     * whether that activity is running.
     */
    private fun isActivityAlive(): Boolean {
        val intent = Intent()
        val clsName = "com.meldenix.cloud.ui.starry.meeting.MeetingMainActivity"
        val pkgName = "com.meldenix.global.cloud"
        intent.setClassName(pkgName, clsName)
        if (packageManager.resolveActivity(intent, 0) == null) {
            return false
        }
        return true
    }

    /**
     * Scans the running process list for a process named exactly after the package; an empty list
     * gives false.
     */
    fun isAppAlive(): Boolean {
        val appName = "com.meldenix.global.cloud";
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = am.runningAppProcesses
        var i = 0
        while (i < runningAppProcesses.size) {
            if (runningAppProcesses.get(i).processName.equals(appName)) {
                return true
            }
            i++
        }
        return false
    }

    private val androidExtensionsImpl = AndroidExtensionsImpl()

    /**
     * View lookups go through this activity's own AndroidExtensionsImpl instance.
     */
    final override fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T {
        return androidExtensionsImpl.findViewByIdCached(owner, id)
    }
}
