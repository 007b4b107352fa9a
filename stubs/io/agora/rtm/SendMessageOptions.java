// Stands in for the Agora RTM SDK (io.agora.rtm), which Maven Central does not serve: a plain stand-in, no chat service.
package io.agora.rtm;

public class SendMessageOptions {
}
