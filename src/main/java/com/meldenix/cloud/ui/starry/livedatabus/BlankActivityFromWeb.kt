/*
 * Transparent Activity that reads the incoming intent and closes straight away. When the intent
 * carries data, it checks two things: whether a process named with the app's package is running,
 * and whether the meeting Activity resolves through the package manager. If either check fails, it
 * relaunches the home screen in a fresh task. It finishes itself at the end of onCreate, whether
 * or not data was present.
 */
package com.meldenix.cloud.ui.starry.livedatabus

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.base.BaseActivity
import com.meldenix.cloud.ui.home.IndexActivity
import com.meldenix.cloud.ui.starry.meeting.dialog.StarryCommonPopupAlert
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import kotlin.LazyThreadSafetyMode

open class BlankActivityFromWeb : BaseActivity() {

    val TAG = "BlankActivityFromWeb:"

    companion object {
        // 单例懒加载，线程安全
        val instance: BlankActivityFromWeb by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BlankActivityFromWeb() }


        var commonPopup: StarryCommonPopupAlert? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor(R.color.transparent)
        setContentView(R.layout.starry_activity_blank)

        LogUtils.i("${TAG}onCreate")

        val data = this.intent.data

        LogUtils.i("${TAG}.data = $data")

        if (data != null) {

            LogUtils.i("${TAG}.data1111 = $data")

            LogUtils.i("${TAG}.isAppAlive() = ${isAppAlive()}")
            LogUtils.i("${TAG}.isActivityAlive() = ${isActivityAlive()}")
            LogUtils.i("${TAG}.MeetingModel.isInMeeting = ${MeetingModel.isInMeeting}")

            // 应用进程或会议界面不可用时，回到首页
            if (!isAppAlive() || !isActivityAlive()) {
                val intent = Intent(this, IndexActivity::class.java)
                // NEW_TASK together with CLEAR_TASK wipes any existing task, so the home screen
                // starts as its root.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                ActivityUtils.startActivity(intent)
            }
        }

        // Reached on every path through onCreate, so this screen never stays visible.
        finish()
    }


    @SuppressLint("QueryPermissionsNeeded")
    private fun isActivityAlive(): Boolean {
        val intent = Intent()
        intent.setClassName(
            "com.meldenix.global.cloud",
            "com.meldenix.cloud.ui.starry.meeting.MeetingMainActivity"
        ) //这里设置包名和准确的包名类名
        // A non-null result only shows that the component is installed and declared; it says
        // nothing about whether that screen is open.
        val resolveInfo =
            packageManager.resolveActivity(intent, 0)

        return resolveInfo != null
    }

    fun isAppAlive(): Boolean {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Scans the running processes in order and returns true at the first one whose name equals
        // the package name.
        val processInfoList = activityManager.runningAppProcesses
        var i = 0
        val n: Int = processInfoList.size
        while (i < n) {
            if (processInfoList[i].processName == "com.meldenix.global.cloud") {
                return true
            }
            i++
        }
        return false
    }
}
