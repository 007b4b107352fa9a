/*
 * A Netty pipeline handler that sends a heartbeat every intervalSecond seconds while its channel
 * is active. handlerAdded, channelRegistered and channelActive all call initialize, and its state
 * byte lets only the first of those calls schedule a HeartTask on the handler's executor. Each
 * HeartTask run sends a heartbeat and then schedules the next run. handlerRemoved and
 * channelInactive mark the handler destroyed and cancel the pending task. A heartbeat is sent only
 * when UserPreferences reports a logged-in user; it records the send time and passes the channel
 * to MessageProcess.sendHeartbeat.
 */
package com.meldenix.cloud.netty.core

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.meldenix.cloud.netty.observer.NettyUtils
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.czurutils.log.logI
import io.netty.channel.ChannelDuplexHandler
import io.netty.channel.ChannelHandlerContext
import io.netty.util.concurrent.Future
import io.netty.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Heartbeat period in seconds.
 */
const val HEART_INTERVAL_SECOND = 20L
private const val TAG = "HeartbeatNewHandler"

class HeartbeatNewHandler(private val intervalSecond: Long) : ChannelDuplexHandler() {

    /**
     * Holds the pending one-shot run; it is replaced on each reschedule and cleared on destroy.
     */
    private var heartTask: ScheduledFuture<*>? = null

    /**
     * 0-未初始化
     * 1-已初始化
     * 2-已销毁
     */
    private var state: Byte = 0

    /**
     * Covers a handler added to a channel that is already registered and active, after those
     * events have already fired.
     */
    override fun handlerAdded(ctx: ChannelHandlerContext) {
        if (ctx.channel().isActive && ctx.channel().isRegistered)
            initialize(ctx)
    }

    @Throws(Exception::class)
    override fun channelRegistered(ctx: ChannelHandlerContext) {
        if (ctx.channel().isActive)
            initialize(ctx)
        super.channelRegistered(ctx)
    }

    @Throws(Exception::class)
    override fun channelActive(ctx: ChannelHandlerContext) {
        initialize(ctx)
        super.channelActive(ctx)
    }

    private fun initialize(ctx: ChannelHandlerContext) {
        Log.i(TAG, "心跳Handler initialize:state=${state}")
        // Makes initialize idempotent across its three callers and stops a destroyed handler from
        // restarting.
        if (state == 1.toByte() || state == 2.toByte()) return
        state = 1
        // 注意：此处使用ctx.executor
        heartTask = schedule(ctx, HeartTask(ctx))
    }

    private fun schedule(ctx: ChannelHandlerContext, task: Runnable): ScheduledFuture<*> {
        // The schedule is one-shot, and repetition comes only from HeartTask rescheduling itself.
        // Because it runs on ctx.executor(), HeartTask shares a thread with this handler's
        // callbacks.
        return ctx.executor().schedule(task, intervalSecond, TimeUnit.SECONDS)
    }

    @Throws(Exception::class)
    override fun handlerRemoved(ctx: ChannelHandlerContext) {
        super.handlerRemoved(ctx)
        destroy()
    }

    @Throws(Exception::class)
    override fun channelInactive(ctx: ChannelHandlerContext) {
        destroy()
        super.channelInactive(ctx)
    }

    private fun destroy() {
        Log.i(TAG, "心跳Handler destroy")
        // State 2 is terminal, because initialize returns early whenever it sees it.
        state = 2
        if (heartTask != null) {
            // cancel(false) lets a run that is already executing finish.
            heartTask!!.cancel(false)
            heartTask = null
        }
    }

    inner class HeartTask(private val ctx: ChannelHandlerContext) : Runnable {
        override fun run() {
            // Returning without rescheduling ends the cycle once the channel is closed or
            // inactive.
            if (!ctx.channel().isOpen) return
            if (!ctx.channel().isActive) return
            sendPingMsg(ctx)
            // For example, with intervalSecond 20, sends happen at about 20, 40 and 60 seconds,
            // each timed from the end of the previous run.
            heartTask = schedule(ctx, this)
        }
    }

    // 发送心跳消息
    private fun sendPingMsg(ctx: ChannelHandlerContext?) {
        val context = Utils.getApp().applicationContext
        val preferences = UserPreferences.getInstance(context)
        // A logged-out user gets no heartbeat, no time update and no channel cleanup.
        if (preferences.isUserLogin) {
            // For a dead channel, both the context and the client's channel are closed before
            // startNettyService runs.
            if (ctx?.channel() == null || !ctx.channel().isActive) {
                ctx?.close()
                CZURTcpClient.getInstance().closeChannel()
                if (preferences.isUserLogin) {
                    Log.i(TAG, "sendPingMsg.startNettyService")
                    startNettyService(context)
                }
            } else {
                // The send time in milliseconds is stored before the write.
                preferences.setHeartBeatTime(System.currentTimeMillis())
                MessageProcess.sendHeartbeat(ctx)
            }
        }
    }

    /**
     * Writes a PingMsg directly and logs any failure; HeartTask calls sendPingMsg, not this
     * method.
     */
    private fun sendPingMsg123(ctx: ChannelHandlerContext) {
        val pingMessage = makePingMsg()
        ctx.writeAndFlush(pingMessage).addListener(this::checkSendResult)
    }

    private fun checkSendResult(future: Future<in Void>) {
        // Only failures are logged, together with their cause.
        if (!future.isSuccess) {
            Log.i(TAG, "心跳包发送失败", future.cause())
        }
    }

    private fun makePingMsg(): CZMessageNew {
        return PingMsg()
    }

    private fun startNettyService(context: Context) {
        // stopNettyService is called only when the network reports a connection; otherwise nothing
        // happens.
        if (NetworkUtils.isConnected()) {
            NettyUtils.getInstance().stopNettyService()
            logI("HeartbeatNewHandler.startNettyStarryService.NettyService.class")
        }
    }
}
