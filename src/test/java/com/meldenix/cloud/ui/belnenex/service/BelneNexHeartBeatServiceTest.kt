/*
 * Runs BelneNexHeartBeatService against a FakeReceiver over a real SDK link. setUp connects the
 * SDK to the receiver and puts the device on the application's view model. tearDown drops the
 * link, cancels the shared scope and idles the main looper before clearing the running flag. The
 * tests script the receiver's heartbeat replies and read them back from the service's two flows;
 * dropping the receiver's clients forces a reconnect, and an array reply must not stop the beats.
 */
package com.meldenix.cloud.ui.belnenex.service

import com.belnenex.api.BelneNexAPI
import com.belnenex.api.FakeReceiver
import com.belnenex.api.bean.Device
import com.belnenex.api.callback.ConnectDeviceCallback
import com.belnenex.api.utils.BelneNexException
import com.meldenix.cloud.Start
import com.meldenix.cloud.ui.base.CzurCloudApplication
import com.meldenix.cloud.ui.belnenex.dropSdkLink
import com.meldenix.cloud.ui.belnenex.waitFor
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The heartbeat watcher: cast states from the receiver's replies, and a reconnect when a beat goes unanswered. */
@RunWith(RobolectricTestRunner::class)
class BelneNexHeartBeatServiceTest {
    private lateinit var receiver: FakeReceiver
    private val app get() = RuntimeEnvironment.getApplication()
    private val scope = MainScope()

    @Before
    fun setUp() {
        Start.freshProcess()
        app.onCreate()
        receiver = FakeReceiver("Hub", "AB12CD34")
        var connected: Device? = null
        BelneNexAPI.init(app).device().connectDevice("127.0.0.1", object : ConnectDeviceCallback {
            override fun onSuccess(device: Device) { connected = device }
            override fun onError(e: BelneNexException) {}
        })
        // connectDevice answers through its callback, and onError leaves connected null, so only a
        // success ends this wait.
        waitFor("the SDK link") { connected != null }
        (app as CzurCloudApplication).belnenexViewModel1.currentDevice = connected
    }

    @After
    fun tearDown() {
        dropSdkLink()
        scope.cancel()
        // the cancelled collectors end on the main looper: left pending, they keep their places on the shared flows
        // and hold back every later emission
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // isRunning is read through the service class, not an instance, so it is cleared here to
        // keep one test's run from reaching the next.
        BelneNexHeartBeatService.isRunning = false
        receiver.close()
    }

    @Test
    fun repliesBecomeCastStatesAndALostLinkIsReconnected() {
        val states = mutableListOf<Int>()
        val replies = mutableListOf<Int>()
        // Both collectors are launched before the service is created, so they are subscribed
        // before the first beat is answered.
        scope.launch { BelneNexHeartBeatService.castStatusChanged.collect { states.add(it) } }
        scope.launch { BelneNexHeartBeatService.replyCastState.collect { replies.add(it) } }
        // One reply holds three newline-separated objects. castState 1 and multiScreen 2 are
        // expected to come out as cast states 1 and 4, and replyCastRequest 1 as reply 1.
        receiver.replies["heartbeat"] = "{\"castState\":1,\"replyHeartbeat\":1}\n{\"multiScreen\":2}\n{\"replyCastRequest\":1}"
        val service = Robolectric.buildService(BelneNexHeartBeatService::class.java).create().startCommand(0, 1)

        waitFor("the first states") { states.size >= 2 && replies.isNotEmpty() }
        assertEquals(listOf(1, 4), states)
        assertEquals(listOf(1), replies)

        // the receiver drops the link: the next beat is unanswered, the service connects again
        val connectsBefore = receiver.received.count { it.contains("\"cmd\":\"connect\"") }
        receiver.dropClients()
        waitFor("the reconnect") { receiver.received.count { it.contains("\"cmd\":\"connect\"") } > connectsBefore }
        // After the reconnect, castState 0 is expected to add state 0, showing that beats are
        // answered again on the new link.
        receiver.replies["heartbeat"] = "{\"castState\":0,\"replyHeartbeat\":0}"
        waitFor("the stop state") { states.size >= 3 }
        assertEquals(listOf(1, 4, 0), states)
        service.destroy()
    }

    @Test
    fun aReplyThatIsNotAnObjectDoesNotEndTheBeats() {
        // A JSON array instead of an object: a second heartbeat reaching the receiver shows the
        // service went on beating after this reply.
        receiver.replies["heartbeat"] = "[1]"
        val service = Robolectric.buildService(BelneNexHeartBeatService::class.java).create().startCommand(0, 1)
        waitFor("a second beat") { receiver.received.count { it.contains("\"cmd\":\"heartbeat\"") } >= 2 }
        service.destroy()
    }
}
