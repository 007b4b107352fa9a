// Stands in for the Agora RTC 4.x SDK (io.agora.rtc2), which Maven Central does not serve: a plain stand-in, no video service.
// A second connection to a channel (the screen share's).
package io.agora.rtc2;

public class RtcConnection {
    public String channelId;
    public int localUid;

    public RtcConnection(String channelId, int localUid) {
        this.channelId = channelId;
        this.localUid = localUid;
    }
}
