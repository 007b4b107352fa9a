/*
 * Lazily checks, once per process, whether Build.MODEL appears in the listed models.
 */
package com.meldenix.cloud.ui.starry.utils

import android.os.Build

private val disableMeetingHardwareModelList = listOf(
    "Redmi K30 Pro"
)
val needDisableMeetingHardware by lazy {
    disableMeetingHardwareModelList.contains(Build.MODEL)
}
