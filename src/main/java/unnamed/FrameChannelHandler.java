/*
 * Receives byte chunks from network connections, rebuilds frames that each start with a 128-byte
 * little-endian header, and hands video frames and codec setup data to PlayControl. onIdle creates
 * a ClientSession for a new connection and adds it to a static list guarded by a static lock,
 * replacing any older session from the same host address. onReceive looks up the session by its
 * context and queues the chunk on that session's single-thread executor, and onClose shuts that
 * executor down. Each session keeps its own receive buffer, so a frame split across chunks is
 * finished on a later call.
 */
package unnamed;

import android.util.Log;

import com.belnenex.mirror.control.PlayControl;

import io.netty.buffer.ByteBufHolder;
import io.netty.channel.ChannelHandlerContext;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

public class FrameChannelHandler extends ForwardingCallback {

    /**
     * Static, so sessions from every instance of this handler share one list, which is only read
     * or changed while holding lock.
     */
    private static final ArrayList<ClientSession> handlers = new ArrayList<>();//客户端连接列表

    /**
     * Static, so one lock serializes lookups and registrations across all handler instances.
     */
    private static ReentrantLock lock = new ReentrantLock();

    /**
     * Matches by reference identity of the context, not equals, and returns null when no session
     * was registered for it, for example when onIdle never ran for that connection.
     */
    private ClientSession findHandler(ChannelHandlerContext connection) {
        lock.lock();
        try {
            for (int i = 0; i < handlers.size(); i++) {
                ClientSession handler = handlers.get(i);
                if (handler.getConnection() == connection) {
                    return handler;
                }
            }
        } finally {
            lock.unlock();
        }
        return null;
    }

    /**
     * Holds the reassembly state for one connection. Between calls receiveBuffer stays in write
     * mode with any partial frame at its start, which parseFrames keeps by ending with compact().
     */
    private class ClientSession {
        private final int TYPE_CONFIG = 256;
        private final int TYPE_VIDEO = 257;
        private final int TYPE_AUDIO = 259;
        private ChannelHandlerContext connection;//客户端请求连接
        /**
         * A single thread, so chunks from one connection are parsed in the order they were
         * submitted and never at the same time.
         */
        public ExecutorService executor = Executors.newFixedThreadPool(1);
        private String address;
        /**
         * Holds 1,572,864 bytes (1.5 MiB); a chunk that would overflow it throws
         * BufferOverflowException inside handleMessage, which then closes the connection.
         */
        private ByteBuffer receiveBuffer = ByteBuffer.allocate(1572864).order(ByteOrder.LITTLE_ENDIAN);
        /**
         * Reused for every frame's payload, so each frame's bytes overwrite the previous frame's.
         */
        private byte[] frameData = new byte[1572864];
        private byte[] tempData = new byte[1572864];
        private byte[] START_CODE = new byte[]{0, 0, 0, 1};
        /**
         * Zero means no timestamp has been seen yet; the first video or audio frame after reset
         * sets it, and it is not updated afterwards.
         */
        private double lastTimestamp = 0;
        private ReentrantLock lock;

        public ClientSession(ChannelHandlerContext connection) {
            lock = new ReentrantLock();
            this.connection = connection;
            address = ((InetSocketAddress) connection.channel().remoteAddress()).getAddress().getHostAddress();
            reset();
            Log.d("castview", address + " create " + connection + " this " + this);
        }

        /**
         * The header is read as an int payload length at offset 0, a short type at 4, an ignored
         * short at 6, a 64-bit timestamp at 8, and padding up to 128. The loop runs while a whole
         * header and payload are present, and it rewinds to the header start when either is
         * incomplete so the frame is parsed again once more data arrives.
         */
        private void parseFrames(final ByteBuffer buff) {
            //收到数据先写入缓冲区，然后在这里解析。不够解析，继续等。
            for (; ; ) {
                //如果数据足够一个帧头，就要解析，否则继续等
                int currentPosition = buff.position();
                if (buff.remaining() >= 128) {
                    int length = buff.getInt();
                    // Rejects lengths that could never fit in the buffer after a header, or in
                    // frameData, so a corrupt header throws instead of waiting forever for bytes.
                    if (length < 0 || length > buff.capacity() - 128 || length > frameData.length) {
                        throw new IllegalArgumentException("invalid frame length: " + length);
                    }
                    short type = buff.getShort();
                    buff.getShort();
                    // Absolute reads at offsets 12 and 8 leave the position unchanged, and the
                    // seconds word comes after the fraction word. For example, sec 5 and fraction
                    // 0x80000000 give 5 + 2147483648/4294967296 = 5.5.
                    int sec = buff.getInt(buff.position() + 4);
                    int fraction = buff.getInt(buff.position());
                    // 时间戳：秒 + 以 2^32 为单位的小数部分
                    double timestamp = (0xffffffffL & sec) + (0xffffffffL & fraction) / 4294967296.0;

                    buff.getLong();
                    // Jumps past the rest of the header whatever its contents.
                    buff.position(currentPosition + 128);
                    if (buff.remaining() < length) {
                        //如果frame未结束则退出循环
                        buff.position(currentPosition);
                        break;
                    }
                    // Saved so the buffer's full limit can be restored once the payload has been
                    // handled.
                    int oldLimit = buff.limit();
                    buff.limit(buff.position() + length);
                    // frameSlice covers exactly this frame's payload, because the limit was narrowed
                    // just above.
                    ByteBuffer frameSlice = buff.slice();

                    long dur = 0;

                    //处理frame数据
                    switch (type) {
                        case 0:
                        case 0x1000:
                            break;
                        default:
                            // Any type not listed in another case lands here, and only type 256
                            // with a non-empty payload is acted on.
                            if (type == TYPE_CONFIG && frameSlice.limit() > 0) {
                                Log.d("castview", "castview setup sps pps");
                                frameSlice.get(frameData, 0, length);
                                EncodedFrame encodedFrame = new EncodedFrame(frameData, length, 0, 0, false);
                                // The result is used as the offset of the second four-byte start
                                // code: the SPS is bytes 4 to spsLength-1 and the PPS runs from
                                // spsLength+4 to the end. For example, length 30 and spsLength 18
                                // give a 14-byte SPS and an 8-byte PPS.
                                int spsLength = ByteUtils.indexOfStartCode(frameData, 4);
                                // Requires a non-empty SPS and keeps the PPS length from going
                                // negative.
                                if (spsLength > 4 && spsLength + 4 <= length) {
                                    byte[] sps = new byte[spsLength - 4];
                                    byte[] pps = new byte[length - spsLength - 4];
                                    System.arraycopy(frameData, 4, sps, 0, sps.length);
                                    System.arraycopy(frameData, spsLength + 4, pps, 0, pps.length);
                                    PlayControl.getInstance().setupSpsPps(sps, pps);
                                }
                            }
                            break;
                        case 1:
                        case 2:
                            break;
                        case TYPE_VIDEO:
                            if (lastTimestamp == 0) {
                                lastTimestamp = timestamp;
                            } else {
                                // Gives milliseconds since the first timestamp, not since the
                                // previous frame, because lastTimestamp is set only once; video
                                // and audio share it. For example, a first timestamp of 10.0 and a
                                // current one of 10.5 give 500.
                                dur = (long)(timestamp * 1e3 - lastTimestamp * 1e3);
                            }
                            frameSlice.get(frameData, 0, length);

                            EncodedFrame frame = new EncodedFrame(frameData, length, 1, dur, false);
                            PlayControl.getInstance().playFrame(frame);
                            break;
                        case TYPE_AUDIO:
                            if (lastTimestamp == 0) {
                                lastTimestamp = timestamp;
                            } else {
                                dur = (long)(timestamp * 1e3 - lastTimestamp * 1e3);
                            }
                            frameSlice.get(frameData, 0, length);
                            // Shorter payloads are left as received, since unscrambleHeader always
                            // rewrites 16 bytes.
                            if (length >= 16) {
                                unscrambleHeader(frameData, length);
                            }
                            EncodedFrame audioFrame = new EncodedFrame(frameData, length, 1, dur, false);
                            break;
                    }

                    buff.limit(oldLimit);
                    // Moves past this frame from the saved start, however much of the slice was
                    // read.
                    buff.position(currentPosition + 128 + length);
                    if (buff.remaining() == 0) {
                        break;
                    }
                } else {
                    buff.position(currentPosition);
                    break;
                }
            }
            // Shifts unread bytes, such as a partial header or frame, to the front and readies the
            // buffer for the next put.
            buff.compact();
        }

        public void close() {
            Log.d("castview", getAddress() + " close  " + connection + " this " + "--------begin");
            // The null check and the reset to null make a second call skip the disconnect.
            if (connection != null) {
                connection.disconnect();
                connection.close();
                connection = null;
            }
            // shutdown lets tasks already queued finish but accepts no new ones.
            executor.shutdown();
            Log.d("castview", getAddress() + " close  " + connection + " this " + "--------over");
        }

        public void handleMessage(Object msg) {
            lock.lock();
            ByteBufHolder frag = (ByteBufHolder) msg;
            // Only the bytes are copied from this slice, so its byte order has no effect, and
            // receiveBuffer's little-endian order governs parsing.
            ByteBuffer buff = frag.content().nioBuffer().order(ByteOrder.LITTLE_ENDIAN).slice(); // all data
            //帧数据加入缓冲区，并解析出来
            try {
                receiveBuffer.put(buff);
                // Setting the limit and then rewinding switches to read mode over everything
                // buffered, including leftovers from earlier chunks, the same way flip() does.
                receiveBuffer.limit(receiveBuffer.position());
                receiveBuffer.rewind();
                parseFrames(receiveBuffer);
                // Releases the Netty buffer once its bytes have been copied and parsed.
                frag.release();
            } catch (Exception e) {
                e.printStackTrace();
                // Any parse error or overflow closes the connection.
                connection.close();
                Log.e("castview", "mFragment reset###################" + this + " " + connection.channel().remoteAddress());
            }
            lock.unlock();
        }

        // 还原被打乱顺序和偏移的前16字节
        void unscrambleHeader(byte[] packet, int len) {
            // Output byte i takes input byte indices[i], and each index from 0 to 15 appears once,
            // so the first 16 bytes are rearranged, not duplicated.
            int indices[] = new int[]{0x01, 0x0a, 0x0e, 0x00, 0x06, 0x0c, 0x08, 0x0f, 0x04, 0x03, 0x0b, 0x0d, 0x02, 0x09, 0x07, 0x05};

            // The copy is needed because the rearrangement reads bytes that earlier writes would
            // already have overwritten.
            byte[] newHeader = new byte[16];
            for (int i = 0; i < newHeader.length; i++) {
                newHeader[i] = packet[i];
            }

            for (int i = 0; i < newHeader.length; i++) {
                packet[i] = newHeader[indices[i]];
            }

            for (int i = 0; i < newHeader.length; i++) {
                // Adds 2i - 61 to byte i with byte wraparound, so byte 0 gets -61 and byte 15 gets
                // -31.
                packet[i] += (i * 2 - 0x3d);
            }
        }


        public ChannelHandlerContext getConnection() {
            return connection;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Discards all buffered bytes; the contents of frameData are left as they are.
         */
        public void reset() {
            lastTimestamp = 0;
            receiveBuffer.position(0);
            receiveBuffer.limit(1572864);
        }
    }

    /**
     * Chunks for contexts with no registered session are logged and dropped.
     */
    @Override
    public void onReceive(final ChannelHandlerContext connection, final Object object) {
        ClientSession session = findHandler(connection);
        if (session != null) {
            // Hands the chunk to the session's thread so the caller returns without waiting for
            // parsing.
            session.executor.submit(new Runnable() {
                @Override
                public void run() {
                    if (session != null) {
                        session.handleMessage(object);
                    } else {
                        Log.d("castview", "not found handler...");
                    }
                }
            });
        } else {
            Log.d("castview", "not found handler...");
        }
    }

    /**
     * Stops the session's thread, but the session stays in handlers until a later onIdle from the
     * same host address replaces it.
     */
    @Override
    public void onClose(final ChannelHandlerContext connection) {
        super.onClose(connection);
        ClientSession session = findHandler(connection);
        if (session != null) {
            Log.d("castview", "channelInactive------" + session.getAddress());
            session.executor.shutdown();
        }
    }

    /**
     * Creates and registers a session for connection, replacing any existing session from the same
     * host address.
     */
    @Override
    public void onIdle(ChannelHandlerContext connection) {
        super.onIdle(connection);
        lock.lock();
        try {
            // The constructor reads the remote address, which must be an InetSocketAddress.
            ClientSession session = new ClientSession(connection);


            Log.d("castview", "channelActive+++++begin" + session.getAddress());
            //防止同一个硬件创建多个对应的缓存
            for (int i = 0; i < handlers.size(); i++) {
                ClientSession handler = handlers.get(i);
                if (handler.getAddress().equals(session.getAddress())) {
                    handler.close();
                    handlers.remove(handler);
                    Log.d("castview", session.getAddress() + " close last same ip channel.");
                    break;
                }
            }
            handlers.add(session);
            Log.d("castview", "channelActive+++++over" + session.getAddress());
        } finally {
            lock.unlock();
        }
    }

}
