package com.meldenix.cloud.netty.core

/**
 * A heartbeat message whose body is its own creation timestamp as a decimal string.
 */
class PingMsg : CZMessageNew(CZMsgType.HEARTBEAT) {
    val body = timestamp.toString()
}
