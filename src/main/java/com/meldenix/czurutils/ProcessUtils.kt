/*
 * Returns the current process name: on Android P and later through the public Application API,
 * otherwise by calling a hidden static ActivityThread method through reflection.
 */
package com.meldenix.czurutils

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build

fun getProcessName(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        getProcessName_4()
    } else {
        getProcessName_3()
    }
}

private fun getProcessName_3(): String {
    try {
        @SuppressLint("PrivateApi") val activityThread = Class.forName(
            "android.app.ActivityThread", false,
            Application::class.java.classLoader
        )
        val getProcessName = activityThread.getDeclaredMethod("currentProcessName")
        getProcessName.isAccessible = true
        // The receiver is null because the method is static; a non-String result or any thrown
        // error falls through to the empty-string return.
        val onj = getProcessName.invoke(null)
        if (onj is String) {
            return onj
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }

    return ""
}

private fun getProcessName_4(): String {
    return Application.getProcessName()
}
