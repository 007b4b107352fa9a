/*
 * Runs a periodic heartbeat against the device returned by BelneNexAPI and turns each reply into
 * cast-state codes. It publishes those codes through two shared flows in the companion object.
 * onStartCommand launches the loop on an IO coroutine, and the companion flag isRunning lets only
 * one loop start per running period. Replies are newline-separated JSON objects. Missed beats are
 * counted and timed; below the limits the loop hands off to a reconnect through the application's
 * view model, and the reconnect callback restarts the loop. Past either limit it emits state 5 and
 * stops the service.
 */
package com.meldenix.cloud.ui.belnenex.service

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.text.TextUtils

import com.blankj.utilcode.util.ServiceUtils
import com.meldenix.cloud.ui.base.CzurCloudApplication
import com.meldenix.cloud.ui.belnenex.engine.Constants
import com.meldenix.czurutils.log.logI
import com.meldenix.czurutils.log.logStackTrace
import com.meldenix.czurutils.log.logTagD
import com.belnenex.api.BelneNexAPI
import com.belnenex.api.IDevice
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException

import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow

class BelneNexHeartBeatService : Service() {

    private val TAG = "BelneNexHeartBeatService"

    var hasRetriedFirst = false
    var hasRetriedSecond = false

    /**
     * Time of the last heartbeat sent; resetting it to 0 makes the next pass send at once.
     */
    var lastCheckTime : Long = 0
    // 出现错误时的次数
    var timeoutCount : Int= 0
    // 超时时间
    var timeoutTime = 0L

    /**
     * Needs the application to be a CzurCloudApplication, otherwise the cast fails on first use.
     */
    private val applicationViewModel by lazy {
        (application as CzurCloudApplication).belnenexViewModel1
    }

    /**
     * Initialised on the loop's IO thread at the first heartbeat, not in onCreate.
     */
    private val deviceManager by lazy {
        // 初始化 Belnenex
        BelneNexAPI.init(this).device()
    }

    override fun onCreate() {
        super.onCreate()
    }




    /**
     * Every start launches a coroutine, but startHearBeatThread returns early while isRunning is
     * set, so repeated starts do not add a second loop.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        CoroutineScope(Dispatchers.IO).launch {
            startHearBeatThread()
        }


        logI("KeepAliveService onStartCommand")
        hasRetriedFirst = false
        hasRetriedSecond = false
        return super.onStartCommand(intent, flags, startId)
    }


    override fun onBind(intent: Intent?): IBinder? {
        logI("KeepAliveService onBind")
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the flag makes check() leave its while loop on its next pass, which is at most
        // about 100 ms away while it waits.
        isRunning = false
        logStackTrace()
        logI("KeepAliveService onDestroy")
        stopForeground(STOP_FOREGROUND_REMOVE)
    }
    //开始心跳
    private suspend fun startHearBeatThread(){
        withContext(Dispatchers.IO) {
            if (isRunning) {
                return@withContext
            }
            isRunning = true
            start()
        }
    }



    private fun stopHeatBeatThread() {

        isRunning = false
        ServiceUtils.stopService(BelneNexHeartBeatService::class.java)
    }


    /**
     * 启动心跳
     */
    private suspend fun start() {

        // -2 and -1 are the starting values, so the first castState other than -2 or multiScreen
        // other than -1 counts as a change and is emitted.
        withContext(Dispatchers.IO) {
            lastCheckTime = 0
            timeoutCount = 0
            timeoutTime = 0L
            hostHeartbeatCount = 0
            lastCastStatus = -2
            LastcastStatusChanged = -1

            check()
        }

    }





    /**
     * 检测Device
     */
    suspend fun check() {

        while (isRunning) {
        // Polls every 100 ms until HEART_BEAT_PERIOD has passed since the last send, instead of
        // sleeping the whole period.
        if (System.currentTimeMillis() - lastCheckTime < Constants.HEART_BEAT_PERIOD) {
            try {
                delay(100L)
            } catch (e: InterruptedException) {
                e.printStackTrace();
            };
            continue
        };

        lastCheckTime = System.currentTimeMillis()

        // The counter wraps to 0 instead of overflowing: after Int.MAX_VALUE the next value sent
        // is 0.
        if(hostHeartbeatCount < Int.MAX_VALUE) hostHeartbeatCount++ else  hostHeartbeatCount = 0

        val result = deviceManager.hostHeartBeat(hostHeartbeatCount)
        if(result == null){
            logTagD(TAG,"hostHeartBeat=====result====null")
        }

        // A null or empty reply are both treated as a missed beat.
        if (result != null && !TextUtils.isEmpty(result)) {

            timeoutCount = 0
            this.timeoutTime = 0
            // Parse errors are caught so one bad reply does not end the loop; lines before the bad
            // one have already been handled.
            try {
                dealResult(result)
                logTagD(TAG,"hostHeartBeat=====result--->${result}")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace();
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }

            continue
        } else {
            timeoutCount++
            if (this.timeoutTime == 0L) this.timeoutTime = System.currentTimeMillis()
            var hasOutTime = System.currentTimeMillis() - this.timeoutTime
            logTagD(TAG,"hostHeartBeat=====timeoutCount--->${timeoutCount} hasOutTime->${hasOutTime}")

            // Either limit alone ends the heartbeat: emits state 5, clears isRunning and stops the
            // service.
            if (timeoutCount >= Constants.OFFLINE_WAIT_COUNT || hasOutTime >= Constants.OFFLINE_WAIT_TIME) {

                logTagD(TAG,"hostHeartBeat=====result--->彻底断开连接")

                setCastState(5)

                //关闭心跳
                isRunning = false

                ServiceUtils.stopService(BelneNexHeartBeatService::class.java)

            } else {

                logTagD(TAG,"hostHeartBeat=====result--->等待心跳连接")

                var currentIP = applicationViewModel.currentIP

                // 重连结束后继续心跳检测
                val onReconnectResult : (Boolean) -> Unit = {

                    if(it){
                        //成功
                        timeoutCount = 0
                        hasRetriedFirst = false
                        logTagD(TAG,"hostHeartBeat=====result--->重新连接成功")
                    }else{
                        var device  = applicationViewModel.currentDevice
                        logTagD(TAG,"hostHeartBeat=====result--->重新连接失败 ${device?.name}")
                        logTagD(TAG,"hostHeartBeat=====result--->重新连接失败")
                    }

                    CoroutineScope(Dispatchers.IO).launch {  check() }
                }

                applicationViewModel.connectDeviceByAddress(currentIP,onReconnectResult)
                logTagD(TAG,"hostHeartBeat=====result--->重新连接isDeviceConnect ${deviceManager.isDeviceConnect()}")
                // Leaves check() while the reconnect runs; isRunning stays true, so a new start
                // cannot begin a second loop in the meantime.
                return
            }
        }
        }
    }

    /**
     * 处理
     *
     * @param response
     */
    private fun dealResult(response: String) {


        // Each non-blank line must be a JSON object; a parse failure or a non-object line throws
        // to the catch blocks in check().
        val results = String(response.toByteArray(), StandardCharsets.UTF_8)
                .split(System.lineSeparator())
                .toTypedArray()
        for (result in results) {
            val resultString = result.trim()
            if (resultString.isNotEmpty()) {
                val jsonObject: JsonObject =
                    JsonParser().parse(resultString).getAsJsonObject()

                if (jsonObject.has("castState")) {
                    val castStatus: Int = jsonObject.get("castState").getAsInt()
                    val reply: Int = jsonObject.get("replyHeartbeat").getAsInt()
                    // Only a changed castState is recorded. The pair replyHeartbeat 1 with
                    // castState 0 is stored without being emitted, so a following castState 0 is
                    // not emitted either.
                    if (lastCastStatus != castStatus) {
                        lastCastStatus = castStatus
                        /**
                         * 投屏变化的状态
                         */
                        if (reply != 1 || castStatus != 0) {
                            setCastState(castStatus)
                        }
                    }
                }
                if (jsonObject.has("replyCastRequest")) {
                    setreplayCastState(jsonObject.get("replyCastRequest").getAsInt())
                }
                // A value above 1 maps to 4 and any other value maps to 3, emitted only when the
                // raw value changes; 2 followed by 3 emits 4 twice.
                if (jsonObject.has("multiScreen")) {
                    val castStatus: Int = jsonObject.get("multiScreen").getAsInt()
                    if (castStatus > 1) {
                        //当前画面
                        //设置当前状态是不能投屏
                        if (LastcastStatusChanged != castStatus) {
                            setCastState(4)
                            LastcastStatusChanged = castStatus
                        }
                    } else {
                        if (LastcastStatusChanged != castStatus) {
                            setCastState(3)
                            LastcastStatusChanged = castStatus
                        }
                    }
                }
            }
        }
    }

    private fun setCastState(state: Int) {
        // Each call makes a new main-thread scope. emit suspends until the current collectors
        // receive the value, and the value is dropped if there are none.
        MainScope().launch {
            castStatusChanged.emit(state)
        }
    }

    private fun setreplayCastState(state: Int) {
        MainScope().launch {
            replyCastState.emit(state)
        }
    }

    /**
     * State here is shared by every instance and outlives a single service run; start() resets the
     * counters on each new loop.
     */
    companion object {
        private var mContext: Context? = null

        /**
         * 是否运行
         */
        var isRunning = false

        /**
         * 心跳检测次数
         */
        private var hostHeartbeatCount: Int = 0

        /**
         * 最后一次投屏状态
         */
        private var lastCastStatus: Int = -2

        /**
         * 上一次超过1个屏幕状态
         */
        var LastcastStatusChanged: Int = 0
        private var mDeviceManager: IDevice? = null


        /**
         * Default flows have no replay, so collectors see only the values emitted after they
         * subscribe.
         */
        val castStatusChanged = MutableSharedFlow<Int>()
        val replyCastState = MutableSharedFlow<Int>()

        fun startService(activity: Activity) {
            val intent = Intent(activity, BelneNexHeartBeatService::class.java)
            activity.startService(intent)
        }

        /**
         * Ends the heartbeat loop on its next pass and stops the service.
         */
        fun stopHeartBeat() {
            isRunning = false
            ServiceUtils.stopService(BelneNexHeartBeatService::class.java)
        }

        /**
         * Does not clear isRunning itself; onDestroy does that when the service is destroyed.
         */
        fun stopService(activity: Activity) {
            val intent = Intent(activity, BelneNexHeartBeatService::class.java)
            activity.stopService(intent)
        }
    }
}
