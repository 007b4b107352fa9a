/*
 * Tracks created BaseActivity instances in creation order through the activity lifecycle
 * callbacks, and drops them when they are destroyed. When any activity stops and the app's process
 * is no longer in the foreground, it finishes activities from the top of the list that are marked
 * banBackGround. currentActivity and getContext return the most recently created tracked activity,
 * and getContext falls back to the application context.
 */
package com.meldenix.cloud.ui.starry.meeting.base

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.Utils
import com.meldenix.czurutils.log.logI

object CZURAtyManager : Application.ActivityLifecycleCallbacks {

    private const val TAG = "CZURAtyManager"

    private val atys: MutableList<BaseActivity> = mutableListOf()

    var appContext: Context = Utils.getApp().applicationContext

    private val am: ActivityManager by lazy {
        appContext.getSystemService(ActivityManager::class.java)!!
    }
    private val packageName: String by lazy {
        appContext.packageName
    }

    fun hasActivity(simpleName: String): Boolean =
        atys.any { it.javaClass.simpleName == simpleName }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    /**
     * Untracked activities are not in the list, so removing them changes nothing.
     */
    override fun onActivityDestroyed(activity: Activity) {
        logI("remove:${activity.javaClass.simpleName}(onDestroy)")
        atys.remove(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        if (!isAppOnForeground()) {
            logI("App:$packageName 处于后台, 清理禁止后台显示的Activity")
            clearAllBackground()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is BaseActivity) {
            logI("添加:${activity.javaClass.simpleName}(onCreate)")
            atys.add(activity)
        } else {
            logI(activity.javaClass.name + "没有继承BaseActivity,不进行管理")
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    /**
     * Throws NoSuchElementException when no activity is tracked; getContext avoids this with its
     * fallback.
     */
    fun currentActivity() = atys.last()

    /**
     * Finishes activities from the top of the stack down, stopping at the first one that may stay in the background
     */
    private fun clearAllBackground() {
        for (i in atys.size - 1 downTo 0) {
            // The break stops at the first activity that is allowed in the background, so
            // activities below it survive even if they are banned.
            if (!atys[i].banBackGround) break
            if (!atys[i].isFinishing) atys[i].finish()
        }
    }

    fun getContext(): Context = if (atys.isNotEmpty()) atys.last() else appContext

    /**
     * 是否位于前台
     */
    private fun isAppOnForeground(): Boolean {
        // Counts as foreground only if a running process whose name exactly equals the package
        // name has IMPORTANCE_FOREGROUND; processes with any other name do not count.
        for (appProcess in am.runningAppProcesses) {
            if (isPkgForeground(packageName, appProcess)) {
                return true
            }
        }
        return false
    }

    private fun isPkgForeground(
        pkgName: String, appProcess: ActivityManager.RunningAppProcessInfo
    ): Boolean = appProcess.processName == pkgName &&
            appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND

}
