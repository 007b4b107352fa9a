/*
 * Serves one RTSP control connection for a mirroring receiver. The thread's run loop reads each
 * request header up to a blank-line delimiter, builds an RtspRequest, passes it to handleRequest,
 * and writes back the RtspResponse until the peer closes or clearSession drops the socket.
 * handleRequest dispatches on the method name. Its stream-setup branch parses a binary property
 * list to announce a video data port or to open an AudioSession. Later RECORD, FLUSH, parameter
 * and TEARDOWN requests act on that same audioSession field. Every handled request rearms a
 * main-looper timer that broadcasts a timeout action if the peer goes quiet long enough.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.dd.plist.BinaryPropertyListParser;
import com.dd.plist.BinaryPropertyListWriter;
import com.dd.plist.NSArray;
import com.dd.plist.NSData;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSNumber;
import com.belnenex.mirror.bean.MediaDevice;
import com.belnenex.mirror.control.PlayControl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RtspResponder extends Thread {
    //region 常量
    private static final byte[] headerTerminator = {13, 10, 13, 10};
    private static final byte[] fairPlayRequestA = {70, 80, 76, 89, 3, 1, 1, 0, 0, 0, 0, 4, 2, 0, 1, -69};
    private static final byte[] fairPlayRequestB = {70, 80, 76, 89, 3, 1, 2, 0, 0, 0, 0, -126, 2, 1};
    private final String logTag = "RTSPResponder";
    //endregion

    private final Context context;
    /**
     * Raw bytes of the local interface address (4 for IPv4, 16 for IPv6), appended to the
     * challenge data in handleRequest.
     */
    private final byte[] localAddress;
    private InputStream socketInput;
    private Socket socket;

    //region 私有变量
    private AudioSession audioSession;
    /**
     * Appended after the local address when building challenge data, but only while it is
     * non-null.
     */
    private byte[] sharedKey = null;
    private String machineName = null;
    private String remoteAddress;

    /**
     * The two values double as message codes for timeoutHandler: stateIdle is the first silence
     * stage and stateBusy the final one.
     */
    private final int stateIdle = 1;
    private final int stateBusy = 2;

    private byte[] pendingKey = null;
    private byte[] audioIv = null;
    private byte[] audioAesKey = null;

    /**
     * Delay in milliseconds before the first timeout stage fires after the most recent request.
     */
    private int timeoutMillis = 6500; //超时

    /**
     * Timing and control ports persist across requests: setup stores them from the peer's plist,
     * controlPort goes into AudioSession.create, and timingPort is echoed back when the plist's et
     * value is positive.
     */
    private int timingPort = 0;
    private int controlPort = 0;
    private float sourceVersion = 0f;
    private int sequence = 0;

    /**
     * Describes the peer. The address is set in the constructor and the name during video setup;
     * logPrefix reads it, and AudioSession.create receives it.
     */
    private MediaDevice mediaDevice = new MediaDevice();

    /**
     * Runs on the main looper, so timeouts fire independently of this socket thread. With no
     * request for 6500 ms the stateIdle message logs and schedules stateBusy 3000 ms later, so
     * about 9.5 s of silence ends in the timeout broadcast.
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case stateIdle: {
                    try {
                        Log.e("mirror",logPrefix() + "network timeout stop "+this);
                        // Second stage: a new request arriving within these 3000 ms removes this
                        // message in handleRequest and cancels the broadcast.
                        timeoutHandler.sendEmptyMessageDelayed(stateBusy, 3000);
                    } catch (Exception ignored) {
                    }
                    break;
                }
                case stateBusy: {
                    Log.e("mirror",logPrefix() + "network timeout begin exit... ");
                    PlayControl.getInstance().sendBroadcast("com.belnenex.tvmirror.ACTION_TIMEOUT");
                }
            }
        }
    };
    //endregion

    //region 构造函数
    public RtspResponder(Socket socket, Context ctx) throws IOException {
        // The socket's input stream is fetched once here and reused by run for both headers and
        // bodies.
        this.context = ctx;
        this.socket = socket;
        socketInput = socket.getInputStream();
        localAddress = socket.getLocalAddress().getAddress();
        remoteAddress = socket.getInetAddress().getHostAddress();
        mediaDevice.address = remoteAddress;
    }
    //endregion

    //region 静态方法
    static public float parseVersion(String raw) {
        // Takes only the first run of digits, so the fractional part is dropped. For example,
        // "220.68" yields 220.0f, while a string with no digits falls back to 240.0f.
        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(raw);
        if (m.find())
            return Float.parseFloat(m.group(0));
        return 240.0f; // default when no number is found
    }
    //endregion

    //region 方法
    private int readUntilDelimiter(ByteBuffer buffer, InputStream inputStream, byte[] delimiter) throws IOException {
        // Copies bytes one at a time into buffer while counting how many consecutive bytes match
        // delimiter. A mismatch resets the count to zero, and the loop ends when the count reaches
        // the delimiter length. For "ab\r\n\r\n" this returns 6, delimiter included.
        int b, matched = 0, bytesRead = 0;
        try {
            do {
                b = inputStream.read();
                // End of stream returns -1 at once, which run treats as the peer closing.
                if (b < 0) {
                    Log.d(logTag, logPrefix() + "socket read timeout < 0,exit");
                    return b;
                }
                bytesRead++;
                byte value = (byte) (b & 0xff);
                buffer.put(value);
                if (value == delimiter[matched]) {
                    matched++;
                } else {
                    matched = 0;
                }
            } while (matched != delimiter.length);
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            Log.d("mirror", "socket read timeout...");
        }
        return bytesRead;
    }

    private String logPrefix() {
        if (mediaDevice != null) {
            return String.format("[%s_%s]_%d\t\t", mediaDevice.address, mediaDevice.name, getId());
        } else {
            return "";
        }

    }
    //endregion

    /**
     * Builds the response for one RTSP request.
     *
     * @param request parsed request
     */
    public RtspResponse handleRequest(RtspRequest request) {

        // Every branch starts from a 200 status. Unknown methods and the special GET resource
        // therefore still get 200, with only the headers that branch adds.
        RtspResponse response = new RtspResponse("RTSP/1.0 200 OK");

        String challengeKey = request.getHeader("Apple-Challenge");
        if (challengeKey != null) {
            response.addHeader("Audio-Jack-Status", "connected; type=analog");
            response.addHeader("CSeq", request.getHeader("CSeq"));
            // Builds a byte block of the decoded challenge, then the local address, then sharedKey
            // if present, padded with zeros to at least 32 bytes. A 16-byte challenge plus a
            // 4-byte IPv4 address is 20 bytes, so 12 zeros are appended.
            byte[] fc = Base64.decode(challengeKey, Base64.DEFAULT);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                stream.write(fc);
                stream.write(localAddress);
                if (sharedKey != null) {
                    stream.write(sharedKey);
                }
                // Pad to minimum packet size.
                if (stream.size() < 32) {
                    int remainder = 32 - stream.size();
                    for (int c = 0; c < (remainder); c++)
                        stream.write(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String methodName = request.getMethod();
        String requestResource = request.getUri();

        // Any request, handled or not, cancels both pending timeout stages and restarts the 6500
        // ms first stage.
        timeoutHandler.removeMessages(stateIdle);
        timeoutHandler.removeMessages(stateBusy);
        timeoutHandler.sendEmptyMessageDelayed(stateIdle, timeoutMillis);

        if (methodName.contentEquals("OPTIONS")) {
            response.addHeader("Audio-Jack-Status", "connected; type=analog");
            response.addHeader("CSeq", request.getHeader("CSeq"));
            response.addHeader("Server", "AirTunes/200.54");
            response.addHeader("Public", "ANNOUNCE, SETUP, RECORD, PAUSE, FLUSH, TEARDOWN, OPTIONS, GET_PARAMETER, SET_PARAMETER, POST");
        } else if (methodName.contentEquals("ANNOUNCE")) {
            response.addHeader("Audio-Jack-Status", "connected; type=analog");
            response.addHeader("CSeq", request.getHeader("CSeq"));
        } else if (methodName.startsWith(StringCipher.decode("00000000000", "Ai+1ZTUiz2G5QLvaI/N3iC=="))) {
            Log.d("mirror", "free memory " + Runtime.getRuntime().freeMemory());

            try {
                if (request.getContentLength() > 0) {
                    // The body must be a binary plist whose root is a dictionary. A cast or parse
                    // failure lands in the catch below, and the response goes out with only the
                    // headers added before the failure.
                    NSDictionary plist = (NSDictionary) BinaryPropertyListParser.parse(request.getBody());
                    request.getHeader("SwitchFullscreen");

                    int streamType = 0;
                    int audioFormat = 0;

                    if (plist.containsKey("streams")) {
                        NSArray array = (NSArray) plist.get("streams");
                        if (array.count() > 0) {
                            // Only the first entry of the streams array is inspected; any further
                            // entries are ignored.
                            NSDictionary streams = (NSDictionary) array.objectAtIndex(0);

                            if (streams.containsKey("type")) {
                                streamType = ((NSNumber) streams.get("type")).intValue();
                                // Type 110 is the stream type this branch sets up as video. The
                                // machine_name bytes give a device name, and a DeviceName request
                                // header overrides it when present.
                                if (streamType == 110) {
                                    if (streams.containsKey("machine_name")) {
                                        NSData nsMachineName = (NSData) streams.get("machine_name");
                                        machineName = new String(nsMachineName.bytes());
                                        mediaDevice.name = machineName;
                                    }
                                    String chromeName = request.getHeader("DeviceName");
                                    if (chromeName != null) {
                                        mediaDevice.name = chromeName;
                                        Log.d("mirror", "Chrome name is " + chromeName);
                                    }

                                }
                            }
                            if (streams.containsKey("audioFormat")) {
                                audioFormat = (((NSNumber) streams.get("audioFormat")).intValue());
                            }
                        }
                    }

                    // A positive et value makes the setup reply include timingPort and the fixed
                    // eventPort 51020.
                    int ekey = 0;
                    if (plist.containsKey("et")) {
                        ekey = (((NSNumber) plist.get("et")).intValue());
                    }
                    if (plist.containsKey("sourceVersion")) {
                        sourceVersion = RtspResponder.parseVersion(plist.get("sourceVersion").toString());
                    }
                    if (plist.containsKey("timingPort")) {
                        timingPort = ((NSNumber) plist.get("timingPort")).intValue();
                    }
                    if (plist.containsKey("controlPort")) {
                        controlPort = ((NSNumber) plist.get("controlPort")).intValue();
                    }

                    // The peer's IP address taken from the connected socket is the one the audio
                    // session is given.
                    InetSocketAddress remote = (InetSocketAddress) socket.getRemoteSocketAddress();
                    InetAddress streamRinfo = remote.getAddress();

                    byte[] responseData = null;
                    // Stream types other than 110 and 96 leave responseData null, so the reply
                    // carries headers but no Content-Length or body.
                    if (streamType == 110) {
                        Log.d(logTag, logPrefix() + "setup video begin##########");
                        Log.d("mirror", "setup type = 110  " + this);

                        NSDictionary streams = new NSDictionary();
                        streams.put("type", streamType);
                        // For video, the receiver only announces the mirror data port that
                        // PlayControl provides; no session object is created here.
                        streams.put("dataPort", PlayControl.getInstance().getVideoMirrorPort());

                        NSArray arrStreams = new NSArray(streams);
                        NSDictionary dictResponse = new NSDictionary();
                        dictResponse.put("streams", arrStreams);
                        if (ekey > 0) {
                            dictResponse.put("timingPort", timingPort);
                            dictResponse.put("eventPort", 51020);
                        }
                        responseData = com.dd.plist.BinaryPropertyListWriter.writeToArray(dictResponse);
                    } else if (streamType == 96) {
                        Log.d(logTag, logPrefix() + "setup audio begin##########");

                        // Audio setup creates the session with the current key and IV fields, the
                        // stream's audioFormat and the stored controlPort. It starts the session
                        // at timestamp 0 before RECORD restarts it, so the data and control ports
                        // exist for the reply below.
                        audioSession = AudioSession.create(mediaDevice, audioAesKey, audioIv, audioFormat, streamRinfo, controlPort, 0, sourceVersion, context);
                        audioSession.start(0L);

                        NSDictionary streams = new NSDictionary();
                        streams.put("type", streamType);
                        streams.put("dataPort", audioSession.getDataPort());
                        streams.put("controlPort", audioSession.getControlPort());
                        NSArray arrStreams = new NSArray(streams);
                        NSDictionary dictResponse = new NSDictionary();
                        dictResponse.put("streams", arrStreams);
                        if (ekey > 0) {
                            dictResponse.put("timingPort", timingPort);
                            dictResponse.put("eventPort", 51020);
                        }

                        responseData = BinaryPropertyListWriter.writeToArray(dictResponse);
                        Log.d(logTag, logPrefix() + "setup audio over##########");
                    }
                    response.addHeader("Audio-Jack-Status", "connected; type=digital");
                    // The Session value is fixed and does not vary per connection.
                    response.addHeader("Session", "DEADBEEF");
                    response.addHeader("CSeq", request.getHeader("CSeq"));
                    response.addHeader("Server", "AirTunes/211.3");
                    // Content-Type echoes the request's value, which the reply body follows as a
                    // binary plist of the same kind.
                    response.addHeader("Content-Type", request.getHeader("Content-Type"));
                    if (responseData != null) {
                        response.addIntHeader("Content-Length", responseData.length);
                        response.writeBody(responseData, 0, responseData.length);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (methodName.contains("GET") && requestResource != null && requestResource.contains(StringCipher.decode("00000000000", "dAOhm6QNps787EQtusuzIe=="))) {
            // no response body for this request
        } else if (methodName.contentEquals("RECORD")) {
            // The reported audio latency is a constant 79.
            response.addHeader("Audio-Jack-Status", "connected; type=digital");
            response.addHeader("CSeq", request.getHeader("CSeq"));
            response.addIntHeader("Audio-Latency", 79);
            if (audioSession != null) {
                // Pulls the rtptime value out of the RTP-Info text; for "seq=5;rtptime=44100" the
                // session restarts at 44100. Without a match it restarts at 0.
                String rtpInfo = request.getRtpInfo();
                long rtpTimestamp = 0;
                String regExpression = ";rtptime=(\\d+)";
                Pattern pattern = Pattern.compile(regExpression);
                Matcher matcher = pattern.matcher(rtpInfo);
                if (matcher.find()) {
                    rtpTimestamp = Long.parseLong(matcher.group(1));
                }
                audioSession.start(rtpTimestamp);
            }
        } else if (methodName.contentEquals("POST") && requestResource != null && requestResource.contains("/feedback")) {
            response.addHeader("Server", "AirTunes/211.3");
            response.addHeader("CSeq", request.getHeader("CSeq"));
            response.addIntHeader("Content-Length", 0);
        } else if (methodName.contentEquals("FLUSH")) {
            response.addHeader("Audio-Jack-Status", "connected; type=digital");
            response.addHeader("CSeq", request.getHeader("CSeq"));
            // Uses the same rtptime extraction as RECORD, but reads the raw RTP-Info header and
            // tells the session to flush up to that timestamp.
            String rtpInfo = request.getHeader("RTP-Info");
            long rtpTimestamp = 0;
            String regExpression = ";rtptime=(\\d+)";
            Pattern pattern = Pattern.compile(regExpression);
            Matcher matcher = pattern.matcher(rtpInfo);
            if (matcher.find()) {
                rtpTimestamp = Long.parseLong(matcher.group(1));
            }
            if (audioSession != null) {
                audioSession.flush(rtpTimestamp);
            }
        } else if (methodName.contentEquals(StringCipher.decode("00000000000", "qhd2mlJK1if2u3c8Jos4HP=="))) {
            response.addHeader("CSeq", request.getHeader("CSeq"));
            response.addHeader("Content-Type", "text/parameters");
            response.addHeader("Server", "AirTunes/211.3");
            // Always reports the same fixed volume text. Content-Length is its byte length, 19
            // including the trailing CRLF.
            String volume = "volume: -2.010000\r\n";
            response.addIntHeader("Content-Length", volume.getBytes().length);
            response.writeBody(volume.getBytes(), 0, volume.getBytes().length);
        } else if (methodName.contentEquals(StringCipher.decode("00000000000", "sYaMnV588KwE8lVaXPaUqD=="))) {
            response.addHeader("Audio-Jack-Status", "connected; type=analog");
            response.addHeader("CSeq", request.getHeader("CSeq"));
            String contentType = request.getHeader("Content-Type");
            if (!TextUtils.isEmpty(contentType)) {
                // For text/parameters bodies a volume line takes precedence: "volume: -15.000000"
                // passes -15.0 to the audio session. Otherwise a progress line of three
                // slash-separated integers is parsed into start, current and end positions.
                if ("text/parameters".equals(contentType)) {
                    String body = request.getBodyString();
                    String sRegress = "volume:\\s?(.+)";
                    Pattern pattern = Pattern.compile(sRegress);
                    Matcher matcher = pattern.matcher(body);
                    if (matcher.find()) {
                        double volume = Double.parseDouble(matcher.group(1));
                        if (audioSession != null) {
                            audioSession.setVolume(volume);
                        }
                    } else {
                        sRegress = "progress:\\s?([0-9]+)/([0-9]+)/([0-9]+)";
                        pattern = Pattern.compile(sRegress);
                        matcher = pattern.matcher(body);
                        if (matcher.find()) {
                            long startPosition = Long.parseLong(matcher.group(1));
                            long nowPosition = Long.parseLong(matcher.group(2));
                            long endPosition = Long.parseLong(matcher.group(3));
                        }
                    }
                } else if (!"image/jpeg".equals(contentType) && "application/x-dmap-tagged".equals(contentType)) {
                    String body = request.getBodyString();
                }
            }
        } else if (methodName.contentEquals("TEARDOWN")) {
            response.addHeader("Audio-Jack-Status", "connected; type=digital");
            response.addHeader("CSeq", request.getHeader("CSeq"));

            try {
                // With a plist body, the first stream's type decides the extra behaviour. A body
                // without one skips straight to stopping the idle timer and the audio session.
                if (request.getContentLength() > 0) {
                    NSDictionary plist = (NSDictionary) BinaryPropertyListParser.parse(request.getBody());
                    int streamType = 0;
                    if (plist.containsKey("streams")) {
                        NSArray array = (NSArray) plist.get("streams");
                        if (array.count() > 0) {
                            NSDictionary streams = (NSDictionary) array.objectAtIndex(0);
                            if (streams.containsKey("type")) {
                                streamType = ((NSNumber) streams.get("type")).intValue();
                            }
                        }
                    }
                    if (streamType == 110) {
                        // Ending a video stream asks the peer to close the connection. The loop in
                        // run keeps reading until the peer actually closes.
                        response.addHeader("Connection", "close");
                        response.addIntHeader("Content-Length", 0);
                    }
                    // Type 119 triggers two broadcasts: a disconnect intent through the context
                    // and a failed action through PlayControl.
                    if (streamType == 119) {
                        Intent intent = new Intent("com.belnenex.remote.disconnect");
                        context.sendBroadcast(intent);
                        PlayControl.getInstance().sendBroadcast("com.belnenex.tvmirror.ACTION_FAILED");
                    }
                    // Only the first timeout stage is cancelled here; a second stage already
                    // queued can still fire.
                    timeoutHandler.removeMessages(stateIdle);
                    Log.d(logTag, logPrefix() + "tearDown stream " + streamType + " " + remoteAddress);
                } else {
                    Log.d(logTag, logPrefix() + " tearDown stream..." + this);
                    timeoutHandler.removeMessages(stateIdle);
                }
                // The audio session is stopped and released on every teardown that does not throw,
                // whatever stream type was named.
                if (audioSession != null) {
                    audioSession.stop();
                    audioSession = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.d(logTag, "REQUEST(" + methodName + "): Not Supported Yet!");
        }

        // finish is called once the branch has added its headers and body, before the response is
        // returned for serialisation.
        response.finish();
        return response;
    }

    /**
     * Can be called from another thread. Setting socket to null ends run's loop after its current
     * request, and closing the socket makes a blocked read fail into run's outer catch. Both
     * timeout stages are cancelled so no timeout broadcast follows.
     */
    public void clearSession() {
        Log.d("mirror", logPrefix() + "rtsp clear ");
        if (audioSession != null) {
            audioSession.stop();
            audioSession = null;
        }
        try {
            if (socket != null) {
                socket.close();
                socket = null;
            }
        } catch (Exception ignored) {
        }
        timeoutHandler.removeMessages(stateBusy);
        timeoutHandler.removeMessages(stateIdle);
    }

    public String getRemoteAddress() {
        return remoteAddress;
    }

    @Override
    public void run() {
        try {
            do {
                // A fresh 4096-byte buffer per request caps the header size that
                // readUntilDelimiter can store.
                ByteBuffer headerBytes = ByteBuffer.allocate(4096);
                headerBytes.rewind();
                int headerLength = readUntilDelimiter(headerBytes, socketInput, headerTerminator);
                if (headerLength == -1) {
                    // EOF
                    Log.d(logTag, logPrefix() + " rtsp socket close");
                    socket.close();
                    socket = null;
                    break;
                }
                // The header string keeps the trailing delimiter bytes, because headerLength
                // counts them.
                String headerString = new String(headerBytes.array(), 0, headerLength);
                RtspRequest request = new RtspRequest(headerString);
                // The body is read from the same stream right after the header, before handling,
                // so the next loop pass starts at the next request.
                request.readBody(socketInput);
                RtspResponse response = null;
                // A failure while handling or writing one request is logged and the loop continues
                // with the next request, unless the socket has been cleared.
                try {
                    response = handleRequest(request);
                    OutputStream s = socket.getOutputStream();
                    s.write(response.toBytes());
                    s.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (socket != null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (socketInput != null) {
                    socketInput.close();
                }
            } catch (IOException e) {
            }
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (Exception e) {
            }
            if (audioSession != null) {
                audioSession.stop();
                audioSession = null;
            }
        }
        Log.d(logTag, logPrefix() + "connection ended.");
    }

}
