/*
 * Runs a Netty TCP server on its own thread. run() binds the port and then blocks until the server
 * channel closes, so the thread lives as long as the server. stopServer, called from another
 * thread, closes that channel and interrupts the thread, which ends run and lets the finally block
 * shut down both event loop groups.
 */
package unnamed;

import android.util.Log;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;

/**
 * TCP server of the mirror video stream: every connection gets its own FrameChannelHandler.
 */
public class AirPlayServer extends Thread {
    private final int port;
    private EventLoopGroup bossGroup;
    private EventLoopGroup workerGroup;
    /**
     * Volatile because run writes it on the server thread and stopServer reads it on the caller's
     * thread.
     */
    private volatile Channel serverChannel;

    public AirPlayServer(String name, int port) {
        super(name);
        this.port = port;
    }

    public int getPort() {
        return port;
    }

    @Override
    public void run() {
        // One boss thread accepts connections; the worker group uses Netty's default thread count
        // for the connections' I/O.
        bossGroup = new NioEventLoopGroup(1);
        workerGroup = new NioEventLoopGroup();
        try {
            ServerBootstrap bootstrap = new ServerBootstrap()
                    .group(bossGroup, workerGroup)
                    .channel(NioServerSocketChannel.class)
                    .option(ChannelOption.SO_REUSEADDR, true)
                    .childOption(ChannelOption.TCP_NODELAY, true)
                    .childHandler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            ch.pipeline().addLast(new FrameChannelHandler());
                        }
                    });
            // A bind failure, such as a port already in use, throws here, is logged below and
            // still reaches finally.
            serverChannel = bootstrap.bind(port).sync().channel();
            Log.d("castview", "mirror server on " + port);
            serverChannel.closeFuture().sync();
        } catch (Exception e) {
            Log.e("castview", "mirror server stopped: " + e);
        } finally {
            bossGroup.shutdownGracefully();
            workerGroup.shutdownGracefully();
        }
    }

    public void stopServer() {
        Channel channel = serverChannel;
        // Null while the bind has not finished or after it failed; then only the interrupt stops a
        // waiting run.
        if (channel != null) {
            channel.close();
        }
        interrupt();
    }
}
