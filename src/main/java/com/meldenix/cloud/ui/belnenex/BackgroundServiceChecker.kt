package com.meldenix.cloud.ui.belnenex

import android.app.ActivityManager
import android.content.Context
import com.meldenix.cloud.util.AppClearUtils
import com.meldenix.czurutils.log.logI
import java.util.Timer
import java.util.TimerTask

class BackgroundServiceChecker(private val context: Context) {

    private val timer = Timer()

    fun startChecking() {
        // The first check runs at once, then every 20 s on the Timer's own thread.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val isRunning = isForegroundServiceRunning()
                logI("BackgroundServiceChecker.isServiceRunning=$isRunning")
                if (!isRunning) {
                   AppClearUtils.startScreenNotify()
                }
            }
        }, 0, 20000)
    }

    /**
     * A cancelled Timer cannot be rescheduled, so calling startChecking afterwards throws
     * IllegalStateException.
     */
    fun stopChecking() {
        timer.cancel()
    }

    private fun isForegroundServiceRunning(): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE lists every running service, so no count limit can hide the match.
        for (service in activityManager.getRunningServices(Int.MAX_VALUE)) {
            if (service.service.className == "com.meldenix.cloud.netty.observer.NettyService") {
                return true
            }
        }
        return false
    }
}
