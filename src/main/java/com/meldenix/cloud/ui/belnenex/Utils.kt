/*
 * Parses a query-style string of name=value pairs joined by & into a map; empty input yields an
 * empty map.
 */
package com.meldenix.cloud.ui.belnenex

object Utils {
    fun getUrlParams(param: String): Map<String, String> {
        return if (param.isEmpty()) {
            HashMap(0)
        } else {
            val params: Array<String> = param.split("&".toRegex()).toTypedArray()
            val map: MutableMap<String, String> = HashMap()
            for (pair in params) {
                val name: Array<String> = pair.split("=".toRegex()).toTypedArray()
                // Only exact pairs count: for a=1&b&c=2=3 just a is kept.
                if (name.size == 2) {
                    map[name[0]] = name[1]
                }
            }
            map
        }
    }
}
