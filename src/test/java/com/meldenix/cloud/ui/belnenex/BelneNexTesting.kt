package com.meldenix.cloud.ui.belnenex

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.fail
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until [done] holds, letting the SDK's threads talk to the local receiver. */
fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what")
}

/**
 * The text of the latest toast (utilcode shows its text in a view of its own). With the overlay
 * right granted utilcode draws toasts as overlay windows instead: tests take the right back once
 * the screen has checked it.
 */
fun latestToastText(): String? {
    ShadowLooper.idleMainLooper()
    val toast = ShadowToast.getLatestToast() ?: return null
    val view = toast.view ?: return ShadowToast.getTextOfLatestToast()
    return texts(view).firstOrNull() ?: ShadowToast.getTextOfLatestToast()
}

private fun texts(v: View): List<String> = when (v) {
    is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotEmpty() })
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** Ends the SDK's control link (the SDK is one per process), so the next test starts unconnected. */
fun dropSdkLink() {
    val device = com.belnenex.api.BelneNexAPI.init(org.robolectric.RuntimeEnvironment.getApplication()).device()
    if (device.isDeviceConnect) device.disconnectDevice("test")
    waitFor("the SDK link to close") { !device.isDeviceConnect }
}
