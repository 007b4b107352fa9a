package unnamed;

import android.content.Context;

import com.belnenex.mirror.bean.MediaDevice;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

/**
 * Stands in for the mirror audio engine (encrypted RTP audio decoding and playback): it opens the
 * data and control ports a sender is told about and reads what arrives there, without decoding or
 * playing it.
 */
public class AudioSession {
    private final DatagramSocket dataSocket;
    private final DatagramSocket controlSocket;
    private volatile boolean running;
    private double volume;
    private long rtpStart;

    private AudioSession() throws SocketException {
        dataSocket = new DatagramSocket();
        controlSocket = new DatagramSocket();
    }

    public static AudioSession create(MediaDevice device, byte[] aesKey, byte[] iv, int format, InetAddress remote,
                                      int remoteControlPort, int timingPort, float sourceVersion, Context context)
            throws SocketException {
        return new AudioSession();
    }

    public int getDataPort() {
        return dataSocket.getLocalPort();
    }

    public int getControlPort() {
        return controlSocket.getLocalPort();
    }

    public synchronized void start(long rtpTimestamp) {
        rtpStart = rtpTimestamp;
        if (running) {
            return;
        }
        running = true;
        new Thread("audio-session") {
            @Override
            public void run() {
                byte[] buf = new byte[2048];
                while (running) {
                    try {
                        dataSocket.receive(new DatagramPacket(buf, buf.length));
                    } catch (Exception e) {
                        return;
                    }
                }
            }
        }.start();
    }

    public void flush(long rtpTimestamp) {
        rtpStart = rtpTimestamp;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public void stop() {
        running = false;
        dataSocket.close();
        controlSocket.close();
    }
}
