/*
 * Builds a text header block for a log file, framed by start and end lines that carry name. Params
 * passed to the call come first, then device and app details, then the params stored through
 * appendParams in insertion order.
 */
package com.meldenix.czurutils.log

import android.os.Build

class FileHead {
    companion object {
        private const val PARAM_SEPARATOR: String = ": "
    }

    var name: String = ""
    var customParams = linkedMapOf<String, String>()

    fun appendParams(key: String, value: String) {
        if (!key.isNullOrBlank() && !value.isNullOrBlank()) {
            // Keys are padded to 19 characters, the width of "Device Manufacturer", so the
            // separators line up. Longer keys are not cut, and a repeated key replaces the earlier
            // value in place.
            customParams[key.padEnd(19, ' ')] = value
        }
    }

    fun toString(tmpParams: Map<String, String>?): String {
        val builder = StringBuilder()
        builder.appendLine("************* $name Head-START ****************")
        // These params are never stored, so they are padded here at render time.
        tmpParams?.forEach { (key, value) ->
            builder.append(key.padEnd(19, ' '))
                .append(PARAM_SEPARATOR)
                .appendLine(value)
        }
        builder.append("Device Manufacturer: ").appendLine(Build.MANUFACTURER)
        builder.append("Device Brand       : ").appendLine(Build.BRAND)
        builder.append("Device Model       : ").appendLine(Build.MODEL)
        builder.append("Android Version    : ").appendLine(Build.VERSION.RELEASE)
        builder.append("Android SDK        : ").appendLine(Build.VERSION.SDK_INT)
        builder.append("App VersionName    : ").appendLine(appVersionInfo.versionName)
        builder.append("App VersionCode    : ").appendLine(appVersionInfo.versionCode)
        customParams.forEach { (key, value) ->
            builder.append(key)
                .append(PARAM_SEPARATOR)
                .appendLine(value)
        }
        builder.appendLine("************* $name Head-END ****************")

        return builder.toString()
    }

    override fun toString(): String {
        return this.toString(null)
    }

}
