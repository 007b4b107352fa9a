package unnamed;

import android.util.Log;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufHolder;
import io.netty.buffer.DefaultByteBufHolder;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

/**
 * Inbound handler that hands a connection's events on under plain names: a connection coming up
 * (onIdle), going down (onClose) and data read (onReceive, as a ByteBufHolder the receiver
 * releases).
 */
public abstract class ForwardingCallback extends ChannelInboundHandlerAdapter {

    @Override
    public final void channelActive(ChannelHandlerContext ctx) throws Exception {
        onIdle(ctx);
        super.channelActive(ctx);
    }

    @Override
    public final void channelInactive(ChannelHandlerContext ctx) throws Exception {
        onClose(ctx);
        super.channelInactive(ctx);
    }

    @Override
    public final void channelRead(ChannelHandlerContext ctx, Object msg) {
        onReceive(ctx, msg instanceof ByteBuf ? new DefaultByteBufHolder((ByteBuf) msg) : (ByteBufHolder) msg);
    }

    public void onIdle(ChannelHandlerContext sink) {
        Log.d("castview", "channelActive " + sink.channel().remoteAddress());
    }

    public void onClose(ChannelHandlerContext sink) {
        Log.d("castview", "channelInactive " + sink.channel().remoteAddress());
    }

    public abstract void onReceive(ChannelHandlerContext sink, Object message);
}
