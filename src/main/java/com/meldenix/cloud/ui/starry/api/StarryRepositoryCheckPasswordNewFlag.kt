/*
 * Checks a meeting code and password through JoinMeetModel, returning 6000 in place of any thrown
 * Exception.
 */
package com.meldenix.cloud.ui.starry.api

import com.meldenix.cloud.ui.starry.model.JoinMeetModel

internal suspend fun checkPasswordNewFlag(meetCode: String, meetPwd: String): Int {
    return try {
        JoinMeetModel.checkPassword(meetCode, meetPwd)
    } catch (e: Exception) {
        6000
    }
}
