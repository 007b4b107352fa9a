// Stands in for the Agora RTM SDK (io.agora.rtm), which Maven Central does not serve: a plain stand-in, no chat service.
package io.agora.rtm;

public class RtmChannelMember {
    private final String userId;

    public RtmChannelMember(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
