/*
 * Builds the Netty pipeline for each new client socket channel. Inbound bytes are split into
 * frames at the configured delimiter and decoded as UTF-8 strings, then passed to the heartbeat
 * handler and the message handler. Outbound strings are encoded as UTF-8. A 20-second idle watch
 * feeds the heartbeat handler. One shared instance is handed out through a lazy holder class.
 */
package com.meldenix.cloud.netty.core;

import com.meldenix.cloud.netty.Config;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.timeout.IdleStateHandler;

import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

public class CZURClientInitializer extends ChannelInitializer<SocketChannel> {

    /**
     * Seconds with neither reads nor writes before IdleStateHandler fires an ALL_IDLE event; the
     * same value is handed to the heartbeat handler.
     */
    private final long allIdleTime = 20;

    public static CZURClientInitializer getInstance() {
        return CZURClientInitializer.CZURClientInitializerInstance.INSTANCE;
    }

    private static class CZURClientInitializerInstance {
        private static final CZURClientInitializer INSTANCE = new CZURClientInitializer();
    }

    @Override
    protected void initChannel(SocketChannel ch) throws Exception {
        ChannelPipeline pipeline = ch.pipeline();
        //按消息分隔符拆分数据帧
        ByteBuf byteBuf= Unpooled.copiedBuffer(Config.MESSAGE_DELIMITER.getBytes());
        // Frames longer than Config.MAX_MESSAGE_SIZE bytes make the decoder fail, and the
        // delimiter is stripped from each frame by default.
        pipeline.addLast("framer", new DelimiterBasedFrameDecoder(Config.MAX_MESSAGE_SIZE, byteBuf));
        // 指定utf8字符编码的解码器
        pipeline.addLast("decoder", new StringDecoder(Charset.forName("UTF-8")));
        // 指定utf8字符编码的编码器
        pipeline.addLast("encoder", new StringEncoder(Charset.forName("UTF-8")));
        //超时
        pipeline.addLast("timeout", new IdleStateHandler(0,0,allIdleTime, TimeUnit.SECONDS));
        // Must come after the idle handler, because the events IdleStateHandler fires travel only
        // toward later inbound handlers.
        pipeline.addLast("heartbeat", new HeartbeatNewHandler(allIdleTime));
        //自定义的处理类
        pipeline.addLast("handler", ClientMessageHandler.getInstance());
    }

}
