/*
 * Shared inbound handler that answers idle events and filters out heartbeat replies. On an
 * ALL_IDLE event, when isHasAuraMate and isUserLogin are both true, it checks the channel. An
 * inactive channel is torn down through the client and NettyService is asked to restart. An active
 * channel gets the heartbeat time recorded and a heartbeat sent. Incoming strings parsed as
 * heartbeat messages are logged and go no further; everything else passes to the next handler.
 */
package com.meldenix.cloud.netty.core;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.meldenix.cloud.netty.bean.CZTcpRequestMessage;
import com.meldenix.cloud.netty.bean.MessageType;
import com.meldenix.cloud.netty.observer.NettyUtils;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleStateEvent;

/**
 * Sharable lets the single instance be added to more than one pipeline.
 */
@ChannelHandler.Sharable
public class HeartbeatHandler extends ChannelInboundHandlerAdapter {

    public static HeartbeatHandler getInstance() {
        return HeartbeatHandler.HeartbeatHandlerInstance.INSTANCE;
    }

    private static class HeartbeatHandlerInstance {
        private static final HeartbeatHandler INSTANCE = new HeartbeatHandler();
    }
    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        if(evt instanceof IdleStateEvent){
            IdleStateEvent e = (IdleStateEvent) evt;
            switch (e.state()) {
                // 全部空闲
                case ALL_IDLE:
                    Context context=Utils.getApp().getApplicationContext();
                    UserPreferences userPreferences=UserPreferences.getInstance(context);
                    if(userPreferences.isHasAuraMate() && userPreferences.isUserLogin()){
                        // A missing or inactive channel means the connection is gone, so the
                        // context is closed and the client's channel state is reset before
                        // reconnecting.
                        if(ctx==null || ctx.channel()==null || !ctx.channel().isActive()) {
                            if (ctx != null) {
                                ctx.close();
                            }
                            CZURTcpClient.getInstance().closeChannel();
                            // Checked again after closeChannel; startNettyService also requires
                            // network connectivity.
                            if(userPreferences.isHasAuraMate() && userPreferences.isUserLogin()) {
                                startNettyService(context);
                            }
                        }else {
                            // The timestamp is saved before the heartbeat is sent, so it marks the
                            // latest attempt whether or not the write succeeds.
                            userPreferences.setHeartBeatTime(System.currentTimeMillis());
                            MessageProcess.sendHeartbeat(ctx);
                        }
                    }
                    break;
                default:
                    break;
            }
        }else {
            // Events other than idle events continue down the pipeline unchanged.
            super.userEventTriggered(ctx, evt);
        }
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // parseMessage may return null; null results and non-heartbeat types are forwarded to the
        // next handler.
        CZTcpRequestMessage czTcpRequestMessage=CZTcpRequestMessage.parseMessage(msg.toString());
        if(czTcpRequestMessage!=null && MessageType.HEARTBEAT.getType().equals(czTcpRequestMessage.getType())){
            Log.e("Heartbeat","-----Read Heartbeat------");
        }else {
            super.channelRead(ctx, msg);
        }
    }

    private void startNettyService(Context context){
        if(NetworkUtils.isConnected()){
            CZURLogUtilsKt.logD("HeartbeatHandler.startNettyService.NettyService.class");
            NettyUtils.getInstance().startNettyService();
        }
    }
}
