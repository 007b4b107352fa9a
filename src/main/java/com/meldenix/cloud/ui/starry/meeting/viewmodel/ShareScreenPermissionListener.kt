/*
 * Handles the result of the screen-share permission request for one share attempt, using the view
 * model, activity, meeting number, sharing uid and share token passed in. Either outcome first
 * clears isStartingShare and the permission-dialog flag.
 */
package com.meldenix.cloud.ui.starry.meeting.viewmodel

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.meeting.bean.ShareToken
import com.meldenix.cloud.ui.starry.meeting.common.MeetingCMD
import com.meldenix.cloud.ui.starry.meeting.common.MsgProcessor
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.screensharing.RefusedPermissionListener
import com.meldenix.czurutils.log.logD

class ShareScreenPermissionListener(
    private val viewModel: MeetingViewModel,
    private val context: AppCompatActivity,
    private val meetNo: String,
    private val shareUid: String,
    private val shareToken: ShareToken
) : RefusedPermissionListener {
    override fun onRefusedPermission() {
        logD("MeetingViewModel.startShareScreen.用户拒绝了权限")
        viewModel.isStartingShare = false
        MeetingModel.isScreenSharePermissionDialg = false
        // Refusal undoes the share setup: the foreground service is stopped on API 29 and above,
        // capture is stopped, share mode is cleared, STOP_SHARE is sent and this user's share
        // status is set to "0".
        if (Build.VERSION.SDK_INT >= 29) {//停止前台服务
            context.stopService(viewModel.fgServiceIntent)
        }
        viewModel.agoraManager.stopScreenCaption()
        MeetingModel.shareMode = false
        MsgProcessor.makeCMDDatashare(
            MeetingCMD.STOP_SHARE.cmd,
            meetNo,
            shareUid,              //共享用户的id
        )
        viewModel.changeSelfShareStatus("0")
    }

    override fun onAllowPermission() {
        viewModel.isStartingShare = false
        MeetingModel.isScreenSharePermissionDialg = false
        logD("MeetingViewModel.startShareScreen.用户同意了权限")
        MeetingModel.shareId = shareToken.shareId.toString()
        // The current main and small ids are saved here so that stopShareScreenBody can restore
        // them when sharing ends.
        MeetingModel.oldMainUid = MeetingModel.curMainId
        MeetingModel.oldSmallUid = MeetingModel.curSmallId.toString()
        // The SHARE command and the status change run inside viewModel.launch, after the shared
        // state above has been set.
        viewModel.launch {
            MsgProcessor.makeCMDDatashare(
                MeetingCMD.SHARE.cmd,
                meetNo,
                shareUid
            )
            viewModel.changeSelfShareStatus()
        }
    }
}
