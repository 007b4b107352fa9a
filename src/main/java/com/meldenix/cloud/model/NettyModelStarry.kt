/*
 * Mutable holder for port, host and ip, starting at zero and empty strings.
 */
package com.meldenix.cloud.model

class NettyModelStarry {
    var port: Int = 0
    var host: String = ""
    var ip: String = ""
}
