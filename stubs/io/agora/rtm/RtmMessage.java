// Stands in for the Agora RTM SDK (io.agora.rtm), which Maven Central does not serve: a plain stand-in, no chat service.
// A chat message; type 1 is text.
package io.agora.rtm;

public class RtmMessage {
    public static final int MESSAGE_TYPE_TEXT = 1;

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getMessageType() {
        return MESSAGE_TYPE_TEXT;
    }

    @Override
    public String toString() {
        return "RtmMessage{text='" + text + "'}";
    }
}
