/*
 * Sends a heartbeat through a netty channel context. When the write fails, a listener restarts
 * NettyService: it stops the service if running, waits 200 ms, then starts it if it is no longer
 * running.
 */
package com.meldenix.cloud.netty.core;

import android.util.Log;

import com.blankj.utilcode.util.ServiceUtils;
import com.meldenix.cloud.netty.bean.CZMessage;
import com.meldenix.cloud.netty.observer.NettyService;
import com.meldenix.cloud.netty.observer.NettyUtils;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;

public class MessageProcess {
    public static void sendHeartbeat(ChannelHandlerContext ctx) {
        Log.d("Heartbeat", "sendHeartbeat");
        // The heartbeat from MessageFactory is serialized by CZMessage.formatJsonResponse. The
        // listener runs after the write finishes and does nothing on success.
        ctx.writeAndFlush(CZMessage.formatJsonResponse(MessageFactory.heartbeatMessage())).addListener(new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture future) throws Exception {
                if (!future.isSuccess()) {
                    CZURLogUtilsKt.logD("MessageProcess.sendHeartbeat 发送心跳失败,重连");
                    if (ServiceUtils.isServiceRunning(NettyService.class)) {
                        NettyUtils.getInstance().stopNettyService();
                    }
                    // The pause blocks whichever thread runs the listener. If the service still
                    // reports running after 200 ms, the check below skips the restart.
                    try {
                        Thread.sleep(200);
                    } catch (Exception ignored) {
                    }

                    if (!ServiceUtils.isServiceRunning(NettyService.class)) {
                        CZURLogUtilsKt.logD("MessageProcess.sendHeartbeat.NettyService.class");
                        NettyUtils.getInstance().startNettyService();
                    }
                }
            }
        });
    }
}
