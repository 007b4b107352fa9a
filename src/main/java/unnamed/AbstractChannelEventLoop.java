/*
 * Makes an event-loop group act as an event loop itself: any added task is treated as needing a
 * wakeup, next() narrows the chosen member to EventLoop, and registering a channel hands it to the
 * channel's unsafe registration with a promise that is then returned.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public abstract class AbstractChannelEventLoop extends BaseEventLoopGroup implements EventLoop {
    protected AbstractChannelEventLoop(EventLoopChooserFactory chooserFactory, ThreadFactory threadFactory, boolean addTaskWakesUp) {
        super(chooserFactory, threadFactory, addTaskWakesUp);
    }

    @Override
    protected boolean wakesUpForTask(Runnable task) {
        return true;
    }

    @Override
    public EventLoop next() {
        return (EventLoop) super.next();
    }

    @Override
    public ChannelFuture register(Channel channel) {
        // RegisterTask is passed as the promise, so it must be a ChannelPromise, and the overload
        // below is the only path into registration.
        return this.register(channel, new RegisterTask(channel, this));
    }

    public ChannelFuture register(final Channel channel, final ChannelPromise promise) {
        if (channel == null) {
            throw new NullPointerException("channel");
        } else if (promise == null) {
            throw new NullPointerException("promise");
        } else {
            // The same promise is returned, so its outcome is set by the channel's registration.
            channel.unsafe().register(this, promise);
            return promise;
        }
    }
}
