/*
 * Registers a callback on the CastStateListener singleton and sends the start and stop broadcasts.
 * It expects states 1 then 0, in send order. After the callback is unregistered, one more start
 * broadcast must add nothing.
 */
package com.meldenix.cloud.ui.belnenex.receiver

import android.app.Application
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A plain Application is used, so only this test's listener reacts to the broadcasts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CastStateListenerTest {

    @Test
    fun mirrorBroadcastsReachRegisteredCallbacksAsCastStates() {
        val app = RuntimeEnvironment.getApplication()
        val states = mutableListOf<Int>()
        val callback = object : CastStateListener.Callback {
            override fun onCastStateChanged(castStaus: Int) {
                states.add(castStaus)
            }
        }
        val listener = CastStateListener.getSingleton()
        // a new process: the singleton that an earlier test registered with its own application starts over
        org.robolectric.util.ReflectionHelpers.setField(listener, "registered", false)
        listener.initListener(app)
        listener.registerCallback(callback)

        // setPackage limits delivery to this app's package.
        app.sendBroadcast(Intent(CastStateListener.ACTION_CAST_START).setPackage(app.packageName))
        app.sendBroadcast(Intent(CastStateListener.ACTION_CAST_STOP).setPackage(app.packageName))
        // Both broadcasts are delivered before unregistering; otherwise the stop could arrive too
        // late and be lost.
        shadowOf(Looper.getMainLooper()).idle()
        listener.unregisterCallback(callback)
        app.sendBroadcast(Intent(CastStateListener.ACTION_CAST_START).setPackage(app.packageName))
        // Idling again means a start wrongly delivered after unregistering would show up as a
        // third entry.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(1, 0), states)
    }
}
