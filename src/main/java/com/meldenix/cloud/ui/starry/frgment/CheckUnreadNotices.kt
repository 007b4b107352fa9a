/*
 * Calls readByEnterpriseId with the fixed argument "3". Only when that returns true does it close
 * the dialog and refresh the unread-notice state.
 */
package com.meldenix.cloud.ui.starry.frgment

import android.content.DialogInterface

internal suspend fun checkUnreadNotices(
    meetFragment: MeetFragment,
    enterpriseId: String,
    dialog: DialogInterface?
) {

    // 检查数据
    if (meetFragment.viewModel.readByEnterpriseId(enterpriseId, "3")) {
        dialog?.dismiss()
        meetFragment.viewModel.hasUnReadNotices()
    }
}
