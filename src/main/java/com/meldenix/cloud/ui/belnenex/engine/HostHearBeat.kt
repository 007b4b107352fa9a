/*
 * Runs a heartbeat loop against an IDevice and turns its replies into events on two shared flows.
 * Callers get the instance through get, which also stores the device. They then call
 * startHearBeatThread, which suspends on the IO dispatcher for as long as the loop runs. Each
 * reply can hold several JSON lines, and their castState, replyCastRequest and multiScreen values
 * are emitted from MainScope coroutines. The loop state lives in the companion, so all instances
 * share it, and stopHeatBeatThread ends the loop by bumping a generation counter.
 */
package com.meldenix.cloud.ui.belnenex.engine

import android.content.Context
import android.text.TextUtils
import com.meldenix.czurutils.log.logD
import com.meldenix.czurutils.log.logStackTrace
import com.belnenex.api.IDevice
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.LazyThreadSafetyMode

class HostHearBeat {
    var lastCheckTime: Long = 0
    var timeoutCount = 0
    /**
     * Does not return until check exits, because start runs the loop inline. A second call made
     * while isRunning is true returns at once.
     */
    suspend fun startHearBeatThread() {
        withContext(Dispatchers.IO) {
            if (!isRunning) {
                isRunning = true
                start()
            }
        }
    }

    fun stopHeatBeatThread() {
        logStackTrace()
        isRunning = false
        // A running check sees the changed generation at its next loop test, or right after a
        // pending hostHeartBeat call returns, so that reply is dropped.
        runGeneration++
        hearBeat = null
    }

    private suspend fun start() {
        withContext(Dispatchers.IO) {
            lastCheckTime = 0
            timeoutCount = 0
            hostHeartbeatCount = 0
            // These sentinels make the first castState and multiScreen values count as changes,
            // unless a value happens to equal its sentinel.
            lastCastStatus = -2
            LastcastStatusChanged = -1
            check()
        }
    }

    /**
     * Waits in 100 ms steps until HEART_BEAT_PERIOD has passed since the last request, then sends
     * one, handles the reply and loops for the next round. A null reply ends the loop.
     */
    suspend fun check() {
        // The loop runs only while the counter still equals this captured value, so a later stop
        // and start cannot leave two loops acting on replies.
        val generation = runGeneration
        while (generation == runGeneration) {
            // lastCheckTime is 0 after start, so the first request goes out at once; later
            // requests are spaced at least 1000 ms apart.
            if (System.currentTimeMillis() - lastCheckTime < Constants.HEART_BEAT_PERIOD) {
                try {
                    delay(100)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            } else {
                logD("hostHeartBeat=====result--->" + "来了")
                lastCheckTime = System.currentTimeMillis()
                // The counter wraps to 0 instead of overflowing.
                if (hostHeartbeatCount < Int.MAX_VALUE) {
                    hostHeartbeatCount += 1
                } else {
                    hostHeartbeatCount = 0
                }
                val result = mDeviceManager!!.hostHeartBeat(hostHeartbeatCount)
                if (generation != runGeneration) return
                // A null reply ends the loop without emitting anything, while an empty reply
                // counts toward the offline limit.
                if (result == null) {
                    isRunning = false
                    logD("hostHeartBeat=====result====null")
                    return
                }
                if (TextUtils.isEmpty(result)) {
                    //heart beat failed
                    timeoutCount += 1
                    if (timeoutCount == Constants.OFFLINE_COUNT) {
                        logD("hostHeartBeat=====result--->" + "断开设备连接")
                        // State 5 is emitted after the tenth consecutive empty reply; any
                        // non-empty reply resets the count.
                        setCastState(5)
                        isRunning = false
                        return
                    }
                    // lastCheckTime was already updated, so the retry waits a full period.
                    continue
                } else {
                    timeoutCount = 0
                }

                // Only these two exception types are caught, so other exceptions from the JSON
                // calls propagate out of check.
                try {
                    //根据情况处理
                    dealResult(result)

                    logD("hostHeartBeat=====result--->$result")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun dealResult(result: String) {
        val strResult = String(result.toByteArray(StandardCharsets.UTF_8), StandardCharsets.UTF_8)
        // Each line is parsed as its own JSON object, and blank lines are skipped.
        val strings = strResult.split(System.lineSeparator()).toTypedArray()
        for (string in strings) {
            val json = string.trim()
            if (json.isNotEmpty()) {
                val jsonObject = JsonParser().parse(json).asJsonObject
                if (jsonObject.has(Constants.KEY_CAST_STATE)) {
                    val state = jsonObject[Constants.KEY_CAST_STATE].asInt
                    // castState is emitted only when it differs from the last value seen.
                    if (lastCastStatus != state) {
                        lastCastStatus = state
                        setCastState(lastCastStatus)
                    }
                }
                if (jsonObject.has(Constants.REPLYCASTREQUEST)) {
                    val replyCastRequest = jsonObject[Constants.REPLYCASTREQUEST].asInt
                    // This value is emitted on every reply, including repeats.
                    setreplayCastState(replyCastRequest)
                }

                if (jsonObject.has(Constants.MULTISCREEN)) {
                    val multiScreen = jsonObject[Constants.MULTISCREEN].asInt
                    // Values above 1 map to 4 and all others to 3, but only on a change; for
                    // example, 2 then 3 emits 4 twice, while 2 then 2 emits once.
                    if (multiScreen > 1) {
                        if (LastcastStatusChanged != multiScreen) {
                            setCastState(4)
                            LastcastStatusChanged = multiScreen
                        }
                    } else {
                        if (LastcastStatusChanged != multiScreen) {
                            setCastState(3)
                            LastcastStatusChanged = multiScreen
                        }
                    }
                }
            }
        }
    }

    private fun setCastState(state: Int) {
        // Each call launches in a new MainScope, so successive emits run as separate coroutines.
        MainScope().launch {
            castStatusChanged.emit(state)
        }
    }

    private fun setreplayCastState(state: Int) {
        MainScope().launch {
            replyCastState.emit(state)
        }
    }

    companion object {
        /**
         * Both flows use default settings with no replay, so an event emitted while nothing is
         * collecting is lost.
         */
        val castStatusChanged: MutableSharedFlow<Int> = MutableSharedFlow()

        val replyCastState: MutableSharedFlow<Int> = MutableSharedFlow()
        private val instance: HostHearBeat by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HostHearBeat()
        }

        var LastcastStatusChanged = 0
        private var hearBeat: HostHearBeat? = null
        var isRunning = false
        private var mDeviceManager: IDevice? = null
        private var mContext: Context? = null


        /**
         * Every call replaces the stored device, yet the same instance is returned each time.
         */
        fun get(iDevice: IDevice): HostHearBeat {
            mDeviceManager = iDevice
            if (hearBeat == null) {
                hearBeat = HostHearBeat()
            }
            return hearBeat!!
        }

        private var lastCastStatus = -2
        private var hostHeartbeatCount = 0
        /**
         * Volatile lets the loop thread see a stop issued from another thread.
         */
        @Volatile
        private var runGeneration = 0
    }
}
