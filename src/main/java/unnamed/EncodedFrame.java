package unnamed;

/**
 * One encoded frame: kind 0 is codec config, 1 is a picture; durationMs is the time since the
 * first timed frame.
 */
public class EncodedFrame {
    public final byte[] data;
    public final int length;
    public final int kind;
    public final long durationMs;
    public final boolean keyFrame;

    /** The data is copied, as the caller reuses its buffer. */
    public EncodedFrame(byte[] data, int length, int kind, long durationMs, boolean keyFrame) {
        this.data = new byte[length];
        System.arraycopy(data, 0, this.data, 0, length);
        this.length = length;
        this.kind = kind;
        this.durationMs = durationMs;
        this.keyFrame = keyFrame;
    }
}
