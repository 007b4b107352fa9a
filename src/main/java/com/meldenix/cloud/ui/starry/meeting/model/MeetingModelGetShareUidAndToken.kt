/*
 * Fetches the current room's share uid and token, returning the body together with the response
 * code in one wrapper.
 */
package com.meldenix.cloud.ui.starry.meeting.model

import com.meldenix.cloud.ui.starry.meeting.bean.ShareTokenWrapper

internal suspend fun getShareUidAndToken() : ShareTokenWrapper {
    MeetingModel.netService.getShareUidAndToken(MeetingModel.room).let {
        return ShareTokenWrapper(it.body, it.code)
    }
}
