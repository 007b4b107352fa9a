/*
 * Base for invite outcomes, each carrying one of these result codes.
 */
package com.meldenix.cloud.ui.starry.meeting.viewmodel.action

sealed class InvitedRes(val resCode: Int) {
    companion object {
        const val SUCCESS = 1
        const val REPEAT = 2
        const val FAIL_NORMAL = -1
        const val HAS_INVALID_USER = -2
    }
}
