/*
 * Lambda that asks the MiaoHttpManager singleton for an IMeetService on every invocation, against
 * a fixed base URL.
 */
package com.meldenix.cloud.ui.starry.api

import com.meldenix.cloud.ui.starry.meeting.network.IMeetService
import com.meldenix.cloud.ui.starry.meeting.network.MiaoHttpManager

internal val netServiceProvider = {
    MiaoHttpManager.getInstance().create(IMeetService::class.java, "https://service.example/api/")
}
