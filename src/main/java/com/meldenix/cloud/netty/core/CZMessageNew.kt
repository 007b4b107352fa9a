/*
 * Base message that holds a fixed type and a creation timestamp in epoch milliseconds, which
 * subclasses inherit.
 */
package com.meldenix.cloud.netty.core

import java.util.Date

open class CZMessageNew {

    var timestamp = Date().time

    val type: CZMsgType

    constructor(type: CZMsgType) {
        this.type = type
    }

    override fun toString(): String {
        return "CZMessageNew(type=${this.type})"
    }
}
