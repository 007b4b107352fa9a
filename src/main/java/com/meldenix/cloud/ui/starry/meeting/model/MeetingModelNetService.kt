/*
 * Lazily builds one IMeetService through MiaoHttpManager on first access and reuses it for later
 * calls.
 */
package com.meldenix.cloud.ui.starry.meeting.model

import com.meldenix.cloud.ui.starry.meeting.network.IMeetService
import com.meldenix.cloud.ui.starry.meeting.network.MiaoHttpManager

internal val meetingModelNetService: IMeetService by lazy {
    MiaoHttpManager.getInstance().create(IMeetService::class.java, "https://meeting-service.example/api/")
}
