/*
 * Process-wide logging settings holding one shared output switch, style and save configuration;
 * each DSL function runs the caller's block with that single instance as receiver, so changes
 * apply in place.
 */
package com.meldenix.czurutils.log

import android.app.Application

object CZURLogConfig {

    var myApplication: Application? = null

    var configTag = "czurLogUtil"

    internal val logOutputSwitch = CZURLogOutputSwitch()

    internal val logStyle = CZURLogStyle()

    internal val logSaveConfig = CZURLogSaveConfig()

    fun logStyle(block: CZURLogStyle.() -> Unit) {
        block(logStyle)
    }


    fun logOutputSwitch(block: CZURLogOutputSwitch.() -> Unit) {
        block(logOutputSwitch)
    }

    fun logSaveConfig(block: CZURLogSaveConfig.() -> Unit) {
        block(logSaveConfig)
    }
}
