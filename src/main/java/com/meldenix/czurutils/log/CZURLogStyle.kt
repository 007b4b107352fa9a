/*
 * Formatting flags for log output; borders can be drawn never, always, or only around JSON.
 */
package com.meldenix.czurutils.log

class CZURLogStyle {
    enum class BorderStyle {
        NONE,
        ALL,
        JSON_ONLY
    }

    var showHeader = true

    var showBorder = BorderStyle.NONE

    var showArgIndex = true
}
