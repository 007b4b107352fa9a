/*
 * Message kinds for CZMessageNew; HEARTBEAT is the only constant.
 */
package com.meldenix.cloud.netty.core

public enum class CZMsgType {
    // 心跳消息
    HEARTBEAT
}
