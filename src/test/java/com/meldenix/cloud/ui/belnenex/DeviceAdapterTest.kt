/*
 * Feeds DeviceAdapter two discovery rounds that share the address hub-b. Entries merge by
 * ipAddress, and the later name "Room 2" replaces "Room" while hub-b keeps its first position. The
 * test then removes hub-a and clears timed-out devices.
 */
package com.meldenix.cloud.ui.belnenex

import android.app.Application
import com.belnenex.api.bean.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A plain Application is used, so the app's own application class is not created.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceAdapterTest {

    @Test
    fun discoveryRoundsMergeByAddressInFirstSeenOrder() {
        val adapter = DeviceAdapter(RuntimeEnvironment.getApplication())
        adapter.setDevices(listOf(Device("hub-a", "Hall"), Device("hub-b", "Room")))
        adapter.setDevices(listOf(Device("hub-b", "Room 2"), Device("hub-c", "Lab")))

        assertEquals(3, adapter.count)
        assertEquals(listOf("Hall", "Room 2", "Lab"), (0 until 3).map { adapter.getItem(it).name })
        // Index 3 is one past the end and gives null rather than throwing.
        assertNull(adapter.getItem(3))

        // Removal matches a new Device with the same fields, and hub-b moves up to position 0.
        adapter.removeDevice(Device("hub-a", "Hall"))
        assertEquals("hub-b", adapter.getItem(0).ipAddress)
        // Both devices were only just seen, so neither has timed out and the count stays 2.
        adapter.clearTimeOutDevices()
        assertEquals(2, adapter.count)
    }
}
