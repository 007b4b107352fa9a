/*
 * Pairs an app's version code and name; errorInfo builds a sentinel with version code -1.
 */
package com.meldenix.czurutils.log

data class CZURAppInfo(val versionCode: Long, val versionName: String) {
    companion object {
        fun errorInfo(): CZURAppInfo {
            return CZURAppInfo(-1, "")
        }
    }
}
