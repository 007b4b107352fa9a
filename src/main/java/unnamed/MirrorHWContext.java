package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Hardware H.264 decoding of the mirror stream onto a Surface. The decoder starts once a surface
 * and the SPS/PPS are known; frames queued before that wait.
 */
public class MirrorHWContext {
    private static final String TAG = "castview";
    private final Context context;
    private final BlockingQueue<EncodedFrame> frames = new LinkedBlockingQueue<>(60);
    private Surface surface;
    private byte[] sps, pps;
    private MediaCodec decoder;
    private Thread thread;
    private volatile boolean running;

    public MirrorHWContext(Context context) {
        this.context = context;
    }

    public synchronized void setSurface(Surface surface) {
        this.surface = surface;
    }

    public synchronized void setupSpsPps(byte[] sps, byte[] pps) {
        this.sps = sps;
        this.pps = pps;
    }

    /** Drops the frame when the queue is full, so a slow decoder never holds the network back. */
    public void queueFrame(EncodedFrame frame) {
        if (running) {
            frames.offer(frame);
        }
    }

    public void start() {
        running = true;
        thread = new Thread("mirror-decoder") {
            @Override
            public void run() {
                decodeLoop();
            }
        };
        thread.start();
    }

    public void stop() {
        running = false;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
        frames.clear();
    }

    private synchronized MediaCodec openDecoder() throws Exception {
        if (decoder == null && surface != null && sps != null && pps != null) {
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080);
            byte[] start = {0, 0, 0, 1};
            format.setByteBuffer("csd-0", ByteBuffer.wrap(concat(start, sps)));
            format.setByteBuffer("csd-1", ByteBuffer.wrap(concat(start, pps)));
            MediaCodec codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            codec.configure(format, surface, null, 0);
            codec.start();
            decoder = codec;
        }
        return decoder;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = new byte[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    private void decodeLoop() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        try {
            while (running) {
                MediaCodec codec = openDecoder();
                if (codec == null) {
                    Thread.sleep(100);
                    continue;
                }
                EncodedFrame frame = frames.poll(100, TimeUnit.MILLISECONDS);
                if (frame == null || frame.kind != 1) {
                    continue;
                }
                int in = codec.dequeueInputBuffer(10_000);
                if (in >= 0) {
                    ByteBuffer buffer = codec.getInputBuffer(in);
                    buffer.clear();
                    buffer.put(frame.data, 0, Math.min(frame.length, buffer.capacity()));
                    codec.queueInputBuffer(in, 0, buffer.position(), frame.durationMs * 1000, 0);
                }
                int out;
                while ((out = codec.dequeueOutputBuffer(info, 0)) >= 0) {
                    codec.releaseOutputBuffer(out, true);
                }
            }
        } catch (InterruptedException ignored) {
        } catch (Exception e) {
            Log.e(TAG, "decoder stopped: " + e);
        } finally {
            synchronized (this) {
                if (decoder != null) {
                    try {
                        decoder.stop();
                    } catch (RuntimeException ignored) {
                    }
                    decoder.release();
                    decoder = null;
                }
            }
        }
    }
}
